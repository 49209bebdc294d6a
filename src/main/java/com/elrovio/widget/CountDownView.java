/*
 * Draws a countdown label in whole seconds inside a ring whose progress arc shrinks as the current
 * time grows toward the duration. The constructor reads styled attributes into colours, sizes and
 * the duration, then builds the text and ring paints from them. onMeasure measures the sample text
 * "0S" and sizes the view around it. onDraw reuses those measurements to centre the label and size
 * the ring, and setCurrentTime takes milliseconds and triggers a redraw.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
* Description:倒计时圆环控件
*
*/
public class CountDownView  extends View{
    /**
     * Milliseconds; never negative once set through setCurrentTime.
     */
    private int currentTime;
    /**
     * Seconds; onDraw multiplies this by 1000 to compare it with currentTime.
     */
    private int duration;
    private int textColor;
    private int progressColor;
    private float textSize;
    /**
     * Set in onMeasure; onDraw centres the text and ring on half of these values.
     */
    private int viewWidth;
    private int viewHeight;
    private int sampleTextWidth;
    private int sampleTextHeight;
    private int padding ;
    private int trackColor;
    private float strokeWidth;

    private float defaultPadding ;
    private float defaultStrokeWidth ;
    private float defaultTextSize ;

    private String sampleText;
    private Paint textPaint;
    private Paint ringPaint;

    public CountDownView(Context context) {
        this(context,null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentTime = 0;
        duration = 5;
        textColor = Color.BLACK;
        progressColor = Color.WHITE;
        // Defaults must be computed before the attribute loop because the dimension getters use
        // them as fallbacks.
        initDefaults();
        textSize = defaultTextSize;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResSTYLEABLE.d0,defStyleAttr,0);
        int indexCount = typedArray.getIndexCount();

        // getIndexCount lists only attributes actually given, so only those fields are assigned.
        // An absent padding, stroke width or track colour keeps the Java default 0, and colour 0
        // is fully transparent.
        for(int i=0;i<indexCount;i++){
            // Index mapping: 0 track colour, 1 text colour, 2 text size, 3 duration, 4 progress
            // colour, 5 padding, 6 stroke width.
            switch (typedArray.getIndex(i)){
                case 4:
                    progressColor = typedArray.getColor(i, Color.WHITE);
                    break;
                case 1:
                    textColor = typedArray.getColor(i, Color.BLACK);
                    break;
                case 2:
                    textSize =  typedArray.getDimension(i, defaultTextSize);
                    break;
                case 3:
                    duration =  typedArray.getInteger(i, 5);
                    break;
                case 5:
                    padding = (int)typedArray.getDimension(i,defaultPadding);
                    break;
                case 0:
                    trackColor = typedArray.getColor(i, Color.GRAY);
                    break;
                case 6:
                    strokeWidth = typedArray.getDimension(i,defaultStrokeWidth);
                    break;
            }
        }
        typedArray.recycle();
        // Paints are built last so they pick up the attribute values read above.
        initPaints();
    }

    /**
     * Description:AT_MOST与UNSPECIFIED时按文字和圆环计算尺寸，其余直接使用给定尺寸
     */
    private int measureDimension(int spc) {
        ANRTrace.e( 10275);
        int mode = MeasureSpec.getMode(spc);
        int size = MeasureSpec.getSize(spc);
        if (mode != MeasureSpec.AT_MOST) {
            if (mode != MeasureSpec.UNSPECIFIED) {
                ANRTrace.a( 10275);
                // EXACTLY uses the parent's size unchanged.
                return size;
            }
            ANRTrace.a( 10275);
            // Content size is the larger text side, plus padding and stroke on both sides, plus 10
            // dp. For example, text 40×30 px, padding 10, stroke 20 and 10 dp = 30 px gives 40 +
            // 20 + 40 + 30 = 130. AT_MOST returns the same value without capping it at size.
            return (int) (Math.max(sampleTextHeight, sampleTextWidth) + padding * 2 +strokeWidth * 2 + com.renvozo.library.device2.DeviceUtils.dpToPxInt(10.0F));
        }
        ANRTrace.a( 10275);
        return (int) (Math.max(sampleTextHeight, sampleTextWidth) + padding * 2 +strokeWidth * 2 + com.renvozo.library.device2.DeviceUtils.dpToPxInt(10.0F));
    }

