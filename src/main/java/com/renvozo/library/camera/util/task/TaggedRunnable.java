package com.renvozo.library.camera.util.task;

public abstract class TaggedRunnable {

    public static String getTag() {
        return null;
    }

    public static Object execute() {
        return null;
    }
}
