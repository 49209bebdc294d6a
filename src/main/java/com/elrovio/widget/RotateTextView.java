/*
 * A centred text view whose text is drawn rotated by a set angle about the view's centre, inside a
 * square whose side equals the measured width. The angle comes from the first attribute of the
 * RotateTextView styleable when inflated, defaulting to 0, or from setDegrees.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

public class RotateTextView extends TextView {

    private static final int DEFAULT_ROTATION = 0;
    /**
     * Angle in degrees, applied as Canvas.rotate takes it.
     */
    private float degrees;

    public RotateTextView(Context context) {
        super(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.RotateTextView);
        // Reads index 0 of the RotateTextView styleable; the TypedArray is recycled right after
        // the read.
        degrees = a.getFloat(0, DEFAULT_ROTATION);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.begin(20622);
        // save and restore bracket the translate and rotate so they do not carry into later
        // drawing on the same canvas.
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The pivot is the view centre, for example 60, 60 for a 120-pixel square, measured in the
        // canvas already shifted by the left and top padding.
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
        ANRTrace.end(20622);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.begin(20621);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制宽高一样
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        ANRTrace.end(20621);
    }

    public void setDegrees(int degrees) {
        ANRTrace.begin(20623);
        // Only stores the angle; no invalidate is issued here, so the new angle shows at the next
        // draw.
        this.degrees = degrees;
        ANRTrace.end(20623);
    }
}
