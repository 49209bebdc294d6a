package com.renvozo.library.camera.basecamera.v2.capture;

import com.renvozo.library.camera.basecamera.v2.AfResultWaiter;

public class CallbackAdapter {
    public static int ANRTrace;
    public static int Intrinsics;

    public static Object wrap(AfResultWaiter afResultWaiter) {
        return null;
    }
}
