package com.renvozo.library.camera.node.impl;

public class ShutterListener {
    public static int ANRTrace;
    public static Object ResourcesUtils;
    public static int Intrinsics;
    public static Object AppContext;
}
