package com.renvozo.library.camera.util.task;

/**
 * A named job of a frame input (prepare, draw); a subclass puts its work in execute() or in run() itself.
 */
public abstract class NamedTask implements Runnable {

    /**
     * Names a task passes to its constructor; getName() and toString() give them back, so tasks
     * can be told apart.
     */
    public static final String NAME_PREPARE = "name_prepare";
    public static final String NAME_DRAW_FRAME = "name_draw_frame";
    private final String name;

    public NamedTask(String name) {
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
