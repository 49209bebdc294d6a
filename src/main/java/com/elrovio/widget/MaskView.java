/*
 * A view that fills a white rounded rectangle, with 10dp corner radii, at the rectangle last
 * passed to setClipRect. setClipRect copies the rectangle and invalidates, and onDraw then draws
 * it in view coordinates; before any call the rectangle is empty and nothing shows.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class MaskView extends View {
    private Paint maskPaint;
    /**
     * Holds a copy, so the caller may reuse or change its own Rect after setClipRect.
     */
    private Rect clipRect = new Rect();
    private RectF bounds = new RectF();

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(18981);
        super.onDraw(canvas);
        // The dp radius is converted to whole pixels on every draw.
        canvas.drawRoundRect(new RectF(clipRect), DeviceUtils.dpToPxInt(10f), DeviceUtils.dpToPxInt(10f), maskPaint);
        ANRTrace.exit(18981);
    }

    public void setClipRect(Rect rect) {
        ANRTrace.enter(18980);
        this.clipRect.set(rect);
        invalidate();
        ANRTrace.exit(18980);
    }
}
