package com.renvozo.mtlab.ai.callback;

public class CompressCallback {

    public void onCompressed(Object value, boolean enabled) {
    }

    public void onCompressed(String[] strings, boolean enabled) {
    }
}
