/*
 * Shrinks the text size one pixel at a time, starting from the size set on the view, until the
 * text fits the lines the view's height allows, then breaks the text into lines by measured
 * character width. A size change, a text change or an outside setMaxLines call starts a refit. Two
 * flags stop the refit from looping: skipNextTextChange covers the setText made by fitText, and
 * settingMaxLines marks setMaxLines calls made from inside fitText. Trial sizes are measured on a
 * private copy of the view's paint.
 */
package com.elrovio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.res.ANRTrace;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AutoTextView extends TextView {

    /**
     * Largest trial size, in pixels; initPaint replaces it with the view's text size.
     */
    private float     maxTextSize             = 15;
    /**
     * Smallest trial size, in pixels; at this size the line limit comes from the height alone.
     */
    private float     minTextSize             = 10;//最小字号
    /**
     * Line cap from the caller; read in initPaint and replaced by each outside setMaxLines call.
     */
    private int       maxLines                = 0;
    /**
     * Set just before fitText calls setText, so the onTextChanged that follows does not start
     * another fit.
     */
    private boolean   skipNextTextChange      = false;
    private boolean   settingMaxLines         = false;
    /**
     * Measuring copy of the view's paint, so trial sizes do not change how the view draws.
     */
    private TextPaint paint;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds vertical centering to the gravity from the attributes and keeps the horizontal
        // part.
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        // Must run after super so that the text size and max lines from the attributes are read; a
        // fitText reached before this point finds width 0 and returns before it uses paint.
        initPaint();
    }

    /**
     * 对传入的字符串进行宽高进行适配
     * 从最大字号开始逐步减小文字大小，直到文本能在可用行数内显示
     * 宽度不足则切断进行换行
     *
     * @param text   要适配的字符串
     * @param width  宽
     * @param height 高
     */
    private void fitText(final String text, final int width, final int height) {
        ANRTrace.e(36123);
        // Empty text or an unmeasured view leaves the text and size as they are.
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            ANRTrace.a(36123);
            return;
        }
        // For example, max 15 and min 10 try 15, 14 … 10; if no size passes, the view's text and
        // size stay unchanged, though setMaxLines has run at each step.
        for (float size = maxTextSize; size >= minTextSize; size -= 1f) {
            paint.setTextSize(size);
            // The width of one digit is used as slack per line in the fit test below.
            final float defaultHeight = paint.measureText("0");//单个字符宽
            // Width of the whole text on one line.
            final float actualTextHeight = paint.measureText(text);
            final Paint.FontMetrics metrics = paint.getFontMetrics();
            final float lineHeight = metrics.bottom - metrics.top;
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            BigDecimal bigDecimal = new BigDecimal((height - paddingTop - paddingBottom) / lineHeight);
            // Whole lines that fit in the padded height, rounded down: height 100, padding 10 + 10
            // and line height 18 give 80 / 18 = 4.44, so 4.
            int lineCount = bigDecimal.setScale(0, RoundingMode.DOWN).intValue();
            // Above the minimum, the caller's cap limits the lines; at the minimum, the height
            // alone sets the limit.
            if (size > minTextSize) {
                settingMaxLines = true;
                this.setMaxLines(maxLines);
                lineCount = Math.min(lineCount, maxLines);
            } else {
                settingMaxLines = true;
                this.setMaxLines(lineCount);
            }
            // Zero means not even one line fits the height, so this size is skipped.
            if (lineCount != 0) {
                // Usable width 200, digit 8 and 2 lines give a limit of 2 × 192 = 384, so a
                // 350-pixel text fits.
                if (actualTextHeight < lineCount * (width - paddingLeft - paddingRight - defaultHeight)) {
                    // The paint size is in pixels, and setTextSize(float) takes sp, so the size is
                    // converted back.
                    this.setTextSize(pxToSp(getContext(), size));
                    String result = wrapText(text, width - paddingLeft - paddingRight);
                    skipNextTextChange = true;
                    this.setText(result);
                    break;
                }
            }
        }
        ANRTrace.a(36123);
    }

    private void initPaint() {
        ANRTrace.e(36118);
        paint = new TextPaint();
        final TextPaint currentPaint = this.getPaint();
        paint.set(currentPaint);
        maxTextSize = this.getTextSize();
        maxLines = this.getMaxLines();
        ANRTrace.a(36118);
    }

    /**
     * 30 px at a scaledDensity of 2 gives 15 sp, which setTextSize scales back to 30 px.
     */
    public static float pxToSp(Context context, float px) {
        ANRTrace.e(36124);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float calculateSpValue = px / scaledDensity;
        ANRTrace.a(36124);
        return calculateSpValue;
    }

    /**
     * 缩小文字大小使字符串在一行内显示
     */
    private void shrinkToSingleLine(String text, int width) {
        // Steps down from maxTextSize until the text fits the padded width on one line or the
        // minimum is reached.
        ANRTrace.e(36122);
        if (width <= 0) {
            ANRTrace.a(36122);
            return;
        }
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        float size = maxTextSize;
        paint.setTextSize(size);
        while (paint.measureText(text) > width - paddingLeft - paddingRight) {
            size--;
            // The minimum is applied without measuring it, even if the text still overflows.
            if (size <= minTextSize) {
                size = minTextSize;
                break;
            }
            paint.setTextSize(size);
        }
        setTextSize(pxToSp(this.getContext(), size));
        ANRTrace.a(36122);
    }

    /**
     * @param content  要换行的字符串
     * @param maxWidth 最大宽度
     * @return 返回要显示的文本。
     */
    private String wrapText(String content, float maxWidth) {
        ANRTrace.e(36125);
        // Carriage returns and newlines are removed, so the text's own line breaks are not kept.
        String singleLine = content.replaceAll("\r", "");
        singleLine = singleLine.replaceAll("\n", "");

        float measureWidth = 0;
        StringBuilder resultBuilder = new StringBuilder();
        if (paint.measureText(singleLine) <= maxWidth) {
            resultBuilder.append(singleLine);
        } else {
            // Greedy fill: when a character would overflow, a newline goes in, the width resets,
            // and i-- measures the same character again on the new line.
            for (int i=0;i!=singleLine.length();i++){
                char c=singleLine.charAt(i);
                float charWidth = paint.measureText("" + c);
                measureWidth += charWidth;
                // A character wider than the line is kept alone on its own line.
                if (measureWidth <= maxWidth || measureWidth == charWidth) {
                    resultBuilder.append(c);
                } else {
                    resultBuilder.append("\n");
                    measureWidth = 0;
                    i--;
                    continue;
                }
            }
        }
        // The newline added here is removed unless the input ended with one, so "ab\n" gives
        // "ab\n" and "ab" gives "ab".
        resultBuilder.append("\n");
        if (!content.endsWith("\n")) {
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
        }
        String returnValue = resultBuilder.toString();
        ANRTrace.a(36125);
        return returnValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(36126);
        // The spec sizes become the measured size whatever the mode, so the size comes from the
        // parent's constraints.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widhtSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        Log.e("onMeasure", widthSpecSize + "-" + heightSpecSize);
        setMeasuredDimension(widthSpecSize, heightSpecSize);

        ANRTrace.a(36126);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(36121);
        // Refits only when a dimension has actually changed.
        if (w != oldw || h != oldh) {
            fitText(this.getText().toString(), w, h);
        }
        ANRTrace.a(36121);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        ANRTrace.e(36120);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (skipNextTextChange) {
            skipNextTextChange = false;
            ANRTrace.a(36120);
            return;
        }
        // Before layout the width is 0, so fitText returns at once.
        fitText(text.toString(), this.getWidth(), this.getHeight());
        ANRTrace.a(36120);
    }

    /**
     * 设置加粗
     */
    public void setBold(boolean isbold) {
        ANRTrace.e(36127);
        if (isbold) {
            this.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            this.getPaint().setStrokeWidth(0.8f);
            // The stroke width is mirrored on the measuring paint; its style stays as copied in
            // initPaint.
            paint.setStrokeWidth(0.8f);
        } else {
            this.getPaint().setStyle(Paint.Style.FILL);
            this.getPaint().setStrokeWidth(0f);
            paint.setStrokeWidth(0f);
        }
        this.invalidate();
        ANRTrace.a(36127);
    }

    @Override
    public void setMaxLines(int maxlines) {
        ANRTrace.e(36119);

        // Applied in both cases, so a limit set from fitText takes effect.
        super.setMaxLines(maxlines);
        // A call from fitText clears the flag and neither stores the value nor refits, since a
        // refit would recurse.
        if (settingMaxLines) {
            settingMaxLines = false;
            ANRTrace.a(36119);
            return;
        }
        this.maxLines = maxlines;
        fitText(this.getText().toString(), this.getWidth(), this.getHeight());
        ANRTrace.a(36119);
    }
}
