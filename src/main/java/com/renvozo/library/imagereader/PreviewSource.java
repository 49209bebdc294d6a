package com.renvozo.library.imagereader;

public interface PreviewSource {

    void setMirror(boolean enabled);

    void setCallback(CameraProducer cameraProducer);

    void release();

    void stopCurrentDetect();
}
