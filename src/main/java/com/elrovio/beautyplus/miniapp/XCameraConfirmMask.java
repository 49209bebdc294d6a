/*
 * Paints the view opaque white except for a rectangular window set through setClipRect. Each
 * onDraw combines the rectangle stored in onLayout and the window into one path and fills it.
 * Before any clip rectangle is set, the window is empty, so the whole stored area is white.
 */
package com.elrovio.beautyplus.miniapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

public class XCameraConfirmMask extends View {

    private Paint maskPaint;
    private RectF clipRect = new RectF();
    private RectF layoutRect = new RectF();
    private Path clipPath = new Path();

    public XCameraConfirmMask(Context context) {
        super(context);
        initPaint();
    }

    public XCameraConfirmMask(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public XCameraConfirmMask(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        ANRTrace.e(13456);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setStyle(Paint.Style.FILL);
        ANRTrace.a(13456);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(13457);
        super.onDraw(canvas);
        clipPath.reset();
        // The outer rectangle is counter-clockwise and the window clockwise. Under the path's
        // default non-zero winding fill, the opposite directions cancel inside the window, so that
        // area is left unpainted.
        clipPath.addRect(layoutRect, Path.Direction.CCW);
        clipPath.addRect(clipRect, Path.Direction.CW);
        canvas.drawPath(clipPath, maskPaint);
        ANRTrace.a(13457);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.e(13458);
        super.onLayout(changed, left, top, right, bottom);
        // Stores the bounds exactly as passed to onLayout and updates them on every layout pass,
        // which onDraw then uses as the outer edge of the mask.
        layoutRect.set(left, top, right, bottom);
        ANRTrace.a(13458);
    }

    public void setClipRect(Rect clipRect) {
        ANRTrace.e(13459);
        // A null argument keeps the previous window but still triggers a redraw.
        if (null != clipRect) {
            this.clipRect.set(clipRect);
        }
        invalidate();
        ANRTrace.a(13459);
    }
}
