package com.renvozo.media.tools.editor;

public class VideoMuxer {
    private boolean started;
    private int status;

    public boolean isStarted() {
        return started;
    }

    public void drainEncoder(boolean enabled) {
    }

    public int getStatus() {
        return status;
    }

    public void release() {
    }
}
