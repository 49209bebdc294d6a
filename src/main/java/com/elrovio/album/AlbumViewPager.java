/*
 * A ViewPager for photo pages that decides, on each touch event, whether a drag pages the album or
 * stays with the zoomable image on the current page. onInterceptTouchEvent resets its tracking on
 * down and up. It refuses to intercept with several pointers, while scrolling is disabled, or
 * while the image can still pan in the drag direction, and in those cases it feeds the base pager
 * a cancel. Otherwise it combines the base decision with its own horizontal-swipe test. A page
 * listener added in the constructor moves the matrix listener to the selected page and resets the
 * neighbouring pages once scrolling settles.
 */
package com.elrovio.album;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener;

import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class AlbumViewPager extends ViewPager {
    /**
     * X of the previous move, used by isAtImageEdge to tell the drag direction; updated only while
     * the image is not holding the drag.
     */
    private float lastX;
    /**
     * Cleared for the rest of a gesture once it goes multi-touch or the image claims the drag;
     * only a down or up sets it back to true.
     */
    private boolean pagingEnabled = true;
    private float downX;
    /**
     * Squared so it can be compared with a squared distance without a square root.
     */
    private int touchSlopSquare;
    private float lastY;
    private boolean scrollDisabled = false;

    private GestureImageView.MatrixChangeListener matrixChangeListener;

    public AlbumViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AlbumViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // At 3x density 4dp is 12px, giving 144.
        touchSlopSquare = DeviceUtils.dpToPxInt(4.0F) * DeviceUtils.dpToPxInt(4.0F);
        addOnPageChangeListener(new PageMatrixListener());
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        ANRTrace.enter(20745);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Squared distance from the reference point (downX, lastY); for example dx=20 and dy=8
            // give 400+64=464, which is not below 144, so the test goes on.
            if ((Math.abs(ev.getX() - downX) * Math.abs(ev.getX() - downX)) + ((Math.abs(ev.getY() - lastY) * Math.abs(ev.getY() - lastY)) ) 
                    < touchSlopSquare) {
                ANRTrace.exit(20745);
                return false;
            }

            // Steeper than 1:2 counts as vertical: with dx=20, dy=8 passes (8 is not above 10) but
            // dy=12 fails.
            if (Math.abs(ev.getY() - lastY) > (Math.abs(ev.getX() - downX) / 2)) {
                ANRTrace.exit(20745);
                return false;
            }
            // On success the reference point moves here, so the next move is measured from this
            // position.
            downX = ev.getX();
            lastY = ev.getY();
            ANRTrace.exit(20745);
            return true;
        } else {
            ANRTrace.exit(20745);
            return false;
        }
    }

    /**
     * Lets the base pager drop any drag it has half started, then restores the action because the
     * same event still goes on to the children.
     */
    private void dispatchCancelIntercept(MotionEvent ev) {
        ANRTrace.enter(20746);
        int action = ev.getAction();
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.onInterceptTouchEvent(ev);
        ev.setAction(action);
        ANRTrace.exit(20746);
    }

    // A zoomed image keeps the drag until its edge reaches the view border.
    private boolean isAtImageEdge(MotionEvent ev) {
        ANRTrace.enter(20744);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Pages are looked up by a tag equal to their position.
            View parent = findViewWithTag(getCurrentItem());
            GestureImageView imgView = parent.findViewById(ResID.iv_photo);
            if (imgView != null) {

                RectF currentImageBounds = imgView.getCurrentImageBounds();
                float actualLeft = currentImageBounds.left;
                // How far the image's right edge reaches past the view's right border; a positive
                // value means more image lies off to the right.
                float actualRight = currentImageBounds.right -imgView.getWidth();

                // A finger moving right reveals the image's left side, so the image keeps the drag
                // while its left edge is still off-screen (negative); the 0.0001 margin absorbs
                // float error.
                if (ev.getX() - lastX > 0) {
                    if (actualLeft - 0 < -0.0001f) {
                        pagingEnabled = false;
                        ANRTrace.exit(20744);
                        return true;
                    }
                } else if (ev.getX() - lastX < 0){
                    if (actualRight > 0.0001f) {
                        pagingEnabled = false;
                        ANRTrace.exit(20744);
                        return true;
                    }
                }
                lastX = ev.getX();

            }
        }
        ANRTrace.exit(20744);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ANRTrace.enter(20743);
        try {
            // Down and up both start fresh tracking for the next gesture.
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
                lastX = ev.getX();//update the lastx coordinate
                downX = ev.getX();
                lastY = ev.getY();
                pagingEnabled = true;
            }

            // Because pagingEnabled latches false, this branch keeps refusing every later event of
            // the same gesture.
            if (ev.getPointerCount() > 1 || !pagingEnabled || scrollDisabled) {

                pagingEnabled = false;
                dispatchCancelIntercept(ev);
                return false;
            }

            if (isAtImageEdge(ev)) {
                dispatchCancelIntercept(ev);
                return false;
            }


            boolean intercept = super.onInterceptTouchEvent(ev);
            // An up is never intercepted, so the child still receives the release.
            intercept = intercept && ev.getAction() != MotionEvent.ACTION_UP;
            if (!intercept) {
                // If the base pager declines, the pager's own looser slop and angle test can still
                // claim the swipe.
                intercept = isHorizontalSwipe(ev);
            }
            return intercept;
        } catch (Exception e) {
            // Any exception is logged and treated as not intercepting.
            Debug.logException(e);
            return false;
        } finally {
            ANRTrace.exit(20743);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ANRTrace.enter(20742);
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            Debug.logException(e);
            return false;
        } finally {
            ANRTrace.exit(20742);
        }
    }

    /**
     * While true, onInterceptTouchEvent declines every event, leaving all touches to the children.
     */
    public void setDisableScroll(boolean disableScroll) {
        ANRTrace.enter(20740);
        this.scrollDisabled = disableScroll;
        ANRTrace.exit(20740);
    }

    public void setMatrixChangeListener(GestureImageView.MatrixChangeListener l) {
        ANRTrace.enter(20741);
        this.matrixChangeListener = l;
        ANRTrace.exit(20741);
    }

    class PageMatrixListener extends SimpleOnPageChangeListener {

        /**
         * Resets the zoom of the page at this position and detaches its listener; a position with
         * no tagged view is skipped.
         */
        private void releasePage(int position) {
            ANRTrace.enter(38290);
            View parent = findViewWithTag(position);
            if (parent != null) {
                GestureImageView imgView = parent.findViewById(ResID.iv_photo);
                imgView.resetMatrix();
                imgView.setMatrixChangeListener(null);
            }
            ANRTrace.exit(38290);
        }

        private void attachCurrentPage() {
            ANRTrace.enter(38292);
            View parent = findViewWithTag(getCurrentItem());
            if (parent != null) {
                GestureImageView imgView = parent.findViewById(ResID.iv_photo);
                imgView.setMatrixChangeListener(matrixChangeListener);
            }
            ANRTrace.exit(38292);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ANRTrace.enter(38291);
            // Once settled, both neighbours are reset, so swiping back to a page shows it
            // unzoomed.
            if (state == SCROLL_STATE_IDLE) {
                int currentItem = getCurrentItem();
                releasePage(currentItem - 1);
                releasePage(currentItem + 1);
            }
            ANRTrace.exit(38291);
        }

        @Override
        public void onPageSelected(int position) {
            ANRTrace.enter(38289);
            // The new current page gets the listener here; the pages left behind are released
            // later, when the scroll goes idle.
            super.onPageSelected(position);
            //attach 矩阵监听器
            attachCurrentPage();
            ANRTrace.exit(38289);
        }
    }
}
