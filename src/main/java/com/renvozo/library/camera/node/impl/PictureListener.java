package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera;

/**
 * A camera data node that follows a still capture: before it, when it is cancelled, when the JPEG
 * arrives and after it.
 */
public interface PictureListener {

    void beforeTakePicture(MTCamera camera);

    void onTakePictureCancelled(MTCamera camera);

    /**
     * All four methods are abstract, so a node implements each one, even those it ignores.
     */
    void onJpegPictureTaken(MTCamera camera, MTCamera.CameraParams cameraParams);

    void afterTakePicture(MTCamera camera);
}
