/*
 * Hooks into the AR camera to name itself after the stored camera's facing, give the back-facing
 * provider priority 1, and force the preview to 16:9 with no top or bottom margin. cameraParams
 * has no initial value, so setCameraParams must run before getName or getCameraParams, which
 * otherwise throw an uninitialized-property exception.
 */
package com.elrovio.camera.xcamera;

import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.arcore.ArCoreCamera.ArCoreParams;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.ArCoreCamera.CameraProvider;
import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class CameraParamsPlugin extends ArCoreCamera.Hooks {
    /**
     * Public and unassigned until setCameraParams, so it is null at first even though it is marked
     * non-null; the getters guard against that.
     */
    @NonNull
    public CameraParams cameraParams;

    @NonNull
    @Override
    protected String getName() {
        ANRTrace.begin(438);
        CameraParams params = this.cameraParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraParams");
        }
        // Only a camera id equal to CAMERA_FACING_FRONT gives "FRONT_FACING"; every other id, the
        // back camera's 0 included, gives "BACK_FACING".
        String facing = params.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FRONT_FACING" : "BACK_FACING";
        ANRTrace.end(438);
        return facing;
    }

    @NonNull
    public final CameraParams getCameraParams() {
        ANRTrace.begin(436);
        CameraParams params = this.cameraParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraParams");
        }
        ANRTrace.end(436);
        return params;
    }

    public final void setCameraParams(@NonNull CameraParams params) {
        ANRTrace.begin(437);
        Intrinsics.checkNotNullParameter(params, "<set-?>");
        this.cameraParams = params;
        ANRTrace.end(437);
    }

    @Override
    protected int getPriority(@Nullable CameraProvider cameraProvider) {
        ANRTrace.begin(440);
        // A provider named exactly "BACK_FACING" gets 1; a null provider compares as null and
        // falls through to the parent's priority, like any other name.
        if (Intrinsics.areEqual("BACK_FACING", cameraProvider != null ? cameraProvider.getName() : null)) {
            ANRTrace.end(440);
            return 1;
        }
        int priority = super.getPriority(cameraProvider);
        ANRTrace.end(440);
        return priority;
    }

    @NonNull
    @Override
    protected ArCoreParams configure(@NonNull ArCoreParams params) {
        ANRTrace.begin(439);
        Intrinsics.checkNotNullParameter(params, "previewParams");
        // The given params object is changed in place and returned, not copied.
        params.aspectRatio = MTCamera.AspectRatios.RATIO_16_9;
        params.marginTop = 0;
        params.marginBottom = 0;
        ANRTrace.end(439);
        return params;
    }
}
