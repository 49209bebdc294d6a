/*
 * Pairs a vertex shader and a fragment shader into one GL program. link gets both shader ids,
 * which compiles them on first use, links them and has each shader query its locations. use makes
 * the program current and lets each shader bind its values, and draw then issues a 4-vertex
 * triangle strip. programId stays -1 until link, and reset links again after a GL context change.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.GlUtils;

/**
 * 由顶点着色器和片段着色器组成的程序, link 时创建程序并查询各着色器的变量位置
 */
public abstract class ShaderProgram<V extends BaseShader, F extends BaseShader> {

    @NonNull
    public EglProvider eglProvider;

    @NonNull
    private V vertexShader;

    @NonNull
    private F fragmentShader;

    private int programId;

    public ShaderProgram(@NonNull V vertexShader, @NonNull F fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.programId = -1;
    }

    /**
     * 使用程序后以三角形带绘制 4 个顶点
     */
    public final void draw() {
        use();
        // Mode 5 is GL_TRIANGLE_STRIP, so the four vertices make the two triangles of a quad.
        GLES20.glDrawArrays(5, 0, 4);
    }

    @NonNull
    public final EglProvider getEglProvider() {
        return this.eglProvider;
    }

    @NonNull
    public final F getFragmentShader() {
        return this.fragmentShader;
    }

    @NonNull
    public final V getVertexShader() {
        return this.vertexShader;
    }

    public void link() {
        programId = GlUtils.createProgram(vertexShader.getShaderId(), fragmentShader.getShaderId());
        vertexShader.queryLocations(programId);
        fragmentShader.queryLocations(programId);
    }

    public void release() {
        int i = programId;
        // The program delete is skipped when it was never linked; the shaders are deleted either
        // way.
        if (i != -1) {
            GLES20.glDeleteProgram(i);
        }
        vertexShader.delete();
        fragmentShader.delete();
    }

    public void use() {
        GLES20.glUseProgram(programId);
        // Values are bound after glUseProgram because glUniform calls apply to the program
        // currently in use.
        vertexShader.bindValues();
        fragmentShader.bindValues();
    }

    public final void setEglProvider(@NonNull EglProvider eglProvider) {
        this.eglProvider = eglProvider;
    }

    /**
     * Swapping a shader after link does not relink; the next link or reset builds a program with
     * the new shader.
     */
    public final void setFragmentShader(@NonNull F fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public final void setVertexShader(@NonNull V vertexShader) {
        this.vertexShader = vertexShader;
    }

    /**
     * Links again in a new GL context: the ids of the earlier context are dropped without a delete
     * (they went with that context), then both shaders compile and the program links afresh.
     */
    public void reset() {
        programId = -1;
        vertexShader.forgetShaderId();
        fragmentShader.forgetShaderId();
        link();
    }
}
