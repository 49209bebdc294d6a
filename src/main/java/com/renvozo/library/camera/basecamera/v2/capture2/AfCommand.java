package com.renvozo.library.camera.basecamera.v2.capture2;

public interface AfCommand {

    void run();
}
