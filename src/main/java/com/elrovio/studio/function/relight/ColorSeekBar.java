/*
 * A horizontal color slider drawn as a rounded gradient bar with a circular thumb, which reports
 * both a 0–100 progress value and the color under the thumb. onSizeChanged lays out the bar,
 * builds the gradient shader and renders the same gradient into a two-pixel-high bitmap.
 * applyProgress samples that bitmap to pick currentColor and notifies the listeners. Touch input,
 * direct calls and a lazily built 200 ms animator all end in applyProgress, which clamps the
 * value, updates the color, notifies and redraws. The colorTemp flag chooses between a three-stop
 * temperature gradient and an eight-stop hue gradient, and it is read only when the size changes.
 */
package com.elrovio.studio.function.relight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar.ProgressListener;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * 带渐变颜色的进度条
 */
public final class ColorSeekBar extends View {
    /**
     * Bar thickness in pixels (24dp). Half of it is the corner radius and the thumb radius, and it
     * also sets the end insets in limitLeft and limitRight, so the thumb's center stays that far
     * inside each end.
     */
    private static final float barHeight;
    /**
     * Outline thickness (1dp). onDraw insets the outline rectangle by half of this so the whole
     * stroke falls inside the background shape.
     */
    private static final float strokeWidth;
    public static final Companion Companion;

    static {
        ANRTrace.e(38394);
        Companion = new Companion();
        barHeight = ViewUtils.dpToPx(24);
        strokeWidth = ViewUtils.dpToPx(1);
        ANRTrace.a(38394);
    }

    /**
     * Static accessors for the two pixel sizes, computed once in the static block above.
     */
    public final static class Companion {
        public final float getBarHeight() {
            ANRTrace.e(6473);
            float barHeight = ColorSeekBar.barHeight;
            ANRTrace.a(6473);
            return barHeight;
        }

        public final float getStrokeWidth() {
            ANRTrace.e(6474);
            float strokeWidth = ColorSeekBar.strokeWidth;
            ANRTrace.a(6474);
            return strokeWidth;
        }

        private Companion() {
        }
    }

    /**
     * Receives the sampled color after every applyProgress call. isSquare is true only for changes
     * made by touch; programmatic and animated changes pass false.
     */
    public interface OnColorPickResultListener {
        void onColorPicked(int color, boolean isSquare);
    }

    /**
     * Lazy initializer for progressAnimator$delegate, so the animator and its listener are built
     * only on the first animated progress change.
     */
    private static final class ProgressAnimatorInitializer extends Lambda implements Function0 {
        final ColorSeekBar bar;

        ProgressAnimatorInitializer(ColorSeekBar bar) {
            super(0);
            this.bar = bar;
        }

        public final FloatAnimator createAnimator() {
            ANRTrace.e(38697);
            // Drives a raw 0→1 value over 200 ms with acceleration. progressValuer turns that
            // value into the progress range between the start value and forwardProgress.
            FloatAnimator animator = FloatAnimator.create(0.0F, 1.0F).setDuration(200L).setInterpolator(new AccelerateInterpolator()).setListener(
                    new FloatAnimator.AnimationListener() {
                        @Override
                        public void onAnimationEnd(@NonNull FloatAnimator animation) {
                            ANRTrace.e(12487);
                            // When the animation ends, listeners get a final onProgressChanging
                            // with the current values. This happens even if intProgress did not
                            // change on the last frame.
                            for (ProgressListener listener : bar.listeners) {
                                listener.onProgressChanging(bar.getIntProgress(), bar.getProgressX(), false);
                            }
                            ANRTrace.a(12487);
                        }

                        @Override
                        public void onAnimationStart(@NonNull FloatAnimator animation) {
                            ANRTrace.e(12485);
                            // The start value is captured when the animation begins rather than
                            // when it is requested. A restarted animation therefore continues from
                            // wherever the thumb currently is.
                            bar.getProgressValuer().setStartAndEnd(bar.getProgress(), bar.getForwardProgress());
                            ANRTrace.a(12485);
                        }

                        @Override
                        public void onAnimationRepeat(FloatAnimator animation) {
                            AnimatorCallbacks.onAnimationRepeat(this, animation);
                        }

                        @Override
                        public void onAnimationCancel(@NonNull FloatAnimator animation) {
                            ANRTrace.e(12486);
                            for (ProgressListener listener : bar.listeners) {
                                listener.onProgressChanging(bar.getIntProgress(), bar.getProgressX(), false);
                            }
                            ANRTrace.a(12486);
                        }

                        @Override
                        public void onAnimationUpdate(float value, float process) {
                            ANRTrace.e(12484);
                            // Each frame moves the thumb and calls applyProgress, so the color and
                            // listeners update along the way. The isSquare flag is false here,
                            // even though the animation was requested with isSquare true.
                            float progress = bar.getProgressValuer().getValue(value);
                            bar.setProgressX(bar.progressToX(progress));
                            bar.applyProgress(progress, false);
                            ANRTrace.a(12484);
                        }
                    }
            );
            ANRTrace.a(38697);
            return animator;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(38696);
            FloatAnimator animator = createAnimator();
            ANRTrace.a(38696);
            return animator;
        }
    }

