package com.renvozo.library.preview.pipeline;

public interface FrameCallback {
    int ANRTrace = 0;
    int Intrinsics = 1;

    public static void onReady() {
    }
}
