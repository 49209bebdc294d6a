package com.renvozo.media.encoder;

public interface TextureMovieEncoder {

    void setDebugSaveMode(int value);

    void setEventListener(MovieRecorder movieRecorder);

    void setPaused(boolean enabled);

    void setTimestamp(long time);

    void reset(RecordConfig recordConfig);

    void setTextureId(int value);

    void onFrameAvailable();

    void startRecording();

    void stopRecording();

    boolean isRunning();

    void release();
}