    @Nullable
    private OnColorPickResultListener onColorPickResultListener;
    @Nullable
    private Bitmap colorBitmap;

    /**
     * Progress observers, in registration order. addSeekBarListener keeps out null and duplicate
     * entries.
     */
    private final ArrayList<ProgressListener> listeners;

    /**
     * Target value of an animated change. It is set by setProgressWithAnimation before the
     * animator starts and read in onAnimationStart.
     */
    private float forwardProgress;
    /**
     * Rounded progress last reported to listeners. applyProgress compares against it to send
     * onProgressChanging only when the integer value changes.
     */
    private int intProgress;
    private float progress;
    private float progressX;
    /**
     * Allowed thumb x range. It is recomputed on each size change as one pixel outside limitLeft
     * and width − limitRight. Before the first layout both ends are 0.
     */
    private float progressStartX;
    private float progressEndX;
    /**
     * Distance from the view's left edge to the x of minProgress: half the bar height plus the
     * left padding. Changing it does not update barWidth or the thumb range until the next size
     * change.
     */
    private float limitLeft;
    private float limitRight;
    /**
     * Pixel length that spans minProgress to maxProgress. It is 0 until onSizeChanged runs.
     */
    private float barWidth;
    /**
     * Color under the thumb as an ARGB int. It starts as −1, which is opaque white.
     */
    private int currentColor;
    /**
     * When true, the temperature stops are used; otherwise the hue stops are used. The choice is
     * applied only in onSizeChanged.
     */
    private boolean colorTemp = true;
    private int viewWidth;
    private int viewHeight;
    private final int maxProgress;
    private int minProgress;

    @NonNull
    private final RectF backgroundRectF;
    @NonNull
    private final Lazy backgroundPaint;
    @NonNull
    private final Lazy strokePaint;
    @NonNull
    private final RectF strokeRectF;
    @NonNull
    private final Lazy thumbPaint;
    @NonNull
    private final Lazy selectColorPaint;

    @NonNull
    private final FloatValuer progressValuer;
    @NonNull
    private final Lazy progressAnimator$delegate;

