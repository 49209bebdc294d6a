/*
 * Turns a formula layer into a picture layer in one of two ways. A layer whose picture params mark
 * it as main updates the wrapper's existing main picture layer in place with position, style and
 * crop data, and that layer is returned. Otherwise the layer's product images are tried in order.
 * The first file that exists is decoded, saved to a new picture path and wrapped in a fresh
 * PictureLayerInfo set up by the wrapper's layer manager.
 */
package com.elrovio.studio.formula.convert

import android.graphics.Rect
import android.graphics.RectF
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.formula.FormulaConfig.INSTANCE as FormulaFileUtils
import com.elrovio.util.BitmapUtils
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.storage.FileUtils

class PictureLayerConverter(
    registry: ConverterRegistry
) : LayerConverter<BaseLayerInfo>(1, registry) {

    override fun toFormulaLayer(info: BaseLayerInfo): FormulaLayer? {
        val pictureInfo = info as PictureLayerInfo
        return convertPicture(pictureInfo)
    }

    override fun fromFormulaLayer(
        wrapper: FormulaConvertWrapper,
        layer: FormulaLayer
    ): BaseLayerInfo? {
        return buildPictureInfo(wrapper, layer)
    }

    fun convertPicture(info: PictureLayerInfo): FormulaLayer? {
        // TODO not implemented
        return null
    }

    fun buildPictureInfo(wrapper: FormulaConvertWrapper, layer: FormulaLayer): PictureLayerInfo? {
        val picture = layer.effectParams?.picture
        // isMain is compared with true, so a null flag counts as not main and falls through to the
        // product path.
        if (picture != null && picture.isMain == true) {
            val mainInfo = wrapper.mainPictureLayerInfo
            // Size is read before the crop steps below overwrite originBitmapRect. With a mask
            // effect the original bitmap's width is used, otherwise the layer's own width. It
            // later feeds updateBitmapRectChange and the range rect.
            val width =
                if (mainInfo.hasMaskEffect()) mainInfo.originBitmapRect.width() else mainInfo.width
            val height =
                if (mainInfo.hasMaskEffect()) mainInfo.originBitmapRect.height() else mainInfo.height

            applyPosition(wrapper, mainInfo, layer.position)

            applyStyle(wrapper, mainInfo, layer.layerStyle)

            layer.position?.cropInfo?.apply {
                // map crop type to shape id
                mainInfo.shapeId = when (type) {
                    // Example: type 1 becomes shape 2, type 2 becomes shape 1, type 3 stays 3, and
                    // anything else gives -1.
                    1 -> 2
                    2 -> 1
                    3 -> 3
                    else -> -1
                }

                // The crop rect and the original bitmap rect both become the formula's pixel size
                // at the origin, so 800x600 gives (0, 0, 800, 600).
                mainInfo.maskCropRectF.set(
                    0f,
                    0f,
                    layer.position!!.width.toFloat(),
                    layer.position!!.height.toFloat()
                )
                mainInfo.originBitmapRect.set(
                    0,
                    0,
                    layer.position!!.width,
                    layer.position!!.height
                )

                mainInfo.bitmapMatrixBox.reset()

                mainInfo.bitmapPosition.set(
                    mainInfo.bitmapMatrixBox,
                    mainInfo.maskCropRectF.width(),
                    mainInfo.maskCropRectF.height(),
                    layer.position!!.width.toFloat(),
                    layer.position!!.height.toFloat()
                )

                mainInfo.realFlipX = flipX
                mainInfo.realFlipY = flipY
                mainInfo.updateBitmapRectChange(
                    RectF(
                        0f,
                        0f,
                        width.toFloat(),
                        height.toFloat()
                    ), true, true
                )

                val mRangeRect = Rect(
                    0,
                    0,
                    width,
                    height
                )
                mainInfo.updateMaskCropInfo(
                    mRangeRect,
                    screenHeight = wrapper.height,
                    screenWidth = wrapper.width
                )
            }

            return mainInfo
        } else {
            layer.products?.forEach {
                val productPath = FormulaFileUtils.getProductImagePath(wrapper, it)
                // Missing product files are skipped. The first existing one decides the result,
                // since both returns leave buildPictureInfo itself.
                if (FileUtils.exists(productPath)) {
                    val productBitmap = BitmapUtil.decodeFilePath(productPath)
                    val productFullPath = StoragePaths.createPicturePath()
                    // A failed save gives null, and no further products are tried.
                    if (!BitmapUtils.INSTANCE.saveBitmap(productBitmap, productFullPath, true)) {
                        return null
                    }
                    val info = PictureLayerInfo()
                    applyPosition(wrapper, info, layer.position)

                    applyStyle(wrapper, info, layer.layerStyle)

                    // The layer is marked as not user-supplied. oriPath keeps the formula's
                    // product file and texturePath the saved copy.
                    info.fromUser = false
                    info.oriPath = productPath
                    info.texturePath = productFullPath
                    wrapper.layerInfoManager.setupPictureLayer(info, productBitmap, true)

                    // Only the shape id is taken from the crop info here, using the same type
                    // mapping as the main layer.
                    layer.position?.cropInfo?.apply {
                        info.shapeId = when (type) {
                            1 -> 2
                            2 -> 1
                            3 -> 3
                            else -> -1
                        }
                    }
                    return info
                }
            }
        }
        return null
    }
}
