package com.renvozo.library.camera.timestamp;

public abstract class TimeStamper {

    public boolean shouldKeep(long time) {
        return false;
    }

    public Object map(long time) {
        return null;
    }
}