    /**
     * Eight hue stops, matched index by index with huePositions. LinearGradient requires both
     * arrays to have the same length.
     */
    @NonNull
    private final int[] hueColors = new int[]{0xFFFFFFFF, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    @NonNull
    private final float[] huePositions = new float[]{0f, 0.15f, 0.31f, 0.45f, 0.58f, 0.72f, 0.85f, 1f};

    /**
     * Three temperature stops, matched with tempPositions. Replacing either array takes effect
     * only at the next size change and must keep the lengths equal.
     */
    @NonNull
    private int[] tempColors = new int[]{0xFF80C8FF, 0xFFFFFFFF, 0xFFFFEA80};
    @NonNull
    private float[] tempPositions = new float[]{0f, 0.52f, 1f};

    @Nullable
    public final Bitmap getColorBitmap() {
        ANRTrace.e(38360);
        Bitmap bitmap = this.colorBitmap;
        ANRTrace.a(38360);
        return bitmap;
    }

    public final void setColorBitmap(@Nullable Bitmap colorBitmap) {
        ANRTrace.e(38361);
        this.colorBitmap = colorBitmap;
        ANRTrace.a(38361);
    }

    private final FloatAnimator getProgressAnimator() {
        ANRTrace.e(38387);
        FloatAnimator value = (FloatAnimator) this.progressAnimator$delegate.getValue();
        ANRTrace.a(38387);
        return value;
    }

    @NonNull
    public final FloatValuer getProgressValuer() {
        ANRTrace.e(38386);
        FloatValuer progressValuer = this.progressValuer;
        ANRTrace.a(38386);
        return progressValuer;
    }

    public final float getForwardProgress() {
        ANRTrace.e(38384);
        float forwardProgress = this.forwardProgress;
        ANRTrace.a(38384);
        return forwardProgress;
    }

    public final void setForwardProgress(float forwardProgress) {
        ANRTrace.e(38385);
        this.forwardProgress = forwardProgress;
        ANRTrace.a(38385);
    }

    public final int getIntProgress() {
        ANRTrace.e(38378);
        int intProgress = this.intProgress;
        ANRTrace.a(38378);
        return intProgress;
    }

    public final void setIntProgress(int intProgress) {
        ANRTrace.e(38379);
        this.intProgress = intProgress;
        ANRTrace.a(38379);
    }

    public final float getProgress() {
        ANRTrace.e(38380);
        float progress = this.progress;
        ANRTrace.a(38380);
        return progress;
    }

    /**
     * Stores the field only. The color, thumb position and listeners are not updated and nothing
     * is redrawn; use setProgress(int) for that.
     */
    public final void setProgress(float progress) {
        ANRTrace.e(38381);
        this.progress = progress;
        ANRTrace.a(38381);
    }

    public final float getProgressX() {
        ANRTrace.e(38362);
        float progressX = this.progressX;
        ANRTrace.a(38362);
        return progressX;
    }

    public final void setProgressX(float progressX) {
        ANRTrace.e(38363);
        this.progressX = progressX;
        ANRTrace.a(38363);
    }

    public final float getProgressStartX() {
        ANRTrace.e(38364);
        float progressStartX = this.progressStartX;
        ANRTrace.a(38364);
        return progressStartX;
    }

    public final void setProgressStartX(float progressStartX) {
        ANRTrace.e(38365);
        this.progressStartX = progressStartX;
        ANRTrace.a(38365);
    }

    public final float getProgressEndX() {
        ANRTrace.e(38366);
        float progressEndX = this.progressEndX;
        ANRTrace.a(38366);
        return progressEndX;
    }

    public final void setProgressEndX(float progressEndX) {
        ANRTrace.e(38367);
        this.progressEndX = progressEndX;
        ANRTrace.a(38367);
    }

    public final float getLimitLeft() {
        ANRTrace.e(38368);
        float limitLeft = this.limitLeft;
        ANRTrace.a(38368);
        return limitLeft;
    }

    public final void setLimitLeft(float limitLeft) {
        ANRTrace.e(38369);
        this.limitLeft = limitLeft;
        ANRTrace.a(38369);
    }

    public final float getLimitRight() {
        ANRTrace.e(38370);
        float limitRight = this.limitRight;
        ANRTrace.a(38370);
        return limitRight;
    }

    public final void setLimitRight(float limitRight) {
        ANRTrace.e(38371);
        this.limitRight = limitRight;
        ANRTrace.a(38371);
    }

    public final int getMaxProgress() {
        ANRTrace.e(38372);
        int maxProgress = this.maxProgress;
        ANRTrace.a(38372);
        return maxProgress;
    }

    @NonNull
    public final RectF getBackgroundRectF() {
        ANRTrace.e(38347);
        RectF rectF = this.backgroundRectF;
        ANRTrace.a(38347);
        return rectF;
    }

    @NonNull
    public final Paint getBackgroundPaint() {
        ANRTrace.e(38348);
        Paint value = (Paint) this.backgroundPaint.getValue();
        ANRTrace.a(38348);
        return value;
    }

    @NonNull
    public final Paint getStrokePaint() {
        ANRTrace.e(38349);
        Paint value = (Paint) this.strokePaint.getValue();
        ANRTrace.a(38349);
        return value;
    }

    @NonNull
    public final RectF getStrokeRectF() {
        ANRTrace.e(38350);
        RectF rectF = this.strokeRectF;
        ANRTrace.a(38350);
        return rectF;
    }

    @NonNull
    public final Paint getThumbPaint() {
        ANRTrace.e(38351);
        Paint value = (Paint) this.thumbPaint.getValue();
        ANRTrace.a(38351);
        return value;
    }

    @NonNull
    public final Paint getSelectColorPaint() {
        ANRTrace.e(38352);
        Paint value = (Paint) this.selectColorPaint.getValue();
        ANRTrace.a(38352);
        return value;
    }

    public final int getMWidth() {
        ANRTrace.e(38354);
        int i = this.viewWidth;
        ANRTrace.a(38354);
        return i;
    }

    public final void setMWidth(int width) {
        ANRTrace.e(38355);
        this.viewWidth = width;
        ANRTrace.a(38355);
    }

    public final int getMHeight() {
        ANRTrace.e(38356);
        int i = this.viewHeight;
        ANRTrace.a(38356);
        return i;
    }

    public final void setMHeight(int height) {
        ANRTrace.e(38357);
        this.viewHeight = height;
        ANRTrace.a(38357);
    }

    public final void setBarWidth(float barWidth) {
        // Overwritten by onSizeChanged on every real size change.
        ANRTrace.e(38375);
        this.barWidth = barWidth;
        ANRTrace.a(38375);
    }

    public final float getBarWidth() {
        ANRTrace.e(38374);
        float f = this.barWidth;
        ANRTrace.a(38374);
        return f;
    }

    // Samples the gradient strip at the current progress position.
    private final int getCurrentSelectColor() {
        ANRTrace.e(38359);
        Bitmap it = this.colorBitmap;
        if (it != null) {
            if (it.isRecycled()) {
                it = null;
            }
            if (it != null) {
                float f = this.progress;
                Bitmap bitmapNotNull = it;
                // Maps progress to a strip column, then clamps it to a valid pixel index. For
                // example, progress 50 with range 0–100 on a 400 px strip gives column 200.
                // Progress 100 gives 400, which is clamped to 399.
                int colorX = (int) ((f / (this.maxProgress - this.minProgress)) * bitmapNotNull.getWidth());
                if (colorX < 0) {
                    colorX = 0;
                } else if (colorX >= bitmapNotNull.getWidth()) {
                    colorX = bitmapNotNull.getWidth() - 1;
                }
                // The strip's gradient runs only horizontally, so both of its rows hold the same
                // colors.
                int colorY = 1;
                int pixel = bitmapNotNull.getPixel(colorX, colorY);
                ANRTrace.a(38359);
                return pixel;
            }
        }
        ANRTrace.a(38359);
        // Used when no strip exists yet or it has been recycled. −1 is opaque white as an ARGB
        // int.
        return -1;
    }

    public final void setCurrentColor(int currentColor) {
        ANRTrace.e(38377);
        this.currentColor = currentColor;
        ANRTrace.a(38377);
    }

    public final int getCurrentColor() {
        ANRTrace.e(38376);
        int i = this.currentColor;
        ANRTrace.a(38376);
        return i;
    }

    @NonNull
    public final int[] getHueColors() {
        ANRTrace.e(38339);
        int[] iArr = this.hueColors;
        ANRTrace.a(38339);
        return iArr;
    }

    @NonNull
    public final float[] getHuePositions() {
        ANRTrace.e(38340);
        float[] fArr = this.huePositions;
        ANRTrace.a(38340);
        return fArr;
    }

    @NonNull
    public final int[] getTempColors() {
        ANRTrace.e(38341);
        int[] iArr = this.tempColors;
        ANRTrace.a(38341);
        return iArr;
    }

    public final void setTempColors(@NonNull int[] iArr) {
        ANRTrace.e(38342);
        this.tempColors = iArr;
        ANRTrace.a(38342);
    }

    @NonNull
    public final float[] getTempPositions() {
        ANRTrace.e(38343);
        float[] fArr = this.tempPositions;
        ANRTrace.a(38343);
        return fArr;
    }

    public final void setTempPositions(@NonNull float[] fArr) {
        ANRTrace.e(38344);
        this.tempPositions = fArr;
        ANRTrace.a(38344);
    }

    public final boolean isColorTemp() {
        ANRTrace.e(38345);
        boolean z = this.colorTemp;
        ANRTrace.a(38345);
        return z;
    }

    public final void setColorTemp(boolean colorTemp) {
        ANRTrace.e(38346);
        this.colorTemp = colorTemp;
        ANRTrace.a(38346);
    }

    public final int getMinProgress() {
        ANRTrace.e(38373);
        int i = this.minProgress;
        ANRTrace.a(38373);
        return i;
    }

    @Nullable
    public final OnColorPickResultListener getOnColorPickResultListener() {
        ANRTrace.e(38391);
        OnColorPickResultListener onColorPickResultListener = this.onColorPickResultListener;
        ANRTrace.a(38391);
        return onColorPickResultListener;
    }

    public final void setOnColorPickResultListener(@Nullable OnColorPickResultListener onColorPickResultListener) {
        ANRTrace.e(38392);
        this.onColorPickResultListener = onColorPickResultListener;
        ANRTrace.a(38392);
    }

    public ColorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.backgroundRectF = new RectF();
        this.backgroundPaint = LazyKt.lazy(ColorSeekBarBackgroundPaintInitializer.INSTANCE);
        this.strokePaint = LazyKt.lazy(ColorSeekBarStrokePaintInitializer.INSTANCE);
        this.strokeRectF = new RectF();
        this.thumbPaint = LazyKt.lazy(ColorSeekBarThumbPaintInitializer.INSTANCE);
        this.selectColorPaint = LazyKt.lazy(ColorSeekBarSelectColorPaintInitializer.INSTANCE);
        // Half the bar height is kept clear at each end, so the thumb circle fits inside the bar
        // at both extremes.
        this.limitLeft = ((barHeight / 2.0f) + ((float) getPaddingLeft()));
        this.limitRight = barHeight / 2.0f + ((float) getPaddingRight());
        // The range is fixed at 0–100: minProgress defaults to 0, and neither bound has a setter.
        this.maxProgress = 100;
        this.currentColor = -1;
        this.listeners = new ArrayList<>();
        this.progressValuer = new FloatValuer();
        this.progressAnimator$delegate = LazyKt.lazy(new ProgressAnimatorInitializer(this));
    }

