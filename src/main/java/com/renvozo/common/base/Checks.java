package com.renvozo.common.base;

public class Checks {

    public static void checkArgument(boolean enabled, String text) {
    }
}
