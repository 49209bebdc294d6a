/*
 * Draws a round colour swatch whose look follows the view's selected state. Unselected, it is a
 * disc of the unselect stroke colour with the fill colour inset by one stroke width, leaving a
 * thin border. Selected, it stacks shrinking concentric discs (fill, translucent dark, white, fill
 * again) and a thin outline, plus an optional outer ring. The fill colour's alpha is replaced with
 * full opacity in both states.
 */
package com.elrovio.studio.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;

public final class ColorItemView extends View {


    private final Paint fillPaint;
    private int fillColor;
    private int selectStrokeColor;
    private int unSelectStrokeColor;
    private final float strokeWidth = DeviceUtils.dpToPx(0.5f);
    private final float ringInset = DeviceUtils.dpToPx(3f);

    public ColorItemView(@NonNull Context ctx, @NonNull AttributeSet attrs) {
        super(ctx, attrs);
        Paint aPaint = new Paint();
        aPaint.setAntiAlias(true);
        this.fillPaint = aPaint;
        // As an ARGB int, -1 is opaque white, so the swatch and its unselected border start white
        // until the setters run.
        this.fillColor = -1;
        this.unSelectStrokeColor = -1;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final int getSelectStrokeColor() {
        return this.selectStrokeColor;
    }

    public final int getUnSelectStrokeColor() {
        return this.unSelectStrokeColor;
    }

    /**
     * Unlike setFillColor, neither stroke setter invalidates, so a new stroke colour appears only
     * on the next redraw.
     */
    public final void setSelectStrokeColor(int aSelectStrokeColor) {
        this.selectStrokeColor = aSelectStrokeColor;
    }

    public final void setUnSelectStrokeColor(int aUnSelectStrokeColor) {
        this.unSelectStrokeColor = aUnSelectStrokeColor;
    }

    public final void setFillColor(int aFillColor) {
        this.fillColor = aFillColor;
        this.invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Reset on each draw because the selected branch leaves the paint in STROKE style with a
        // nonzero width.
        fillPaint.setStrokeWidth(0f);
        fillPaint.setStyle(Paint.Style.FILL);
        if (isSelected()) {
            int color = Color.argb(0xff, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));
            //填充
            fillPaint.setColor(color);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, fillPaint);

            // Worked in pixels with width 100, ringInset 6 and strokeWidth 1: outer fill radius
            // 50, dark disc 44, white disc 43, inner fill 43 - 1 - 6 - 1 = 36, and the outline at
            // 44 - 2 - 6 = 36, on the inner disc's edge.
            float ringRadius = getWidth() / 2f - ringInset;

            // Each smaller disc covers the centre of the one before, so only a ring of each shows;
            // 0x33 alpha is about 20% black.
            fillPaint.setColor(0x33000000);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius, fillPaint);

            fillPaint.setColor(ResourceUtil.getColor(ResCOLOR.white));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius - strokeWidth, fillPaint);

            fillPaint.setColor(color);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius - strokeWidth - ringInset - strokeWidth, fillPaint);

            fillPaint.setColor(0x33000000);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius - strokeWidth * 2 - ringInset, fillPaint);

            // Zero, the field's default, skips the outer ring; when drawn, the stroke is centred
            // on the full radius, so half its width falls outside the view.
            if (selectStrokeColor != 0) {
                fillPaint.setColor(selectStrokeColor);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, fillPaint);
            }
        } else {
            // Drawn in FILL style from the reset above, so the border is the strip left between
            // this disc and the smaller fill disc.
            fillPaint.setColor(unSelectStrokeColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, fillPaint);

            fillPaint.setColor(Color.argb(0xff, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - strokeWidth, fillPaint);
        }
    }
}
