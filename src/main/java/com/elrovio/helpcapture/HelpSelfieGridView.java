/*
 * Draws a translucent white outline whose rounded corners are all that remain, and makes it pulse
 * by shrinking to 90% and back every 1.5 seconds. startAfterLayout posts startPulse so the view
 * already has its laid-out size. startPulse fixes a base rectangle at 80% of the view and runs an
 * endless animator. Each animator update writes a scaled copy of that rectangle into innerRect and
 * requests a redraw. onDraw then strokes innerRect and erases the middle of every edge. Nothing
 * shows until the first animation update, because innerRect starts empty.
 */
package com.elrovio.helpcapture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.res.ANRTrace;

/**
 * 取景框控件：只绘制四角边框，并带有循环缩放动画
 *
 */
public class HelpSelfieGridView extends View {

    /**
     * Length in pixels of each corner arm kept on every side; the erased span of an edge runs from
     * gapSize after one corner to gapSize before the next.
     */
    private int gapSize;
    private Paint strokePaint;

    private PorterDuffXfermode clearMode;
    /**
     * Rectangle actually drawn; it is rewritten on every animation frame and stays empty until the
     * first one.
     */
    private RectF innerRect = new RectF();
    private RectF clipRect = new RectF();
    private ValueAnimator pulseAnimator;
    /**
     * Base rectangle: the view bounds scaled to 0.8 around the view centre, fixed when the pulse
     * starts.
     */
    private RectF scaledRect = new RectF();

    public HelpSelfieGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAlpha(0xCC);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(com.renvozo.library.device2.DeviceUtils.dpToPxInt(1f));

        gapSize = com.renvozo.library.device2.DeviceUtils.dpToPxInt(20f);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    private void startPulse() {
        ANRTrace.e(32950);
        // Cancelling the previous animator stops repeated starts from running two pulses that
        // write the same rectangle.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        final Matrix scaling = new Matrix();

        // Example: on a 1000 x 800 view the base rectangle becomes 100,80 to 900,720.
        scaledRect.set(0, 0, getWidth(), getHeight());
        scaling.postScale(.8f, .8f, getWidth() / 2f, getHeight() / 2f);
        scaling.mapRect(scaledRect);

        // The scale factor goes from 1 to 0.9 and back in each 1500 ms cycle, and restarts until
        // stopAnimation or another start cancels it.
        pulseAnimator = ValueAnimator.ofFloat(1f, .9f, 1f);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyPulseScale(scaling, animation);
            }
        });
        pulseAnimator.start();
        ANRTrace.a(32950);
    }

    private void applyPulseScale(Matrix scaling, ValueAnimator animation) {
        ANRTrace.e(32951);
        float s = (float) animation.getAnimatedValue();
        scaling.reset();
        // Scales about the base rectangle's own centre, so at 0.9 the rectangle 100,80 to 900,720
        // becomes 140,112 to 860,688. The matrix is reset first because the same instance is
        // reused on every frame.
        scaling.postScale(s, s, (scaledRect.left + scaledRect.right) / 2f, (scaledRect.top + scaledRect.bottom) / 2f);
        scaling.mapRect(innerRect, scaledRect);
        postInvalidate();
        ANRTrace.a(32951);
    }

    public void startAfterLayout() {
        ANRTrace.e(32948);
        // 通过 post 延后开始动画
        post(new Runnable() {
            @Override
            public void run() {
                startPulse();
            }
        });
        ANRTrace.a(32948);
    }


    public void stopAnimation() {
        ANRTrace.e(32949);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        ANRTrace.a(32949);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(32947);
        // A separate layer keeps the CLEAR passes from erasing what lies under this view; the
        // layer is composited back through strokePaint, so its alpha applies again at restore.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), strokePaint, Canvas.ALL_SAVE_FLAG);
        // draw outer border
        canvas.drawRoundRect(innerRect, com.renvozo.library.device2.DeviceUtils.dpToPx(5f), com.renvozo.library.device2.DeviceUtils.dpToPx(5f), strokePaint);
        strokePaint.setXfermode(clearMode);
        // erase the middle of the top and bottom edges
        clipRect.set(innerRect.left + gapSize, innerRect.top, innerRect.right - gapSize, innerRect.bottom);
        // clipRect is drawn with the stroke style, so only its outline clears pixels, and its top
        // and bottom sides lie on the border's top and bottom edges.
        canvas.drawRect(clipRect, strokePaint);
        // erase the middle of the left and right edges
        clipRect.set(innerRect.left, innerRect.top + gapSize, innerRect.right, innerRect.bottom - gapSize);
        canvas.drawRect(clipRect, strokePaint);

        // The shared paint must return to normal mode, or the next frame's border would be cleared
        // instead of drawn.
        strokePaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
        ANRTrace.a(32947);
    }

}
