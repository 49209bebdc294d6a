/*
 * Draws a horizontal scroll indicator: a rounded track that fills the view, plus a fixed-size
 * rounded thumb. The thumb's left edge sits at offset/range of the track width not covered by the
 * thumb. setOffsetAndRange stores both values and redraws, while setBarWidth and setCurrentOffset
 * only store values until the next draw.
 */
package com.elrovio.beautyplus.miniapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class ScrollBar extends View {
    private static final int FOREGROUND_COLOR = 0xFFF95485;
    private static final int BACKGROUND_COLOR = 0xFFE5EBF0;

    private Paint paint;
    private RectF rect;
    private int barWidth;
    private int barHeight;
    private int cornerRadius;
    private int range;
    private int currentOffset;

    public ScrollBar(Context context) {
        this(context, null);
    }

    public ScrollBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initDimensions(context);
    }

    private void initDimensions(Context context) {
        ANRTrace.e(9389);
        barWidth = DeviceUtils.dpToPxIntWithContext(context, 11.0F);
        barHeight = DeviceUtils.dpToPxIntWithContext(context, 4.0F);
        cornerRadius = DeviceUtils.dpToPxIntWithContext(context, 2.0F);
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default range until setOffsetAndRange supplies one; the starting offset of 0 puts the
        // thumb at the left edge.
        range = 500;
        currentOffset = 0;
        ANRTrace.a(9389);
    }

    public void setBarWidth(int width) {
        ANRTrace.e(9390);
        barWidth = width;
        ANRTrace.a(9390);
    }

    /**
     * Does not call invalidate, so the new position appears only at the next redraw.
     */
    public void setCurrentOffset(int offset) {
        ANRTrace.e(9391);
        currentOffset = offset;
        ANRTrace.a(9391);
    }

    public void setOffsetAndRange(int offset, int range) {
        ANRTrace.e(9392);
        this.range = range;
        currentOffset = offset;
        invalidate();
        ANRTrace.a(9392);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(9393);
        super.onDraw(canvas);
        paint.setColor(BACKGROUND_COLOR);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        // The thumb start is offset/range times (width minus barWidth), so offset equal to range
        // puts the thumb flush right. With width 200, barWidth 30 and offset 250 of 500, for
        // example, the thumb starts at 85 px. It is barHeight tall from the top edge, regardless
        // of the view height.
        float barStart = (currentOffset * 1.0f / range) * (getWidth() - barWidth);
        rect.set(barStart, 0, barStart + barWidth, barHeight);
        paint.setColor(FOREGROUND_COLOR);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        ANRTrace.a(9393);
    }
}
