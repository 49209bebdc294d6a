/*
 * Turns face detection results into an on-screen face box, a face size ratio and a roll angle, and
 * hands them to one FaceInfoCallback. The camera pipeline feeds it three inputs: onValidRectChange
 * stores the preview and crop rectangles, onTextureCallback stores the latest frame's display
 * rotation, and onFaceResult picks the face renderProxy reports as tracked, bounds its landmark
 * points, maps that box into crop coordinates with mapToView and calls the callback. These methods
 * share fields without locks, and the crop rectangle must be set before face results arrive or the
 * mapped box is scaled by zero. Rectangles are reused between calls, so each report overwrites the
 * previous one.
 */
package com.elrovio.autocamera;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.camera.aiengine.CameraFeature;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.util.RectUtils;
import com.renvozo.library.trace.HardwareEncodeSupport;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

public class FaceTracker implements CameraFeature, PreviewListener, FrameListener, CameraEventListener {


    /**
     * Receives one report per face result; faceCount is 0 and face is null whenever no matching
     * tracked face is found.
     */
    interface FaceInfoCallback {
        /**
         * 脸部信息回调
         *
         * @param faceCount   检测到的脸部数
         * @param face        检测到的脸部位置
         * @param rPercent    脸部宽度占比
         * @param angle       脸部正向角度
         * @param displayRot  显示角度
         */
        void onFaceInfo(int faceCount, RectF face, float rPercent, float angle, int displayRot);
    }

    /**
     * Null until setCallback; while null, onFaceResult returns at once without reading the result.
     */
    private FaceInfoCallback callback;

    private FaceEffect renderProxy;

    private int displayRotation;

    private final RectF previewRect = new RectF();
    private final Rect cropRect = new Rect();
    private final RectF normalizedRect = new RectF();
    private final RectF faceBounds = new RectF();
    private final Matrix transform = new Matrix();

    /**
     * Reused for every report, so the callback receives the same RectF object each time and must
     * copy it to keep a value.
     */
    private RectF mappedFaceRect = new RectF();

    private boolean enabled = false;

    public FaceTracker(FaceEffect renderProxy) {
        enabled = true;
        this.renderProxy = renderProxy;
    }

    /**
     * Scans every landmark point for the smallest and largest x and y. The starting values 1 and 0
     * only yield the true extremes when coordinates lie in 0..1; e.g. points (0.3, 0.4) and (0.6,
     * 0.8) give bounds 0.3, 0.4, 0.6, 0.8. Returns the shared faceBounds field, whose height
     * onFaceResult reads afterwards.
     */
    private RectF computeFaceBounds(MTFace mtFace) {
        ANRTrace.e(3789);
        float left = 1f, top = 1f, right = 0, bottom = 0;
        for (PointF p : mtFace.facePoints) {
            left = p.x <= left ? p.x : left;
            right = p.x >= right ? p.x : right;
            top = p.y <= top ? p.y : top;
            bottom = p.y >= bottom ? p.y : bottom;
        }
        faceBounds.left = left;
        faceBounds.right = right;
        faceBounds.top = top;
        faceBounds.bottom = bottom;
        ANRTrace.a(3789);
        return faceBounds;
    }

    @WorkerThread
    private void mapToView(RectF faceRect, RectF mappedRect, int rotation) {
        ANRTrace.e(3788);
        if (faceRect != null) {
            RectUtils.rotateRectInverse(rotation, previewRect, normalizedRect);
            Matrix matrix = transform;
            matrix.reset();
            matrix.setRotate(-rotation);
            switch (rotation) {
                case 0: {
                    break;
                }
                case 90: {
                    matrix.postTranslate(0, 1f);
                    break;
                }
                case 180: {
                    matrix.postTranslate(1f, 1f);
                    break;
                }
                case 270: {
                    matrix.postTranslate(1f, 0);
                    break;
                }
            }
            // Dividing by 1f only forces float arithmetic; the unit square maps directly onto the
            // crop's width and height.
            matrix.postScale(cropRect.width() / 1f, cropRect.height() / 1f);
            matrix.postTranslate(cropRect.left, cropRect.top);
            mappedRect.set(faceRect);
            matrix.mapRect(mappedRect);
        }
        ANRTrace.a(3788);
    }

    private float distance(PointF p1, PointF p2) {
        ANRTrace.e(3790);
        double d = Math.pow((p1.x - p2.x), 2) +
                Math.pow((p1.y - p2.y), 2);
        float r = (float) Math.sqrt(d);
        ANRTrace.a(3790);
        return r;
    }

