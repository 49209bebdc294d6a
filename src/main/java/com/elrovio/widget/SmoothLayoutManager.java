/*
 * Lays out horizontal list items at a fixed width-to-height ratio and keeps the chosen item
 * centered. measureChildWithMargins sizes every child from the list's size, the offsets and
 * aspectRatio. It gives the first and last items an outer margin of centerOffset so they can also
 * reach the middle, and scrollToPosition reuses that same centerOffset. smoothScrollToPosition
 * starts a CenterSmoothScroller, which computes the shift that puts the target's center on the
 * list's center and times the animation by distance. setAspectRatio and setItemMargin only store
 * values, which take effect at the next child measure.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

/**
 * RecyclerView LayoutManager that control the item of the RecyclerView smooth slide to center
 */

public class SmoothLayoutManager extends LinearLayoutManager {

    private int itemWidth, itemHeight, centerOffset = 0;
    private float aspectRatio = 0.7237636F;
    /**
     * The offsets are set once from dp values at construction; negative ones enlarge the fitting
     * frame and then shrink the final item size.
     */
    private int itemMargin = 0, startOffset, endOffset, topOffset, bottomOffset;
    private Runnable layoutCompletedCallback;

    public SmoothLayoutManager(Context context) {
        super(context);
        initOffsets(context);
    }

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initOffsets(context);
    }

    public SmoothLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOffsets(context);
    }

    private void initOffsets(Context context) {
        ANRTrace.e(21490);
        startOffset = DeviceUtils.dpToPxIntWithContext(context,-10.0F);
        endOffset = DeviceUtils.dpToPxIntWithContext(context,0.0F);
        topOffset = DeviceUtils.dpToPxIntWithContext(context,0.0F);
        bottomOffset = DeviceUtils.dpToPxIntWithContext(context,-10.0F);
        ANRTrace.a(21490);
    }

    public void setItemMargin(int px) {
        ANRTrace.e(21489);
        itemMargin = px;
        ANRTrace.a(21489);
    }

    public void setLayoutCompletedCallback(Runnable layoutCompletedCallback) {
        ANRTrace.e(21491);
        this.layoutCompletedCallback = layoutCompletedCallback;
        ANRTrace.a(21491);
    }

    public void setAspectRatio(float aspectRatio) {
        ANRTrace.e(21488);
        this.aspectRatio = aspectRatio;
        ANRTrace.a(21488);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        ANRTrace.e(21492);
        // Until the list has a size, children keep their existing layout params.
        if (child != null && getWidth() != 0 && getHeight() != 0) {
            float frameRatio =  (float) (getWidth() - (startOffset + endOffset) * 2 )/
                    (float) (getHeight() - topOffset - bottomOffset);

            // Fits the item into the frame: a frame wider than aspectRatio fixes the height first,
            // otherwise the width. For example, a 1080x600 list with offsets -30, 0, 0 and -30 px
            // gives a 1140x630 frame with ratio 1.81, so the height is 630 and the width is
            // (int)(630 * 0.7237636) = 455. The offsets below turn that into 425x600, with
            // centerOffset 540 - 212 = 328.
            if (frameRatio >= aspectRatio) {
                itemHeight =  (getHeight() - topOffset - bottomOffset);
                itemWidth = (int) ((float) itemHeight * aspectRatio);

            } else {
                itemWidth =  (getWidth() - (startOffset + endOffset) * 2);
                itemHeight = (int) ((float) itemWidth / aspectRatio);
            }
            itemWidth += (startOffset + endOffset);
            itemHeight += (bottomOffset + topOffset);

            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
            p.width = itemWidth;
            p.height = itemHeight;
            centerOffset = getWidth() / 2 - itemWidth / 2;
            // Margins are recomputed from the adapter position on every measure, so rebound items
            // get the right edge margins; a single-item list takes only the first-item branch.
            if (getPosition(child) == 0) {
                p.leftMargin = centerOffset;
                p.rightMargin = itemMargin;
            } else if (getPosition(child) == getItemCount() - 1) {
                p.leftMargin = itemMargin;
                p.rightMargin = centerOffset;
            } else {
                p.leftMargin = itemMargin;
                p.rightMargin = itemMargin;
            }
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        ANRTrace.a(21492);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        ANRTrace.e(21493);
        super.onLayoutCompleted(state);
        // Runs after every completed layout pass, not just once.
        if (layoutCompletedCallback != null) {
            layoutCompletedCallback.run();
        }
        ANRTrace.a(21493);
    }

    @Override
    public void scrollToPosition(int position) {
        ANRTrace.e(21495);
        if (position == 0) {
            super.scrollToPosition(position);
        } else {
            // centerOffset stays 0 until a child has been measured.
            super.scrollToPositionWithOffset(position, centerOffset);
        }
        ANRTrace.a(21495);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ANRTrace.e(21494);
        // -1 is RecyclerView.NO_POSITION, and such requests are ignored.
        if (position == -1) {
            ANRTrace.a(21494);
            return;
        }

        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        ANRTrace.a(21494);
    }

    private final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            ANRTrace.e(2412);
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                ANRTrace.a(2412);
                return 0;
            }

            int left = layoutManager.getDecoratedLeft(view);
            int right = layoutManager.getDecoratedRight(view);
            int start = layoutManager.getPaddingLeft();
            int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            // Half of the difference between the summed edges gives the gap from the view's center
            // to the list's center. With start 0, end 1080, left 100 and right 500 it gives (1080
            // - 600) / 2 = 240, moving the item right so its center goes from 300 to 540. The
            // snapPreference argument is not used.
            int dx = (start + end - (left + right)) / 2;
            ANRTrace.a(2412);
            return dx;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            ANRTrace.e(2410);
            ANRTrace.a(2410);
            return SNAP_TO_START;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            ANRTrace.e(2411);

            // One full list width gives f = 1 and (1 + 0.5) * 150 = 225 ms; a zero distance gives
            // 75 ms.
            float f = (float) Math.abs(dx) * 1.0f / (float) getWidth();
            // (f + 0.5f) * 150ms, capped at 350ms
            int time = Math.min((int)((f + 0.5f) * 150), 350);
            ANRTrace.a(2411);
            return time;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            ANRTrace.e(2413);
            // The direction comes from the outer LinearLayoutManager's own computation for that
            // position.
            PointF pointF = SmoothLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            ANRTrace.a(2413);
            return pointF;
        }
    }

}
