package com.renvozo.mtlab.cloud.callback;

public class CompressCallback {

    public void onCompress(String[] images, boolean userPutBase64) {
    }
}
