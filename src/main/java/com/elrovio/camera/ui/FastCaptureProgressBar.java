/*
 * A view that draws a filled pie wedge starting at the top of the circle, driven by an endlessly
 * repeating 0→1 animator. On odd cycles the sweep grows from 0° to 360°, so the wedge fills
 * clockwise. On even cycles it runs from −360° to 0°, so the full circle empties. start shows the
 * view and begins the loop, and stop cancels and hides it. Cancel resets the cycle count, so each
 * new start begins with a filling cycle. Color, alpha, duration, interpolator and radius mode come
 * from the CircleIndeterminate styled attributes, read by index.
 */
package com.elrovio.camera.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
 * 连拍最大张数进度条
 */
public class FastCaptureProgressBar extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private RectF arcBounds = new RectF();
    /**
     * Degrees passed straight to drawArc: positive values draw clockwise from the start angle,
     * negative ones counter-clockwise.
     */
    private int sweepAngle = 0;
    /**
     * Starts at 1, so the first cycle is odd and fills; onAnimationRepeat increments it and cancel
     * puts it back to 1.
     */
    private int cycleCount = 1;
    private static final float DEFAULT_ALPHA = 0.5f;
    private static final int DEFAULT_DURATION = 1000;
    private static final int DEFAULT_COLOR = 0xFF888888;
    private static final boolean DEFAULT_ENABLED = true;
    /**
     * −90° is 12 o'clock on the canvas, where 0° points to the right.
     */
    private static final int START_ANGLE = -90;
    private boolean useDiagonal = true;

    public FastCaptureProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
        animator.addListener(this);
        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.CircleIndeterminate);
        // Color must be set before alpha, because Paint.setColor replaces the alpha with the
        // color's own. With the default opaque gray followed by alpha 0.5, the paint ends at alpha
        // 127.
        setCircleColor(a.getColor(4, DEFAULT_COLOR));
        setCircleAlpha(a.getFloat(2, DEFAULT_ALPHA));
        setAnimationDuration(a.getInteger(0, DEFAULT_DURATION));
        // When the attribute is absent, this falls back to the platform linear interpolator, so
        // the id is normally positive and gets loaded.
        int interpolatorId = a.getResourceId(1, android.R.anim.linear_interpolator);
        if (interpolatorId > 0) {
            loadInterpolator(context, interpolatorId);
        }
        // When true, onSizeChanged uses half the width as the radius; when false, it uses half the
        // diagonal.
        useDiagonal = a.getBoolean(3, true);
        a.recycle();
    }

    public void loadInterpolator(Context context, int collectInterpolatorId) {
        ANRTrace.e(21792);
        setAnimationInterpolator(AnimationUtils.loadInterpolator(context, collectInterpolatorId));
        ANRTrace.a(21792);
    }

    public void start() {
        ANRTrace.e(21790);
        // Calling start while the loop is already running does nothing, so it does not restart the
        // sweep.
        if (!animator.isRunning()) {
            setVisibility(VISIBLE);
            animator.start();
        }
        ANRTrace.a(21790);
    }

    public void stop() {
        ANRTrace.e(21791);
        // Hides only if the loop was running, so a stop with no prior start leaves the visibility
        // as it was.
        if (animator.isRunning()) {
            animator.cancel();
            setVisibility(GONE);
        }
        ANRTrace.a(21791);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ANRTrace.e(21788);
        // Resets the cycle count so that the next start fills first, instead of continuing the
        // parity of the stopped run.
        cycleCount = 1;
        ANRTrace.a(21788);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ANRTrace.e(21787);
        ANRTrace.a(21787);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ANRTrace.e(21789);
        // Flips the parity used in onAnimationUpdate. For example, cycle 2 at progress 0.25 gives
        // (int)(90) − 360 = −270°, which is three quarters of the circle still shown.
        cycleCount++;
        ANRTrace.a(21789);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ANRTrace.e(21786);
        ANRTrace.a(21786);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ANRTrace.e(21785);
        float progress = (float) animation.getAnimatedValue();
        // Odd cycle at progress 0.5 gives a sweep of 180°, the right half of the circle.
        if (cycleCount % 2 == 1) {
            sweepAngle = (int) (progress * 360F);
        } else {
            sweepAngle = (int) (progress * 360F) - 360;
        }
        invalidate();
        ANRTrace.a(21785);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(21784);
        // useCenter true closes the arc through the center, so this draws a filled wedge rather
        // than a ring.
        canvas.drawArc(arcBounds, START_ANGLE, sweepAngle, true, circlePaint);
        ANRTrace.a(21784);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(21783);
        // resolveSize with a wanted size of 0 takes the spec size only for EXACTLY specs.
        // wrap_content or unspecified measure to 0, so the layout must give a fixed or
        // match_parent size.
        int w = resolveSize(0, widthMeasureSpec);
        int h = resolveSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        ANRTrace.a(21783);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(21782);
        int x = w / 2;
        int y = h / 2;

        float radius = x;
        if (!useDiagonal) {
            // Half the diagonal, plus 0.5 and kept as a float. For w=100, h=60: x=50, y=30,
            // √3400≈58.3, so the radius is about 58.8. The bounds then extend past the view edges,
            // and only the part inside the view shows. With the half-width radius of 50, the
            // bounds are (0,−20,100,80).
            radius = (float) (Math.sqrt((double) x * x + y * y) + 0.5);
        }

        arcBounds.set(
                x - radius,
                y - radius,
                x + radius,
                y + radius
        );
        ANRTrace.a(21782);
    }

    public void setAnimationDuration(int duration) {
        ANRTrace.e(21796);
        animator.setDuration(duration);
        ANRTrace.a(21796);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        ANRTrace.e(21793);
        animator.setInterpolator(interpolator);
        ANRTrace.a(21793);
    }

    public void setCircleAlpha(float alpha) {
        ANRTrace.e(21795);
        // Maps 0..1 to 0..255 by truncation, so 0.5 becomes 127. A later setCircleColor call
        // overrides it with the new color's alpha.
        circlePaint.setAlpha((int) (alpha * 255));
        ANRTrace.a(21795);
    }

    public void setCircleColor(int color) {
        ANRTrace.e(21794);
        circlePaint.setColor(color);
        ANRTrace.a(21794);
    }
}
