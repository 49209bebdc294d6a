/*
 * Frame layout that clips all its children to a rounded rectangle covering its own bounds. The
 * corners come either from one uniform radius (the XML attribute or setCornerRadius) or from four
 * per-corner radii (setCornerRadii), and a non-null cornerRadii selects the per-corner mode. Both
 * setters rebuild clipPath at once when the view already has a size, and onSizeChanged rebuilds it
 * for whichever mode is active, so dispatchDraw only has to apply the stored path.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

public class RoundCornerFrameLayout extends FrameLayout {

    private RectF bounds = new RectF();
    private Path clipPath = new Path();

    /**
     * Adds anti-aliasing and bitmap filtering to every paint used while the children draw, and
     * clears no flags.
     */
    private DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float cornerRadius;

    public RoundCornerFrameLayout(Context context) {
        super(context);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.RoundCornerFrameLayout);
        // Reads attribute index 0 of the styleable, defaulting to 0 when it is absent;
        // getDimension returns pixels, and setCornerRadius uses the value unconverted.
        setCornerRadius(a.getDimension(0, 0));
        a.recycle();
    }

    /**
     * Holds eight values, an x and a y radius per corner. When it is null, the uniform
     * cornerRadius applies, and setCornerRadius resets it to null.
     */
    private float[] cornerRadii;

    /**
     * Sets a separate radius for each corner, in the order used by {@link Path#addRoundRect(RectF, float[], Path.Direction)}.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        ANRTrace.enter(11186);
        // Reuses the existing array when there is one, so repeated calls allocate nothing.
        if (cornerRadii != null && cornerRadii.length == 8) {
            cornerRadii[0] = topLeft;
            cornerRadii[1] = topLeft;
            cornerRadii[2] = topRight;
            cornerRadii[3] = topRight;
            cornerRadii[4] = bottomRight;
            cornerRadii[5] = bottomRight;
            cornerRadii[6] = bottomLeft;
            cornerRadii[7] = bottomLeft;
        } else {
            cornerRadii = new float[]{
                    topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
            };
        }

        // Before the first layout the size is 0, so building the path is left to onSizeChanged.
        if (getWidth() != 0 && getHeight() != 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        }

        invalidate();
        ANRTrace.exit(11186);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        ANRTrace.enter(11184);
        canvas.clipPath(clipPath);
        canvas.setDrawFilter(drawFilter);
        super.dispatchDraw(canvas);
        ANRTrace.exit(11184);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(11183);
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.set(0, 0, w, h);
        clipPath.reset();
        if (cornerRadii != null) {
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        }
        ANRTrace.exit(11183);
    }

    public void setCornerRadius(float dp) {
        ANRTrace.enter(11185);
        cornerRadii = null;

        // A negative radius is clamped to 0, which gives square corners.
        cornerRadius = dp < 0 ? 0 : dp;

        if (getWidth() != 0 && getHeight() != 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        }

        invalidate();
        ANRTrace.exit(11185);
    }
}
