package com.renvozo.media.encoder;

public class PcmAudioEncoder {
    private boolean running;

    public void reset(RecordConfig recordConfig) {
    }

    public void startRecording() {
    }

    public void stopRecording() {
    }

    public void stopRunning() {
    }

    public boolean isRunning() {
        return running;
    }
    private Object reader;

    public void setReader(Object value) {
        this.reader = value;
    }

    public static class PcmReader {
    }
}
