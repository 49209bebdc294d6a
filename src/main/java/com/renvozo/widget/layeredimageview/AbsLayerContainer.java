package com.renvozo.widget.layeredimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that layers draw over: it tells them the image's size, how the image is scaled and placed, and
 * whether drawing on it is allowed.
 */
public abstract class AbsLayerContainer extends ImageView {

    /**
     * Drawing is allowed by default until a caller turns it off.
     */
    private boolean drawingEnabled = true;

    public AbsLayerContainer(Context context) {
        super(context);
    }

    public AbsLayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float dpToPx(float dp) {
        // For example, 10 dp at density 2.0 gives 20 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * A touch point of this view in the view's content area (its padding taken off).
     */
    public PointF convertToViewPoint(float x, float y) {
        // Only padding is removed. Use getImageInvertMatrix to reach image coordinates.
        return new PointF(x - getPaddingLeft(), y - getPaddingTop());
    }

    /**
     * The horizontal scale of the image matrix.
     */
    public float getCurrentScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // Only MSCALE_X is read, so the value is the true scale only while the matrix has no
        // rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    /**
     * The matrix that maps view points back onto the image.
     */
    public Matrix getImageInvertMatrix() {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted (for example, at zero scale), invert returns false and
        // the identity matrix comes back.
        getImageMatrix().invert(inverse);
        return inverse;
    }

    public int getImageWidth() {
        Drawable drawable = getDrawable();
        // This returns 0 with no drawable. A drawable without its own size reports -1.
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }
}
