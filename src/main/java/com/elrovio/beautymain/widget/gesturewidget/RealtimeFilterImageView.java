/*
 * An image view that can draw, in place of its parent's image, a stack of layers in image
 * coordinates: a blurred dark background, a filtered result and, during a filter change, a blended
 * bitmap fading in over them. Filter changes either swap the filter bitmap at once through
 * setFilterBitmap or animate through startFilterTransition, whose last frame installs the new
 * bitmap. A BlurShineOverlay, made on the first postTransitionTask, draws in place of the layers
 * while it animates and is stopped on detach. showOriginalBitmap switches drawing back to the
 * parent, and the restore listener fires when the scale returns to 1.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;

public class RealtimeFilterImageView extends GsensorImageView {

    public interface OnShowOriBitmapListener {
        void onShowOriginalChanged(boolean showOriBitmap);
    }
    public interface OnImageRestoreListener {
        void onImageRestore();
    }

    /**
     * Maps layer bitmaps onto the source bitmap's pixel grid. It stays identity unless
     * setFilterBitmap with reCompute rescales it.
     */
    public Matrix drawMatrix = new Matrix();

    private BlurShineOverlay transitionHelper;

    /**
     * The bitmap last given to setImageBitmap; replaceFilterBitmap never recycles it.
     */
    private Bitmap sourceBitmap;
    private Bitmap filterBitmap;
    private Bitmap blurDarkBitmap;
    private Bitmap blendBitmap;

    private Paint filterPaint;
    private Paint blurDarkPaint;
    private Paint transitionPaint;
    private ValueAnimator filterAnimator;


    /**
     * The length of the filter fade in startFilterTransition, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1333;

    protected boolean showOriginalBitmap = false;

    private OnShowOriBitmapListener onShowOriBitmapListener;

    private OnImageRestoreListener onImageRestoreListener;

    /**
     * These static accessors let the anonymous update listener in startFilterTransition reach the
     * private paints, the blend bitmap and the alpha conversion.
     */
    static int calcAlpha(RealtimeFilterImageView ref, float fadeInAlpha) {
        return ref.toAlphaByte(fadeInAlpha);
    }

    static Paint getFilterPaintOf(RealtimeFilterImageView ref) {
        return ref.filterPaint;
    }

    static Paint getTransitionPaint(RealtimeFilterImageView ref) {
        return ref.transitionPaint;
    }

    static Bitmap getBlendBitmap(RealtimeFilterImageView ref) {
        return ref.blendBitmap;
    }

    public RealtimeFilterImageView(Context context) {
        super(context);
        initPaints();
    }

    public RealtimeFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RealtimeFilterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public RealtimeFilterImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Clamps to 0..1, scales to a paint alpha and truncates: 0.5 gives 127, 1.3 gives 255 and -0.2
     * gives 0.
     */
    private int toAlphaByte(float alpha) {
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        return (int) (255 * alpha);
    }

    private void initPaints() {
        filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        filterPaint.setAlpha(255);
        blurDarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        blurDarkPaint.setAlpha(255);

        transitionPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Starts invisible; only startFilterTransition raises it, from 125 to 255.
        transitionPaint.setAlpha(0);
    }

    private boolean isAtFullScale() {
        // A tolerance is used because a float scale set by an animation may not land exactly on 1.
        return Math.abs(getCurrentScaleX() - 1.0f) < 0.0001f;
    }

    public Bitmap getBlurDarkBitmap() {
        return blurDarkBitmap;
    }

    public Paint getBlurDarkPaint() {
        return blurDarkPaint;
    }

    public Bitmap getFilterBitmap() {
        return filterBitmap;
    }

    public Paint getFilterPaint() {
        return filterPaint;
    }

    public boolean getShowOriginalBitmap() {
        return showOriginalBitmap;
    }

    /**
     * The old bitmap is recycled only when asked, when it is still alive and when it is not the
     * bitmap just set, so passing the same bitmap again is harmless. No redraw is requested here.
     */
    public void replaceBlurDarkBitmap(Bitmap bitmap, boolean releaseLatest) {
        Bitmap latest = blurDarkBitmap;
        blurDarkBitmap = bitmap;
        if (releaseLatest
                && latest != null
                && !latest.isRecycled()
                && latest != blurDarkBitmap) {
            latest.recycle();
        }

    }

    public void replaceFilterBitmap(Bitmap bitmap, boolean releaseLatest) {
        Bitmap latest = filterBitmap;
        filterBitmap = bitmap;
        // The source check keeps the view's own image from being recycled when it had served as
        // the filter layer.
        if (releaseLatest
                && latest != null
                && !latest.isRecycled()
                && latest != filterBitmap
                && latest != sourceBitmap) {
            latest.recycle();
        }
        invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Reports a restore once a gesture animation ends with the image back at scale 1.
        if (isAtFullScale() && onImageRestoreListener != null) {
            onImageRestoreListener.onImageRestore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (transitionHelper != null) {
            transitionHelper.stopAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showOriginalBitmap) {
            super.onDraw(canvas);
            return;
        }

        // The layers are in image coordinates, so the image matrix applies to them too; drawMatrix
        // then places each layer on the source.
        canvas.concat(getImageMatrix());
        if (transitionHelper != null && transitionHelper.isAnimating()) {
            transitionHelper.draw(canvas);
        } else {
            if (blurDarkBitmap != null && !blurDarkBitmap.isRecycled()) {
                canvas.drawBitmap(blurDarkBitmap, drawMatrix, blurDarkPaint);
            }
            if (filterBitmap != null && !filterBitmap.isRecycled()) {
                canvas.drawBitmap(filterBitmap, drawMatrix, filterPaint);
            }

            // The blend lies over the layers only while its fade runs. Afterwards the filter layer
            // alone shows the result.
            if (filterAnimator != null && filterAnimator.isRunning()
                    && blendBitmap != null && !blendBitmap.isRecycled()) {
                canvas.drawBitmap(blendBitmap, drawMatrix, transitionPaint);
            }
        }
    }

    /**
     * The blend is built once, and then only its alpha animates. A transition still running is
     * cancelled first and its blend recycled; a null bitmap is ignored.
     */
    public void startFilterTransition(Bitmap filterBitmap, final float fadeInAlpha) {
        if (filterBitmap == null) {
            return;
        }
        if (filterAnimator != null && filterAnimator.isRunning()) {
            filterAnimator.cancel();
            if (blendBitmap != null && !blendBitmap.isRecycled()) {
                blendBitmap.recycle();
            }
        }
        // Compose the blurred background with the faded-in filter result
        blendBitmap = Bitmap.createBitmap(filterBitmap.getWidth(), filterBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blendBitmap);
        canvas.drawBitmap(blurDarkBitmap, 0, 0, blurDarkPaint);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(toAlphaByte(fadeInAlpha));
        // The blend holds the new filter at its final fadeInAlpha over the background. At alpha
        // 255 it matches what the layers show after the swap.
        canvas.drawBitmap(filterBitmap, 0, 0, paint);



        filterAnimator = ValueAnimator.ofInt(125, 255);
        filterAnimator.setDuration(ANIMATION_DURATION);
        filterAnimator.setInterpolator(new DecelerateInterpolator());
        filterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                getTransitionPaint(RealtimeFilterImageView.this).setAlpha(alpha);
                // On the last frame the filter paint takes the fade-in alpha and the blend is
                // recycled, so onDraw skips it. The new bitmap then becomes the filter layer, and
                // the previous filter bitmap is recycled.
                if (animation.getAnimatedFraction() == 1) {
                    getFilterPaintOf(RealtimeFilterImageView.this).setAlpha(calcAlpha(RealtimeFilterImageView.this, fadeInAlpha));
                    getBlendBitmap(RealtimeFilterImageView.this).recycle();
                    RealtimeFilterImageView.this.setFilterBitmap(filterBitmap);
                }
                invalidate();
            }
        });
        filterAnimator.start();
    }

    /**
     * The overlay is created on first use and then reused; each task goes to its showShine.
     */
    public void postTransitionTask(Runnable task) {
        if (transitionHelper == null) {
            transitionHelper = new BlurShineOverlay(this);
        }
        transitionHelper.showShine(task);
    }

    public void setBlurDarkBitmap(Bitmap blurDarkBitmap) {
        replaceBlurDarkBitmap(blurDarkBitmap, true);
    }

    public void setFilterAlpha(float alpha) {
        int alphaInt = toAlphaByte(alpha);
        filterPaint.setAlpha(alphaInt);
        invalidate();
    }

    /**
     * Sets the filter layer. With reCompute, drawMatrix is rebuilt so a filter result of another
     * size than the source bitmap is stretched over it (e.g. a half-size preview result).
     */
    public void setFilterBitmap(Bitmap outputBitmap, boolean reCompute) {
        if (reCompute && outputBitmap != null && !outputBitmap.isRecycled()
                && sourceBitmap != null && !sourceBitmap.isRecycled()
                && outputBitmap.getWidth() > 0 && outputBitmap.getHeight() > 0) {
            // Example: a 2000x1500 source with a 1000x750 result gives a scale of 2 on both axes.
            drawMatrix.setScale(sourceBitmap.getWidth() / (float) outputBitmap.getWidth(),
                    sourceBitmap.getHeight() / (float) outputBitmap.getHeight());
        }
        // Without reCompute, or with an unusable bitmap, drawMatrix keeps its previous value.
        replaceFilterBitmap(outputBitmap, true);
    }

    public void setFilterBitmap(Bitmap outputBitmap) {
        replaceFilterBitmap(outputBitmap, true);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Recorded so that replaceFilterBitmap can protect this bitmap from recycling.
        this.sourceBitmap = bitmap;
    }

    public void setOnImageRestoreListener(OnImageRestoreListener listener) {
        this.onImageRestoreListener = listener;
    }

    public void setOnShowOriBitmapListener(OnShowOriBitmapListener onShowOriBitmapListener) {
        this.onShowOriBitmapListener = onShowOriBitmapListener;
    }

    public void setShowOriginalBitmap(boolean showOriginalBitmap) {
        this.showOriginalBitmap = showOriginalBitmap;
        if (onShowOriBitmapListener != null) {
            onShowOriBitmapListener.onShowOriginalChanged(showOriginalBitmap);
        }
        invalidate();
    }

    /**
     * Changes the flag without notifying the listener or redrawing; the new value shows on the
     * next draw.
     */
    public void setShowOriginalBitmapValue(boolean showOriginalBitmap) {
        this.showOriginalBitmap = showOriginalBitmap;
    }

    @Override
    public void onResetRequested() {
        // At scale 1 there is nothing to reset, so only the restore is reported and the parent's
        // reset is skipped.
        if (isAtFullScale()) {
            if (onImageRestoreListener != null) {
                onImageRestoreListener.onImageRestore();
            }
            return;
        }
        super.onResetRequested();
    }



}
