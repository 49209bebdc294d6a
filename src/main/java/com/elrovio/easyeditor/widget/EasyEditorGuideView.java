/*
 * A thumbnail of the source image that, while the main view is zoomed past its fitted size,
 * outlines which part of the image is on screen, then hides one second after the last update.
 * setSrcBitmap scales the bitmap into the layout size and records where it lands as imageRect, and
 * setAdjustCube supplies the image's corner coordinates. updateHighlightRect maps two of those
 * corners through a 4x4 matrix and turns the part lying within -1..1 into highlightRect. onDraw
 * paints nothing at all unless a valid bitmap is set, the image is zoomed and the view is showing.
 */
package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class EasyEditorGuideView extends ImageView {
    private static final int STROKE_WIDTH;
    private static final int SHADOW_WIDTH;

    static {
        ANRTrace.enter(3997);
        STROKE_WIDTH = DeviceUtils.dpToPxInt(1f);
        SHADOW_WIDTH = DeviceUtils.dpToPxInt(0.5f);
        ANRTrace.exit(3997);
    }

    private Bitmap srcBitmap;
    /**
     * Coordinates read in pairs; indices 0-1 and 6-7 give the two corners used for the highlight.
     */
    private float[] adjustCube;
    private RectF highlightRect = new RectF();
    /**
     * The rect of image relative to the Guideline View
     */
    private RectF imageRect = new RectF();
    private Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * True while the transformed image fits the view; onDraw then draws nothing, not even the
     * bitmap.
     */
    private boolean fitsScreen = true;
    private boolean showing = true;

    private Handler handler = new Handler();

    /**
     * Posted one second after each zoomed update, and also run directly by hideImmediately.
     */
    private Runnable hideTask = this::dismiss;

    public EasyEditorGuideView(Context context) {
        this(context, null);
    }

    public EasyEditorGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyEditorGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        outerPaint.setColor(Color.WHITE);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(STROKE_WIDTH);

        innerPaint.setColor(Integer.MIN_VALUE);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(SHADOW_WIDTH);

        int padding = DeviceUtils.dpToPxInt(0.5f);
        setPadding(padding, padding, padding, padding);
    }

    private void dismiss() {
        ANRTrace.enter(3996);
        showing = false;
        invalidate();
        ANRTrace.exit(3996);
    }

    /**
     * Hide the view immediately without waiting the hidden task.
     */
    @UiThread
    public void hideImmediately() {
        ANRTrace.enter(3993);
        if (showing) {
            // Cancel the delayed hide so it does not run a second time.
            handler.removeCallbacksAndMessages(null);
            hideTask.run();
        }
        ANRTrace.exit(3993);
    }

    public void updateHighlight(float[] matrix) {
        ANRTrace.enter(3991);
        updateHighlightRect(matrix, false);
        ANRTrace.exit(3991);
    }

    @UiThread
    public void updateHighlightRect(float[] matrix, boolean force) {
        ANRTrace.enter(3992);
        // Needs the cube, the bitmap and a laid-out size; otherwise the call is ignored and
        // nothing is redrawn.
        if (adjustCube == null || srcBitmap == null || getWidth() == 0 || getHeight() == 0) {
            ANRTrace.exit(3992);
            return;
        }
        float x1 = adjustCube[0];
        float y1 = adjustCube[1];
        float x2 = adjustCube[6];
        float y2 = adjustCube[7];

        float[] point1 = new float[4];
        float[] point2 = new float[4];
        Matrix.multiplyMV(point1, 0, matrix, 0, new float[]{x1, y1, 0, 1}, 0);
        Matrix.multiplyMV(point2, 0, matrix, 0, new float[]{x2, y2, 0, 1}, 0);
        // A horizontal scale of at most 1 means the whole image is visible, so no highlight is
        // shown unless force is set.
        if (matrix[0] <= 1 && !force) {
            fitsScreen = true;
        } else {
            fitsScreen = false;

            float wRatio = point2[0] - point1[0];
            float hRatio = point2[1] - point1[1];
            // Example: corners mapped to (-2,-2) and (2,2) give a width of 4, so left is (-1 + 2)
            // / 4 = 0.25 and right is (1 + 2) / 4 = 0.75 of imageRect's width. The clamps keep
            // each fraction within 0..1 when that edge of the image is on screen.
            highlightRect.left = Math.max(0, (-1f - point1[0]) / wRatio) * imageRect.width() + imageRect.left;
            highlightRect.top = Math.max(0, (point2[1] - 1f) / hRatio) * imageRect.height() + imageRect.top;
            highlightRect.right = Math.min(1f, (-1f - point1[0] + 2) / wRatio) * imageRect.width() + imageRect.left;
            highlightRect.bottom = Math.min(1f, (point2[1] - 1f + 2) / hRatio) * imageRect.height() + imageRect.top;
            // Inset by half the stroke plus the shadow so the white border is drawn fully inside
            // the visible region.
            highlightRect.inset(STROKE_WIDTH / 2f + SHADOW_WIDTH, STROKE_WIDTH / 2f + SHADOW_WIDTH);

            // hide the guide view 1s later.
            handler.removeCallbacksAndMessages(null);
            // Each zoomed update restarts the one-second countdown.
            handler.postDelayed(hideTask, 1000);
        }
        invalidate();
        ANRTrace.exit(3992);
    }

    @UiThread
    public void show() {
        ANRTrace.enter(3994);
        if (!showing) {
            showing = true;
            invalidate();
        }
        ANRTrace.exit(3994);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(3995);
        if (!BitmapUtil.isValid(srcBitmap) || fitsScreen || !showing) {
            ANRTrace.exit(3995);
            return;
        }
        super.onDraw(canvas);
        canvas.drawRect(highlightRect, outerPaint);
        // The thin border hugs imageRect, inset by half its width so the stroke stays within the
        // image.
        canvas.drawRect(imageRect.left + SHADOW_WIDTH / 2f, imageRect.top + SHADOW_WIDTH / 2f,
                imageRect.right - SHADOW_WIDTH / 2f, imageRect.bottom - SHADOW_WIDTH / 2f, innerPaint);
        ANRTrace.exit(3995);
    }

    public void setAdjustCube(float[] adjustCube) {
        ANRTrace.enter(3990);
        this.adjustCube = adjustCube;
        ANRTrace.exit(3990);
    }

    @UiThread
    public void setSrcBitmap(Bitmap srcBitmap) {
        ANRTrace.enter(3989);
        // Layout params must hold explicit pixel sizes, since they serve as both the shrink target
        // and the fitting box.
        this.srcBitmap = BitmapUtil.shrinkToFit(srcBitmap, getLayoutParams().width, getLayoutParams().height);
        // Example: layout 300x200 and bitmap 600x300 give factor min(0.5, 0.667) = 0.5, a 300x150
        // image, and imageRect (0, 25, 300, 175), centred vertically.
        float factor = Math.min(getLayoutParams().width / (float) this.srcBitmap.getWidth(), getLayoutParams().height /
                (float) this.srcBitmap.getHeight());
        imageRect.left = (getLayoutParams().width - this.srcBitmap.getWidth() * factor) / 2;
        imageRect.right = this.srcBitmap.getWidth() * factor + imageRect.left;
        imageRect.top = (getLayoutParams().height - this.srcBitmap.getHeight() * factor) / 2;
        imageRect.bottom = this.srcBitmap.getHeight() * factor + imageRect.top;
        setImageBitmap(this.srcBitmap);
        requestLayout();
        ANRTrace.exit(3989);
    }
}
