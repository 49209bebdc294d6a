package com.renvozo.library.arcore.camera.node;

import com.renvozo.library.arcore.ArCoreCamera;

/**
 * A camera node that works on the ARCore camera: the camera's builder hands it the camera it made.
 */
public interface ArCoreCameraNode {

    /**
     * This receives the ARCore camera the builder made. An implementation must store it itself.
     */
    void setArCoreCamera(ArCoreCamera camera);
}
