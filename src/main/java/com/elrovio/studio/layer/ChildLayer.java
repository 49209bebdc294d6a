/*
 * Base for overlays that a GestureDispatchLayer both draws and feeds finger events to. The
 * constructor stores the parent and registers the new child as a scroll listener on it, so a
 * subclass gets gestures from the moment it is built, and it starts enabled. The parent's drawing
 * goes through dispatchDraw, which reaches the subclass's draw only while enabled, so subclasses
 * show or hide themselves by calling setEnabled from their gesture callbacks. Any callback a
 * subclass does not override forwards to the listener interface's DefaultImpls.
 */
package com.elrovio.studio.layer;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Overlay drawn by a GestureDispatchLayer that gets its finger events as a listener.
 */
public abstract class ChildLayer implements GestureDispatchLayer.GestureListener {
    /**
     * Gate read by dispatchDraw; set true at the end of the constructor and afterwards changed
     * only through setEnabled.
     */
    private boolean enabled;
    @NonNull
    private GestureDispatchLayer parentLayer;

    @NonNull
    public final GestureDispatchLayer getParentLayer() {
        return this.parentLayer;
    }

    protected abstract void draw(@NonNull Canvas canvas);

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A disabled child draws nothing at all, which is how subclasses hide themselves between
     * gestures.
     */
    public final void dispatchDraw(@NonNull Canvas canvas) {
        if (enabled) {
            draw(canvas);
        }
    }

    public final void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        // Forwards to the interface's shared default, so a subclass that ignores this event need
        // not override it.
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerMove(this, x, y, motionEvent);
    }

    public final void setParentLayer(@NonNull GestureDispatchLayer layer) {
        this.parentLayer = layer;
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerScroll(this, x, y, motionEvent);
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isDoubleTap, boolean isLongPress, @Nullable MotionEvent secondFinger) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerUp(this, x, y, isDoubleTap, isLongPress, secondFinger);
    }

    public ChildLayer(@NonNull GestureDispatchLayer layer) {
        this.parentLayer = layer;
        // register this child with the parent layer's gesture listeners
        layer.addScrollListener(this, -1);
        // Set after registration, so a new child is visible until a subclass turns it off.
        this.enabled = true;
    }
}
