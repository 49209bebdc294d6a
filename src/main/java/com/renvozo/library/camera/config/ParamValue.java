package com.renvozo.library.camera.config;

public interface ParamValue {

    String toKey();

    String toValue();

    public static Object getValue() {
        return null;
    }
}
