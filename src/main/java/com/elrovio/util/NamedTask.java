package com.elrovio.util;

/**
 * A {@link SimpleTask} whose work is written in {@link #execute()}; the name is what the thread
 * and the timing log show.
 */
public abstract class NamedTask extends SimpleTask {

    /** Names of the camera input's frame tasks. */
    public static final String NAME_PREPARE = "PrepareFrame";
    public static final String NAME_DRAW_FRAME = "DrawFrame";

    public NamedTask(String name) {
        super(name);
    }

    /**
     * Runs on the pool thread, whose name carries the task name while it runs.
     */
    public abstract void execute();

    /**
     * final, so subclasses put their work only in execute and the naming and timing in run always
     * wrap it.
     */
    @Override
    public final void onDoingInBackground() {
        execute();
    }
}
