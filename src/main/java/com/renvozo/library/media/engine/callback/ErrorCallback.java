package com.renvozo.library.media.engine.callback;

public class ErrorCallback {
    public static int ANRTrace;
    public static Object Unit;
    public static int Intrinsics;

    public void onError(Object value) {
    }
}
