package com.renvozo.library.camera.util.executor;

/**
 * A job for the render thread, named for the steps it marks; a subclass puts its work in execute() or in run() itself.
 */
public abstract class RenderTask implements CameraRunnable {

    /**
     * Names for the render steps, shared with the callers that mark them.
     */
    public static final String RENDERER_EXECUTE = "renderer_execute";
    public static final String DETECTED_DATA = "detected_data";
    private final String name;

    public RenderTask(String name) {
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
        // A subclass that overrides run without calling super.run never reaches execute.
        execute();
    }

    @Override
    public String toString() {
        // Logs and string joins show the task by its name.
        return name;
    }
}
