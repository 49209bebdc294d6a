/*
 * Builds an oval outline and a round label marker for one detected face from its landmark ratios,
 * then draws them and hit-tests touches against them. The constructor pushes four landmarks
 * outward and rotates by the face roll about their centre. It stores the oval rectangle and label
 * anchor in the unrotated frame, leaving the rotation to matrixBox. Each draw method concatenates
 * matrixBox onto the canvas, and each hit test maps the touch through its inverse, so all of them
 * work in that shared frame. The enabled flag gates label hits and can be exported and restored
 * through FaceLabelData, matched by oval centre.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.studio.MatrixBox;
import com.elrovio.util.ViewUtils;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class FaceOval {

    static {
        ANRTrace.begin(17227);
    }

    public static final Companion Companion = new Companion();

    /**
     * Pixel stroke widths for the outline and its shadow; drawOutline divides them by currentScale
     * before each draw, so a canvas zoomed by currentScale keeps this on-screen width, e.g. a 6 px
     * base at currentScale 2 is set to 3 px.
     */
    private static final float strokeWidth = DeviceUtils.dpToPx(2f);
    private static final float shadowStrokeWidth = DeviceUtils.dpToPx(3f);
    /**
     * Minimum distance in view pixels kept between the label anchor and the left, right and bottom
     * viewport edges; the top edge is not clamped.
     */
    private static final float labelPadding = ViewUtils.dpToPx(12);

    static {
        ANRTrace.end(17227);
    }

    /**
     * Oval bounds in the unrotated frame; each draw concatenates matrixBox onto the canvas to tilt
     * them by the roll.
     */
    private final RectF ovalRect;
    /**
     * Centre of the label marker, in the same unrotated frame as ovalRect; set once by the
     * constructor.
     */
    @NonNull
    private final PointF labelAnchor;
    /**
     * Gates containsLabelPoint and is exported through getFaceLabelData; true once construction
     * finishes.
     */
    private boolean enabled;

    private final Paint strokePaint;
    private final Paint shadowPaint;
    private boolean highlighted;

    /**
     * Label paints are created on first access through the private getters below, so an oval whose
     * label is never drawn never allocates them.
     */
    private final Lazy labelBackgroundPaintLazy = LazyKt.lazy(new Function0<Paint>() {
        @NonNull
        @Override
        public Paint invoke() {
            ANRTrace.begin(37762);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ViewUtils.getColor(ResCOLOR.color_80000000));
            ANRTrace.end(37762);
            return paint;
        }
    });
    private final Lazy labelCenterPaintLazy = LazyKt.lazy(new Function0<Paint>() {
        @NonNull
        @Override
        public Paint invoke() {
            ANRTrace.begin(5105);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ViewUtils.getColor(ResCOLOR.white));
            ANRTrace.end(5105);
            return paint;
        }
    });
    /**
     * Drawing a transparent source under SRC_IN gives the source scaled by the destination alpha,
     * i.e. transparent pixels, so drawOvalMask clears the oval area out of what is already on the
     * layer.
     */
    @NonNull
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setColor(Color.TRANSPARENT);
            setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
    };
    /**
     * Face extremes in landmark ratio space, not yet multiplied by wRatio or hRatio; the
     * constructor reads only x from left and right and only y from top and bottom.
     */
    @NonNull
    private final PointF leftPoint = new PointF();
    @NonNull
    private final PointF topPoint = new PointF();
    @NonNull
    private final PointF rightPoint = new PointF();
    @NonNull
    private final PointF bottomPoint = new PointF();
    /**
     * Roll used to build the matrix in the constructor; later changes through setRollAngle do not
     * touch matrixBox or ovalRect.
     */
    private float rollAngle;
    @NonNull
    private MatrixBox matrixBox = new MatrixBox();
    @NonNull
    private final Path ovalPath = new Path();
    @NonNull
    private final RectF viewPortRect;
    @NonNull
    private FloatValuer labelStyle = new FloatValuer(ViewUtils.dpToPxF(9.6f), ViewUtils.dpToPx(12));

    /**
     * The landmark array for index must hold at least 96 (x, y) pairs, since landmark 95 is read;
     * wRatio and hRatio scale ratio coordinates into view pixels.
     */
    public FaceOval(@NonNull FaceData faceData, int index, float wRatio, float hRatio, @NonNull RectF viewPortRectF) {
        Intrinsics.checkNotNullParameter(faceData, "faceData");
        Intrinsics.checkNotNullParameter(viewPortRectF, "viewPortRectF");
        this.viewPortRect = viewPortRectF;
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint = paint1;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.BLACK);
        // 255 * 0.2 truncates to 51, a faint black shadow under the outline stroke.
        paint2.setAlpha((int) (255 * 0.2f));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.shadowPaint = paint2;
        this.ovalRect = new RectF();
        this.labelAnchor = new PointF();
        float[] facePoint = faceData.getFaceLandmarkRatioFloatArray(index, 2);
        Intrinsics.checkNotNullExpressionValue(facePoint, "facePoint");

        // Each extreme is pushed outward from one landmark, away from a reference landmark: bottom
        // by 20%, left and right by 5% of the gap between landmarks 0 and 32, and top by the full
        // distance between 71 and 89, so the top point ends twice as far from 89 as landmark 71.
        this.extrapolatePoint(this.bottomPoint, facePoint, 16, 95, 0.2f);
        this.extrapolatePoint(this.leftPoint, facePoint, 0, 32, 0.05f);
        this.extrapolatePoint(this.rightPoint, facePoint, 32, 0, 0.05f);
        this.extrapolatePoint(this.topPoint, facePoint, 71, 89, 1f);
        this.rollAngle = faceData.getRollAngle(index);

        // The oval is laid out unrotated; the matrix carries the face roll.
        float centerX = (this.rightPoint.x + this.leftPoint.x) / 2;
        float centerY = (this.topPoint.y + this.bottomPoint.y) / 2;
        // The centre is the midpoint of left/right x and top/bottom y in ratio space, scaled to
        // pixels only as the pivot, so the rotation turns the oval about its own middle.
        this.matrixBox.reset();
        this.matrixBox.postRotate(this.rollAngle, centerX * wRatio, centerY * hRatio);
        float[] leftPoints = new float[2];
        leftPoints[0] = this.leftPoint.x * wRatio;
        leftPoints[1] = this.leftPoint.y * hRatio;
        // Mapping each scaled extreme through the inverse rotation puts it in the unrotated frame,
        // and only the coordinate bounding that side is kept, so a rolled face still gets an
        // axis-aligned rect that the matrix tilts back when drawn.
        this.matrixBox.calculateInvertMatrix().mapPoints(leftPoints);
        this.ovalRect.left = leftPoints[0];
        float[] rightPoints = new float[2];
        rightPoints[0] = this.rightPoint.x * wRatio;
        rightPoints[1] = this.rightPoint.y * hRatio;
        this.matrixBox.calculateInvertMatrix().mapPoints(rightPoints);
        this.ovalRect.right = rightPoints[0];
        float[] topPoints = new float[2];
        topPoints[0] = this.topPoint.x * wRatio;
        topPoints[1] = this.topPoint.y * hRatio;

        // Same inverse mapping for the top and bottom extremes, keeping only y.
        this.matrixBox.calculateInvertMatrix().mapPoints(topPoints);
        this.ovalRect.top = topPoints[1];
        float[] bottomPoints = new float[2];
        bottomPoints[0] = this.bottomPoint.x * wRatio;
        bottomPoints[1] = this.bottomPoint.y * hRatio;
        this.matrixBox.calculateInvertMatrix().mapPoints(bottomPoints);
        this.ovalRect.bottom = bottomPoints[1];
        // Android arcs start at 3 o'clock and sweep clockwise with y pointing down, so these two
        // 50-degree arcs trace the lower right and lower left of the oval, leaving the top half
        // undrawn and a gap from 50 to 130 degrees around the bottom centre where the label sits.
        this.ovalPath.addArc(this.ovalRect, 0f, 50f);
        this.ovalPath.addArc(this.ovalRect, 130f, 50f);

        // The label starts at the oval's bottom centre, mapped forward through the rotation into
        // view coordinates so it can be compared with the viewport size.
        float[] labelPoint = new float[2];
        labelPoint[0] = this.ovalRect.centerX();
        labelPoint[1] = this.ovalRect.bottom;
        this.matrixBox.getMatrix().mapPoints(labelPoint);

        // Keep the label inside the viewport.
        float labelPadding = FaceOval.labelPadding;
        // Clamps x into [labelPadding, width - labelPadding] and y to at most height -
        // labelPadding; with width 1080 and padding 36, an x of 1060 becomes 1044 while 500 is
        // kept.
        float ax;
        float ay;
        if (labelPoint[0] - labelPadding < 0) {
            ax = labelPadding;
        } else if (labelPoint[0] + labelPadding > viewPortRectF.width()) {
            ax = viewPortRectF.width() - labelPadding;
        } else {
            ax = labelPoint[0];
        }

        if (labelPoint[1] + labelPadding > viewPortRectF.height()) {
            ay = viewPortRectF.height() - labelPadding;
        } else {
            ay = labelPoint[1];
        }

        labelPoint[0] = ax;
        labelPoint[1] = ay;
        // The clamped point is mapped back through the inverse so labelAnchor shares the unrotated
        // frame of ovalRect, which drawLabel and containsLabelPoint rely on.
        this.matrixBox.calculateInvertMatrix().mapPoints(labelPoint);
        this.labelAnchor.set(labelPoint[0], labelPoint[1]);

        this.enabled = true;
    }

    // Moves the start landmark away from the end landmark by the given ratio of their distance.
    private final void extrapolatePoint(PointF point, float[] facePoints, int startIndex, int endIndex, float ratio) {
        ANRTrace.begin(17218);
        // With start (0.50, 0.80), end (0.50, 0.60) and ratio 0.2, the point becomes (0.50, 0.80 +
        // 0.20 * 0.2) = (0.50, 0.84); x and y for landmark n sit at indices 2n and 2n + 1.
        point.set(facePoints[startIndex * 2] + (facePoints[startIndex * 2] - facePoints[endIndex * 2]) * ratio, facePoints[startIndex * 2 + 1] + (facePoints[startIndex * 2 + 1] - facePoints[endIndex * 2 + 1]) * ratio);
        ANRTrace.end(17218);
    }

    private final Paint getLabelBackgroundPaint() {
        ANRTrace.begin(17212);
        Paint value = (Paint) this.labelBackgroundPaintLazy.getValue();
        ANRTrace.end(17212);
        return value;
    }

    private final Paint getLabelCenterPaint() {
        ANRTrace.begin(17213);
        Paint value = (Paint) this.labelCenterPaintLazy.getValue();
        ANRTrace.end(17213);
        return value;
    }

    public final boolean isHighlighted() {
        ANRTrace.begin(17209);
        boolean highlighted = this.highlighted;
        ANRTrace.end(17209);
        return highlighted;
    }

    public final void setRollAngle(float rollAngle) {
        ANRTrace.begin(17204);
        this.rollAngle = rollAngle;
        ANRTrace.end(17204);
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.begin(17223);
        this.enabled = enabled;
        ANRTrace.end(17223);
    }

    /**
     * Replaces the matrix used by every draw and hit-test method; ovalRect and labelAnchor are not
     * recomputed for it.
     */
    public final void setMatrixBox(@NonNull MatrixBox matrixBox) {
        ANRTrace.begin(17206);
        Intrinsics.checkNotNullParameter(matrixBox, "<set-?>");
        this.matrixBox = matrixBox;
        ANRTrace.end(17206);
    }

    public final void setLabelStyle(@NonNull FloatValuer floatValuer) {
        ANRTrace.begin(17215);
        Intrinsics.checkNotNullParameter(floatValuer, "<set-?>");
        this.labelStyle = floatValuer;
        ANRTrace.end(17215);
    }

    /**
     * setColor also resets alpha, so the non-highlighted branch sets alpha afterwards: 255 * 0.85
     * truncates to 216, while the highlighted colour stays fully opaque.
     */
    public final void setHighlighted(boolean highlighted) {
        ANRTrace.begin(17210);
        this.highlighted = highlighted;
        if (highlighted) {
            this.strokePaint.setColor(0xFFFB5986);
        } else {
            this.strokePaint.setColor(0xFFFFFFFF);
            this.strokePaint.setAlpha((int) (255 * 0.85f));
        }
        ANRTrace.end(17210);
    }

    /**
     * Restores enabled only when the saved centre equals this oval's centre exactly as floats, so
     * data taken from this oval, or from one with an identical rectangle, matches and any other is
     * ignored.
     */
    public final void applyLabelData(@NonNull FaceLabelData faceLabelData) {
        ANRTrace.begin(17225);
        Intrinsics.checkNotNullParameter(faceLabelData, "faceLabelData");

        if (this.ovalRect.centerX() == faceLabelData.getCenterPoint()[0] && this.ovalRect.centerY() == faceLabelData.getCenterPoint()[1]) {
            this.enabled = faceLabelData.isActive();
        }
        ANRTrace.end(17225);
    }

    /**
     * save and restore keep the concatenated rotation from leaking into later drawing on the same
     * canvas.
     */
    public final void drawOvalMask(@NonNull Canvas canvas) {
        ANRTrace.begin(17217);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        canvas.concat(this.matrixBox.getMatrix());
        canvas.drawOval(this.ovalRect, this.maskPaint);
        canvas.restore();
        ANRTrace.end(17217);
    }

    /**
     * Draws a dark disc whose radius comes from labelStyle at currentScale, then a white 5 dp dot
     * on top, both centred on labelAnchor in the rotated frame.
     */
    public final void drawLabel(@NonNull Canvas canvas, float scale, float currentScale) {
        ANRTrace.begin(17216);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        canvas.concat(this.matrixBox.getMatrix());
        canvas.drawCircle(this.labelAnchor.x, this.labelAnchor.y, this.labelStyle.getValue(currentScale), getLabelBackgroundPaint());
        canvas.drawCircle(this.labelAnchor.x, this.labelAnchor.y, ViewUtils.dpToPx(5), getLabelCenterPaint());
        canvas.restore();
        ANRTrace.end(17216);
    }

    /**
     * Stroke widths are divided by currentScale on each call, so it must be nonzero; the shadow is
     * drawn first and wider so it shows around the coloured stroke.
     */
    public final void drawOutline(@NonNull Canvas canvas, float currentScale) {
        ANRTrace.begin(17211);
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        canvas.save();
        canvas.concat(this.matrixBox.getMatrix());
        this.shadowPaint.setStrokeWidth(shadowStrokeWidth / currentScale);
        canvas.drawPath(this.ovalPath, this.shadowPaint);

        this.strokePaint.setStrokeWidth(strokeWidth / currentScale);
        canvas.drawPath(this.ovalPath, this.strokePaint);
        canvas.restore();
        ANRTrace.end(17211);
    }

    @NonNull
    public final FaceLabelData getFaceLabelData() {
        ANRTrace.begin(17224);
        FaceLabelData data = new FaceLabelData(new float[]{this.ovalRect.centerX(), this.ovalRect.centerY()}, this.enabled);
        ANRTrace.end(17224);
        return data;
    }

    public final float getRollAngle() {
        ANRTrace.begin(17203);
        float rollAngle = this.rollAngle;
        ANRTrace.end(17203);
        return rollAngle;
    }

    /**
     * The point, paint, path and rect getters return the live field, so changes made by the caller
     * alter this oval's state.
     */
    @NonNull
    public final PointF getBottomPoint() {
        ANRTrace.begin(17202);
        PointF bottomPoint = this.bottomPoint;
        ANRTrace.end(17202);
        return bottomPoint;
    }

    @NonNull
    public final Paint getMaskPaint() {
        ANRTrace.begin(17198);
        Paint maskPaint = this.maskPaint;
        ANRTrace.end(17198);
        return maskPaint;
    }

    /**
     * Builds a new array on each call, unlike the point getters.
     */
    @NonNull
    public final float[] getCenterPoint() {
        ANRTrace.begin(17221);
        float centerX = this.ovalRect.centerX();
        float centerY = this.ovalRect.centerY();
        ANRTrace.end(17221);
        return new float[]{centerX, centerY};
    }

    @NonNull
    public final PointF getLabelAnchor() {
        ANRTrace.begin(17208);
        PointF labelAnchor = this.labelAnchor;
        ANRTrace.end(17208);
        return labelAnchor;
    }

    @NonNull
    public final PointF getLeftPoint() {
        ANRTrace.begin(17199);
        PointF leftPoint = this.leftPoint;
        ANRTrace.end(17199);
        return leftPoint;
    }

    @NonNull
    public final MatrixBox getMatrixBox() {
        ANRTrace.begin(17205);
        MatrixBox matrixBox = this.matrixBox;
        ANRTrace.end(17205);
        return matrixBox;
    }

    @NonNull
    public final Path getOvalPath() {
        ANRTrace.begin(17207);
        Path ovalPath = this.ovalPath;
        ANRTrace.end(17207);
        return ovalPath;
    }

    @NonNull
    public final FloatValuer getLabelStyle() {
        ANRTrace.begin(17214);
        FloatValuer labelStyle = this.labelStyle;
        ANRTrace.end(17214);
        return labelStyle;
    }

    @NonNull
    public final PointF getRightPoint() {
        ANRTrace.begin(17201);
        PointF rightPoint = this.rightPoint;
        ANRTrace.end(17201);
        return rightPoint;
    }

    @NonNull
    public final PointF getTopPoint() {
        ANRTrace.begin(17200);
        PointF topPoint = this.topPoint;
        ANRTrace.end(17200);
        return topPoint;
    }

    @NonNull
    public final RectF getViewPortRect() {
        ANRTrace.begin(17226);
        RectF viewPortRect = this.viewPortRect;
        ANRTrace.end(17226);
        return viewPortRect;
    }

    public final boolean isEnabled() {
        ANRTrace.begin(17222);
        boolean enabled = this.enabled;
        ANRTrace.end(17222);
        return enabled;
    }

    /**
     * The hit area is a square 16 dp either side of labelAnchor, edges included, tested after
     * inverse-mapping the touch into the unrotated frame; disabled ovals never report a hit.
     * pointF needs at least two values and is cloned, so the caller's array is left unchanged.
     */
    public final boolean containsLabelPoint(@NonNull float[] pointF) {
        ANRTrace.begin(17220);
        Intrinsics.checkNotNullParameter(pointF, "pointF");
        if (this.enabled) {
            float[] mapped = (float[]) pointF.clone();
            this.matrixBox.calculateInvertMatrix().mapPoints(mapped);
            float left = this.labelAnchor.x - ViewUtils.dpToPx(16);
            float right = this.labelAnchor.x + ViewUtils.dpToPx(16);
            float x = mapped[0];
            boolean hit = false;
            boolean inX = x >= left && x <= right;
            float top = this.labelAnchor.y - ViewUtils.dpToPx(16);
            float bottom = this.labelAnchor.y + ViewUtils.dpToPx(16);
            float y = mapped[1];
            boolean inY = y >= top && y <= bottom;
            if (inX && inY) {
                hit = true;
            }
            // Each return path ends the trace begun at the top before returning.
            ANRTrace.end(17220);
            return hit;
        } else {
            ANRTrace.end(17220);
            return false;
        }
    }

    /**
     * Tests the axis-aligned ovalRect, so touches in its corners outside the ellipse still count,
     * and it ignores enabled; RectF.contains excludes the right and bottom edges and is false for
     * an empty rect.
     */
    public final boolean containsPoint(@NonNull float[] pointF) {
        ANRTrace.begin(17219);
        Intrinsics.checkNotNullParameter(pointF, "pointF");
        float[] mapped = (float[]) pointF.clone();
        this.matrixBox.calculateInvertMatrix().mapPoints(mapped);

        boolean contains = this.ovalRect.contains(mapped[0], mapped[1]);
        ANRTrace.end(17219);
        return contains;
    }

    /**
     * Exposes the static pixel sizes to other classes.
     */
    public static final class Companion {
        private Companion() {
        }

        public final float getLabelPadding() {
            ANRTrace.begin(17934);
            float padding = FaceOval.labelPadding;
            ANRTrace.end(17934);
            return padding;
        }

        public final float getStrokeWidth() {
            ANRTrace.begin(17932);
            float width = FaceOval.strokeWidth;
            ANRTrace.end(17932);
            return width;
        }

        public final float getShadowStrokeWidth() {
            ANRTrace.begin(17933);
            float width = FaceOval.shadowStrokeWidth;
            ANRTrace.end(17933);
            return width;
        }
    }

    /**
     * Pairs an oval centre with its enabled flag, so applyLabelData can put the flag back onto the
     * oval whose centre matches.
     */
    public static final class FaceLabelData {
        @NonNull
        private final float[] faceCenterPoint;
        private final boolean isEnable;

        public FaceLabelData(@NonNull float[] faceCenterPoint, boolean isEnable) {
            Intrinsics.checkNotNullParameter(faceCenterPoint, "faceCenterPoint");
            this.faceCenterPoint = faceCenterPoint;
            this.isEnable = isEnable;
        }

        @NonNull
        public final float[] getFaceCenterPoint() {
            ANRTrace.begin(15208);
            float[] points = this.faceCenterPoint;
            ANRTrace.end(15208);
            return points;
        }

        public final boolean isEnabled() {
            ANRTrace.begin(15209);
            boolean enable = this.isEnable;
            ANRTrace.end(15209);
            return enable;
        }

        /**
         * Builds a new instance purely from the arguments; nothing from this instance carries
         * over.
         */
        @NonNull
        public final FaceLabelData copy(@NonNull float[] faceCenterPoint, boolean isEnable) {
            ANRTrace.begin(15210);
            Intrinsics.checkNotNullParameter(faceCenterPoint, "faceCenterPoint");
            FaceLabelData data = new FaceLabelData(faceCenterPoint, isEnable);
            ANRTrace.end(15210);
            return data;
        }

        /**
         * Returns the same array as getFaceCenterPoint, not a copy; isActive likewise mirrors
         * isEnabled.
         */
        @NonNull
        public final float[] getCenterPoint() {
            ANRTrace.begin(15206);
            float[] points = this.faceCenterPoint;
            ANRTrace.end(15206);
            return points;
        }

        public final boolean isActive() {
            ANRTrace.begin(15207);
            boolean enable = this.isEnable;
            ANRTrace.end(15207);
            return enable;
        }

        /**
         * Hashes the array contents: 31 times Arrays.hashCode of the centre, plus 1 when enabled.
         */
        @Override
        public int hashCode() {
            ANRTrace.begin(15213);
            float[] points = this.faceCenterPoint;
            int hashCode = ((points != null ? Arrays.hashCode(points) : 0) * 31) + (this.isEnable ? 1 : 0);
            ANRTrace.end(15213);
            return hashCode;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            ANRTrace.begin(15214);
            if ((this != obj) && (!(obj instanceof FaceLabelData) || !Intrinsics.areEqual(this.faceCenterPoint, ((FaceLabelData) obj).faceCenterPoint) || this.isEnable != ((FaceLabelData) obj).isEnable)) {
                ANRTrace.end(15214);
                return false;
            }
            ANRTrace.end(15214);
            return true;
        }

        @Override
        @NonNull
        public String toString() {
            ANRTrace.begin(15212);
            String text = "FaceLabelData(faceCenterPoint=" + Arrays.toString(this.faceCenterPoint) + ", isEnable=" + this.isEnable + ")";
            ANRTrace.end(15212);
            return text;
        }
    }
}
