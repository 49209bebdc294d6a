/*
 * Holds a mutable set of capture settings, a non-null flash mode string plus six integers, with
 * value semantics: equals, hashCode and toString all cover those seven fields, and copy builds a
 * new instance from them. copy$default and the mask constructor pick arguments by bit flags,
 * taking flagged values from the source instance or from fixed defaults. applyCaptureMode writes
 * an aspect ratio, top margin and align mode onto a camera PreviewParams for the ratio it is
 * given, taking margins from CameraConfigViewModel.layoutCalculator. Setters change fields in
 * place, so an instance's equality and hash follow its current values.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraParams {
    /**
     * Never null: the constructor, copy and setFlashMode each run checkNotNullParameter and throw
     * before assigning a null.
     */
    @NonNull
    private String flashMode;
    /**
     * applyCaptureMode acts on the values 1, 2 and 3 and leaves PreviewParams untouched for any
     * other value.
     */
    private int pictureRatio;
    private int cameraId;
    private int arCoreFaceId;
    private int exportValue;
    private int faceCount;
    /**
     * The mask constructor sets this to -1 when bit 64 is set.
     */
    private int gender;

    /**
     * Each set bit in mask discards the matching argument and keeps the source instance's field
     * instead, with bits following parameter order (1 flashMode, 2 pictureRatio, 4 cameraId, up to
     * 64 gender). For example, mask 6 keeps pictureRatio and cameraId from cameraParams and takes
     * the other five values from the arguments. The marker argument is not read.
     */
    public static CameraParams copy$default(CameraParams cameraParams, String flashMode, int pictureRatio, int cameraId, int arCoreFaceId, int exportValue, int faceCount, int gender, int mask, Object marker) {
        ANRTrace.e(4782);
        if ((mask & 1) != 0) {
            flashMode = cameraParams.flashMode;
        }
        if ((mask & 2) != 0) {
            pictureRatio = cameraParams.pictureRatio;
        }
        if ((mask & 4) != 0) {
            cameraId = cameraParams.cameraId;
        }
        if ((mask & 8) != 0) {
            arCoreFaceId = cameraParams.arCoreFaceId;
        }
        if ((mask & 16) != 0) {
            exportValue = cameraParams.exportValue;
        }
        if ((mask & 32) != 0) {
            faceCount = cameraParams.faceCount;
        }
        if ((mask & 64) != 0) {
            gender = cameraParams.gender;
        }
        // Builds a new instance, so cameraParams itself keeps its values.
        CameraParams copy = cameraParams.copy(flashMode, pictureRatio, cameraId, arCoreFaceId, exportValue, faceCount, gender);
        ANRTrace.a(4782);
        return copy;
    }

    /**
     * Bit 2 is the only bit checked; when set, the stored pictureRatio replaces the argument. For
     * example, mask 2 with ratio 3 passed still applies this.pictureRatio.
     */
    public static void applyCaptureMode$default(CameraParams cameraParams, MTCamera.PreviewParams previewParams, int pictureRatio, int mask, Object marker) {
        ANRTrace.e(4759);
        if ((mask & 2) != 0) {
            pictureRatio = cameraParams.pictureRatio;
        }
        cameraParams.applyCaptureMode(previewParams, pictureRatio);
        ANRTrace.a(4759);
    }

    @NonNull
    public final String getFlashMode() {
        ANRTrace.e(4774);
        String flashMode = this.flashMode;
        ANRTrace.a(4774);
        return flashMode;
    }

    public final int getPictureRatio() {
        ANRTrace.e(4775);
        int pictureRatio = this.pictureRatio;
        ANRTrace.a(4775);
        return pictureRatio;
    }

    public final int getCameraId() {
        ANRTrace.e(4776);
        int cameraId = this.cameraId;
        ANRTrace.a(4776);
        return cameraId;
    }

    public final int getArCoreFaceId() {
        ANRTrace.e(4777);
        int arCoreFaceId = this.arCoreFaceId;
        ANRTrace.a(4777);
        return arCoreFaceId;
    }

    public final int getExportValue() {
        ANRTrace.e(4778);
        int exportValue = this.exportValue;
        ANRTrace.a(4778);
        return exportValue;
    }

    /**
     * The same reference short-circuits to true; null or another type gives false. Otherwise all
     * seven fields must match, with the flash mode compared by Intrinsics.areEqual.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(4785);
        if (this != other) {
            if (other instanceof CameraParams) {
                CameraParams cameraParams = (CameraParams) other;
                if (Intrinsics.areEqual(this.flashMode, cameraParams.flashMode) && this.pictureRatio == cameraParams.pictureRatio && this.cameraId == cameraParams.cameraId && this.arCoreFaceId == cameraParams.arCoreFaceId && this.exportValue == cameraParams.exportValue && this.faceCount == cameraParams.faceCount && this.gender == cameraParams.gender) {
                    ANRTrace.a(4785);
                    return true;
                }
            }
            ANRTrace.a(4785);
            return false;
        }
        ANRTrace.a(4785);
        return true;
    }

    public final int getFaceCount() {
        ANRTrace.e(4779);
        int faceCount = this.faceCount;
        ANRTrace.a(4779);
        return faceCount;
    }

    public final int getGender() {
        ANRTrace.e(4780);
        int gender = this.gender;
        ANRTrace.a(4780);
        return gender;
    }

    @NonNull
    public final CameraParams copy(@NonNull String flashMode, int pictureRatio, int cameraId, int arCoreFaceId, int exportValue, int faceCount, int gender) {
        ANRTrace.e(4781);
        Intrinsics.checkNotNullParameter(flashMode, "flashMode");
        CameraParams cameraParams = new CameraParams(flashMode, pictureRatio, cameraId, arCoreFaceId, exportValue, faceCount, gender);
        ANRTrace.a(4781);
        return cameraParams;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(4784);
        String flashMode = this.flashMode;
        // A 31-multiplier polynomial over the same seven fields equals compares, so equal
        // instances hash alike; int overflow wraps silently. For example, with every int field 0
        // the result is the flash mode's hash times 31^6, which is 887503681.
        int hashCode = ((((((((((((flashMode != null ? flashMode.hashCode() : 0) * 31) + this.pictureRatio) * 31) + this.cameraId) * 31) + this.arCoreFaceId) * 31) + this.exportValue) * 31) + this.faceCount) * 31) + this.gender;
        ANRTrace.a(4784);
        return hashCode;
    }

    /**
     * The read methods return the same fields as the matching get methods, so the two sets can be
     * used interchangeably.
     */
    public final int readArCoreFaceId() {
        ANRTrace.e(4766);
        int arCoreFaceId = this.arCoreFaceId;
        ANRTrace.a(4766);
        return arCoreFaceId;
    }

    public final int readCameraId() {
        ANRTrace.e(4764);
        int cameraId = this.cameraId;
        ANRTrace.a(4764);
        return cameraId;
    }

    public final int readExportValue() {
        ANRTrace.e(4768);
        int exportValue = this.exportValue;
        ANRTrace.a(4768);
        return exportValue;
    }

    public final int readFaceCount() {
        ANRTrace.e(4770);
        int faceCount = this.faceCount;
        ANRTrace.a(4770);
        return faceCount;
    }

    @NonNull
    public final String readFlashMode() {
        ANRTrace.e(4760);
        String flashMode = this.flashMode;
        ANRTrace.a(4760);
        return flashMode;
    }

    public final int readGender() {
        ANRTrace.e(4772);
        int gender = this.gender;
        ANRTrace.a(4772);
        return gender;
    }

    public final int readPictureRatio() {
        ANRTrace.e(4762);
        int pictureRatio = this.pictureRatio;
        ANRTrace.a(4762);
        return pictureRatio;
    }

    /**
     * Changing any of the seven fields changes equals and hashCode, so an instance stored as a
     * hash key or set element must not be changed while stored.
     */
    public final void setArCoreFaceId(int arCoreFaceId) {
        ANRTrace.e(4767);
        this.arCoreFaceId = arCoreFaceId;
        ANRTrace.a(4767);
    }

    public final void setCameraId(int cameraId) {
        ANRTrace.e(4765);
        this.cameraId = cameraId;
        ANRTrace.a(4765);
    }

    public final void setExportValue(int exportValue) {
        ANRTrace.e(4769);
        this.exportValue = exportValue;
        ANRTrace.a(4769);
    }

    public final void setFaceCount(int faceCount) {
        ANRTrace.e(4771);
        this.faceCount = faceCount;
        ANRTrace.a(4771);
    }

    public final void setFlashMode(@NonNull String flashMode) {
        ANRTrace.e(4761);
        Intrinsics.checkNotNullParameter(flashMode, "<set-?>");
        this.flashMode = flashMode;
        ANRTrace.a(4761);
    }

    public final void setGender(int gender) {
        ANRTrace.e(4773);
        this.gender = gender;
        ANRTrace.a(4773);
    }

    public final void setPictureRatio(int pictureRatio) {
        ANRTrace.e(4763);
        this.pictureRatio = pictureRatio;
        ANRTrace.a(4763);
    }

    @Override
    @NonNull
    public String toString() {
        // Fields appear in constructor order, for example "CameraParams(flashMode=...,
        // pictureRatio=1, ..., gender=-1)".
        ANRTrace.e(4783);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CameraParams(flashMode=");
        stringBuilder.append(this.flashMode);
        stringBuilder.append(", pictureRatio=");
        stringBuilder.append(this.pictureRatio);
        stringBuilder.append(", cameraId=");
        stringBuilder.append(this.cameraId);
        stringBuilder.append(", arCoreFaceId=");
        stringBuilder.append(this.arCoreFaceId);
        stringBuilder.append(", exportValue=");
        stringBuilder.append(this.exportValue);
        stringBuilder.append(", faceCount=");
        stringBuilder.append(this.faceCount);
        stringBuilder.append(", gender=");
        stringBuilder.append(this.gender);
        stringBuilder.append(")");
        String result = stringBuilder.toString();
        ANRTrace.a(4783);
        return result;
    }

    /**
     * Works on the pictureRatio argument, not on the stored field. A null receiver returns with
     * nothing written.
     */
    public final void applyCaptureMode(@Nullable MTCamera.PreviewParams $this$applyCaptureMode, int pictureRatio) {
        ANRTrace.e(4758);
        if ($this$applyCaptureMode == null) {
            ANRTrace.a(4758);
            return;
        }
        // A ratio outside 1 to 3 passes every branch without writing anything.
        if (pictureRatio != 1) {
            if (pictureRatio != 2) {
                // Ratio 3 clears the top margin, the offsets and the align mode; ratios 1 and 2 set
                // only the aspect ratio, the top margin and the align mode.
                if (pictureRatio == 3) {
                    $this$applyCaptureMode.aspectRatio = MTCamera.AspectRatio.FULL_SCREEN;
                    $this$applyCaptureMode.previewMarginTop = 0;
                    $this$applyCaptureMode.previewOffsetY = 0;
                    $this$applyCaptureMode.displayOffsetY = 0;
                    $this$applyCaptureMode.alignMode = 0;
                }
            } else {
                $this$applyCaptureMode.aspectRatio = MTCamera.AspectRatio.RATIO_1_1;
                // The offset depends on the ratio, so ratios 1 and 2 can give different top
                // margins.
                $this$applyCaptureMode.previewMarginTop = CameraConfigViewModel.layoutCalculator.getRatioTopOffset(pictureRatio);
                $this$applyCaptureMode.alignMode = 1;
            }
        } else {
            // Ratio 1 selects 4:3 with align mode 1.
            $this$applyCaptureMode.aspectRatio = MTCamera.AspectRatio.RATIO_4_3;
            $this$applyCaptureMode.previewMarginTop = CameraConfigViewModel.layoutCalculator.getRatioTopOffset(pictureRatio);
            $this$applyCaptureMode.alignMode = 1;
        }
        ANRTrace.a(4758);
    }

    /**
     * The flash mode null check runs before any field is assigned, so a rejected call leaves no
     * partly built instance.
     */
    public CameraParams(@NonNull String flashMode, int pictureRatio, int cameraId, int arCoreFaceId, int exportValue, int faceCount, int gender) {
        Intrinsics.checkNotNullParameter(flashMode, "flashMode");
        this.flashMode = flashMode;
        this.pictureRatio = pictureRatio;
        this.cameraId = cameraId;
        this.arCoreFaceId = arCoreFaceId;
        this.exportValue = exportValue;
        this.faceCount = faceCount;
        this.gender = gender;
    }

    // Default-argument constructor: faceCount defaults to 0 and gender to -1.
    public CameraParams(String flashMode, int pictureRatio, int cameraId, int arCoreFaceId, int exportValue, int faceCount, int gender, int mask, DefaultConstructorMarker marker) {
        // Only bits 32 and 64 are checked, so the first five arguments are used as passed. For
        // example, mask 96 gives faceCount 0 and gender -1 whatever values were passed.
        this(flashMode, pictureRatio, cameraId, arCoreFaceId, exportValue, (mask & 32) != 0 ? 0 : faceCount, (mask & 64) != 0 ? -1 : gender);
    }

    /** The zoom level last set on the camera; not part of the copied or compared params. */
    private int zoom;

    public final void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
