package com.zalridex.listview.repack;

import android.view.View;

/** Told how a request ended; the library's caller hands it in. */
public interface ImageLoadingListener {
    void onLoadingFailed(String uri, View view, FailReason failReason);
}
