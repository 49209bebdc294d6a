package com.renvozo.media.tools.editor;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A picture laid over the edited video: its bitmap, its place and size in output pixels, and the
 * time range (seconds from the clip start) it shows in. FrameWriter draws it; its texture is made
 * on the writer's GL thread the first time it is drawn.
 */
public class Watermark {
    /** The clip's start and end in the source (seconds), shared by every watermark of a cut. */
    public static Object clipStart;
    public static Object clipEnd;

    final Bitmap bitmap;
    final float x;
    final float y;
    final float width;
    final float height;
    private double startTime;
    /**
     * With no range set, the watermark shows from the clip start to the end.
     */
    private double endTime = Double.MAX_VALUE;
    private int textureId;

    private Watermark(Bitmap bitmap, float x, float y, float width, float height) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * @param insertTime when it starts to show (seconds)
     * @param duration   how long it shows (seconds); 0 or less: to the end
     */
    public static Watermark create(Bitmap bitmap, float x, float y, float width, float height, double insertTime, double duration) {
        Watermark watermark = new Watermark(bitmap, x, y, width, height);
        // insertTime 2 and duration 3 give the range 2 to 5. A duration of 0 keeps it showing to
        // the end.
        watermark.setTimeRange(insertTime, duration > 0 ? insertTime + duration : Double.MAX_VALUE);
        return watermark;
    }

    public static Watermark create(Bitmap bitmap, float x, float y, float width, float height) {
        return new Watermark(bitmap, x, y, width, height);
    }

    /**
     * The range it shows in, from start to end (seconds from the clip start).
     */
    public void setTimeRange(double start, double end) {
        this.startTime = start;
        this.endTime = end;
    }

    boolean isVisibleAt(double seconds) {
        // Start is included and end is not: a range of 2 to 5 shows at 2.0 but not at 5.0. A null
        // or recycled bitmap never shows.
        return bitmap != null && !bitmap.isRecycled() && seconds >= startTime && seconds < endTime;
    }

    /**
     * The watermark's texture, uploaded on the current GL context at the first call.
     */
    int getTextureId() {
        // GL never hands out 0 as a texture name, so 0 means not yet made. The texture belongs to
        // the GL context current at this first call, and later calls must run on that same
        // context.
        if (textureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // In GLES 2.0 a texture whose size is not a power of two is only complete with
            // clamp-to-edge wrapping and no mipmaps. Otherwise it samples as black.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // The bitmap is uploaded once. Later changes to its pixels do not reach the texture.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        return textureId;
    }

    public void release() {
        // Must run on the context that made the texture. Resetting the id means the next
        // getTextureId uploads the bitmap again.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
