package com.renvozo.library.preview.pipeline;

public abstract class AdsorbentScrollListener {

    protected void onPrepare() {
    }

    protected void onRelease() {
    }
}