    public ColorSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * Ignores null and listeners that are already registered, so each listener is called at most
     * once per event.
     */
    public final void addSeekBarListener(@Nullable ProgressListener progressListener) {
        ANRTrace.e(38393);
        if (progressListener != null) {
            if (this.listeners.contains(progressListener)) {
                progressListener = null;
            }
            if (progressListener != null) {
                this.listeners.add(progressListener);
            }
        }
        ANRTrace.a(38393);
    }

    /**
     * With isSquare, the thumb animates toward the target through the animator. Otherwise it jumps
     * straight there, and the color and listener callbacks are reported with isSquare false.
     */
    public final void setProgressWithAnimation(int progress, boolean isSquare) {
        ANRTrace.e(38389);
        if (isSquare) {
            this.forwardProgress = (float) progress;
            // Cancel comes before start so that a running animation stops and onAnimationStart
            // captures the start from the current progress again.
            getProgressAnimator().cancel();
            getProgressAnimator().start();
        } else {
            float f = (float) progress;
            this.progressX = progressToX(f);
            applyProgress(f, false);
        }
        ANRTrace.a(38389);
    }

    /**
     * Jumps without animation. Unlike setProgress(float), it recomputes the position and color,
     * notifies listeners and redraws.
     */
    public final void setProgress(int progress) {
        ANRTrace.e(38388);
        setProgressWithAnimation(progress, false);
        ANRTrace.a(38388);
    }

