package com.renvozo.library.camera.util.executor;

public abstract class ThreadTask {
    public static Object RENDER_THREAD;
    public static Object CAMERA_THREAD;

    public abstract void execute();
}
