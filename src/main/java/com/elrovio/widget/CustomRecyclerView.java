/*
 * Extends RecyclerView into a carousel that scales and fades each child by its horizontal distance
 * from the centre, tracks one selected adapter position and reports selection changes to a
 * listener. When paging is off, drawChild applies the per-child effect and also updates the
 * selection from whichever child covers the centre. When paging is on, fling snaps one item in the
 * fling direction. onScrollStateChanged, on reaching idle, either reports the centred item or
 * smooth-scrolls to it. currentSelectIndex and notifiedIndex are shared by these paths, and
 * touchLocked, set by selectPosition, blocks touches until scrolling next settles.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

/**
 * Description:自定义recyclerView，添加了页面切换事件，动画效果
 *
 */
public class CustomRecyclerView extends RecyclerView {

    private OnPagerChangedListener pagerChangedListener; // 页面改变监听
    private boolean pagingEnabled = true; // 翻页	,是否开启全屏滑动(中间页面无滑动偏移量,横向滑动平滑到下一item)
 	private int minFlingVelocity; // 最小滑动速度
    private int maxFlingVelocity; // 最大滑动速度
    private boolean selectionPending = true; // 转场效果未完成
    private float minScale = 0.845f; // 最小缩放比例（对应于页面偏移量），偏移量越大，缩放比例越小
    private float minAlpha = 0.2f; // 最小透光率，与minScale 类似
    private int childWidth; // 子view宽度
    private Paint selectMaskPaint; // 画笔控制item背景
    private boolean showSelectMask = true; // 是否显示item背景
    /**
     * Last position reported as currentPage. Every onPageChanged call passes it as previousPage
     * and then updates it, so each change is reported once.
     */
    private int notifiedIndex = 0; // 通知页面改变的页面索引
    private int currentSelectIndex = 0; // 当前绘制的页面索引

    /** 为true时拦截全部触摸事件，直到滚动停止 */
    private volatile boolean touchLocked = false;

    public CustomRecyclerView(Context context) {
        this(context,null);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Description:按滑动速度平滑滚动到目标item
     */
    private void scrollToAdjacent(int velocityX){
        ANRTrace.e( 13100);
        if(getChildCount()>0){
        	int positionAsSnap;
            if(pagingEnabled){
            	// Paging moves exactly one item from the current selection; for example, index 3
            	// with a negative velocity targets 2.
            	positionAsSnap = currentSelectIndex + getDirection(velocityX, childWidth);
            }else{
            	positionAsSnap = currentSelectIndex+computeFlingDistance(velocityX, childWidth);
            }
        	// Clamped to 0..itemCount−1, so index 0 with a negative velocity stays at 0.
        	positionAsSnap = Math.max(positionAsSnap, 0);
        	positionAsSnap = Math.min(positionAsSnap,getLayoutManager().getItemCount()-1);
            // The overridden smoothScrollToPosition also stores the target as currentSelectIndex.
            smoothScrollToPosition(positionAsSnap);
        }
        ANRTrace.a( 13100);
    }

    /**
     * Description:子view中点偏离本控件中点的距离占子view宽度的比例
     */
    private float getCenterOffsetRatio(View child) {
    	// Left plus right is divided as an integer, so the centre is truncated to a whole pixel.
    	// Example: in a parent 1000 wide, a child spanning 700–1100 has centre 900, offset 400 and
    	// ratio 400/400 = 1, while a child at 300–700 has ratio 0.
    	ANRTrace.e( 13094);
        // View 的真实中点
        float center = (child.getLeft() + child.getRight()) / 2;
        // 中点偏移量
        float offset = Math.abs(center - getWidth() / 2.0f);
        // 占宽百分比(偏移量大于等于1时都认为是1，缩放比最小)
        float ratio = Math.min(1.0f * offset / child.getWidth(), 1.0f);
        ANRTrace.a( 13094);
        return ratio;
    }

    /**
     * Description:查找中心位置Item
     */
    private int getCenterItemPosition(RecyclerView recyclerView) {
    	ANRTrace.e( 13101);
        int childCount = recyclerView.getChildCount();
        // When no child covers the centre, the child count is returned instead of a position.
        // onScrollStateChanged clamps it; drawChild uses it as is.
        int ret = childCount;
        if (childCount > 0) {
            // Children are checked in layout order and the first match wins, which decides the
            // case where two adjacent children both touch the centre line.
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (isViewAtCenter(recyclerView, childAt)) {
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                    ANRTrace.a( 13101);
                    return childAdapterPosition;
                }
            }
        }
        ANRTrace.a( 13101);
        return ret;
    }

