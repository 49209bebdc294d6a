package com.elrovio.puzzle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import com.elrovio.beautymain.widget.gesturewidget.GestureWidget
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.VibratorUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.util.NamedTask
import com.renvozo.common.animutil.AnimBuilder
import com.renvozo.common.animutil.AnimatorFactory
import com.renvozo.common.animutil.FloatAnimBuilder
import com.res.ANRTrace
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import kotlin.jvm.internal.Ref

class StitchComponent(ctx: Context, set: AttributeSet?) : FrameLayout(ctx, set) {

    companion object {
        /** 手势模式 */
        const val MODE_NONE = 0
        const val MODE_SCROLL = 1
        /** 拖动中不绘制选中框 */
        const val MODE_DRAG = 2
        const val MODE_SCALE = 3
        const val MODE_TRANSLATE = 4
        const val MODE_STRETCH_TOP = 5
        const val MODE_STRETCH_BOTTOM = 6
    }

    class StitchInfo {

        companion object {
            const val HANDLE_NONE = 0
            const val HANDLE_UP = 1
            const val HANDLE_DOWN = 2
            const val HANDLE_UP_DOWN = 3
        }

        var id = 0

        private val minHeight = ViewUtils.dpToPx(50)

        /** 拼图中原图缩放到容器宽的高度 */
        var top = 0
        /** 当前展示高 */
        var height = 0

        // 原始图片的 高宽比
        var scale = 1f
        /** 图片的可见区域 */
        var originRect = RectF()
        /** 当前展示拼图框 */
        var rect = RectF()
        /** 展示图片 */
        var bitmap: Bitmap? = null

        /** 是否已在最小高度时震动提示 */
        private var hasBeenShown = false

        var topHandleType = 0
        var bottomHandleType = 0

        /**
         * 获取高度修改限度
         * @param isTop 控制是顶部还是底部
         * @param moveUp 控制是否向上移动
         */
        fun getMoveLimit(isTop: Boolean, moveUp: Boolean): Float {
            ANRTrace.begin(29949)
            var limit = 0f
            if (isTop) {
                if (moveUp) {
                    // Moving the top edge up can grow the shown height only back to the full
                    // height (top). The result is at most 0, where 0 means it is already full.
                    limit = (height - this.top).toFloat().coerceAtMost(limit)
                } else {
                    // Moving the top edge down can shrink the shown height only to minHeight. The
                    // result is at least 0.
                    limit = (height - minHeight).toFloat().coerceAtLeast(limit)
                }
            } else {
                if (moveUp) {
                    // Moving the bottom edge up is limited by minHeight, giving a non-positive
                    // value.
                    limit = (minHeight - height).toFloat().coerceAtMost(limit)
                } else {
                    // Moving the bottom edge down can grow the shown height only back to the full
                    // image height, giving a non-negative value.
                    limit = (this.top - height).toFloat().coerceAtLeast(limit)
                }
            }
            ANRTrace.end(29949)
            return limit
        }

        fun isBottomAtEdge(): Boolean {
            ANRTrace.begin(29950)
            val atEdge = originRect.bottom >= top
            ANRTrace.end(29950)
            return atEdge
        }

        fun isTopAtEdge(): Boolean {
            ANRTrace.begin(29951)
            val atEdge = originRect.top <= 0
            ANRTrace.end(29951)
            return atEdge
        }

        /**
         * 计算当前item按钮显示状态
         */
        fun updateHandleTypes() {
            ANRTrace.begin(29948)
            topHandleType = HANDLE_NONE
            bottomHandleType = HANDLE_NONE

            // At minimum height an arrow shows only in a direction where hidden image remains. The
            // vibration fires once per entry into this state and is re-armed only when the height
            // goes back between the bounds.
            if (height <= minHeight) {
                // 达到最小高度
                if (!hasBeenShown) {
                    hasBeenShown = true
                    VibratorUtil.vibrate(30)
                }
                if (originRect.top > 0 || originRect.bottom < top) {
                    topHandleType = HANDLE_UP
                }
                if (originRect.bottom < top || originRect.top > 0) {
                    bottomHandleType = HANDLE_DOWN
                }
            } else if (height >= top) {
                // 达到原图高度
                topHandleType = HANDLE_DOWN
                bottomHandleType = HANDLE_UP
            } else {
                // 区间
                hasBeenShown = false
                topHandleType = if (originRect.top > 0 || originRect.bottom < top) {
                    HANDLE_UP_DOWN
                } else {
                    HANDLE_DOWN
                }
                bottomHandleType = if (originRect.bottom < top) {
                    HANDLE_UP_DOWN
                } else if (originRect.top > 0) {
                    HANDLE_UP_DOWN
                } else {
                    HANDLE_UP
                }
            }
            ANRTrace.end(29948)
        }
    }

    inner class StitchImageView(ctx: Context) : View(ctx) {

        private val cropRect = RectF()
        val imageMatrix = Matrix()
        private val tempMatrix = Matrix()

        /** 越界时的阻尼系数 */
        private val maxScale = 2f

        private var minScale = 1f
        private var overScale = 1.5f
        var isFixing = false

        var pivot = floatArrayOf(0f, 0f)

        // 当前 可裁剪区域
        private var boundsRect = RectF()

        private val edgeEpsilon = 0.001f
        private val edgeThreshold = 2f

        @set:JvmName("assignInfo") var info: StitchInfo? = null

        /** 调整后中图片大小和位置 */
        val imageRect = RectF()
        private val tempRect = RectF()
        private val scaledRect = RectF()

        /** 默认的缩放矩阵 */
        private val baseMatrix = Matrix()

        override fun onDraw(canvas: Canvas) {
            ANRTrace.begin(24606)
            val innerInfo = info
            if (innerInfo != null) {
                val p = parent as StitchContainer
                // This skips drawing when neither condition holds. With ||, that is rare unless
                // the rect is inverted.
                if (innerInfo.rect.bottom >= 0 || innerInfo.rect.top <= p.containerHeight) {
                    val bitmap = innerInfo.bitmap
                    if (bitmap != null) {
                        // 重新计算
                        tempMatrix.reset()

                        // imageRect is in view units. baseMatrix scales it into bitmap pixels, and
                        // the matrix then maps that region onto the view's bounds with FILL. For
                        // example, a 2000px-tall bitmap shown at top 1000 gives a factor of 2.
                        baseMatrix.mapRect(tempRect, imageRect)

                        cropRect.set(0f, 0f, boundsRect.width(), boundsRect.height())
                        scaledRect.set(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom)

                        tempMatrix.setRectToRect(scaledRect, cropRect, Matrix.ScaleToFit.FILL)
                        canvas.drawBitmap(bitmap, tempMatrix, null)
                    }
                }
            }
            ANRTrace.end(24606)
        }

        fun moveBottomEdge(offsetY: Int) {
            ANRTrace.begin(24603)
            // s converts view pixels into imageRect units so that the crop moves with the edge.
            // Both are equal (s = 1) until a scale or translate changes imageRect.
            val s = imageRect.height() / boundsRect.height()
            imageRect.bottom = imageRect.bottom + s * offsetY
            boundsRect.bottom = boundsRect.bottom + offsetY
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24603)
        }

