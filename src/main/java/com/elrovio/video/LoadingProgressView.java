/*
 * Draws a circular loading indicator: a full track circle, a centred percentage label, and a white
 * arc that sweeps clockwise from the top in proportion to progress. initPaints builds the paints
 * once, from density-scaled sizes and an optional track colour attribute. setProgress stores the
 * value and schedules a redraw, and onSizeChanged fits the radius to the view width.
 * setColorAndSize must run before the first draw, because onDraw reads the font metrics it sets.
 */
package com.elrovio.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

public class LoadingProgressView extends View {
    private Paint trackPaint = null;
    private Paint placeholderPaint = null;
    private Paint progressPaint = null;
    private Paint textPaint = null;
    /**
     * The dp constants are converted to whole pixels once, in initPaints.
     */
    private static final float STROKE_WIDTH_DP = 4.0F;
    private float strokeWidth = 0.0F;

    /**
     * This radius holds only until the first onSizeChanged, which replaces it with a width-based
     * value.
     */
    private static final float RADIUS_DP = 28.5F;
    private float radius = 0.0F;

    private static final float PADDING_DP = 20.0F;
    private float margin = 0.0F;

    private Bitmap bitmap = null;
    /**
     * In Canvas angles 0 is three o'clock, so -90 starts the arc at twelve o'clock.
     */
    private static final int START_ANGLE = -90;
    private RectF arcBounds = null;
    /**
     * Shown as the percentage label; the sweep is 3.6 degrees per unit, so 100 draws a full
     * circle.
     */
    private int progress = 0;
    private float lastValue = 0.0F;

    private Rect textBounds = new Rect();

    private String text = null;

    /**
     * Read once at construction, so later padding changes do not move the drawing.
     */
    private float paddingTop = 0.0F;
    private float paddingLeft = 0.0F;
    private float paddingRight = 0.0F;
    private float paddingBottom = 0.0F;

    private Paint.FontMetrics fontMetrics;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        ANRTrace.e(13040);
        this.strokeWidth = DeviceUtils.dpToPxIntWithContext(context, STROKE_WIDTH_DP);
        this.radius = DeviceUtils.dpToPxIntWithContext(context, RADIUS_DP);
        this.margin = DeviceUtils.dpToPxIntWithContext(context, PADDING_DP);

        setFocusable(false);
        setClickable(false);
        setFocusableInTouchMode(false);

        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        //初始化常用画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setFilterBitmap(true);
        trackPaint.setARGB(255, 234, 233, 233);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Styleable index 0 overrides the track colour, and its fallback is the same colour set by
        // setARGB above; with no attributes the setARGB colour stays.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.LoadingProgressView);
            int trackColor = a.getColor(0, 0xFFEAE9E9);
            trackPaint.setColor(trackColor);
            a.recycle();
        }

        //只初始化，不设置样式
        placeholderPaint = new Paint();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(ResCOLOR.white));
        progressPaint.setAntiAlias(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps round off the arc ends, so even a small progress shows as a short rounded
        // stroke.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        ANRTrace.a(13040);
    }

    public void setProgress(int progress) {
        ANRTrace.e(13044);
        this.progress = progress;
        // postInvalidate allows calls from a non-UI thread; the value is not clamped, so anything
        // above 100 wraps past a full circle.
        postInvalidate();
        ANRTrace.a(13044);
    }

    private Rect clipBounds = null;

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(13042);
        super.onDraw(canvas);
        if (this.clipBounds == null) {
            this.clipBounds = new Rect();
        }

        canvas.getClipBounds(clipBounds);

        //画圆环
        float centerX = this.clipBounds.centerX() + paddingLeft - paddingRight;
        float centerY = this.clipBounds.centerY() + paddingTop - paddingBottom;
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        //画文字
        String text = progress + "%";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textWidth = (float) (textBounds.width());
        // Baseline that centres the text line vertically in the clip: for a clip height of 200,
        // top -30 and bottom 8, it is (200 - 38) / 2 + 30 = 111.
        float textAscent = (clipBounds.height() - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.top;
        canvas.drawText(text, centerX - textWidth / 2, textAscent, textPaint);

        //画进度
        if (progress > 0) {
            if (arcBounds == null) {
                arcBounds = new RectF();
            }
            // The arc's bounding square shares the track circle's centre and radius, so the arc
            // lies exactly over the track.
            arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcBounds, START_ANGLE, 3.6f * progress, false, progressPaint);
        }
        ANRTrace.a(13042);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(13041);
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the ring inside the width: w 120 px with an 8 px stroke gives radius 52, and half
        // the stroke still fits within the 60 px half-width.
        this.radius = w / 2.0F - this.strokeWidth;
        ANRTrace.a(13041);
    }

    /**
     * Sets the label colour and a fixed 14dp size, then caches the font metrics that onDraw uses
     * for vertical centring; it does nothing if the paints are not built yet.
     */
    public void setColorAndSize(int color) {
        ANRTrace.e(13043);
        if (this.textPaint != null) {
            this.textPaint.setColor(color);
            this.textPaint.setTextSize(DeviceUtils.dpToPx(14.0f));
            this.fontMetrics = this.textPaint.getFontMetrics();
        }
        ANRTrace.a(13043);
    }


}
