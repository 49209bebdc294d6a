/*
 * Shows adapter items as pages on an endless horizontal carousel built on the wrapping layout
 * manager. While drawing, each child is scaled and faded by its distance from the center. A child
 * within half its width of the center becomes the current index, which is reported to the listener
 * when it changes. Flings, a drag that ends off center and a timed auto-scroll loop all move by
 * position through smoothScrollToPosition, whose nested scroller creeps forward until the target
 * is laid out and then centers it.
 */
package com.elrovio.widget.infiniteview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action;
import androidx.recyclerview.widget.RecyclerView.State;

public class InfinitePageRecyclerView extends RecyclerView {
    private OnPagerChangedListener listener;

    /**
     * Both limits are reached when a child sits a full child width or more from center; the
     * defaults shrink it to 84.5% and fade it to 20% opacity.
     */
    private float minScale = 0.845f;
    private float minAlpha = 0.2f;
    /**
     * Stays -1, which equals NO_POSITION, until some child is drawn near the center.
     */
    private int currentIndex = -1;
    private int scrollState;
    private Handler handler;

    private Runnable pageRunnable;


    public InfinitePageRecyclerView(Context context) {
        this(context, null);
    }

    public InfinitePageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfinitePageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int getCenterOffset(View childView) {
        int centerX = (childView.getRight() + childView.getLeft()) / 2;
        int recyclerViewX = getWidth() / 2;
        return centerX - recyclerViewX;
    }

    private void init() {
        setLayoutManager(new CenteringLayoutManager());
    }

    /**
     * Allows one pixel of slack; having no children or an unattached position counts as centered.
     */
    private boolean isPositionOffCenter(int position) {
        if (getChildCount() <= 0) {
            return false;
        }
        View currentView = getLayoutManager().findViewByPosition(position);
        if (currentView != null) {
            float centerX = (currentView.getLeft() + currentView.getRight()) * 1.0f / 2;
            float recyclerViewX = getWidth() * 1.0f / 2;
            return Math.abs(centerX - recyclerViewX) > 1;
        }
        return false;
    }

    public void scrollToPageIfIdle(int position) {
        if (scrollState == SCROLL_STATE_DRAGGING
                || scrollState == SCROLL_STATE_SETTLING) {
            return;
        }

        super.smoothScrollToPosition(position);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Scrolling by a pixel distance is intentionally ignored.
    }

    /**
     * Center distance measured in child widths and capped at 1: a 300 px child centered 120 px off
     * gives 0.4.
     */
    private float getDistanceRatio(View childView) {
        int centerX = (childView.getLeft() + childView.getRight()) / 2;
        float recyclerCenterX = getWidth() / 2.0f;
        return Math.min(Math.abs(centerX - recyclerCenterX) * 1.0f / childView.getWidth(), 1);
    }

    @Override
    public boolean drawChild(Canvas canvas, View childView, long drawingTime) {
        if (childView != null) {
            float ratio = getDistanceRatio(childView);
            if (ratio < 0.5) {
                int currentPosition = getChildAdapterPosition(childView);
                if (currentPosition != currentIndex) {
                    currentIndex = currentPosition;
                    if (listener != null) {
                        listener.onPageSelected(currentIndex);
                    }
                }
            }
            // With the default 0.845 and ratio 0.4, scale is 1 - 0.155 * 0.4 = 0.938.
            float scaleValue = 1 - (1 - minScale) * ratio;

            float alphaValue = minAlpha;

            // Compares doubled centers against this view's own left plus right. A child on the
            // left pivots on its right edge and any other child on its left edge, so its inner
            // edge stays put while it shrinks.
            if (childView.getLeft() + childView.getRight() <= getLeft() + getRight()) {
                childView.setPivotX(childView.getWidth());
            } else {
                childView.setPivotX(0);
            }

            childView.setPivotY(childView.getHeight() / 2);
            childView.setScaleY(scaleValue);
            childView.setScaleX(scaleValue);


            childView.setAlpha(1 - (1 - alphaValue) * ratio);

            return super.drawChild(canvas, childView, drawingTime);
        }
        return false;
    }

