/*
 * Builds cut-out sticker bitmaps from masks. cropByMask copies the source and keeps only its
 * pixels where the mask has alpha. It then finds the bounding box of what stays visible and
 * redraws that region into a new ARGB_8888 bitmap, shrunk to a longer side of 600 when
 * useDownscale is set. saveMaskAsSticker runs that crop with the mask as both source and mask,
 * writes the result as a PNG at a new custom sticker's path, and posts the sticker to the history
 * LiveData. Both methods are marked @WorkerThread.
 */
package com.elrovio.studio.sticker

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.WorkerThread
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.StudioSettings
import com.elrovio.studio.StudioViewModel
import com.elrovio.util.common.BitmapUtils
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.storage.FileUtils
import com.renvozo.template.bean.Sticker
import com.res.ANRTrace

class MaskStickerMaker(application: Application) : StudioViewModel(application) {

    companion object {
        const val extraShowProBanner = "EXTRA_SHOW_PRO_BANNER"
        const val extraPath = "EXTRA_PATH"
    }

    /**
     * Crop the image according to the mask;
     * if the mask leaves no pixel visible, the whole original image is used
     *
     * @param originBitmap Original image to be cropped
     * @param maskBitmap   The Mask
     * @param useDownscale Limit the longer side of the result to 600 pixels
     */
    @WorkerThread
    fun cropByMask(
        originBitmap: Bitmap,
        maskBitmap: Bitmap,
        useDownscale: Boolean = true
    ): Pair<Bitmap, Rect> {
        ANRTrace.e(40010)
        // A mutable copy is needed so the canvas can draw into it; the caller's originBitmap stays
        // unmasked and is reused below when the mask hides everything.
        val oriBitmap = originBitmap.copy(originBitmap.config, true)
        val width = oriBitmap.width
        val height = oriBitmap.height

        //Process the image according to the mask
        val canvas = Canvas(oriBitmap)
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, which smooths the
        // mask where it is stretched.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val maskPaint = Paint()
        // DST_IN keeps the image only where the mask has alpha, scaling the image's alpha by the
        // mask's. The mask is stretched to the image size, so masks of any size line up.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(
            maskBitmap,
            Rect(0, 0, maskBitmap.width, maskBitmap.height),
            Rect(0, 0, width, height),
            maskPaint
        )

        // bounding box of the pixels left visible by the mask
        val cropRect = run {
            // Minimums start at the full size and maximums at -1, so the first visible pixel sets
            // all four bounds.
            var minCx = oriBitmap.width
            var minCy = oriBitmap.height
            var maxCx = -1
            var maxCy = -1
            // Read as row-major, one ARGB int per pixel, at index h * width + w.
            val exclusion = BitmapUtil.getPixels(oriBitmap)
            // Takes the top byte of the ARGB int; the mask with 0xFF removes the sign bits that
            // shr carries down.
            val alpha = { color: Int ->
                color shr 24 and 0xFF
            }
            for (h in 0 until height) {
                for (w in 0 until width) {
                    if (alpha(exclusion[h * width + w]) > 0) {
                        minCx = w.takeIf { it < minCx } ?: minCx
                        maxCx = w.takeIf { it > maxCx } ?: maxCx
                        minCy = h.takeIf { it < minCy } ?: minCy
                        maxCy = h.takeIf { it > maxCy } ?: maxCy
                    }
                }
            }
            // Width is maxCx - minCx. With no visible pixel the rect is (width, height, -1, -1),
            // so its width and height are zero or less.
            Rect(minCx, minCy, maxCx, maxCy)
        }

        // On an empty crop the rect becomes the whole image and the flag is true, so the draw
        // below uses the unmasked original rather than the transparent copy.
        val usedOriginBitmap: Boolean = ((cropRect.width() <= 0) || (cropRect.height() <= 0)).run {
            if (this) {
                cropRect.set(0, 0, oriBitmap.width, oriBitmap.height)
            }
            this
        }

        // if the dest rect is too large, down scale it
        val destRect = Rect(0, 0, cropRect.width(), cropRect.height())
        // Keeps aspect ratio with the longer side at 600; e.g. 1200x800 becomes 600x400. Integer
        // division truncates, so the shorter side is kept at no less than 1.
        if (useDownscale && (destRect.width() > 600 || destRect.height() > 600)) {
            // Squares take the else branch. For example, 800x1000 gives 800 * 600 / 1000 = 480, so
            // the result is 480x600.
            if (destRect.width() > destRect.height()) {
                val originalHeight = destRect.height()
                destRect.set(0, 0, 600, (originalHeight * 600 / destRect.width()).coerceAtLeast(1))
            } else {
                val originalWidth = destRect.width()
                destRect.set(0, 0, (originalWidth * 600 / destRect.height()).coerceAtLeast(1), 600)
            }
        }

        // Always ARGB_8888, whatever the source config, so the transparency from the mask is kept.
        val cutBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888)
        val canvasMask = Canvas(cutBitmap)
        if (usedOriginBitmap) {
            canvasMask.drawBitmap(originBitmap, cropRect, destRect, null)
        } else {
            canvasMask.drawBitmap(oriBitmap, cropRect, destRect, null)
        }
        // Only the working copy is recycled. The caller owns the returned bitmap and the rect,
        // which is in source-pixel coordinates.
        BitmapUtil.recycleIfValid(oriBitmap)
        val result = Pair(cutBitmap, cropRect)
        ANRTrace.a(40010)
        return result
    }

    fun runAction(action: () -> Unit) {
        ANRTrace.e(40009)
        ANRTrace.a(40009)
    }

    @WorkerThread
    fun saveMaskAsSticker(maskBitmap: Bitmap) {
        ANRTrace.e(40012)
        val sticker = Sticker()
        sticker.stickerId = StudioConfig.nextCustomStickerId()
        sticker.groupId = -8
        // The thumbnail path is the same path the PNG is written to below.
        sticker.stickerThumbnail = sticker.getStickerPath()
        sticker.downloadState = 1
        sticker.containInHistory = StudioSettings.INSTANCE.getQuinaryState()
        sticker.custom = 1
        // Cropping the mask by itself yields the mask's own visible area, trimmed to its bounds
        // and at most 600 on the longer side; the rect is dropped.
        val saveBitmap = cropByMask(maskBitmap, maskBitmap).first
        // The directory must exist before the PNG can be written into it.
        FileUtils.ensureDirectory(sticker.downloadPath)
        BitmapUtils.saveBitmapToFile(
            saveBitmap, sticker.getStickerPath(),
            100, Bitmap.CompressFormat.PNG
        )
        // Once saved, only the file is kept.
        BitmapUtil.recycleIfValid(saveBitmap)
        // postValue is used because this runs off the main thread; observers get the sticker only
        // after its file has been written.
        StickerManager.INSTANCE.getHistoryLiveData().postValue(sticker)
        ANRTrace.a(40012)
    }
}
