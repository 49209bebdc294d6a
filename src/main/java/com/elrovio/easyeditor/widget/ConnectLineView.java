/*
 * Draws a dashed white line that grows from a dotted start point toward an anchor point, with an
 * optional rounded label beside the dot, and hides itself shortly after. setAnchorPoint and
 * setSelectArea only store data. setStartPointF shows the view and runs a 0-to-1 animator whose
 * updates rebuild the path and redraw it. The line first runs vertically to the height midway
 * between the two points, then diagonally to the anchor. When the animation ends, a delayed
 * handler task sets the view GONE; a new start point or a hide() call clears that pending task.
 */
package com.elrovio.easyeditor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class ConnectLineView extends View {
    public static final int ANIMATION_DURATION = 300;
    public static final int HIDE_DELAY_MS = 300;
    private static final int SMALL_RADIUS;
    private static final int LARGE_RADIUS;

    private static final int TEXT_BOX_HEIGHT;
    private static final int TEXT_BOX_RADIUS;

    private static final int TEXT_PADDING;
    private static final int TEXT_MARGIN;
    private static final int TEXT_BASELINE_OFFSET;
    private static final int EDGE_THRESHOLD;

    static {
        ANRTrace.enter(21573);
        SMALL_RADIUS = DeviceUtils.dpToPxInt(4);
        LARGE_RADIUS = DeviceUtils.dpToPxInt(5);
        TEXT_BOX_HEIGHT = DeviceUtils.dpToPxInt(20);
        TEXT_BOX_RADIUS = TEXT_BOX_HEIGHT / 2;
        TEXT_PADDING = DeviceUtils.dpToPxInt(10);
        TEXT_MARGIN = DeviceUtils.dpToPxInt(10);
        TEXT_BASELINE_OFFSET = DeviceUtils.dpToPxInt(4);
        // Start points with x beyond this value (the longest screen side less 50dp) get their
        // label placed to the left of the dot.
        EDGE_THRESHOLD = DeviceUtils.getMaxScreenSide() - DeviceUtils.dpToPxInt(50);
        ANRTrace.exit(21573);
    }

    /**
     * Animation progress from 0 to 1; each frame calls updatePath through the listener added in
     * setStartPointF.
     */
    private ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);

    private PointF anchorPoint = new PointF();
    // the point at which the line actually starts to be drawn (with a dot at the end)
    private PointF startPoint = new PointF();

    private Paint linePaint;

    private Paint dotPaint;

    private Handler handler = new Handler();

    private Path linePath;
    //label text draw back
    private Paint boxPaint;
    //label text
    private TextPaint textPaint;
    private float textWidth;
    private String label;
    private RectF textRect = new RectF();

    public ConnectLineView(Context context) {
        this(context, null);
    }

    public ConnectLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DeviceUtils.dpToPx(1));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        PathEffect dashPathEffect = new DashPathEffect(new float[]{DeviceUtils.dpToPx(2), DeviceUtils.dpToPx(2), 0}, 0);
        linePaint.setPathEffect(dashPathEffect);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.WHITE);

        //text background color
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // As an ARGB int this is 0x80000000, half-transparent black; onDraw also uses it for the
        // ring behind the dot.
        boxPaint.setColor(Integer.MIN_VALUE);
        //text color
        textPaint = new TextPaint();
        //text size
        textPaint.setTextSize(DeviceUtils.dpToPx(13));
        textPaint.setColor(Color.WHITE);
        // With centre alignment the x passed to drawText is the label's midpoint, which is why
        // drawLabel offsets by textWidth / 2.
        textPaint.setTextAlign(Paint.Align.CENTER);

        linePath = new Path();
    }

    /**
     * The box is textWidth plus two paddings wide and TEXT_BOX_HEIGHT tall. It is vertically
     * centred on the start point and sits TEXT_MARGIN away from the dot.
     */
    private void drawLabel(Canvas canvas) {
        ANRTrace.enter(21569);
        if (startPoint.x > EDGE_THRESHOLD) {
            //start position at the right side of screen
            textRect.set(startPoint.x - TEXT_PADDING * 2 - TEXT_MARGIN - textWidth, startPoint.y - TEXT_BOX_HEIGHT / 2.0f, startPoint.x - TEXT_MARGIN, startPoint.y + TEXT_BOX_HEIGHT / 2.0f);
            canvas.drawRoundRect(textRect, TEXT_BOX_RADIUS, TEXT_BOX_RADIUS, boxPaint);

            // The label's centre sits TEXT_MARGIN + TEXT_PADDING + textWidth / 2 left of the dot,
            // which is the middle of the box. TEXT_BASELINE_OFFSET lowers the baseline so the text
            // sits roughly centred in the box.
            canvas.drawText(label, startPoint.x - TEXT_PADDING - TEXT_MARGIN - textWidth / 2, startPoint.y + TEXT_BASELINE_OFFSET, textPaint);
        } else {
            //start position at the left side of screen
            textRect.set(startPoint.x + TEXT_MARGIN, startPoint.y - TEXT_BOX_HEIGHT / 2.0f, startPoint.x + TEXT_MARGIN + TEXT_PADDING * 2 + textWidth, startPoint.y + TEXT_BOX_HEIGHT / 2.0f);
            canvas.drawRoundRect(textRect, TEXT_BOX_RADIUS, TEXT_BOX_RADIUS, boxPaint);

            canvas.drawText(label, startPoint.x + TEXT_PADDING + TEXT_MARGIN + textWidth / 2, startPoint.y + TEXT_BASELINE_OFFSET, textPaint);
        }

        ANRTrace.exit(21569);
    }

    /**
     * Example: start (100,100) and anchor (300,500), so depth is 300. At progress 0.25 the tip is
     * at y 200, still above depth, so the path is one vertical segment to (100,200). At 0.75 the
     * tip is at y 400 and x is 100 + 200 * 100 / 200 = 200, giving a vertical segment to (100,300)
     * and then a diagonal to (200,400).
     */
    private void updatePath(ValueAnimator animation) {
        ANRTrace.enter(21571);
        float current = (float) animation.getAnimatedValue();

        float depth = (anchorPoint.y + startPoint.y) / 2;
        float startY = startPoint.y + (anchorPoint.y - startPoint.y) * current;
        float startX = startPoint.x + (anchorPoint.x - startPoint.x) * current;
        // Past the midpoint, x follows the diagonal from (startPoint.x, depth) to the anchor. When
        // both points share a y, depth equals anchorPoint.y, and the plain interpolated x is kept
        // instead of dividing by zero.
        startX = (anchorPoint.y != depth) ? startPoint.x + (anchorPoint.x - startPoint.x) * (startY - depth) /
                (anchorPoint.y - depth) : startX;

        linePath.reset();
        linePath.moveTo(startPoint.x, startPoint.y);
        // The two branches mirror each other for a line growing downward or upward; the tip stays
        // on the vertical leg until it passes depth.
        if (startPoint.y < anchorPoint.y) {
            if (depth > startY) {
                linePath.lineTo(startPoint.x, startY);
            } else {
                linePath.lineTo(startPoint.x, depth);
                linePath.lineTo(startX, startY);
            }
        } else {
            if (depth < startY) {
                linePath.lineTo(startPoint.x, startY);
            } else {
                linePath.lineTo(startPoint.x, depth);
                linePath.lineTo(startX, startY);
            }
        }
        invalidate();
        ANRTrace.exit(21571);
    }

    public void hide() {
        ANRTrace.enter(21570);
        // Drops the pending delayed hide; the animator itself is not cancelled here.
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
        ANRTrace.exit(21570);
    }

    public boolean isLineVisible() {
        ANRTrace.enter(21566);
        boolean visible = getVisibility() == VISIBLE;
        ANRTrace.exit(21566);
        return visible;
    }

    /**
     * set anchor point's value
     */
    public void setAnchorPoint(float x, float y) {
        ANRTrace.enter(21564);
        anchorPoint.set(x, y);
        ANRTrace.exit(21564);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(21568);
        super.onDraw(canvas);
        // (0,0) counts as no start point yet, so nothing is drawn for a point exactly at the
        // origin.
        if (startPoint.x == 0 && startPoint.y == 0) {
            ANRTrace.exit(21568);
            return;
        }
        canvas.drawPath(linePath, linePaint);
        // The larger translucent circle under the smaller white one forms a dark outline around
        // the dot.
        canvas.drawCircle(startPoint.x, startPoint.y, LARGE_RADIUS, boxPaint);
        canvas.drawCircle(startPoint.x, startPoint.y, SMALL_RADIUS, dotPaint);
        if (!TextUtils.isEmpty(label)) {
            drawLabel(canvas);
        }

        ANRTrace.exit(21568);
    }

    public void setSelectArea(int selectArea) {
        ANRTrace.enter(21565);
        // An empty label turns off drawLabel in onDraw; the previous textWidth is left as is.
        label = FaceEffectUtils.getAreaName(selectArea);
        if (!TextUtils.isEmpty(label)) {
            textWidth = textPaint.measureText(label);
        }
        ANRTrace.exit(21565);
    }

    /**
     * the point where the line starts to be drawn, with a dot
     */
    @UiThread
    public void setStartPointF(float[] startPointF) {
        ANRTrace.enter(21567);
        //remove old delay hide task
        handler.removeCallbacksAndMessages(null);
        setVisibility(VISIBLE);
        linePath.reset();
        // startPointF must hold at least two values, x then y.
        startPoint.set(startPointF[0], startPointF[1]);
        // Listeners are removed before cancel() so the previous run's end callback does not fire
        // and post another delayed hide; fresh listeners are then attached for this run.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
        animator.addUpdateListener(this::updatePath);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ANRTrace.enter(42182);
                // The view disappears HIDE_DELAY_MS after the line reaches the anchor, about 600
                // ms after setStartPointF with the 300 ms animation.
                handler.postDelayed(() -> {
                    ANRTrace.enter(42183);
                    hide();
                    ANRTrace.exit(42183);
                }, HIDE_DELAY_MS);
                ANRTrace.exit(42182);
            }
        });

        animator.start();
        invalidate();
        ANRTrace.exit(21567);
    }
}
