/*
 * Shows a dimmed full-screen overlay where each picture layer with a cached face-detect state is
 * laid out in rows and animated into place, so the user can tap one to pick it. startPictureSelect
 * collects those layers, groups them with arrangeWrappers, measures the rows with
 * computeContentHeight, centers them vertically and fades the view in before each wrapper animates
 * to its slot; dismissSelect sends them back. In confirm mode a tap only highlights a picture, a
 * white confirm button slides up from below the bottom edge, and the callback fires from that
 * button; otherwise it fires on the tapped picture. The callback is cleared after one use, and a
 * companion flag shared by every instance records whether a selection is showing.
 */
package com.elrovio.studio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.animation.ListUtils
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.editengine.LayerPipeline
import com.elrovio.studio.bean.FaceDetectState
import com.elrovio.studio.bean.LayerManager
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.util.ViewUtils
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResSTRING
import app.toast.ToastUtils
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.max

/**
 * 图片选择页
 */
class PictureSelectView : View {
    /**
     * Size cached by onSizeChanged; h is the base for the confirm button's hidden and shown center
     * y.
     */
    var w = 0
    var h = 0
    val selectAnimator: FloatAnimator
    /**
     * Feeds centerPoint.y for the confirm button: h + 25dp puts the 50dp-tall button's top edge
     * exactly on the view's bottom edge, while the shown target h - 45dp leaves its bottom edge
     * 20dp above it.
     */
    val confirmCenterYValuer: FloatValuer
    val centerPoint = Point()
    /**
     * Starts at 208x50dp; updateConfirmRect re-centers it on centerPoint before each confirm-mode
     * draw, and onTouchEvent hit-tests against that last drawn position.
     */
    val confirmRectF = RectF(0f, 0f, ViewUtils.dpToPx(208).toFloat(), ViewUtils.dpToPx(50).toFloat())
    val confirmPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
    }
    val text = ViewUtils.getString(ResSTRING.dialog_confirm)
    val textPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = ViewUtils.dpToPxF(16f).toFloat()
            typeface = Typeface.DEFAULT_BOLD
            color = ViewUtils.getColor(ResCOLOR.Gray_A)
            textAlign = Paint.Align.CENTER
            // 设置的是本View的文字对齐方式
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }
    /**
     * Translucent white with alpha 0x4D, laid over the highlighted picture's mapped bounds.
     */
    val selectPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(0x4D, 0xFF, 0xFF, 0xFF)
        }
    }

    /**
     * Picture highlighted in confirm mode; while null, tapping the confirm button only shows a
     * toast.
     */
    var currentSelectAnimationWrapper: AnimationWrapper? = null
    /**
     * True from startPictureSelect until dismissSelect, and both return early when it already has
     * the target value.
     */
    var selectPicture = false
    var endAlphaDismiss = false
    val isSelectPicture: Boolean get() = selectPicture
    val isEndAlphaDismiss: Boolean get() = endAlphaDismiss
    private var confirmPictureMode = false
    /**
     * Drawing order: later entries are painted on top and are hit-tested first.
     */
    val animationWrappers = ArrayList<AnimationWrapper>()
    /**
     * The same wrappers sorted by group; indices into this list are what layoutGroup, getWrapperAt
     * and placeItem use.
     */
    val layoutWrappers = ArrayList<AnimationWrapper>()
    val canvasMatrixBox = MatrixBox()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    var studioViewModel: ImageStudioViewModel? = null
    /**
     * One-shot: set by startPictureSelect and cleared right after it is invoked, so a pick is
     * reported once.
     */
    private var callback: ((AnimationWrapper) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ViewUtils.initView(this)
        endAlphaDismiss = true
        // Runs 0 to 1 over 300ms; both startPictureSelect and dismissSelect reuse it to move the
        // confirm button after retargeting confirmCenterYValuer.
        selectAnimator = FloatAnimator
            .ofFloat(0f, 1f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setAnimatorListener(object : FloatAnimator.AnimatorListener {
                override fun onAnimationUpdate(fraction: Float, value: Float) {
                    // The animated value is mapped through the valuer into the button's center y;
                    // onDraw then rebuilds confirmRectF from it.
                    centerPoint.y = confirmCenterYValuer.valueAt(value).toInt()
                    invalidate()
                }

                override fun onAnimationEnd(animator: FloatAnimator?) {
                    // Only after a dismiss is the shared selecting flag cleared; after a start the
                    // fade-in completion has already set it.
                    if (!selectPicture) {
                        setPictureSelecting(false)
                    }
                }
            })
        // Assigned after the listener is built; this is safe to read there because the animator
        // only starts from startPictureSelect or dismissSelect, after construction.
        confirmCenterYValuer = FloatValuer()
    }

    /**
     * 给一组图片设置起始位置与组信息，返回组内最大高度
     */
    fun layoutGroup(index: IntArray, start: Int): Int {
        // Out-of-range indices are dropped through getWrapperAt, so a short trailing group uses
        // only existing wrappers, and an empty group yields 0.
        val groupList = index.asList().mapNotNull { getWrapperAt(it) }
        val maxLayer = groupList.fold(0) { acc, wrapper -> maxOf(acc, wrapper.layerIndex) }
        groupList.forEach {
            it.groupIndex = start
            it.maxLayer = maxLayer
            it.groupSize = groupList.size
        }
        return maxLayer
    }

    fun getWrapperAt(index: Int): AnimationWrapper? =
        if (ListUtils.isValidIndex(layoutWrappers, index)) layoutWrappers[index] else null

    /**
     * Same largest-layerIndex fold as layoutGroup but writes no group fields; returns 0 when no
     * index is valid.
     */
    fun maxLayerOf(vararg index: Int): Int =
        index.asList().mapNotNull { getWrapperAt(it) }.fold(0) { acc, wrapper -> maxOf(acc, wrapper.layerIndex) }

    /**
     * Half-width 104dp and half-height 25dp keep the 208x50dp size while following centerPoint.
     */
    fun updateConfirmRect() {
        confirmRectF.set(
            (centerPoint.x - ViewUtils.dpToPx(104)).toFloat(),
            (centerPoint.y - ViewUtils.dpToPx(25)).toFloat(),
            (centerPoint.x + ViewUtils.dpToPx(104)).toFloat(),
            (centerPoint.y + ViewUtils.dpToPx(25)).toFloat()
        )
    }

    /**
     * 计算所有分组排布后的总高度
     */
    fun computeContentHeight(): Int {
        var offset = 0
        val count = layoutWrappers.size
        // Rows take 2 for 2 or 4 wrappers, 3 for 3 to 12 and 4 otherwise (including 0, 1 and over
        // 12); each row adds its layoutGroup result plus a spacing and the final spacing is
        // removed. With 6 wrappers rows are indices 0-2 and 3-5; with none, one empty row adds
        // only the spacing, which the return takes back, giving 0.
        when {
            // 两张或者四张
            count == 2 || count == 4 -> {
                for (i in 0..(count / 2)) {
                    val groupCount = layoutGroup(intArrayOf(i * 2, i * 2 + 1), offset)
                    offset += groupCount
                    offset += AnimationWrapper.rowSpacing()
                }
                return offset - AnimationWrapper.rowSpacing()
            }
            3 <= count && 12 >= count -> {
                for (i in 0..(count / 3)) {
                    val groupCount = layoutGroup(intArrayOf(i * 3, i * 3 + 1, i * 3 + 2), offset)
                    offset += groupCount
                    offset += AnimationWrapper.rowSpacing()
                }
                return offset - AnimationWrapper.rowSpacing()
            }
            else -> {
                for (i in 0..(count / 4)) {
                    val groupCount = layoutGroup(intArrayOf(i * 4, i * 4 + 1, i * 4 + 2, i * 4 + 3), offset)
                    offset += groupCount
                    offset += AnimationWrapper.denseRowSpacing()
                }
                return offset - AnimationWrapper.denseRowSpacing()
            }
        }
    }

    fun isConfirmPictureMode() = confirmPictureMode

    fun setConfirmPictureMode(confirmPictureMode: Boolean) {
        this.confirmPictureMode = confirmPictureMode
    }

    /**
     * Screen height less the 44dp top bar, the top padding, any navigation bar and, in confirm
     * mode, 90dp kept for the confirm button; startPictureSelect centers the content within this.
     */
    fun getVisibleHeight(): Float {
        return DeviceUtils.getScreenHeight() -
                (if (confirmPictureMode) ViewUtils.dpToPx(90).toFloat() else 0f) -
                (if (DeviceUtils.hasNavigationBarEnabled()) DeviceUtils.getNavigationBarHeight() else 0).toFloat() -
                ViewUtils.dpToPx(44) -
                CameraConfigViewModel.getTopPadding()
    }

    /**
     * 收起选择View，传单次的animationWrapper，带删除操作；否则仅收起View
     */
    fun dismissSelect(animationWrapper: PictureAnimationWrapper? = null, fromLayerMenu: Boolean = true) {
        // Ignores calls when no selection is showing.
        if (!selectPicture) return
        currentSelectAnimationWrapper = null
        // A wrapper passed in is removed from the drawn list so it does not animate back with the
        // others.
        animationWrapper?.let {
            elevation = 0f
            animationWrappers.remove(it)
        }
        selectPicture = false
        animationWrappers.forEach { it.animateToStart() }
        // Saved for readers of isEndAlphaDismiss; the constructor starts it as true.
        endAlphaDismiss = fromLayerMenu
        animate().setListener(null).cancel()
        // Retargets the button to h + 25dp, its hidden position below the bottom edge.
        confirmCenterYValuer.setTarget((h + ViewUtils.dpToPx(25)).toFloat())
        selectAnimator.cancel()
        // Restarted after 10ms; when it ends, selectPicture is false, so its end listener clears
        // the shared flag.
        selectAnimator.startDelayed(10)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawFilter = drawFilter
        // Black at alpha 0xB3 dims whatever lies behind the overlay.
        canvas.drawColor(0xB3000000.toInt())
        animationWrappers.forEach {
            it.draw(canvas, paint, null)
        }

        if (confirmPictureMode) {
            // 提亮选中的
            currentSelectAnimationWrapper?.apply {
                // originalRect holds the bounds onTouchEvent last mapped for this wrapper.
                canvas.drawRect(originalRect, selectPaint)
            }
            updateConfirmRect()
            canvas.drawRoundRect(confirmRectF, ViewUtils.dpToPx(25).toFloat(), ViewUtils.dpToPx(25).toFloat(), confirmPaint)
            // The 6dp baseline drop roughly centers the 16dp bold text inside the 50dp button.
            canvas.drawText(text, centerPoint.x.toFloat(), centerPoint.y.toFloat() + ViewUtils.dpToPx(6), textPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
        // Starts the button 50dp below the view, out of sight until the first animation update
        // moves it.
        centerPoint.set(w / 2, h + ViewUtils.dpToPx(50))
        confirmCenterYValuer.setAllValues((h + ViewUtils.dpToPx(25)).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is acted on, yet every event returns true, so the whole gesture stays
        // with this view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 确认模式下点击确认按钮
            if (confirmPictureMode && confirmRectF.contains(event.x, event.y)) {
                if (currentSelectAnimationWrapper == null) {
                    // 没有选中图片
                    ToastUtils.showShortFormatted("\u8bf7\u9009\u62e9\u4e00\u5f20\u56fe\u7247")
                } else {
                    // Stops every wrapper animation before the callback so the pictures hold their
                    // current positions.
                    for (i in animationWrappers.indices.reversed()) {
                        animationWrappers[i].animator.cancel()
                    }
                    callback?.invoke(currentSelectAnimationWrapper!!)
                    callback = null
                }
                return true
            }
            // 选择并点击
            for (i in animationWrappers.indices.reversed()) {
                val wrapper = animationWrappers[i]
                // Maps destRect through the wrapper's current matrix into originalRect, which
                // onDraw reuses for the highlight.
                wrapper.originalRect.set(wrapper.destRect)
                wrapper.currentMatrix.matrix.mapRect(wrapper.originalRect)
                if (wrapper.originalRect.contains(event.x, event.y)) {
                    if (confirmPictureMode) {
                        currentSelectAnimationWrapper = wrapper
                        invalidate()
                    } else {
                        for (i in animationWrappers.indices.reversed()) {
                            animationWrappers[i].animator.cancel()
                        }
                        callback?.invoke(wrapper)
                        callback = null
                    }
                    return true
                }
            }
            // 点击空白取消
            studioViewModel?.renderPathLiveData?.value = null
            dismissSelect()
        }
        return true
    }

    /**
     * 按图片数量给每张图分组
     */
    fun arrangeWrappers(pictureAnimationWrappers: ArrayList<AnimationWrapper>): ArrayList<AnimationWrapper> {
        // Sorts by layerIndex, then the stable sort by group keeps that order within each group.
        // With 5 wrappers the groups are 0,0,0,1,1; 2 gives one pair and 4 gives two pairs.
        pictureAnimationWrappers.sortWith(compareBy { it.layerIndex })
        val size = pictureAnimationWrappers.size
        when (size) {
            // 两张或者四张
            2 -> {
                pictureAnimationWrappers[0].group = 0
                pictureAnimationWrappers[1].group = 0
            }
            4 -> {
                pictureAnimationWrappers[0].group = 0
                pictureAnimationWrappers[1].group = 0
                pictureAnimationWrappers[2].group = 1
                pictureAnimationWrappers[3].group = 1
            }
            else -> {
                var index = 0
                var countInGroup = 3
                pictureAnimationWrappers.forEach {
                    countInGroup--
                    it.group = index
                    if (countInGroup == 0) {
                        index++
                        countInGroup = 3
                    }
                }
            }
        }
        pictureAnimationWrappers.sortWith(compareBy { it.group })
        return pictureAnimationWrappers
    }


    /**
     * 开始选择图片，
     * @param studioViewModel 图层操作相关
     */
    fun startPictureSelect(
        studioViewModel: ImageStudioViewModel,
        layerInfoManager: LayerManager, confirmPictureMode: Boolean = false,
        supportInsideSdCardPic: Boolean = false, callback: ((AnimationWrapper) -> Unit)
    ) {
        // Ignores a second start while a selection is showing.
        if (selectPicture) return
        currentSelectAnimationWrapper = null
        this.confirmPictureMode = confirmPictureMode
        if (confirmPictureMode) {
            // Confirm mode keeps 90dp more for the button beyond the 44dp top bar.
            AnimationWrapper.updateAvailableHeight(
                DeviceUtils.getScreenHeight() - ViewUtils.dpToPx(44) - ViewUtils.dpToPx(90)
            )
        } else {
            AnimationWrapper.updateAvailableHeight(DeviceUtils.getScreenHeight() - ViewUtils.dpToPx(44))
        }
        selectPicture = true
        elevation = StudioLayoutSizes.INSTANCE.pageMargin.toFloat()
        this.studioViewModel = studioViewModel
        animationWrappers.clear()
        layoutWrappers.clear()
        val pictureWrappers = LinkedList<PictureLayerInfo>()
        val pictureStateList = LinkedList<FaceDetectState>()
        layerInfoManager.layerInfos.forEach {
            if (it is PictureLayerInfo) {
                // Skips layers without a cached face-detect state; with supportInsideSdCardPic
                // set, only fromUser layers qualify.
                if (it.fromUser || !supportInsideSdCardPic) {
                    val state = layerInfoManager.getCacheByInfo(it)
                    if (state != null) {
                        pictureWrappers.add(it)
                        pictureStateList.add(state)
                    }
                }
            }
        }
        // pictureStateList is filled in step with pictureWrappers, so the same index pairs a layer
        // with its state.
        pictureWrappers.forEachIndexed { index, wrapper ->
            animationWrappers.add(AnimationWrapper(canvasMatrixBox, wrapper, pictureStateList[index], pictureWrappers.size))
        }
        layoutWrappers.addAll(arrangeWrappers(ArrayList(animationWrappers)))
        val contentHeight = computeContentHeight()
        layoutWrappers.forEach {
            // Centers content in the visible height: visible 1600 and content 1000 give 300 plus
            // 44dp and the top padding; content taller than the visible height clamps to 0 and
            // starts at the top.
            it.getMatrixBox().postTranslate(
                0f,
                max(getVisibleHeight() / 2f - contentHeight / 2f, 0f) + ViewUtils.dpToPx(44) + CameraConfigViewModel.getTopPadding()
            )
            it.placeItem(layoutWrappers.indexOf(it), this)
        }
        this.callback = callback
        // Fades in from fully transparent over 75ms; only then is the flag set, canvas gestures
        // disabled, a render requested and the wrappers and button animated in.
        alpha = 0f
        ViewUtils.fadeIn(this, duration = 75) {
            setPictureSelecting(true)
            studioViewModel.canvasContainer.gestureLayer.enableGesture(false)
            studioViewModel.engine.requestRender {}
            layoutWrappers.forEach { it.animateToEnd() }
            confirmCenterYValuer.setTarget((h - ViewUtils.dpToPx(45)).toFloat())
            selectAnimator.cancel()
            selectAnimator.start()
        }
    }

    companion object {
        /**
         * Static, so every instance shares it; it is set when the fade-in finishes and cleared
         * when a dismiss animation ends.
         */
        private var pictureSelecting = false
        fun isPictureSelecting() = pictureSelecting
        /** The shared selecting flag under the name the select animator's listener writes. */
        var animating: Boolean
            get() = pictureSelecting
            set(value) { pictureSelecting = value }
        /**
         * Called by the select animator's end listener and by the fade-in completion in
         * startPictureSelect.
         */
        fun setPictureSelecting(pictureSelecting: Boolean) {
            this.pictureSelecting = pictureSelecting
        }
    }
}
