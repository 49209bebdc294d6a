package com.elrovio.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that keeps its text on the width it has: when a line would be cut, the text size is
 * lowered step by step, no lower than {@link #MIN_TEXT_SIZE_SP}; when the text gets shorter again
 * it grows back up to the size the layout gave.
 */
public class AutoFitTextView extends AppCompatTextView {

    /** Smallest size the text is shrunk to, in sp. */
    public static final float MIN_TEXT_SIZE_SP = 8f;
    /**
     * Size lowered by this many px per try, so the result is within 1 px of the largest size that
     * fits.
     */
    private static final float STEP_PX = 1f;

    /** The size from the layout or the last setTextSize call, in px: the size fitting starts from. */
    private float maxTextSize;
    /**
     * True while refit applies its own size, so that size is never taken as the new maximum.
     */
    private boolean fitting;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            maxTextSize = getTextSize();
            // A new size from outside restarts fitting from that size at the current width.
            refit(getWidth());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }

    private void refit(int viewWidth) {
        // Skips its own size change, and a view with no size known yet.
        if (fitting || maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        // Unlimited maxLines counts as one line; the text may be up to available × lines wide,
        // e.g. 200 px over 2 lines allows 400 px.
        int lines = Math.max(1, getMaxLines() == Integer.MAX_VALUE ? 1 : getMaxLines());
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        String value = text.toString();
        while (size > minSize && paint.measureText(value) > available * (float) lines) {
            size -= STEP_PX;
            paint.setTextSize(size);
        }
        // The loop may stop up to a step under minSize (16.5 → 15.5 px with a 16 px minimum); this
        // raises it back, but never above maxTextSize, so a max of 12 px stays 12.
        size = Math.max(size, Math.min(minSize, maxTextSize));
        if (size != getTextSize()) {
            // Keeps refit and the override from treating this change as one from outside.
            fitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
        }
    }
}
