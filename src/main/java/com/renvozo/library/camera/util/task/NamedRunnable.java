package com.renvozo.library.camera.util.task;

public abstract class NamedRunnable {

    public abstract void execute();
}
