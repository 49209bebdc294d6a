/*
 * Describes an AR camera option by its facing and name, read through getters, and offers
 * createCamera for a Context.
 */
package com.renvozo.library.arcore;

import android.content.Context;
import com.renvozo.library.camera.basecamera.CameraController;

public class CameraProvider {
    private Object facing;
    private String name;

    public Object getFacing() {
        return facing;
    }

    public String getName() {
        return name;
    }

    public CameraController createCamera(Context context) {
        return null;
    }


}
