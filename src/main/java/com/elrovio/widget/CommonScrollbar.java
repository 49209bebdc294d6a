/*
 * Shows a fast-scroll thumb for a RecyclerView. The scroll listener copies the list's scrollable
 * range and offset into fields, shows the thumb, and posts this view's run() to hide it again 2
 * seconds later. onDraw places the thumb bitmap in proportion to the offset and stores that
 * position for the hit test. A touch that starts on the thumb is forwarded to the gesture widget,
 * whose listener turns the finger's y into a target offset and scrolls the list by the difference.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

public class CommonScrollbar extends View implements Runnable {
    private boolean     thumbVisible = false;
    private GestureWidget gestureDetector;
    private int         scrollRange;
    private int         scrollOffset;
    /**
     * Callbacks with dy of 0 are ignored until the first vertical movement, so the thumb does not
     * appear before the user scrolls.
     */
    private boolean     initialState = true;
    /**
     * The handler posts this view itself as the Runnable that hides the thumb.
     */
    private Handler     hideHandler  = new Handler();
    /**
     * Set in onDraw and read by isOnThumb, so the hit test uses the last drawn position.
     */
    private float       thumbTop;
    private Bitmap      thumbBitmap;
    private Paint       thumbPaint;
    private RecyclerView recyclerView;

    public CommonScrollbar(Context context) {
        this(context, null);
    }

    public CommonScrollbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonScrollbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        ANRTrace.e(34084);
        gestureDetector = new GestureWidget(context, new ScrollbarGestureListener());
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(), ResDRAWABLE.edit_scroll_fast_icon);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ANRTrace.a(34084);
    }

    private boolean isOnThumb(float y) {
        ANRTrace.e(34087);
        boolean value = thumbVisible && y > thumbTop && y < thumbTop + thumbBitmap.getHeight();
        ANRTrace.a(34087);
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(34089);
        super.onDraw(canvas);

        if (scrollRange != 0 && thumbVisible) {
            // Example: offset 500, range 2000, view height 1000 and thumb height 100 give 0.25 *
            // 900 = 225.
            thumbTop = Math.round(((float) scrollOffset / (float) scrollRange) * (getHeight()
                    - thumbBitmap.getHeight()));
            canvas.drawBitmap(thumbBitmap, 0, thumbTop, thumbPaint);
        }
        ANRTrace.a(34089);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(34083);
        // The width always equals the thumb bitmap's width; the height comes from the parent's
        // spec.
        setMeasuredDimension(thumbBitmap.getWidth(), getDefaultSize(0, heightMeasureSpec));
        ANRTrace.a(34083);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.e(34086);
        // ACTION_DOWN is accepted only on a visible thumb; returning false there leaves the rest
        // of that gesture to other views. All later actions go straight to the gesture widget.
        boolean value =
                (event.getAction() != MotionEvent.ACTION_DOWN || isOnThumb(event.getY())) && gestureDetector
                        .onTouchEvent(
                                event);
        ANRTrace.a(34086);
        return value;
    }

    @Override
    public void run() {
        ANRTrace.e(34088);
        // Runs from the hide timer 2 seconds after the last scroll.
        thumbVisible = false;
        invalidate();
        ANRTrace.a(34088);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        ANRTrace.e(34085);
        this.recyclerView = recyclerView;
        recyclerView.computeVerticalScrollRange();
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        ANRTrace.a(34085);
    }

    class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            ANRTrace.e(42208);
            super.onScrolled(recyclerView, dx, dy);

            if (initialState) {
                if (dy == 0) {
                    ANRTrace.a(42208);
                    return;
                }
                initialState = false;
            }

            int scrollExtent = recyclerView.computeVerticalScrollExtent();
            // Range minus extent is the largest possible offset, so offset/range runs from 0 to 1.
            scrollRange = recyclerView.computeVerticalScrollRange() - scrollExtent;
            scrollOffset = recyclerView.computeVerticalScrollOffset();
            thumbVisible = true;

            // Removing the pending hide before posting restarts the 2 second timer on every
            // scroll.
            hideHandler.removeCallbacks(CommonScrollbar.this);
            hideHandler.postDelayed(CommonScrollbar.this, 2000);
            invalidate();
            ANRTrace.a(42208);
        }
    }

    class ScrollbarGestureListener extends GestureWidget.GestureListener {
        @Override public boolean onMajorFingerDown(MotionEvent e) {
            ANRTrace.e(18956);
            if (!isOnThumb(e.getY())) {
                ANRTrace.a(18956);
                return false;
            }

            // The thumb's centre is placed under the finger, limited at the top. Example: height
            // 1000, thumb 100, y 550 give newTop 500 and 500/900 ≈ 0.556; with range 2000 the
            // target is 1111, and the list scrolls by 1111 minus the current offset.
            float newTop = Math.max(0, e.getY() - thumbBitmap.getHeight() / 2);
            float newPercentage = newTop / (getHeight() - thumbBitmap.getHeight());

            recyclerView
                    .scrollBy(0, (int) (newPercentage * scrollRange - scrollOffset));
            ANRTrace.a(18956);
            return true;
        }

        @Override public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                               float distanceY) {
            ANRTrace.e(18957);
            // The drag uses the current event e2. scrollOffset is refreshed by onScrolled after
            // each scroll, so every delta is measured from the latest offset.
            float newTop = Math.max(0, e2.getY() - thumbBitmap.getHeight() / 2);
            float newPercentage = newTop / (getHeight() - thumbBitmap.getHeight());

            recyclerView
                    .scrollBy(0, (int) (newPercentage * scrollRange - scrollOffset));
            ANRTrace.a(18957);
            return true;
        }
    }
}
