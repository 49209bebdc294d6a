/*
 * Draws a grid over the owner's image once it is zoomed far enough in, with one cell per unit of
 * the image's own coordinates, taking scale and offset from the owner's image matrix. The size
 * hooks (onSizeChanged, setImageBitmap, setImageDrawable) recompute minScale, the scale at which
 * the image fits the view. drawGrid shows the grid only while the current scale is at least
 * minSpacing times minScale. While the grid shows, drawGrid turns bitmap filtering off on the
 * owner's drawable, and turns it back on when the scale drops below that threshold; filterEnabled
 * records which state was last set. Only rows and columns inside the visible part of the view are
 * drawn.
 */
package com.renvozo.widget.layeredimageview.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.renvozo.widget.layeredimageview.AbsLayerContainer;

/**
 * A Layer used to draw Grid.
 */
public class GridLayer extends Layer<AbsLayerContainer> {

    private static final String TAG = GridLayer.class.getSimpleName();

    private static final class MatrixValues {

        public float scaleX;
        public float scaleY;
        public float translateX;
        public float translateY;

    }

    /**
     * Floor for minSpacing; setMinSpacing raises any smaller positive value to this.
     */
    private static final float MIN_GRID_SPACING = 5.0F;

    public static final float DEFAULT_GRID_SPACING = 5.0F;

    private boolean gridVisible = true;

    private float lineStartX;
    private float lineStartY;
    private float lineEndX;
    private float lineEndY;
    private Paint gridPaint;
    private int imageWidth;
    private int imageHeight;
    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;
    private int measuredWidth;
    private int measuredHeight;
    private float scale;
    private final MatrixValues matrixValues;
    private final float[] matrixArray;
    private Bitmap bitmap;
    /**
     * Scale at which the image fits the view, from computeFitScale; stays 1 until a size hook
     * supplies a positive value.
     */
    private float minScale = 1.0F;
    /**
     * Required ratio of current scale to minScale before the grid is drawn.
     */
    private float minSpacing = MIN_GRID_SPACING;
    private int alpha;
    /**
     * Whether bitmap filtering was last left on for the drawable, so setFilterBitmap is only
     * called when the state must change; starts true, so the first drawn grid switches it off.
     */
    private boolean filterEnabled;
    private long lastUpdate;

    public GridLayer(AbsLayerContainer owner) {
        super(owner);

        matrixValues = new MatrixValues();
        matrixArray = new float[9];
        filterEnabled = true;

        initPaint();
        setMinSpacing(MIN_GRID_SPACING);
    }

    private void drawGrid(Canvas canvas) {
        if (!gridVisible) {
            return;
        }

        ((ImageView) getOwner()).getImageMatrix().getValues(matrixArray);
        // Only the x scale is used, and it sets both the column and the row spacing in view
        // pixels.
        scale = matrixValues.scaleX = matrixArray[Matrix.MSCALE_X];
        // The negated test also rejects a NaN ratio. Example: minScale 0.27 and minSpacing 5 need
        // a scale of at least 1.35; at 1.0 the grid is skipped and filtering is restored.
        if (!(scale / minScale >= minSpacing)) {
            // Grid is too dense to draw; restore bitmap filtering
            Drawable drawable = ((ImageView) getOwner()).getDrawable();
            if (drawable != null && !filterEnabled) {
                drawable.setFilterBitmap(true);
                filterEnabled = true;
            }
            return;
        }

        if (((ImageView) getOwner()).getDrawable() == null) {
            return;
        }

        Drawable drawable = ((ImageView) getOwner()).getDrawable();
        if (drawable != null && filterEnabled) {
            drawable.setFilterBitmap(false);
            filterEnabled = false;
        }

        imageWidth = getOwner().getImageWidth();
        imageHeight = getOwner().getImageHeight();

        matrixValues.scaleY = matrixArray[Matrix.MSCALE_Y];
        matrixValues.translateX = matrixArray[Matrix.MTRANS_X];
        matrixValues.translateY = matrixArray[Matrix.MTRANS_Y];

        // The cast applies to scale before the multiply, so 10.7 gives 40. A result of 0 (scale
        // under 1) or above 255 (scale 64 or more) leaves the paint's last alpha in place.
        alpha = (int) (scale) * 4;
        if ((alpha <= 255) && (alpha > 0)) {
            gridPaint.setAlpha(alpha);
        }

        measuredWidth = ((ImageView) getOwner()).getMeasuredWidth();
        measuredHeight = ((ImageView) getOwner()).getMeasuredHeight();

        // With the image's left edge scrolled past the view, the first visible column is the
        // scrolled-off width in cells, less one for margin; two extra columns cover partial cells.
        // Example: translateX -250, scale 10 and width 1000 give columns 24 to 126.
        if (matrixValues.translateX < 0) {
            firstColumn = (int) (Math.abs(matrixValues.translateX) / scale) - 1;
            lastColumn = firstColumn + (int) (measuredWidth / scale) + 2;
        } else {
            firstColumn = 0;
            lastColumn = (int) ((measuredWidth - matrixValues.translateX) / scale) + 2;
        }

        // Rows follow the same rule vertically, still using the x scale.
        if (matrixValues.translateY < 0) {
            firstRow = (int) (Math.abs(matrixValues.translateY) / scale) - 1;
            lastRow = firstRow + (int) (measuredHeight / scale) + 2;
        } else {
            firstRow = 0;
            lastRow = (int) ((measuredHeight - matrixValues.translateY) / scale) + 2;
        }

        // Endpoints are in translated space: lines start at the view's edge when the image is
        // scrolled past it, otherwise at the image's edge.
        lineStartX = matrixValues.translateX < 0 ? 0 - matrixValues.translateX : 0;
        lineStartY = matrixValues.translateY < 0 ? 0 - matrixValues.translateY : 0;
        // Lines stop at the image's far edge when it lies inside the view, otherwise at the view's
        // far edge.
        lineEndX = (imageWidth * scale) < (Math.abs(matrixValues.translateX) + measuredWidth)
                ? imageWidth * scale : measuredWidth - matrixValues.translateX;
        lineEndY = (imageHeight * scale) < (Math.abs(matrixValues.translateY) + measuredHeight)
                ? imageHeight * scale : measuredHeight - matrixValues.translateY;

        canvas.save();
        // Translating by the matrix offset lets line i sit at i * scale.
        canvas.translate(matrixValues.translateX, matrixValues.translateY);

        // Loops run to imageHeight and imageWidth inclusive so the closing border line is drawn,
        // and skip indices outside the visible range.
        for (int i = 0; i < imageHeight + 1; i++) {
            if ((i >= firstRow) && (i <= lastRow)) {
                canvas.drawLine(lineStartX, i * scale, lineEndX, i * scale, gridPaint);
            }
        }
        for (int i = 0; i < imageWidth + 1; i++) {
            if ((i >= firstColumn) && (i <= lastColumn)) {
                canvas.drawLine(i * scale, lineStartY, i * scale, lineEndY, gridPaint);
            }
        }

        canvas.restore();
    }

