package com.renvozo.library.camera.timestamp;

public abstract class TimeStamper {

    public boolean shouldKeep(long time) {
        return false;
    }

    public Object map(long time) {
        return null;
    }

    public abstract boolean accept(long timestamp);

    public abstract long adjust(long timestamp);
}
