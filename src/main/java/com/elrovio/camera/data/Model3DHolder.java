/*
 * Groups an MTDL3D array with width and height as public fields and offers OwnerRef to reach the
 * enclosing instance.
 */
package com.elrovio.camera.data;

import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3D;

public class Model3DHolder {

    public static final String CLASS_NAME = Model3DHolder.class.getSimpleName();
    public MTDL3D[] models;
    public int width;
    public int height;

    public class OwnerRef {
        final Model3DHolder outer;

        public OwnerRef() {
            // Captures the enclosing holder so the OwnerRef can reach it later.
            outer = Model3DHolder.this;
        }
    }

}
