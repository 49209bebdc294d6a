package com.renvozo.library.camera.node.impl;

public interface GestureListener {
    int DefaultImpls = 0;

    public static Object reset(Object value, long time) {
        return null;
    }
}
