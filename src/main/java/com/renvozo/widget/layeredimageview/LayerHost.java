/*
 * Defines the calls a layered image view passes on to each layer. These are three LayerEvent
 * dispatch hooks, the view's draw, scroll, measure and size steps, the image setters, and the same
 * gesture callbacks as LayerEvent.OnLayerTouchListener except its three pinch ones. Layer gives
 * every method a default that does nothing.
 */
package com.renvozo.widget.layeredimageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * What a layered image view hands on to its layers: drawing, measuring, the image it shows, and its touches and
 * gestures (the boolean ones answer whether the event was used).
 */
public interface LayerHost {

    /**
     * These hooks take the LayerEvent itself, so a layer reads pointer count, focus and span from
     * it rather than from a MotionEvent.
     */
    void dispatchUpdate(LayerEvent event);

    boolean dispatchInterceptTouch(LayerEvent event);

    boolean dispatchTouchEvent(LayerEvent event);

    void draw(Canvas canvas);

    boolean canScrollHorizontally(int direction);

    boolean canScrollVertically(int direction);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onSizeChanged(int width, int height, int oldw, int oldh);

    void setImageBitmap(Bitmap bitmap);

    void setImageDrawable(Drawable drawable);

    void setImageMatrix(Matrix matrix);

    boolean onDown(MotionEvent event);

    void onShowPress(MotionEvent event);

    /**
     * As in OnLayerTouchListener, onTap names every tap, also the first of a double tap, while
     * onSingleTap names a tap that did not become a double tap, so one tap can produce both calls.
     */
    boolean onTap(MotionEvent down, MotionEvent up);

    void onSingleTap(MotionEvent down, MotionEvent up);

    boolean onDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown);

    void onLongPress(MotionEvent event);

    boolean onLongPressUp(MotionEvent event);

    boolean onMajorFingerDown(MotionEvent event);

    boolean onMajorFingerUp(MotionEvent event);

    boolean onMinorFingerDown(MotionEvent event);

    boolean onMinorFingerUp(MotionEvent event);

    boolean onMajorScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY);

    boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY);

    boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

    boolean onFlingFromLeftToRight(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

    boolean onFlingFromRightToLeft(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

    boolean onFlingFromTopToBottom(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

    boolean onFlingFromBottomToTop(MotionEvent down, MotionEvent up, float velocityX, float velocityY);

    void onCancel(PointF point, MotionEvent event);
}
