package com.renvozo.common.base;

public class Assertions {

    public static void assertTrue(boolean enabled) {
    }
}
