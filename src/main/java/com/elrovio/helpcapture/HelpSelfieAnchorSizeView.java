/*
 * Draws a single white 2px outline circle centred in the view, with its radius set from outside
 * through setRadius.
 */
package com.elrovio.helpcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HelpSelfieAnchorSizeView extends View {

    private Paint paint;

    private float radius;

    public HelpSelfieAnchorSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    /**
     * Invalidates so the new radius shows on the next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
