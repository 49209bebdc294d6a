package com.elrovio.easyeditor.utils.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quads the editor draws with: vertices of the full clip space and texture coordinates of
 * the full texture, in triangle-strip order (bottom left, bottom right, top left, top right).
 */
public final class GlConstants {

    public static final int BYTES_PER_FLOAT = 4;

    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
    };

    /** The same quad upside down, for textures whose rows run top to bottom. */
    public static final float[] FLIPPED_VERTEX_COORDS = {
            -1f, 1f,
            1f, 1f,
            -1f, -1f,
            1f, -1f
    };

    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
    };

    /** The quad the preview scales to fit a picture into the view. */
    public static final float[] SCREEN_VERTICES = VERTEX_COORDS.clone();
    /** The quad the crop pipeline transforms with its model matrix. */
    public static final float[] MODEL_VERTICES = VERTEX_COORDS.clone();
    /** The quad the layer preview scales to the picture's fitted rectangle. */
    public static final float[] QUAD_VERTICES = VERTEX_COORDS.clone();

    private GlConstants() {
    }

    public static FloatBuffer createBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** A new buffer of the full quad, upside down when flipped. */
    public static FloatBuffer createVertexBuffer(boolean flipped) {
        return createBuffer(flipped ? FLIPPED_VERTEX_COORDS : VERTEX_COORDS);
    }

    public static FloatBuffer createTextureBuffer() {
        return createBuffer(TEXTURE_COORDS);
    }
}
