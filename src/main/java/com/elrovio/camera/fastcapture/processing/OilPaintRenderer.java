/*
 * Renders an oil-paint look onto a bitmap in place. A copy of the source is processed by the
 * painter while a temporary GL context is held. The copy then goes through a lookup-table filter
 * chosen by material position and is drawn back over the source at half opacity. The constructor
 * calls reset, which sets up the canvas and paints that render uses, and release frees the painter
 * after the last render.
 */
package com.elrovio.camera.fastcapture.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.elrovio.beautyfilter.NewFilterConfig;
import com.renvozo.core.processor.FilterProcessor;
import com.renvozo.core.util.MTEglHelper;
import com.renvozo.mtoilpainting.MeituOilPainting;

import java.io.File;

public class OilPaintRenderer {

    private Canvas canvas;

    private Paint overlayPaint;

    private MeituOilPainting painter = new MeituOilPainting();

    private Paint paint;

    public OilPaintRenderer() {
        reset();
    }

    public void reset() {
        canvas = new Canvas();
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        overlayPaint.setAlpha(255);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(255);
    }

    /**
     * 绘制油画效果
     *
     * @param sourceBitmap 源图
     * @param oilPaintType 油画效果类型
     * @param position     滤镜素材位置
     */
    public void render(Bitmap sourceBitmap, MeituOilPainting.OilPaintType oilPaintType, final int position) {

        // The effect works on a copy, so the untouched source stays available as the base layer
        // under the blend.
        Bitmap paintBitmap = Bitmap.createBitmap(sourceBitmap);

        // The canvas draws into the source itself, so sourceBitmap must be mutable and is changed
        // in place.
        canvas.setBitmap(sourceBitmap);

        final MTEglHelper eglHelper = new MTEglHelper();
        // The context is sized to the copy and spans the whole setType, prepare, process, finish
        // sequence; it is released only after finish.
        eglHelper.createGLContext(paintBitmap.getWidth(), paintBitmap.getHeight());

        painter.setType(oilPaintType);

        painter.prepare(paintBitmap.getWidth(), paintBitmap.getHeight());

        painter.process(paintBitmap);

        painter.finish();

        eglHelper.releaseGLContext();

        // For position 3 the LUT path becomes materialDir + "3" + "/filter/food.png", with the
        // directory used exactly as the config returns it.
        final String lookPath = NewFilterConfig.ConfigAccessor.getMaterialDir() + position + File.separator + "filter";

        final String filePath = lookPath + "/food.png";

        // 应用滤镜
        FilterProcessor.renderLutProc(paintBitmap, filePath, 1f);

        // Alpha 127 of 255 is about 50%, so each source pixel ends up roughly half original and
        // half processed.
        overlayPaint.setAlpha(127);

        canvas.drawBitmap(paintBitmap, 0, 0, overlayPaint);

        canvas.save();
        canvas.restore();
        // The copy can be recycled here because the canvas has already composited it into the
        // source.
        paintBitmap.recycle();
    }

    public void release() {
        painter.release();
    }
}
