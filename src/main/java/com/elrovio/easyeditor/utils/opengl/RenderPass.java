package com.elrovio.easyeditor.utils.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws one texture on a quad with a matrix: into the bound framebuffer ({@link #draw}), into an
 * entity ({@link #drawInto}), or blended over what is there ({@link #drawOverlay}). Made with
 * {@link #init} (or {@link #initForOverlay}) and freed with {@link #release} on the GL thread.
 */
public class RenderPass {

    private static final String VERTEX_SHADER =
            "uniform mat4 uMvpMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMvpMatrix * aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    private final float[] identity = new float[16];
    private final FloatBuffer quadVertices = GlConstants.createVertexBuffer(false);
    private final FloatBuffer quadTexCoords = GlConstants.createTextureBuffer();

    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int matrixHandle;
    private int textureHandle;
    private boolean blend;

    private int inputTexture;
    private float[] inputMatrix;
    private FloatBuffer inputVertices;
    private FloatBuffer inputTexCoords;

    public RenderPass() {
        Matrix.setIdentityM(identity, 0);
    }

    /** Compiles the program; a second call does nothing. */
    public void init() {
        if (program != 0) {
            return;
        }
        program = GlUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMvpMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
    }

    /** Same program, drawn blended with premultiplied alpha over the target. */
    public void initForOverlay() {
        init();
        blend = true;
    }

    public void setInput(int textureId, float[] mvpMatrix, FloatBuffer vertices, FloatBuffer texCoords) {
        this.inputTexture = textureId;
        this.inputMatrix = mvpMatrix;
        this.inputVertices = vertices;
        this.inputTexCoords = texCoords;
    }

    /** Draws the input into the bound framebuffer and viewport. */
    public void draw() {
        drawQuad(inputTexture, inputMatrix != null ? inputMatrix : identity,
                inputVertices != null ? inputVertices : quadVertices,
                inputTexCoords != null ? inputTexCoords : quadTexCoords);
    }

    /** Copies the texture over the whole entity. */
    public void drawInto(int textureId, FboEntity target) {
        if (target == null) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
        GLES20.glViewport(0, 0, target.width, target.height);
        drawQuad(textureId, identity, quadVertices, quadTexCoords);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void drawInto(FboEntity source, FboEntity target) {
        if (source != null) {
            drawInto(source.textureId, target);
        }
    }

    public void drawInto(TextureNoFbo source, FboEntity target) {
        if (source != null) {
            drawInto(source.textureId, target);
        }
    }

    /** Draws the texture over the whole view, blended, into the bound framebuffer. */
    public void drawOverlay(int textureId, int viewWidth, int viewHeight) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        boolean wasBlend = blend;
        blend = true;
        drawQuad(textureId, identity, quadVertices, quadTexCoords);
        blend = wasBlend;
    }

    private void drawQuad(int textureId, float[] matrix, FloatBuffer vertices, FloatBuffer texCoords) {
        if (program == 0) {
            init();
        }
        GLES20.glUseProgram(program);
        if (blend) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        vertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (blend) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
