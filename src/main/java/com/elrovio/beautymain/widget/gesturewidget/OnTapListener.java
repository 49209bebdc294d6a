/*
 * Gives every GestureWidget.OnGestureListener callback an empty body, so a listener can extend
 * this class and override only the gestures it uses. Each override is independent, so handling one
 * gesture leaves all the related callbacks at their defaults.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * No-op implementation of GestureWidget.OnGestureListener to extend when only a few callbacks
 * matter. Every boolean callback here returns false, reporting the event as not handled.
 */
public class OnTapListener implements GestureWidget.OnGestureListener {
    @Override
    public boolean onTap(@Nullable MotionEvent e1, @Nullable MotionEvent e2) {
        ANRTrace.e(20431);
        ANRTrace.a(20431);
        return false;
    }

    @Override
    public boolean onDoubleTap(@Nullable MotionEvent e1, @Nullable MotionEvent e2, @Nullable MotionEvent e3) {
        ANRTrace.e(20432);
        ANRTrace.a(20432);
        return false;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        ANRTrace.e(20433);
        ANRTrace.a(20433);
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        ANRTrace.e(20434);
        ANRTrace.a(20434);
        return false;
    }

    /**
     * Begin, progress and end of scaling are separate callbacks; onScaleEnd returns nothing, so
     * only onScaleBegin and onScale can report handling.
     */
    @Override
    public boolean onScaleBegin(@Nullable GestureWidget gestureWidget) {
        ANRTrace.e(20435);
        ANRTrace.a(20435);
        return false;
    }

    @Override
    public boolean onScale(@Nullable GestureWidget gestureWidget) {
        ANRTrace.e(20436);
        ANRTrace.a(20436);
        return false;
    }

    @Override
    public void onScaleEnd(@Nullable GestureWidget gestureWidget) {
        ANRTrace.e(20437);
        ANRTrace.a(20437);
    }

    @Override
    public boolean onLongPressUp(@Nullable MotionEvent e) {
        ANRTrace.e(20429);
        ANRTrace.a(20429);
        return false;
    }


    @Override
    public boolean onMajorFingerDown(@Nullable MotionEvent e) {
        ANRTrace.e(20428);
        ANRTrace.a(20428);
        return false;
    }

    @Override
    public boolean onMajorFingerUp(@Nullable MotionEvent e) {
        ANRTrace.e(20444);
        ANRTrace.a(20444);
        return false;
    }

    @Override
    public boolean onMajorScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        ANRTrace.e(20430);
        ANRTrace.a(20430);
        return false;
    }

    @Override
    public boolean onMinorFingerDown(@Nullable MotionEvent e) {
        ANRTrace.e(20438);
        ANRTrace.a(20438);
        return false;
    }

    @Override
    public boolean onMinorFingerUp(@Nullable MotionEvent e) {
        ANRTrace.e(20442);
        ANRTrace.a(20442);
        return false;
    }

    /**
     * Each direction is a separate callback, so a subclass reacting to horizontal swipes must
     * override both the left-to-right and right-to-left ones.
     */
    @Override
    public boolean onFlingFromLeftToRight(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        ANRTrace.e(20439);
        ANRTrace.a(20439);
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        ANRTrace.e(20445);
        ANRTrace.a(20445);
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        ANRTrace.e(20447);
        ANRTrace.a(20447);
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        ANRTrace.e(20441);
        ANRTrace.a(20441);
        return false;
    }

    /**
     * onLongPress, onShowPress and onSingleTap return nothing, so overriding them runs code but
     * cannot mark the event handled.
     */
    @Override
    public void onLongPress(@Nullable MotionEvent e) {
        ANRTrace.e(20446);
        ANRTrace.a(20446);
    }

    @Override
    public void onShowPress(@Nullable MotionEvent e) {
        ANRTrace.e(20440);
        ANRTrace.a(20440);
    }

    @Override
    public void onSingleTap(@Nullable MotionEvent upEvent, @Nullable MotionEvent previousEvent) {
        ANRTrace.e(20443);
        ANRTrace.a(20443);
    }
}
