/*
 * Tracks which RecyclerView item is current while the list scrolls. It scores each visible child
 * with the VisibilityStrategy, keeps the best one and fires ItemCallback events as the choice
 * changes. Scroll callbacks drive everything: with deferToIdle, a drag clears the current item and
 * the choice is made once scrolling stops; without it, every scroll step picks again. The settled
 * flag is set when a drag starts or through setSettled/setSmoothScrolling. It is passed to
 * onItemActive and onItemSettled, and cleared after the scroll goes idle.
 */
package com.elrovio.util.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy;

/**
 * 滚动item监听
 */
public abstract class ScrollItemTracker extends RecyclerView.OnScrollListener implements ItemCallback {
    private final @NonNull
    RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final boolean deferToIdle;
    private final VisibilityStrategy
    strategy;
    private final Rect childRect;
    private final Rect parentRect;
    private boolean settled;
    private int scrollState;
    private int currentPosition;
    private long lastChangeTime;

    public ScrollItemTracker(@NonNull RecyclerView mRv, @NonNull VisibilityStrategy strategy, boolean deferToIdle) {
        Intrinsics.checkParameterIsNotNull(mRv, "mRv");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        this.recyclerView = mRv;
        this.currentPosition = -1;
        // The dwell clock starts at construction and restarts on each activation in
        // setCurrentPosition.
        this.lastChangeTime = System.currentTimeMillis();
        this.childRect = new Rect();
        this.parentRect = new Rect();
        // The RecyclerView must already have a LinearLayoutManager or a subclass of it; any other
        // layout manager type throws ClassCastException here.
        this.layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        this.strategy = strategy;
        this.deferToIdle = deferToIdle;
    }

    /**
     * 计算view在父view中的可见比例
     */
    private final float visibleRatio(View view) {
        if (view == null) {
            return 0.0F;
        }
        view.getGlobalVisibleRect(this.childRect);
        // 1.目标view底部不能小于0
        if (this.childRect.bottom < 0) {
            return 0.0F;
        }
        // 2.目标view的在父view的范围内
        this.recyclerView.getGlobalVisibleRect(parentRect);
        if (this.childRect.top >= this.parentRect.bottom) {
            return 0.0F;
        }
        // 3.子view高度不能为0
        if (this.childRect.height() == 0) {
            return 0.0F;
        }
        // 4.父view高度不能为0
        if (this.parentRect.height() == 0) {
            return 0.0F;
        }
        // 5.子view的垂直中心Y不能小于0
        if (this.childRect.centerY() < 0) {
            return 0.0F;
        }
        // Both rectangles come from getGlobalVisibleRect, so the strategy compares them in the
        // same screen coordinates.
        return strategy.computeRatio(this.childRect, parentRect);
    }

    @Override
    public void onItemDwell(int position, long dwell) {
        ItemCallback.DefaultCallbacks.onItemDwell(this, position, dwell);
    }

    public final boolean isIdle() {
        return this.scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }


    public final boolean isSettled() {
        return settled;
    }

    /**
     * 通知第一个可见item的位置
     */
    public final void onFirstVisibleChanged(int position) {

    }

    /**
     * 通知最后一个可见item的位置
     */
    public final void onLastVisibleChanged(int position) {

    }

    public void onItemVisibility(int position, float visibility) {

    }

    /**
     * 滚动停止时回调当前item
     *
     * @param startFromUser 是否由用户首次滚动后
     */
    public void onItemSettled(int position, boolean startFromUser) {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is SCROLL_STATE_DRAGGING. A drag marks the gesture as the user's, so activations
        // and the later onItemSettled report it.
        if (newState == 1) {
            settled = true;
        }
        // Only a change coming out of dragging (1) or settling (2) acts here. For example, with
        // deferToIdle a drag followed by a fling first drops a poorly visible current item on
        // entering settling, then picks and reports the settled item on reaching idle (0).
        if (scrollState == 1 || scrollState == 2) {
            if (deferToIdle) {
                if (newState == 2) {
                    checkCurrentItem();
                }
                if (newState == 0) {
                    dispatchVisibleItem();
                    onItemSettled(currentPosition, settled);
                    if (settled) {
                        settled = false;
                    }
                }
            } else if (newState == 0) {
                onItemSettled(currentPosition, settled);
                if (settled) {
                    settled = false;
                }
            }
        }

        scrollState = newState;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // With deferToIdle, each drag step reports the first and last visible positions and clears
        // the current item, so nothing stays active while the user drags.
        if (this.deferToIdle) {
            if (scrollState == 1) {
                onFirstVisibleChanged(layoutManager.findFirstVisibleItemPosition());
                onLastVisibleChanged(layoutManager.findLastVisibleItemPosition());
                clearCurrentItem();
            }
        } else {
            // Without deferToIdle, every scroll step picks the current item again.
            dispatchVisibleItem();
        }
    }


