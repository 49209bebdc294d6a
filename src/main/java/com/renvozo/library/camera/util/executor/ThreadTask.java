package com.renvozo.library.camera.util.executor;

/**
 * A job for the render or the camera thread, named by the thread; a subclass puts its work in execute() or in run() itself.
 */
public abstract class ThreadTask implements CameraRunnable {

    /**
     * Names a task carries to say which thread it is for; toString() returns the name, so logs
     * show it.
     */
    public static final String RENDER_THREAD = "render_thread";
    public static final String CAMERA_THREAD = "camera_thread";
    private final String name;

    public ThreadTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The work, for subclasses that don't replace run().
     */
    public void execute() {
    }

    @Override
    public void run() {
        // Does nothing unless execute() is overridden; a subclass that overrides run() never
        // reaches execute().
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
