package com.renvozo.hwbusinesskit.core.utils.thread;

/**
 * A task with a name: while it runs, the worker thread carries that name, so a trace or crash
 * shows which ad task was running.
 */
public abstract class AbsNamedRunnable implements Runnable {

    private final String mName;

    public AbsNamedRunnable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(mName);
        try {
            execute();
        } finally {
            // Restored in finally, so a pooled thread does not carry this name into its next task,
            // even when execute throws.
            thread.setName(oldName);
        }
    }

    public abstract void execute();
}
