/*
 * A vertical color panel with a list of hex color strings above a picker icon (civ) that turns on
 * a ColorPickerLayer for sampling colors from an image. Callers must call setColorList before the
 * first size change, because onSizeChanged builds the list from colorList. They also call
 * attachToFragment to create the layer. colorSelected records whether the current color comes from
 * the picker icon's fill or from the list selection, and getCurrentSelectColor reads whichever is
 * active. The panel shows and hides by animating translationX; the lambdas passed in receive list
 * picks, image picks, picker on/off changes and panel slide completions.
 */
package com.elrovio.studio.doodle.shop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrovio.beautyplus.databinding.LayoutColorPickBinding
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.studio.doodle.ColorPickerLayer
import com.elrovio.studio.layer.GestureDispatchLayer
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.Debug.Debug
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.doodle.DoodleColorViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.beautyplus.R

/**
 * 绘图：拾色器
 */
class ColorPickerComponent constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var colorList: List<String>
    private val viewBinding = LayoutColorPickBinding.inflate(LayoutInflater.from(context))
    private val itemSpacing = DeviceUtils.dpToPxInt(3f) //选色项目间隔
    /**
     * Besides the measured height, this value also sets fixedCount in scrollToColorPosition and
     * bottomOffset in SnapScrollListener: 7 gives 3 and 6, any other value gives 2 and 5.
     */
    var displayCount = 7 //可显示项目数
    /**
     * True while the color shown on the picker icon is the active one, false while the list
     * selection is.
     */
    private var colorSelected = false
    var showTranslateX = 0f //展开时候TranslateX的值
    /**
     * Holds the picker icon's size range, 24 dp when small and 32 dp when large, as set in init.
     */
    private val colorOffset = FloatValuer()
    private lateinit var colorAdapter: MultiTypeAdapter
    private lateinit var adapterBuilder: ItemListBuilder
    private lateinit var layoutManager: CenterScrollLayoutManager
    private var fragment: BaseSubTabFragment? = null
    private var viewCache: HashMap<Int, View?>? = null
    private var colorPickerLayer: ColorPickerLayer? = null
    private var onColorPick: ((Boolean) -> Unit)? = null
    private var onColorSelected: ((Int) -> Unit)? = null
    private var onIconClick: ((Int) -> Unit)? = null
    private var onPanelChange: (() -> Unit)? = null

    /**
     * Over 200 ms, resizes the picker icon to colorOffset's value at the current fraction, keeping
     * it square while it grows from the small to the large size.
     */
    private val floatAnimator =
        FloatAnimator.ofFloat(0f, 1f).setDuration(200).setListener(object : FloatAnimator.AnimationListener {
            override fun onAnimationStart(animator: FloatAnimator?) {
            }

            override fun onAnimationCancel(animator: FloatAnimator?) {
            }

            override fun onAnimationEnd(animator: FloatAnimator?) {
            }

            override fun onAnimationUpdate(fraction: Float, newValue: Float) {
                ViewUtils2.setViewWidth(
                    viewBinding.civ,
                    colorOffset.valueAt(fraction).toInt()
                )
                ViewUtils2.setViewHeight(viewBinding.civ, colorOffset.valueAt(fraction).toInt())
            }
        })

    init {
        addView(viewBinding.root)
        colorOffset.setRange(DeviceUtils.dpToPx(24f), DeviceUtils.dpToPx(32f))
        colorAdapter = MultiTypeAdapter(viewBinding.root.context)
    }

    /**
     * 选中颜色偏移
     */
    private fun scrollToColorPosition() {
        // Number of rows kept above the selection so it sits toward the middle. Example with 7
        // rows, 20 items: selecting 10 scrolls to 7, while selecting 18 (not below 17) scrolls
        // straight to 18.
        val fixedCount = if (displayCount == 7) 3 else 2
        if (colorAdapter.selectedPosition < colorAdapter.itemCount - fixedCount
        ) {
            val toIndex = if (colorAdapter.selectedPosition - fixedCount >= 0)
                colorAdapter.selectedPosition - fixedCount
            else
                0
            viewBinding.colorList.smoothScrollToPosition(toIndex)
        } else {
            viewBinding.colorList.smoothScrollToPosition(colorAdapter.selectedPosition)
        }
    }

    /**
     * 更新拾色图标的大小、选中态与文字颜色
     */
    private fun setPickerIconState(color: Int?) {
        if (color != null) {
            ViewUtils2.setViewWidth(viewBinding.civ, ViewUtils.dpToPx(32))
            ViewUtils2.setViewHeight(viewBinding.civ, ViewUtils.dpToPx(32))
            viewBinding.civ.isSelected = true
            viewBinding.civ.fillColor = color
            // Near-white fills, where every channel is above 240 (for example 245, 245, 245), get
            // a black label; all other fills get white.
            if (Color.red(color) > 240 && Color.green(color) > 240 && Color.blue(color) > 240) {
                viewBinding.icon.setTextColor(Color.BLACK)
            } else {
                viewBinding.icon.setTextColor(Color.WHITE)
            }
        } else {
            viewBinding.icon.setTextColor(Color.BLACK)
            viewBinding.civ.fillColor = Color.WHITE
            viewBinding.civ.isSelected = false
            ViewUtils2.setViewWidth(viewBinding.civ, ViewUtils.dpToPx(24))
            ViewUtils2.setViewHeight(viewBinding.civ, ViewUtils.dpToPx(24))
        }
    }

    /**
     * 选中色盘时圆形边框变化处理
     */
    private fun resetPickerSelection() {
        // Makes the picker icon the active source, clears the list selection with -1, and restarts
        // the grow animation from the beginning.
        colorSelected = true
        viewBinding.civ.isSelected = true
        colorAdapter.selectByPosition(-1)
        if (floatAnimator.isRunning) {
            floatAnimator.cancel()
        }
        floatAnimator.start()
    }

    /**
     * 依附到图层
     */
    private fun attachLayer(fragment: BaseSubTabFragment) {
        val colorPick = ColorPickerLayer(viewBinding.root.context, null)
        // The layer starts disabled and only reacts once the icon is clicked.
        fragment.addSubLayer(colorPick)
        colorPick.setGestureListener(object : GestureDispatchLayer.GestureListener {
            override fun onFingerDown(x: Float, y: Float, event: MotionEvent) {
                // Touching the image slides the panel out of the way, and lifting the finger runs
                // hideWithAnimation.
                slideOut()
            }

            override fun onFingerUp(
                x: Float,
                y: Float,
                isScrolling: Boolean,
                isFling: Boolean,
                event: MotionEvent?
            ) {
                hideWithAnimation()
            }

            override fun onFingerMove(x: Float, y: Float, event: MotionEvent) {
            }
        })
        colorPick.setListener(object : ColorPickerLayer.ColorPickListener{
            override fun onColorChanged(color: Int) {
                // Gives live feedback on the icon while sampling; the callback is only invoked
                // from onColorPicked.
                viewBinding.civ.fillColor = color
                if (Color.red(color) > 240 && Color.green(color) > 240 && Color.blue(color) > 240) {
                    viewBinding.icon.setTextColor(Color.BLACK)
                } else {
                    viewBinding.icon.setTextColor(Color.WHITE)
                }
            }

            override fun onColorPicked(color: Int) {
                // Hands the sampled color to the callback set via setOnColorDeselect or
                // setOnColorPickListener, then reports that picking ended.
                onIconClick?.invoke(color)
                onColorPick?.invoke(false)
            }
        })
        colorPickerLayer = colorPick
        colorPick.isLayerEnabled = false
        // Clicking the icon reports that picking started, activates and enables the layer, and
        // switches the icon to the active, growing state.
        viewBinding.icon.setOnClickListener {
            onColorPick?.invoke(true)
            colorPickerLayer?.onActivate()
            colorPickerLayer?.isLayerEnabled = true
            resetPickerSelection()
        }
    }

    /**
     * 初始化颜色列表
     */
    private fun setupColorList(itemSpacing1: Int, itemHeight1: Int) {
        adapterBuilder = ItemListBuilder.create()

        layoutManager = this@ColorPickerComponent.viewBinding.root.context.run {
            CenterScrollLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // Called from onSizeChanged with itemHeight set to width + itemSpacing, the row step that
        // snapping uses.
        layoutManager.setAlignMode(0)
        viewBinding.colorList.layoutManager = layoutManager
        adapterBuilder.register(String::class.java, ColorItemBinder)
        viewBinding.colorList.addItemDecoration(SpacingDecoration(itemSpacing1))
        colorAdapter.registerInterceptor(
            String::class.java,
            object : MultiTypeAdapter.TypeInterceptor<String> {
                override fun intercept(position: Int, color: String?): Boolean {
                    // Taps on the last item never select anything, yet they are still reported as
                    // handled. The callback fires only when the tapped color differs from the
                    // current one. Color.parseColor throws on a malformed string.
                    if (position < colorAdapter.items.lastIndex) {
                        if (colorAdapter.selectedItem != color) {
                            onColorSelected?.invoke(Color.parseColor(color as String))
                        }
                        colorAdapter.selectByData(color)
                        scrollToColorPosition() //偏移到指定颜色
                        // A list pick replaces any picked image color, so the icon shrinks back
                        // and picking is reported as ended.
                        resetPickerIcon()
                    }
                    return true
                }
            })

        viewBinding.colorList.addOnScrollListener(SnapScrollListener(this, itemHeight1, itemSpacing1))
        viewBinding.colorList.adapter = colorAdapter
        // Needs colorList to be set already, or the lateinit access throws.
        val items = adapterBuilder.add(colorList).drainItems()
        colorAdapter.setItems(items)
    }

    fun setOnColorPick(onColorPick: (Boolean) -> Unit) {
        this.onColorPick = onColorPick
    }

    /**
     * 释放拾色图层的位图
     */
    fun clearImage() {
        // Recycles the layer's current bitmap, if there is a layer.
        BitmapUtil.recycle(colorPickerLayer?.bitmap)
    }

    /**
     * 设置当前所选颜色
     */
    fun setSelectedColor(colorSelection: Int?, withoutAnim: Boolean) {
        val position = if (colorSelection != null)
            // Only entries starting with "#" are compared, and the first match wins.
            colorList.indexOfFirst { it.startsWith("#") && Color.parseColor(it) == colorSelection }
        else
            -1
        // Selects in the list only when the color is listed and withoutAnim is false. Example: for
        // 0xFFFF0000 with "#FF0000" listed, false selects that row, while true (via selectColor
        // from a pick) shows the color on the icon instead.
        if (position >= 0 && !withoutAnim) {    //没选
            // Before the list is laid out, selecting and scrolling are posted until after layout.
            if (viewBinding.colorList.width <= 0) {
                viewBinding.colorList.post {
                    colorAdapter.selectByPosition(position)
                    scrollToColorPosition()
                }
            } else {
                colorAdapter.selectByPosition(position)
                scrollToColorPosition()
            }
            setPickerIconState(null)
        } else { //选了
            // A null color clears both the list selection and the icon, leaving no active source.
            colorSelected = colorSelection != null
            colorAdapter.selectByPosition(-1)
            setPickerIconState(colorSelection)
        }
    }

    /**
     * 一些辅助函数（动画&&unit结束动作）
     */
    fun hideWithAnimation(withinEndAction: (() -> Unit)? = null) {
        animate().cancel()
        // The end action runs the optional callback, but the panel is set gone straight away,
        // without waiting for the animation.
        animate().setDuration(300).translationX(showTranslateX)
            .withEndAction(
                FunctionRunnable(
                    withinEndAction
                )
            ).start()
        ViewUtils.gone(this)
    }

    /**
     * 缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Looks the view up on first request and caches it. A view that is not found is cached as null
     * and searched again next time.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }

    /**
     * 获取当前所选颜色
     */
    fun getCurrentSelectColor(): Int {
        // Returns the icon fill when the picker is active, otherwise the parsed list selection.
        // With no selection or an unparsable entry it returns black.
        return if (colorSelected) {
            viewBinding.civ.fillColor
        } else {
            try {
                colorAdapter.selectedItem?.let { item ->
                    Color.parseColor(item as String)
                }
            } catch (e: Exception) {
                Debug.printStackTrace(e)
                null
            } ?: Color.BLACK
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Under AT_MOST the width is fixed at 32 dp.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            DeviceUtils.dpToPxInt(32f)
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        // Height is three quarters of the width, plus 6 dp, plus one width-and-spacing row per
        // shown item. Example in dp: 24 + 6 + 35 × 7 = 275.
        val height =
            (width * 0.75f).toInt() + DeviceUtils.dpToPxInt(6f) + (itemSpacing + width) * displayCount
        val measureHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        setMeasuredDimension(
            width,
            height
        )
        // The computed height is passed to the base class as EXACTLY so that children are measured
        // against it.
        super.onMeasure(widthMeasureSpec, measureHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupColorList(itemSpacing, width + itemSpacing)
    }

    /**
     * 设置选中颜色回调
     */
    fun setOnColorSelected(block: (Int) -> Unit) {
        // Registering a list callback also drops any color shown on the icon, resetting its fill
        // to white and its label to black.
        if (colorSelected) {
            colorSelected = false
            viewBinding.civ.fillColor = Color.WHITE
            viewBinding.icon.setTextColor(Color.BLACK)
        }
        onColorSelected = block
    }

    fun setOnColorDeselect(block: (Int) -> Unit) {
        onIconClick = block
    }

    fun dismissPicker() {
        // Acts only if the layer is enabled, so "false" is not reported twice.
        if (colorPickerLayer?.isLayerEnabled == true) {
            colorPickerLayer?.isLayerEnabled = false
            onColorPick?.invoke(false)
        }
    }

    fun setColorList(color: List<String>) {
        this.colorList = color
    }

    /**
     * 设置位图
     */
    fun setImage(bitmap: Bitmap?) {
        // The previous bitmap is recycled before the new one is handed to the layer.
        clearImage()
        colorPickerLayer?.setBitmap(bitmap)
    }

    /**
     * 重置选色Icon
     */
    fun resetPickerIcon() {
        // Does nothing unless the picker is active. Otherwise it disables the layer, reports that
        // picking ended, and shrinks the icon to the small size.
        if (colorSelected) {
            colorPickerLayer?.isLayerEnabled = false
            onColorPick?.invoke(false)
            colorSelected = false
            viewBinding.civ.isSelected = false
            ViewUtils2.setViewWidth(viewBinding.civ, colorOffset.startValue.toInt())
            ViewUtils2.setViewHeight(viewBinding.civ, colorOffset.startValue.toInt())
        }
    }

    /**
     * 移除向侧边推出（不改变宽度）
     */
    fun slideOut(withinEndAction: (() -> Unit)? = null) {
        animate().cancel()
        // Moves the panel 46 dp to the right and then makes it invisible, so it still takes up
        // layout space.
        animate().setDuration(300)
            .translationX(DeviceUtils.dpToPx(46f))
            .withEndAction {
                ViewUtils.invisible(this)
                withinEndAction?.invoke()
            }
            .start()
    }

    fun bindFragment(fragment: BaseSubTabFragment) = attachToFragment(fragment)

    fun setOnColorSelectListener(block: (Int) -> Unit) = setOnColorSelected(block)

    /** [block] gets the color picked from the image. */
    fun setOnColorPickListener(block: (Int) -> Unit) = setOnColorDeselect(block)

    /** [block] runs each time the panel has slid in or out. */
    fun setOnPanelChangeListener(block: () -> Unit) {
        onPanelChange = block
    }

    fun dismissColorPicker() = dismissPicker()

    /** A color picked from the image shows on the picker icon; a listed one is selected in the list. */
    fun selectColor(color: Int?, fromPick: Boolean) = setSelectedColor(color, fromPick)

    /** Shows the panel and slides it back to its shown place. */
    fun showWithAnimation(withinEndAction: (() -> Unit)? = null) {
        ViewUtils.visible(this)
        animate().cancel()
        animate().setDuration(300).translationX(showTranslateX)
            .withEndAction {
                withinEndAction?.invoke()
                onPanelChange?.invoke()
            }
            .start()
    }

    fun animateIn(action: () -> Unit) = showWithAnimation(action)

    /**
     * The caller's action runs first, and the panel-change callback after it.
     */
    fun animateOut(action: () -> Unit) = slideOut {
        action()
        onPanelChange?.invoke()
    }

    /**
     * Must be called before the icon can work, because the icon's click listener is set in
     * attachLayer.
     */
    fun attachToFragment(fragment: BaseSubTabFragment): ColorPickerComponent {
        this.fragment = fragment
        attachLayer(fragment)
        return this
    }

    companion object {
        val ITEM_HEIGHT_DP = 20f
        val ITEM_PADDING_DP = 5f
    }

    internal class FunctionRunnable(private val action: (() -> Unit)?) : Runnable {
        override fun run() {
            action?.invoke()
        }
    }

    internal class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds the spacing below each row; the snapping row step includes it.
            outRect.set(0, 0, 0, spacing)
        }
    }

    internal class SnapScrollListener(
        private val component: ColorPickerComponent,
        private val itemHeight: Int,
        private val padding: Int
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Waits 20 ms after scrolling stops, then snaps to a row. Example with itemHeight
                // 35 and padding 3: the threshold is 16. An offset of 120 gives base 3, remainder
                // 15, and stays on 3. An offset of 122 gives remainder 17 and moves to 4, unless
                // base is within bottomOffset of the end.
                component.viewBinding.colorList.postDelayed({
                    val srcScroll = recyclerView.computeVerticalScrollOffset()
                    val base = srcScroll / itemHeight
                    val bottomOffset = if (component.displayCount == 7) 6 else 5
                    val diff = srcScroll % itemHeight
                    val target = if (diff > (itemHeight - padding) / 2f) {
                        if (base < component.colorAdapter.items.lastIndex - bottomOffset) {
                            //居中的color index 计算规则
                            base + 1
                        } else {
                            base
                        }
                    } else {
                        base
                    }
                    component.viewBinding.colorList.smoothScrollToPosition(target)
                }, 20L)
            }
        }
    }

    internal object ColorItemBinder : ItemListBuilder.ItemFactory<String> {
        override fun bind(wrapper: ItemWrapper<String>?, entity: String) {
            wrapper?.let {
                // Every String item is drawn by DoodleColorViewHolder.
                it.itemFactoryClass = DoodleColorViewHolder::class.java
            }
        }
    }
}
