/*
 * Process-wide singleton holding one ready flag that starts false and can only be set to true.
 */
package com.renvozo.library.camera;

import androidx.annotation.RestrictTo;

/**
 * 用于标记相机的状态
 * <p>
 * 本类为单例，通过{@link #getInstance()}获取实例
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CameraState {

    private static volatile CameraState instance;

    private volatile boolean ready;

    public static CameraState getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the lock keeps two threads from each creating one.
        if (instance == null) {
            synchronized (CameraState.class) {
                if (instance == null) {
                    instance = new CameraState();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void markReady() {
        this.ready = true;
    }
}
