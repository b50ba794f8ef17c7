package com.zalririo.daffymenu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

/**
 *The {@link DaffyMenu} class shows a popup menu next to a component via {@link #CreateMenu}. The selected item is reported with the {@link #ItemSelected} event and a dismissal with the {@link #Dismiss} event.
 */
@DesignerComponent(
    version = 1,
    category = ComponentCategory.EXTENSION,
    description = "A non-visible extension that creates popup menus.", nonVisible = true,
    iconName = "https://docs.google.com/drawings/d/e/2PACX-1vQCI87PHLBF0jb8QWyYmIRQSjjNW3EFXf-qpsWCvBYkUQ9vEgPAB8SpxcMpblxNpbIYrjCjLrRLIU2c/pub?w=16&h=16"

)
@SimpleObject(external = true)
@UsesPermissions(
        permissionNames = ""
)
@UsesLibraries(
        libraries = ""
)
public class DaffyMenu extends AndroidNonvisibleComponent {
  /**
   * The alignment codes are 0 to 3 and are mapped to Gravity flags in CreateMenu. The defaults of
   * 1 select top-left.
   */
  public int horizontal = 1;
  public int vertical = 1;
  public boolean html = false;
  /**
   * This is true unless an item was just clicked, so a dismissal that follows a selection does not
   * also raise Dismiss.
   */
  public boolean check = true;
  private Activity activity;
  private Context context;

  public DaffyMenu(ComponentContainer container) {
    super(container.$form());
    activity = container.$context();
    context = container.$context();
  }

  /**
   *This property specifies the horizontal alignment of the popup menu. 1 is left, 2 is center and 3 is right. 0 is no gravity.
   */
  @SimpleProperty(
      category = PropertyCategory.APPEARANCE,
      description = "This property specifies the horizontal alignment of the popup menu. 1 is left, 2 is center and 3 is right. 0 is no gravity.")
  public int AlignHorizontal() {
    return horizontal;
  }

  
  @DesignerProperty(
      defaultValue = "1",
      editorType = "horizontal_alignment")

  @SimpleProperty(description = "This property specifies the horizontal alignment of the popup menu. 1 is left, 2 is center and 3 is right. 0 is no gravity.")
  public void AlignHorizontal(int h) {
    horizontal = h;
  }

  /**
   *This property specifies the vertical alignment of the popup menu. 1 is top, 2 is center and 3 is bottom. 0 is no gravity.
   */
  @SimpleProperty(
      category = PropertyCategory.APPEARANCE,
      description = "This property specifies the vertical alignment of the popup menu. 1 is top, 2 is center and 3 is bottom. 0 is no gravity.")
  public int AlignVertical() {
    return vertical;
  }

  
  @DesignerProperty(
      defaultValue = "1",
      editorType = "vertical_alignment")

  @SimpleProperty(description = "This property specifies the vertical alignment of the popup menu. 1 is top, 2 is center and 3 is bottom. 0 is no gravity.")
  public void AlignVertical(int v) {
    vertical = v;
  }

  /**
   *Creates a popup menu with the given items and shows it next to the given component.
   */
  @SimpleFunction(
      description = "Creates a popup menu with the given items and shows it next to the given component.")
  public void CreateMenu(final int id, final YailList items, final AndroidViewComponent anchor) {
    // The popup is positioned relative to the anchor component's view.
    View v = anchor.getView();

    PopupMenu popup = new PopupMenu(context, v);
    
    if (!html)
    {
      // A YailList is 1-based: get(0) holds the list header and size() does not count it, so items
      // are read from 1 through size().
      for (int i = 1; i < (items.size() + 1); i++) {
        popup.getMenu().add(String.valueOf(items.get(i)));
      }
    } 
    else
    {
      for (int i = 1; i < (items.size() + 1); i++) {
        // FROM_HTML_MODE_COMPACT needs API level 24 or higher; older devices take the one-argument form.
        popup.getMenu().add(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(String.valueOf(items.get(i)), Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(String.valueOf(items.get(i))));
      }     
    }
    
    // A vertical value outside 0 to 3 leaves the gravity at TOP.
    int gravity = Gravity.TOP;
    
    if(vertical == 1)
      gravity = Gravity.TOP;
    else if(vertical == 2)
      gravity = Gravity.CENTER_VERTICAL;
    else if(vertical == 3)
      gravity = Gravity.BOTTOM;
    else if(vertical == 0)
      gravity = Gravity.NO_GRAVITY;
    
    // The horizontal flag is OR-ed onto the vertical one. For example, vertical 3 with horizontal
    // 3 gives BOTTOM | RIGHT.
    if(horizontal == 1)
      gravity |= Gravity.LEFT;
    else if(horizontal == 2)
      gravity |= Gravity.CENTER_HORIZONTAL;
    else if(horizontal == 3)
      gravity |= Gravity.RIGHT;
    else if(horizontal == 0)
      gravity |= Gravity.NO_GRAVITY;
    else  //any other value falls back to LEFT
      gravity |= Gravity.LEFT;
      
    popup.setGravity(gravity);

    // The id is captured here so both events report which menu produced them.
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        public boolean onMenuItemClick(final MenuItem item) {
          ItemSelected(id, String.valueOf(item.getTitle()));
          // Clearing the flag lets the dismissal that follows this click skip the Dismiss event.
          check = false;
          return true;
        }
      });

    popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
        public void onDismiss(PopupMenu menu) {
          // The flag is reset after every dismissal, so the next menu starts with Dismiss enabled.
          if(check)
          Dismiss(id);
          check = true;
        }
      });

    popup.show();
  }

  /**
   *This event is fired when the user has dismissed a popup menu.
   */
  @SimpleEvent(description = "This event is fired when the user has dismissed a popup menu.")
  public void Dismiss(final int id) {
    EventDispatcher.dispatchEvent(this, "Dismiss", id);
  }

  /**
   *This property specifies whether HTML format should be enabled for the text of the popup menu.
   */
  @DesignerProperty(
      defaultValue = "false",
      editorType = "boolean")

  @SimpleProperty(description = "This property specifies whether HTML format should be enabled for the text of the popup menu.")
  public void HtmlFormat(boolean html) {
    this.html = html;
  }

  /**
   *This property specifies whether HTML format should be enabled for the text of the popup menu.
   */
  @SimpleProperty(
      category = PropertyCategory.APPEARANCE,
      description = "This property specifies whether HTML format should be enabled for the text of the popup menu.")
  public boolean HtmlFormat() {
    return html;
  }

  /**
   *This event is fired when the user has selected an item in a popup menu.
   */
  @SimpleEvent(description = "This event is fired when the user has selected an item in a popup menu.")
  public void ItemSelected(final int id, final String item) {
    EventDispatcher.dispatchEvent(this, "ItemSelected", id, item);
  }
}
