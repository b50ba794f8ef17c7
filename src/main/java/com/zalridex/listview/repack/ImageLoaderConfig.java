package com.zalridex.listview.repack;

import android.content.res.Resources;

/** The loader's settings: the Resources that resource ids are read from. */
public final class ImageLoaderConfig {
    final Resources resources;

    public ImageLoaderConfig(Resources resources) {
        this.resources = resources;
    }
}