    /**
     * Returns the face whose ID equals renderFaceId, or null when the result has no faces or none
     * matches.
     */
    private MTFace findFaceById(MTFaceResult result, int renderFaceId) {
        ANRTrace.e(3793);
        if (result == null || result.faces == null || result.faces.length <= 0) {
            ANRTrace.a(3793);
            return null;
        }
        for (MTFace face : result.faces) {
            if (face.ID == renderFaceId) {
                ANRTrace.a(3793);
                return face;
            }
        }
        ANRTrace.a(3793);
        return null;
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.e(3787);
        this.enabled = enabled;
        ANRTrace.a(3787);
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(3791);
        boolean isEnabled = enabled;
        ANRTrace.a(3791);
        return isEnabled;
    }

    @Override
    public void releaseTextureCallback() {
        ANRTrace.e(3797);
        ANRTrace.a(3797);
    }

    @Override
    public void onAttachNodesServer(NodeServer nodeServer) {
        ANRTrace.e(3795);
        ANRTrace.a(3795);
    }

    public void setCallback(FaceInfoCallback faceInfoCallback) {
        ANRTrace.e(3786);
        this.callback = faceInfoCallback;
        ANRTrace.a(3786);
    }

    @Override
    public void prepareTextureCallback() {
        ANRTrace.e(3796);
        ANRTrace.a(3796);
    }

    @Override
    public void onValidRectChange(RectF rectF, boolean isCropRegionChanged, Rect cropRegion, boolean isAspectChanged, Rect aspectRect) {
        ANRTrace.e(3799);
        if (isCropRegionChanged) {
            cropRect.set(cropRegion);
        }
        previewRect.set(rectF);
        ANRTrace.a(3799);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(3794);
        ANRTrace.a(3794);
        return null;
    }

    @Override
    public void onFaceResult(@Nullable MTFaceResult mtFaceResult) {
        ANRTrace.e(3792);
        if (callback == null) {
            ANRTrace.a(3792);
            return;
        }
        // Subtracts 90 from the frame rotation and wraps; adding 360 first keeps the result
        // non-negative, so 0 gives 270 and 90 gives 0.
        int rot = (displayRotation - 90 + 360) % 360;
        int renderFaceId = renderProxy.getFaceIndex();
        // A negative index from renderProxy, like a null result, is reported as zero faces with no
        // box.
        if (mtFaceResult == null || mtFaceResult.faces == null || renderFaceId < 0) {
            callback.onFaceInfo(0, null, 0, 0, rot);
            ANRTrace.a(3792);
            return;
        }
        MTFace mtFace = findFaceById(mtFaceResult, renderFaceId);
        if (mtFace != null) {
            RectF faceRect = computeFaceBounds(mtFace);
            mapToView(faceRect, mappedFaceRect, rot);
            float theta = mtFace.rollAngle;
            float rPercent;
            PointF[] pointFS = mtFace.facePoints;
            // Measures the distance between landmark points 89 and 72, so facePoints must hold at
            // least 90 entries.
            double d = distance(pointFS[89], pointFS[72]);
            // Scales by the cosine of the roll angle in degrees; at 60 degrees a distance of 0.2
            // becomes 0.1.
            if (theta != 0) {
                final double cos = Math.cos(Math.toRadians(theta));
                d *= cos;
            }
            // Divides by the landmark box height from computeFaceBounds, giving a unitless ratio;
            // a zero height yields infinity or NaN.
            rPercent = (float) (Math.abs(d) / faceBounds.height());
            // faceCount is the total number of detected faces in the result, not only the tracked
            // one.
            callback.onFaceInfo(mtFaceResult.faces.length, mappedFaceRect, rPercent, theta, rot);
        } else {
            callback.onFaceInfo(0, null, 0, 0, rot);
        }
        ANRTrace.a(3792);
    }

    @Override
    public void onTextureCallback(RenderDataResult dataResult) {
        ANRTrace.e(3798);
        // onFaceResult reads this value, so it reflects the last frame seen; with the 180 degree
        // turn, 270 becomes 90.
        displayRotation = dataResult.orientation;
        // 旋转180度
        if (HardwareEncodeSupport.shouldRotate(!dataResult.frameInfo.mirrored)) {
            displayRotation = (dataResult.orientation + 180) % 360;
        }
        ANRTrace.a(3798);
    }

    /** Keeps no node server (getNodesServer gives none), as a camera feature. */
    @Override
    public void setNodesServer(NodeServer nodesServer) {
        CameraFeature.super.setNodesServer(nodesServer);
    }
}
