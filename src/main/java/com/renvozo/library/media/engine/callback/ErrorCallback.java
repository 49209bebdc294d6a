package com.renvozo.library.media.engine.callback;

public class ErrorCallback {

    public void onError(Object value) {
    }

    public static class Unit {
    }
}
