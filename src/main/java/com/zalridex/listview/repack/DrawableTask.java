/*
 * Handles a failed image load. It shows the request's fail image on the target view when one is
 * configured, then tells the request's listener that loading failed.
 */
package com.zalridex.listview.repack;

import android.content.res.Resources;

final class DrawableTask implements Runnable {
    private ImageRequest request;

    DrawableTask(ImageRequest imageRequest) {
        this.request = imageRequest;
    }

    public final void run() {
        DisplayOptions displayOptions = this.request.options;
        if (displayOptions.failImage != null || displayOptions.failImageResId != 0) {
            Resources resources = this.request.config.resources;
            // A resource id takes precedence over a drawable
            this.request.target.setImageDrawable(displayOptions.failImageResId != 0 ? resources.getDrawable(displayOptions.failImageResId) : displayOptions.failImage);
        }
        // The listener is notified even when no fail image is set.
        this.request.listener.onLoadingFailed(this.request.uri, this.request.target.getWrappedView(), new FailReason());
    }
}
