/*
 * Turns horizontal drags into a progress clamped to [-450, 450] and draws a tick scale shifted so
 * that the tick for the current progress sits under a fixed centre line. Touch moves add up
 * fractional steps, changeProgress applies and reports each real change, and notifySelected
 * reports the settled value when the finger lifts or the touch is cancelled. moveToProgress
 * animates through the same changeProgress path and reports the selection on its last frame, while
 * setProgress skips the listener entirely. A new touch, setProgress or moveToProgress first
 * cancels any running animation, so an animation and a drag never write progress at the same time.
 */
package com.elrovio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal vernier (ruler) dial. The progress is in tenths of a degree, from -450 to 450; dragging
 * moves the scale under the centre mark. The listener hears each move (onPositionChanged), each change
 * of level (onLevelChanged) and the level settled on when the drag ends or a move finishes
 * (onLevelSelected).
 */
public class VernierView extends View {

    /**
     * Limit on each side of zero; with 10 steps per tick this gives 45 ticks on each side of the
     * scale.
     */
    private static final int MAX_PROGRESS = 450;
    /** Progress steps per tick of the scale; a long tick every 5 ticks (5 degrees). */
    private static final int STEP_PER_TICK = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between neighbouring ticks (8 dp), so one progress step spans 0.8 dp.
     */
    private final float tickSpacing;
    private int progress;
    private float lastX;
    /**
     * Holds the fraction of a drag that has not yet made a whole step, so slow drags still add up
     * over several moves.
     */
    private float dragRemainder;
    private ViewStateListener listener;
    private ValueAnimator animator;

    public VernierView(Context context) {
        this(context, null);
    }

    public VernierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VernierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpacing = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnProgressChangeListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress at once, without telling the listener. */
    public void setProgress(int progress) {
        cancelAnimation();
        this.progress = clamp(progress);
        invalidate();
    }

    /** Moves to the progress (animated or at once), telling the listener as a user change would. */
    public void moveToProgress(int target, final boolean fromUser) {
        cancelAnimation();
        target = clamp(target);
        // With nothing to animate, the settled value is reported at once, so the listener still
        // hears onLevelSelected.
        if (target == progress) {
            notifySelected(fromUser);
            return;
        }
        animator = ValueAnimator.ofInt(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeProgress((Integer) animation.getAnimatedValue(), fromUser);
                // Selection is reported only on the final frame; a cancelled animation gets no
                // further updates and so reports none.
                if (animation.getAnimatedFraction() >= 1f) {
                    notifySelected(fromUser);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled dial returns false, so the touch is not consumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                lastX = event.getX();
                dragRemainder = 0;
                // Stops a scrolling parent from taking over the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves the scale right, which brings lower values under the centre mark.
                dragRemainder += (lastX - event.getX()) * STEP_PER_TICK / tickSpacing;
                lastX = event.getX();
                // The cast truncates toward zero. With 16 px ticks, a 3 px drag to the right adds
                // -1.875, which gives -1 step and keeps -0.875 for the next move.
                int steps = (int) dragRemainder;
                if (steps != 0) {
                    dragRemainder -= steps;
                    changeProgress(progress + steps, true);
                }
                // The position callback fires on every move, even when no whole step was made.
                if (listener != null) {
                    listener.onPositionChanged(progress, (int) event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifySelected(true);
                return true;
            default:
                return true;
        }
    }

    private void changeProgress(int newProgress, boolean fromUser) {
        newProgress = clamp(newProgress);
        // Skips the redraw and the callback when clamping leaves the value unchanged, as when
        // dragging past either end.
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (listener != null) {
            listener.onLevelChanged(progress, getScrollOffset(), fromUser);
        }
    }

    private void notifySelected(boolean fromUser) {
        if (listener != null) {
            listener.onLevelSelected(progress, getScrollOffset(), fromUser);
        }
    }

    private int getScrollOffset() {
        // Pixel shift of the scale for the current progress, truncated; for example, progress 450
        // with 16 px ticks gives 720.
        return (int) (progress * tickSpacing / STEP_PER_TICK);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private static int clamp(int value) {
        return Math.max(-MAX_PROGRESS, Math.min(MAX_PROGRESS, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to five tick spacings (40 dp) when the parent leaves the height open.
        int height = resolveSize((int) (tickSpacing * 5), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        float offset = progress * tickSpacing / STEP_PER_TICK;
        paint.setColor(Color.LTGRAY);
        for (int tick = -MAX_PROGRESS / STEP_PER_TICK; tick <= MAX_PROGRESS / STEP_PER_TICK; tick++) {
            // Tick t sits t spacings from the centre, minus the offset, so tick progress/10 lands
            // on the centre mark; ticks outside the view are skipped.
            float x = centerX + tick * tickSpacing - offset;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every fifth tick is drawn long; this includes negative ticks, since -5 % 5 is 0 in
            // Java.
            float tickHeight = tick % 5 == 0 ? height * 0.6f : height * 0.35f;
            canvas.drawLine(x, (height - tickHeight) / 2f, x, (height + tickHeight) / 2f, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawLine(centerX, 0, centerX, height, paint);
    }
}
