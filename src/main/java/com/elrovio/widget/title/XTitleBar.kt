/*
 * A title bar view that stacks a centred bold title, a full-size FrameLayout holding action views,
 * and a thin divider along the bottom. Callers pass TitleItem objects. Each item's createView
 * result is placed with a gravity and optional margins, and a click on that view is routed back to
 * the item it came from. Binding one NestedScrollView or RecyclerView fades the title, divider and
 * enabled action views in or out once the scroll passes 10 dp, through a shared FloatValuer target
 * and a FloatAnimator. Measuring forces the top_bar_height dimen, freezes the first EXACTLY spec,
 * and adds the status bar height on notched devices to match the top padding set in createViews.
 */
package com.elrovio.widget.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.util.ViewUtils
import com.elrovio.widget.BoldTextView
import com.elrovio.widget.NotchUtils
import com.elrovio.widget.SmoothInterpolator
import com.renvozo.library.app.util.ResUtils
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResDIMEN
import com.res.provider.ResSTYLEABLE

class XTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Items in the order they were added. The scroll animator walks this list to fade action
     * views, and removeAction takes items out of it.
     */
    val actions = mutableListOf<TitleItem<*>>()
    /**
     * Lazy, but createViews touches it during init, so it always exists once construction
     * finishes.
     */
    private val contentView: FrameLayout by lazy { FrameLayout(context) }
    private var titleView: BoldTextView? = null
    private var dividerView: View? = null // dash line position
    private var heightFixed: Boolean = false
    /**
     * Holds the whole first EXACTLY measure spec, mode and size together, not a pixel height. The
     * -1 is never read while heightFixed is false.
     */
    private var fixedHeight: Int = -1

    /**
     * Title content will used to binding with titleView.text.
     * When [setTitle] has called, title will set to string given.
     */
    private var title: String? = ""
    private var dividerVisible: Boolean = true
    /**
     * Only applied when attrs were given; otherwise createViews leaves the text black.
     */
    private var titleColor = 0

    init {
        // Get Title information from xml written
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.XTitleBar)
            // attribute indices within the XTitleBar styleable
            title = array.getString(2)
            dividerVisible = array.getBoolean(0, true)
            titleColor = array.getColor(1, ViewUtils.getColor(ResCOLOR.black))
            array.recycle()
        }
        // createViews must run before applyTitle; otherwise titleView and dividerView are still
        // null and the text and divider visibility would silently not be applied.
        createViews()
        applyTitle()
        if (attrs != null) titleView?.setTextColor(titleColor)
    }

    /**
     * Java callers can pass just the item; the default gravity puts it vertically centred at the
     * left.
     */
    @JvmOverloads
    fun addAction(item: TitleItem<out View>?, gravity: Int = Gravity.CENTER_VERTICAL or Gravity.LEFT): XTitleBar {
        return addActionWithGravity(item, gravity)
    }

    /** Adds the item at the bar's left (the back button's place). */
    fun addLeftItem(item: TitleItem<out View>?): XTitleBar = addAction(item)

    private fun addActionWithGravity(item: TitleItem<out View>?, gravity: Int): XTitleBar {
        // Null items and items already in the list (by equals) are ignored. If the created view
        // already has a parent, the item is not added to the list, though item.view is still set.
        if (item != null && !actions.contains(item)) {
            val view = item.createView(context)
            (item as TitleItem<View>).view = view
            if (view != null && view.parent == null) { // if view exist ,add will skip
                actions.add(item)
                view.setOnClickListener(actionClickListener)

                var layoutParams = view.layoutParams
                // With no params from createView, the view gets wrap_content size with the
                // requested gravity. The margins array is read as left, top, right, bottom.
                if (layoutParams == null) {
                    // layout params not set, so set initial gravity
                    layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            gravity)
                    item.margins?.let {
                        (layoutParams as FrameLayout.LayoutParams).setMargins(it[0], it[1], it[2], it[3])
                    }
                    contentView.addView(view, layoutParams)
                } else {
                    // keep origin params from createView, just update layout margins
                    layoutParams = view.layoutParams
                    // Precondition: params set by createView must be FrameLayout.LayoutParams, or
                    // this cast throws.
                    val p = layoutParams as FrameLayout.LayoutParams
                    item.margins?.let {
                        p.setMargins(it[0], it[1], it[2], it[3])
                    }

                    // The requested gravity overrides any gravity createView set, while its width
                    // and height are kept.
                    p.gravity = gravity

                    view.layoutParams = p
                    contentView.addView(view)
                }
            }
        }
        return this
    }

    /**
     * Last applied fade state. The scroll listeners compare against it so the animation restarts
     * only when the 10 dp threshold is crossed, not on every scroll event.
     */
    var isScrollVisible = false

    fun bindScrollView(sv: NestedScrollView, initScrollVisible: Boolean = false) {
        // scrollTarget is shared with bindRecyclerView, so only the first binding of either kind
        // takes effect.
        if (scrollTarget != null) return
        scrollTarget = sv
        isScrollVisible = initScrollVisible
        if (initScrollVisible) {
            alphaValuer.setTargetValue(1f)
        } else {
            alphaValuer.setTargetValue(0f)
        }
        // The initial state uses a shorter 200 ms fade; changes driven by scrolling use 300 ms.
        scrollAnimator.setDuration(200)
        scrollAnimator.cancel()
        scrollAnimator.start()
        sv.let {
            // setOnScrollChangeListener replaces any listener already set on this
            // NestedScrollView.
            it.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val toShow = scrollY > ViewUtils.dpToPx(10)
                if (isScrollVisible == toShow) return@OnScrollChangeListener
                isScrollVisible = toShow
                if (isScrollVisible) {
                    alphaValuer.setTargetValue(1f)
                } else {
                    alphaValuer.setTargetValue(0f)
                }
                scrollAnimator.setDuration(300)
                // Cancelling before start restarts the animator toward the new target instead of
                // letting a running fade finish first.
                scrollAnimator.cancel()
                scrollAnimator.start()
            })
        }
    }

    /**
     * Shared by both bind methods and the animator. Its target is set to 1 or 0 before each start,
     * and every animation frame reads the alpha from it.
     */
    private val alphaValuer: FloatValuer by lazy {
        FloatValuer(1f)
    }

    private var scrollTarget: View? = null

    fun bindRecyclerView(rv: RecyclerView, initScrollLabelShow: Boolean = false) {
        if (scrollTarget != null) return
        scrollTarget = rv
        isScrollVisible = initScrollLabelShow
        if (initScrollLabelShow) {
            alphaValuer.setTargetValue(1f)
        } else {
            alphaValuer.setTargetValue(0f)
        }
        scrollAnimator.setDuration(200)
        scrollAnimator.cancel()
        scrollAnimator.start()
        rv.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // onScrolled only reports deltas, so the absolute offset comes from
                    // computeVerticalScrollOffset instead.
                    val toShow = recyclerView.computeVerticalScrollOffset() > ViewUtils.dpToPx(10)
                    if (isScrollVisible == toShow) return
                    isScrollVisible = toShow
                    if (isScrollVisible) {
                        alphaValuer.setTargetValue(1f)
                    } else {
                        alphaValuer.setTargetValue(0f)
                    }
                    scrollAnimator.setDuration(300)
                    scrollAnimator.cancel()
                    scrollAnimator.start()
                }
            })
        }
    }

    /**
     * Runs its value from 0 to 1 and passes each value to alphaValuer.evaluate. Action items that
     * are not enabled keep whatever alpha they already had.
     */
    private val scrollAnimator: FloatAnimator by lazy {
        FloatAnimator.ofFloat(0f, 1f)
                .setDuration(300)
                .setInterpolator(SmoothInterpolator())
                .setListener(object : FloatAnimator.FloatAnimatorListener() {
                    override fun onAnimationUpdate(start: Float, end: Float) {
                        val alpha = alphaValuer.evaluate(start)
                        titleView?.alpha = alpha
                        dividerView?.alpha = alpha
                        actions.forEach {
                            if (it.isEnabled) {
                                it.view?.alpha = alpha
                            }
                        }
                    }
                })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Here the parent gives no fixed height. For example, with top_bar_height at 144 px and a
        // 72 px status bar, a notched device measures exactly 216 px.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            //高度至少尺寸和未知尺寸下，强制计算高度
            if (NotchUtils.hasNotch())
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((ResUtils.getDimension(ResDIMEN.top_bar_height)
                        + DeviceUtils.getStatusBarHeight()).toInt(), MeasureSpec.EXACTLY))
            else
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ResUtils.getDimension(ResDIMEN.top_bar_height).toInt(),
                        MeasureSpec.EXACTLY))
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //这里固定首次得到的高度
            val measureSpec: Int = if (!heightFixed) {
                // Later EXACTLY specs are ignored even if the parent changes the height, so the
                // bar keeps its first measured size.
                fixedHeight = heightMeasureSpec
                heightFixed = true
                heightMeasureSpec
            } else {
                fixedHeight
            }
            // For example, a frozen 150 px spec on a notched device with a 72 px status bar
            // becomes exactly 222 px, room for the top padding from createViews.
            if (NotchUtils.hasNotch()) {
                // 刘海屏直接调整高度
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec)
                        + DeviceUtils.getStatusBarHeight(), MeasureSpec.EXACTLY))
            } else {
                super.onMeasure(widthMeasureSpec, measureSpec)
            }
        }
    }

    /**
     * Relies on createView returning the same instance each time it is called. If it builds a new
     * view, nothing matches and the click is dropped.
     */
    private val actionClickListener: OnClickListener = OnClickListener { v ->
        actions.forEach {
            // Matches the clicked view against each item's createView result, then hands it to
            // onItemClick; only the first match is handled.
            if (it.createView(context) == v) {
                it.onItemClick(v)
                return@OnClickListener
            }
        }
    }

    fun removeAction(item: TitleItem<*>?): XTitleBar {
        if (item != null) {
            // The item leaves the list even when its view cannot be found. The view is found
            // through createView, with the same same-instance reliance as the click listener.
            actions.remove(item)
            val view = item.createView(context)
            // action views are hosted by contentView
            if (view != null && view.parent === contentView) {
                contentView.removeView(view)
            }
        }
        return this
    }

    fun setDividerVisible(visible: Boolean): XTitleBar {
        dividerVisible = visible
        // GONE rather than INVISIBLE, so the hidden divider takes no layout space. The method
        // returns the bar so calls can be chained.
        dividerView?.visibility = if (dividerVisible) VISIBLE else GONE
        invalidate()
        return this
    }

    fun setTitle(title: String?): XTitleBar {
        this.title = title
        // The field is always stored, but null or empty text leaves the previously shown title on
        // screen until applyTitle runs.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
        return this
    }

    private fun applyTitle() {
        titleView?.text = title
        setDividerVisible(dividerVisible)
    }

    /**
     * Children are added in drawing order: title, then contentView, then divider. Action views
     * therefore draw over the title's white background, and the divider draws over both.
     */
    private fun createViews() {
        titleView = BoldTextView(context)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT, Gravity.CENTER)
        titleView?.layoutParams = params.apply {
            gravity = Gravity.CENTER
        }
        titleView?.gravity = Gravity.CENTER
        titleView?.setBackgroundColor(ViewUtils.getColor(ResCOLOR.white))
        titleView?.setTextColor(ViewUtils.getColor(ResCOLOR.black))
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        addView(titleView)
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dividerView = View(context)
        dividerView?.setBackgroundColor(ViewUtils.getColor(ResCOLOR.Gray_Dashline))
        // A 0.5 dp strip pinned to the bottom edge.
        val dlp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(0.5f),
                Gravity.BOTTOM)
        dividerView?.apply {
            layoutParams = dlp
        }
        addView(dividerView)

        // Pushes the title and actions below the status bar. This padding pairs with the extra
        // status bar height that onMeasure adds on notched devices.
        if (NotchUtils.hasNotch()) {
            titleView?.setPadding(0, DeviceUtils.getStatusBarHeight(), 0, 0)
            contentView.setPadding(0, DeviceUtils.getStatusBarHeight(), 0, 0)
        }
    }
}
