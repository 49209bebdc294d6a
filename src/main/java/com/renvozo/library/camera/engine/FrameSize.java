package com.renvozo.library.camera.engine;

public class FrameSize {
    public Object width;
    public Object height;
    public static int width;
    public static int height;

    public void setSize(int value, int value2) {
    }

    public void copyFrom(FrameSize frameSize) {
    }

    public void set(int value, int value2) {
    }

    public void set(FrameSize frameSize) {
    }

    public boolean matches(int value, int value2) {
        return false;
    }
}
