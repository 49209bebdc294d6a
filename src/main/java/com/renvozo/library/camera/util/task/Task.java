package com.renvozo.library.camera.util.task;

public abstract class Task {
    public static Object RENDER;

    public abstract void run();
}
