/*
 * Keeps detected face regions aligned with an edited, displayed image, so that a touch can be
 * matched to a face part and a face can be framed for zoom. Each of the four data setters calls
 * isReadyToLayout, which runs updateLayout once face data, face list, view size and canvas size
 * are all present, then fires the ready callback. setEditTransform rebuilds imageMatrix and the
 * output size, then clears layoutReady so the layout runs again. Points travel from image through
 * imageMatrix, screenMatrix and faceMatrix in that order, and handleTouch undoes them in reverse.
 */
package com.elrovio.easyeditor;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.FaceRegions;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.core.types.FaceData;

import java.util.List;

public class FaceTransformer {
    /**
     * A face passes isFaceOutOfView only when strictly more than this many of its points map
     * inside the output bounds.
     */
    private static final int MIN_VISIBLE_POINTS = 90;

    private FaceData faceData;
    private List<FaceRegions> faceList;

    private boolean[] faceHidden;
    private OnFaceTouchListener touchListener;
    private Matrix faceMatrix = new Matrix();
    private Matrix screenMatrix = new Matrix();
    private Matrix imageMatrix;

    private int viewWidth;
    private int viewHeight;
    private RectF viewRect;

    private int canvasWidth;
    private int canvasHeight;

    /**
     * Size of the cropped and rotated image; it equals the canvas size until an edit transform is
     * applied.
     */
    private int outputWidth;
    private int outputHeight;

    /**
     * Makes updateLayout run once per readiness; setEditTransform resets it to force a new layout.
     */
    private boolean layoutReady;

    private Runnable readyCallback;
    private CropState editTransform;

    public FaceTransformer() {
        imageMatrix = new Matrix();
        imageMatrix.reset();
    }

    private boolean isReadyToLayout() {
        boolean result = faceData != null &&
                viewWidth != 0 && viewHeight != 0 &&
                canvasWidth != 0 && canvasHeight != 0 &&
                faceList != null;
        if (layoutReady == false && result) {
            layoutReady = true;
            updateLayout();
        }
        return result;
    }

    private void updateLayout() {

        screenMatrix = GeometryUtils.createFitMatrix(viewWidth, viewHeight, outputWidth, outputHeight);

        // Target box for framing a face, from 1/7 to 4/5 of the view width and 1/5 to 7/10 of its
        // height; for a 700x1000 view that gives left 100, right 560, top 200, bottom 700.
        viewRect = new RectF();
        viewRect.top = viewHeight / 5f;
        viewRect.bottom = viewHeight / 10f * 7f;
        viewRect.left = viewWidth / 7f;
        viewRect.right = viewWidth / 5f * 4f;

        // faceHidden is sized from faceData's face count, so the face list must not hold more
        // entries than that.
        for (int index = 0; index < getFaceList().size(); ++index) {
            FaceRegions face = getFaceList().get(index);
            faceHidden[index] = !isFaceOutOfView(face);
        }

        if (readyCallback != null) {
            readyCallback.run();
        }
    }

