package com.renvozo.library.camera.node.impl;

public class DigestTarget {
    public static Object BaseApplication;
    public static Object AppContext;
    public static boolean GlobalSettingsHolder;
    public static int Intrinsics;
    public static int ANRTrace;
    public static boolean PrivacyControl;
    public static Object BaseApplication;
    public static Object AppContext;
    public static boolean GlobalSettingsHolder;
    public static int Intrinsics;
    public static int ANRTrace;
    public static boolean PrivacyControl;

    public static Object onBeforeFrame() {
        return null;
    }

    public static Object onBeforeFrame() {
        return null;
    }
}