    private final void findMostVisible(int first, int last, int visible) {
        int maxPosition = first;
        float maxRatio = 0.0F;
        if (visible >= 0) {
            int idx = 0;
            // The loop checks positions first through first + visible inclusive. For example,
            // first = 3 and visible = 3 score positions 3, 4, 5 and 6. The strict comparison keeps
            // the earlier position when two items tie.
            for (float ratio; ; idx++) {
                int i = first + idx;
                View view = findViewByPosition(i);
                ratio = visibleRatio(view);
                onItemVisibility(i, ratio);
                if (ratio > maxRatio) {
                    // 最大可见比例
                    maxRatio = ratio;
                    // 最大可见item的postion
                    maxPosition = i;
                }
                if (idx == visible) {
                    break;
                }
            }
        }

        // No item scored above zero, so -1 is passed on and setCurrentPosition clears the current
        // item.
        if (maxRatio == 0.0f) {
            maxPosition = -1;
        }

        setCurrentPosition(maxPosition);
    }

    /**
     * 只有一个可见item时直接激活，否则找出可见比例最大的item
     */
    private final void dispatchVisibleItem() {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // When first equals last (including both being -1 when nothing is visible), that item
        // becomes current without being scored. A -1 clears the position without firing any
        // callback.
        if (lastVisible - firstVisible == 0) {
            if (currentPosition != firstVisible) {
                currentPosition = firstVisible;
                if (firstVisible != -1) {
                    onItemActive(firstVisible, settled);
                }
            }
        } else {
            findMostVisible(firstVisible, lastVisible, lastVisible - firstVisible);
        }
    }

    private final void checkCurrentItem() {
        if (currentPosition != -1) {
            View view = findViewByPosition(currentPosition);
            float ratio = visibleRatio(view);
            // A current item below 20% is reported inactive and the slot stays empty until the
            // idle dispatch picks again.
            if (ratio < 0.2F || ratio == 0.0F) {
                onItemInactive(this.currentPosition);
                this.currentPosition = -1;
            }
        }
    }

    protected final void setCurrentPosition(int position) {
        if (currentPosition != position) {
            // The old item is reported inactive first, then its dwell. For example, an item
            // activated at 10000 ms and replaced at 12500 ms reports a dwell of 2500.
            if (currentPosition != -1) {
                onItemInactive(currentPosition);
                ((ItemCallback) this).onItemDwell(currentPosition, System.currentTimeMillis() - lastChangeTime);
            }
            currentPosition = position;
            // Clearing to -1 fires no onItemActive and leaves the dwell clock as it was.
            if (position == -1) {
                return;
            }
            onItemActive(position, settled);
            lastChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * The current item is dropped first, so dispatchVisibleItem's single-item branch, which
     * compares against currentPosition, activates it again even if it has not changed.
     */
    public final void reset() {
        if (currentPosition != -1) {
            onItemInactive(currentPosition);
            currentPosition = -1;
        }
        dispatchVisibleItem();
    }

    public final void clearCurrentItem() {
        if (currentPosition != -1) {
            onItemInactive(currentPosition);
            currentPosition = -1;
        }
    }

    public final void setSettled(boolean status) {
        settled = status;
    }

    /** A scroll started for the user (a tap on an item) settles as the user's own. */
    public final void setSmoothScrolling(boolean fromUser) {
        settled = fromUser;
    }
}
