package com.renvozo.library.camera.util.task;

/**
 * A named job of the render thread; a subclass puts its work in execute() or in run() itself.
 */
public abstract class Task implements Runnable {

    /**
     * The name of render-thread tasks; toString() returns the name, so a queued task prints as it.
     */
    public static final String RENDER = "render";
    private final String name;

    public Task(String name) {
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
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
