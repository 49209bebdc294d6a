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
}
