package com.renvozo.library.camera.basecamera.v2.capture;

public class ImageReaderWrapper {

    public void close() {
    }
}