    /**
     * Single funnel for every progress change. It clamps to [minProgress, maxProgress], samples
     * the color, notifies the color listener, notifies the progress listeners and invalidates.
     * Before layout, the color falls back to −1 because no strip exists yet.
     */
    private final void applyProgress(float progress, boolean isSquare) {
        ANRTrace.e(38383);
        float f;
        int i = this.minProgress;
        if (progress < ((float) i)) {
            progress = i;
        } else {
            int i2 = this.maxProgress;
            if (progress > ((float) i2)) {
                progress = i2;
            }
        }
        this.progress = progress;
        this.currentColor = getCurrentSelectColor();
        OnColorPickResultListener onColorPickResultListener = this.onColorPickResultListener;
        if (onColorPickResultListener != null) {
            onColorPickResultListener.onColorPicked(this.currentColor, isSquare);
        }
        // Nudges the value 0.1 away from zero before truncating, so values just below an integer
        // count as that integer. For example, 49.95 → 50.05 → 50, while 49.85 → 49.95 → 49.
        float f3 = this.progress;
        if (f3 < 0) {
            f = f3 - 0.1f;
        } else {
            f = f3 + 0.1f;
        }
        int progressInt = (int) f;
        if (this.intProgress != progressInt) {
            this.intProgress = progressInt;
            for (ProgressListener listener : this.listeners) {
                listener.onProgressChanging(this.intProgress, this.progressX, isSquare);
            }
        }
        // onProgressChanged fires on every call, even when the integer value is unchanged.
        for (ProgressListener listener2 : this.listeners) {
            listener2.onProgressChanged(this.intProgress, this.progressX, isSquare);
        }
        invalidate();
        ANRTrace.a(38383);
    }