    /**
     * Only flings faster than 500 px/s horizontally are taken; they restart auto-scroll after 3000
     * ms and replace the normal fling with a paged move. Slower ones return false, so the touch
     * ends in idle straight from dragging and onScrollStateChanged recenters.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (Math.abs(velocityX) > 500) {
            stopAutoScroll();
            startAutoScroll(3000);

            int minOffset = Integer.MAX_VALUE;
            // Fallback target is one page in the fling direction: currentIndex 0 with 5 items and
            // a negative velocity gives 4.
            int targetIndex = (currentIndex + (velocityX > 0 ? 1 : -1) + getTotalItemCount()) % getTotalItemCount();
            // Prefer the nearest child lying on the side the fling points to.
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                int offset = getCenterOffset(childView);
                // A child exactly at center has offset 0, so it matches only a negative fling,
                // where it wins with distance 0.
                if (velocityX > 0 == offset > 0) {
                    if (minOffset > Math.abs(offset)) {
                        minOffset = Math.abs(offset);
                        targetIndex = getChildAdapterPosition(childView);
                    }
                }
            }

            smoothScrollToPosition(targetIndex);
            return true;
        }
        return false;
    }


    public int getCurrentSelectIndex() {
        return currentIndex;
    }

    public int getTotalItemCount() {
        return getAdapter().getItemCount();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a drag released without a fling goes straight from dragging to idle; the end of a
        // settle is left alone.
        if (state == SCROLL_STATE_IDLE
                && scrollState == SCROLL_STATE_DRAGGING) {
            if (isPositionOffCenter(currentIndex)) {
                smoothScrollToPosition(currentIndex);
            }
        }
        scrollState = state;
    }

    /**
     * The task is built on the first call and cached, so later reposts keep that first interval.
     * Each tick moves one page, e.g. from 4 to 0 with 5 items, and the loop stops once fewer than
     * two items remain.
     */
    private Runnable getAutoScrollTask(int intervalMillis) {
        if (pageRunnable == null) {
            pageRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getTotalItemCount() > 1) {
                        int currentSelectIndex = getCurrentSelectIndex();
                        int totalCount = getTotalItemCount();
                        scrollToPageIfIdle((currentSelectIndex + 1) % totalCount);

                        handler.postDelayed(this, intervalMillis);
                    }
                }
            };
        }

        return pageRunnable;
    }

    /**
     * The handler binds to the calling thread's looper. Clearing all its callbacks first leaves
     * one pending tick, so repeated calls restart the loop instead of stacking.
     */
    public void startAutoScroll(int intervalMillis) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(getAutoScrollTask(intervalMillis), intervalMillis);
    }

    public void stopAutoScroll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    static class CenteringLayoutManager extends InfiniteLayoutManager {
        @Override
        public void smoothScrollToPosition(RecyclerView parent, State state, int position) {
            // NO_POSITION targets, such as an unset currentIndex, are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(parent.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private final class CenteringSmoothScroller extends LinearSmoothScroller {
            public CenteringSmoothScroller(Context context) {
                super(context);
            }

            /**
             * Returns the shift that centers the view in the padded area, ignoring snapPreference:
             * with width 1080, no padding and a view from 600 to 900, (1080 - 1500) / 2 = -210.
             */
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                final LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                    return 0;
                }

                final int left = layoutManager.getDecoratedLeft(view);
                final int right = layoutManager.getDecoratedRight(view);
                final int start = layoutManager.getPaddingLeft();
                final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();

                return (start + end - (left + right)) / 2;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                float screenProportion = (float) Math.abs(dx) / getWidth();
                return Math.min(
                        (int) ((screenProportion + 0.5f) * 150), 350);
            }

            @Override
            protected void updateActionForInterimTarget(Action action) {
                PointF scrollVector = computeScrollVectorForPosition(getTargetPosition());
                if (scrollVector == null || scrollVector.x == 0 && scrollVector.y == 0) {
                    action.jumpTo(getTargetPosition());
                    stop();
                    return;
                }

                normalize(scrollVector);
                mTargetVector = scrollVector;

                mInterimTargetDx = (int) (scrollVector.x * 5);
                mInterimTargetDy = (int) (scrollVector.y * 5);
                action.update((int) (mInterimTargetDx * 1.2), (int) (mInterimTargetDy * 1.2),
                        240, mLinearInterpolator);
            }
        }
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnPagerChangedListener(OnPagerChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPagerChangedListener {
        void onPageSelected(int currentIndex);
    }
}
