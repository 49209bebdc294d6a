/*
 * Paints its whole area white except for a rectangle the caller sets, then draws its own content;
 * setClipRect copies the rectangle and triggers a redraw.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.res.ANRTrace;

public class TipClipRalativeLayout extends RelativeLayout {
    private Rect clipRect = new Rect();
    private RectF tempRectF = new RectF();
    private Paint fillPaint = new Paint();
    public TipClipRalativeLayout(Context context) {
        this(context, null);
    }

    public TipClipRalativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipClipRalativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; this turns it on so the white fill is painted.
        setWillNotDraw(false);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(33550);
        canvas.save();
        // DIFFERENCE leaves the rectangle unpainted; while clipRect is still empty, the whole view
        // is filled.
        canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
        tempRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(tempRectF, fillPaint);
        // Restoring before super.onDraw keeps the clip from affecting the layout's own drawing.
        canvas.restore();
        super.onDraw(canvas);
        ANRTrace.a(33550);
    }

    public void setClipRect(Rect rect) {
        ANRTrace.e(33549);
        clipRect.set(rect);
        invalidate();
        ANRTrace.a(33549);
    }
}