    /**
     * Description:获取滑动屏距离的方法
     */
    private int computeFlingDistance(final int velocityX, final int childWidth) {
        ANRTrace.e( 13104);
        if (velocityX == 0) {// static
	        ANRTrace.a( 13104);
	        return 0;
        }
        // direction
        final int sign = velocityX > 0 ? 1 : -1;
        // Counts items, rounded up. Velocity 4000 with max 8000 and child width 500 gives ratio
        // 0.5 and ceil(4000·0.5/500) = 4. Velocity −4000 gives the same magnitude, which becomes
        // −4 after multiplying by sign.
        final int distance = (int) Math.ceil(sign * velocityX * computeScrollRatio(velocityX, maxFlingVelocity) / childWidth);
        int iRet = distance * sign;
        ANRTrace.a( 13104);
        return iRet;
    }

    /**
     * Description:计算滚动比例
     */
    private double computeScrollRatio(final int velocity, final int max) {
        ANRTrace.e( 13105);
        // Speed as a fraction of the maximum, capped at 1; raising it to the power 1 leaves it
        // unchanged.
        final double clampedRatio = Math.min(Math.abs(1.0 * velocity / max), 1.0);
        final double scrollRatio = Math.pow(clampedRatio, 1);
        ANRTrace.a( 13105);
        return scrollRatio;
    }

    /**
     * Description:获取滑动方向
     */
    private int getDirection(final int velocity, final int childWidth) {
        ANRTrace.e( 13103);
        // Only the sign of velocity matters; zero counts as non-positive and yields −1.
        final int iRet = velocity > 0 ? 1 : -1;
        ANRTrace.a( 13103);
        return iRet;
    }

    /**
     * Description:初始化相关属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        ANRTrace.e( 13088);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Scaled limits from the system view configuration: fling ignores velocities under the
        // minimum and clamps to the maximum.
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResSTYLEABLE.f0,0,0);
            // Attribute indices: 0 paging, 1 mask colour, 2 minimum alpha, 3 minimum scale.
            pagingEnabled = typedArray.getBoolean(0, true);
            minScale = typedArray.getFloat(3, 0.845f);
            // When the attribute is missing, the scale default is 0.845 and the alpha default 0.2,
            // matching the field initialisers.
            minAlpha = typedArray.getFloat(2, 0.2f);

            int maskColor = typedArray.getColor(1, -1);
            // A mask colour of -1 (opaque white) is treated like a missing attribute, leaving
            // selectMaskPaint null so no mask is drawn.
            if (maskColor != -1) {
                selectMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                selectMaskPaint.setColor(maskColor);
            }
            typedArray.recycle();
        }
        ANRTrace.a( 13088);
    }

    /**
     * Description:中心view判断
     */
	private boolean isViewAtCenter(RecyclerView recyclerView, View recyclerViewAt) {
		ANRTrace.e( 13102);
		final int childCount = recyclerView.getChildCount();
		
		final int[] location = new int[2];
		final int[] childLocation = new int[2];
		recyclerView.getLocationOnScreen(location);
		// Both positions are screen coordinates, so scroll offsets cancel out; a child whose edge
		// lies exactly on the centre still counts as covering it.
		final int centerX = location[0] + recyclerView.getWidth() / 2;
		boolean isAtCenter = false;
		if (childCount > 0) {
			recyclerViewAt.getLocationOnScreen(childLocation);
			if (childLocation[0] <= centerX && childLocation[0] + recyclerViewAt.getWidth() >= centerX) {
				isAtCenter = true;
			}
		}
		ANRTrace.a(13102);
		return isAtCenter;
	}

    /**
     * Description:判断指定位置Item是否偏离中心位置
     */
    private boolean isItemOffCenter(int centerItemPosition) {
    	ANRTrace.e( 13092);
        boolean z = false;
        int childCount = getChildCount();

        if (childCount > 0) {
            View findViewByPosition = getLayoutManager().findViewByPosition(centerItemPosition);

            if (findViewByPosition != null) {
                // The item counts as off centre when its centre is more than 1 px from the
                // parent's; a position with no laid-out view reports false.
                float abs = Math.abs((findViewByPosition.getLeft() + findViewByPosition.getRight()) * 1.0f / 2.0f - (getWidth() * 1.0f / 2.0f));
                if (abs > 1.0) {
                    z = true;
                }
            }
        }
        ANRTrace.a( 13092);
        return z;
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ANRTrace.e( 13106);
		// While touchLocked is set by selectPosition, every event is consumed here, so neither the
		// children nor the scroller see it.
		if (touchLocked) {
			ANRTrace.a( 13106);
			return true;
		} 
		boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
		ANRTrace.a( 13106);
		return dispatchTouchEvent;
	}

