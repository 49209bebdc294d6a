package com.renvozo.utils.system;

public class SystemUtils {
    public static boolean isApi18OrLater;
}
