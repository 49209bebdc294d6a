/*
 * Holds shared, preallocated matrices and coordinate arrays for GL drawing, plus FloatBuffer forms
 * of three of the arrays built once when the class loads. The 2x2 arrays are sign and swap
 * matrices, and several 4x4 arrays add a translation so that coordinates in the 0 to 1 range stay
 * in that range after a flip or rotation. Two tables group four matrices each so that one can be
 * chosen by index.
 */
package com.renvozo.library.camera.engine;

import com.renvozo.library.render.trace.GlBufferUtils;
import com.res.ANRTrace;

import java.nio.FloatBuffer;

public class GlConstants {
    public static final float[] FLIP_V_2X2 = new float[]{1.0f, 0.0f, 0.0f, -1.0f};
    /**
     * Read column-major, the last four entries are a translation, so x becomes 1 - x: texture x 0
     * maps to 1 and 1 maps to 0, while y is unchanged.
     */
    public static final float[] FLIP_X_4X4 = new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] FLIP_Y_4X4 = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] IDENTITY_2X2 = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] IDENTITY_4X4 = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] MIRROR_X_2X2 = new float[]{-1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] MIRROR_X_COPY_2X2 = new float[]{-1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] ROTATE_180_2X2 = new float[]{-1.0f, 0.0f, 0.0f, -1.0f};
    /**
     * Negates both axes and shifts each by 1, so the point (0.25, 0) becomes (0.75, 1).
     */
    public static final float[] ROTATE_180_4X4 = new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] ROTATE_180_ALT_2X2 = new float[]{-1.0f, 0.0f, 0.0f, -1.0f};
    public static final float[] ROTATE_270_2X2 = new float[]{0.0f, -1.0f, 1.0f, 0.0f};
    public static final float[] ROTATE_90_2X2 = new float[]{0.0f, -1.0f, -1.0f, 0.0f};
    public static final float[] ROTATE_90_4X4 = new float[]{0.0f, 1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] ROTATE_90_ALT_2X2 = new float[]{0.0f, 1.0f, -1.0f, 0.0f};
    public static final float[] ROTATE_90_ALT_4X4 = new float[]{0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] ROTATE_NEG_90_4X4 = new float[]{0.0f, -1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] SWAP_XY_4X4 = new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * Four (s, t) pairs, one for each vertex of VERTEX_FULL_SCREEN in the same order. This table
     * gives the bottom-left vertex (-1,-1) the point (0,0), and TEXTURE_UPRIGHT gives it (0,1), so
     * the two differ by a vertical flip.
     */
    public static final float[] TEXTURE_FLIPPED = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Static fields are set in textual order, so each buffer must stay declared after the array it
     * reads; if it were moved above, it would read null.
     */
    public static final FloatBuffer TEXTURE_FLIPPED_BUFFER = GlBufferUtils.createFloatBuffer(TEXTURE_FLIPPED);
    public static final float[] TEXTURE_UPRIGHT = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final FloatBuffer TEXTURE_UPRIGHT_BUFFER = GlBufferUtils.createFloatBuffer(TEXTURE_UPRIGHT);
    public static final float[] TRANSPOSE_2X2 = new float[]{0.0f, 1.0f, 1.0f, 0.0f};
    public static final float[] VERTEX_FULL_SCREEN = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public static final FloatBuffer VERTEX_BUFFER = GlBufferUtils.createFloatBuffer(VERTEX_FULL_SCREEN);
    // These tables share the array instances declared above.
    public static final float[][] ROTATION_MATRICES_2X2 = new float[][]{FLIP_V_2X2, ROTATE_90_2X2, MIRROR_X_COPY_2X2, TRANSPOSE_2X2};
    /**
     * Each table holds four entries, so an index into either must be 0 to 3.
     */
    public static final float[][] ROTATION_MATRICES_4X4 = new float[][]{FLIP_Y_4X4, ROTATE_NEG_90_4X4, FLIP_X_4X4, SWAP_XY_4X4};

    static {
        // Enter and exit calls with matching ids bracket each body in these files; this block runs
        // after every field above is set.
        ANRTrace.enter(44578);
        ANRTrace.exit(44578);
    }
}
