package com.renvozo.library.camera.basecamera.v2.capture2;

/** A capture step run on the camera's command executor. */
public interface AfCommand extends Runnable {

    /**
     * Same contract as Runnable.run: no result and no checked exceptions.
     */
    void run();
}
