package com.zalridex.listview.repack;

/** One image to load into a target, with the options and listener it was asked with. */
public final class ImageRequest {
    final String uri;
    final ImageTarget target;
    final DisplayOptions options;
    final ImageLoaderConfig config;
    final ImageLoadingListener listener;

    public ImageRequest(String uri, ImageTarget target, DisplayOptions options, ImageLoaderConfig config, ImageLoadingListener listener) {
        this.uri = uri;
        this.target = target;
        this.options = options;
        this.config = config;
        this.listener = listener;
    }
}
