/*
 * A horizontal RecyclerView layout manager that wraps around the adapter so the list seems
 * endless: the item after the last one is item 0, and the item before item 0 is the last one.
 * onLayoutChildren fills the width once, starting from firstPosition. After that,
 * scrollHorizontallyBy handles each scroll in three steps: recycle the children that will leave,
 * fill the gap at the leading edge with wrapped positions, then shift every child. The laidOut
 * flag makes later layout passes keep the current children until setLaidOut(false) is called. The
 * nested snap helper snaps one page at a time, wraps out-of-range pages and reports page changes,
 * and smooth scrolls take their direction from computeScrollVectorForPosition.
 */
package com.elrovio.widget.infiniteview;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

public class LoopLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {


    /**
     * 下标的初始位置
     */
    private int firstPosition = 0;

    private LayoutListener layoutListener;

    /**
     * Set true by the first onLayoutChildren; while it stays true, later layout passes return
     * early and keep the current children.
     */
    private boolean laidOut;


    /**
     * Adds views at the leading edge, judging positions as they will be after the shift by dx. For
     * dx > 0 it appends after the last child while that child's shifted right edge is at or inside
     * the width; for dx < 0 it prepends before the first child while that child's shifted left
     * edge is at or right of 0. The edge child is read again on each loop, so several narrow items
     * can be added in one call.
     */
    public void fillEdges(int dx, RecyclerView.Recycler recycler) {
        ANRTrace.enter(1771);
        if (dx > 0) {
            while (true) {
                View endChild = getChildAt(getChildCount() - 1);
                if (endChild != null) {
                    // Example: width 1080, last child right 1100, dx 40: 1100 - 40 = 1060 <= 1080,
                    // so a new view is needed to cover the 20 px gap.
                    if (endChild.getRight() - dx <= getWidth()) {
                        int itemCount = getItemCount();
                        int position = getPosition(endChild);
                        // 到达末尾后从第一项继续
                        if (position == itemCount - 1) {
                            position = 0;
                        } else {
                            position += 1;
                        }
                        View scrap = recycler.getViewForPosition(position);
                        addView(scrap);
                        measureChildWithMargins(scrap, 0, 0);
                        int width = getDecoratedMeasuredWidth(scrap);
                        int height = getDecoratedMeasuredHeight(scrap);
                        // The new view starts at the old last child's right edge with top 0, so
                        // children stay in one left-to-right row.
                        layoutDecoratedWithMargins(scrap, endChild.getRight(), 0, endChild.getRight() + width, height);
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        } else if (dx < 0) {
            while (true) {
                View startChild = getChildAt(0);
                if (startChild != null) {
                    // Example: first child left -10, dx -30: -10 + 30 = 20 >= 0, so a 20 px gap
                    // would open and a view is prepended.
                    if (startChild.getLeft() - dx >= 0) {
                        int position = getPosition(startChild);
                        View scrap;
                        // 到达开头后从最后一项继续
                        if (position <= 0) {
                            // Wraps back: with 5 items, the view before item 0 is item 4.
                            scrap = recycler.getViewForPosition(getItemCount() - 1);
                        } else {
                            scrap = recycler.getViewForPosition(position - 1);
                        }
                        // Index 0 keeps children ordered left to right, which getChildAt(0) and
                        // getChildAt(count - 1) rely on everywhere.
                        addView(scrap, 0);
                        measureChildWithMargins(scrap, 0, 0);
                        int width = getDecoratedMeasuredWidth(scrap);
                        int height = getDecoratedMeasuredHeight(scrap);
                        layoutDecoratedWithMargins(scrap, startChild.getLeft() - width, 0, startChild.getLeft(), height);
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ANRTrace.exit(1771);
    }

    /**
     * Recycles children that will be wholly past the trailing side after shifting by dx. It runs
     * before fillEdges, so the recycled views are back with the recycler when fillEdges asks for
     * new ones.
     */
    public void removeOffscreenViews(int dx, RecyclerView.Recycler recycler) {
        ANRTrace.enter(1772);
        if (dx == 0) {
            ANRTrace.exit(1772);
            return;
        }
        // The loop runs over the child count from last to first, so removing at i does not move
        // the children that are still to be checked, and every child is checked in this pass.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != null) {
                if (dx > 0) {
                    // Example: right 30, dx 40 gives -10 < 0, so the child is removed; a right
                    // edge exactly equal to dx gives 0 and is kept.
                    if (child.getRight() - dx < 0) {
                        removeAndRecycleViewAt(i, recycler);
                    }
                } else {
                    // Mirror case: the child's left edge after moving right by -dx lies beyond the
                    // width.
                    if (child.getLeft() - dx > getWidth()) {
                        removeAndRecycleViewAt(i, recycler);
                    }
                }
            }
        }
        ANRTrace.exit(1772);
    }

    /**
     * Returns the layout position of the leftmost child, because children are kept in
     * left-to-right order; with no children it returns 0, the same value as item 0.
     */
    public int getFirstVisiblePosition(RecyclerView recyclerView) {
        ANRTrace.enter(1773);
        if (recyclerView.getChildCount() > 0) {
            int firstChildFromPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            ANRTrace.exit(1773);
            return firstChildFromPosition;
        }
        ANRTrace.exit(1773);
        return 0;
    }

    /**
     * Rightmost child's layout position, or 0 when there are no children.
     */
    public int getLastVisiblePosition(RecyclerView recyclerView) {
        ANRTrace.enter(1774);
        if (recyclerView.getChildCount() > 0) {
            int lastChildFromPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            ANRTrace.exit(1774);
            return lastChildFromPosition;
        }
        ANRTrace.exit(1774);
        return 0;
    }


    /**
     * 当前的下标
     *
     * @return 下标
     */
    public int getFirstPosition() {
        ANRTrace.enter(1763);
        int i = firstPosition;
        ANRTrace.exit(1763);
        return i;
    }


    public void setLayoutListener(LayoutListener layoutListener) {
        ANRTrace.enter(1760);
        this.layoutListener = layoutListener;
        ANRTrace.exit(1760);
    }

    /**
     * 设置当前列表的下标为指定的位置
     *
     * @param position 指定位置
     */
    public void setFirstPosition(int position) {
        ANRTrace.enter(1762);
        // Takes effect only on a layout pass that runs while laidOut is false; otherwise the
        // current children stay where they are.
        this.firstPosition = position;
        ANRTrace.exit(1762);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        ANRTrace.enter(1761);
        // WRAP_CONTENT on both axes, so each item's size comes from its own measurement in the
        // fill loops.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ANRTrace.exit(1761);
        return layoutParams;
    }

    /**
     * Passing false lets the next onLayoutChildren notify the listener and rebuild the children
     * from firstPosition.
     */
    public void setLaidOut(boolean laidOut) {
        ANRTrace.enter(1765);
        this.laidOut = laidOut;
        ANRTrace.exit(1765);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        ANRTrace.enter(1766);
        super.onLayoutChildren(recycler, state);
        if (laidOut) {
            ANRTrace.exit(1766);
            return;
        }
        // Set before the work, so the listener call and the fill happen once per reset, not on
        // every layout request.
        laidOut = true;
        LayoutListener layoutListener = this.layoutListener;
        if (layoutListener != null) {
            layoutListener.onLayoutStart();
        }

        // Scrapping all attached views starts the fill from an empty row while still letting the
        // recycler reuse them.
        detachAndScrapAttachedViews(recycler);
        // With no items there is nothing to fetch, so the layout ends with no children.
        if (getItemCount() == 0) {
            ANRTrace.exit(1766);
            return;
        }
        int startLeft = getPaddingLeft();
        //只需要填充所有的View布满RecycleView，超出部分重用即可
        int position = firstPosition;
        int lastRight;
        // The do-while always adds at least one view, and positions wrap, so a short adapter
        // repeats its items. Example: 3 items 400 px wide, width 1080, padding 0, firstPosition 2:
        // item 2 at 0–400, item 0 at 400–800, item 1 at 800–1200; 1200 > 1080 stops the loop. A
        // child ending exactly at the width adds one more.
        do {
            // 越界的下标从第一项开始
            if (position >= getItemCount() || position < 0) {
                position = 0;
            }
            View scrap = recycler.getViewForPosition(position);
            // Incrementing after the fetch lets the range check at the top of the next iteration
            // wrap past the last item to 0.
            position++;
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            lastRight = startLeft + width;
            layoutDecoratedWithMargins(scrap, startLeft, 0, lastRight, height);
            startLeft = lastRight;
            //填充全屏
        } while (lastRight <= getWidth());
        ANRTrace.exit(1766);
    }

    @Override
    public boolean canScrollHorizontally() {
        ANRTrace.enter(1768);
        ANRTrace.exit(1768);
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        ANRTrace.enter(1769);
        ANRTrace.exit(1769);
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        ANRTrace.enter(1770);
        //位移0，当然不用移动
        if (dx == 0) {
            ANRTrace.exit(1770);
            return dx;
        }

        //移除上下界以外的子View
        removeOffscreenViews(dx, recycler);
        //填充
        fillEdges(dx, recycler);
        // The opposite sign moves content with the finger: dx 40 shifts every child 40 px left.
        offsetChildrenHorizontal(dx * -1);
        //返回实际位移
        ANRTrace.exit(1770);
        return dx;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ANRTrace.enter(1767);
        // The scroller gets its direction from computeScrollVectorForPosition below.
        RecyclerView.SmoothScroller scroller = new LoopSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
        ANRTrace.exit(1767);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        ANRTrace.enter(1764);
        if (getChildCount() == 0) {
            ANRTrace.exit(1764);
            return null;
        }
        final int firstChildPos = getPosition(getChildAt(0));
        final int direction = targetPosition < firstChildPos ? -1 : 1;
        ANRTrace.exit(1764);
        return new PointF(direction, 0);
    }

    /**
     * PagerSnapHelper that stores the last reported page in snapPosition. Targets that fall
     * outside [0, itemCount) are wrapped to the other end. The listener is told when a fling picks
     * a new page, or when a drag settles away from a snapped spot.
     */
    public static class LoopSnapHelper extends PagerSnapHelper {

        /**
         * Set by attachToRecyclerView; snapToPosition uses it, so the helper must be attached
         * first.
         */
        private RecyclerView recyclerView;
        private LoopLayoutManager layoutManager;
        private OnPageSelectedListener pageListener;
        /**
         * onFling compares its target with this value to decide whether a new page is being
         * chosen.
         */
        private int snapPosition = 0;

        public LoopSnapHelper(LoopLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
            ANRTrace.enter(39585);
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Set by onScrolled, so state changes with no movement in between are ignored.
                    boolean scrolled = false;

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        ANRTrace.enter(36484);
                        super.onScrollStateChanged(recyclerView, newState);
                        if (LoopSnapHelper.this.recyclerView == null) {
                            ANRTrace.exit(36484);
                            return;
                        }
                        if (!scrolled) {
                            ANRTrace.exit(36484);
                            return;
                        }
                        int state = newState;
                        // On reaching idle after movement, a nonzero distance from the snap view
                        // to its snapped place means the view settled off the snap point.
                        if (state == RecyclerView.SCROLL_STATE_IDLE) {
                            scrolled = false;
                            RecyclerView.LayoutManager manager = LoopSnapHelper.this.recyclerView.getLayoutManager();
                            if (manager == null) {
                                ANRTrace.exit(36484);
                                return;
                            }

                            View view = findSnapView(manager);
                            if (view == null) {
                                ANRTrace.exit(36484);
                                return;
                            }

                            int[] result = calculateDistanceToFinalSnap(manager, view);
                            if ((result[0] != 0) || (result[1] != 0)) {
                                // The remaining distance is passed where a fling velocity is
                                // expected, so its sign chooses the page before or after.
                                int snapPage = findTargetSnapPosition(layoutManager, result[0], result[1]);
                                // Wraps the page into range: with 5 items, 5 becomes 0 and -1
                                // becomes 4.
                                if (snapPage >= layoutManager.getItemCount()) {
                                    snapPage = 0;
                                } else if (snapPage < 0) {
                                    snapPage = layoutManager.getItemCount() - 1;
                                }
                                if (pageListener != null) {
                                    pageListener.onPageSelected(snapPage);
                                }
                                snapPosition = snapPage;
                            }
                        }
                        ANRTrace.exit(36484);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        ANRTrace.enter(36485);
                        super.onScrolled(recyclerView, dx, dy);
                        this.scrolled = true;
                        ANRTrace.exit(36485);
                    }
                });
            }
            super.attachToRecyclerView(recyclerView);
            ANRTrace.exit(39585);
        }

        public int getSnapPosition() {
            ANRTrace.enter(39583);
            int i = snapPosition;
            ANRTrace.exit(39583);
            return i;
        }

        /**
         * 平滑滚动到指定位置的页面
         */
        public void snapToPosition(int position) {
            // Does nothing unless the target's view is currently laid out, or if it is already
            // aligned. Otherwise it smooth-scrolls by the pixel distance the snap helper computes,
            // and the loop layout fills in views during the scroll.
            ANRTrace.enter(39584);
            View targetView = layoutManager.findViewByPosition(position);
            if (targetView == null) {
                ANRTrace.exit(39584);
                return;
            }
            int[] result = calculateDistanceToFinalSnap(layoutManager, targetView);
            if (result == null||(result[0]==0&&result[1]==0)) {
                ANRTrace.exit(39584);
                return;
            }

            recyclerView.smoothScrollBy(result[0], result[1]);
            ANRTrace.exit(39584);
        }


        /**
         * 监听当前页面切换
         */
        public void setPageListener(OnPageSelectedListener pageListener) {
            ANRTrace.enter(39582);
            this.pageListener = pageListener;
            ANRTrace.exit(39582);
        }

        /**
         * 更新当前页面下标
         *
         * @param snapPosition 页面下标
         */
        public void updateSnapPosition(final int snapPosition) {
            ANRTrace.enter(39580);
            // Only stores the value; the listener is not called.
            this.snapPosition = snapPosition;
            ANRTrace.exit(39580);
        }

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            ANRTrace.enter(39581);
            int targetSnapPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
            if (targetSnapPosition >= layoutManager.getItemCount()) {
                targetSnapPosition = 0;
            } else if (targetSnapPosition < 0) {
                targetSnapPosition = layoutManager.getItemCount() - 1;
            }
            if (targetSnapPosition == snapPosition) {
                boolean result = super.onFling(velocityX, velocityY);
                ANRTrace.exit(39581);
                return result;
            }
            if (pageListener != null) {
                pageListener.onPageSelected(targetSnapPosition);
            }
            this.snapPosition = targetSnapPosition;
            // After wrapping, -1 can remain only when the item count is 0 (0 - 1), and then no
            // scroll starts.
            if (targetSnapPosition == RecyclerView.NO_POSITION) {
                ANRTrace.exit(39581);
                return false;
            }
            // The helper's scroller gets its direction from this layout manager, which implements
            // ScrollVectorProvider.
            RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
            smoothScroller.setTargetPosition(targetSnapPosition);
            layoutManager.startSmoothScroll(smoothScroller);
            ANRTrace.exit(39581);
            return true;
        }


        public interface OnPageSelectedListener {
            void onPageSelected(int position);
        }
    }

    public interface LayoutListener {
        /**
         * Called when a layout runs with laidOut false, before the old views are scrapped.
         */
        void onLayoutStart();
    }
}
