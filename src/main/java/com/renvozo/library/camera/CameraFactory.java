/*
 * Supplies the camera controller for MTCamera, creating it on the first call and returning that
 * same instance on every later call.
 */
package com.renvozo.library.camera;

import android.content.Context;
import android.os.Build;

import com.renvozo.library.camera.basecamera.BaseCameraImpl;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2;

public class CameraFactory implements MTCamera.CameraProvider {

    private CameraController camera;

    private boolean preferCamera2;

    public CameraFactory(boolean preferCamera2) {
        this.preferCamera2 = preferCamera2;
    }

    @Override
    public CameraController createCamera(Context context) {
        if (camera == null) {
            // The v2 implementation is chosen only on API 21 or higher with preferCamera2 set; a
            // later call with another context still gets the first instance.
            camera = Build.VERSION.SDK_INT >= 21 && preferCamera2 ? new BaseCameraImpl2(context) : new BaseCameraImpl(context);
        }
        return camera;
    }
}
