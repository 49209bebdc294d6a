/*
 * Renders a VisualPatch background in one of three modes, chosen by patch.getIndex(). Mode 0 is a
 * solid colour from getTag, mode 1 is a BitmapDrawable and mode 2 is a bitmap cropped to fill.
 * drawContent paints into a scaled region of a parent rect, while draw fills the whole canvas and
 * sizes its target through measureBounds. Both paths write into the shared boundsRect, so each
 * call overwrites the rect an earlier call returned. Any index other than 0, 1 or 2 draws nothing.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.AspectRatioUtils;
import com.res.ANRTrace;

/**
 * Patch background drawn in one of three ways, picked by patch.getIndex(): 0 solid colour from
 * getTag, 1 a BitmapDrawable, 2 a bitmap cropped to fill.
 */
public class PatchBackgroundDrawable extends PatchContent<VisualPatch> {

    private static final String TAG = "PatchBackgroundDrawable";

    public PatchBackgroundDrawable(@NonNull VisualPatch patch) {
        super(patch);
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, Rect parent, float scale) {
        ANRTrace.enter(8363);
        switch (patch.getIndex()) {
            case 0:
                super.paint.setColor(patch.getTag());
                // computeScaledBounds writes the target into the shared boundsRect, so it has to
                // run before drawRect reads that rect.
                patch.computeScaledBounds(parent, scale, boundsRect);
                canvas.drawRect(boundsRect, paint);
                break;
            case 1:
                BitmapDrawable drawable = patch.getDrawable();
                if (drawable != null) {
                    patch.computeScaledBounds(parent, scale, boundsRect);
                    // When either axis repeats, tiling happens in unscaled units and the canvas is
                    // scaled instead, so each tile grows with scale. For example, a 300-pixel-wide
                    // boundsRect at scale 2 gives a width of (int)(150 + 1) = 151 units, which
                    // draws as 302 px and is clipped back to 300. The +1 covers the truncation.
                    if (drawable.getTileModeX() == Shader.TileMode.REPEAT || drawable.getTileModeY() == Shader.TileMode.REPEAT) {
                        // Tile in unscaled space, clipped to the patch bounds.
                        canvas.save();
                        canvas.clipRect(boundsRect);
                        canvas.translate(boundsRect.left, boundsRect.top);
                        canvas.scale(scale, scale);
                        drawable.setBounds(new Rect(0, 0, (int) (boundsRect.width() / scale + 1), (int) (boundsRect.height() / scale + 1)));
                        drawable.draw(canvas);
                        canvas.restore();
                    } else {
                        // Without repeat tiling, the drawable is stretched straight onto the
                        // scaled bounds.
                        drawable.setBounds(boundsRect);
                        drawable.draw(canvas);
                    }
                }
                break;
            case 2:
                // Mode 2 uses the superclass drawing unchanged.
                super.drawContent(canvas, parent, scale);
                break;
            default:
                break;
        }
        ANRTrace.exit(8363);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(8364);
        switch (patch.getIndex()) {
            case 0:
                canvas.drawColor(patch.getTag());
                break;
            case 1:
                BitmapDrawable drawable = patch.getDrawable();
                if (drawable != null) {
                    // For modes 0 and 1, measureBounds returns the full canvas rect (0, 0, width,
                    // height).
                    drawable.setBounds(measureBounds(canvas.getWidth(), canvas.getHeight()));
                    drawable.draw(canvas);
                }
                break;
            case 2:
                Bitmap bitmap = patch.getBitmap();
                Rect dst = measureBounds(canvas.getWidth(), canvas.getHeight());
                // measureBounds returns null when the bitmap is missing or recycled, so in that
                // case nothing is drawn.
                if (dst != null) {
                    // A null source rect draws the whole bitmap, scaled into destRect as
                    // cropToFill laid it out.
                    canvas.drawBitmap(bitmap, null, dst, paint);
                }
                break;
            default:
                break;
        }
        ANRTrace.exit(8364);
    }


    @Override
    public Rect measureBounds(int selfWidth, int selfHeight) {
        ANRTrace.enter(8365);
        switch (patch.getIndex()) {
            case 0:
            case 1:
                boundsRect.set(0, 0, selfWidth, selfHeight);
                ANRTrace.exit(8365);
                return boundsRect;
            case 2:
                Bitmap bitmap = patch.getBitmap();
                if (bitmap == null || bitmap.isRecycled()) {
                    ANRTrace.exit(8365);
                    return null;
                }
                boundsRect.set(0, 0, selfWidth, selfHeight);
                // cropToFill fills srcRect and destRect for the bitmap and target sizes; the scale
                // it returns is used for scaledRect.
                final float scale = AspectRatioUtils.cropToFill(bitmap.getWidth(), bitmap.getHeight(),
                        boundsRect.width(), boundsRect.height(),
                        srcRect, destRect);
                // scaledRect is srcRect divided by the cropToFill scale. For example, a scale of 2
                // with srcRect (100, 0, 500, 400) gives (50, 0, 250, 200). Each edge is truncated
                // to an int.
                scaledRect.set((int) (srcRect.left / scale), (int) (srcRect.top / scale), (int) (srcRect.right / scale), (int) (srcRect.bottom / scale));
                ANRTrace.exit(8365);
                // For index 2 the result is destRect from cropToFill, not boundsRect.
                return destRect;
            // Unknown indexes fall through to the null return below.
            default:
        }
        ANRTrace.exit(8365);
        return null;
    }
}
