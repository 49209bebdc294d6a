/*
 * Keeps face detection state for one source: a mode, the last detection cache, a chosen face
 * index, a bitmap snapshot and a source key. detectFace reads faceIndex and may reset it, so a
 * caller sets faceIndex before calling it to have that face selected while it still exists.
 * detectFace returns a new cache but does not store it in detectResult; callers pass it to
 * setDetectResult themselves.
 */
package com.elrovio.studio.bean;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.FaceDetectCache;
import com.renvozo.library.image.bitmap.BitmapUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FaceDetectState {

    private int mode;

    @Nullable
    private FaceDetectCache detectResult;

    private int faceIndex;
    @Nullable
    private BitmapFrameHolder snapshot;

    /**
     * sourceKey is non-null from construction, and its setter keeps it so with a Kotlin null
     * check.
     */
    @NonNull
    private String sourceKey = "";

    public final int getMode() {
        return mode;
    }

    @Nullable
    public final FaceDetectCache getDetectResult() {
        return detectResult;
    }

    @Nullable
    public final BitmapFrameHolder getSnapshot() {
        return snapshot;
    }

    @NonNull
    public final String getSourceKey() {
        return sourceKey;
    }

    public final int getFaceIndex() {
        return faceIndex;
    }

    // Detects faces, keeps the stored face index only while it is still valid,
    // and pairs the data with a copy of the bitmap scaled down to 640x640.
    @NonNull
    public final FaceDetectCache detectFace(@NonNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        FaceDataHolder faceDataBox = FaceDetector.getInstance().detectFaceInfo(bitmap);
        faceDataBox.splitFaces();
        faceDataBox.checkTeethOcclusion();
        // Index handling: 0 leaves the holder untouched, a value from 1 to faceCount-1 goes to
        // setFaceIndex, and a value at or past faceCount, or a negative one, resets the stored
        // index to 0 without calling setFaceIndex. For example, with 2 faces an index of 1 selects
        // the second face, while an index of 2 becomes 0.
        int index = this.faceIndex;
        if (index == 0) {
            // No action needed when faceIndex is 0
        } else {
            Intrinsics.checkNotNullExpressionValue(faceDataBox, "faceDataBox");
            if (index < faceDataBox.getFaceCount()) {
                int i = this.faceIndex;
                if (i >= 0) {
                    faceDataBox.setFaceIndex(i);
                } else {
                    this.faceIndex = 0;
                }
            } else {
                this.faceIndex = 0;
            }
        }
        // The bitmap paired with the face data is the input shrunk to fit 640x640, while detection
        // above ran on the input at full size.
        Bitmap detectBitmap = BitmapUtil.shrinkToFit(bitmap, 640, 640);
        Intrinsics.checkNotNullExpressionValue(detectBitmap, "detectBitmap");
        Intrinsics.checkNotNullExpressionValue(faceDataBox, "faceDataBox");
        FaceDetectCache detectCache = new FaceDetectCache(detectBitmap, faceDataBox);
        return detectCache;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setDetectResult(@Nullable FaceDetectCache faceDetectCache) {
        this.detectResult = faceDetectCache;
    }

    public final void setSnapshot(@Nullable BitmapFrameHolder bitmapFrameHolder) {
        this.snapshot = bitmapFrameHolder;
    }

    public final void setSourceKey(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sourceKey = str;
    }

    public final void setFaceIndex(int i) {
        this.faceIndex = i;
    }
}
