package com.renvozo.library.camera.util.executor;

public abstract class RenderTask {
    public static Object RENDERER_EXECUTE;
    public static Object DETECTED_DATA;

    public abstract void execute();
}