    /**
     * Returns true when no crop state is set or the crop is default and uncropped; otherwise it
     * returns true only when more than MIN_VISIBLE_POINTS points land inside the output rectangle
     * after imageMatrix.
     */
    private boolean isFaceOutOfView(FaceRegions face) {
        // With no crop state, or one that is default and not cropped, the face counts as in view
        // without checking its points.
        if (editTransform == null || (editTransform.isDefault() && !editTransform.isCropped())) return true;
        int count = 0;
        float[] point = new float[2];
        for (PointF vertex : face.getPoints()) {
            point[0] = vertex.x;
            point[1] = vertex.y;

            imageMatrix.mapPoints(point);

            if (point[0] >= 0 && point[0] <= outputWidth &&
                    point[1] >= 0 && point[1] <= outputHeight) {
                ++count;
            }
        }
        return count > MIN_VISIBLE_POINTS;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public Matrix getImageMatrix() {
        return imageMatrix;
    }

    public FaceData getFaceData() {
        return faceData;
    }

    public List<FaceRegions> getFaceList() {
        return faceList;
    }

    public Matrix getScreenMatrix() {
        return screenMatrix;
    }

    public Matrix getFaceMatrix() {
        return faceMatrix;
    }

    /**
     * Wraps the index modulo the face count and tries at most faceHidden.length candidates. When
     * none passes, it returns the last tried index plus one, unwrapped: with 3 faces and a start
     * of 0 it tries 0, 1 and 2, then returns 3.
     */
    public int getNextVisibleFace(int nextFaceIndex) {
        for (int skipped = 0; skipped < faceHidden.length; ++skipped) {
            nextFaceIndex = nextFaceIndex % faceData.getFaceCount();
            if (isFaceVisible(nextFaceIndex)) return nextFaceIndex;
            ++nextFaceIndex;
        }
        return nextFaceIndex;
    }

    /**
     * Counts the false entries of faceHidden, and 0 before face data is set.
     */
    public int countVisibleFaces() {
        if (faceHidden == null) return 0;
        int result = 0;
        for (boolean hidden : faceHidden) {
            if (!hidden) ++result;
        }
        return result;
    }

    public boolean isFaceVisible(int index) {
        return faceHidden != null && !faceHidden[index];
    }

    /**
     * Maps in place from image coordinates to view coordinates; if any step were reordered, crop,
     * fit and gesture would compose wrongly.
     */
    public void mapPointsToView(float[] points) {
        if (screenMatrix == null || faceMatrix == null) return;
        imageMatrix.mapPoints(points);
        screenMatrix.mapPoints(points);
        faceMatrix.mapPoints(points);
    }

    /**
     * transform[0] is a uniform scale about the view centre, and transform[12] and [13] are
     * offsets where 1 means half the view size, with y negated; for a view width of 1000,
     * transform[12] = 0.5 shifts 250 px right.
     */
    public void updateFaceMatrix(float[] transform) {
        faceMatrix.reset();

        //缩放
        faceMatrix.postScale(transform[0], transform[0], viewWidth / 2f, viewHeight / 2f);

        //平移
        faceMatrix.postTranslate(viewWidth * 0.5f * transform[12], viewHeight * -0.5f * transform[13]);
    }

    public boolean handleTouch(float[] point) {
        if (!isReadyToLayout()) return false;
        if (point == null) return false;
        if (faceData.getFaceCount() == 0) return false;

        float[] view = new float[2];
        view[0] = point[0];
        view[1] = point[1];

        // faceMatrix is inverted first and screenMatrix second, the reverse of mapPointsToView.
        Matrix invert = new Matrix();
        faceMatrix.invert(invert);
        invert.mapPoints(view);

        screenMatrix.invert(invert);
        invert.mapPoints(view);

        // Checked in output space, before imageMatrix is undone, so touches on the area around the
        // cropped image are rejected.
        if (view[0] < 0 || view[0] > outputWidth ||
                view[1] < 0 || view[1] > outputHeight) {
            return false;
        }

        imageMatrix.invert(invert);
        invert.mapPoints(view);

        PointF vertex = new PointF(view[0], view[1]);
        // The first visible face whose hitTest returns a region other than -1 wins, and the
        // listener gets image coordinates plus the raw touch.
        for (int index = 0; index < faceList.size(); ++index) {
            if (!isFaceVisible(index)) continue;
            int faceRegion = faceList.get(index).hitTest(vertex);
            if (faceRegion == -1) continue;
            // region 4 is reported as region 6 on male faces
            if (faceRegion == 4 && FaceData.MTGender.MALE == faceData.getGender(index)) {
                faceRegion = 6;
            }
            // Logs the face part named by EditStatistics for the final region, after the gender
            // remap.
            AnalyticsAgent2.logSingleParamEvent("easyeditor_face_clk", "\u8138\u90e8\u4f4d\u7f6e", EditStatistics.getFacePartName(faceRegion));
            if (touchListener != null) touchListener.onFaceTouched(index, faceRegion, view, point);
            return true;
        }
        // A miss still notifies the listener, with index 0 and region -1.
        if (touchListener != null) touchListener.onFaceTouched(0, -1, view, point);
        return false;
    }

    /**
     * Maps the face bounds to screen space without faceMatrix and returns a matrix fitting them
     * into viewRect; it returns null when the layout is not ready or the index is out of range.
     */
    public Matrix computeFaceMatrix(int face) {
        if (!isReadyToLayout()) return null;
        if (faceList.size() > face) {
            RectF bounds = new RectF(faceList.get(face).getBounds());

            imageMatrix.mapRect(bounds);
            screenMatrix.mapRect(bounds);

            float ratio = viewRect.width() / bounds.width();

            Matrix result = new Matrix();
            // If the face would be enlarged more than 8 times, the target width becomes 8 times
            // the bounds width, centred, which caps the zoom at 8: bounds 40 wide against a
            // viewRect 460 wide gives ratio 11.5 and a target 320 wide.
            if (ratio > 8.0f) {
                RectF scaled = new RectF(viewRect);
                scaled.left = (viewWidth - bounds.width() * 8.0f) / 2f;
                scaled.right = (viewWidth + bounds.width() * 8.0f) / 2f;
                result.setRectToRect(bounds, scaled, Matrix.ScaleToFit.CENTER);
            } else if (ratio < 1.0f) {
                RectF scaled = new RectF(viewRect);
                scaled.left = (viewWidth - bounds.width() - 1.0f) / 2f;
                scaled.right = (viewWidth + bounds.width() + 1.0f) / 2f;
                scaled.top = viewRect.centerY() - (bounds.height() + 1.0f) / 2f;
                scaled.bottom = viewRect.centerY() + (bounds.height() + 1.0f) / 2f;
                result.setRectToRect(bounds, scaled, Matrix.ScaleToFit.CENTER);
            } else {
                result.setRectToRect(bounds, viewRect, Matrix.ScaleToFit.CENTER);
            }
            return result;
        }
        return null;
    }

    public void setTouchListener(OnFaceTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
        // Replaces the flags with all false entries sized to the new face count.
        faceHidden = new boolean[faceData.getFaceCount()];
        isReadyToLayout();
    }

    public void setFaceList(List<FaceRegions> faceList) {
        this.faceList = faceList;
        isReadyToLayout();
    }

    public void setCanvasSize(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        // Resets the output size to the full canvas, dropping any size derived from an earlier
        // edit transform.
        outputWidth = canvasWidth;
        outputHeight = canvasHeight;
        isReadyToLayout();
    }

    public void setReadyCallback(Runnable readyCallback) {
        this.readyCallback = readyCallback;
    }

    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        isReadyToLayout();
    }