    /**
     * Scale that fits the whole image inside the container. Example: a 1080x1920 container (ratio
     * 0.5625) and a 4000x3000 image (ratio 1.33) fit by width, giving 0.27. A zero container width
     * yields 0, which setMinScale ignores.
     */
    private float computeFitScale(int containerWidth, int containerHeight, int imageWidth, int imageHeight) {
        float containerAspectRatio = containerWidth / ((float) containerHeight);
        float imageAspectRatio = imageWidth / ((float) imageHeight);
        // if container's aspect ratio is lesser than image's aspect ratio, we should fit image by containerWidth;
        // otherwise we should fit image by containerHeight.
        return (containerAspectRatio < imageAspectRatio) ?
                (containerWidth / (float) imageWidth) : (containerHeight / (float) (imageHeight));
    }

    private void initPaint() {
        // Building the paint also switches the owner view to a hardware layer.
        gridPaint = new Paint();
        ((ImageView) getOwner()).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        gridPaint.setColor(Color.BLACK);
        // Stroke width 0 draws hairlines one pixel wide whatever the scale.
        gridPaint.setStrokeWidth(0.0f);
    }

    /**
     * Non-positive and NaN values are ignored, keeping the previous minimum.
     */
    private void setMinScale(float minScale) {
        if (minScale > 0.0F) {
            this.minScale = minScale;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawGrid(canvas);
    }

    /**
     * Only hides or shows the grid; drawGrid returns before touching filtering, so the filter
     * state is left as it was.
     */
    public void setGridVisible(boolean visible) {
        this.gridVisible = visible;

        ((ImageView) getOwner()).invalidate();
    }

    /**
     * Non-positive values are ignored; others are raised to at least MIN_GRID_SPACING, so 3
     * becomes 5 and 8 stays 8.
     */
    public void setMinSpacing(float minSpacing) {
        if (minSpacing > 0.0F) {
            this.minSpacing = minSpacing >= MIN_GRID_SPACING ? minSpacing : MIN_GRID_SPACING;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    /**
     * Recomputes minScale from the new view size and the owner's image size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AbsLayerContainer layerContainer = getOwner();
        setMinScale(computeFitScale(w, h, layerContainer.getImageWidth(), layerContainer.getImageHeight()));
    }

    /**
     * The bitmap argument is not read; the fit scale uses the view's current width and height.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        AbsLayerContainer layerContainer = getOwner();
        setMinScale(computeFitScale(((ImageView) layerContainer).getWidth(), ((ImageView) layerContainer).getHeight(), layerContainer.getImageWidth(), layerContainer.getImageHeight()));
    }

    /**
     * Same recomputation as setImageBitmap; the drawable argument is not read.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        AbsLayerContainer layerContainer = getOwner();
        setMinScale(computeFitScale(((ImageView) layerContainer).getWidth(), ((ImageView) layerContainer).getHeight(), layerContainer.getImageWidth(), layerContainer.getImageHeight()));
    }
}
