/*
 * Each draw binds the target framebuffer and the program for the texture target, then binds up to
 * maxTextures textures on units 0 and up. It sets the sampler and both matrices, draws four
 * vertices, and finally unbinds the textures, the program and the framebuffer. Programs are linked
 * lazily inside draw, so every call, release included, must run on a thread with the GL context
 * current.
 */
package com.renvozo.library.camera.engine;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a texture (2D or external OES) as a quad into a framebuffer (0: the current surface).
 * The 2x2 matrix turns the vertices (rotation, mirror), the 4x4 one the texture coordinates.
 * One GL program per texture target, made on first use on the GL thread.
 */
public class TextureDrawer {

    /**
     * The 2x2 vertex matrix acts on the 2D position directly. The 4x4 texture matrix acts on (s,
     * t, 0, 1), and only xy of the result is passed on.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "uniform mat2 uVertexMatrix;\n"
                    + "uniform mat4 uTextureMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = vec4(uVertexMatrix * aPosition, 0.0, 1.0);\n"
                    + "    vTexCoord = (uTextureMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                    + "}\n";

    private static final String FRAGMENT_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    /**
     * The extension directive has to come before any other statement, which is why it is the first
     * line of the OES shader.
     */
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    /**
     * How many textures one draw may bind, one per texture unit.
     */
    private final int maxTextures;
    /**
     * 0 means not linked yet, or that the last link failed. program() relinks whenever it sees 0,
     * so a failing link is tried again on every draw.
     */
    private int program2d;
    private int programOes;

    public TextureDrawer(int maxTextures) {
        // Clamped to at least 1, so a count of 0 or less still binds one texture.
        this.maxTextures = Math.max(1, maxTextures);
    }

    public void draw(FloatBuffer vertices, FloatBuffer textureCoords, int[] textureIds, int target, int framebuffer,
                     float[] vertexMatrix, float[] textureMatrix) {
        int program = program(target);
        // A failed link, or a null or empty textureIds, makes the draw return silently with no GL
        // state changed.
        if (program == 0 || textureIds == null || textureIds.length == 0) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glUseProgram(program);
        // Extra ids are ignored. With maxTextures 1 and three ids, only textureIds[0] is bound, on
        // unit 0.
        int count = Math.min(maxTextures, textureIds.length);
        for (int i = 0; i < count; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(target, textureIds[i]);
        }
        // The sampler always reads unit 0, so these shaders sample only textureIds[0], even when
        // more units are bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // vertexMatrix must hold at least 4 floats and textureMatrix at least 16, in column-major
        // order, because transpose is false.
        GLES20.glUniformMatrix2fv(GLES20.glGetUniformLocation(program, "uVertexMatrix"), 1, false, vertexMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTextureMatrix"), 1, false, textureMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // The buffers are rewound so the attribute pointers read from their first float, whatever
        // earlier code left in position.
        vertices.position(0);
        textureCoords.position(0);
        GLES20.glEnableVertexAttribArray(position);
        // The stride is 8 bytes, which is two floats, x and y, per vertex. Each buffer therefore
        // needs at least 8 floats for the four vertices.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, textureCoords);
        // Four vertices drawn as a triangle strip make two triangles that together cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        // Unbinding afterwards keeps these textures from leaking into later GL calls on the same
        // units.
        for (int i = 0; i < count; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(target, 0);
        }
        GLES20.glUseProgram(0);
        // The framebuffer is reset to 0, not to whatever was bound before, so a caller drawing
        // offscreen must rebind its own framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void drawTexture(FloatBuffer vertices, FloatBuffer textureCoords, int[] textureIds, int target, int framebuffer,
                            float[] vertexMatrix, float[] textureMatrix) {
        draw(vertices, textureCoords, textureIds, target, framebuffer, vertexMatrix, textureMatrix);
    }

    /**
     * After release, the next draw links the programs again.
     */
    public void release() {
        if (program2d != 0) {
            GLES20.glDeleteProgram(program2d);
            program2d = 0;
        }
        if (programOes != 0) {
            GLES20.glDeleteProgram(programOes);
            programOes = 0;
        }
    }

    /**
     * Any target other than GL_TEXTURE_EXTERNAL_OES gets the 2D program.
     */
    private int program(int target) {
        if (target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            if (programOes == 0) {
                programOes = link(FRAGMENT_OES);
            }
            return programOes;
        }
        if (program2d == 0) {
            program2d = link(FRAGMENT_2D);
        }
        return program2d;
    }

    /**
     * Returns 0 when either shader fails to compile or the link fails.
     */
    private static int link(String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Deleting the shaders after linking only flags them; GL frees them together with the
        // program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A shader that fails to compile is deleted and reported as 0.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
