/*
 * Draws every patch of a PatchedWorld in one pass. First it picks a scale factor and an output
 * rect from the world's mode. Then, for each non-null patch, it maps the patch to canvas bounds
 * and draws its border: movable patches go through a BorderRenderer, the others through their
 * frame layer. The patch's own layer is drawn last, so it covers the border wherever the two
 * overlap.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PatchDrawable extends Drawable {
    private static final String TAG = PatchDrawable.class.getSimpleName();

    /**
     * Used for movable patches that have no listener. It is public and can be replaced; if it is
     * set to null, those patches get no border.
     */
    public BorderRenderer defaultRenderer;

    protected PatchedWorld source;

    public PatchDrawable(@NonNull PatchedWorld source) {
        this.source = source;
        defaultRenderer = new FrameBorderDrawable();
    }


    /**
     * draw final layer
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        VisualPatch left = source.getBasePatch();
        final float scaleRate;
        // Filled by calcScale or computeScaleFor; in any other mode it stays an empty rect and the
        // scale is 1.
        Rect out = new Rect();

        // Modes 0 and 1 scale from the base patch to the canvas size. Mode 3 scales from the base
        // patch width to the canvas width, using the world height.
        switch (source.getMode()) {
            case 0:
            case 1: {
                scaleRate = left.calcScale(canvas.getWidth(), canvas.getHeight(), out);
            } break;

            case 3: {
                scaleRate = PatchedWorld.computeScaleFor(left.getWidth(), canvas.getWidth(), source.getHeight(), out);
            } break;

            default:
                scaleRate = 1.0f;
                break;
        }

        // Iteration holds the lock on the patches collection, so other code that locks the same
        // collection cannot change it mid-loop.
        synchronized (source.getPatches()) {
            for(VisualPatch patch : source.getPatches()) {
                if (patch != null) {
                    Rect bounds = patch.getScaledBounds(out, scaleRate);

                    // Borders are skipped until a patch is laid out and while a redraw is pending.
                    // The content layer below is still drawn in both cases.
                    if(patch.isLaidOut() && !patch.isRedrawPending()) {
                        //draw the frame border
                        if(patch.isMovable()) {
                            //Render the movable side of current patch, use designated renderer in priority
                            BorderRenderer renderer = patch.getListener() != null ? patch.getListener() : defaultRenderer;
                            if(renderer != null) {
                                renderer.render(canvas, bounds,
                                        patch.enabledSides[0],
                                        patch.enabledSides[1],
                                        patch.enabledSides[2],
                                        patch.enabledSides[3]);
                            }
                        } else {
                            final RectStrokeDrawable frame = patch.getFrameLayer();
                            // A non-movable patch gets its frame only when it is also renderable.
                            if(frame != null && patch.isRenderable()) {
                                frame.drawInBounds(canvas, bounds);
                            }
                        }
                    }


                    //draw the layer of current
                    final RectStrokeDrawable layer = patch.getLayer();
                    // Invisible layers are skipped without affecting the border already drawn for
                    // this patch.
                    if(layer != null && ((Drawable) layer).isVisible()) {
                        layer.drawInBounds(canvas, bounds);
                    }
                }
            }
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
