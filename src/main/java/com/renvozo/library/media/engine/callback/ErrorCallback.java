package com.renvozo.library.media.engine.callback;

public class ErrorCallback {
    public static int ANRTrace;

    public void onError(Object value) {
    }

    public static class Unit {
    }
}
