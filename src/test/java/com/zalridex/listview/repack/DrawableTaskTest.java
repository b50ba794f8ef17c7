/*
 * Checks what a DrawableTask that fails to load does to the ImageView it targets and to its
 * failure listener. The fail helper builds one request for a fixed URI with chosen fail options,
 * and each failure the listener reports is appended to a shared list. Calls therefore accumulate:
 * the second call in a test adds the second entry.
 */
package com.zalridex.listview.repack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableTaskTest {
    private final Drawable before = new ColorDrawable(Color.GRAY);
    private final Drawable failDrawable = new ColorDrawable(Color.RED);
    private final List<Object[]> failures = new ArrayList<>();
    private Activity activity;
    private ImageView view;

    @Before
    public void createView() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageView(activity);
        view.setImageDrawable(before);
    }

    private void fail(Drawable failImage, int failImageResId) {
        DisplayOptions options = new DisplayOptions(failImage, failImageResId);
        // run() is called directly instead of handing the task to an executor, so the work
        // finishes on the test thread and the view and the list can be checked right after.
        new DrawableTask(new ImageRequest("http://images.test/a.png", new ImageTarget(view), options,
                new ImageLoaderConfig(activity.getResources()),
                (String uri, View failedView, FailReason reason) -> failures.add(new Object[] {uri, failedView, reason}))).run();
    }

    private void assertListenerHeard(int count) {
        assertEquals(count, failures.size());
        // The newest report sits at count - 1, so each check reads the call just made.
        Object[] last = failures.get(count - 1);
        assertEquals("http://images.test/a.png", last[0]);
        assertSame(view, last[1]);
        assertNotNull(last[2]);
    }

    @Test
    public void resourceFailImageWinsOverDrawable() {
        // Both kinds of fail image are given here, and the view ends up with a drawable built from
        // the resource, which is why the resource id is checked rather than identity. With the id
        // 0, the drawable object itself is set.
        fail(failDrawable, android.R.drawable.ic_delete);
        assertEquals(android.R.drawable.ic_delete, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertListenerHeard(1);

        fail(failDrawable, 0);
        assertSame(failDrawable, view.getDrawable());
        assertListenerHeard(2);
    }

    @Test
    public void withoutFailImageTheViewKeepsItsImageAndTheListenerHears() {
        // With neither kind of fail image, the gray drawable from createView stays.
        fail(null, 0);
        assertSame(before, view.getDrawable());
        assertListenerHeard(1);
    }
}