    /**
     * Description:根据缩放比例调整去中心view放大或缩小和选择框显隐
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
    	ANRTrace.e( 13093);
        boolean drawChild = false;
        if (child != null) {
        	LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            // Refreshed from each drawn child's layout width and later passed to the snap
            // calculations in scrollToAdjacent.
            childWidth = layoutParams.width;
            float offsetRatio = getCenterOffsetRatio(child);

            if (!pagingEnabled && offsetRatio < 0.5) {// 对于非全屏下，自动选中的itemIndex

            	int centerItemPosition = getCenterItemPosition(this);
                // After selectPosition or scrollToPosition sets selectionPending, the selection
                // follows the centre only once the pending target itself reaches it; from then on
                // it follows every centred child.
                if(centerItemPosition == currentSelectIndex || !selectionPending){ // 仅在用户触摸完全滑动到对应item后才改变选中index，并不后续leftChild置中时一系列onDraw事件中频繁改变
                	
                	selectionPending = false;
                    currentSelectIndex = centerItemPosition;
                    if(notifiedIndex != centerItemPosition){ // 用户或scrollToPosition引起的选中改变通知页面
                    	if(pagerChangedListener != null){
                    		pagerChangedListener.onPageChanged(notifiedIndex,centerItemPosition);
                    	}
                    	notifiedIndex = currentSelectIndex;
                    }
                }
            }

            // Scale and alpha fall linearly with the offset ratio. Ratio 0 gives 1 and 1, ratio
            // 0.5 gives scale 0.9225 and alpha 0.6, and ratio 1 gives the minimums 0.845 and 0.2.
            float f3 = 1.0f - (1.0f - this.minScale) * offsetRatio;
            float f4 = 1.0f - (1.0f - this.minAlpha) * offsetRatio;
            child.setScaleY(f3);
            child.setScaleX(f3);
            child.setAlpha(f4);
            drawChild = super.drawChild(canvas, child, drawingTime);
            // Drawn after the child so it covers it, using the unscaled layout bounds, and only
            // for a child within half its width of the centre.
            if (this.showSelectMask && this.selectMaskPaint != null && offsetRatio < 0.5f) {
                canvas.drawRect((float) child.getLeft(), (float) child.getTop(), (float) child.getRight(), (float) child.getBottom(), this.selectMaskPaint);
            }
        }
        ANRTrace.a( 13093);
        return drawChild;
    }

    /**
     * Description:全屏的近邻滑动或者自动对齐滑动
     *
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
		ANRTrace.e( 13099);
		// With paging off, RecyclerView's own fling runs and onScrollStateChanged snaps once it
		// settles.
		if (!pagingEnabled) {
	        boolean fling = super.fling(velocityX, velocityY);
	        ANRTrace.a( 13099);
            return fling;
        }

        if(this.getLayoutManager()==null){
	        ANRTrace.a( 13099);
	        return false;
        }

        boolean canScrollHorizontally = this.getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = this.getLayoutManager().canScrollVertically();
        
        if(canScrollHorizontally){
        	// Velocities below the minimum, or on an axis the layout manager cannot scroll, are
        	// zeroed; if both end up zero, the method returns without scrolling.
        	velocityX = Math.abs(velocityX)<minFlingVelocity ? 0 : velocityX;
        }else{
        	velocityX = 0;
        }
        if(canScrollVertically){
        	velocityY = Math.abs(velocityY)<minFlingVelocity ? 0 : velocityY;
        }else{
        	velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {// early return。
	        ANRTrace.a( 13099);
	        return false;
        }
        // If a nested scrolling parent consumes the pre-fling, false is returned. Otherwise the
        // parent is told of the fling, and if either axis can scroll, the view snaps using the
        // clamped horizontal velocity alone.
        if (!dispatchNestedPreFling(velocityX, velocityY)) {
        	final boolean canScroll = canScrollHorizontally || canScrollVertically;
            dispatchNestedFling(velocityX, velocityY, canScroll);
            if (canScroll) {
	            velocityX = Math.max(-maxFlingVelocity, Math.min(velocityX, maxFlingVelocity));
                scrollToAdjacent(velocityX);
	            ANRTrace.a( 13099);
	            return true;
            }
        }
        
    	ANRTrace.a( 13099);
    	return false;
    }

    /**
     * Description:选中的index
     */
    public int getCurrentSelectIndex(){
		ANRTrace.e( 13095);
		int currentSelectIndex = this.currentSelectIndex;
		ANRTrace.a( 13095);
		return currentSelectIndex;
    }

