/*
 * Draws the original fitted and centred in the view and, in contrast mode, the result clipped to
 * the right of a vertical divider line. fitImage recomputes the fit matrix and picture rectangle
 * on every draw from the current view size, and onTouchEvent reads that rectangle to turn a
 * finger's x into a divider fraction. The divider fraction is shared by the sweep animator and
 * touches, so a touch down cancels any running sweep before the finger takes over.
 */
package com.elrovio.aieditor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows an AI editor result against its original. In mode 0 only the original shows; in mode 1
 * the original is on the left of a divider and the result on the right, the divider sweeps across
 * once when asked, and the user can drag it. A touch on the picture is reported as a compare.
 */
public class EffectContactView extends View {

    public static final int MODE_ORIGINAL = 0;
    public static final int MODE_CONTRAST = 1;
    private static final long SWEEP_DURATION = 1200L;

    /**
     * Filtering smooths the bitmaps when the matrix scales them down or up.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * matrix and imageRect are filled by fitImage and reused by onDraw and onTouchEvent; imageRect
     * stays empty until a draw has fitted a picture.
     */
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();

    private int showMode = MODE_ORIGINAL;
    @Nullable
    private Bitmap original;
    @Nullable
    private Bitmap result;
    /** Divider position as a fraction of the picture width. */
    private float divider = 0.5f;
    @Nullable
    private ValueAnimator sweep;
    @Nullable
    private TouchHotListener touchHotListener;

    public EffectContactView(Context context) {
        this(context, null);
    }

    public EffectContactView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(Color.WHITE);
        // The divider is 4 dp wide, for example 12 px at density 3.
        dividerPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    public void setShowMode(int mode) {
        this.showMode = mode;
        invalidate();
    }

    public void setOriBitmap(@Nullable Bitmap bitmap) {
        this.original = bitmap;
        invalidate();
    }

    public void setContrastBitmaps(@Nullable Bitmap original, @Nullable Bitmap result) {
        this.original = original;
        this.result = result;
        invalidate();
    }

    public void setOnTouchHotListener(@Nullable TouchHotListener listener) {
        this.touchHotListener = listener;
    }

    /** Sweeps the divider from the right edge to the middle, showing the result appear. */
    public void playContrastAnimation() {
        // Cancelling an earlier sweep keeps two animators from writing divider at once.
        if (sweep != null) {
            sweep.cancel();
        }
        sweep = ValueAnimator.ofFloat(1f, 0.5f);
        sweep.setDuration(SWEEP_DURATION);
        sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                divider = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sweep.start();
    }

    /**
     * Scales the bitmap to fit wholly inside the view and centres it; returns false for a missing
     * or recycled bitmap or an unmeasured view, and onDraw then draws nothing. Example: a
     * 1080x1920 view and a 2000x1000 bitmap give scale min(0.54, 1.92) = 0.54, a 1080x540 picture
     * and top (1920 - 540) / 2 = 690.
     */
    private boolean fitImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!fitImage(original)) {
            return;
        }
        // Contrast mode falls back to the original alone when the result is missing or recycled.
        if (showMode != MODE_CONTRAST || result == null || result.isRecycled()) {
            canvas.drawBitmap(original, matrix, bitmapPaint);
            return;
        }
        // With imageRect.left 0, width 1080 and divider 0.25, the line is at x = 270.
        float x = imageRect.left + imageRect.width() * divider;
        int save = canvas.save();
        canvas.clipRect(imageRect.left, imageRect.top, x, imageRect.bottom);
        canvas.drawBitmap(original, matrix, bitmapPaint);
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.clipRect(x, imageRect.top, imageRect.right, imageRect.bottom);
        // The result is scaled on each axis separately to fill the original's rectangle, so a
        // result of another size still covers exactly the same area, stretched if its aspect
        // differs.
        float scale = imageRect.width() / result.getWidth();
        Matrix resultMatrix = new Matrix();
        resultMatrix.setScale(scale, imageRect.height() / result.getHeight());
        resultMatrix.postTranslate(imageRect.left, imageRect.top);
        canvas.drawBitmap(result, resultMatrix, bitmapPaint);
        canvas.restoreToCount(save);
        canvas.drawLine(x, imageRect.top, x, imageRect.bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are taken only in contrast mode once a picture is fitted; the width check also
        // keeps the division below from dividing by zero.
        if (showMode != MODE_CONTRAST || imageRect.width() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (sweep != null) {
                    sweep.cancel();
                }
                // Every touch down reports a compare, including one that starts a drag.
                if (touchHotListener != null) {
                    touchHotListener.onHotTouch();
                }
                // fall through: the divider follows the finger from the first touch
            case MotionEvent.ACTION_MOVE:
                // The finger's x becomes a clamped fraction: x = 810 over a picture from 0 to 1080
                // gives 0.75, and a finger beyond either edge gives 0 or 1.
                divider = Math.max(0f, Math.min(1f, (event.getX() - imageRect.left) / imageRect.width()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger goes through performClick so any click listener set on the
                // view runs.
                performClick();
                return true;
            // Other actions are consumed too, so the rest of the gesture stays with this view.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface TouchHotListener {
        void onHotTouch();
    }
}
