package com.renvozo.library.camera.util.task;

/**
 * A task with a tag for traces and logs; run() does execute().
 */
public abstract class TaggedRunnable implements Runnable {

    private final String tag;

    public TaggedRunnable(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Unlike the named tasks, execute() is abstract here, so every subclass must supply it.
     */
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
