package com.renvozo.library.camera.config;

public interface ParamKey {

    public static String toKey(String text) {
        return null;
    }
}
