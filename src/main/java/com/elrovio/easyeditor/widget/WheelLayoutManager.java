/*
 * Lays RecyclerView items on an arc of a circle with the given pixel radius, driven by one angle,
 * offset: position p is centred when offset equals p times itemAngle. layoutItems rebuilds the
 * visible children from offset. It runs on each layout pass, on each scroll delta once that delta
 * is turned into an angle, and on each frame of the shared animator. When scrolling goes idle,
 * animateToPosition animates offset onto the centred position, then reports IDLE and the
 * selection. itemAngle is measured lazily from position 0, and animation frames reuse the recycler
 * saved by onLayoutChildren.
 */
package com.elrovio.easyeditor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.VibratorUtil;
import com.elrovio.util.common.ExposureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 滚轮布局管理器
 */
public class WheelLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Reported to OnScrollStateListener: DRAGGING when a drag starts or a snap animation begins,
     * and IDLE when a position settles or is jumped to.
     */
    public @interface ScrollState {
        int STATE_IDLE = 0;
        int STATE_DRAGGING = 1;
    }

    private int orientation;
    /**
     * 是否支持循环播放, 默认支持
     */
    private boolean loopEnabled = true;
    /**
     * 布局中心至可视边框的item数量
     */
    private int halfVisibleCount;
    /**
     * 每个item的尺寸
     */
    private int itemSize;
    /**
     * 每个item所占的角度，可认为每次滚动的角度最小单位
     */
    private float itemAngle;
    /**
     * 当前的滚动偏移角度
     */
    private float offset;

    /**
     * Target of the running snap, or NO_POSITION. getSelectedPosition prefers it over
     * selectedPosition. It is cleared at the animation's end, when scrolling leaves idle, and by
     * scrollToPosition.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    /**
     * Set by scrollToPosition while itemAngle is still 0; measureItemSize turns it into offset on
     * the first measurement.
     */
    private int pendingScrollPosition;

    /**
     * Centre position from the last layout pass; a change between passes triggers a short
     * vibration.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Only snapping and scrollToPosition step past these positions; layout still draws them.
     */
    private List<Integer> ignoredPositions;

    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    private ExposureListener<Integer, Boolean> selectListener;

    private RecyclerView.Recycler recycler;
    private OnScrollStateListener scrollStateListener;
    private int radius;


    public WheelLayoutManager(int orientation, int radius) {
        this.orientation = orientation;
        this.radius = radius;
    }

    /**
     * In loop mode this is true only when |angle| is less than half the ring of all items,
     * itemCount times itemAngle. For example, 3 items of 0.5 rad make a 1.5 rad ring, so only
     * angles inside ±0.75 are laid and no position appears twice. Without looping every angle
     * passes.
     */
    private boolean isWithinBounds(float angle) {
        if (!loopEnabled) {
            return true;
        }
        return Math.abs(getItemCount() * itemAngle + angle) > Math.abs(angle)
                && Math.abs(angle - getItemCount() * itemAngle) > Math.abs(angle);
    }

    private View obtainView(int targetPosition, RecyclerView.Recycler recycler) {
        View child = findViewByPosition(targetPosition);
        if (child == null) {
            child = recycler.getViewForPosition(targetPosition);
        }
        return child;
    }

    /**
     * Walks backwards from targetPosition, wrapping from 0 to the last index, to the first
     * position not in ignoredPositions. With 5 items and {1, 2} ignored, target 2 gives 0. If all
     * itemCount steps hit ignored positions, the walk ends back at targetPosition.
     */
    private int nextValidPosition(int targetPosition) {
        if (ignoredPositions == null) {
            return targetPosition;
        }
        int itemCount = getItemCount();
        int validPos = targetPosition;
        for (int i = 0; i < itemCount; i++) {
            if (!ignoredPositions.contains(validPos)) {
                return validPos;
            }
            validPos = (validPos - 1 + itemCount) % itemCount;
        }
        return validPos;
    }

    /**
     * 计算item的自身的左右偏移角度, 使它的布局会有一个弧度
     */
    private float calcItemRotation(float itemOffset) {
        // This equals π/2 + itemAngle/2 − |itemOffset|, so its sine is cos(|itemOffset| −
        // itemAngle/2). Fed an item's outer edge, that is the cosine of the item's centre angle,
        // which layoutItem uses as the item's scale.
        return (float) (Math.PI * 2 - Math.abs(itemOffset) - (Math.PI - itemAngle) / 2 - Math.PI);
    }

    private boolean measureItemSize(RecyclerView.Recycler recycler) {
        if (itemSize != 0) {
            return true;
        }
        View child = obtainView(0, recycler);
        if (child == null) {
            return false;
        }
        measureChildWithMargins(child, 0, 0);
        this.itemSize = orientation == RecyclerView.HORIZONTAL ? child.getMeasuredWidth() : child.getMeasuredHeight();
        // itemAngle is the angle of a chord itemSize long on a circle of this radius. With
        // itemSize 100 and radius 200, 2·asin(0.25) ≈ 0.505 rad. Only an itemSize of at most twice
        // the radius gives a real angle.
        itemAngle = (float) Math.asin(itemSize / 2f / radius) * 2;
        if (itemAngle != 0) {
            // Counts the items that fit from the centre to a quarter turn. For the example above,
            // (π/2 − 0.253) / 0.505 ≈ 2.6, which truncates to 2, plus 1 gives 3.
            halfVisibleCount = (int) ((Math.PI / 2 - itemAngle / 2) / itemAngle) + 1;
            offset = pendingScrollPosition * itemAngle;
        }
        return itemSize != 0;
    }

    /**
     * IDLE is sent before the selection callback, so listeners are told the selection with the
     * wheel already at rest.
     */
    private void notifySelectListener(int selected, boolean fromUser) {
        if (scrollStateListener != null) {
            scrollStateListener.onStateChanged(ScrollState.STATE_IDLE);
        }
        if (selectListener != null) {
            selectListener.onCallback(selected, fromUser);
        }
    }

    /**
     * 更新属性动画结果
     */
    private void applyScrollOffset(float start, float range, ValueAnimator valueAnimator) {
        // The animated value runs from 0 to 1 through the interpolator, so offset moves from start
        // to start + range. The final frame clears pendingPosition before it lays out.
        offset = start + (float)valueAnimator.getAnimatedValue() * range;
        if (valueAnimator.getAnimatedFraction() >= 1f) {
            pendingPosition = RecyclerView.NO_POSITION;
        }
        layoutItems(recycler);
    }

    private boolean layoutItem(int position, View child, float finalOffset) {
        // Only the front half of the wheel, angles within ±π/2, is drawn. Returning false leaves
        // the view in layoutItems' scrap list.
        if (finalOffset < -Math.PI / 2 || finalOffset > Math.PI / 2) {
            return false;
        }
        int totalSpace = orientation == RecyclerView.HORIZONTAL ? getWidth() : getHeight();
        int itemCoord;
        // 当前item的缩放系数
        float rotatedScale;
        // 负数 -> 左边
        if (finalOffset < 0) {
            // item的左边边界
            float itemLayoutStart = finalOffset - itemAngle / 2;
            // The scale works out to |cos(finalOffset)|: 1 at the centre, and 0.875 one item away
            // in the 100 px / 200 px example.
            rotatedScale = Math.abs((float) Math.sin(calcItemRotation(itemLayoutStart)));
            // 计算起始边界(顶或左)
            itemCoord = (int) (Math.round(totalSpace / 2f + Math.abs(radius * (float) Math.sin(itemLayoutStart))) - itemSize * rotatedScale);

            // A negative angle places the item past the centre. Its far edge sits radius·sin(outer
            // edge) beyond the centre, and its start is that point minus the scaled size. A start
            // beyond the end of the space means the item is off-screen.
            if (itemCoord > totalSpace) {
                return false;
            }
        } else {
            // item的右边边界
            float itemLayoutEnd = finalOffset + itemAngle / 2;
            rotatedScale = Math.abs((float) Math.sin(calcItemRotation(itemLayoutEnd)));
            // 计算起始边界(顶或左)
            itemCoord = Math.round(totalSpace / 2f - Math.abs(radius * (float) Math.sin(itemLayoutEnd)));

            // A positive angle places the item before the centre, starting radius·sin(outer edge)
            // back from it. In the example, the item one before the centre starts 200·sin(0.758) =
            // 137.5 px back and, scaled to 87.5 px, ends 50 px back, exactly at the centred item's
            // edge.
            if (itemCoord + itemSize * rotatedScale < 0) {
                return false;
            }
        }
        boolean itemAdded = false;
        // A child with no parent is newly added and gets a full measure and layout. A child still
        // attached is only shifted to the new start.
        if (child.getParent() == null) {
            addView(child);
            itemAdded = true;
        }
        if (itemAdded) {
            measureChildWithMargins(child, 0, 0);
            if (orientation == RecyclerView.HORIZONTAL) {
                child.layout(itemCoord, (getHeight() - child.getMeasuredHeight()) / 2,
                        itemCoord + child.getMeasuredWidth(),
                        (getHeight() + child.getMeasuredHeight()) / 2);
            } else {
                child.layout((getWidth() - child.getMeasuredWidth()) / 2, itemCoord,
                        (getWidth() + child.getMeasuredWidth()) / 2,
                        itemCoord + child.getMeasuredHeight());
            }

        } else {
            if (orientation == RecyclerView.HORIZONTAL) {
                child.offsetLeftAndRight(Math.round(itemCoord - child.getLeft()));
            } else {
                child.offsetLeftAndRight(Math.round(itemCoord - child.getTop()));
            }
        }
        // Alpha fades 1.5 times faster than scale: scale 0.875 gives 1 − 0.125·1.5 = 0.8125, and
        // any scale below 1/3 gives 0.
        float alpha = Math.max(0, 1f - (1f - rotatedScale) * 1.5f);
        if (orientation == RecyclerView.HORIZONTAL) {
            if (itemAdded) {
                measureChildWithMargins(child, 0, 0);
                child.layout(itemCoord, (getHeight() - child.getMeasuredHeight()) / 2,
                        itemCoord + child.getMeasuredWidth(),
                        (getHeight() + child.getMeasuredHeight()) / 2);
            } else {
                child.offsetLeftAndRight(Math.round(itemCoord - child.getLeft()));
            }
            // Pivoting at the start edge, as the vertical branch does with pivotY, keeps itemCoord
            // as the visible start. The scaled item then spans itemCoord to itemCoord +
            // itemSize·scale.
            child.setPivotX(0);
            child.setPivotY(child.getMeasuredHeight() / 2f);
            child.setScaleX(rotatedScale);
            child.setAlpha(alpha);
        } else {
            if (itemAdded) {
                measureChildWithMargins(child, 0, 0);
                child.layout((getWidth() - child.getMeasuredWidth()) / 2, itemCoord,
                        (getWidth() + child.getMeasuredWidth()) / 2,
                        itemCoord + child.getMeasuredHeight());
            } else {
                child.offsetTopAndBottom(Math.round(itemCoord - child.getTop()));
            }
            child.setPivotX(child.getMeasuredWidth() / 2f);
            child.setPivotY(0);
            child.setScaleY(rotatedScale);
            child.setAlpha(alpha);
        }

        return true;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        List<View> scrapViewList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            scrapViewList.add(getChildAt(i));
        }
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0 || recycler == null) {
            return;
        }
        if (!measureItemSize(recycler)) {
            return;
        }
        // 当前处于中心位置的item下标
        int currentPosition = (int) ((offset + itemAngle / 2 * (offset > 0 ? 1 : -1)) / itemAngle);
        // The index above is offset/itemAngle rounded half away from zero. With itemAngle 0.5,
        // offset 0.8 gives (0.8 + 0.25)/0.5 = 2.1, so 2, and offset −0.8 gives −2. Without
        // looping, the index is then clamped to a real position.
        if (!loopEnabled) {
            currentPosition = Math.max(0, Math.min(itemCount - 1, currentPosition));
        }
        // Wraps negative values into range as well: −2 with 5 items gives (−2 % 5 + 5) % 5 = 3.
        int centerPosition = (currentPosition % itemCount + itemCount) % itemCount;
        // 布局起始位置
        int startLayoutPosition = centerPosition - halfVisibleCount;
        if (!loopEnabled) {
            startLayoutPosition = Math.max(0, startLayoutPosition);
        }
        // 起始下标item的左偏移角度
        float currentItemOffset = offset - currentPosition * itemAngle + (centerPosition - startLayoutPosition) * itemAngle;
        // 开始布局
        for (int i = startLayoutPosition; ; ) {
            // The first item's angle is the residue of offset from its rounded position, plus one
            // itemAngle per step from startLayoutPosition to the centre. Each step lays the next
            // position one itemAngle further toward negative angles, stopping below −π/2, or past
            // the last index without looping.
            int layoutPosition;
            if (loopEnabled) {
                // 循环播放的化，位置纠正
                layoutPosition = (i % itemCount + itemCount) % itemCount;
            } else {
                // 没有循环播放，位置一直往下走
                layoutPosition = i;
                // 如果累计越界则退出
                if (layoutPosition >= itemCount) {
                    break;
                }
            }
            // 如果无效的 Position 则往前继续布局
            if (layoutPosition >= 0 && isWithinBounds(currentItemOffset)) {
                View child = obtainView(layoutPosition, recycler);
                if (child == null) {
                    break;
                }
                // 开始布局
                if (layoutItem(layoutPosition, child, currentItemOffset)) {
                    // Placed views leave the scrap list; the rest are removed and recycled after
                    // the loop.
                    scrapViewList.remove(child);
                }
            }
            i++;
            currentItemOffset -= itemAngle;
            if (currentItemOffset < -Math.PI / 2) {
                break;
            }
        }
        for (View view : scrapViewList) {
            removeAndRecycleView(view, recycler);
        }

        // The vibration skips the first layout, when selectedPosition is still NO_POSITION.
        if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != centerPosition) {
            VibratorUtil.vibrate(15);
        }
        selectedPosition = centerPosition;
    }

    private int scrollByOffset(int delta, RecyclerView.Recycler recycler) {
        // Without looping, dragging further past either end is damped to two thirds. The compound
        // division truncates to int, so 31 px becomes 20.
        if (!loopEnabled && ((offset < 0 && delta < 0) || ((offset > (getItemCount() - 1) * itemAngle && delta > 0)))) {
            delta /= 1.5f;
        }
        offset += pixelsToAngle(delta);
        layoutItems(recycler);
        return delta;
    }

    /**
     * Converts pixels at the rate of one itemAngle per item size: 50 px with itemSize 100 is half
     * an itemAngle. Returns 0 before anything is measured.
     */
    private float pixelsToAngle(int pixel) {
        if (itemSize == 0) {
            return 0;
        }
        return (pixel / (float) itemSize) * itemAngle;
    }

    public int getSelectedPosition() {
        return pendingPosition != RecyclerView.NO_POSITION ? pendingPosition : selectedPosition;
    }

    @Override
    public boolean canScrollHorizontally() {
        return getItemCount() > 1 && orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return getItemCount() > 1 && orientation == RecyclerView.VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public void dispatchSelected(int position, boolean animated) {
        notifySelectListener(position, animated);
    }

    public void onAnimationUpdate(float start, float range, ValueAnimator valueAnimator) {
        applyScrollOffset(start, range, valueAnimator);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        requestLayout();
    }

    public void setSelectListener(ExposureListener<Integer, Boolean> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.recycler = recycler;
        layoutItems(recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // When scrolling stops, the wheel snaps to whatever the last layout put in the centre and
        // reports it as user-driven.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚轮停止时，开始纠正选中选中位置
            animateToPosition(selectedPosition, true);
        } else {
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (scrollStateListener != null) {
                    scrollStateListener.onStateChanged(ScrollState.STATE_DRAGGING);
                }
            }
            // The listeners go before cancel because ValueAnimator.cancel also fires
            // onAnimationEnd, which would otherwise report the interrupted target as selected.
            animator.removeAllListeners();
            pendingPosition = RecyclerView.NO_POSITION;
            animator.cancel();
        }
    }

    public void setScrollStateListener(OnScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    /**
     * 设置忽略的下标
     */
    public void setIgnoredPositions(List<Integer> ignoredPositions) {
        this.ignoredPositions = ignoredPositions;
    }

    public void smoothScrollToPosition(int position) {
        animateToPosition(position, false);
    }

    /**
     * 滚动到指定下标的代码
     *
     * @param targetPosition 目标下标
     * @param animated       回调给选中监听的标记
     */
    public void animateToPosition(int targetPosition, final boolean animated) {
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }

        final int validPosition = nextValidPosition(targetPosition);
        pendingPosition = validPosition;
        int currentPosition = (int) ((offset + itemAngle / 2 * (offset > 0 ? 1 : -1)) / itemAngle);
        if (!loopEnabled) {
            currentPosition = Math.max(0, Math.min(itemCount - 1, currentPosition));
        }
        // startOffset is how far offset lies from the rounded position, within ±itemAngle/2.
        // Subtracting it from the range makes the wheel land exactly on a position.
        final float startOffset = offset - currentPosition * itemAngle;

        currentPosition = (currentPosition % itemCount + itemCount) % itemCount;
        float range;
        if (loopEnabled) {
            // 循环播放情况下，需要找出最短距离
            float shortestRange = (validPosition - currentPosition + itemCount) % itemCount * itemAngle - startOffset;
            float reverseRange = -(currentPosition - validPosition + itemCount) % itemCount * itemAngle - startOffset;
            // In loop mode the shorter way round wins, and a tie goes backward. With 5 items,
            // current 1 and target 4, forward is 3·itemAngle and backward is −2·itemAngle, so the
            // wheel turns back two items.
            range = Math.abs(shortestRange) < Math.abs(reverseRange) ? shortestRange : reverseRange;
        } else {
            range = (validPosition - currentPosition) * itemAngle - startOffset;
        }

        // IDLE and the selection are reported only once the wheel settles, or at once if it
        // already sits on the target.
        final Runnable onSettled = () -> notifySelectListener(validPosition, animated);

        if (range == 0) {
            onSettled.run();
            return;
        }

        if (scrollStateListener != null) {
            scrollStateListener.onStateChanged(ScrollState.STATE_DRAGGING);
        }

        // offset is captured so that every frame computes from the same start instead of
        // accumulating.
        final float currentOffset = offset;
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.cancel();
        animator.addUpdateListener(animation -> applyScrollOffset(currentOffset, range, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSettled.run();
            }
        });

        // Allows about 300 ms per radian, clamped to 100–300 ms: 0.25 rad gives 100, 0.5 rad gives
        // 150 and 1.2 rad gives 300.
        int duration = Math.min(300, Math.max(100, (int) Math.abs(range * 300)));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollByOffset(dx, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps without animation. Any snap is cancelled, the select listener is told at once with
        // fromUser false, and IDLE follows.
        selectedPosition = position;
        pendingPosition = RecyclerView.NO_POSITION;
        position = nextValidPosition(position);
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.cancel();

        if (itemAngle == 0) {
            pendingScrollPosition = position;
        } else {
            this.offset = position * itemAngle;
        }
        requestLayout();
        if (selectListener != null) {
            selectListener.onCallback(position, false);
        }

        if (scrollStateListener != null) {
            scrollStateListener.onStateChanged(ScrollState.STATE_IDLE);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollByOffset(dy, recycler);
    }


    public interface OnScrollStateListener {
        void onStateChanged(@ScrollState int currentState);
    }

    /** Told the position that settled in the centre and whether the user's scroll put it there. */
    public interface OnSelectListener {
        void onSelected(int position, boolean fromUser);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        setSelectListener(listener == null ? null : new ExposureListener<Integer, Boolean>() {
            @Override
            public void onExposure(Integer position, Boolean fromUser) {
                listener.onSelected(position, fromUser);
            }
        });
    }
}
