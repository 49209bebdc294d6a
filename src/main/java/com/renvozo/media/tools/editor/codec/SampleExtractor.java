package com.renvozo.media.tools.editor.codec;

import com.renvozo.media.tools.editor.SampleBuffer;
import com.renvozo.media.tools.editor.SampleHolder;
import com.renvozo.media.tools.editor.TrackInfo;

public class SampleExtractor {
    private int trackCount;

    public boolean prepare() {
        return false;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public TrackInfo getTrackInfo(int value) {
        return null;
    }

    public void selectTrack(int value, long time) {
    }

    public int readData(int value, long time, SampleHolder sampleHolder, SampleBuffer sampleBuffer, boolean enabled) {
        return 0;
    }

    public void release() {
    }

    public int readData(int value, long time, Object value2, SampleBuffer sampleBuffer, boolean enabled) {
        return 0;
    }
}
