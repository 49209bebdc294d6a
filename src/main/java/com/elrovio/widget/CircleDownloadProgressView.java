/*
 * Draws a download progress indicator made of a filled oval over the whole view, a full ring, and
 * a round-capped arc. The arc grows clockwise from the top by 3.6 degrees per unit of progress, so
 * 100 closes the circle. Colours, ring size and stroke width come from styled attributes read in
 * the constructor, which also creates the three paints. onSizeChanged computes the oval and ring
 * bounds, and onDraw draws nothing until both bounds and the fill paint exist. Progress can be set
 * directly or fed through updateProgressThrottled, which only moves forward and limits how often
 * it redraws.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
 * 圆形的进度条，由3个要素组成：
 * 1.mask圆：背景，指示最外层圆的范围；
 * 2.mask圆环：外圆的环；
 * 3.progress：随进度变化的弧，如下载进度；
 */
public class CircleDownloadProgressView extends View {

    private static final float DEFAULT_STROKE_WIDTH = 1.5f;

    /**
     * Drawn as progress * 3.6 degrees; for example, 25 gives 90, a quarter turn. Values are not
     * clamped.
     */
    private int progress = 0;

    //圆的半径
    private int circleRadius = 0;
    //环的范围
    private RectF arcBounds;
    //圆的范围
    private RectF ovalBounds;
    //背景浅灰部分,圆
    private Paint fillPaint;
    //背景部分,圆环
    private Paint ringPaint;
    //进度条，圆环+弧
    private Paint progressPaint;

    private int maskColor;
    private int maskCircleColor;
    private int circleColor;
    private int strokeWidth;
    /**
     * Time in milliseconds of the last redraw requested by updateProgressThrottled.
     */
    private long lastInvalidateTime = 0;
    /**
     * When non-zero, the ring bounds are the view rect scaled by this factor about its centre;
     * zero makes the ring use circleRadius instead.
     */
    private float matchScale;


    public CircleDownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        ANRTrace.enter(4319);
        // 布局编辑器预览时不读取属性
        if (isInEditMode()) {
            ANRTrace.exit(4319);
            return;
        }

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ResSTYLEABLE.CircleDownloadProgressView);

        maskColor = obtainStyledAttributes.getColor(4, 0x4b000000);
        maskCircleColor = obtainStyledAttributes.getColor(3, 0x99FFFFFF);
        circleColor = obtainStyledAttributes.getColor(0, 0x99FFFFFF);
        circleRadius = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        // The stroke width defaults to 1.5dp converted to pixels; the same width is used for both
        // the ring and the progress arc.
        strokeWidth = obtainStyledAttributes.getDimensionPixelSize(2, DeviceUtils.dpToPxInt(DEFAULT_STROKE_WIDTH));
        matchScale = obtainStyledAttributes.getFloat(5, 0f);

        fillPaint = new Paint();
        ringPaint = new Paint();
        progressPaint = new Paint();

        fillPaint.setColor(maskColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint.setColor(maskCircleColor);
        ringPaint.setAntiAlias(true);
        ringPaint.setFilterBitmap(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint.setColor(circleColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        obtainStyledAttributes.recycle();
        ANRTrace.exit(4319);
    }


    public void setProgress(int progress) {
        ANRTrace.enter(4324);
        this.progress = progress;
        invalidate();
        ANRTrace.exit(4324);
    }

    /**
     * Does not request a redraw. It must also be called before reusing updateProgressThrottled for
     * a new download, because that method ignores any value that is not above the current one.
     */
    public void resetProgress() {
        ANRTrace.enter(4321);
        progress = 0;
        ANRTrace.exit(4321);
    }

    public void updateProgressThrottled(int progress) {
        ANRTrace.enter(4320);
        long time = System.currentTimeMillis();

        // Lower or equal values are dropped. A value accepted within 10ms of the last redraw is
        // stored but not drawn until a later call or another redraw; for example, calls at 0ms,
        // 5ms and 20ms redraw only at 0 and 20.
        if (progress > this.progress) {
            this.progress = progress;

            // 以间隔的形式刷新进度，间隔越小，越精确
            if (time - lastInvalidateTime > 10) {
                lastInvalidateTime = time;
                invalidate();
            }
        }
        ANRTrace.exit(4320);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(4323);
        super.onDraw(canvas);

        if (ovalBounds != null
                && arcBounds != null
                && fillPaint != null) {
            canvas.drawOval(ovalBounds, fillPaint);

            // A start angle of -90 places the arc's start at the top, since 0 degrees is at three
            // o'clock and angles grow clockwise.
            float angle = progress * 3.6f;

            canvas.drawArc(arcBounds, 0, 360, false, ringPaint);
            canvas.drawArc(arcBounds, -90, angle, false, progressPaint);

        }
        ANRTrace.exit(4323);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(4322);
        super.onSizeChanged(w, h, oldw, oldh);
        if (matchScale != 0f) {
            Matrix matrix = new Matrix();
            // For example, a 200x200 view with matchScale 0.8 maps the ring bounds to (20, 20,
            // 180, 180).
            matrix.postScale(matchScale, matchScale, w / 2f, h / 2f);
            arcBounds = new RectF(0f, 0f, w, h);
            matrix.mapRect(arcBounds);
        } else {
            // Integer division centres a square of side about circleRadius; for example, w = h =
            // 101 with circleRadius 60 gives (20, 20, 80, 80).
            arcBounds = new RectF((w - circleRadius) / 2, (h - circleRadius) / 2, (w + circleRadius) / 2, (h + circleRadius) / 2);
        }
        ovalBounds = new RectF(0f, 0f, w, h);
        ANRTrace.exit(4322);
    }

    public void setmCircleColor(int circleColor) {
        ANRTrace.enter(4328);
        this.circleColor = circleColor;
        progressPaint.setColor(circleColor);
        invalidate();
        ANRTrace.exit(4328);
    }

    /**
     * Only stored here; the ring bounds use it the next time onSizeChanged runs.
     */
    public void setmCircleRadius(int circleRadius) {
        ANRTrace.enter(4325);
        this.circleRadius = circleRadius;
        ANRTrace.exit(4325);
    }

    public void setmMaskCircleColor(int maskCircleColor) {
        ANRTrace.enter(4327);
        this.maskCircleColor = maskCircleColor;
        ringPaint.setColor(maskCircleColor);
        invalidate();
        ANRTrace.exit(4327);
    }

    public void setmMaskColor(int maskColor) {
        ANRTrace.enter(4326);
        this.maskColor = maskColor;
        fillPaint.setColor(maskColor);
        invalidate();
        ANRTrace.exit(4326);

    }

    /**
     * onSizeChanged reads this value to compute the ring bounds, so the new scale applies from the
     * next size change.
     */
    public void setmMatchScale(float scale) {
        ANRTrace.enter(4330);
        this.matchScale = scale;
        invalidate();
        ANRTrace.exit(4330);
    }

    /**
     * Updates both stroke paints together, keeping the ring and the arc the same width.
     */
    public void setmStrokeWidth(int strokeWidth) {
        ANRTrace.enter(4329);
        this.strokeWidth = strokeWidth;
        ringPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        ANRTrace.exit(4329);

    }

}
