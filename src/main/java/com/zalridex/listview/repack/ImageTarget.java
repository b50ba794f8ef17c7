/*
 * Wraps one ImageView so the loader can set a drawable on it and hand the same view to listeners
 * as a plain View.
 */
package com.zalridex.listview.repack;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** The view an image goes to. */
public final class ImageTarget {
    private final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    public void setImageDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public View getWrappedView() {
        return view;
    }
}
