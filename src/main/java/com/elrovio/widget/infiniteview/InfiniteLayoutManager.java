/*
 * Lays out adapter items in one horizontal row that repeats without end, with positions wrapping
 * modulo the item count. A list of tracked items, kept in left-to-right order with their current
 * bounds, is the shared state. Layout and scrolling both call recycleAndFill, which shifts those
 * bounds, recycles what leaves the viewport and adds views at either edge until the width is
 * covered. Adapter change callbacks only raise a flag, and the next layout pass then clears the
 * list and refills from position 0 at x 0.
 */
package com.elrovio.widget.infiniteview;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider;

import java.util.LinkedList;
import java.util.List;

public class InfiniteLayoutManager extends RecyclerView.LayoutManager implements ScrollVectorProvider {
    /**
     * Raised by each change callback below; while it is set, the next layout drops all tracked
     * items instead of reusing stale positions.
     */
    private boolean needsRebuild = true;


    private List<ItemInfo> items = new LinkedList<ItemInfo>();

    private class ItemInfo {
        private int position;
        private Rect bounds = new Rect();
        private View view;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Always points forward whatever the target; since positions wrap, moving one way still
        // reaches every item.
        return new PointF(1, 0);
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        needsRebuild = true;
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
        needsRebuild = true;
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        needsRebuild = true;
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount);
        needsRebuild = true;
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        super.onItemsMoved(recyclerView, from, to, itemCount);
        needsRebuild = true;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // Scrapped views lose their parent, so recycleAndFill re-adds the tracked ones and, with
        // rebuild true, lays them out again at their stored bounds.
        detachAndScrapAttachedViews(recycler);

        if (needsRebuild) {
            items.clear();
            needsRebuild = false;
        }

        recycleAndFill(recycler, 0, true);
    }

    @Override
    public boolean canScrollHorizontally() {
        return getItemCount() > 1;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void scrollToPosition(int position) {
    }

    /**
     * deltaX is the signed shift for this pass, and a negative value moves content left. Tracked
     * bounds are offset and off-screen items recycled, then the gaps at both edges are filled;
     * attached views are physically moved only once, by offsetChildrenHorizontal at the end.
     */
    private void recycleAndFill(RecyclerView.Recycler recycler, int deltaX, boolean rebuild) {
        // With an empty list, the -1 position makes the right fill start at position 0 and x 0,
        // and the left loop does not run.
        int leftMostChildPosition = -1;
        int leftMostChildLeft = 0;
        int rightMostChildPosition = -1;
        int rightMostChildRight = 0;
        List<ItemInfo> itemsToRemove = new LinkedList<ItemInfo>();

        for (int i = 0; i < items.size(); i++) {
            ItemInfo itemInfo = items.get(i);
            rightMostChildPosition = itemInfo.position;
            itemInfo.bounds.offset(deltaX, 0);
            if (isOutsideViewport(itemInfo.bounds)) {
                itemsToRemove.add(itemInfo);
                removeAndRecycleView(itemInfo.view, recycler);
            } else {
                if (itemInfo.view.getParent() == null) {
                    measureChildWithMargins(itemInfo.view, 0, 0);
                    addView(itemInfo.view);
                }

                if (rebuild) {
                    layoutDecoratedWithMargins(
                            itemInfo.view,
                            itemInfo.bounds.left,
                            0,
                            itemInfo.bounds.right,
                            itemInfo.bounds.bottom);
                }
            }

            if (i == 0) {
                leftMostChildPosition = itemInfo.position;
                leftMostChildLeft = itemInfo.bounds.left;
            }

            rightMostChildRight = itemInfo.bounds.right;
        }

        items.removeAll(itemsToRemove);

        // Positions wrap backwards: with 5 items, 0 steps to (0 - 1 + 5) % 5 = 4.
        while (leftMostChildLeft > 0) {
            leftMostChildPosition = (leftMostChildPosition - 1 + getItemCount()) % getItemCount();
            // Placed at the edge minus deltaX because the final offsetChildrenHorizontal moves it
            // by deltaX too; its bounds are shifted now to match where it ends up.
            ItemInfo child = layoutNewItem(recycler, leftMostChildPosition, leftMostChildLeft - deltaX, false);
            child.bounds.offset(deltaX, 0);
            if (isOutsideViewport(child.bounds)) {
                removeAndRecycleView(child.view, recycler);
            } else {
                items.add(0, child);
            }

            leftMostChildLeft = child.bounds.left;
        }

        while (rightMostChildRight < getWidth()) {
            rightMostChildPosition = (rightMostChildPosition + 1) % getItemCount();
            ItemInfo child = layoutNewItem(recycler, rightMostChildPosition, rightMostChildRight - deltaX, true);
            child.bounds.offset(deltaX, 0);
            if (isOutsideViewport(child.bounds)) {
                removeAndRecycleView(child.view, recycler);
            } else {
                items.add(child);
            }

            rightMostChildRight = child.bounds.right;
        }

        if (deltaX != 0) {
            offsetChildrenHorizontal(deltaX);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Content moves opposite to dx, and returning all of dx reports every scroll as fully
        // consumed, so there is no end to reach.
        recycleAndFill(recycler, -dx, false);
        return dx;
    }

    private boolean isOutsideViewport(Rect bounds) {
        // Touching an edge counts as outside, for example a right edge of exactly 0.
        return bounds.left >= getWidth() || bounds.right <= 0;
    }

    /**
     * refBoundary is the new view's left edge when rightSide is true and its right edge otherwise;
     * the caller must either add the returned item to the list or recycle its view.
     */
    private ItemInfo layoutNewItem(RecyclerView.Recycler recycler, int position, int refBoundary, boolean rightSide) {
        View view = recycler.getViewForPosition(position);
        addView(view);

        measureChildWithMargins(view, 0, 0);
        int left = rightSide ? refBoundary : refBoundary - getDecoratedMeasuredWidth(view);
        int right = rightSide ? refBoundary + getDecoratedMeasuredWidth(view) : refBoundary;
        layoutDecoratedWithMargins(view, left, 0, right, getDecoratedMeasuredHeight(view));

        ItemInfo itemInfo = new ItemInfo();
        itemInfo.view = view;
        itemInfo.position = position;
        itemInfo.bounds = new Rect(left, 0, right, getDecoratedMeasuredHeight(view));
        return itemInfo;
    }
}
