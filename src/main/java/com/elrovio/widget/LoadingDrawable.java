/*
 * Draws an indeterminate spinner: one arc on a ring whose start and end trims grow and shrink
 * while the whole canvas turns. Drawing state lives in the nested Ring, which invalidates this
 * drawable through a callback whenever a property changes. draw rotates the canvas by the
 * drawable's rotation and has the ring paint its arc. The animation is started on the parent view,
 * which drives applyTransformation to update the ring's trims, color and rotation and the
 * drawable's rotation; the repeat listener saves ring state and advances colors. setColor and
 * setColorful rebuild the list of colors the ring cycles through.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

class LoadingDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Canvas degrees covered by one cycle of CYCLE_COUNT passes. Five passes of 216 degrees add up
     * to 1080, which is three full turns, so restarting the cycle at 0 lands on the same angle.
     */
    private static final float FULL_ROTATION = 1080.0f;

    /**
     * Maps to ProgressBar.Large style
     */
    static final int LARGE = 0;

    /**
     * Maps to ProgressBar default style
     */
    static final int SMALL = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LARGE, SMALL})
    public @interface ProgressSize {
    }

    // Maps to ProgressBar default style
    private static final int DEFAULT_SIZE = 40; // dp
    /**
     * These dp values are scaled by display density in setDimensions. At density 2 the radius
     * becomes 17.5 px and the stroke 3 px.
     */
    private static final float DEFAULT_CENTER_RADIUS = 8.75f; // dp
    private static final float DEFAULT_STROKE_WIDTH = 1.5f; // dp

    // Maps to ProgressBar.Large style
    private static final int LARGE_SIZE = 56; // dp
    private static final float LARGE_CENTER_RADIUS = 12.5f; // dp
    private static final float LARGE_STROKE_WIDTH = 3f; // dp

    // Default progress colors
    private static final int[] COLORS = new int[]{
            Color.BLACK
    };


    /**
     * 颜色开始过渡的动画进度阈值
     */
    private static final float COLOR_CHANGE_THRESHOLD = 0.75f;


    private static final float ANIMATION_MIDPOINT = 0.5f;

    /**
     * The value in the linear interpolator for the second half of the fast out slow
     * in animations
     */
    private static final float SECOND_HALF_THRESHOLD = 0.5f;

    /**
     * The duration of a single progress spin in milliseconds.
     * 进度旋转的持续时间
     */
    private static final int ANIMATION_DURATION = 1332;

    /**
     * The number of spins that make up one full rotation cycle.
     */
    private static final float CYCLE_COUNT = 5f;


    /**
     * isRunning scans this list. The constructor's call to setupAnimation adds its single entry.
     */
    private final ArrayList<Animation> animations = new ArrayList<>();

    /**
     * Forwards the ring's invalidate and schedule requests to this drawable, so a change to any
     * ring property redraws whatever hosts the drawable. The Drawable argument is ignored.
     */
    private final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable d) {
            ANRTrace.e(19557);
            invalidateSelf();
            ANRTrace.a(19557);
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            ANRTrace.e(19558);
            scheduleSelf(what, when);
            ANRTrace.a(19558);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            ANRTrace.e(19559);
            unscheduleSelf(what);
            ANRTrace.a(19559);
        }
    };
    private static final int DEFAULT_ARROW_WIDTH = 10;
    private static final int DEFAULT_ARROW_HEIGHT = 5;
    private static final int LARGE_ARROW_WIDTH = 12;
    private static final int LARGE_ARROW_HEIGHT = 6;
    private final Resources resources;

    /**
     * The animation that start runs on parentView. It is also stored in animations.
     */
    private Animation animation;
    /**
     * Canvas rotation in degrees, applied around the bounds' center in draw. applyTransformation
     * sets it, and stop sets it to 0.
     */
    private float rotation;
    /**
     * Intrinsic size in pixels, computed by setDimensions as dp times density.
     */
    private double width;
    private double height;
    private final Ring ring;

    /**
     * True while start is shrinking a leftover arc in a half-length pass. The first repeat clears
     * it and switches back to the full duration.
     */
    boolean restarting;

    // 已完成的旋转次数，取值 0 到 CYCLE_COUNT - 1
    float rotationCount;

    /**
     * 单次动画中弧线扫过的最大比例
     */
    private static final float MAX_SWEEP = 0.8f;

    /**
     * parentView must be non-null before start or stop is called, because both use it directly.
     * setSize runs before setupAnimation, so size, stroke and radius are set before the first
     * frame.
     */
    LoadingDrawable(Context context, View view) {
        this.parentView = view;
        resources = context.getResources();
        ring = new Ring(callback);
        // The ring starts with the single default color. setColorSchemeColors, setColor or
        // setColorful replace it.
        ring.setColors(COLORS);
        // Other default selections
        setSize(SMALL);
        setupAnimation();
    }


    /**
     * Given a start and end color this linearly interpolates the value at the percentage given
     * by <code>fraction</code>
     * 给定的开始/结束颜色是线性的插值
     *
     * @param fraction The fraction to interpolate the value at
     * @param startValue The starting value
     * @param endValue The ending value
     * @return The interpolated value
     */
    private int interpolateColor(float fraction, int startValue, int endValue) {
        ANRTrace.e(31574);
        // Each channel is shifted and then masked with 0xff. For a color whose alpha is above 127,
        // this stops the sign bit from spreading into the alpha value.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel moves by the truncated fraction of its difference. From black to white at
        // fraction 0.5, red becomes 0 + (int) 127.5 = 127, and alpha stays 255.
        startA += (int) (fraction * (endA - startA));
        startR += (int) (fraction * (endR - startR));
        startG += (int) (fraction * (endG - startG));
        startB += (int) (fraction * (endB - startB));

        ANRTrace.a(31574);
        // For fractions from 0 to 1 every channel stays within 0..255, so the channels can be
        // recombined without masking.
        return (startA << 24) | (startR << 16) | (startG << 8) | startB;
    }


    @SuppressWarnings("unused")
    private float getRotation() {
        ANRTrace.e(31568);
        float f = rotation;
        ANRTrace.a(31568);
        return f;
    }

    /**
     * Sets the dimensions of the drawable.
     *
     * @param viewWidth width 宽
     * @param viewHeight height 高
     * @param centerRadius inner radius not width to best estimate outer radius
     * 中心半径
     * @param strokeWidth stroke width
     * @param arrowWidth arrows width
     * @param arrowHeight arrow height
     */
    private void setDimensions(double viewWidth, double viewHeight, double centerRadius,
                               double strokeWidth, float arrowWidth, float arrowHeight) {
        ANRTrace.e(31555);
        Ring ring = this.ring;
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        double density = metrics.density;

        // Sizes are given in dp and become pixels here. SMALL at density 2 gives an 80 x 80 px
        // intrinsic size.
        this.width = viewWidth * density;
        this.height = viewHeight * density;

        // The stroke width also goes to the ring's paint, and drawRing insets the arc by that
        // pixel value.
        ring.setStrokeWidth((float) strokeWidth * metrics.density);

        ring.setCenterRadius(centerRadius * density);

        // Returns to the first color, so a size change drops any color the animation had advanced
        // to.
        ring.setColorIndex(0);

        // With the SMALL values at density 2, the inner radius is 80 / 2 - 17.5 = 22.5 px.
        ring.updateInnerRadius((int) this.width, (int) this.height);
        ANRTrace.a(31555);

    }

    /**
     * Sets the overall size for the progress spinner. This updates the radius
     * and stroke width of the ring.
     *
     * @param size One of {@link #LARGE} or {@link #SMALL}
     */
    public void setSize(@ProgressSize int size) {
        ANRTrace.e(31556);
        // Any value other than LARGE, including values outside ProgressSize, gets the default
        // dimensions.
        if (size == LARGE) {
            setDimensions(LARGE_SIZE, LARGE_SIZE, LARGE_CENTER_RADIUS, LARGE_STROKE_WIDTH,
                    LARGE_ARROW_WIDTH, LARGE_ARROW_HEIGHT);
        } else {
            setDimensions(DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_CENTER_RADIUS, DEFAULT_STROKE_WIDTH,
                    DEFAULT_ARROW_WIDTH, DEFAULT_ARROW_HEIGHT);
        }
        ANRTrace.a(31556);
    }

    /**
     * Set the colors used in the progress animation.
     *
     * @param colors Colors to be used in the progress indicator
     */
    public void setColorSchemeColors(@Size(min = 1) @ColorInt int... colors) {
        ANRTrace.e(31560);
        // colors must hold at least one entry, because setColorIndex reads colors[0] immediately.
        // The ring stores this array itself, so later writes to it change the ring's colors.
        ring.setColors(colors);
        ring.setColorIndex(0);
        ANRTrace.a(31560);
    }


    /**
     * Set the background color for the progress spinner.
     *
     * @param color color of the background
     */
    public void setBackgroundColor(@ColorInt int color) {
        ANRTrace.e(31559);
        ring.setBackgroundColor(color);
        ANRTrace.a(31559);
    }

    /**
     * @param rotation rotation of the ring in progress
     */
    public void setRingRotation(float rotation) {
        ANRTrace.e(31558);
        // Ring rotation is a fraction of a turn, added to both trims in drawRing. setRotation is
        // different: it turns the whole canvas in degrees.
        ring.setRotation(rotation);
        ANRTrace.a(31558);
    }

    /**
     * @return the alpha which will be applied to the ring
     */
    @Override
    public int getAlpha() {
        ANRTrace.e(31565);
        int alpha = ring.getAlpha();
        ANRTrace.a(31565);
        return alpha;
    }


    @Override
    public int getIntrinsicHeight() {
        ANRTrace.e(31561);
        // Truncates the density-scaled size. For example, 56 dp at density 2.625 gives 147 px.
        int i = (int) height;
        ANRTrace.a(31561);
        return i;
    }

    @Override
    public int getIntrinsicWidth() {
        ANRTrace.e(31562);
        int i = (int) width;
        ANRTrace.a(31562);
        return i;
    }

    @Override
    public void draw(Canvas c) {
        ANRTrace.e(31563);
        final Rect bounds = getBounds();
        // save and restoreToCount keep this rotation from affecting later drawing on the same
        // canvas.
        final int saveCount = c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.drawRing(c, bounds);
        c.restoreToCount(saveCount);
        ANRTrace.a(31563);
    }

    @Override
    public void setAlpha(int alpha) {
        ANRTrace.e(31564);
        ring.setAlpha(alpha);
        ANRTrace.a(31564);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ANRTrace.e(31566);
        ring.setColorFilter(colorFilter);
        ANRTrace.a(31566);
    }

    @Override
    public int getOpacity() {
        ANRTrace.e(31569);
        ANRTrace.a(31569);
        // A constant value: the drawable paints one arc and leaves the rest of its bounds
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    void setRotation(float rotation) {
        ANRTrace.e(31567);
        this.rotation = rotation;
        // This invalidation makes the host redraw on each animation frame with the new angle.
        invalidateSelf();
        ANRTrace.a(31567);
    }



    @Override
    public boolean isRunning() {
        ANRTrace.e(31570);
        // Returns true if any listed animation has started and not yet ended. With INFINITE
        // repeats, the animation does not end by running out its duration.
        final ArrayList<Animation> animations = this.animations;
        final int N = animations.size();
        for (int i = 0; i < N; i++) {
            final Animation animator = animations.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                ANRTrace.a(31570);
                return true;
            }
        }
        ANRTrace.a(31570);
        return false;
    }

    /**
     * Update the ring color if this is within the last 25% of the animation.
     * The new ring color will be a translation from the starting ring color to
     * the next color.
     */
    void updateArcColor(float interpolatedTime, Ring ring) {
        ANRTrace.e(31575);
        // Colors blend only in the last quarter of a pass. At t = 0.875 the fraction is (0.875 -
        // 0.75) / 0.25 = 0.5, halfway from the current to the next color. With a single color both
        // ends are the same, so nothing visibly changes. The blend ends on the next color, which
        // onAnimationRepeat then sets outright.
        if (interpolatedTime > COLOR_CHANGE_THRESHOLD) {
            ring.setColor(interpolateColor((interpolatedTime - COLOR_CHANGE_THRESHOLD) / (1f - COLOR_CHANGE_THRESHOLD),
                    ring.getCurrentColor(), ring.getNextColor()));
        }
        ANRTrace.a(31575);
    }

    /**
     * Update the ring start/end trim and rotation while the animation is restarting,
     * moving the ring towards the next whole rotation.
     *
     * @param interpolatedTime The value of the elapsed portion of transformation
     * @param ring             The ring currently being animated
     */
    void updateRingAnimation(float interpolatedTime, Ring ring) {
        // Runs on every frame of the half-length restart pass that start begins.
        ANRTrace.e(31576);
        updateArcColor(interpolatedTime, ring);
        // Moves the stored ring rotation up to the next whole number. For stored rotation 0.3,
        // floor(0.3 / 0.8) + 1 = 1, so rotation grows linearly from 0.3 to 1 over the pass; for
        // 0.9 the target is 2.
        float targetCircumference = (float) (Math.floor(ring.getStoredRotation() / MAX_SWEEP) + 1.0f);
        final float startTrimWithOffset = ring.getStoredEndTrim() - getRotationOffset(ring);

        // The start trim slides linearly toward the stored end trim minus a small offset while the
        // end trim is held. This shrinks the leftover arc almost to nothing before the normal
        // cycle begins.
        float newStartTrim = ring.getStoredStartTrim() + (startTrimWithOffset - ring.getStoredStartTrim()) * interpolatedTime;
        ring.setStartTrim(newStartTrim);
        ring.setEndTrim(ring.getStoredEndTrim());

        ring.setRotation(ring.getStoredRotation() + (targetCircumference - ring.getStoredRotation()) * interpolatedTime);
        ANRTrace.a(31576);
    }


    /**
     * @param ring The ring from which to get the rotation offset
     * @return Rotation offset of the ring, converted with Math.toRadians
     */
    float getRotationOffset(Ring ring) {
        ANRTrace.e(31573);
        // Divides the stroke width by the circumference, then applies toRadians. With a 3 px
        // stroke and a 17.5 px radius, 3 / 109.96 ≈ 0.0273, and multiplying by π / 180 gives about
        // 0.00048.
        float temp = (float) Math.toRadians(ring.getStrokeWidth()
                / (ring.getCenterRadius() * (2 * Math.PI)));
        ANRTrace.a(31573);
        return temp;
    }

    /**
     * Set the starting and ending trim for the ring being drawn. The ring will be
     * drawn from trimStart to trimEnd, where 0.0 is the start of the spline
     * and 1.0 is the end of the spline.
     *
     * @param start Starting trim 0.0f to 1.0f where the ring will start being drawn
     * @param end   Ending trim 0.0f to 1.0f where the ring will stop being drawn
     */
    public void setStartAndEndTrim(float start, float end) {
        ANRTrace.e(31557);
        ring.setStartTrim(start);
        ring.setEndTrim(end);
        ANRTrace.a(31557);
    }

    /**
     * The view that the animation is started on and cleared from. Its getAnimation decides whether
     * start does anything.
     */
    private View parentView;

    private void setupAnimation() {
        ANRTrace.e(31577);
        final Ring ring = this.ring;
        // The parent view calls this on each frame with the linear time of the current pass, from
        // 0 to 1.
        final Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                ANRTrace.e(38251);

                if (LoadingDrawable.this.restarting) {
                    updateRingAnimation(interpolatedTime, ring);
                } else {
                    // These values come from the state saved at start or at the last repeat. Each
                    // pass animates from a fixed base, so changes do not compound from frame to
                    // frame.
                    final float rotationOffset = getRotationOffset(ring);
                    final float endTrim = ring.getStoredEndTrim();
                    final float startTrim = ring.getStoredStartTrim();
                    final float rotation = ring.getStoredRotation();

                    updateArcColor(interpolatedTime, ring);


                    // In the first half, the start trim advances by up to MAX_SWEEP minus the
                    // offset, eased by FAST_OUT_SLOW_IN. At t = 0.25 the scaled time is 0.5.
                    if (interpolatedTime <= SECOND_HALF_THRESHOLD) {
                        // 前半段移动起点
                        float scaledTime = interpolatedTime / (SECOND_HALF_THRESHOLD);
                        final float startTrimWithOffset = startTrim + (MAX_SWEEP - rotationOffset) * FAST_OUT_SLOW_IN_INTERPOLATOR
                                .getInterpolation(scaledTime);
                        ring.setStartTrim(startTrimWithOffset);
                    }

                    // In the second half, the end trim advances by the same amount. By the end of
                    // a pass, both trims have moved by MAX_SWEEP minus the offset from their
                    // stored values.
                    if (interpolatedTime > SECOND_HALF_THRESHOLD) {
                        // 后半段移动终点
                        final float newEndTrim = endTrim + (MAX_SWEEP - rotationOffset) * FAST_OUT_SLOW_IN_INTERPOLATOR
                                .getInterpolation((interpolatedTime - 0.5f) / 0.5f);
                        ring.setEndTrim(newEndTrim);
                    }

                    // The ring turns a quarter turn per pass on top of its stored rotation.
                    // saveState carries that rotation into the next pass.
                    ring.setRotation(rotation + 0.25f * interpolatedTime);

                    // A rotationCount of 0..4 gives a base of 0, 216, 432, 648 or 864 degrees.
                    // Adding 216 * t makes each pass continue from the previous one. Since 864 +
                    // 216 = 1080, which equals 0 modulo 360, wrapping back to count 0 causes no
                    // jump.
                    final float groupRotation = (LoadingDrawable.this.rotationCount / CYCLE_COUNT) * FULL_ROTATION;

                    setRotation(groupRotation + (216f * interpolatedTime));
                }
                ANRTrace.a(38251);
            }
        };
        // The animation repeats forever, and each repeat calls onAnimationRepeat to roll the state
        // forward. The linear interpolator keeps interpolatedTime equal to the elapsed fraction;
        // easing is applied per trim instead.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(LINEAR_INTERPOLATOR);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                ANRTrace.e(9276);
                // A fresh run starts its group rotation at 0 degrees.
                rotationCount = 0;
                ANRTrace.a(9276);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // do nothing
                ANRTrace.e(9277);
                ANRTrace.a(9277);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ANRTrace.e(9278);
                // State is saved before the start trim is moved onto the end trim, so the next
                // pass animates from this pass's final values. The moved start trim is visible
                // only until the next frame overwrites it.
                ring.saveState();
                ring.advanceColor();
                ring.setStartTrim(ring.getEndTrim());
                if (restarting) {
                    restarting = false;
                    // Leaving the restart pass: the full 1332 ms duration applies from the next
                    // pass, and rotationCount is not advanced for this one.
                    animation.setDuration(ANIMATION_DURATION);
                    ring.setShowArrow(false);
                } else {
                    // Counts 0, 1, 2, 3, 4 and then back to 0, because the modulus is 5.
                    rotationCount = (rotationCount + 1) % (CYCLE_COUNT);
                }
                ANRTrace.a(9278);
            }
        });
        this.animation = animation;
        animations.add(animation);
        ANRTrace.a(31577);
    }

    @Override
    public void start() {
        ANRTrace.e(31571);
        // Does nothing while the parent has any animation set, including one this drawable
        // started, so repeated calls do not restart it.
        if (parentView.getAnimation() == null) {
            animation.reset();
            ring.saveState();
            // Unequal trims mean an arc is still visible from an earlier run. Instead of being cut
            // off, it is first shrunk in a restarting pass of 1332 / 2 = 666 ms.
            if (ring.getEndTrim() != ring.getStartTrim()) {
                restarting = true;
                animation.setDuration(ANIMATION_DURATION / 2);
                parentView.startAnimation(animation);
            } else {
                // Otherwise the ring is reset to zero trims, zero rotation and the first color
                // before a normal pass begins.
                ring.setColorIndex(0);
                ring.reset();
                animation.setDuration(ANIMATION_DURATION);
                parentView.startAnimation(animation);
            }
        }
        ANRTrace.a(31571);
    }

    @Override
    public void stop() {
        ANRTrace.e(31572);
        // Clears the view animation so start can run again. It then zeroes the canvas rotation and
        // the ring, so the next start takes the non-restarting branch.
        parentView.clearAnimation();
        setRotation(0);
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.reset();
        ANRTrace.a(31572);
    }


    /**
     * Instances of this class are used as a cache to store parameters that define
     * the various sizes and properties of the graphical elements of the spinner.
     */
    private static class Ring {
        /**
         * Reused by drawRing on every frame instead of being allocated each time.
         */
        private final RectF arcBounds = new RectF();
        private final Paint arcPaint;
        private final Paint fillPaint;
        private final Drawable.Callback callback;
        private float startTrim;
        private float endTrim;

        private float rotation;

        /**
         * Stroke width in pixels. From the constructor onward, setDimensions replaces this initial
         * value.
         */
        private float strokeWidth = 5.0f;
        private float innerRadius;
        private int[] colors;
        private int arrowSize;
        private double centerRadius;
        private int arrowHeight;
        private int backgroundColor;

        /**
         * Snapshot taken by saveState at start and on each repeat. The animation computes every
         * frame from these values, not from the live ones.
         */
        private float storedStartTrim;
        private float storedEndTrim;
        private float storedRotation;
        /**
         * Opacity from 0 to 255, applied on top of the color's own alpha in drawRing.
         */
        private int alpha = 255;


        private int color;
        private boolean showArrow;
        private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float arrowScale;
        private Path arrowPath;
        /**
         * Index into colors. setColorIndex also copies that entry into color.
         */
        private int colorIndex;

        private int nextColorIndex() {
            ANRTrace.e(11140);
            // Wraps to 0 after the last color, so with one color it is always 0.
            int ringColorIndex = (colorIndex + 1) % (colors.length);
            ANRTrace.a(11140);
            return ringColorIndex;
        }


        Ring(Drawable.Callback callback) {
            this.callback = callback;

            arcPaint = new Paint();
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);

            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
        }

        private void invalidateCallback() {
            ANRTrace.e(11165);
            callback.invalidateDrawable(null);
            ANRTrace.a(11165);
        }


        public int getCurrentColor() {
            ANRTrace.e(11151);

            int ringCurColor = colors[colorIndex];
            ANRTrace.a(11151);
            return ringCurColor;
        }
        public int getNextColor() {
            ANRTrace.e(11139);
            int ringNextColor = colors[nextColorIndex()];
            ANRTrace.a(11139);
            return ringNextColor;
        }

        public void advanceColor() {
            ANRTrace.e(11141);
            setColorIndex(nextColorIndex());
            ANRTrace.a(11141);
        }



        public float getStrokeWidth() {
            ANRTrace.e(11146);
            float f = strokeWidth;
            ANRTrace.a(11146);
            return f;
        }

        public float getStartTrim() {
            ANRTrace.e(11148);
            float f = startTrim;
            ANRTrace.a(11148);
            return f;
        }

        public float getEndTrim() {
            ANRTrace.e(11153);
            float f = endTrim;
            ANRTrace.a(11153);
            return f;
        }

        public void setStartTrim(float startTrim) {
            ANRTrace.e(11147);
            this.startTrim = startTrim;
            invalidateCallback();
            ANRTrace.a(11147);
        }

        public void setEndTrim(float endTrim) {
            ANRTrace.e(11152);
            this.endTrim = endTrim;
            invalidateCallback();
            ANRTrace.a(11152);
        }


        public float getRotation() {
            ANRTrace.e(11155);
            float f = rotation;
            ANRTrace.a(11155);
            return f;
        }

        public void setRotation(float rotation) {
            ANRTrace.e(11154);
            this.rotation = rotation;
            invalidateCallback();
            ANRTrace.a(11154);
        }

        public double getCenterRadius() {
            ANRTrace.e(11159);
            double d = centerRadius;
            ANRTrace.a(11159);
            return d;
        }

        public void setCenterRadius(double centerRadius) {
            ANRTrace.e(11158);
            this.centerRadius = centerRadius;
            ANRTrace.a(11158);
        }

        public void setStrokeWidth(float strokeWidth) {
            ANRTrace.e(11145);
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(strokeWidth);
            invalidateCallback();
            ANRTrace.a(11145);
        }

        public float getInnerRadius() {
            ANRTrace.e(11157);
            float f = innerRadius;
            ANRTrace.a(11157);
            return f;
        }

        public void updateInnerRadius(int w, int h) {
            ANRTrace.e(11156);
            float minSize = Math.min(w, h);
            double radius;
            // Falls back to half the stroke width, rounded up, when no center radius is set.
            if (centerRadius <= 0 || minSize < 0) {
                radius = Math.ceil(strokeWidth / 2.0f);
            } else {
                radius = minSize / 2.0f - centerRadius;
            }
            this.innerRadius = (float) radius;
            ANRTrace.a(11156);
        }

        public float getStoredRotation() {
            ANRTrace.e(11162);
            float f = storedRotation;
            ANRTrace.a(11162);
            return f;
        }

        public float getStoredStartTrim() {
            ANRTrace.e(11149);
            float f = storedStartTrim;
            ANRTrace.a(11149);
            return f;
        }

        public float getStoredEndTrim() {
            ANRTrace.e(11150);
            float f = storedEndTrim;
            ANRTrace.a(11150);
            return f;
        }

        public void saveState() {
            ANRTrace.e(11163);
            storedStartTrim = startTrim;
            storedEndTrim = endTrim;
            storedRotation = rotation;
            ANRTrace.a(11163);
        }
        /**
         * Zeroes both the stored and the live trims and rotation. Each live setter invalidates the
         * drawable.
         */
        public void reset() {
            ANRTrace.e(11164);
            storedStartTrim = 0.0f;
            storedEndTrim = 0.0f;
            storedRotation = 0.0f;
            setStartTrim(0.0f);
            setEndTrim(0.0f);
            setRotation(0.0f);
            ANRTrace.a(11164);
        }
        public void setAlpha(int alpha) {
            ANRTrace.e(11143);
            this.alpha = alpha;
            invalidateCallback();
            ANRTrace.a(11143);
        }

        public int getAlpha() {
            ANRTrace.e(11144);
            int i = alpha;
            ANRTrace.a(11144);
            return i;
        }
        public void setColorFilter(ColorFilter filter) {
            ANRTrace.e(11142);
            arcPaint.setColorFilter(filter);
            invalidateCallback();
            ANRTrace.a(11142);
        }


        /**
         * colors must be non-null and index must be within its bounds. setColors calls this with 0
         * right after storing the array.
         */
        public void setColorIndex(int index) {
            ANRTrace.e(11138);
            colorIndex = index;
            color = colors[colorIndex];
            ANRTrace.a(11138);
        }

        /**
         * Changes only the drawn color and leaves colorIndex as it is. updateArcColor uses this
         * for the blended colors.
         */
        public void setColor(int col) {
            ANRTrace.e(11137);
            color = col;
            ANRTrace.a(11137);
        }


        public void setColors(@NonNull int[] colors) {
            ANRTrace.e(11136);
            this.colors = colors;
            setColorIndex(0);
            ANRTrace.a(11136);
        }


        public void setBackgroundColor(int color) {
            ANRTrace.e(11134);
            backgroundColor = color;
            ANRTrace.a(11134);
        }

        public void setArrowScale(float scale) {
            ANRTrace.e(11161);
            // A redraw is requested only when the value actually changes; setShowArrow follows the
            // same rule.
            if (scale != arrowScale) {
                arrowScale = scale;
                invalidateCallback();
            }
            ANRTrace.a(11161);
        }

        public void setShowArrow(boolean show) {
            ANRTrace.e(11160);
            if (showArrow != show) {
                showArrow = show;
                invalidateCallback();
            }
            ANRTrace.a(11160);
        }

        public void drawRing(Canvas c, Rect bounds) {
            ANRTrace.e(11135);

            final RectF arcBounds = this.arcBounds;

            arcBounds.set(bounds);
            // Insetting by the full stroke width on each side keeps the stroke, which extends half
            // its width outward, inside the bounds.
            arcBounds.inset(arcPaint.getStrokeWidth(), arcPaint.getStrokeWidth());

            // Trims and rotation are fractions of a turn. For example, start 0.1, end 0.5 and
            // rotation 0.25 give a start angle of 126 degrees and a sweep of 144.
            final float startAngle = (startTrim + rotation) * 360;
            final float endAngle = (endTrim + rotation) * 360;

            final float sweepAngle = endAngle - startAngle;

            arcPaint.setColor(color);
            // setColor has just reset the paint's alpha to the color's own alpha. Scaling by the
            // ring alpha therefore does not compound across frames: an opaque color with alpha 128
            // draws at 128.
            arcPaint.setAlpha(arcPaint.getAlpha() * alpha / 255);

            c.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);

            ANRTrace.a(11135);
        }

    }

    /**
     * The seed color for applyColorScheme. It starts as the default black.
     */
    @ColorInt
    private int baseColor = COLORS[0];
    private boolean colorful;

    /** The ring's colour; a colourful ring moves on from it to other hues cycle by cycle. */
    public void setColor(@ColorInt int color) {
        baseColor = color;
        applyColorScheme();
    }

    /** Whether the ring changes colour each cycle (four hues a quarter turn apart) or keeps one. */
    public void setColorful(boolean colorful) {
        this.colorful = colorful;
        applyColorScheme();
    }

    private void applyColorScheme() {
        // In single-color mode, the list holds only baseColor, so the end-of-pass blend does not
        // change the color.
        if (!colorful) {
            setColorSchemeColors(baseColor);
            return;
        }
        int[] colors = new int[4];
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        for (int i = 0; i < colors.length; i++) {
            // Hues step by 90 degrees and wrap at 360. A base hue of 200 gives 200, 290, 20 and
            // 110; saturation, value and alpha are kept.
            float[] shifted = {(hsv[0] + 90f * i) % 360f, hsv[1], hsv[2]};
            colors[i] = Color.HSVToColor(Color.alpha(baseColor), shifted);
        }
        // setColorSchemeColors also resets the index, so each pass sequence starts from the base
        // hue.
        setColorSchemeColors(colors);
    }
}
