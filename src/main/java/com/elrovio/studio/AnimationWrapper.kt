/*
 * Computes, for one picture, the matrix it animates from and the scaled size and grid position it
 * animates to. The constructor builds startMatrix from the picture's own matrix and the canvas
 * matrix. It then picks a scale from the snapshot's aspect ratio and the cell size of layoutMode,
 * and records the scaled size in bounds. A caller then fills in the row data (groupSize, maxLayer,
 * groupIndex or their plain setters) and calls placeItem, which appends transformBox and
 * translates endMatrix into the cell for the given position. Cell widths come from companion
 * values computed once from the screen sides, while cell heights outside modes 2 and 4 read
 * availableWidth on every call.
 */
package com.elrovio.studio

import android.graphics.Rect
import android.graphics.RectF
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.studio.bean.FaceDetectState
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.util.ViewUtils
import com.renvozo.library.device2.DeviceUtils
import kotlin.math.max
import kotlin.math.min

class AnimationWrapper(
        canvasMatrixBox: MatrixBox,
        pictureLayerInfo: PictureLayerInfo,
        pictureData: FaceDetectState,
        private val layoutMode: Int
) : PictureAnimationWrapper(pictureLayerInfo, pictureData) {
    private val bounds = Rect()
    private val boundsF = RectF()
    private val transformBox = MatrixBox()

    private var viewHeight = 0
    private var topOffset = 0

    private var itemCount = 0
    private var spanCount = 0

    init {
        // The picture's real matrix is concatenated first and the canvas matrix second, so the
        // start matches where the picture is drawn on the canvas; currentMatrix copies it so the
        // first frame starts there.
        with(startMatrix) {
            val map = MatrixBox()
            map.postConcat(pictureLayerInfo.pictureRealMatrix)
            map.postConcat(canvasMatrixBox)
            set(map)
        }
        currentMatrix.set(startMatrix)

        var bmpScale: Float
        val cellWidth = getCellWidth()
        val cellHeight = getCellHeight()

        pictureData.snapshot?.let {
            val ratio = it.bitmapHeight.toFloat() / it.bitmapWidth
            // Three cases against 16:9: taller than 16:9, wider than 16:9, or anything in between.
            if (ratio > ASPECT_RATIO) {
                // 高高高
                //计算实际高度
                endHeight = (it.bitmapWidth * ASPECT_RATIO).toInt().toFloat()
                // This reduces to cellHeight / (ASPECT_RATIO * bitmapWidth), so a 16:9 crop of the
                // bitmap fills the cell height. For a 900x2000 bitmap, endHeight is 1600 and scale
                // is cellHeight / 1600, leaving bounds 1.25 cell heights tall.
                val scale = cellWidth * (cellHeight / cellWidth / ASPECT_RATIO) / it.bitmapWidth
                bmpScale = scale
                bounds.set(0, 0, (it.bitmapWidth * scale).toInt(), (it.bitmapHeight * scale).toInt())
                endMatrix.postScale(scale)
            } else if (it.bitmapWidth.toFloat() / it.bitmapHeight > ASPECT_RATIO ) {
                // 横横横
                //计算实际宽度
                endWidth = (it.bitmapHeight * ASPECT_RATIO).toInt().toFloat()
                // This reduces to cellWidth / (ASPECT_RATIO * bitmapHeight). For a 2000x900
                // bitmap, endWidth is 1600 and bounds come out 1.25 cell widths wide.
                val scale = cellHeight * (cellWidth / cellHeight / 1 / ASPECT_RATIO) / it.bitmapHeight
                bmpScale = scale
                bounds.set(0, 0, (it.bitmapWidth * scale).toInt(), (it.bitmapHeight * scale).toInt())
                endMatrix.postScale(scale)
            } else {
                // The picture fits the cell width first, then falls back to the cell height. For a
                // 300x400 cell and a 600x1000 bitmap, scaleX is 0.5, giving a height of 500, which
                // is over 400; bmpScale becomes 0.4 and bounds are 240x400.
                val scaleX: Float = cellWidth / it.bitmapWidth
                val scaleHeight: Float = scaleX * it.bitmapHeight

                // 当小于单元格的高时，保持原始比例展示；大于时，按单元格高展示
                if (scaleHeight > cellHeight){
                    bmpScale = cellHeight / it.bitmapHeight
                    bounds.set(0, 0, (it.bitmapWidth * bmpScale).toInt(), cellHeight.toInt())
                } else {
                    bmpScale = scaleX
                    bounds.set(0, 0, cellWidth.toInt(), scaleHeight.toInt())
                }
                endMatrix.postScale(bmpScale)
            }
        }

        // The let above skips all scaling when snapshot is null, but the !! here then throws, so a
        // snapshot is required.
        boundsF.set(0f, 0f, pictureData.snapshot!!.bitmapWidth.toFloat(), pictureData.snapshot!!.bitmapHeight.toFloat())
        // boundsF becomes the full bitmap's rectangle on the canvas at the start of the animation;
        // getCenterX and getCenterY read it.
        startMatrix.matrix.mapRect(boundsF)
    }

    fun placeItem(position: Int, pictureSelectView: PictureSelectView) {
        val cellWidth = getCellWidth()
        endMatrix.postConcat(transformBox)
        // The leftover width of the row, halved and clamped at zero, centres the row. With a min
        // side of 1080, a 45 px gap and 472.5 px cells, one item gives maxf 303.75 and two items
        // give maxf 45.
        val diff: Float = DeviceUtils.getMinScreenSide().toFloat() - (itemCount.toFloat() * cellWidth) - (gap * (itemCount - 1))
        val maxf: Float = max(diff / 2f, 0f)
        when (layoutMode) {
            1 -> {
                // mode 1 keeps the end matrix untranslated
            }
            // Mode 3 stops here rather than at the range branch below: the x offset is the column
            // by raw position, and y centres in viewHeight without topOffset.
            2, 3 -> {
                endMatrix.postTranslate(
                    maxf + (position * cellWidth + gap * position) + (cellWidth / 2 - bounds.width() / 2),
                    (viewHeight / 2f - bounds.height() / 2f)
                )
            }
            // Two columns chosen by position % 2, shifted down by the row's topOffset.
            4 -> {
                endMatrix.postTranslate(
                    maxf + (position % 2 * cellWidth + gap * (position % 2)) + (cellWidth - bounds.width()) / 2,
                    topOffset + (viewHeight / 2f - bounds.height() / 2f)
                )
            }
            in 3..12 -> {
                // Only modes 5 to 12 reach this branch, because 3 and 4 match earlier; position 4
                // lands in column 1 of three.
                endMatrix.postTranslate(
                    maxf + (position % 3 * cellWidth + gap * (position % 3)) + (cellWidth - bounds.width()) / 2,
                    topOffset + (viewHeight / 2f - bounds.height() / 2f)
                )
            }
            else -> {
                // Four columns using smallGap, so the centring margin is recomputed with that gap
                // instead of the one above.
                val diff: Float = DeviceUtils.getMinScreenSide().toFloat() - (itemCount.toFloat() * cellWidth) - (smallGap * (itemCount - 1))
                val maxf: Float = max(diff / 2f, 0f)
                endMatrix.postTranslate(
                    maxf + (position % 4 * cellWidth + smallGap * (position % 4)) + (cellWidth - bounds.width()) / 2,
                    topOffset + (viewHeight / 2f - bounds.height() / 2f)
                )
            }
        }
    }

    /**
     * transformBox is never changed in this class; callers edit it through this getter before
     * placeItem appends it to endMatrix.
     */
    fun getMatrixBox(): MatrixBox = transformBox

    /** The row (group) the picture is laid out in. */
    var group = 0

    /** The row's top: the offset the picture's group starts at. */
    var groupIndex: Int
        get() = topOffset
        set(value) {
            // groupIndex, maxLayer and groupSize read and write the same fields as topOffset,
            // viewHeight and itemCount, which placeItem uses.
            topOffset = value
        }

    /** The row's height: the tallest picture of the group. */
    var maxLayer: Int
        get() = viewHeight
        set(value) {
            viewHeight = value
        }

    /** The number of pictures in the row. */
    var groupSize: Int
        get() = itemCount
        set(value) {
            itemCount = value
        }

    /** The height the picture takes in its row. */
    val layerIndex: Int
        get() = getVisibleHeight()

    fun getCellHeight(): Float =
            when (layoutMode) {
                // A 3:4 cell: for a 472.5 px two-column width the height is 630.
                2, 4 -> fourColumnHeightValue
                in 3..12 -> getFourGapCellWidth()
                else -> getSixGapCellWidth()
            }

    fun getCellWidth(): Float =
            when (layoutMode) {
                2, 4 -> twoColumnWidth
                in 3..12 -> threeColumnWidth
                else -> fourColumnWidth
            }

    fun getSpanCount(): Int = spanCount

    fun getViewHeight(): Int = viewHeight

    fun getItemCount(): Int = itemCount

    /**
     * The tall case can give bounds higher than the cell, for example 1.25 cell heights, and this
     * clips that to the cell height.
     */
    fun getVisibleHeight(): Int = min(bounds.height(), getCellHeight().toInt())

    fun getBounds(): Rect = bounds

    fun getBoundsWidth(): Int = bounds.width()

    fun getBoundsF(): RectF = boundsF

    fun getCenterX(): Float = boundsF.centerX()

    fun getCenterY(): Float = boundsF.centerY()

    fun getTopOffset(): Int = topOffset

    fun getLayoutMode(): Int = layoutMode

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun setViewHeight(viewHeight: Int) {
        this.viewHeight = viewHeight
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    fun setTopOffset(topOffset: Int) {
        this.topOffset = topOffset
    }

    companion object {
        private val smallGap = ViewUtils.dpToPx(10)
        private val gap = ViewUtils.dpToPx(15)
        /**
         * This is var so updateAvailableHeight and setAvailableWidth can replace it, which changes
         * the cell heights later returned by getFourGapCellWidth and getSixGapCellWidth.
         */
        private var availableWidth = DeviceUtils.getCachedScreenMaxSide() - ViewUtils.dpToPxF(44)

        private val twoColumnWidth = (DeviceUtils.getMinScreenSide() - gap * 3 ) / 2f
        private val threeColumnWidth = (DeviceUtils.getMinScreenSide() - gap * 4) / 3f
        private val fourColumnWidth = (DeviceUtils.getMinScreenSide() - smallGap * 5 ) / 4f

        private val fourColumnHeightValue = (twoColumnWidth / 3) * 4

        fun getFourColumnHeight(): Float = fourColumnHeightValue

        private const val ASPECT_RATIO = 16f / 9

        fun getAspectRatio(): Float = ASPECT_RATIO

        fun getTwoColumnWidth(): Float = twoColumnWidth

        fun getThreeColumnWidth(): Float = threeColumnWidth

        fun getFourColumnWidth(): Float = fourColumnWidth

        /**
         * This uses availableWidth less the notch offset and five gaps, split into four cells; the
         * six-cell version below uses seven small gaps.
         */
        fun getFourGapCellWidth(): Float = (getAvailableWidth() - CameraConfigViewModel.layoutCalculator.notchOffset - getGap() * 5) / 4f

        fun getSixGapCellWidth(): Float = (getAvailableWidth() - CameraConfigViewModel.layoutCalculator.notchOffset - getSmallGap() * 7) / 6f

        fun getGap(): Int = gap

        /** The space between rows: the gap, or the small gap of the four-column layout. */
        fun rowSpacing(): Int = gap

        fun denseRowSpacing(): Int = smallGap

        /** The height the pictures are laid out in (the screen less the bars over it). */
        fun updateAvailableHeight(height: Int) {
            availableWidth = height.toFloat()
        }

        fun getSmallGap(): Int = smallGap

        fun getAvailableWidth() = availableWidth

        fun setAvailableWidth(availableWidth: Float) {
            this.availableWidth = availableWidth
        }
    }

    /** The order pictures are laid out in: by the height they take. */
    fun sortValue(): Int = layerIndex

    /** The place within pictures of the same order: their row. */
    fun subIndex(): Int = group
}