        fun moveTopEdge(offsetY: Int) {
            ANRTrace.begin(24602)
            val s = imageRect.height() / boundsRect.height()
            imageRect.top = imageRect.top + s * offsetY
            boundsRect.top = boundsRect.top + offsetY
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24602)
        }

        /**
         * 顶边上移
         */
        fun moveTopEdgeUp(offsetY: Int) {
            ANRTrace.begin(24604)
            val s = imageRect.height() / boundsRect.height()
            imageRect.top = imageRect.top - s * offsetY
            boundsRect.top = boundsRect.top - offsetY
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24604)
        }


        /**
         * 底边上移
         */
        fun moveBottomEdgeUp(offsetY: Int) {
            ANRTrace.begin(24605)
            val s = imageRect.height() / boundsRect.height()
            imageRect.bottom = imageRect.bottom - s * offsetY
            boundsRect.bottom = boundsRect.bottom - offsetY
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24605)
        }

        /**
         * 缩放
         */
        fun scaleImage(scaleX: Float, scaleY: Float, pivotX: Float, pivotY: Float) {
            ANRTrace.begin(24608)
            if (isFixing) {
                ANRTrace.end(24608)
                return
            }
            // Damping halves any further change past a limit: a 0.8 pinch becomes 0.9 once the
            // image already fills the bounds at minScale.
            val nowScaleX = if (imageRect.width() >= boundsRect.width() / minScale && scaleX < 1f) {
                // 缩小阻尼
                (scaleX - 1) / maxScale + 1
            } else if (imageRect.width() <= boundsRect.width() / overScale && scaleX > 1f) {
                // 放大阻尼
                (scaleX - 1) / maxScale + 1
            } else {
                scaleX
            }
            val nowScaleY = if (imageRect.height() >= boundsRect.height() / minScale && scaleY < 1f) {
                // 缩小阻尼
                (scaleY - 1) / maxScale + 1
            } else if (imageRect.height() <= boundsRect.height() / overScale && scaleX > 1f) {
                // 放大阻尼
                (scaleY - 1) / maxScale + 1
            } else {
                scaleY
            }
            imageMatrix.reset()
            pivot[0] = pivotX
            pivot[1] = pivotY
            // The inverse is used because imageRect is the crop window in image space. Zooming the
            // picture in by 2 means shrinking the window by half around the pivot.
            imageMatrix.postScale(1 / nowScaleX, 1 / nowScaleY, pivotX, pivotY)
            imageMatrix.mapRect(imageRect)
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24608)
        }

        /**
         * 平移
         */
        fun translateImage(offsetX: Float, offsetY: Float) {
            ANRTrace.begin(24607)
            if (isFixing) {
                ANRTrace.end(24607)
                return
            }
            val nowOffsetX = if (imageRect.right >= boundsRect.right && offsetX < 0) {
                // 移动到底
                offsetX / maxScale
            } else if (imageRect.left <= boundsRect.left && offsetX > 0) {
                // 移动到顶
                offsetX / maxScale
            } else {
                offsetX
            }

            val nowOffsetY = if (imageRect.bottom > (info?.top?.toFloat()
                    ?: boundsRect.bottom) && offsetY < 0
            ) {
                // 移动到底
                offsetY / maxScale
            } else if (imageRect.top < 0 && offsetY > 0) {
                // 移动到顶
                offsetY / maxScale
            } else {
                offsetY
            }

            // The view offset is scaled into image-space units and truncated to whole units. The
            // negation moves the crop window against the finger.
            val tempScale = imageRect.width() / boundsRect.width()
            val tempScaleY = imageRect.height() / boundsRect.height()

            imageMatrix.reset()
            pivot[0] = 0f
            pivot[1] = 0f
            imageMatrix.postTranslate(-truncateToInt(nowOffsetX * tempScale), -truncateToInt(nowOffsetY * tempScaleY))
            imageMatrix.mapRect(imageRect)
            info?.originRect?.set(imageRect)
            info?.updateHandleTypes()
            invalidate()
            ANRTrace.end(24607)
        }

        /**
         * 修复非法位置：缩放或平移越界后回弹
         */
        fun fixImagePosition(doOnEnd: (() -> Unit)? = null) {
            ANRTrace.begin(24609)

            val endScale = Ref.FloatRef()
            endScale.element = 1f
            var valueChange = Ref.BooleanRef()
            valueChange.element = false

            // endScale is the factor that brings the window back into the range [bounds/overScale,
            // bounds/minScale]. For example, with bounds 1000 and a window of 500, endScale = 1.5
            // / 2 = 0.75, so the window is scaled by 1/0.75 to about 667.
            if (imageRect.width() < boundsRect.width() / overScale) {
                // 拉伸 过度 的图片
                endScale.element = overScale / ((boundsRect.width() / imageRect.width()))
            } else if (imageRect.width() > boundsRect.width() / minScale) {
                // 拉伸 过小 的图片
                endScale.element = minScale / ((boundsRect.width() / imageRect.width()))
            }
            val endScaleY = Ref.FloatRef()
            endScaleY.element = 1f
            if (imageRect.height() < boundsRect.height() / overScale) {
                // 拉伸 过度 的图片
                endScaleY.element = overScale / ((boundsRect.height() / imageRect.height()))
            } else if (imageRect.height() > boundsRect.height() / minScale) {
                // 拉伸 过小 的图片
                endScaleY.element = minScale / ((boundsRect.height() / imageRect.height()))
            }

            // 缩放比例超出误差范围时需要调整
            valueChange.element = endScale.element <= 1 - edgeEpsilon || endScale.element >= 1 + edgeEpsilon ||
                    endScaleY.element <= 1 - edgeEpsilon || endScaleY.element >= 1 + edgeEpsilon

            val scalePositionRect = RectF()

            if (valueChange.element) {
                // 需要调整
                imageMatrix.reset()
                imageMatrix.postScale(1 / endScale.element, 1 / endScaleY.element, pivot[0], pivot[1])
                imageMatrix.mapRect(scalePositionRect, imageRect)
            } else {
                scalePositionRect.set(imageRect)
            }

            // 计算当前图片和图片的偏移
            var tempOffsetX = Ref.FloatRef()
            tempOffsetX.element = 0f
            val toResetOffsetY = Ref.BooleanRef()
            toResetOffsetY.element = false
            if (scalePositionRect.right > boundsRect.right) {
                // 偏左
                tempOffsetX.element = boundsRect.right - scalePositionRect.right
            } else if (scalePositionRect.left < boundsRect.left) {
                // 偏右
                tempOffsetX.element = boundsRect.left - scalePositionRect.left
            }

            var tempOffsetY = Ref.FloatRef()
            tempOffsetY.element = 0f

            // Vertical bounds are the whole image, from 0 to info.top, not boundsRect. The crop
            // may slide anywhere within the full image.
            if (scalePositionRect.bottom > (info?.top?.toFloat()
                    ?: boundsRect.bottom)
            ) {
                // 过度向上
                tempOffsetY.element = (info?.top?.toFloat()
                    ?: boundsRect.bottom) - scalePositionRect.bottom
            } else if (scalePositionRect.top < 0) {
                // 过度向下
                tempOffsetY.element = -scalePositionRect.top
            }
            // Offsets under 2px are ignored so that rounding from truncateToInt does not start a
            // rebound animation.
            if (tempOffsetX.element <= -edgeThreshold || tempOffsetX.element >= edgeThreshold || tempOffsetY.element <= -edgeThreshold || tempOffsetY.element >= edgeThreshold) {
                toResetOffsetY.element = true
            }

            if (valueChange.element || toResetOffsetY.element) {
                // 回弹
                isFixing = true
                AnimatorFactory.createFloatAnimator(FixImagePositionAnimation(this, RectF(imageRect), valueChange, endScale, endScaleY, toResetOffsetY, tempOffsetX, tempOffsetY, doOnEnd)).start()
            }
            ANRTrace.end(24609)
        }

        fun setInfo(info: StitchInfo) {
            ANRTrace.begin(24601)
            this.info = info

            val bmp = info.bitmap
            if (bmp != null) {
                // 必须重新计算
                baseMatrix.reset()

                // The image is laid out at view width: width top/scale by height top. Both the
                // crop and the bounds start as the whole image.
                imageRect.set(0f, 0f, info.top / info.scale, info.top.toFloat())
                baseMatrix.postScale(bmp.height / info.top.toFloat(), bmp.height / info.top.toFloat())

                boundsRect.set(imageRect)
                info.originRect.set(imageRect)
                info.updateHandleTypes()
            }
            ANRTrace.end(24601)
        }
    }

    var userOptCallBack: (() -> Unit)? = null

    /** 容器 */
    val stitchContainer = StitchContainer(ctx)

    /** 拼图 数据源 */
    private var imageList: MutableList<Pair<Int, Bitmap>> = ArrayList()

    /** 上下调整按钮区域 */
    val topButtonRect = RectF()
    val bottomButtonRect = RectF()
    private val linePaint: Paint
    var curMode: Int = MODE_NONE

    private var upHandleBitmap: Bitmap? = null
    private var downHandleBitmap: Bitmap? = null
    private var upDownHandleBitmap: Bitmap? = null

    private val gestureWidget: GestureWidget

    /** 当前选中项 */
    var curFocusIndex = -1
    private var lastFocusIndex = -1

    /** 拖动中的item, -1 when none is lifted */
    var movingIndex = -1

    /** Where a dragged item was dropped while zoomed out; the container scales back around it. */
    var liftedIndex = -1
        set(value) {
            field = value
            recoverStitchContainer(value)
        }

    /** The stitch info that a child view carries. */
    fun getViewInfo(view: View): StitchInfo = view.getInfoTag()
    var isAnimating = false

    var scaleAnimator: AnimBuilder? = null

    init {
        linePaint = Paint()
        linePaint.color = ResourceUtil.getColor(ResCOLOR.white)
        linePaint.strokeWidth = ViewUtils.dpToPxF(2).toFloat()
        linePaint.style = Paint.Style.STROKE
        gestureWidget = GestureWidget(ctx, StitchComponentGestureListener(this))
        gestureWidget.setMultiTouchEnabled(true)

        initViews()
    }

    private fun buildStitchInfos(screenWidth: Int, list: List<Pair<Int, Bitmap>>): List<StitchInfo> {
        ANRTrace.begin(35414)
        val infos = ArrayList<StitchInfo>(list.size)
        list.forEach {
            val info = StitchInfo()
            info.id = it.first
            info.bitmap = it.second
            info.scale = it.second.height / it.second.width.toFloat()
            // top is the image height when fitted to the given width. For example, a 2000x1000
            // bitmap (scale 0.5) at width 1080 gives 540.
            info.top = (screenWidth * info.scale).toInt()
            info.height = info.top
            infos.add(info)
        }
        // This reads the current view height, so it needs to run after layout. setImageData posts
        // it for that reason.
        stitchContainer.addItems(infos, height)
        ANRTrace.end(35414)
        return infos
    }

    private fun initViews() {
        ANRTrace.begin(35411)
        stitchContainer.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(stitchContainer)
        loadHandleIcons()
        ANRTrace.end(35411)
    }

    /**
     * 加载按钮资源
     */
    private fun loadHandleIcons() {
        ANRTrace.begin(35412)
        // Handle icons and button rects are filled on a background task. Until then dispatchDraw
        // draws no icons, since each bitmap draw is null-guarded.
        TaskExecutor.execute(object : NamedTask("Puzzle-Decode") {
            override fun execute() {
                ANRTrace.begin(27634)
                upHandleBitmap = ResourceUtil.getBitmap(ResDRAWABLE.puzzle_handle_icon_up)
                downHandleBitmap = ResourceUtil.getBitmap(ResDRAWABLE.puzzle_handle_icon_down)
                upDownHandleBitmap = ResourceUtil.getBitmap(ResDRAWABLE.puzzle_handle_icon_up_down)
                bottomButtonRect.set(0f, 0f, ViewUtils.dpToPxF(48).toFloat(), ViewUtils.dpToPxF(20).toFloat())
                topButtonRect.set(bottomButtonRect)
                ANRTrace.end(27634)
            }
        })
        ANRTrace.end(35412)
    }

    /**
     * 将容器还原到原始比例，并使指定item居中
     */
    private fun recoverStitchContainer(newPos: Int) {
        ANRTrace.begin(35422)
        isAnimating = true
        // 1/scaleRatio undoes the overview zoom. The point is mapped so the chosen item's centre
        // can be aligned with the view's middle.
        val scale = 1 / stitchContainer.scaleRatio
        val centerY = stitchContainer.getChildAt(newPos).getInfoTag().rect.centerY()
        val matrix = Matrix()
        matrix.postScale(scale, scale, width / 2f, 0f)
        val point = floatArrayOf(0f, centerY)
        matrix.mapPoints(point)
        val offsetY = Ref.FloatRef()
        offsetY.element = height / 2f - point[1]
        // The centring offset is clamped to the scroll limits so that the first or last item
        // cannot leave blank space.
        if (offsetY.element > stitchContainer.maxOffsetY()) {
            offsetY.element = stitchContainer.maxOffsetY().toFloat()
        } else if (offsetY.element < -stitchContainer.minOffsetY()) {
            offsetY.element = -stitchContainer.minOffsetY().toFloat()
        }
        matrix.postTranslate(0f, offsetY.element)
        AnimatorFactory.createAnimator(RecoverStitchContainerAnimator(this, offsetY, matrix)).start()
        ANRTrace.end(35422)
    }

    /**
     * 将容器缩放到整体可见，以指定item为中心
     */
    fun scaleStitchContainerToCenter(index: Int, x: Float, y: Float, doOnEnd: ((Boolean) -> Unit)? = null) {
        ANRTrace.begin(35420)
        val offsetTop = -stitchContainer.visibleRect.top
        val matrix = Matrix()
        matrix.postScale(
            stitchContainer.scaleRatio, stitchContainer.scaleRatio,
            stitchContainer.visibleRect.centerX().toFloat(), stitchContainer.visibleRect.top.toFloat()
        )
        // offsetTop shifts by -visibleRect.top so the scaled content starts from the view's top.
        matrix.postTranslate(0f, offsetTop.toFloat())
        val child = stitchContainer.getChildAt(index)
        val srcPoint = floatArrayOf(x, y)
        val dstPoint = floatArrayOf(0f, 0f)
        matrix.mapPoints(dstPoint, srcPoint)
        val containerTranslationY = stitchContainer.translationY
        stitchContainer.pivotX = width / 2f
        stitchContainer.pivotY = 0f
        val finished = Ref.BooleanRef()
        finished.element = false
        val animator = AnimatorFactory.createAnimator(
            ScaleStitchContainerToCenterListener(this, child, srcPoint, dstPoint, finished, matrix, doOnEnd, containerTranslationY)
        )
        scaleAnimator = animator
        animator.start()
        ANRTrace.end(35420)
    }

    private fun View.setInfoTag(info: StitchInfo) {
        ANRTrace.begin(35425)
        tag = info
        ANRTrace.end(35425)
    }

    fun View.getInfoTag(): StitchInfo {
        ANRTrace.begin(35426)
        val info = tag as StitchInfo
        ANRTrace.end(35426)
        return info
    }

    private fun truncateToInt(f: Float): Float {
        ANRTrace.begin(35424)
        val truncated = f.toInt().toFloat()
        ANRTrace.end(35424)
        return truncated
    }

    var focusRect = RectF()

    override fun dispatchDraw(canvas: Canvas?) {
        ANRTrace.begin(35416)
        super.dispatchDraw(canvas)
        if (curFocusIndex >= 0) {
            if (curMode != MODE_DRAG) {
                val focusView = stitchContainer.getChildAt(curFocusIndex)
                val info = focusView.getInfoTag()
                focusRect.set(info.rect)
                focusRect.inset(ViewUtils.dpToPxF(1).toFloat(), 0f)
                // 绘制 框框
                canvas?.drawRect(focusRect, linePaint)

                // The first item gets only a bottom handle and the last gets only a top one. A
                // single item counts as the first.
                if (curFocusIndex == 0) {
                    // 第一张图  按钮显示在底部
                    topButtonRect.setEmpty()
                    bottomButtonRect.set(0f, 0f, ViewUtils.dpToPxF(48).toFloat(), ViewUtils.dpToPxF(20).toFloat())
                    bottomButtonRect.offsetTo(focusRect.centerX() - ViewUtils.dpToPxF(24).toFloat(), info.rect.bottom - ViewUtils.dpToPxF(10).toFloat())
                } else if (curFocusIndex == stitchContainer.childCount - 1) {
                    // 最后一张图  按钮显示在顶部
                    bottomButtonRect.setEmpty()
                    topButtonRect.set(0f, 0f, ViewUtils.dpToPxF(48).toFloat(), ViewUtils.dpToPxF(20).toFloat())
                    topButtonRect.offsetTo(focusRect.centerX() - ViewUtils.dpToPxF(24).toFloat(), info.rect.top - ViewUtils.dpToPxF(10).toFloat())
                } else {
                    // 显示在上下
                    topButtonRect.set(0f, 0f, ViewUtils.dpToPxF(48).toFloat(), ViewUtils.dpToPxF(20).toFloat())
                    bottomButtonRect.set(topButtonRect)
                    topButtonRect.offsetTo(focusRect.centerX() - ViewUtils.dpToPxF(24).toFloat(), info.rect.top - ViewUtils.dpToPxF(10).toFloat())
                    bottomButtonRect.offsetTo(focusRect.centerX() - ViewUtils.dpToPxF(24).toFloat(), info.rect.bottom - ViewUtils.dpToPxF(10).toFloat())
                }
                if (!topButtonRect.isEmpty) {
                    when (info.topHandleType) {
                        StitchInfo.HANDLE_UP -> {
                            // 向上箭头
                            upHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, topButtonRect, null)
                            }
                        }
                        StitchInfo.HANDLE_DOWN -> {
                            // 向下箭头
                            downHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, topButtonRect, null)
                            }
                        }
                        StitchInfo.HANDLE_UP_DOWN -> {
                            // 上下箭头
                            upDownHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, topButtonRect, null)
                            }
                        }
                    }
                }
                if (!bottomButtonRect.isEmpty) {
                    when (info.bottomHandleType) {
                        StitchInfo.HANDLE_UP -> {
                            // 向上箭头
                            upHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, bottomButtonRect, null)
                            }
                        }
                        StitchInfo.HANDLE_DOWN -> {
                            // 向下箭头
                            downHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, bottomButtonRect, null)
                            }
                        }
                        StitchInfo.HANDLE_UP_DOWN -> {
                            // 上下箭头
                            upDownHandleBitmap?.apply {
                                canvas?.drawBitmap(this, null, bottomButtonRect, null)
                            }
                        }
                    }
                }
            }
        }
        ANRTrace.end(35416)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        ANRTrace.begin(35417)
        ANRTrace.end(35417)
        // This view always intercepts, so children never receive touches directly. All gestures go
        // through gestureWidget.
        return true
    }

    val itemCount: Int
        get() {
            ANRTrace.begin(35419)
            val childCount = stitchContainer.childCount
            ANRTrace.end(35419)
            return childCount
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        ANRTrace.begin(35418)
        // Touches are swallowed while a container animation runs.
        val z = if (isAnimating) {
            true
        } else {
            gestureWidget.onTouchEvent(event)
        }
        ANRTrace.end(35418)
        return z
    }

    fun setImageData(images: List<Pair<Int, Bitmap>>) {
        ANRTrace.begin(35413)
        imageList.clear()
        imageList.addAll(images)
        post {
            ANRTrace.begin(21121)
            buildStitchInfos(width, imageList)
            ANRTrace.end(21121)
        }
        ANRTrace.end(35413)
    }

    fun replaceImage(info: Pair<Int, Bitmap>) {
        // 通知修改
        ANRTrace.begin(35415)
        val indexFind = imageList.indexOfFirst { it.first == info.first }
        if (indexFind >= 0) {
            imageList.removeAt(indexFind)
            imageList.add(indexFind, info)
            stitchContainer.updateItemImage(info)
        }
        ANRTrace.end(35415)
    }

    /**
     * 获取 当前效果图的Bitmap
     */
    fun captureBitmap(): Bitmap? {
        ANRTrace.begin(35423)
        return try {
            // Any failure, including running out of memory, returns null instead of throwing.
            // RGB_565 drops alpha.
            val bitmap = Bitmap.createBitmap(stitchContainer.width, stitchContainer.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            val tempRect = RectF()
            val tempBitmapM = Matrix()

            // Each item is drawn shifted up by the first item's on-screen top, so the capture
            // starts at 0. Its source region is originRect mapped into bitmap pixels.
            val heightOffset = -stitchContainer.getChildAt(0).getInfoTag().rect.top
            val drawRect = RectF()

            stitchContainer.forEach {
                it.getInfoTag().bitmap?.let { srcBitmap ->
                    tempBitmapM.reset()
                    tempBitmapM.postScale(srcBitmap.height / it.getInfoTag().top.toFloat(), srcBitmap.height / it.getInfoTag().top.toFloat())
                    tempBitmapM.mapRect(tempRect, it.getInfoTag().originRect)

                    drawRect.set(it.getInfoTag().rect)
                    drawRect.offset(0f, heightOffset)
                    val renderRect = Rect()
                    val toRenderRect = Rect()
                    tempRect.roundOut(renderRect)
                    drawRect.roundOut(toRenderRect)
                    canvas.drawBitmap(srcBitmap, renderRect, toRenderRect, null)
                }
            }
            ANRTrace.end(35423)
            bitmap
        } catch (e: Throwable) {
            ANRTrace.end(35423)
            null
        }
    }

    /**
     * 拼图容器
     */
    inner class StitchContainer(ctx: Context) : LinearLayout(ctx) {

        /**
         * 展示高度与内容总高度之比，不超过1
         */
        val scaleRatio: Float
            get() {
                ANRTrace.begin(2162)
                // This is the visible height divided by the total content height, capped at 1. For
                // example, a 1000 view over 4000 of content gives 0.25. If scrollOffsetY is 0, the
                // float division gives infinity, which the cap turns into 1.
                val ratio = (containerHeight.toFloat() / scrollOffsetY).coerceAtMost(1f)
                ANRTrace.end(2162)
                return ratio
            }

        /** 顶部最大偏移 */
        var topLimit = ViewUtils.dpToPx(20)

        /** 下限 距离底部距离 */
        var bottomPadding = ViewUtils.dpToPx(20)

        /**
         * 当前总 高
         */
        var scrollOffsetY = 0

        /**
         * 容器展示 高
         */
        var containerHeight = 0

        /** 当前展示区域 */
        val visibleRect = Rect()

        val component: StitchComponent
            get() = this@StitchComponent

        val scroller = Scroller(ctx)

        private var flingScale = 5

        /**
         * 底部最大偏移
         */
        fun minOffsetY(): Int {
            ANRTrace.begin(2171)
            // This is how far content may scroll up so that its bottom sits bottomPadding above
            // the view's bottom edge. For example, 3000 content, 20 padding and a 2000 view give
            // 1020.
            val minOffsetY = scrollOffsetY + bottomPadding - containerHeight
            ANRTrace.end(2171)
            return minOffsetY
        }

        /**
         * 顶部最大偏移
         */
        fun maxOffsetY(): Int {
            ANRTrace.begin(2170)
            val maxOffsetY = topLimit
            ANRTrace.end(2170)
            return maxOffsetY
        }

        /**
         * 是否可以下滑  内部view向上滑  page向下滑
         */
        fun canScrollDown(): Boolean {
            ANRTrace.begin(2173)
            // Scrolling down is allowed while translationY has not gone past the lowest allowed
            // offset, containerHeight - scrollOffsetY - bottomPadding.
            val canScroll = isScrollable() && translationY <= containerHeight - scrollOffsetY - bottomPadding
            ANRTrace.end(2173)
            return canScroll
        }

        /**
         * 是否可以上滑
         */
        fun canScrollUp(): Boolean {
            ANRTrace.begin(2172)
            val canScroll = isScrollable() && translationY >= topLimit
            ANRTrace.end(2172)
            return canScroll
        }

        /**
         * 判断高度是否超过限制，允许滚动
         */
        fun isScrollable(): Boolean {
            ANRTrace.begin(2174)
            val scrollable = scrollOffsetY > containerHeight
            ANRTrace.end(2174)
            return scrollable
        }

        /**
         * 是否有越界 上边
         */
        fun hasOverflowTop(index: Int): Boolean {
            ANRTrace.begin(2175)
            val hasOverflow = getChildAt(index).getInfoTag().topHandleType != StitchInfo.HANDLE_NONE
            ANRTrace.end(2175)
            return hasOverflow
        }

        /**
         * 是否有越界 下边
         */
        fun hasOverflowBottom(index: Int): Boolean {
            ANRTrace.begin(2176)
            val hasOverflow = getChildAt(index).getInfoTag().bottomHandleType != StitchInfo.HANDLE_NONE
            ANRTrace.end(2176)
            return hasOverflow
        }

        /**
         * 替换item的图片
         */
        fun updateItemImage(info: Pair<Int, Bitmap>) {
            ANRTrace.begin(2177)
            forEachIndexed { index, child ->
                if (child.getInfoTag().id == info.first) {
                    val stitchInfo = child.getInfoTag()
                    stitchInfo.bitmap = info.second
                    stitchInfo.scale = info.second.height / info.second.width.toFloat()
                    stitchInfo.top = (width * stitchInfo.scale).toInt()
                    // diff is the new full height minus the old shown height. Later items and the
                    // visible bounds move by it, and a stretched item resets to full height.
                    val diff = stitchInfo.top - stitchInfo.height
                    stitchInfo.rect.bottom = stitchInfo.rect.bottom + diff.toFloat()
                    visibleRect.bottom += diff
                    scrollOffsetY = visibleRect.height()
                    stitchInfo.height = stitchInfo.top
                    ViewUtils2.setViewHeight(child, stitchInfo.top)
                    (child as StitchImageView).setInfo(stitchInfo)
                    child.invalidate()
                    for (i in index + 1 until childCount) {
                        getChildAt(i).getInfoTag().rect.offset(0f, diff.toFloat())
                    }
                    (parent as FrameLayout).invalidate()
                }
            }
            snapToBounds()
            ANRTrace.end(2177)
        }

        /**
         * 拉伸item的上边或下边
         */
        fun stretchItem(index: Int, distY: Float, isTop: Boolean) {
            ANRTrace.begin(2178)
            val focusView = getChildAt(index)
            // The drag is clamped by getMoveLimit: positive moves are capped above, negative moves
            // are capped below.
            val moveY = if (distY > 0f) {
                distY.coerceAtMost(focusView.getInfoTag().getMoveLimit(isTop, false))
            } else {
                distY.coerceAtLeast(focusView.getInfoTag().getMoveLimit(isTop, true))
            }
            val offset = moveY.toInt()
            focusView.getInfoTag().height = focusView.getInfoTag().height + (if (isTop) -1 else 1) * offset
            ViewUtils2.setViewHeight(focusView, focusView.getInfoTag().height)
            if (isTop) {
                // Moving the top edge also shifts the whole container, so the item's bottom and
                // the items below stay put on screen while the items above move with it.
                translationY += offset.toFloat()
                focusView.getInfoTag().rect.top += offset.toFloat()
                visibleRect.top += offset
                // Shrinking from the top when the crop is already at the image top pulls in the
                // bottom edge of the crop instead.
                if (focusView.getInfoTag().isTopAtEdge() && moveY < 0f) {
                    (focusView as StitchImageView).moveBottomEdgeUp(offset)
                } else {
                    val overflow: Float
                    // If the crop's top would pass above 0, it moves only to 0, and the rest is
                    // taken by the bottom edge.
                    if (focusView.getInfoTag().originRect.top + offset < 0f) {
                        overflow = focusView.getInfoTag().originRect.top + moveY
                        (focusView as StitchImageView).moveTopEdge((moveY - overflow).toInt())
                    } else {
                        (focusView as StitchImageView).moveTopEdge(offset)
                        overflow = 0f
                    }
                    if (overflow != 0f) {
                        (focusView as StitchImageView).moveBottomEdgeUp(overflow.toInt())
                    }
                }
            } else {
                focusView.getInfoTag().rect.bottom += offset.toFloat()
                visibleRect.bottom += offset
                if (focusView.getInfoTag().isBottomAtEdge() && moveY > 0f) {
                    (focusView as StitchImageView).moveTopEdgeUp(offset)
                } else {
                    val overflow: Float
                    // Likewise, the bottom overflow past the image height (top) is moved to the
                    // top edge of the crop.
                    if (focusView.getInfoTag().originRect.bottom + offset > focusView.getInfoTag().top) {
                        overflow = focusView.getInfoTag().originRect.bottom + moveY - focusView.getInfoTag().top
                        (focusView as StitchImageView).moveBottomEdge((moveY - overflow).toInt())
                    } else {
                        (focusView as StitchImageView).moveBottomEdge(offset)
                        overflow = 0f
                    }
                    if (overflow != 0f) {
                        (focusView as StitchImageView).moveTopEdgeUp(overflow.toInt())
                    }
                }
            }
            scrollOffsetY = visibleRect.height()
            // 其余item的展示区域随之偏移
            val range = if (isTop) 0 until index else index + 1 until childCount
            for (i in range) {
                getChildAt(i).getInfoTag().rect.offset(0f, offset.toFloat())
            }
            (parent as FrameLayout).invalidate()
            ANRTrace.end(2178)
        }

        /**
         * 添加
         */
        fun addItems(dataList: List<StitchInfo>, maxHeight: Int) {
            ANRTrace.begin(2179)
            containerHeight = maxHeight
            dataList.forEach {
                val view = StitchImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it.height)
                    setInfoTag(it)
                    setInfo(it)
                }
                addView(view)
                scrollOffsetY += it.height
            }
            post {
                ANRTrace.begin(38681)
                forEach {
                    // Screen rects can only be read from child bounds after layout, which is why
                    // this runs in post.
                    it.getInfoTag().rect.set(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
                }
                visibleRect.set(left, top, right, bottom)
                if (isScrollable()) {
                    scrollToOnY(topLimit, false)
                } else {
                    // 未填满屏幕
                    scrollToOnY((containerHeight - scrollOffsetY) / 2, false)
                }
                ANRTrace.end(38681)
            }
            ANRTrace.end(2179)
        }

        /**
         * 查找坐标所在的item
         */
        fun findItemAt(x: Float, y: Float): Int {
            ANRTrace.begin(2182)
            forEachIndexed { index, child ->
                if (child.getInfoTag().rect.contains(x, y)) {
                    ANRTrace.end(2182)
                    return index
                }
            }
            ANRTrace.end(2182)
            return -1
        }

        /**
         * 修正item内图片的位置
         */
        fun fixItemPosition(index: Int) {
            ANRTrace.begin(2184)
            val view = getChildAt(index) as StitchImageView
            // After the image rebound, the container is also snapped back within its scroll
            // limits.
            view.fixImagePosition { snapToBounds() }
            ANRTrace.end(2184)
        }

        /**
         * 缩放item内的图片
         */
        fun setItemClip(index: Int, scale: Float, pivotX: Float, pivotY: Float) {
            ANRTrace.begin(2183)
            val view = getChildAt(index) as StitchImageView
            // The pivot is converted from container coordinates into the item's own coordinates.
            view.scaleImage(scale, scale, pivotX, pivotY - getChildAt(index).getInfoTag().rect.top)
            ANRTrace.end(2183)
        }

        private val animators: MutableList<FloatAnimBuilder> = ArrayList()

        /**
         * 平移item内的图片
         */
        fun setItemScale(index: Int, distX: Float, distY: Float) {
            ANRTrace.begin(2185)
            (getChildAt(index) as StitchImageView).translateImage(distX, distY)
            ANRTrace.end(2185)
        }

        /**
         * 拖动
         */
        fun moveItem(index: Int, distY: Float, y: Float) {

            ANRTrace.begin(2186)
            // 无选中项
            if (index < 0) {
                ANRTrace.end(2186)
                return
            }
            getChildAt(index).apply {
                elevation = 10f
                alpha = 0.8f
                // translationY is in unscaled view units while rect is in on-screen units, so the
                // drag distance is divided by scaleRatio. At a ratio of 0.5, a 10px finger move
                // shifts the view by 20.
                translationY += distY / scaleRatio
            }
            getChildAt(index).getInfoTag().rect.offset(0f, distY)

            // 遍历需要更改状态的item
            forEachIndexed { i, c ->
                if (i != index) {
                    // A sibling moves out of the way by the dragged item's height once the finger
                    // passes its centre. Items below shift up and items above shift down. It moves
                    // only if it is not already displaced.
                    val lastValue = if ((y > c.getInfoTag().rect.centerY() && index < i) ||
                        (y < c.getInfoTag().rect.centerY() && index > i)) {
                        if (c.translationY == 0f) {
                            // 移动 被选中元素的高度
                            getChildAt(index).getInfoTag().height.toFloat() * if (index < i) {
                                -1
                            } else {
                                1
                            }
                        } else {
                            null
                        }
                    } else if ((y < c.getInfoTag().rect.centerY() && index < i)
                            || (y > c.getInfoTag().rect.centerY() && index > i)) {
                        // 不应该向target移动
                        if (c.translationY != 0f) {
                            // 当前不在原位，需要执行还原动画
                            0f
                        } else {
                            // 当前正确，不需要作任何修改
                            null
                        }
                    } else {
                        null
                    }
                    // Returning here skips the remaining siblings for this event whenever an
                    // animator is already heading to the same value.
                    if (c.translationY != lastValue && lastValue != null) {
                        val existAnimator = animators.firstOrNull { it.getTarget() == c }
                        if (existAnimator != null) {
                            val values = existAnimator.getValues() as? FloatArray
                            if (values != null && values[1] == lastValue) {
                                // 目标值相同，无需处理
                                ANRTrace.end(2186)
                                return
                            }
                        }
                        val animator = existAnimator
                                ?: AnimatorFactory.createFloatAnimator(MoveItemAnimation(lastValue, this, c)).also {
                                    animators.add(it)
                                }
                        if (animator?.isRunning() == true) {
                            // 必须中断掉上次动画
                            animator?.cancel()
                        }
                        animator?.setFloatValues(c.translationY, lastValue)
                        animator?.start()
                    }
                }
            }
            ANRTrace.end(2186)
        }

        /**
         * 惯性滚动
         */
        fun flingOnY(velocityY: Float) {
            ANRTrace.begin(2191)
            // Fling limits are the scrollable span (content height minus view height) on each
            // side, widened by flingScale. For example, 3000 content in a 2000 view with
            // flingScale 5 gives a range of -5000 to 5000, so the scroller can overshoot and the
            // fling animation does the final clamping.
            scroller.fling(0, translationY.toInt(), 0, velocityY.toInt(), 0, 0, -(scrollOffsetY - containerHeight) * flingScale, (scrollOffsetY - containerHeight) * flingScale)
            flingAnimator?.cancel()
            if (flingAnimator == null) {
                flingAnimator = AnimatorFactory.createFloatAnimator(FlingAnimationConfig(this, velocityY))
            }
            flingAnimator?.setFloatValues(0f, 1f)
            flingAnimator?.start()
            ANRTrace.end(2191)
        }

        private var flingAnimator: FloatAnimBuilder? = null

        var moveEndAnimator: FloatAnimBuilder? = null

        /**
         * 根据y轴滚动
         */
        fun scrollBy(distY: Float) {
            ANRTrace.begin(2190)
            scrollToOnY((translationY + distY).toInt())
            ANRTrace.end(2190)
        }

        /**
         * 根据y轴滚动
         */
        fun scrollToOnY(y: Int, animate: Boolean = false) {
            ANRTrace.begin(2192)
            // Content shorter than the view is always centred, whatever y is asked for. Otherwise
            // y is clamped between -(content - view + bottomPadding) and topLimit.
            val toY = if (!isScrollable()) {
                (containerHeight - scrollOffsetY) / 2
            } else if (y > topLimit) {
                topLimit
            } else if (y < containerHeight - scrollOffsetY - bottomPadding) {
                (containerHeight - scrollOffsetY - bottomPadding)
            } else {
                y
            }
            val function = ScrollChildrenCallback(this)
            if (animate) {
                isAnimating = true
                AnimatorFactory.createFloatAnimator(ScrollToOnYAnimation(this, toY, function)).start()
            } else {
                // Without animation the whole remaining difference is applied at once through the
                // same function the animation uses.
                function.invoke(toY - translationY)
            }
            ANRTrace.end(2192)
        }

        /**
         * 根据y轴停止滚动
         */
        fun cancelFling() {
            ANRTrace.begin(2189)
            flingAnimator?.cancel()
            ANRTrace.end(2189)
        }

        /**
         * 根据y轴滚动  fix边界
         */
        fun snapToBounds() {
            ANRTrace.begin(2194)
            if (!isScrollable()) {
                // When the content is not scrollable, scrollToOnY ignores this target and centres
                // the content anyway.
                scrollToOnY(containerHeight - scrollOffsetY, true)
            } else if (visibleRect.top > topLimit) {
                scrollToOnY(topLimit, true)
            } else if (visibleRect.bottom < containerHeight - bottomPadding) {
                scrollToOnY(containerHeight - scrollOffsetY - bottomPadding, true)
            }
            ANRTrace.end(2194)
        }

        /**
         * 拖动结束，移动到目标位置
         */
        fun moveEnd(index: Int, y: Float, doOnEnd: ((Int) -> Unit)? = null) {
            ANRTrace.begin(2187)
            animators.forEach { it.end() }
            animators.clear()
            var newIndex = Ref.IntRef()
            newIndex.element = index
            val child = getChildAt(index)
            // This recovers the item's top before the drag began. rect moves with distY in
            // container coordinates, while translationY holds distY divided by scaleRatio, so
            // multiplying by scaleRatio turns it back into rect units.
            var offsetY = (child.getInfoTag().rect.top - child.translationY * scaleRatio).toFloat()
            val moveUp = y < offsetY
            // The loop scans for displaced siblings. When moving up, the first displaced one is
            // the target slot. Otherwise the scan continues and keeps the last displaced one.
            for (i in 0 until childCount) {
                if (i != index && getChildAt(i).translationY != 0f) {
                    // 其他元素已经发生移动
                    newIndex.element = i
                    if (moveUp) {
                        // 向上移动时取第一个移动的元素
                        break
                    }
                }
            }
            offsetY = when (newIndex.element) {
                index -> {
                    // 无目标元素
                    (-child.translationY * scaleRatio)
                }
                else -> {
                    if (getChildAt(newIndex.element).getInfoTag().rect.centerY() > y) {
                        (getChildAt(newIndex.element).getInfoTag().rect.top - child.getInfoTag().rect.bottom)
                    } else {
                        (getChildAt(newIndex.element).getInfoTag().rect.bottom - child.getInfoTag().rect.top)
                    }
                }
            }

            // The offset is converted from rect units back to view translation units. The drag's
            // current translationY is added so the animation ends at the slot measured from the
            // original layout position.
            offsetY = offsetY / scaleRatio + child.translationY

            if (moveEndAnimator == null) {
                moveEndAnimator = AnimatorFactory.createFloatAnimator(MoveEndAnimation(this, child, offsetY, newIndex, index, doOnEnd))
            }
            moveEndAnimator?.setFloatValues(child.translationY, offsetY)
            moveEndAnimator?.start()
            ANRTrace.end(2187)
        }

        fun resetElevation() {
            ANRTrace.begin(2181)
            // 全部还原elevation
            forEach {
                it.elevation = 0f
                it.alpha = 1f
            }
            ANRTrace.end(2181)
        }

        fun setMatrix(optMatrix: Matrix) {
            ANRTrace.begin(2196)
            forEach {
                // Every item's on-screen rect is passed through the container transform first.
                // Then each item's own drag translation is added, scaled into rect units.
                optMatrix.mapRect(it.getInfoTag().rect)
                it.getInfoTag().rect.offset(0f, it.translationY * scaleRatio)
            }
            ANRTrace.end(2196)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            ANRTrace.begin(2195)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Height is forced to the sum of item heights, but only after items are added, since 0
            // means nothing has been added yet. This lets the container be taller than the screen
            // under WRAP_CONTENT.
            if (scrollOffsetY != 0) {
                // 重写高度
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), scrollOffsetY)
            }
            ANRTrace.end(2195)
        }

        /**
         * 抬起item
         */
        fun liftItem(index: Int) {
            ANRTrace.begin(2180)
            getChildAt(index).elevation = 10f
            getChildAt(index).alpha = 0.8f
            ANRTrace.end(2180)
        }
    }
}
