/*
 * Helpers for OpenGL ES 2.0 setup: creating and configuring textures, building framebuffers with
 * texture color attachments, compiling shaders, linking programs, and making direct float buffers
 * for vertex data. genTextures is the shared base for generate2DTextures, generateOESTextures,
 * createTextures and createFramebuffers, and createProgram builds on loadShader. All GL calls act
 * on the context current on the calling thread. The texture and framebuffer helpers leave the last
 * object they bound still bound.
 */
package com.renvozo.opengl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.renvozo.debug.Logger;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLTextureUtil {
    private static final String TAG = "FLY_GLUtils";

    /**
     * 创建2d纹理组，纹理id写入 textures
     */
    public static void generate2DTextures(int[] textures) {
        ANRTrace.enter(56962);
        genTextures(textures, GLES20.GL_TEXTURE_2D, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR);
        ANRTrace.exit(56962);
    }

    /**
     * 创建2d纹理组
     */
    public static void createTextures(int[] textures, int width, int height) {
        ANRTrace.enter(56963);
        generate2DTextures(textures);

        for (int i = 0; i < textures.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Allocates RGBA storage of width×height with null data, so the contents start
            // undefined. For example, 256×256 at four bytes a pixel reserves 256 KB per texture.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        ANRTrace.exit(56963);
    }

    /**
     * 创建OES纹理组
     */
    public static void generateOESTextures(int[] textures) {
        ANRTrace.enter(56961);
        genTextures(textures, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR);
        ANRTrace.exit(56961);
    }

    /**
     * 创建FrameBuffer，每个绑定一个新的纹理
     */
    public static void createFramebuffers(int[] framebuffers, int[] textures, int width, int height) {
        ANRTrace.enter(56964);
        // textures must be at least as long as framebuffers, because textures[i] is indexed once
        // per framebuffer. Any extra textures get names and parameters but no storage.
        generate2DTextures(textures);

        GLES20.glGenFramebuffers(framebuffers.length, framebuffers, 0);

        for (int i = 0; i < framebuffers.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[i], 0);
            // Logs glGetError after the attach, which also clears that error flag before the
            // completeness check runs.
            Logger.debug(TAG, "initFBO error status: " + GLES20.glGetError());

            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            // An incomplete framebuffer is only logged; it stays in the array and the loop moves
            // on to the next one.
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Logger.error(TAG, "initFBO failed, status: " + status);
            }
        }
        ANRTrace.exit(56964);
    }

    /**
     * 生成纹理id
     */
    public static void genTextures(int[] textures, int textureType, int mode, int filter) {
        ANRTrace.enter(56965);
        // Fills the whole array with new texture names, then binds each in turn to set its wrap
        // mode and min/mag filter. An empty array generates nothing.
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glBindTexture(textureType, textures[i]);
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_S, mode);
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_T, mode);
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MIN_FILTER, filter);
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        }
        ANRTrace.exit(56965);
    }

    public static int loadShader(int shaderType, String source) {
        ANRTrace.enter(56966);
        Logger.debug(TAG, "loadShader:\n" + source);
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On a compile failure the info log is written out, the shader is deleted and 0 is
        // returned, which createProgram treats as failure.
        if (compiled[0] == 0) {
            Logger.error(TAG, "Could not compile shader " + shaderType + ":");
            Logger.error(TAG, " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        ANRTrace.exit(56966);
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        ANRTrace.enter(56967);
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            ANRTrace.exit(56967);
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // Deletes the vertex shader that already compiled, so a fragment-shader failure does not
        // leave it behind.
        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            ANRTrace.exit(56967);
            return 0;
        }

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            Logger.error(TAG, "Could not create program");
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, pixelShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Logger.error(TAG, "Could not link program: ");
            Logger.error(TAG, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }

        // Deleting the shaders after linking is allowed because GL defers a shader's deletion
        // until it is detached from the program; the linked program keeps working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(pixelShader);

        ANRTrace.exit(56967);
        return program;
    }

    /**
     * 以坐标数组创建 FloatBuffer
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        ANRTrace.enter(56968);
        // Four bytes per float, so 8 coordinates allocate 32 bytes. GL vertex-attribute calls read
        // a direct buffer in native byte order.
        ByteBuffer limvideoScreenVertices = ByteBuffer.allocateDirect(coords.length * 4);
        limvideoScreenVertices.order(ByteOrder.nativeOrder());
        FloatBuffer result = limvideoScreenVertices.asFloatBuffer();
        result.put(coords);
        // Rewinds to 0 after the put, so reads start at the first coordinate instead of at the end
        // of the buffer.
        result.position(0);
        ANRTrace.exit(56968);
        return result;
    }

}
