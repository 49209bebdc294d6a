package com.renvozo.library.camera.util.executor;

public abstract class NamedTask {

    public abstract void execute();

    public abstract void run();

    public abstract void onRun();

    public abstract void onExecute();

    public abstract void runTask();

    public abstract void doWork();

    public abstract void onReady();
}
