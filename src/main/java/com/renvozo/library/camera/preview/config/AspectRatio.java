package com.renvozo.library.camera.preview.config;

public class AspectRatio {
    private int width;
    private int height;
    private Object aspectRatio;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Object getAspectRatio() {
        return aspectRatio;
    }

    public static AspectRatio createFromDefault(int value, int value2) {
        return null;
    }
}