    /**
     * Description:选择指定的位置
     */
    public void selectPosition(int position, boolean timeScroll){
		ANRTrace.e( 13096);
		if(currentSelectIndex != position){
			// selectionPending stops drawChild from reselecting intermediate items during the
			// scroll, and a true timeScroll blocks touches until the next idle state. No listener
			// call happens here; it comes from drawChild or onScrollStateChanged once the target
			// reaches the centre.
			this.selectionPending = true;
			this.currentSelectIndex = position;
			this.touchLocked = timeScroll;
			this.smoothScrollToPosition(position);
		}
		ANRTrace.a( 13096);
    }

    /**
     * Description: 滚动状态控制类：scrollStateChanged(回到翻页正确位置并推送信息)
     */
    @Override
    public void onScrollStateChanged(int state) {
        ANRTrace.e( 13091);
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Clamped into the adapter range because getCenterItemPosition may return the child
            // count.
            int centerItemPosition = Math.min(Math.max(getCenterItemPosition(this),0),getLayoutManager().getItemCount()-1);
            boolean itemOffCenter = isItemOffCenter(centerItemPosition);

            // Reports only when the settled centre item is the selection and sits within 1 px of
            // the centre. Otherwise it smooth-scrolls to that item, which makes it the selection,
            // and this step runs again at the next idle.
            if (currentSelectIndex == centerItemPosition && !itemOffCenter) {
            	if(currentSelectIndex != notifiedIndex){
                    if(pagerChangedListener != null){
                    	pagerChangedListener.onPageChanged(notifiedIndex, currentSelectIndex);
                    }
                    notifiedIndex = currentSelectIndex;
                }
            } else {
                smoothScrollToPosition(centerItemPosition);
            }
            // The lock ends at every idle state, even when the branch above has just started
            // another snap scroll.
            touchLocked = false;
        }
        ANRTrace.a( 13091);
    }

	/**
	 * Description: 实现接口事件的上报
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ANRTrace.e( 13107);
		if (touchLocked) {
			ANRTrace.a( 13107);
			return true;
		} 
		if (event.getAction() == MotionEvent.ACTION_UP ||event.getAction() == MotionEvent.ACTION_CANCEL) {
			// By operator precedence this reads: cannot scroll right, or (cannot scroll left and
			// idle), with at least one child. In those cases the idle step runs directly, so
			// snapping and reporting still happen at the list ends.
			if ( ( !canScrollHorizontally(1) || !canScrollHorizontally(-1) &&
					getScrollState() == RecyclerView.SCROLL_STATE_IDLE ) && getChildCount()>0) {
					onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
				}
				// Fires on every unlocked touch up or cancel, whether or not the idle step ran.
				if(pagerChangedListener != null){
					pagerChangedListener.onTouchReleased();
				}
			}
		boolean onTouchEvent = super.onTouchEvent(event);
		ANRTrace.a( 13107);
		return onTouchEvent;
	}

    /**
     * Description: 滑动到指定位置同时改变选中选中项
     */
    @Override
    public void scrollToPosition(int position) {
        ANRTrace.e( 13098);
        // Unlike selectPosition, this jump reports the change at once, because it lands without
        // animating. selectionPending is still set so that drawChild does not reselect until this
        // position is centred.
        super.scrollToPosition(position);
        currentSelectIndex = position;
        selectionPending = true;

        if(position != notifiedIndex){ // 程序所致的选中改变通知页面
            if(pagerChangedListener != null){
                pagerChangedListener.onPageChanged(notifiedIndex,position);
            }
            notifiedIndex = currentSelectIndex;
        }
        ANRTrace.a( 13098);
    }

	public void setNeedShowSelectMask(boolean needShowSelectMask){
		ANRTrace.e( 13090);
		this.showSelectMask = needShowSelectMask;
		ANRTrace.a( 13090);
	}

	public void setOnPagerChangedListener(OnPagerChangedListener listener){
		ANRTrace.e( 13089);
		this.pagerChangedListener = listener;
		ANRTrace.a( 13089);
	}

	/**
	 * Description:指定位置平滑滚动
	 */
	@Override
	public void smoothScrollToPosition(int position) {
		ANRTrace.e( 13097);
		// Every smooth scroll, including snaps from fling and onScrollStateChanged, records its
		// target as the selection before the scroll finishes.
		super.smoothScrollToPosition(position);
		currentSelectIndex = position;
		ANRTrace.a( 13097);
	}

	/**
	 * previousPage is always the last reported page and currentPage the new one.
	 */
	public interface OnPagerChangedListener{
        void onTouchReleased();
        void onPageChanged(int previousPage, int currentPage);
    }
}
