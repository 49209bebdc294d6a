/*
 * Relative layout that clips its children to a rounded rectangle of its own size with one uniform
 * radius. The radius is given in dp and converted through DigestField.dpToPx. The clip path itself
 * is rebuilt only in onSizeChanged, so a radius set after layout reaches the clip at the next size
 * change.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renvozo.library.display.util.DigestField;
import com.res.ANRTrace;

public class RoundCornerRelativeLayout extends RelativeLayout {

    private RectF bounds = new RectF();
    private Path clipPath = new Path();

    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private float cornerRadius;

    public RoundCornerRelativeLayout(Context context) {
        super(context);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        ANRTrace.enter(8185);
        canvas.clipPath(clipPath);
        canvas.setDrawFilter(drawFilter);
        super.dispatchDraw(canvas);
        ANRTrace.exit(8185);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(8184);
        super.onSizeChanged(w, h, oldw, oldh);

        // getWidth() and getHeight() already equal w and h here. With no radius set, the path is a
        // plain rectangle.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        ANRTrace.exit(8184);
    }

    public void setCornerRadius(float dp) {
        ANRTrace.enter(8186);
        float cornerRadius = dp;

        // Negative input becomes 0 and skips the conversion.
        this.cornerRadius = cornerRadius < 0 ? 0 : DigestField.dpToPx(cornerRadius);

        invalidate();
        ANRTrace.exit(8186);
    }
}