    public void setEditTransform(CropState editTransform) {
        this.editTransform = editTransform;

        // Needs the canvas size set first. The first rotation takes getScale() as its angle about
        // the canvas centre, then scales by aspect times ratio about that centre, then applies the
        // quarter turn about the origin.
        imageMatrix.reset();

        imageMatrix.postRotate(
                editTransform.getScale(),
                canvasWidth / 2f, canvasHeight / 2f);

        imageMatrix.postScale(
                editTransform.getAspect() * editTransform.getRatioX(),
                editTransform.getAspect() * editTransform.getRatioY(),
                canvasWidth / 2f, canvasHeight / 2f);

        imageMatrix.postRotate(editTransform.getRotation().asInt());

        int width = canvasWidth;
        int height = canvasHeight;

        // A quarter turn about the origin moves the image into negative coordinates; each
        // translation moves it back to start at 0, and 90 and 270 swap width and height.
        switch (editTransform.getRotation()) {
            case ROTATION_90:
                imageMatrix.postTranslate(canvasHeight, 0);
                width = canvasHeight;
                height = canvasWidth;
                break;
            case ROTATION_180:
                imageMatrix.postTranslate(canvasWidth, canvasHeight);
                break;
            case ROTATION_270:
                imageMatrix.postTranslate(0, canvasWidth);
                width = canvasHeight;
                height = canvasWidth;
                break;
        }

        RectF rotatedRect = editTransform.getRotatedRect();
        // rotatedRect holds fractions, so the crop's top-left becomes the origin. With a 1000x800
        // canvas at ROTATION_90 and left 0.1, width 0.5: width is 800, the shift is 80 and
        // outputWidth is 400.
        imageMatrix.postTranslate(-width * rotatedRect.left, -height * rotatedRect.top);
        layoutReady = false;

        outputWidth = (int) (width * rotatedRect.width());
        outputHeight = (int) (height * rotatedRect.height());

        isReadyToLayout();
    }

    /** The picture transform of the gesture controller changed: the face layout follows it. */
    public void setDisplayMatrix(float[] transform) {
        updateFaceMatrix(transform);
    }

    /**
     * The first array holds the touch after all three matrices are undone, and the second the
     * original touch; handleTouch ignores the returned value.
     */
    public interface OnFaceTouchListener {
        boolean onFaceTouched(int index, int faceRegion, float[] screenVertex, float[] viewVertex);
    }
}
