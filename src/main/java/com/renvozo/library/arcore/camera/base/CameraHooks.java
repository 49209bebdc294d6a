/*
 * Each hook names itself, gives a priority for a CameraProvider and returns the ArCoreParams that
 * configure produces.
 */
package com.renvozo.library.arcore.camera.base;

import com.renvozo.library.arcore.ArCoreParams;
import com.renvozo.library.arcore.CameraProvider;

public abstract class CameraHooks {

    public abstract String getName();

    public abstract int getPriority(CameraProvider cameraProvider);

    public abstract ArCoreParams configure(ArCoreParams params);
}
