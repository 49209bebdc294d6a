/*
 * Keeps an android Matrix and a ZoomState in step for pan, zoom and rotate. Moves change both the
 * ZoomState translation and the matrix. Rotations and scales are post-applied to the matrix around
 * that translation, and ZoomState supplies the min and max scale. When clampOnScale is on, each
 * scale refreshes the ZoomState limit bounds from bounds, which must be a ScaledRect to take
 * effect. translateClamped then keeps moves inside the content and limit bounds. saveSnapshot and
 * restoreSnapshot capture and put back the matrix, bounds and translation. transferTo copies
 * state, multiplied by a ratio, into another transform, and scaleTo can animate toward a target
 * scale through a lazily built ScaleAnimator.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatrixTransform {
    private static final String TAG = MatrixTransform.class.getSimpleName();
    /**
     * The same ZoomState object provides the pivot, the scale limits and the clamping bounds for
     * every operation here.
     */
    public final ZoomState target;//  缩放和移动，用于控制范围
    /**
     * Stored by reference, so any holder of this Matrix sees every post-transform applied here.
     */
    public final Matrix matrix;//矩阵状态， 存放着各种变换；
    public final String name;//名称
    /**
     * Created on the first saveSnapshot and reused afterward. Its Matrix is overwritten in place
     * on later saves.
     */
    protected TransformSnapshot savedSnapshot = null;//变化的快照；
    /**
     * Only a ScaledRect lets updateContentRect derive limit bounds. transferTo passes a scaled
     * copy to the other transform.
     */
    protected FloatRect bounds = null; // 边界；
    protected ScaleAnimator zoomAnimator; //放大动画

    public MatrixTransform(@NonNull ZoomState target, @NonNull Matrix matrix) {
        // A null name is allowed by the other constructor; this one uses a fixed label.
        this(target, matrix, "Undefined");
    }

    public MatrixTransform(@NonNull ZoomState target, @NonNull Matrix matrix, @Nullable String name) {
        this.target = target;
        this.matrix = matrix;
        this.name = name;
    }

    public TransformSnapshot getSavedSnapshot() {
        return savedSnapshot;
    }

    /**
     * 获取边界
     */
    public FloatRect getBounds() {
        return bounds;
    }

    /**
     * 旋转
     */
    public final void rotate(float degrees) {
        matrix.postRotate(degrees, target.getTranslateX(), target.getTranslateY());
    }

    /**
     * Rotation and scaling pivot on the ZoomState translation, not on the matrix translation.
     */
    public final void scaleBy(float by) {
        // Example: by 2 with pivot (10, 10) doubles every distance from that point. clampOnScale
        // starts false, so bounds are not refreshed unless it is switched on.
        matrix.postScale(by, by, target.getTranslateX(), target.getTranslateY());
        if (ZoomState.isClampOnScale(target)) {
            refreshBounds();
        }
    }

    /**
     * The scale is clamped to [minScale, maxScale] but applied as a post-multiplied factor, so it
     * multiplies the current matrix scale rather than replacing it.
     */
    public final void setScale(float scale) {
        float max = target.getMaxScale();
        float min = target.getMinScale();
        // Example with the defaults 1/8 and 4: a request of 10 is clamped to 4, and the matrix
        // scale is then multiplied by 4.
        scale = Math.max(Math.min(max, scale), min);
        matrix.postScale(scale, scale, target.getTranslateX(), target.getTranslateY());
        if (ZoomState.isClampOnScale(target)) {
            refreshBounds();
        }
    }

    /**
     * The ZoomState translation and the matrix move together, with no clamping, so the rotate and
     * scale pivots follow the content.
     */
    public final void translateBy(float byHorizontal, float byVertical) {
        target.translateBy(byHorizontal, byVertical);
        matrix.postTranslate(byHorizontal, byVertical);
    }

    public final void translateClamped(float byHorizontal, float byVertical) {
        float[] clamped = new float[2];
        // The delta is clamped first to the content bounds and then to the limit bounds, so only
        // the part of the move that keeps the translation inside both reaches the matrix. The
        // ZoomState translation moves by the same clamped delta.
        target.mapTranslationToBoth(byHorizontal, byVertical, clamped);
        // Example: translation 0, content right edge 50, limit right edge 30, move 100 gives a
        // delta of 30, so both the ZoomState and the matrix move by 30.
        target.translateBy(clamped[0], clamped[1]);
        matrix.postTranslate(clamped[0], clamped[1]);
    }

    /**
     * 恢复快照记录
     */
    public void restoreSnapshot() {
        // The ZoomState snapshot covers only x and y, so the scale limits and the ZoomState scale
        // are left as they are. Without an earlier save the translation step does nothing.
        target.restoreSnapshot(); // 恢复位移状态
        if (savedSnapshot != null) {
            if (savedSnapshot.matrix != null) {
                // Matrix.set copies the values, so the snapshot matrix stays intact for repeated
                // restores.
                this.matrix.set(this.savedSnapshot.matrix);
            }
            if (savedSnapshot.bounds != null) {
                // A snapshot taken while bounds was null leaves the current bounds in place.
                this.bounds = this.savedSnapshot.bounds;
            }
        }
    }

    /**
     * 保存快照；
     */
    public void saveSnapshot() {
        target.saveSnapshot(); // 保存位移状态
        if (savedSnapshot == null) {
            savedSnapshot = new TransformSnapshot();
        }
        // Reusing the snapshot Matrix avoids a new allocation on each save. The first save copies
        // through new Matrix(this.matrix).
        if (savedSnapshot.matrix != null) {
            savedSnapshot.matrix.set(this.matrix);
        } else {
            savedSnapshot.matrix = new Matrix(this.matrix);
        }
        if (this.bounds != null) {
            // The FloatRect is shared, not copied. Its edges are final, so neither side can change
            // it. A null current bounds keeps any earlier saved bounds.
            savedSnapshot.bounds = this.bounds;
        }
    }

    /**
     * 转移缩放比例
     */
    public final void transferTo(MatrixTransform toState, float ratio) {
        if (toState == null) {
            return;
        }
        // Copies translation, scale, content bounds and limit bounds, each multiplied by ratio.
        // When bounds is null, toState keeps its own bounds.
        this.target.applyTo(toState.target, ratio);
        if (this.bounds != null) {
            // A ScaledRect stays a ScaledRect through scaled, so the target can still derive limit
            // bounds from it.
            toState.setBounds(this.bounds.scaled(ratio));
        }
    }

    /**
     * 设置缩放比例，可选带动画
     */
    @Nullable
    public final Animator scaleTo(float scale, boolean withAnimation, @Nullable View withView, @Nullable ValueAnimator.AnimatorUpdateListener listener) {
        // Read before branching. Only the non-animated path uses it.
        float curScale = MatrixUtils.getScale(this.matrix);
        if (withAnimation) { // 使用动画
            // The animator is created once, from the first non-null view, and reused afterward;
            // with no view and none cached, nothing happens and null is returned.
            if (this.zoomAnimator == null && withView != null) {
                this.zoomAnimator = new ScaleAnimator(this, withView);
            }
            if (this.zoomAnimator != null) {
                // The returned animator has already been started, so the caller can only listen to
                // or cancel it.
                Animator stateAnimator = this.zoomAnimator.setTargetScale(scale).createAnimator(listener);
                stateAnimator.start();
                return stateAnimator;
            }
            return null;
        } else {
            // Without animation the change is the ratio to the current matrix scale: current 2,
            // target 3 gives scaleBy(1.5). A current scale of 0 makes the ratio infinite.
            scaleBy(scale / curScale);
        }
        return null;
    }

    //设置范围
    public void setBounds(FloatRect bounds) {
        this.bounds = bounds;
    }

    // 在可调的范围内
    public boolean isInScaleRange(float ratio) {
        // Tests whether multiplying the current matrix scale by ratio stays within [minScale,
        // maxScale], ends included.
        float scaleTo = MatrixUtils.getScale(this.matrix) * ratio;
        // Example: current scale 2 and ratio 1.5 gives 3, which is within the defaults 1/8 and 4.
        // Ratio 3 gives 6, which is out of range.
        return scaleTo <= this.target.getMaxScale() && scaleTo >= this.target.getMinScale();
    }

    /**
     * 刷新边界
     */
    public void refreshBounds() {
        // Bounds are refreshed only while the matrix scale is above the minimum limit, so at or
        // below that limit the last limit bounds stay in force.
        if (MatrixUtils.getScale(this.matrix) > this.target.getMinScaleLimit()) {
            // The current matrix scale is passed in, so the rectangle's edges are stretched from
            // its stored scale to this one.
            updateContentRect(MatrixUtils.getScale(this.matrix));
        }
    }

    /**
     * 更新内容范围
     */
    public void updateContentRect(float scale) {
        // A plain FloatRect or a null bounds leaves the limit bounds unchanged.
        if (this.bounds != null && this.bounds instanceof ScaledRect) {
            ScaledRect rect = (ScaledRect) this.bounds;
            // The rectangle starts as the single point (left/2, top/2) and is grown outward by dH
            // and dV, so its width is 2*dH. With right 100, left 100, stored scale 1 and current
            // scale 2, dH is (200-100)/2 = 50.
            RectF contentRect = new RectF(rect.left / 2F, rect.top / 2F, rect.left / 2F, rect.top / 2F);
            float dH = (rect.right * scale - rect.left * rect.scale) / 2F;
            float dV = (rect.bottom * scale - rect.top * rect.scale) / 2F;
            // A negative inset grows the rectangle on every side; passing positive values would
            // shrink it.
            contentRect.inset(-dH, -dV);
            // In the example above, the rectangle runs from 0 to 100 horizontally. It replaces the
            // previous limit bounds, which the second stage of translateClamped then reads.
            this.target.setLimitBounds(contentRect);
        }
    }

    /**
     * 浮点矩形类
     */
    public static class FloatRect {
        /**
         * The edges are final, so a FloatRect never changes after it is made and can be shared
         * between snapshot and transform.
         */
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public FloatRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * targetScale is not stored here; only ScaledRect keeps it.
         */
        public FloatRect(float left, float top, float right, float bottom, float targetScale) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public FloatRect(@NonNull FloatRect r) {
            this(r.left, r.top, r.right, r.bottom);
        }

        //按比例缩放
        public FloatRect scaled(float scale) {
            // Scales about the origin: (10, 10, 20, 20) by 2 gives (20, 20, 40, 40), not a
            // rectangle around the same center.
            return new FloatRect(this.left * scale, this.top * scale, this.right * scale, this.bottom * scale);
        }
    }

    /**
     * 快照 snapshot  ---- 瞬间的照片
     * 保存值状态；
     */
    public static class TransformSnapshot {
        /**
         * Null until the first saveSnapshot, which either fills it or copies into it.
         */
        Matrix matrix;
        FloatRect bounds = null;
    }

    //  缩放与位移的状态；
    public static class ZoomState {
        public static final float DEFAULT_MAX = 4f;  //最大的缩放值
        public static final float DEFAULT_MIN = 1 / 8f;  //最小缩放值
        /**
         * The two absolute values match the ends of the FloatRange annotations on the scale
         * setters: 100 and 1/100.
         */
        public static final float ABSOLUTE_MAX = 100f;  //无限制最大缩放值
        public static final float ABSOLUTE_MIN = 1 / 100f; // 无限制最小缩放值

        /**
         * The four setters keep minScale at or below minScaleLimit, and maxScaleLimit at or below
         * maxScale.
         */
        private float maxScale = DEFAULT_MAX; // 最大缩放值
        private float minScale = DEFAULT_MIN; // 最小缩放
        private float maxScaleLimit = DEFAULT_MAX; // 最大缩放值
        private float minScaleLimit = DEFAULT_MIN;  //最小缩放限制
        private boolean canTranslate = true; // 可位移; true
        /**
         * Read through isClampOnScale by scaleBy and setScale to decide whether to refresh the
         * bounds after scaling.
         */
        private boolean clampOnScale = false; // 缩放后是否刷新边界；
        private boolean boundsEnabled = true; // bound 打开；
        private float translateX = 0f; // x轴的位移
        private float translateY = 0f; // y轴的位移
        /**
         * Kept apart from the matrix scale. setScale replaces it, and applyTo multiplies it by
         * ratio for the target.
         */
        private float scale = 1f; // 缩放比例
        /**
         * Float.MIN_VALUE is the smallest positive float, not the most negative, so the default
         * left and top edges sit at about zero.
         */
        private RectF contentBounds = new RectF(Float.MIN_VALUE, Float.MIN_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);// 初始化的内容边框
        /**
         * Replaced wholesale by updateContentRect and applyTo. It is the second clamp applied in
         * mapTranslationToBoth.
         */
        private RectF limitBounds = new RectF(Float.MIN_VALUE, Float.MIN_VALUE, Float.MAX_VALUE, Float.MAX_VALUE); //初始化边框限制
        private StateSnapshot snapshot;  //状态快照

        public boolean isBoundsEnabled() {
            return this.boundsEnabled;
        }

        public final ZoomState setCanTranslate(boolean canTranslate) {
            this.canTranslate = canTranslate;
            return this;
        }

        public final ZoomState setScale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * Static form of isClampOnScaleFlag, used from MatrixTransform. It returns the same value.
         */
        static boolean isClampOnScale(ZoomState state) {
            return state.clampOnScale;
        }

        public final boolean isClampOnScaleFlag() {
            return this.clampOnScale;
        }

        public final boolean isCanTranslate() {
            return this.canTranslate;
        }

        public final void clampToContentBounds(float x, float y, @NonNull float[] push) {
            // The max is taken last, so if left exceeds right the result is left. Example: x -5
            // with left 0 and right 50 gives 0.
            push[0] = Math.max(this.contentBounds.left, Math.min(this.contentBounds.right, x));
            push[1] = Math.max(this.contentBounds.top, Math.min(this.contentBounds.bottom, y));
        }

        public final void clampToLimitBounds(float x, float y, @NonNull float[] push) {
            push[0] = Math.max(this.limitBounds.left, Math.min(this.limitBounds.right, x));
            push[1] = Math.max(this.limitBounds.top, Math.min(this.limitBounds.bottom, y));
        }

        public final float getMaxScale() {
            return this.maxScale;
        }

        public final float getMinScale() {
            return this.minScale;
        }

        public final float getTranslateX() {
            return this.translateX;
        }

        public final float getTranslateY() {
            return this.translateY;
        }

        public float getMaxScaleLimit() {
            return this.maxScaleLimit;
        }

        public float getMinScaleLimit() {
            return this.minScaleLimit;
        }

        public final float getScale() {
            return this.scale;
        }

        public final ZoomState translateBy(float byHorizontal, float byVertical) {
            this.translateX += byHorizontal;
            this.translateY += byVertical;
            return this;
        }

        public void restoreSnapshot() {
            // Does nothing until saveSnapshot has run once.
            if (this.snapshot != null) {
                this.translateX = this.snapshot.x;
                this.translateY = this.snapshot.y;
            }
        }

        public void mapTranslationToContent(float byHorizontal, float byVertical, @NonNull float[] push) {
            float[] clamped = new float[2];
            // Example: translation 10, move 50, content right edge 40 gives a position of 40, and
            // push receives the delta 30.
            clampToContentBounds(this.translateX + byHorizontal, this.translateY + byVertical, clamped);
            push[0] = clamped[0] - this.translateX;
            push[1] = clamped[1] - this.translateY;
        }

        /**
         * Writes into push the delta that actually lands after clamping to the content bounds and
         * then the limit bounds, not the clamped position itself.
         */
        public void mapTranslationToBoth(float byHorizontal, float byVertical, @NonNull float[] push) {
            float[] clamped = new float[2];
            clampToContentBounds(this.translateX + byHorizontal, this.translateY + byVertical, clamped);
            float[] clampedFull = new float[2];
            clampToLimitBounds(clamped[0], clamped[1], clampedFull);
            push[0] = clampedFull[0] - this.translateX;
            push[1] = clampedFull[1] - this.translateY;
        }

        public void mapTranslationToLimit(float byHorizontal, float byVertical, @NonNull float[] push) {
            float[] clamped = new float[2];
            // Same delta rule as mapTranslationToContent, but clamped only against the limit
            // bounds.
            clampToLimitBounds(this.translateX + byHorizontal, this.translateY + byVertical, clamped);
            push[0] = clamped[0] - this.translateX;
            push[1] = clamped[1] - this.translateY;
        }

        public void saveSnapshot() {
            if (this.snapshot == null) {
                // Allocated once and overwritten on later saves, so only the latest translation is
                // kept.
                this.snapshot = new StateSnapshot();
            }
            this.snapshot.x = this.translateX;
            this.snapshot.y = this.translateY;
        }

        // 按比例应用到目标状态
        public final void applyTo(ZoomState to, float ratio) {
            if (to == null) {
                return;
            }
            to.setTranslate(this.translateX * ratio, this.translateY * ratio);
            // Example: scale 1.5 with ratio 2 gives 3 on the target.
            to.setScale(this.scale * ratio);
            RectF newContentBounds = new RectF();
            // Each edge keeps its distance from the translation, multiplied by ratio, measured
            // around the new translation. Translation 10, left edge 0 and ratio 2 give translation
            // 20 and left edge 0.
            newContentBounds.left = to.getTranslateX() - (this.translateX - this.contentBounds.left) * ratio;
            newContentBounds.top = to.getTranslateY() - (this.translateY - this.contentBounds.top) * ratio;
            newContentBounds.right = to.getTranslateX() + (this.contentBounds.right - this.translateX) * ratio;
            newContentBounds.bottom = to.getTranslateY() + (this.contentBounds.bottom - this.translateY) * ratio;
            to.setContentBounds(newContentBounds);
            RectF newLimitBounds = new RectF();
            newLimitBounds.left = to.getTranslateX() - (this.translateX - this.limitBounds.left) * ratio;
            newLimitBounds.top = to.getTranslateY() - (this.translateY - this.limitBounds.top) * ratio;
            newLimitBounds.right = to.getTranslateX() + (this.limitBounds.right - this.translateX) * ratio;
            // With the default Float.MAX_VALUE edges and a ratio above 1, the right and bottom
            // edges become positive infinity, which still clamps nothing.
            newLimitBounds.bottom = to.getTranslateY() + ratio * (this.limitBounds.bottom - this.translateY);
            to.setLimitBounds(newLimitBounds);
        }

        //设置最大缩放值
        public final ZoomState setMaxScale(@FloatRange(from = 1.0D, to = 100.0D) float maxScale) {
            // Lowering maxScale pulls maxScaleLimit down so the limit never exceeds the maximum.
            if (this.maxScaleLimit > maxScale) {
                // Example: limit 4 and setMaxScale(3) leave both the limit and the maximum at 3.
                this.maxScaleLimit = maxScale;
            }
            this.maxScale = maxScale;
            return this;
        }


        public final ZoomState setMinScale(@FloatRange(from = 0.009999999776482582D, to = 1.0D) float minScale) {
            // Raising minScale pushes minScaleLimit up with it.
            if (this.minScaleLimit < minScale) {
                // Example: limit 1/8 and setMinScale(0.5) lift both to 0.5.
                this.minScaleLimit = minScale;
            }
            this.minScale = minScale;
            return this;
        }

        // 设置位移
        public final ZoomState setTranslate(float translateX, float translateY) {
            this.translateX = translateX;
            this.translateY = translateY;
            return this;
        }

        public final void setContentBounds(RectF bounds) {
            this.contentBounds = bounds;
        }

        public final void setLimitBounds(RectF bounds) {
            this.limitBounds = bounds;
        }

        public final ZoomState setMaxScaleLimit(@FloatRange(from = 1.0D, to = 100.0D) float maxScaleLimit) {
            // Raising the limit above maxScale lifts maxScale to match it.
            if (maxScaleLimit > this.maxScale) {
                this. maxScale = maxScaleLimit;
            }
            this.maxScaleLimit = maxScaleLimit;
            return this;
        }

        public final ZoomState setMinScaleLimit(@FloatRange(from = 0.009999999776482582D, to = 100.0D) float minScaleLimit) {
            // A minimum limit above the maximum limit is ignored and nothing changes.
            if (minScaleLimit > this.maxScaleLimit) {
                return this;
            }
            // Lowering the limit below minScale pulls minScale down with it. Example: minScale 1/8
            // and setMinScaleLimit(0.05) leave both at 0.05.
            if (minScaleLimit < this.minScale) {
                this.minScale = minScaleLimit;
            }
            this.minScaleLimit = minScaleLimit;
            return this;
        }

        public final ZoomState setBoundsEnabled(boolean enabled) {
            boundsEnabled = enabled;
            return this;
        }

        public final ZoomState setClampOnScale(boolean enabled) {
            clampOnScale = enabled;
            return this;
        }

        private class StateSnapshot {
            /**
             * Only the translation is saved. Scale and bounds are outside ZoomState's snapshot.
             */
            float x = 0f;
            float y = 0f;

            private StateSnapshot() {
            }
        }
    }

    /**
     * 缩放的范围
     */
    public static class ScaledRect extends FloatRect {
        /**
         * The scale at which the edges were measured. updateContentRect compares it with the
         * current matrix scale.
         */
        public final float scale;

        public ScaledRect(float left, float top, float right, float bottom) {
            // Edges given without a scale are taken as measured at scale 1.
            this(left, top, right, bottom, 1f);
        }

        public ScaledRect(float left, float top, float right, float bottom, float targetScale) {
            super(left, top, right, bottom, targetScale);
            this.scale = targetScale;
        }

        @Override
        public FloatRect scaled(float scale) {
            // Overriding scaled keeps the runtime type ScaledRect, so transferTo and
            // updateContentRect still treat the result as a ScaledRect.
            return this.copyScaled(scale);
        }

        public ScaledRect copyScaled(float scale) {
            // The stored scale is carried over unchanged while the edges are multiplied.
            return new ScaledRect(this.left * scale, this.top * scale, this.right * scale, this.bottom * scale, this.scale);
        }
    }
}
