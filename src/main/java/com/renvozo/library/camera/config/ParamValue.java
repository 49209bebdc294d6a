package com.renvozo.library.camera.config;

public interface ParamValue {

    public static Object getValue() {
        return null;
    }
}
