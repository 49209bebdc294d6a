package com.renvozo.library.camera.basecamera.v2.capture2;

public interface CaptureCommand {

    void run();
}
