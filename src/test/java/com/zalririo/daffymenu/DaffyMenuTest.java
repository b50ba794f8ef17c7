/*
 * Tests the DaffyMenu popup under Robolectric. Each test builds a RecordingScreen that registers
 * the DaffyMenu1 events, a DaffyMenu on that screen, and an anchor component that wraps a Button
 * set as the screen's content. The show helper creates a menu from an id and items, takes the
 * latest popup from the shadow and requires that it is showing. Results are read from the screen's
 * log, where each entry has the form name, dot, event and bracketed arguments.
 */
package com.zalririo.daffymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import testing.RecordingScreen;

@RunWith(RobolectricTestRunner.class)
public class DaffyMenuTest {
    private RecordingScreen screen;
    private DaffyMenu menu;
    private AndroidViewComponent anchor;

    @Before
    public void createOnScreen() {
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        screen.handle("DaffyMenu1", "ItemSelected", "Dismiss");
        menu = new DaffyMenu(screen);
        Button button = new Button(screen);
        // The button is made the screen's content so the anchor view belongs to the shown
        // activity.
        screen.setContentView(button);
        // The host hands in a visible component such as a Button.
        anchor = new AndroidViewComponent() {
            @Override
            public View getView() {
                return button;
            }

            @Override
            public Form getDispatchDelegate() {
                return screen;
            }
        };
    }

    private PopupMenu show(int id, Object... items) {
        menu.CreateMenu(id, YailList.makeList(items), anchor);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        return popup;
    }

    @Test
    public void pickRaisesItemSelectedAndNoDismiss() {
        PopupMenu popup = show(7, "Stake", "Withdraw");
        Menu items = popup.getMenu();
        assertEquals(2, items.size());
        assertEquals("Stake", items.getItem(0).getTitle().toString());
        // The items share one id, so the pick goes through the listener with the item itself.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(items.getItem(1));
        // The popup is still dismissed after the pick, yet the log holds only ItemSelected, so a
        // dismissal that follows a pick must raise no Dismiss event.
        popup.dismiss();
        // The event carries the id passed to CreateMenu and the title of the picked item, here 7
        // and Withdraw.
        assertEquals(List.of("DaffyMenu1.ItemSelected[7, Withdraw]"), screen.events);
    }

    @Test
    public void dismissalWithoutPickRaisesDismiss() {
        show(3, "Stake").dismiss();
        assertEquals(List.of("DaffyMenu1.Dismiss[3]"), screen.events);
    }

    @Test
    public void htmlItemsAreStyled() {
        // HtmlFormat is set before CreateMenu. The title "<b>Bold</b>" then comes back with the
        // text Bold and one StyleSpan over it.
        menu.HtmlFormat(true);
        CharSequence title = show(1, "<b>Bold</b>").getMenu().getItem(0).getTitle();
        assertEquals("Bold", title.toString());
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), StyleSpan.class).length);
    }

    @Test
    public void alignmentCodesReachTheGravity() {
        // The codes as shown here: 3 means bottom or right, 2 means center on each axis, 0 means
        // no gravity, and the default and an out-of-range 9 both give top left. Each setting holds
        // for later menus until it is changed.
        assertEquals(Gravity.TOP | Gravity.LEFT, show(1, "a").getGravity());
        menu.AlignVertical(3);
        menu.AlignHorizontal(3);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, show(1, "a").getGravity());
        menu.AlignVertical(2);
        menu.AlignHorizontal(2);
        assertEquals(Gravity.CENTER, show(1, "a").getGravity());
        menu.AlignVertical(0);
        menu.AlignHorizontal(0);
        assertEquals(Gravity.NO_GRAVITY, show(1, "a").getGravity());
        menu.AlignVertical(9);
        menu.AlignHorizontal(9);
        assertEquals(Gravity.TOP | Gravity.LEFT, show(1, "a").getGravity());
    }
}
