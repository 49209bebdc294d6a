package com.renvozo.library.gid.base.thread;

/**
 * if initialize have not finished before this task run, it will execute <code>Initializable.initialize</code> method, then execute pending task
 * if initialize is already done before this task runs, it will drop itself.
 */
public class InitializeThenRunTask implements Runnable {
    private final Initializable initializable;
    private final Runnable task;

    public InitializeThenRunTask(Initializable initializable, Runnable task) {
        this.initializable = initializable;
        this.task = task;
    }

    @Override
    public void run() {
        // If already initialized, the task is dropped, not run.
        if (initializable.isInitialized()) {
            return;
        }
        // The task runs only after initialize() returns, on the same thread.
        initializable.init();
        if (task != null) {
            task.run();
        }
    }
}
