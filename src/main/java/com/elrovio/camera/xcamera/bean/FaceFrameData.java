/*
 * Mutable holder that groups one frame's source bitmap, a mask bitmap, face data, a face detection
 * result and a face count, so they can travel together. The constructor takes every value, and the
 * getters hand back the stored references as they are. Nothing here keeps faceCount consistent
 * with faceResult or faceData. A caller that changes one must update the other.
 */
package com.elrovio.camera.xcamera.bean;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.renvozo.core.types.FaceData;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

/**
 * Never recycles either bitmap, so whoever creates or takes the bitmaps decides when they are
 * freed.
 */
public final class FaceFrameData {
    @Nullable
    private Bitmap sourceBitmap;
    @Nullable
    private Bitmap maskBitmap;
    @Nullable
    private FaceData faceData;
    @Nullable
    private MTFaceResult faceResult;
    /**
     * A plain int that defaults to nothing but the constructor argument, and is not derived from
     * faceResult.
     */
    private int faceCount;

    /**
     * Accepts null for every object argument, which lets a frame with no detected face carry null
     * results.
     */
    public FaceFrameData(@Nullable Bitmap sourceBitmap, @Nullable Bitmap maskBitmap, @Nullable FaceData faceData, @Nullable MTFaceResult faceResult, int faceCount) {
        super();
        this.sourceBitmap = sourceBitmap;
        this.maskBitmap = maskBitmap;
        this.faceData = faceData;
        this.faceResult = faceResult;
        this.faceCount = faceCount;
    }

    @Nullable
    public final Bitmap getSourceBitmap() {
        ANRTrace.e(7039);
        Bitmap sourceBitmap = this.sourceBitmap;
        ANRTrace.a(7039);
        return sourceBitmap;
    }

    public final void setSourceBitmap(@Nullable Bitmap sourceBitmap) {
        ANRTrace.e(7040);
        this.sourceBitmap = sourceBitmap;
        ANRTrace.a(7040);
    }

    @Nullable
    public final Bitmap getMaskBitmap() {
        ANRTrace.e(7041);
        Bitmap maskBitmap = this.maskBitmap;
        ANRTrace.a(7041);
        return maskBitmap;
    }

    public final void setMaskBitmap(@Nullable Bitmap maskBitmap) {
        ANRTrace.e(7042);
        this.maskBitmap = maskBitmap;
        ANRTrace.a(7042);
    }

    @Nullable
    public final FaceData getFaceData() {
        ANRTrace.e(7043);
        FaceData faceData = this.faceData;
        ANRTrace.a(7043);
        return faceData;
    }

    public final void setFaceData(@Nullable FaceData faceData) {
        ANRTrace.e(7044);
        this.faceData = faceData;
        ANRTrace.a(7044);
    }

    @Nullable
    public final MTFaceResult getFaceResult() {
        ANRTrace.e(7045);
        MTFaceResult faceResult = this.faceResult;
        ANRTrace.a(7045);
        return faceResult;
    }

    public final void setFaceResult(@Nullable MTFaceResult faceResult) {
        ANRTrace.e(7046);
        this.faceResult = faceResult;
        ANRTrace.a(7046);
    }

    public final int getFaceCount() {
        ANRTrace.e(7047);
        int faceCount = this.faceCount;
        ANRTrace.a(7047);
        return faceCount;
    }

    public final void setFaceCount(int faceCount) {
        ANRTrace.e(7048);
        this.faceCount = faceCount;
        ANRTrace.a(7048);
    }
}
