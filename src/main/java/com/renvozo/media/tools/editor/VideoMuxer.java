package com.renvozo.media.tools.editor;

import android.media.MediaCodec.BufferInfo;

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

    public void addAudioTrack(int value) {
    }

    public void writeSampleData(Object value, BufferInfo bufferInfo) {
    }
}
