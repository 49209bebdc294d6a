package com.renvozo.library.camera.util.executor;

public abstract class ExecutorTask {
    public static Object WAIT_START;
    public static Object WAIT_END;

    public abstract void run();

    public abstract void execute();
}
