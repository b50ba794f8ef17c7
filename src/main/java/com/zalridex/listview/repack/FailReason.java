package com.zalridex.listview.repack;

/** Why a request failed. */
public final class FailReason {
}
