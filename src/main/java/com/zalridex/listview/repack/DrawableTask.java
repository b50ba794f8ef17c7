package com.zalridex.listview.repack;

import android.content.res.Resources;

final class DrawableTask implements Runnable {
    private ImageRequest request;

    DrawableTask(ImageRequest imageRequest) {
        this.request = imageRequest;
    }

    /**
     * The fail image is shown first, but the failure listener is always notified, even when no
     * fail image is set.
     */
    public final void run() {
        boolean hasFailImage = false;
        DisplayOptions displayOptions = this.request.options;
        if (displayOptions.failImage != null || displayOptions.failImageResId != 0) {
            hasFailImage = true;
        }
        if (hasFailImage) {
            ImageTarget imageTarget = this.request.target;
            DisplayOptions currentOptions = this.request.options;
            Resources resources = this.request.config.resources;
            // A resource id takes precedence over a drawable
            imageTarget.setImageDrawable(currentOptions.failImageResId != 0 ? resources.getDrawable(currentOptions.failImageResId) : currentOptions.failImage);
        }
        // A new FailReason is created on every call.
        this.request.listener.onLoadingFailed(this.request.uri, this.request.target.getWrappedView(), new FailReason());
    }
}
