package com.renvozo.library.camera;

import androidx.annotation.NonNull;

/**
 * The layer (activity or fragment) the camera's output nodes are created in: the camera
 * container under the output nodes' name.
 */
public class BaseLayer2 extends CameraContainer {

    /**
     * The container is passed to CameraContainer unchanged and must not be null.
     */
    public BaseLayer2(@NonNull Object container) {
        super(container);
    }
}
