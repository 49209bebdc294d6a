package com.renvozo.media.tools.utils.system;

public class SystemUtils {
    public static Object f;
    public static boolean ignoreRotation;
}
