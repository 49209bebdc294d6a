package com.renvozo.library.camera.strategy.config;

public class AspectRatio {
    private String primaryKey;
    private String secondaryKey;
    private Object aspectRatio;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public Object getAspectRatio() {
        return aspectRatio;
    }

    public static Object createFromDefault(String text, String text2) {
        return null;
    }
}
