/*
 * Lays out a RecyclerView as a horizontal row of pages that can wrap around from the last item to
 * the first, and snaps the page nearest the middle to the centre. Every layout pass and scroll
 * step goes through fillLayout, which shifts the tracked pages, drops those past the edges and
 * adds new ones at both ends. Then updateCenterItem picks the centred page and reports changes to
 * the listener. Flings, idle scroll states and smooth scrolls call animateToCenter, whose animator
 * feeds per-frame deltas back into fillLayout using the recycler saved by the latest
 * onLayoutChildren, so a layout pass must run before any animation.
 */
package com.elrovio.widget.infiniteview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.common.ResultCallback;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InfinitePagerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Extra pixels beyond each side of the view that still count as in bounds, so pages just off
     * screen stay laid out.
     */
    private int offscreenBuffer;
    private int currentPosition;
    /**
     * Page a fling animation is heading to, or -1 when no fling is pending; cleared when the
     * animator ends or is cancelled.
     */
    private int pendingPosition;
    private RecyclerView recyclerView;
    /**
     * Recycler from the latest onLayoutChildren, kept so animator callbacks, which get no
     * recycler, can still call fillLayout.
     */
    private RecyclerView.Recycler recycler;
    /**
     * Pages currently laid out, ordered left to right; index 0 is the leftmost and the last entry
     * the rightmost.
     */
    private List<PageItem> pageItems;
    private ValueAnimator scrollAnimator;
    private boolean circular;
    private boolean snapToCenter;
    /**
     * When set, the next onLayoutChildren drops all tracked pages and lays out again from a single
     * page centred at currentPosition.
     */
    private boolean needsRebuild;
    private ResultCallback<Integer> pageChangeListener;

    public InfinitePagerLayoutManager() {
        this(true);
    }

    public InfinitePagerLayoutManager(boolean circular) {
        offscreenBuffer = 0;
        snapToCenter = true;
        currentPosition = 0;
        pendingPosition = -1;
        needsRebuild = true;
        pageItems = new LinkedList<>();
        this.circular = circular;
    }

    /**
     * A page counts as centred when its centre lies less than half its width from the view centre;
     * with a width of 1080 and bounds 140..940, the offset is |540 - 540| = 0 < 400. When several
     * pages match, the last one in list order wins. The listener fires only when the centred
     * position differs from currentPosition.
     */
    private void updateCenterItem() {
        ANRTrace.e(42064);
        int foundPosition = 0;

        Iterator<InfinitePagerLayoutManager.PageItem> iterator = this.pageItems.iterator();

        int bestPosition;
        while(iterator.hasNext()) {
            InfinitePagerLayoutManager.PageItem pageItem = (InfinitePagerLayoutManager.PageItem)iterator.next();
            if (Math.abs(pageItem.bounds.centerX() - this.getWidth() / 2) < pageItem.bounds.width() / 2) {
                bestPosition = pageItem.position;
                // Move the centered page to the end of the child list so it is drawn on top.
                int indexInParent = this.recyclerView.indexOfChild(pageItem.view);
                // Skipped when it is already the last child, so it is not re-added on every fill.
                if (indexInParent >= 0 && indexInParent != this.recyclerView.getChildCount() - 1) {
                    this.recyclerView.removeViewAt(indexInParent);
                    this.recyclerView.addView(pageItem.view);
                }

                foundPosition = bestPosition;
            }
        }

        if (foundPosition != this.currentPosition) {
            this.currentPosition = foundPosition;
            bestPosition = this.currentPosition;
            if (this.pageChangeListener != null) {
                this.pageChangeListener.onResult(bestPosition);
            }
        }
        ANRTrace.a(42064);
    }

    /**
     * Width 1080 and buffer 0: a rect starting at left 1080 or ending at right 0 is out; a buffer
     * of 100 moves those limits to 1180 and -100.
     */
    private boolean isOutOfBounds(Rect rect) {
        ANRTrace.e(42070);
        boolean outOfBounds = rect.left >= this.getWidth() + this.offscreenBuffer || rect.right <= 0 - this.offscreenBuffer;
        ANRTrace.a(42070);
        return outOfBounds;
    }

    /**
     * Lays out a page beside an existing edge; for addToEnd false with edge 200 and a measured
     * width of 800, the page spans -600..200, and for true it spans 200..1000. Vertically it
     * starts at the top padding and takes its measured height.
     */
    private InfinitePagerLayoutManager.PageItem createItemAtEdge(RecyclerView.Recycler recycler, int position, int edge, boolean addToEnd) {
        ANRTrace.e(42065);
        View view = recycler.getViewForPosition(position);
        this.addView(view);
        this.measureChildWithMargins(view, 0, 0);
        int left = addToEnd ? edge : edge - this.getDecoratedMeasuredWidth(view);
        int right = addToEnd ? edge + this.getDecoratedMeasuredWidth(view) : edge;
        int top = this.getPaddingTop();
        int bottom = this.getPaddingTop() + this.getDecoratedMeasuredHeight(view);
        this.layoutDecoratedWithMargins(view, left, top, right, bottom);
        InfinitePagerLayoutManager.PageItem pageItem = new InfinitePagerLayoutManager.PageItem();
        pageItem.view = view;
        pageItem.position = position;
        pageItem.bounds = new Rect(left, top, right, bottom);
        ANRTrace.a(42065);
        return pageItem;
    }

    /**
     * Centres the page horizontally; with a view width of 1080 and a measured width of 800, left
     * is 140 and right 940.
     */
    private InfinitePagerLayoutManager.PageItem createCenteredItem(RecyclerView.Recycler recycler, int position) {
        ANRTrace.e(42066);
        View view = recycler.getViewForPosition(position);
        this.addView(view);
        this.measureChildWithMargins(view, 0, 0);
        int left = (this.getWidth() - this.getDecoratedMeasuredWidth(view)) / 2;
        int right = (this.getWidth() + this.getDecoratedMeasuredWidth(view)) / 2;
        int top = this.getPaddingTop();
        int bottom = this.getPaddingTop() + this.getDecoratedMeasuredHeight(view);
        this.layoutDecoratedWithMargins(view, left, top, right, bottom);
        InfinitePagerLayoutManager.PageItem pageItem = new InfinitePagerLayoutManager.PageItem();
        pageItem.view = view;
        pageItem.position = position;
        pageItem.bounds = new Rect(left, top, right, bottom);
        ANRTrace.a(42066);
        return pageItem;
    }

    /**
     * Moves every tracked page by deltaX, recycles pages that leave the bounds, then adds pages at
     * both ends until the area plus the buffer is covered. When layoutChildren is false, existing
     * views are not laid out again and are moved only by offsetChildrenHorizontal at the end. Only
     * onLayoutChildren passes true, and it always passes deltaX 0.
     */
    private void fillLayout(RecyclerView.Recycler recycler, int deltaX, boolean layoutChildren) {
        ANRTrace.e(42063);
        int leftPosition = -1;
        int rightPosition = -1;
        int leftEdge = 0;
        int rightEdge = 0;
        List<InfinitePagerLayoutManager.PageItem> itemsToRemove = new LinkedList<>();

        int i;
        for(i = 0; i < this.pageItems.size(); ++i) {
            InfinitePagerLayoutManager.PageItem pageItem = (InfinitePagerLayoutManager.PageItem)this.pageItems.get(i);
            // Edge positions and edges are read from every page, including those removed below, so
            // filling continues from the correct next position even when an edge page has just
            // been dropped.
            rightPosition = pageItem.position;
            pageItem.bounds.offset(deltaX, 0);
            if (this.isOutOfBounds(pageItem.bounds)) {
                itemsToRemove.add(pageItem);
                this.removeAndRecycleView(pageItem.view, recycler);
            } else {
                // A page whose view has no parent, such as after detachAndScrapAttachedViews in
                // onLayoutChildren, is measured and added again before any layout.
                if (pageItem.view.getParent() == null) {
                    this.measureChildWithMargins(pageItem.view, 0, 0);
                    this.addView(pageItem.view);
                }

                if (layoutChildren) {
                    this.layoutDecoratedWithMargins(pageItem.view, pageItem.bounds.left, this.getPaddingTop(), pageItem.bounds.right, pageItem.bounds.bottom);
                }
            }

            if (i == 0) {
                leftPosition = pageItem.position;
                leftEdge = pageItem.bounds.left;
            }

            rightEdge = pageItem.bounds.right;
        }

        // Removal waits until the loop ends, since removing inside the indexed loop would skip the
        // following page.
        this.pageItems.removeAll(itemsToRemove);
        // Seeds the row only during a layout pass; a scroll step that leaves no children adds no
        // centred page.
        if (this.getChildCount() == 0 && deltaX == 0) {
            InfinitePagerLayoutManager.PageItem centerPageItem = this.createCenteredItem(recycler, this.currentPosition);
            leftEdge = centerPageItem.bounds.left;
            rightEdge = centerPageItem.bounds.right;
            leftPosition = centerPageItem.position;
            rightPosition = centerPageItem.position;
            this.pageItems.add(centerPageItem);
        }

        // Fill pages to the left until the visible area plus buffer is covered.
        InfinitePagerLayoutManager.PageItem leftPageItem;
        while (leftEdge > 0 - this.offscreenBuffer) {
            // Circular mode wraps backwards; with 5 items, position 0 steps to (0 - 1 + 5) % 5 =
            // 4.
            if (this.circular) {
                leftPosition = (leftPosition - 1 + this.getItemCount()) % this.getItemCount();
            } else {
                if (leftPosition == 0) {
                    break;
                }

                --leftPosition;
            }

            // The new view is laid out at the edge before this step's shift, because
            // offsetChildrenHorizontal at the end moves it by deltaX along with every other child;
            // the bounds are then offset so they match the position after that shift.
            leftPageItem = this.createItemAtEdge(recycler, leftPosition, leftEdge - deltaX, false);
            leftPageItem.bounds.offset(deltaX, 0);
            // A page created beyond the buffer is recycled, yet its edge still advances the loop,
            // so the loop ends after it instead of creating it again.
            if (this.isOutOfBounds(leftPageItem.bounds)) {
                this.removeAndRecycleView(leftPageItem.view, recycler);
            } else {
                this.pageItems.add(0, leftPageItem);
            }

            leftEdge = leftPageItem.bounds.left;
        }

        // Fill pages to the right until the visible area plus buffer is covered.
        while (rightEdge < this.getWidth() + this.offscreenBuffer) {
            if (this.circular) {
                // Circular mode wraps forwards; with 5 items, position 4 steps to (4 + 1) % 5 = 0.
                rightPosition = (rightPosition + 1) % this.getItemCount();
            } else {
                if (rightPosition == this.getItemCount() - 1) {
                    break;
                }

                ++rightPosition;
            }

            leftPageItem = this.createItemAtEdge(recycler, rightPosition, rightEdge - deltaX, true);
            leftPageItem.bounds.offset(deltaX, 0);
            if (this.isOutOfBounds(leftPageItem.bounds)) {
                this.removeAndRecycleView(leftPageItem.view, recycler);
            } else {
                this.pageItems.add(leftPageItem);
            }

            rightEdge = leftPageItem.bounds.right;
        }

        if (deltaX != 0) {
            this.offsetChildrenHorizontal(deltaX);
        }

        this.updateCenterItem();
        ANRTrace.a(42063);
    }

    /**
     * Animates the page at targetPosition to the view centre over 200 ms by scrolling through
     * fillLayout. Nothing happens when the page is centred or not among the tracked pages, since
     * getDistanceToCenter returns 0 for both.
     */
    private void animateToCenter(int targetPosition) {
        ANRTrace.e(42062);
        int distance = this.getDistanceToCenter(targetPosition);
        if (distance == 0) {
            ANRTrace.a(42062);
        } else {
            // Update listeners are removed before cancelling so the old animation stops feeding
            // fillLayout; only one update listener is then active at a time.
            if (this.scrollAnimator != null) {
                this.scrollAnimator.removeAllUpdateListeners();
                this.scrollAnimator.cancel();
            }

            // The animator and its end and cancel listener are created once and reused; only the
            // update listener is replaced for each animation.
            if (this.scrollAnimator == null) {
                this.scrollAnimator = new ValueAnimator();
                this.scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                this.scrollAnimator.setDuration(200L);
                this.scrollAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        ANRTrace.e(22958);
                        InfinitePagerLayoutManager.this.pendingPosition = -1;
                        ANRTrace.a(22958);
                    }

                    public void onAnimationCancel(Animator animation) {
                        ANRTrace.e(22959);
                        InfinitePagerLayoutManager.this.pendingPosition = -1;
                        ANRTrace.a(22959);
                    }
                });
            }

            this.scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                // Each animation gets a new listener whose lastValue starts at 0, so frames with
                // values 0, 60 and 150 scroll by 60 and then by 90, adding up to the distance
                // exactly.
                int lastValue = 0;

                public void onAnimationUpdate(ValueAnimator animation) {
                    ANRTrace.e(26865);
                    int val = (Integer)animation.getAnimatedValue();
                    int scrollBy = val - this.lastValue;
                    InfinitePagerLayoutManager.this.fillLayout(InfinitePagerLayoutManager.this.recycler, scrollBy, false);
                    this.lastValue = val;
                    ANRTrace.a(26865);
                }
            });
            this.scrollAnimator.setIntValues(new int[]{0, distance});
            this.scrollAnimator.start();
            ANRTrace.a(42062);
        }
    }

    public boolean canScrollHorizontally() {
        ANRTrace.e(42068);
        // A single item fills the row by itself, so horizontal scrolling is turned off.
        boolean canScroll = this.getItemCount() > 1;
        ANRTrace.a(42068);
        return canScroll;
    }

    public boolean canScrollVertically() {
        ANRTrace.e(42069);
        ANRTrace.a(42069);
        return false;
    }

    /**
     * Always points towards higher positions whatever the target, because circular mode has no
     * fixed direction.
     */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        ANRTrace.e(42071);
        PointF vector = new PointF(1.0F, 0.0F);
        ANRTrace.a(42071);
        return vector;
    }

    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        ANRTrace.e(42051);
        // Both -2 values are RecyclerView.LayoutParams.WRAP_CONTENT, so each page takes its own
        // measured size.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -2);
        ANRTrace.a(42051);
        return params;
    }

    /**
     * Returns the pixels the target page must move to reach the centre; width 1080 with a page
     * centre at 700 gives 540 - 700 = -160, meaning a shift left. It returns 0 when the position
     * is not tracked; with duplicates the last match is used.
     */
    public int getDistanceToCenter(int targetPosition) {
        ANRTrace.e(42060);
        InfinitePagerLayoutManager.PageItem targetItem = null;

        InfinitePagerLayoutManager.PageItem item;
        for(Iterator<InfinitePagerLayoutManager.PageItem> iterator = this.pageItems.iterator(); iterator.hasNext(); ) {
            item = (InfinitePagerLayoutManager.PageItem)iterator.next();
            if (item.position == targetPosition) {
                targetItem = item;
            }
        }

        if (targetItem == null) {
            ANRTrace.a(42060);
            return 0;
        } else {
            int centerX = this.getWidth() / 2;
            int delta = centerX - targetItem.bounds.centerX();
            ANRTrace.a(42060);
            return delta;
        }
    }

    /**
     * While a fling animation is pending, reports the page being snapped to, otherwise the centred
     * page.
     */
    public int getTargetPosition() {
        ANRTrace.e(42061);
        int position;
        if (this.pendingPosition != -1) {
            position = this.pendingPosition;
            ANRTrace.a(42061);
            return position;
        } else {
            position = this.currentPosition;
            ANRTrace.a(42061);
            return position;
        }
    }

    public boolean getCircular() {
        return circular;
    }

    public void setCircular(boolean circular) {
        ANRTrace.e(42050);
        this.circular = circular;
        ANRTrace.a(42050);
    }

    public ResultCallback<Integer> getPageChangeListener() {
        return pageChangeListener;
    }

    public void setPageChangeListener(ResultCallback<Integer> pageChangeListener) {
        ANRTrace.e(42052);
        this.pageChangeListener = pageChangeListener;
        ANRTrace.a(42052);
    }

    public void onAttachedToWindow(RecyclerView view) {
        ANRTrace.e(42059);
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // The fling listener replaces ordinary RecyclerView fling handling with a snap to one
        // page.
        this.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            public boolean onFling(int velocityX, int velocityY) {
                ANRTrace.e(24390);
                if (InfinitePagerLayoutManager.this.snapToCenter) {
                    int distanceToCenter = InfinitePagerLayoutManager.this.getDistanceToCenter(InfinitePagerLayoutManager.this.currentPosition);
                    int targetPosition = InfinitePagerLayoutManager.this.currentPosition;
                    // Positive velocityX together with a positive distance, meaning the centred
                    // page lies left of the view centre, moves one page forward; the reverse moves
                    // one page back. Otherwise the current page is re-centred.
                    if (velocityX > 0 && distanceToCenter > 0) {
                        targetPosition = (InfinitePagerLayoutManager.this.currentPosition + 1) % InfinitePagerLayoutManager.this.getItemCount();
                    } else if (velocityX < 0 && distanceToCenter < 0) {
                        targetPosition = (InfinitePagerLayoutManager.this.currentPosition - 1 + InfinitePagerLayoutManager.this.getItemCount()) % InfinitePagerLayoutManager.this.getItemCount();
                    }

                    // The pending position is set before the animation starts, so the idle scroll
                    // state that follows stopScroll does not start a second snap to
                    // currentPosition.
                    InfinitePagerLayoutManager.this.pendingPosition = targetPosition;
                    view.stopScroll();
                    InfinitePagerLayoutManager.this.animateToCenter(targetPosition);
                    ANRTrace.a(24390);
                    // Returning true consumes the fling so RecyclerView does not start its own.
                    return true;
                } else {
                    ANRTrace.a(24390);
                    return false;
                }
            }
        });
        ANRTrace.a(42059);
    }

    public void onItemsChanged(RecyclerView recyclerView) {
        ANRTrace.e(42053);
        super.onItemsChanged(recyclerView);
        // Each data change callback sets this flag, and tracked pages are dropped on the next
        // layout because their positions and views may no longer match the adapter.
        this.needsRebuild = true;
        ANRTrace.a(42053);
    }

    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsAdded(recyclerView, positionStart, itemCount);
        this.needsRebuild = true;
    }

    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
        this.needsRebuild = true;
    }

    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount);
        this.needsRebuild = true;
    }

    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        super.onItemsMoved(recyclerView, from, to, itemCount);
        this.needsRebuild = true;
    }

    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        ANRTrace.e(42055);
        this.recycler = recycler;
        if (this.getItemCount() == 0) {
            // With no items all views are scrapped and fillLayout is not called, which also keeps
            // its circular modulo from dividing by zero.
            this.detachAndScrapAttachedViews(recycler);
            ANRTrace.a(42055);
        } else {
            // Views are scrapped on every pass and re-added from pageItems in fillLayout, so the
            // tracked pages survive a layout unless a rebuild was requested.
            this.detachAndScrapAttachedViews(recycler);
            if (this.needsRebuild) {
                this.pageItems.clear();
                this.needsRebuild = false;
            }

            this.fillLayout(recycler, 0, true);
            ANRTrace.a(42055);
        }
    }

    public void onScrollStateChanged(int state) {
        ANRTrace.e(42058);
        // State 0 is SCROLL_STATE_IDLE: once a drag ends without a fling target, the centred page
        // snaps to the middle. State 1 is SCROLL_STATE_DRAGGING: a running snap is cancelled so
        // the finger takes over.
        if (state == 0) {
            if (this.pendingPosition == -1) {
                this.animateToCenter(this.currentPosition);
            }
        } else if (state == 1 && this.scrollAnimator != null) {
            this.scrollAnimator.removeAllUpdateListeners();
            this.scrollAnimator.cancel();
        }
        ANRTrace.a(42058);
    }

    public void setOffscreenBuffer(int buffer) {
        ANRTrace.e(42054);
        this.offscreenBuffer = buffer;
        ANRTrace.a(42054);
    }

    public boolean getSnapToCenter() {
        return snapToCenter;
    }

    public void setSnapToCenter(boolean enabled) {
        ANRTrace.e(42049);
        this.snapToCenter = enabled;
        ANRTrace.a(42049);
    }

    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        ANRTrace.e(42067);
        // In non-circular mode, scrolling stops once the first or last page is centred. With width
        // 1080 and a first page of width 800 at left 40, the limit is 40 - 140 = -100, so dx
        // cannot be below -100 and the page ends at left 140. The returned dx tells RecyclerView
        // how much was consumed.
        if (!this.circular && !this.pageItems.isEmpty()) {
            if (dx < 0) {
                InfinitePagerLayoutManager.PageItem pageItem = (InfinitePagerLayoutManager.PageItem)this.pageItems.get(0);
                if (pageItem.position == 0) {
                    dx = Math.max(dx, pageItem.bounds.left - (this.getWidth() - pageItem.bounds.width()) / 2);
                }
            } else {
                InfinitePagerLayoutManager.PageItem lastItem = (InfinitePagerLayoutManager.PageItem)this.pageItems.get(this.pageItems.size() - 1);
                if (lastItem.position == this.getItemCount() - 1) {
                    dx = Math.min(dx, lastItem.bounds.right - (this.getWidth() + lastItem.bounds.width()) / 2);
                }
            }
        }

        if (dx != 0) {
            // RecyclerView's dx is positive when content moves left, so it is negated into the
            // offset fillLayout adds to bounds.
            this.fillLayout(recycler, -dx, false);
        }

        ANRTrace.a(42067);
        return dx;
    }

    public void scrollToPosition(int position) {
        ANRTrace.e(42056);
        if (this.scrollAnimator != null) {
            this.scrollAnimator.removeAllUpdateListeners();
            this.scrollAnimator.cancel();
        }

        // The position is not range-checked; the next layout seeds a centred page at it, since
        // pageItems is emptied and the pass starts with no tracked pages.
        this.currentPosition = position;
        this.pageItems.clear();
        this.requestLayout();
        ANRTrace.a(42056);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ANRTrace.e(42057);
        // Only positions already tracked in pageItems animate; others give a distance of 0 and
        // nothing moves.
        this.animateToCenter(position);
        ANRTrace.a(42057);
    }

    /**
     * Per-page record; bounds holds the page's layout rectangle as fillLayout tracks it, and
     * position is the adapter position bound to view.
     */
    private class PageItem {
        private int position;
        private Rect bounds;
        private View view;

        private PageItem() {
            this.bounds = new Rect();
        }
    }
}
