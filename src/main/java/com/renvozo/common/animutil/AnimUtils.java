package com.renvozo.common.animutil;

import com.elrovio.studio.formula.ReboundAnimConfigurer;

public class AnimUtils {

    public static Object create(ReboundAnimConfigurer reboundAnimConfigurer) {
        return null;
    }
}