    public final float progressToX(float progress) {
        ANRTrace.e(38382);
        // Linear map from progress to x, clamped to the thumb range. For example, with limits of
        // 36 px and barWidth 328 px, progress 50 gives 50 × 328 / 100 + 36 = 200. Before layout,
        // both clamp ends are 0, so the result is 0.
        float x = (((((progress - ((float) this.minProgress)) * this.barWidth) / ((float) (this.maxProgress - this.minProgress))) + this.limitLeft));
        if (x < this.progressStartX) {
            x = this.progressStartX;
        } else if (x > this.progressEndX) {
            x = this.progressEndX;
        }
        ANRTrace.a(38382);
        return x;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.e(38353);
        super.onDraw(canvas);
        // The background uses the gradient shader installed in onSizeChanged, with fully rounded
        // ends.
        canvas.drawRoundRect(this.backgroundRectF, barHeight / 2.0f, barHeight / 2.0f, getBackgroundPaint());
        this.strokeRectF.set(this.backgroundRectF);
        this.strokeRectF.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);
        canvas.drawRoundRect(this.strokeRectF, barHeight / 2.0f, barHeight / 2.0f, getStrokePaint());
        // Outer thumb circle, as tall as the bar, centered vertically in the view.
        canvas.drawCircle(this.progressX, ((float) this.viewHeight) / 2.0f, barHeight / 2.0f, getThumbPaint());
        getSelectColorPaint().setColor(this.currentColor);
        // Inner disc, 2dp smaller in radius, filled with the color currently under the thumb.
        canvas.drawCircle(this.progressX, ((float) this.viewHeight) / 2.0f, (barHeight / 2.0f) - ((float) ViewUtils.dpToPx(2)), getSelectColorPaint());
        ANRTrace.a(38353);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(38358);
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipping unchanged sizes avoids rebuilding shaders and the strip and sending listener
        // callbacks again.
        if (w == oldw && h == oldh) {
            ANRTrace.a(38358);
            return;
        }
        this.viewWidth = w;
        this.viewHeight = h;
        // The thumb range reaches one pixel past each progress end.
        this.progressStartX = this.limitLeft - ((float) 1);
        this.progressEndX = ((float) this.viewWidth) - this.limitRight + ((float) 1);
        this.barWidth = ((float) w) - this.limitLeft - this.limitRight;
        // The visible gradient spans the padded area. The colorTemp choice is fixed here until the
        // next size change.
        getBackgroundPaint().setShader(new LinearGradient(((float) getPaddingLeft()), 0.0f, ((float) this.viewWidth) - ((float) getPaddingRight()), 0.0f, this.colorTemp ? this.tempColors : this.hueColors, this.colorTemp ? this.tempPositions : this.huePositions, Shader.TileMode.CLAMP));
        // Bar rectangle: barHeight tall, centered vertically, inset by the horizontal padding.
        this.backgroundRectF.set(((float) getPaddingLeft()), (((float) this.viewHeight) / 2.0f) - (barHeight / 2.0f), ((float) this.viewWidth) - ((float) getPaddingRight()), (((float) this.viewHeight) / 2.0f) + (barHeight / 2.0f));
        // Re-applies the stored progress for the new width. This runs before the strip is rebuilt,
        // so the color sampled here comes from the previous strip, or is −1 on first layout.
        this.progressX = progressToX(this.progress);
        applyProgress(this.progress, false);
        // Gradient strip the selected color is read from
        this.colorBitmap = Bitmap.createBitmap(this.viewWidth, 2, Bitmap.Config.ARGB_8888);
        Bitmap it = this.colorBitmap;
        if (it != null) {
            // The strip gradient spans the full view width from 0, matching the column mapping in
            // getCurrentSelectColor.
            Canvas tempCanvas = new Canvas(it);
            Paint tempPaint = new Paint(1);
            tempPaint.setShader(new LinearGradient(0.0f, 0.0f, (float) this.viewWidth, 0.0f, this.colorTemp ? this.tempColors : this.hueColors, this.colorTemp ? this.tempPositions : this.huePositions, Shader.TileMode.CLAMP));
            tempCanvas.drawPaint(tempPaint);
        }
        // Re-samples after the new strip is drawn so that currentColor matches the current
        // gradient.
        this.currentColor = getCurrentSelectColor();
        ANRTrace.a(38358);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(38390);
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL in MotionEvent.
        int action = event.getAction();
        // The thumb follows the finger, clamped to the thumb range, before the progress is
        // computed from it.
        this.progressX = event.getX();
        float f = this.progressX;
        float f2 = this.progressStartX;
        if (f < f2) {
            this.progressX = f2;
        } else {
            float f3 = this.progressEndX;
            if (f > f3) {
                this.progressX = f3;
            }
        }
        // Inverse of progressToX. For example, x 200 with limitLeft 36 and barWidth 328 gives (200
        // − 36) × 100 / 328 = 50. The clamp allows about 0.3 beyond each end, and applyProgress
        // clamps that back into range.
        float value = (this.progressX - this.limitLeft) * ((float) (this.maxProgress - this.minProgress)) / this.barWidth + ((float) this.minProgress);
        int intValue = (int) value;
        // Vibrate when crossing the middle mark on the hue bar
        if (!this.colorTemp) {
            // intProgress still holds the previous value here, so each check catches a move across
            // 10 in one direction.
            if (intValue >= 10 && this.intProgress < 10) {
                VibratorUtil.vibrateLong();
            } else if (intValue <= 10 && this.intProgress > 10) {
                VibratorUtil.vibrateLong();
            }
        }
        // Runs for every action, so down listeners below already see the progress under the
        // finger.
        applyProgress(value, true);
        // On ACTION_DOWN, returning true keeps the gesture's later events coming here. The parent
        // is asked not to intercept them for the rest of the drag.
        if (action == 0) {
            for (ProgressListener listener : this.listeners) {
                listener.onTouchDown(this.intProgress, this.progressX);
            }
            ViewParent parent = this.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            ANRTrace.a(38390);
            return true;
        }
        // On release or cancel, listeners get a final onProgressChanging and onTouchRelease, and
        // the parent may intercept again.
        if (action == 1 || action == 3) {
            for (ProgressListener listener2 : this.listeners) {
                listener2.onProgressChanging(this.intProgress, this.progressX, true);
                listener2.onTouchRelease(this.intProgress, this.progressX, true);
            }
            ViewParent parent2 = this.getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Move events, and the end of up and cancel handling, fall through to View's default
        // handling for the return value.
        boolean z = super.onTouchEvent(event);
        ANRTrace.a(38390);
        return z;
    }
}
