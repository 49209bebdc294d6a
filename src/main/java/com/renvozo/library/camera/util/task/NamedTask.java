package com.renvozo.library.camera.util.task;

public abstract class NamedTask {
    public static Object NAME_PREPARE;
    public static Object NAME_DRAW_FRAME;

    public abstract void execute();
}
