package com.renvozo.library.camera.config;

public interface ParamValue {

    default String toKey() {
        return null;
    }

    default String toValue() {
        return null;
    }

    default void getValue() {
    }
}
