/*
 * Draws a rounded, outlined frame fixed at the centre of a vertical RecyclerView, beneath its
 * items, and gives the first and last items extra outer space. A scroll listener collapses the
 * frame when scrolling starts and expands it when scrolling returns to idle. setExpanded sets
 * tween ranges from the current width and scale and restarts one animator. Each animator update
 * rewrites width, scale, fill alpha and fillRect, then invalidates the list so onDraw repaints.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MakeupVerticalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both paints are built on first access; the fill paint's alpha is rewritten on every
     * animation frame, so that paint belongs to this decoration alone.
     */
    @NonNull private final Lazy backgroundPaint;
    @NonNull private final RectF fillRect;
    @NonNull private final RectF strokeRect;
    @NonNull private final Lazy strokePaint;
    /**
     * Scale only drives the fill alpha: 1 gives 255, and the collapsed 0.3 gives (int)(0.3 * 255)
     * = 76; the frame's size is not scaled by it.
     */
    private float scale;
    /**
     * Width and height are in pixels; width animates between 46dp expanded and 60dp collapsed,
     * while nothing here animates height.
     */
    private float width;
    private float height;
    @NonNull private final FloatValuer widthTween;
    @NonNull private final FloatValuer scaleTween;
    @NonNull private final RecyclerView recyclerView;
    private final FloatAnimator animator;
    private boolean expanded;
    private int itemCount;
    private int scrollState;

    public MakeupVerticalItemDecoration(@NonNull final RecyclerView parent) {
        super();
        recyclerView = parent;
        this.backgroundPaint = LazyKt.lazy(BackgroundPaintInitializer.INSTANCE);
        this.strokePaint = LazyKt.lazy(StrokePaintInitializer.INSTANCE);
        this.fillRect = new RectF();
        this.strokeRect = new RectF();
        this.scale = 1.0f;
        this.width = DeviceUtils.dpToPx(46f);
        this.height = DeviceUtils.dpToPx(46f);
        // The rect is centred on the origin because onDraw translates the canvas to the list's
        // centre; 46dp gives -23dp to 23dp on both axes.
        this.fillRect.set(-width / 2, -height / 2, width / 2, height /2);
        // Collapse the selection frame while the list scrolls and restore it once scrolling stops
        parent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle-to-moving and moving-to-idle transitions act, so a drag that turns
                // into a fling does not restart the animation; scrollState has to be stored after
                // this comparison.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    setExpanded(false);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    setExpanded(true);
                }
                scrollState = newState;
            }
        });
        this.widthTween = new FloatValuer();
        this.scaleTween = new FloatValuer();
        // The animator only supplies a 0 to 1 fraction over 300 ms; the update callback passes
        // that fraction to the tweens to get actual width and scale.
        this.animator = FloatAnimator.ofFloat(0f, 1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300L)
                .setListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationCancel(FloatAnimator animator) {
                        AnimatorCallbacks.onAnimationCancel(this, animator);
                    }

                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {

                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {

                    }

                    @Override
                    public void onAnimationUpdate(float fraction, float value) {
                        // Interpolate frame width and opacity, then rebuild the centered frame
                        setWidth(widthTween.valueAt(fraction));
                        setScale(scaleTween.valueAt(fraction));
                        getBackgroundPaint().setAlpha((int) (getScale() * 255));

                        getFillRect().set(-getWidth2() / 2, -getHeight2() / 2, getWidth2() / 2, getHeight2() /2);
                        // The decoration draws only when the list redraws, so without this the
                        // animated frame would not change until the next scroll or layout.
                        recyclerView.invalidate();
                    }

                    @Override
                    public void onAnimationRepeat(@Nullable FloatAnimator animator) {

                    }
                });
        this.expanded = true;
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getScrollState() {
        return this.scrollState;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(final boolean expanded) {
        // Repeated calls with the same state return here and do not restart a running animation.
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        // Cancelling first and starting each range at the current width and scale lets a reversal
        // mid-animation continue from where the frame is, without a jump.
        this.animator.cancel();
        if (expanded) {
            this.scaleTween.setRange(scale, 1f);
            this.widthTween.setRange(width, DeviceUtils.dpToPx(46f));
        } else {
            this.scaleTween.setRange(scale, 0.3f);
            this.widthTween.setRange(width, DeviceUtils.dpToPx(60f));
        }
        this.animator.start();
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onDraw(@NonNull final Canvas c, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        c.save();
        c.translate(parent.getWidth() / 2f, parent.getHeight() / 2f);
        c.drawRoundRect(fillRect, DeviceUtils.dpToPx(5.5f), DeviceUtils.dpToPx(5.5f), getBackgroundPaint());
        strokeRect.set(fillRect);
        // A negative inset grows the outline by 0.5dp on every side, so a 46dp frame gets a 47dp
        // outline, and its 6dp corner radius is the fill's 5.5dp plus that 0.5dp, keeping the
        // corners concentric.
        strokeRect.inset(-DeviceUtils.dpToPx(0.5f), -DeviceUtils.dpToPx(0.5f));
        c.drawRoundRect(strokeRect, DeviceUtils.dpToPx(6f), DeviceUtils.dpToPx(6f), getStrokePaint());
        c.restore();
        super.onDraw(c, parent, state);
    }

    public final void setExpandedImmediately(final boolean expandedImmediately) {
        // Only the flag changes: width, scale and alpha stay as they are and no animation runs, so
        // a later setExpanded with the same value returns early.
        this.expanded = expandedImmediately;
    }

    public final float getHeight2() {
        return this.height;
    }

    @NonNull
    public final FloatValuer getScaleTween() {
        return this.scaleTween;
    }

    public final void setScrollState(final int scrollState) {
        this.scrollState = scrollState;
    }

    @NonNull
    public final FloatValuer getWidthTween() {
        return this.widthTween;
    }

    public final FloatAnimator getAnimator() {
        return this.animator;
    }

    @NonNull
    public final Paint getBackgroundPaint() {
        return (Paint) this.backgroundPaint.getValue();
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final float getWidth2() {
        return this.width;
    }

    @NonNull
    public final Paint getStrokePaint() {
        return (Paint) this.strokePaint.getValue();
    }

    @NonNull
    public final RectF getFillRect() {
        return this.fillRect;
    }

    @NonNull
    public final RectF getStrokeRect() {
        return this.strokeRect;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // itemCount is whatever setItemCount last stored, not the adapter's count; with itemCount
        // 1, position 0 takes the first branch, so a single item gets 85.5dp above and 4dp below.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            outRect.set(0, DeviceUtils.dpToPxInt(85.5f), 0, DeviceUtils.dpToPxInt(4f));
        } else if (itemPosition == itemCount - 1) {
            outRect.set(0, DeviceUtils.dpToPxInt(4f), 0, DeviceUtils.dpToPxInt(85.5f));
        }  else {
            // Neighbouring items end up 8dp apart, 4dp from each side.
            outRect.set(0, DeviceUtils.dpToPxInt(4f), 0, DeviceUtils.dpToPxInt(4f));
        }
    }
}
