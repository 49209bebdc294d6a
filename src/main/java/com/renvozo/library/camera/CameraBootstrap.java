/*
 * Stores the given Context in ContextHolder so that code in the camera library can reach it later.
 */
package com.renvozo.library.camera;

import android.content.Context;

import com.renvozo.library.camera.yuvutil.ContextHolder;

/**
 * 保存相机库使用的Context
 */
public class CameraBootstrap {

    public static void init(Context context) {
        ContextHolder.setContext(context);
    }
}
