package com.renvozo.library.render.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.FramebufferFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Reads a rendered frame out of its framebuffer on the GL thread: the part of it the options name,
 * flipped and turned as asked, either into a new framebuffer or into a bitmap.
 */
public class FrameReader {
    /**
     * Corners in the order bottom-left, bottom-right, top-left, top-right, matched one to one by
     * the texture coords.
     */
    private static final float[] FULL_QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private final TextureDrawer drawer;

    public FrameReader(TextureDrawer drawer) {
        this.drawer = drawer;
    }

    /** Draws the asked part of the frame into a new framebuffer, which the caller releases. */
    public Framebuffer readTexture(Options options) {
        Framebuffer source = options.texture;
        // A null area reads the whole frame.
        RectF area = options.area != null ? options.area : new RectF(0, 0, 1, 1);
        // Size of the read part in pixels, at least 1. For example, 1080 wide with an area from
        // 0.25 to 0.75 gives 540.
        int width = Math.max(1, Math.round(source.getWidth() * area.width()));
        int height = Math.max(1, Math.round(source.getHeight() * area.height()));
        // A turn of 90 or 270 degrees, or -90, swaps the target's width and height.
        boolean turned = options.rotation % 180 != 0;
        Framebuffer target = FramebufferFactory.create(turned ? height : width, turned ? width : height);
        // The viewport must match the target before drawing, or the draw covers the previous
        // viewport's size.
        GLES20.glViewport(0, 0, target.getWidth(), target.getHeight());
        // The area's top edge goes with the quad's bottom corners; the vertex matrix does the
        // flip.
        float[] coords = {area.left, area.top, area.right, area.top, area.left, area.bottom, area.right, area.bottom};
        drawer.draw(asBuffer(FULL_QUAD), asBuffer(coords), new int[]{source.getTexture().getTextureId()},
                GLES20.GL_TEXTURE_2D, target.getFboId(), vertexMatrix(options), GlConstants.IDENTITY_4X4);
        // The caller owns the target and must release it on the GL thread.
        return target;
    }

    /** Reads the asked part of the frame into an ARGB bitmap. */
    public Bitmap readBitmap(Options options) {
        Framebuffer frame = readTexture(options);
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            // 4 bytes per RGBA pixel, so 540*960 gives 2,073,600 bytes. A direct buffer is needed
            // for glReadPixels.
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.getFboId());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            // Back to the default framebuffer, so later draws don't land in the frame that is
            // about to be released.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // copyPixelsFromBuffer reads from the buffer's position, so it starts at 0.
            pixels.rewind();
            bitmap.copyPixelsFromBuffer(pixels);
            return bitmap;
        } finally {
            // The temporary framebuffer is released even when the read throws. The bitmap holds
            // its own copy of the pixels.
            frame.release();
        }
    }

    /** The 2x2 vertex transform: the turn by the rotation in degrees, then the vertical flip. */
    private static float[] vertexMatrix(Options options) {
        double radians = Math.toRadians(options.rotation);
        // Exact for multiples of 90. For example, 90 gives cos 0 and sin 1, so the matrix is {0,
        // 1, -1, 0} without the flip.
        float cos = (float) Math.round(Math.cos(radians));
        float sin = (float) Math.round(Math.sin(radians));
        float flip = options.flip ? -1f : 1f;
        return new float[]{cos, sin * flip, -sin, cos * flip};
    }

    private static FloatBuffer asBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put() leaves the position at the end; position(0) lets the drawer read from the first
        // value.
        buffer.put(values).position(0);
        return buffer;
    }

    /** What to read: the frame, the part of it (0..1 of each side), a vertical flip and a turn in degrees. */
    public static class Options {
        /**
         * Required: its size sets the size of the result.
         */
        public Framebuffer texture;
        public boolean flip;
        public RectF area;
        public int rotation;
    }
}
