package com.elrovio.easyeditor.utils.opengl;

import android.opengl.GLES20;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The body-shape mesh deformer: the picture is drawn through a grid whose vertices are moved
 * sideways in three bands, the shoulders (pushed out), the breast (widened around the middle)
 * and the waist (pulled in). Each strength runs 0..1; with all three at 0 the input passes
 * through unchanged.
 */
public class TextStyles extends RenderProxyBase {

    private static final int COLS = 16;
    private static final int ROWS = 24;

    private static final String VERTEX_SHADER = "attribute vec2 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = vec4(aPosition * 2.0 - 1.0, 0.0, 1.0);\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D uTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    private int width;
    private int height;
    private float breast;
    private float waist;
    private float shoulder;
    private int program;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBreast(float value) {
        breast = value;
    }

    public void setWaist(float value) {
        waist = value;
    }

    public void setShoulder(float value) {
        shoulder = value;
    }

    /** Weight of a band centred at {@code centre}, 1 there and falling to 0 at {@code half} away. */
    private static float band(float v, float centre, float half) {
        float d = Math.abs(v - centre) / half;
        return d >= 1f ? 0f : (1f - d * d);
    }

    /** The moved x of the grid point (u, v), both 0..1. */
    private float deformX(float u, float v) {
        float dx = u - 0.5f;
        float scale = 1f + shoulder * 0.12f * band(v, 0.2f, 0.12f)
                + breast * 0.10f * band(v, 0.36f, 0.1f) * band(u, 0.5f, 0.35f)
                - waist * 0.15f * band(v, 0.55f, 0.12f);
        return 0.5f + dx * scale;
    }

    /** Pixel positions (x, y pairs, row by row) of the moved grid points, or null before setSize. */
    public int[] getMeshVertices() {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int[] vertices = new int[(COLS + 1) * (ROWS + 1) * 2];
        int i = 0;
        for (int r = 0; r <= ROWS; r++) {
            float v = (float) r / ROWS;
            for (int c = 0; c <= COLS; c++) {
                float u = (float) c / COLS;
                vertices[i++] = Math.round(deformX(u, v) * width);
                vertices[i++] = Math.round(v * height);
            }
        }
        return vertices;
    }

    @Override
    public void initRender() {
        if (program == 0) {
            program = GlUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        }
    }

    @Override
    public void releaseRender() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    @Override
    public int renderToTexture2(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height, boolean needTransform) {
        if (program == 0 || (breast == 0f && waist == 0f && shoulder == 0f)) {
            return srcTextureId;
        }
        // Two triangles per grid cell; positions are the moved points, texture coordinates the
        // original ones.
        int count = COLS * ROWS * 6;
        FloatBuffer positions = ByteBuffer.allocateDirect(count * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
        FloatBuffer texCoords = ByteBuffer.allocateDirect(count * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
        int[][] corners = {{0, 0}, {1, 0}, {0, 1}, {1, 0}, {1, 1}, {0, 1}};
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                for (int[] corner : corners) {
                    float u = (float) (c + corner[0]) / COLS;
                    float v = (float) (r + corner[1]) / ROWS;
                    positions.put(deformX(u, v)).put(v);
                    texCoords.put(u).put(v);
                }
            }
        }
        positions.position(0);
        texCoords.position(0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dstFboId);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int aPosition = GLES20.glGetAttribLocation(program, "aPosition");
        int aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(aTexCoord);
        GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, srcTextureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, count);
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTexCoord);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return dstTextureId;
    }
}
