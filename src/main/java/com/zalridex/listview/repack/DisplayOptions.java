package com.zalridex.listview.repack;

import android.graphics.drawable.Drawable;

/** How a request is shown; the fail image is shown when loading fails. */
public final class DisplayOptions {
    final Drawable failImage;
    /** A drawable resource id; 0 is none. */
    final int failImageResId;

    public DisplayOptions(Drawable failImage, int failImageResId) {
        this.failImage = failImage;
        this.failImageResId = failImageResId;
    }
}
