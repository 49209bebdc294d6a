/*
 * Measures a RelativeLayout so that one side follows the other through a width-to-height ratio
 * read from styled attributes. In width-driven mode, an EXACTLY or AT_MOST width forces an exact
 * height of width / ratio. Otherwise, an EXACTLY or AT_MOST height forces an exact width of height
 * * ratio. Any other spec passes through unchanged.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
 * 根据宽或者高的测量尺寸，按宽高比计算另一边的尺寸
 */
public class SquareView extends RelativeLayout {

    private float aspectRatio = 1f;
    private boolean widthDriven = true;

    public SquareView(Context context) {
        this(context, null);
    }

    public SquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.b2);
        aspectRatio = a.getFloat(0, aspectRatio);
        widthDriven = a.getBoolean(1, true);
        // The test is negated so that NaN, as well as zero and negative ratios, falls back to 1.
        if (!(aspectRatio > 0)) {
            aspectRatio = 1;
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(17909);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An AT_MOST size is treated as the final size; for example, a width of 300 with ratio 1.5
        // gives an exact height of 200.
        if (widthDriven && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(widthSize / aspectRatio), MeasureSpec.EXACTLY);
        } else if (!widthDriven && (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST)) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(heightSize * aspectRatio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ANRTrace.a(17909);
    }

    public void setAspectRatio(float ratio) {
        ANRTrace.e(17908);
        // An equal ratio skips requestLayout.
        if (aspectRatio == ratio) {
            ANRTrace.a(17908);
            return;
        }
        aspectRatio = ratio;
        requestLayout();
        ANRTrace.a(17908);
    }


}
