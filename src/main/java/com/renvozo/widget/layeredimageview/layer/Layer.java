/*
 * Base class for layers. It keeps the owning container and a visible and an enabled flag, both
 * true from construction, and implements every LayerHost method as a no-op, with each boolean
 * method returning false so an event is left unclaimed. Subclasses override only what they handle
 * and can read the image size, scale and inverse matrix from getOwner().
 */
package com.renvozo.widget.layeredimageview.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.renvozo.widget.layeredimageview.AbsLayerContainer;
import com.renvozo.widget.layeredimageview.LayerEvent;
import com.renvozo.widget.layeredimageview.LayerHost;

/**
 * One layer drawn over its owner's image. A layer takes the host's callbacks it overrides; the others do nothing
 * and leave the event unused. A disabled layer is skipped by its group; an invisible one draws nothing.
 */
public abstract class Layer<T extends AbsLayerContainer> implements LayerHost {

    /**
     * The owner is fixed at construction and typed T, so a subclass reaches its container's own
     * methods without casting.
     */
    private final T owner;
    /**
     * Both flags are only stored here; nothing in this class checks them, so draw and the
     * callbacks below still run when called on a hidden or disabled layer.
     */
    private boolean visible = true;
    private boolean enabled = true;

    public Layer(T owner) {
        this.owner = owner;
    }

    public T getOwner() {
        return owner;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void dispatchUpdate(LayerEvent event) {
    }

    /**
     * Returning false leaves the touch to other layers unless a subclass claims it.
     */
    @Override
    public boolean dispatchInterceptTouch(LayerEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(LayerEvent event) {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    /**
     * False in both directions by default, so a plain layer never reports that it can scroll.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
    }

    /**
     * These are empty hooks; a layer whose state depends on the image or its matrix overrides them
     * to hear of changes.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onTap(MotionEvent down, MotionEvent up) {
        return false;
    }

    /**
     * The void callbacks return nothing, so a layer cannot mark these events as used.
     */
    @Override
    public void onSingleTap(MotionEvent down, MotionEvent up) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onLongPressUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        return false;
    }

    /**
     * onFling and the four direction flings are separate overrides, so a subclass can handle
     * either kind or both.
     */
    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Empty by default; a layer that keeps state across a gesture overrides this to reset it.
     */
    @Override
    public void onCancel(PointF point, MotionEvent event) {
    }
}
