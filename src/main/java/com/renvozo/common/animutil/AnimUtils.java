package com.renvozo.common.animutil;

public class AnimUtils {

    public static Object create(ReboundAnimConfigurer reboundAnimConfigurer) {
        return null;
    }
}
