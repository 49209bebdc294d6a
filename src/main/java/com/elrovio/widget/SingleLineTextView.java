/*
 * Draws its text itself on one line, shrinking the text size until it fits the width. Each onDraw
 * runs fitTextSize, which starts from the current text size and measures the text with the view's
 * own paint. It lowers the size 1 px at a time until the text fits the width left after paddings
 * and compound drawables, then stores the result with setTextSize. onDraw then draws the text
 * centered both ways, using the measured width kept in textWidth.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.res.ANRTrace;

public class SingleLineTextView extends TextView {
    private float originalTextSize;
    /**
     * Width from the last fit, read by onDraw to center the text horizontally.
     */
    private float textWidth;

    private TextPaint textPaint;

    public SingleLineTextView(Context context) {
        this(context, null);
    }



    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float measureTextWidth(float textSize,String text) {
        ANRTrace.e(18987);
        if(TextUtils.isEmpty(text)){
            ANRTrace.a(18987);
            return 0;
        }
        textPaint.setTextSize(textSize);
        // The width is truncated to whole pixels before being returned.
        float textWidth = (int) Layout.getDesiredWidth(text, 0, text.length(), textPaint);
        ANRTrace.a(18987);
        return textWidth;
    }

    private void fitTextSize(String text, int maxWidth){
        ANRTrace.e(18985);
        if(textPaint == null){
            // This is the view's own paint, so the size and color changes made here also change
            // the paint TextView uses.
            textPaint = getPaint();
        }
        if(maxWidth <= 0){
            ANRTrace.a(18985);
            return;
        }
        originalTextSize = getTextSize();
        Drawable drawables[] = getCompoundDrawables();
        int drawablesWidth=0;
        // Adds the bounds width of all four compound drawables, top and bottom included.
        for (int i = 0; i < drawables.length; i++) {
            if(drawables[i] != null){
                drawablesWidth += drawables[i].getBounds().width();
            }
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int compoundDrawablePadding = getCompoundDrawablePadding();

        textWidth = measureTextWidth(originalTextSize, text);
        // Available width is view width minus both paddings, one drawable padding and the widths
        // of all compound drawables; text that never fits keeps shrinking, but not below zero.
        while (textWidth > 0 && originalTextSize > 0
                && textWidth > maxWidth - paddingLeft - paddingRight - compoundDrawablePadding - drawablesWidth){
            originalTextSize -= 1;
            textPaint.setTextSize(originalTextSize);
            textWidth = measureTextWidth(originalTextSize, text);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        ANRTrace.a(18985);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(18988);
        String text = getText().toString();
        fitTextSize(text,getWidth());
        textPaint.setColor(getCurrentTextColor());
        // Ascent is negative, so this centers the glyph box vertically: a height of 100 with
        // ascent -30 and descent 8 gives a baseline of (100 + 22) / 2 = 61.
        float baseline = (getHeight() - (textPaint.descent() + textPaint.ascent())) / 2;
        canvas.drawText(getText().toString(), (getWidth() - textWidth) / 2
                , baseline, textPaint);
        ANRTrace.a(18988);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(18986);
        super.onSizeChanged(w, h, oldw, oldh);
        ANRTrace.a(18986);
    }
}