    private void initPaints() {
        ANRTrace.e( 10273);
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(progressColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ANRTrace.a( 10273);
    }

    private void initDefaults() {
        ANRTrace.e( 10272);
        defaultTextSize = com.renvozo.library.device2.DeviceUtils.dpToPxInt(30.0F);
        defaultPadding = com.renvozo.library.device2.DeviceUtils.dpToPxInt(5.0F);
        defaultStrokeWidth = com.renvozo.library.device2.DeviceUtils.dpToPxInt(10.0F);
        ANRTrace.a( 10272);
    }

    public void measureSampleText() {
        ANRTrace.e( 10277);
        sampleText = "0S";
        Rect rect = new Rect();
        // Width comes from measureText (the advance width) while height comes from the glyph
        // bounds, so the two sides use different measures.
        textPaint.getTextBounds(sampleText, 0, sampleText.length(), rect);
        sampleTextWidth = (int)textPaint.measureText(sampleText);
        sampleTextHeight = rect.height();
        ANRTrace.a( 10277);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e( 10276);
        super.onDraw(canvas);
        // The label is the current time rounded up to whole seconds: 4200 ms gives "5S" and 0
        // gives "0S". The baseline drops by half the sample text height so the glyphs sit roughly
        // centred; each half uses integer division.
        canvas.drawText(String.valueOf((int)Math.ceil(this.currentTime / 1000.0f)) + "S", viewWidth / 2, viewHeight / 2 + sampleTextHeight / 2, this.textPaint);
        ringPaint.setColor(trackColor);
        ringPaint.setStrokeWidth(strokeWidth);
        // The radius follows the sample text's larger half-side, not the drawn label, so the ring
        // size stays fixed as the number changes. The oval extends a further padding plus
        // strokeWidth beyond it.
        int mRadius = Math.max(sampleTextHeight / 2, sampleTextWidth / 2);
        RectF r1 = new RectF(viewWidth / 2 - (mRadius + padding + strokeWidth),
                viewHeight / 2 - (mRadius + padding + strokeWidth),
                viewWidth / 2 + (mRadius + padding + strokeWidth),
                viewHeight / 2 + (mRadius + padding + strokeWidth));
        // Fraction of the duration reached; for example, 2000 ms of a 5 s duration gives 0.4.
        float percentM = (currentTime * 1.0f) / (duration * 1000);
        // The full track circle is drawn first, then the progress arc in progressColor on top. The
        // arc starts at -90° (the top) and sweeps clockwise 360 − 0.4·360 = 216° in the example.
        canvas.drawArc(r1, 0, 360f, false, ringPaint);
        ringPaint.setColor(progressColor);
        canvas.drawArc(r1, -90f, 360f - percentM * 360f, false, ringPaint);
        ANRTrace.a( 10276);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e( 10274);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sample text must be measured before measureDimension, which reads its width and
        // height.
        measureSampleText();
        this.viewWidth = measureDimension(widthMeasureSpec);
        this.viewHeight = measureDimension(heightMeasureSpec);
        setMeasuredDimension(this.viewWidth, this.viewHeight);
        ANRTrace.a( 10274);
    }

    public void setCurrentTime(int timeMillis) {
        ANRTrace.e( 10278);
        // Negative values clamp to 0; invalidate must be called on the UI thread.
        this.currentTime = timeMillis < 0 ? 0 : timeMillis;
        invalidate();
        ANRTrace.a( 10278);
    }

}
