/*
 * Vertical exposure slider drawn as a thin line broken by a thumb icon, which fades in and out.
 * Touch positions and programmatic values both pass through updateThumbPosition. It clamps the
 * thumb inside the track, turns the position into a progress with the top as max, snaps near the
 * default, notifies the listener and rebuilds the three rectangles onDraw paints. alphaFraction,
 * driven by a show and a hide FloatAnimator sharing one FloatValuer, sets drawing opacity and
 * gates touches: the bar starts invisible and accepts touches only when fully shown.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class ExposureSeekBar extends View {
    /**
     * ARGB color ints: highlightColor is used for the line and thumb while progress equals
     * defaultProgress, normalColor otherwise.
     */
    private final int highlightColor = -1;
    private final int normalColor = -256;
    /**
     * Opacity from 0 to 1, set by the animators. At 0 nothing is drawn, and touches are handled
     * only at exactly 1.
     */
    private float alphaFraction;
    private RectF bottomRect;

    private float cornerRadius;
    private int defaultProgress;
    private FloatValuer tween;
    private Drawable thumbDrawable;
    private RectF thumbRect;
    private int thumbOffset;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private RectF topRect;
    private int progress;
    private int min;
    private int max;
    private FloatAnimator showAnimator;
    private FloatAnimator hideAnimator;
    @Nullable
    private OnProgressChangeListener onProgressChangeListener;
    private HashMap viewCache;

    public ExposureSeekBar(@NonNull Context context) {
        // Mask 6 sets both bits, so the attribute set becomes null and defStyleAttr 0. The
        // two-argument form passes 4 and keeps only the attribute set.
        this(context, null, 0, 6, null);
    }

    public ExposureSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ExposureSeekBar(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.thumbOffset = DeviceUtils.dpToPxInt(3.0f);
        this.cornerRadius = DeviceUtils.dpToPxInt(1.0f);
        this.progress = 50;
        this.max = 100;
        this.topRect = new RectF();
        this.bottomRect = new RectF();
        this.thumbRect = new RectF();
        this.defaultProgress = 50;
        this.thumbDrawable = ResourceUtil.getDrawable(ResDRAWABLE.selfie_icon_exposure_white);
        this.tween = new FloatValuer();
        // Both animators write alphaFraction through the shared tween. Each sets the tween's range
        // when it starts, beginning from whatever alphaFraction the other left behind.
        showAnimator = FloatAnimator.ofFloat(0f, 1f)
                .setListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationUpdate(float fraction, float value) {
                        ANRTrace.e(3816);
                        alphaFraction = tween.evaluate(fraction);
                        invalidate();
                        ANRTrace.a(3816);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        ANRTrace.e(3815);
                        ANRTrace.a(3815);
                    }

                    @Override
                    public void onAnimationCancel(@Nullable FloatAnimator animator) {
                        ANRTrace.e(3814);
                        ANRTrace.a(3814);
                    }

                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {
                        ANRTrace.e(3813);
                        // The show tween goes from the current alpha up to 1.
                        tween.setRange(alphaFraction, 1f);
                        ANRTrace.a(3813);
                    }
                })
                .setDuration(300L);
        hideAnimator = FloatAnimator.ofFloat(1f, 0f)
                .setListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationUpdate(float fraction, float value) {
                        ANRTrace.e(16331);
                        alphaFraction = tween.evaluate(fraction);
                        invalidate();
                        ANRTrace.a(16331);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        ANRTrace.e(16330);
                        ANRTrace.a(16330);
                    }

                    @Override
                    public void onAnimationCancel(@Nullable FloatAnimator animator) {
                        ANRTrace.e(16329);
                        ANRTrace.a(16329);
                    }

                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {
                        ANRTrace.e(16328);
                        tween.setRange(alphaFraction, 0f);
                        ANRTrace.a(16328);
                    }
                })
                .setDuration(300L);
        this.paint.setColor(-256);
        this.paint.setAlpha((int) (255.0f * this.alphaFraction));
    }

    // Bit 2 of mask drops attributeSet, bit 4 drops defStyleAttr.
    public ExposureSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    
    /**
     * Maps a progress value to a thumb-centre Y measured from the top. The usable track is
     * viewHeight minus twice (thumbOffset + radius), shifted down by that margin. With viewHeight
     * 200, thumbOffset 3 and a 20 px wide thumb (radius 10), progress 50 of 0..100 gives
     * 50/100*174 + 13 = 100, the vertical middle.
     */
    private float progressToOffset(int p) {
        ANRTrace.e(33490);
        float v = (((float) p) / ((float) (this.max - this.min)) * (((float) this.viewHeight) - ((((float) 2) * (this.getThumbOffset() + this.getThumbRadius())))))
                + this.getThumbOffset() + this.getThumbRadius();
        ANRTrace.a(33490);
        return v;
    }

    private float getThumbOffset() {
        ANRTrace.e(33486);
        float offset = (float) this.thumbOffset;
        ANRTrace.a(33486);
        return offset;
    }

    private float getThumbRadius() {
        ANRTrace.e(33487);
        Drawable drawable = this.thumbDrawable;
        // The radius is half the drawable's intrinsic width, so thumbRect becomes a square of that
        // side.
        float width = (float) drawable.getIntrinsicWidth();
        float radius = width / 2.0F;
        ANRTrace.a(33487);
        return radius;
    }

    private void updateThumbPosition(float y, boolean fromUser) {
        ANRTrace.e(33488);
        float cx = viewWidth / 2f;
        // Clamps Y so the thumb keeps thumbOffset clear of both edges. With the sizes above, the
        // centre is held in 13..187.
        float cy = y < getThumbOffset() + getThumbRadius()
                ? getThumbOffset() + getThumbRadius()
                : (y > this.viewHeight - getThumbOffset() - getThumbRadius()
                ? this.viewHeight - getThumbOffset() - getThumbRadius()
                : y);
        // p is the distance from the top as a share of the track, truncated to int; pp inverts it
        // so the top is max. For example, Y 60 gives p = 47*100/174 = 27 and pp = 73.
        int p = (int) (((cy - getThumbRadius()) - getThumbOffset()) * (this.max - this.min)
                / (this.viewHeight - (getThumbOffset() + getThumbRadius()) * 2));
        int pp = max - p;
        // Snap to the default value when close to it
        if (pp >= defaultProgress - 2 && pp <= defaultProgress + 2) {
            // Y 98 gives p = 48 and pp = 52, which is inside 48..52, so pp becomes 50 and cy jumps
            // to 100. The thumb is then drawn at the exact default spot.
            pp = defaultProgress;
            cy = progressToOffset(pp);
        }
        // Listeners fire only when the value changes. On landing at the default, onDefaultProgress
        // is called before onProgressChanged.
        if (progress != pp) {
            progress = pp;
            if (pp == defaultProgress) {
                OnProgressChangeListener listener = this.onProgressChangeListener;
                if (listener != null) {
                    listener.onDefaultProgress(pp);
                }
            }

            OnProgressChangeListener listener = this.onProgressChangeListener;
            if (listener != null) {
                listener.onProgressChanged(progress, fromUser);
            }
        }

        // The color is chosen from the stored progress even when it did not change, so the line
        // paint and thumb tint always match the current value.
        if (progress == defaultProgress) {
            paint.setColor(highlightColor);
            thumbDrawable.setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
        } else {
            paint.setColor(normalColor);
            thumbDrawable.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
        }

        // Rebuilds the thumb square around (cx, cy) and two lines, 2 * cornerRadius wide, above
        // and below it. Each line stops thumbOffset short of the thumb.
        thumbRect.set(cx - getThumbRadius(), cy - getThumbRadius(), cx + getThumbRadius(), cy + getThumbRadius());
        topRect.set(cx - cornerRadius, 0, cx + cornerRadius, (cy - getThumbRadius()) - getThumbOffset());
        bottomRect.set(cx - cornerRadius, (cy + getThumbRadius()) + getThumbOffset(), cx + cornerRadius, viewHeight);
        invalidate();
        ANRTrace.a(33488);
    }

    private void setProgressInner(int p) {
        ANRTrace.e(33489);
        updateThumbPosition(progressToOffset(p), false);
        ANRTrace.a(33489);
    }

    public void clearViewCache() {
        ANRTrace.e(33496);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

        ANRTrace.a(33496);
    }

    /**
     * Caches lookups by id in a lazily created map. A lookup that returns null is stored as null,
     * so get misses again and the search repeats on the next call.
     */
    public View findCachedViewById(int id) {
        ANRTrace.e(33495);
        HashMap cache;
        if (this.viewCache == null) {
            cache = new HashMap();
            this.viewCache = cache;
        }

        cache = this.viewCache;
        View view;
        if ((view = (View) cache.get(id)) == null) {
            view = this.findViewById(id);
            cache.put(id, view);
        }

        ANRTrace.a(33495);
        return view;
    }

    @Nullable
    public final OnProgressChangeListener getOnProgressChangeListener() {
        ANRTrace.e(33478);
        OnProgressChangeListener listener = onProgressChangeListener;
        ANRTrace.a(33478);
        return listener;
    }

    public final int getProgress() {
        ANRTrace.e(33476);
        int value = progress;
        ANRTrace.a(33476);
        return value;
    }

    /**
     * Stores the new size and re-centres the thumb at 50 through the same path a touch uses. Any
     * earlier progress is replaced, and if it differed, the listener hears the change with
     * fromUser false.
     */
    public final void updateSize(int width, int height) {
        ANRTrace.e(33483);
        viewWidth = width;
        viewHeight = height;
        setProgressInner(50);
        ANRTrace.a(33483);
    }

    public final void startShowAnimation() {
        ANRTrace.e(33484);
        // Cancelling both first means repeated calls restart the cycle: the 300 ms show fade runs
        // now, and the hide is queued 2800 ms later.
        hideAnimator.cancel();
        showAnimator.cancel();
        ViewUtils.visible(this);
        showAnimator.start();
        hideAnimator.startDelayed(2800L);
        ANRTrace.a(33484);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(33480);
        if (this.alphaFraction == 0.0F) {
            ANRTrace.a(33480);
        } else {
            super.onDraw(canvas);
            if (canvas != null) {
                // Alpha is reapplied on every frame because paint.setColor in updateThumbPosition
                // replaces the paint's alpha with the color's full opacity.
                paint.setAlpha((int) (255.0F * alphaFraction));
                thumbDrawable.setAlpha((int) (255.0F * alphaFraction));
                canvas.drawRoundRect(topRect, cornerRadius, cornerRadius, paint);
                thumbDrawable.setBounds((int) thumbRect.left, (int) thumbRect.top, (int) thumbRect.right, (int) thumbRect.bottom);
                thumbDrawable.draw(canvas);
                canvas.drawRoundRect(bottomRect, cornerRadius, cornerRadius, paint);
            }

            ANRTrace.a(33480);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.e(33482);
        super.onLayout(changed, left, top, right, bottom);
        // Layout and size changes both call updateSize, so every layout pass puts the thumb back
        // at 50.
        updateSize(right - left, bottom - top);
        ANRTrace.a(33482);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(33481);
        super.onSizeChanged(w, h, oldw, oldh);
        updateSize(w, h);
        ANRTrace.a(33481);
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        ANRTrace.e(33485);
        boolean handled;
        // Touches are taken only while the view is enabled and fully shown; otherwise they go to
        // the default View handling.
        if (this.isEnabled() && this.alphaFraction == 1.0F) {
            // Cancelling the pending hide keeps the bar visible for as long as the finger is down.
            hideAnimator.cancel();
            if (event == null) {
                handled = super.onTouchEvent(event);
            } else {
                this.updateThumbPosition(event.getY(), true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Returning true for DOWN keeps the MOVE events of the same gesture coming
                        // to this view.
                        handled = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        hideAnimator.cancel();
                        // After release, the bar fades out 2500 ms later unless another touch or
                        // show call cancels the hide.
                        hideAnimator.startDelayed(2500L);
                        handled = super.onTouchEvent(event);
                        break;
                    default:
                        handled = super.onTouchEvent(event);
                        break;
                }
            }
        } else {
            handled = super.onTouchEvent(event);
        }

        ANRTrace.a(33485);
        return handled;
    }


    public final void setOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        ANRTrace.e(33479);
        onProgressChangeListener = listener;
        ANRTrace.a(33479);
    }

    /**
     * Only stores the value. The rectangles, colors and listener are untouched, no redraw is
     * requested, and the next updateSize sets progress back to 50.
     */
    public final void setProgress(int progress) {
        ANRTrace.e(33477);
        this.progress = progress;
        ANRTrace.a(33477);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(int current, boolean fromUser);

        void onDefaultProgress(int progress);
    }

}
