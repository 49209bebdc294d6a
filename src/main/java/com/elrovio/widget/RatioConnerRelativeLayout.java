/*
 * A RelativeLayout that clips its own drawing to a rectangle with 10 dp rounded corners, sized to
 * the view on every draw. The measure and layout overrides only pass through to the superclass.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class RatioConnerRelativeLayout extends RelativeLayout {

    /**
     * Reused across draws and reset before each use, so no new path is allocated per frame.
     */
    Path clipPath = new Path();
    RectF bounds = new RectF();

    public RatioConnerRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioConnerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioConnerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; clearing this flag makes the rounded clip in onDraw
        // run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.begin(7308);
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        // Both corner radii are 10 dp converted to pixels, and the rectangle matches the current
        // width and height.
        clipPath.addRoundRect(bounds, DeviceUtils.dpToPx(10), DeviceUtils.dpToPx(10), Path.Direction.CW);
        // The clip is set before super.onDraw so that what the superclass draws here is rounded.
        // The background is drawn before onDraw and is not affected.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);

        ANRTrace.end(7308);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ANRTrace.begin(7306);
        super.onLayout(changed, l, t, r, b);

        ANRTrace.end(7306);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.begin(7307);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ANRTrace.end(7307);
    }
}
