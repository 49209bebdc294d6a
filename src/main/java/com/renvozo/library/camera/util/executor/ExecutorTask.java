package com.renvozo.library.camera.util.executor;

/**
 * A job for an executor, named for logs and the waits it marks; a subclass puts its work in execute() or in run() itself.
 */
public abstract class ExecutorTask implements CameraRunnable {

    /**
     * Names for the wait marks, shared with the callers that time a task's wait.
     */
    public static final String WAIT_START = "wait_start";
    public static final String WAIT_END = "wait_end";
    private final String name;

    public ExecutorTask(String name) {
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
