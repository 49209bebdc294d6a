/*
 * Draws a PatchedWorld as an Android Drawable. drawContent picks a scale and an output rect from
 * the world's mode, draws the base patch, optionally clips to that rect, then draws the patches in
 * list order so later ones cover earlier ones. draw and the two render methods all call
 * drawContent with drawBackground true; the render methods first create an ARGB_8888 bitmap to
 * draw into. Alpha and color filter calls have no effect, and the intrinsic size is the world's
 * size.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.BitmapBackedCanvas;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;

public class PatchedWorldDrawable extends Drawable {
    private static final String LOG_TAG = "PatchedWorldDrawable";
    protected PatchedWorld patchedWorld;

    public PatchedWorldDrawable(@NonNull PatchedWorld patchedWorld)
    {
        this.patchedWorld = patchedWorld;
    }

    /**
     * 编辑器绘制内容
     */
    public void drawContent(@NonNull Canvas canvas, boolean drawBackground)
    {
        ANRTrace.e(5284);
        //绘制背景
        if (!drawBackground)
        {
            // Reached only when the caller passes false; drawBackground below draws nothing and
            // returns false, so this path adds no background.
            drawBackground(canvas);
        }

        VisualPatch basePatch = patchedWorld.getBasePatch();
        Rect outputFinalBounds = new Rect();
        // These defaults stay in force for MODE_FIT_HEIGHT and unknown modes: scale 1 and an
        // all-zero output rect.
        float scale = 1f;

        final int m = patchedWorld.getMode();
        switch (m)
        {
            case PatchedWorld.MODE_NORMAL:
            case PatchedWorld.MODE_FIT_WIDTH:
                // Scale and bounds come from the base patch fitted to the full canvas size.
                scale = basePatch.calcScale(canvas.getWidth(), canvas.getHeight(), outputFinalBounds);
                break;
            case PatchedWorld.MODE_FIT_HEIGHT:
                break;
            // Scroll mode scales content by canvas width and ends the rect at the bottom-most
            // patch; e.g. a 1080-wide base on a 540-wide canvas is drawn at 0.5.
            case PatchedWorld.MODE_SCROLL:
                //根据最底下的视图在父视图位置, 计算 scale  和 最终Canvas应该偏移的位置
                scale = PatchedWorld.scaleToFit(basePatch.getWidth(), canvas.getWidth(),
                        patchedWorld.getBottomMostPatch(), outputFinalBounds);
                break;
            default:
                break;
        }

        //绘制底部背景
        basePatch.draw(canvas, outputFinalBounds, scale);

        // The clip is set only when the world's clipping flag is false, and it stays on the canvas
        // for the whole patch loop.
        if (!patchedWorld.isClipping())
        {
            //如果超出base view 区域就裁剪掉
            canvas.clipRect(outputFinalBounds);
        }


        // Uses the same monitor as PatchedWorld's list methods, so inserts and removals wait until
        // drawing finishes.
        synchronized (patchedWorld.getPatches())
        {
            //只绘制显示的内容
            for (VisualPatch patch : patchedWorld.getPatches())
            {
                if (patch == null)
                {
                    continue;
                }
                // With drawBackground true every patch is drawn; with false, fixed-aspect patches
                // are skipped.
                if (drawBackground || !patch.isFixedAspect())
                {
                    //这里有两种， 一种带有背景的不需要绘制， 一种不带背景的需要绘制, 不需要进行normal 模式区分
                    patch.draw(canvas, outputFinalBounds, scale);
                }
            }
        }
        ANRTrace.a(5284);
    }

    /**
     * The bitmap size is the base patch size times scale, truncated: 1080 x 1920 at 0.5 gives 540
     * x 960. drawContent still scales the content from the canvas size, not from this argument.
     */
    public Bitmap renderScaled(float scale)
    {
        ANRTrace.e(5285);
        int width = (int) (patchedWorld.getBasePatch().getWidth() * scale);
        int height = (int) (patchedWorld.getBasePatch().getHeight() * scale);
        Bitmap bitmap = null;
        // A failed allocation, from lack of memory or a zero or negative size, is printed and
        // leaves the bitmap null. Drawing happens only when BitmapUtil.isValid accepts the bitmap,
        // and the bitmap or null is returned either way.
        try
        {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        if (BitmapUtil.isValid(bitmap))
        {
            Canvas canvas = new BitmapBackedCanvas(bitmap);
            // Adds anti-aliasing and bitmap filtering to every paint used on this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            drawContent(canvas, true);
        }
        ANRTrace.a(5285);
        return bitmap;
    }

    /**
     * Same as renderScaled but at an explicit size; drawContent maps the content into it according
     * to the world's mode.
     */
    public Bitmap renderToBitmap(int width, int height)
    {
        ANRTrace.e(5286);
        Bitmap bitmap = null;
        try
        {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        if (BitmapUtil.isValid(bitmap))
        {
            Canvas canvas = new BitmapBackedCanvas(bitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            drawContent(canvas, true);
        }
        ANRTrace.a(5286);
        return bitmap;
    }

    /**
     * 绘制背景图
     *
     * @return True 如果有背景图
     */
    public boolean drawBackground(@NonNull Canvas canvas)
    {
        ANRTrace.e(5283);
        //不包括背景
        ANRTrace.a(5283);
        return false;
    }


    @Override
    public void draw(@NonNull Canvas canvas)
    {
        ANRTrace.e(5287);
        drawContent(canvas, true);
        ANRTrace.a(5287);
    }

    @Override
    public void setAlpha(int alpha)
    {
        ANRTrace.e(5288);
        ANRTrace.a(5288);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        ANRTrace.e(5289);
        ANRTrace.a(5289);
    }

    @Override
    public int getOpacity()
    {
        ANRTrace.e(5290);
        ANRTrace.a(5290);
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        ANRTrace.e(5292);
        // Reports -1 when there is no world.
        int height = patchedWorld != null ? patchedWorld.getHeight() : -1;
        ANRTrace.a(5292);
        return height;
    }

    @Override
    public final int getIntrinsicWidth()
    {
        ANRTrace.e(5291);
        int width = patchedWorld != null ? patchedWorld.getWidth() : -1;
        ANRTrace.a(5291);
        return width;
    }

}
