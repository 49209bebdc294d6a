package com.renvozo.library.camera.basecamera;

public class PreviewCallback {

    public static void onPreviewFrame(byte[] bytes, int value, int value2) {
    }
}
