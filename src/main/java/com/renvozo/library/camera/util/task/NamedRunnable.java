package com.renvozo.library.camera.util.task;

/**
 * A named job; a subclass puts its work in execute() or in run() itself.
 */
public abstract class NamedRunnable implements Runnable {

    private final String name;

    public NamedRunnable(String name) {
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
        // A subclass that overrides run() without calling super never reaches execute().
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
