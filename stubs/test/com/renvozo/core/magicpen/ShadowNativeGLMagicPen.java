/*
 * Test stand-in (a Robolectric shadow) for the maker's native pen engine, NativeGLMagicPen, whose native library is
 * absent here: it keeps the strokes that the touch points draw (a finger down, its moves and its up, in the picture's
 * 0..1 coordinates) with their undo and redo, and for saving gives the region the strokes left drawn, in the picture's
 * pixels ({x, y, width, height}, the picture's size being that of the frames the pen draws), with a bitmap of that
 * size; it keeps the brush that a pen's config gives it (its texture's path). It draws no pixels. Registered by the
 * tests that draw a doodle or a mosaic.
 */
package com.renvozo.core.magicpen;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(NativeGLMagicPen.class)
public class ShadowNativeGLMagicPen {

    /** Each stroke's bounds: left, top, right, bottom. */
    private final List<float[]> strokes = new ArrayList<>();
    /** How many of the strokes are drawn (the others are undone). */
    private int drawn;
    private int width;
    private int height;
    /** The texture of the brush the pen was last given; null before a pen's config is read. */
    private String brush;

    /** A pen's config read: the brush it gives is kept. */
    @Implementation
    protected boolean MagicPenInit(float[] config, String texture, String mask, int type) {
        brush = texture;
        return config != null;
    }

    public String getBrush() {
        return brush;
    }

    @Implementation
    protected void OnDrawFrame(int srcTexture, int srcFbo, int dstTexture, int dstFbo, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void OnFingerDown(float x, float y, boolean enabled) {
        strokes.subList(drawn, strokes.size()).clear();
        strokes.add(new float[]{x, y, x, y});
        drawn++;
    }

    @Implementation
    protected void OnFingerMove(float x, float y, boolean enabled) {
        if (drawn > 0) {
            float[] stroke = strokes.get(drawn - 1);
            stroke[0] = Math.min(stroke[0], x);
            stroke[1] = Math.min(stroke[1], y);
            stroke[2] = Math.max(stroke[2], x);
            stroke[3] = Math.max(stroke[3], y);
        }
    }

    @Implementation
    protected void OnFingerUp(float x, float y, boolean enabled) {
        OnFingerMove(x, y, enabled);
    }

    @Implementation
    protected boolean CanUndo() {
        return drawn > 0;
    }

    @Implementation
    protected boolean CanRedo() {
        return drawn < strokes.size();
    }

    @Implementation
    protected void Undo() {
        drawn = Math.max(0, drawn - 1);
    }

    @Implementation
    protected void Redo() {
        drawn = Math.min(strokes.size(), drawn + 1);
    }

    /** The drawn strokes' bounds, at least a pixel each way; none drawn: an empty region. */
    @Implementation
    protected float[] RenderForSave2Rect() {
        if (drawn == 0) {
            return new float[4];
        }
        float[] box = strokes.get(0).clone();
        for (float[] stroke : strokes.subList(1, drawn)) {
            box[0] = Math.min(box[0], stroke[0]);
            box[1] = Math.min(box[1], stroke[1]);
            box[2] = Math.max(box[2], stroke[2]);
            box[3] = Math.max(box[3], stroke[3]);
        }
        return new float[]{box[0] * width, box[1] * height,
                Math.max(1, (box[2] - box[0]) * width), Math.max(1, (box[3] - box[1]) * height)};
    }

    @Implementation
    protected Bitmap RenderForSave2RectBitmap(float[] rect) {
        return Bitmap.createBitmap((int) Math.ceil(rect[2]), (int) Math.ceil(rect[3]), Bitmap.Config.ARGB_8888);
    }
}
