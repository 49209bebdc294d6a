/*
 * Renders a masked preview: a tiled checkerboard background, the original bitmap on top, and the
 * mask cutting the original down with DST_IN so only pixels under the mask's opaque parts stay
 * visible. The view stays hidden until setImages supplies the bitmaps and shows it, and
 * invalidateView hides it again.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.provider.ResDRAWABLE;

public final class ContrastLayer extends ViewModelLayer {

    private Bitmap originalBitmap, maskBitmap;

    private final Rect bounds = new Rect();
    private final ContrastView contrastView;
    public ContrastLayer(@NonNull Context context) {
        super(context);
        contrastView = new ContrastView(context);
    }

    @NonNull
    @Override
    public View createLayerView() {
        ViewUtils.gone(contrastView);
        return contrastView;
    }

    /**
     * Hides the view rather than redrawing it; setImages is what makes it visible again.
     */
    public final void invalidateView() {
        ViewUtils.gone(contrastView);
    }

    public final void setImages(@NonNull Bitmap oriBitmap, @Nullable Bitmap mask) {
        originalBitmap = oriBitmap;
        maskBitmap = mask;
        // The mask is later stretched into these bounds, so it lines up with the original even
        // when its own size differs.
        bounds.set(0, 0, oriBitmap.getWidth(), oriBitmap.getHeight());
        ViewUtils.visible(contrastView);
    }

    private final class ContrastView extends View {
        private final Paint fillPaint = new Paint();
        private BitmapShader shader;
        private final Paint bitmapPaint;

        public ContrastView(Context ctx) {
            super(ctx);
            bitmapPaint = new Paint();
            // decode the transparent checkerboard off the main thread and use it as a repeating background
            TaskExecutor.execute(new NamedTask("DECODE-COLOR-PICKER_IMAGE") {
                @Override
                public void execute() {
                    Bitmap dermClip = BitmapFactory.decodeResource(ctx.getResources(), ResDRAWABLE.edit_img_transparentbackground);
                    Bitmap snap = BitmapUtil.scale(dermClip, 1.5f, false);
                    shader = new BitmapShader(snap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    fillPaint.setShader(shader);
                }
            });
            // DST_IN keeps the destination only where the source is opaque and scales destination
            // alpha by source alpha, which turns the mask into a cutout.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            canvas.concat(getCanvasInitMatrix().getMatrix());
            int count = canvas.saveLayer(0, 0, getCanvasWidthValue(), getCanvasHeightValue(), null);
            canvas.drawPaint(fillPaint);
            canvas.restoreToCount(count);
            // A separate layer so DST_IN only cuts the original bitmap; drawn into the same layer
            // as the checkerboard, the mask would erase the background too.
            int count2 = canvas.saveLayer(0, 0, getCanvasWidthValue(), getCanvasHeightValue(), null);
            if(originalBitmap != null)  canvas.drawBitmap(originalBitmap, 0, 0, null);
            if(maskBitmap != null) {
                int[] pixels = BitmapUtil.getPixels(maskBitmap);
                boolean hasColor = false;
                for(int pixel : pixels) {
                    // Shifting the ARGB int right by 24 and masking leaves the alpha byte, e.g.
                    // 0x80FF0000 gives 128.
                    if (((pixel >> 24) & 0xFF) > 0) {
                        hasColor = true;
                        break;
                    }
                }
                // A fully transparent mask would erase everything under DST_IN, so it is skipped
                // and the whole original shows.
                if(hasColor) {
                    canvas.drawBitmap(maskBitmap, null, bounds, bitmapPaint);
                }
            }
            canvas.restoreToCount(count2);
        }
    }

}
