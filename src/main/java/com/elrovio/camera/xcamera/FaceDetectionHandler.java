/*
 * Turns face detection results into a callback carrying a face count, a face rectangle mapped into
 * view-port pixels, an adjusted roll angle and a landmark distance ratio. onTextureCallback stores
 * the frame orientation and onValidRectChange stores the preview and view-port rectangles;
 * onFaceResult reads both to compute values for the first face. RectF and Matrix scratch objects
 * are reused on every result, so the rectangle handed to the callback is overwritten by the next
 * result.
 */
package com.elrovio.camera.xcamera;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.camera.aiengine.CameraFeature;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class FaceDetectionHandler implements CameraFeature, PreviewListener, FrameListener {
    /**
     * Stays 0 until the first onTextureCallback; onFaceResult derives its rotation from it.
     */
    private int orientation;
    /**
     * Arguments are face count, mapped rectangle (null when no face is reported), roll angle and
     * ratio. While unset, results are dropped.
     */
    private Function4<? super Integer, ? super RectF, ? super Float, ? super Float, Unit> faceDetectCallback;
    /**
     * False by default, so results report zero faces until this is enabled.
     */
    private boolean faceDetectEnabled;
    private final RectF previewRect = new RectF();
    private final Rect viewRect = new Rect();
    private final RectF mappedRect = new RectF();
    /**
     * Normalized landmark bounds; onFaceResult also divides by its height.
     */
    private final RectF faceBounds = new RectF();
    private final Matrix faceMatrix = new Matrix();
    /**
     * The same instance is passed to the callback each time.
     */
    private final RectF faceRectMapped = new RectF();

    public final void setFaceDetectEnabled(boolean enabled) {
        ANRTrace.e(26260);
        this.faceDetectEnabled = enabled;
        ANRTrace.a(26260);
    }

    /**
     * Always requests face data.
     */
    @Override
    public boolean needFaceData() {
        ANRTrace.e(26258);
        ANRTrace.a(26258);
        return true;
    }

    // Bounding box of the face landmarks in normalized coordinates.
    private final RectF computeFaceBounds(MTFace mtFace) {
        ANRTrace.e(26262);
        PointF[] pointArray = mtFace.facePoints;
        float left = (float) 1;
        float top = 1.0f;
        float right = 0.0f;
        float bottom = 0.0f;
        for (PointF pointF : pointArray) {
            float x = pointF.x;
            if (x <= left) {
                left = x;
            }
            float y = pointF.y;
            if (x >= right) {
                right = x;
            }
            if (y <= top) {
                top = y;
            }
            if (y >= bottom) {
                bottom = y;
            }
        }
        // Writes into the shared faceBounds and returns that same object.
        this.faceBounds.left = left;
        this.faceBounds.right = right;
        this.faceBounds.top = top;
        this.faceBounds.bottom = bottom;
        ANRTrace.a(26262);
        return this.faceBounds;
    }

    @Override
    public void prepareTextureCallback() {
        ANRTrace.e(26255);
        ANRTrace.a(26255);
    }

    @Override
    public void setNodesServer(@Nullable com.renvozo.library.camera.node.NodeServer nodesServer) {
        ANRTrace.e(26253);
        ANRTrace.a(26253);
    }

    @Override
    public void releaseTextureCallback() {
        ANRTrace.e(26256);
        ANRTrace.a(26256);
    }

    @Override
    public void onValidRectChange(@Nullable RectF previewRectF, boolean previewRectFFromLayout, @Nullable Rect viewPortRect, boolean viewPortRectFromLayout, @Nullable Rect focusAreaRect) {
        ANRTrace.e(26257);
        if (!(viewPortRect == null || !viewPortRectFromLayout || viewPortRect == null)) {
            this.viewRect.set(viewPortRect);
        }
        if (previewRectF != null) {
            this.previewRect.set(previewRectF);
        }
        ANRTrace.a(26257);
    }

    @Override
    @Nullable
    public com.renvozo.library.camera.node.NodeServer getNodesServer() {
        ANRTrace.e(26254);
        ANRTrace.a(26254);
        return null;
    }

    @WorkerThread
    private final void mapRectToPreview(RectF srcRect, RectF outRect, int orientation) {
        ANRTrace.e(26261);
        if (srcRect != null) {
            com.renvozo.library.camera.util.RectUtils.rotateRectInverse(orientation, this.previewRect, this.mappedRect);
            this.faceMatrix.reset();
            this.faceMatrix.setRotate((float) (-orientation));
            // Each translation moves the rotated unit square back onto (0,0) to (1,1); 180 gives
            // (1-x, 1-y) and 270 gives (1-y, x). Orientations other than 90, 180 and 270 get no
            // shift.
            if (orientation == 90) {
                this.faceMatrix.postTranslate(0.0f, 1.0f);
            } else if (orientation == 180) {
                this.faceMatrix.postTranslate(1.0f, 1.0f);
            } else if (orientation == 270) {
                this.faceMatrix.postTranslate(1.0f, 0.0f);
            }
            this.faceMatrix.postScale(((float) this.viewRect.width()) / ((float) 1), ((float) this.viewRect.height()) / ((float) 1));
            this.faceMatrix.postTranslate((float) this.viewRect.left, (float) this.viewRect.top);
            outRect.set(srcRect);
            this.faceMatrix.mapRect(outRect);
        }
        ANRTrace.a(26261);
    }

    /**
     * Euclidean distance; for example, (0,0) and (3,4) give 5.
     */
    private final float pointDistance(PointF p1, PointF p2) {
        ANRTrace.e(26263);
        float f = (float) Math.sqrt(Math.pow((double) p1.x - p2.x, (double) 2) + Math.pow((double) p1.y - p2.y, (double) 2));
        ANRTrace.a(26263);
        return f;
    }

    @Override
    public void onFaceResult(@Nullable MTFaceResult result) {
        ANRTrace.e(26259);
        if (result != null) {
            if (this.faceDetectEnabled) {
                // Subtracts 90 and wraps to the range 0 to 359 for orientations 0 to 359; for
                // example, 0 becomes 270, 90 becomes 0 and 180 becomes 90.
                int rotate = ((this.orientation - 90) + 360) % 360;
                MTFace[] resultFaces = result.faces;
                if (resultFaces != null && resultFaces.length > 0) {
                    // Only the first face is measured, although the callback reports the total
                    // face count.
                    MTFace mtFace = resultFaces[0];
                    Intrinsics.checkNotNullExpressionValue(mtFace, "mtFace");
                    mapRectToPreview(computeFaceBounds(mtFace), this.faceRectMapped, rotate);
                    float rollAngle = mtFace.rollAngle - ((float) rotate);
                    // The landmark array must hold at least 90 points or the index lookup throws.
                    PointF pointF = mtFace.facePoints[89];
                    Intrinsics.checkNotNullExpressionValue(pointF, "mtFace.facePoints[89]");
                    PointF pointF2 = mtFace.facePoints[72];
                    Intrinsics.checkNotNullExpressionValue(pointF2, "mtFace.facePoints[72]");
                    float distance = pointDistance(pointF, pointF2);
                    double projected;
                    // Scales the distance by the cosine of the roll; for example, distance 0.1 at
                    // roll 60 gives 0.05. A roll of 0 skips the trigonometry, with the same
                    // result.
                    if (rollAngle != 0.0f) {
                        projected = distance * Math.cos(Math.toRadians((double) rollAngle));
                    } else {
                        projected = distance;
                    }
                    // The absolute value covers negative cosines. For example, 0.05 over a bounds
                    // height of 0.25 gives 0.2; a zero height gives an infinite or NaN result.
                    float pitchValue = (float) (Math.abs(projected) / ((double) this.faceBounds.height()));
                    Function4 callback = this.faceDetectCallback;
                    if (callback != null) {
                        callback.invoke(Integer.valueOf(resultFaces.length), this.faceRectMapped, Float.valueOf(rollAngle), Float.valueOf(pitchValue));
                    }
                } else {
                    Function4 callback2 = this.faceDetectCallback;
                    if (callback2 != null) {
                        callback2.invoke(Integer.valueOf(0), (Object) null, Float.valueOf(0.0f), Float.valueOf(0.0f));
                    }
                }
            } else {
                Function4 callback3 = this.faceDetectCallback;
                if (callback3 != null) {
                    callback3.invoke(Integer.valueOf(0), (Object) null, Float.valueOf(0.0f), Float.valueOf(0.0f));
                }
            }
        }
        ANRTrace.a(26259);
    }

    /**
     * Replaces any earlier callback; null is rejected.
     */
    public final void setFaceDetectCallback(@NonNull Function4<? super Integer, ? super RectF, ? super Float, ? super Float, Unit> faceDetectCallback) {
        ANRTrace.e(26251);
        Intrinsics.checkNotNullParameter(faceDetectCallback, "faceDetectCallback");
        this.faceDetectCallback = faceDetectCallback;
        ANRTrace.a(26251);
    }

    @Override
    public void onTextureCallback(@Nullable com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult result) {
        ANRTrace.e(26252);
        // A null result throws instead of being skipped.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        this.orientation = result.orientation;
        // An unmirrored (back camera) frame on a device with a reversed sensor has its
        // orientation flipped by 180, e.g. 90 becomes 270.
        if (com.renvozo.library.trace.HardwareEncodeSupport.shouldRotate(!result.frameInfo.mirrored)) {
            this.orientation = (result.orientation + 180) % 360;
        }
        ANRTrace.a(26252);
    }
}
