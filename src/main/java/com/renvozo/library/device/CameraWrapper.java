/*
 * Holds one android.hardware.Camera opened by openCamera, plus the Parameters snapshot read from
 * it at open time, and answers capability queries from that snapshot. Every query getter first
 * checks the cached Parameters and returns 0, false, null or an empty list or string when none is
 * cached, so calling it before openCamera or after a failed open does not throw. release stops the
 * preview and releases the camera but keeps the cached Parameters, so queries keep answering from
 * the last snapshot. Each method brackets its work with ANRTrace enter and exit calls that carry a
 * number of its own.
 */
package com.renvozo.library.device;

import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CameraWrapper {
    /**
     * Set by openCamera and nulled by release; release stops this handle's preview before
     * releasing it.
     */
    private Camera camera;
    /**
     * Snapshot taken by openCamera. Every query reads this object rather than the camera, so it
     * survives release and keeps the values of the last successful open.
     */
    @Nullable
    private Parameters parameters;

    public CameraWrapper() {
    }

    /**
     * Replaces the cached snapshot without touching the camera field.
     */
    private final void setParameters(@Nullable Parameters parameters) {
        try {
            ANRTrace.enter(55041);
            this.parameters = parameters;
        } finally {
            ANRTrace.exit(55041);
        }

    }

    /**
     * Stops the preview before releasing, then nulls the field so a second call finds nothing to
     * do. It returns false whether or not a camera was held, so the result says nothing about what
     * happened.
     */
    public final boolean release() {
        ANRTrace.enter(55060);
        if (this.camera != null) {
            Camera current = this.camera;
            // The field was just checked, so this branch never runs in single-threaded use. Intrinsics.throwNpe
            // is left as it stands.
            if (current == null) {
                Intrinsics.throwNpe();
            }

            current.stopPreview();
            current = this.camera;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            current.release();
            this.camera = (Camera)null;
        }

        ANRTrace.exit(55060);
        return false;
    }

    /**
     * Returns the snapshot's flatten() text, the whole parameter set as one string of key=value
     * pairs joined by semicolons. Without a snapshot it returns an empty string, and the
     * checkNotNull call turns a null from flatten() into an exception rather than a null result.
     */
    @NonNull
    public final String getFlattenedParameters() {
        ANRTrace.enter(55061);
        String flattened;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            flattened = parameters.flatten();
            Intrinsics.checkNotNullExpressionValue(flattened, "paramers!!.flatten()");
        } else {
            flattened = "";
        }

        ANRTrace.exit(55061);
        return flattened;
    }

    /**
     * Zero without a snapshot, which a caller cannot tell apart from a camera that reports no face
     * detection.
     */
    public final int getMaxNumDetectedFaces() {
        ANRTrace.enter(55054);
        int maxNumDetectedFaces = 0;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            maxNumDetectedFaces = parameters.getMaxNumDetectedFaces();
        }

        ANRTrace.exit(55054);
        return maxNumDetectedFaces;
    }

    /**
     * As with the other numeric getters, 0 covers both the no-snapshot case and a camera that
     * supports no focus areas.
     */
    public final int getMaxNumFocusAreas() {
        ANRTrace.enter(55050);
        int maxNumFocusAreas = 0;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            maxNumFocusAreas = parameters.getMaxNumFocusAreas();
        }

        ANRTrace.exit(55050);
        return maxNumFocusAreas;
    }

    public final int getMaxNumMeteringAreas() {
        ANRTrace.enter(55052);
        int maxNumMeteringAreas = 0;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
        }

        ANRTrace.exit(55052);
        return maxNumMeteringAreas;
    }

    /**
     * Null without a snapshot; otherwise whatever the snapshot's getMeteringAreas gives, passed
     * through unchanged.
     */
    @Nullable
    public final List<Area> getMeteringAreas() {
        ANRTrace.enter(55053);
        List meteringAreas = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            meteringAreas = parameters.getMeteringAreas();
        }

        ANRTrace.exit(55053);
        return meteringAreas;
    }

    /**
     * Returns the cached Parameters object itself, so setter calls a caller makes on it change
     * what every later query here returns. This class never passes such changes back to the
     * camera.
     */
    @Nullable
    public final Parameters getParameters() {
        try {
            ANRTrace.enter(55040);
            return this.parameters;
        } finally {
            ANRTrace.exit(55040);
        }
    }

    /**
     * Builds a fresh list on each call and returns it empty, not null, without a snapshot, unlike
     * the string-list getters below. A size of width 1920 and height 1080 becomes "1080,1920".
     */
    @NonNull
    public final List<String> getSupportedPictureSizes() {
        ANRTrace.enter(55043);
        List mRet = new ArrayList();
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            Iterable pictureSizes = (Iterable)parameters.getSupportedPictureSizes();
            Iterator iterator = pictureSizes.iterator();

            // each size is listed as "height,width"
            while(iterator.hasNext()) {
                Object element = iterator.next();
                Size it = (Size)element;
                StringBuilder builder = new StringBuilder();
                ((Collection)mRet).add(builder.append(String.valueOf(it.height)).append(",").append(it.width).toString());
            }
        }

        ANRTrace.exit(55043);
        return mRet;
    }

    /**
     * Same conversion as getSupportedPictureSizes, applied to preview sizes. Width 640 and height
     * 480 give "480,640", in the snapshot's list order.
     */
    @NonNull
    public final List<String> getSupportedPreviewSizes() {
        ANRTrace.enter(55042);
        List previewSizes = new ArrayList();
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            Iterable sizes = (Iterable)parameters.getSupportedPreviewSizes();
            Iterator iterator = sizes.iterator();

            // each size is listed as "height,width"
            while(iterator.hasNext()) {
                Object element = iterator.next();
                Size it = (Size)element;
                StringBuilder builder = new StringBuilder();
                ((Collection)previewSizes).add(builder.append(String.valueOf(it.height)).append(",").append(it.width).toString());
            }
        }

        ANRTrace.exit(55042);
        return previewSizes;
    }

    /**
     * Null without a snapshot, else the snapshot's list as is. The antibanding, color effect,
     * flash, focus mode, scene, white balance and zoom ratio getters all share this convention.
     */
    @Nullable
    public final List<String> getSupportedAntibanding() {
        ANRTrace.enter(55047);
        List supportedAntibanding = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedAntibanding = parameters.getSupportedAntibanding();
        }

        ANRTrace.exit(55047);
        return supportedAntibanding;
    }

    @Nullable
    public final List<String> getSupportedColorEffects() {
        ANRTrace.enter(55045);
        List supportedColorEffects = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedColorEffects = parameters.getSupportedColorEffects();
        }

        ANRTrace.exit(55045);
        return supportedColorEffects;
    }

    @Nullable
    public final List<String> getSupportedFlashModes() {
        ANRTrace.enter(55048);
        List supportedFlashModes = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedFlashModes = parameters.getSupportedFlashModes();
        }

        ANRTrace.exit(55048);
        return supportedFlashModes;
    }

    @Nullable
    public final List<Area> getFocusAreas() {
        ANRTrace.enter(55051);
        List focusAreas = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            focusAreas = parameters.getFocusAreas();
        }

        ANRTrace.exit(55051);
        return focusAreas;
    }

    @Nullable
    public final List<String> getSupportedFocusModes() {
        ANRTrace.enter(55049);
        List supportedFocusModes = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedFocusModes = parameters.getSupportedFocusModes();
        }

        ANRTrace.exit(55049);
        return supportedFocusModes;
    }

    @Nullable
    public final List<String> getSupportedSceneModes() {
        ANRTrace.enter(55046);
        List supportedSceneModes = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedSceneModes = parameters.getSupportedSceneModes();
        }

        ANRTrace.exit(55046);
        return supportedSceneModes;
    }

    @Nullable
    public final List<String> getSupportedWhiteBalance() {
        ANRTrace.enter(55044);
        List supportedWhiteBalance = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            supportedWhiteBalance = parameters.getSupportedWhiteBalance();
        }

        ANRTrace.exit(55044);
        return supportedWhiteBalance;
    }

    /**
     * Each ratio is in hundredths as the Parameters API reports it, so 320 means 3.2x; the result
     * is null without a snapshot.
     */
    @Nullable
    public final List<Integer> getZoomRatios() {
        ANRTrace.enter(55056);
        List zoomRatios = null;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            zoomRatios = parameters.getZoomRatios();
        }

        ANRTrace.exit(55056);
        return zoomRatios;
    }

    /**
     * False without a snapshot, so false does not prove the camera lacks smooth zoom. The same
     * holds for the other two boolean getters.
     */
    public final boolean isSmoothZoomSupported() {
        ANRTrace.enter(55057);
        boolean smoothZoomSupported = false;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            smoothZoomSupported = parameters.isSmoothZoomSupported();
        }

        ANRTrace.exit(55057);
        return smoothZoomSupported;
    }

    public final boolean isVideoStabilizationSupported() {
        ANRTrace.enter(55058);
        boolean videoStabilizationSupported = false;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            videoStabilizationSupported = parameters.isVideoStabilizationSupported();
        }

        ANRTrace.exit(55058);
        return videoStabilizationSupported;
    }

    public final boolean isZoomSupported() {
        ANRTrace.enter(55055);
        boolean zoomSupported = false;
        if (this.parameters != null) {
            Parameters parameters = this.parameters;
            if (parameters == null) {
                Intrinsics.throwNpe();
            }

            zoomSupported = parameters.isZoomSupported();
        }

        ANRTrace.exit(55055);
        return zoomSupported;
    }

    /**
     * Any exception from opening the camera or reading its parameters is swallowed, and the fields
     * it had not yet replaced keep their earlier values. After a failed open, getParameters
     * therefore still returns the previous snapshot, or null.
     */
    @RequiresPermission("android.permission.CAMERA")
    public final void openCamera(int cameraId) {
        ANRTrace.enter(55059);

        try {
            // If open yields null, the field is set to null and throwNpe below throws into the
            // catch, so the cached parameters stay unchanged.
            Camera world = Camera.open(cameraId);
            this.camera = world;
            Camera current = this.camera;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            // Parameters are read only here; later queries never go back to the camera.
            this.parameters = current.getParameters();
        } catch (Exception e) {
            // the camera may be missing or already in use
        }

        ANRTrace.exit(55059);
    }
}
