/*
 * Fragment stage that mixes an original texture and an effect texture by the effect's alpha, with
 * BlendParams holding the two texture ids. queryLocations must run on a linked program before
 * bindValues. bindValues binds the original to unit 0 and the effect to unit 1, then points each
 * sampler at its unit.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 用原图和效果图的图按照效果图的 alpha 做混合
 */
public final class BlendFragmentShader extends BaseShader {

    @NonNull
    private final BlendParams params;

    /**
     * 原图纹理的 uniform 位置
     */
    private int originalTextureLocation;

    /**
     * 效果图纹理的 uniform 位置
     */
    private int effectiveTextureLocation;

    public BlendFragmentShader() {
        this(null, 1, null);
    }

    public BlendFragmentShader(@NonNull BlendParams params) {
        super(GLES20.GL_FRAGMENT_SHADER);
        this.params = params;
    }

    /**
     * When bit 0 of mask is set, a new BlendParams replaces params. The no-argument constructor
     * passes 1, so it always gets fresh params with both ids at -1.
     */
    public BlendFragmentShader(BlendParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new BlendParams() : params);
    }

    @Override
    @NonNull
    public String getSource() {
        ANRTrace.begin(18703);
        ANRTrace.end(18703);

        // Per pixel, result = src * (1 - a) + effect * a, with a taken from the effect texture.
        // For example, a = 0.25, src red 1.0 and effect red 0.2 give 0.75 + 0.05 = 0.8. Output
        // alpha is always 1.
        return "precision highp float;\n" +
            "\n" +
            "varying vec2 v_textureCoordinates;\n" +
            "\n" +
            "uniform sampler2D originalTexture;//原图\n" +
            "uniform sampler2D effectiveTexture;//效果图\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec3 src = texture2D(originalTexture, v_textureCoordinates).rgb;\n" +
            "    vec4 effective = texture2D(effectiveTexture, v_textureCoordinates);\n" +
            "    float alpha = effective.a;\n" +
            "    \n" +
            "    vec3 result = src * (1.0 - alpha) + effective.rgb * alpha;\n" +
            "    \n" +
            "    gl_FragColor = vec4(result, 1.0);\n" +
            "}";
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.begin(18704);
        // These names must match the sampler names in getSource; a name that is not found yields
        // -1.
        originalTextureLocation = GLES20.glGetUniformLocation(programId, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(programId, "effectiveTexture");
        ANRTrace.end(18704);
    }

    @Override
    public void bindValues() {
        ANRTrace.begin(18705);
        // The unit numbers passed to glUniform1i must match the units the textures are bound to.
        // GL_TEXTURE1 stays the active unit after this method.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getOriginalTextureId());
        GLES20.glUniform1i(originalTextureLocation, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getEffectiveTextureId());
        GLES20.glUniform1i(effectiveTextureLocation, 1);
        ANRTrace.end(18705);
    }

    @NonNull
    public final BlendParams getParams() {
        ANRTrace.begin(18706);
        BlendParams blendParams = this.params;
        ANRTrace.end(18706);
        return blendParams;
    }


    public static final class BlendParams {

        /**
         * Stays -1 until set; BlendProgram.drawTextures sets both ids before each draw.
         */
        private int effectiveTextureId = -1;

        private int originalTextureId = -1;

        public final int getOriginalTextureId() {
            ANRTrace.begin(17118);
            int i = this.originalTextureId;
            ANRTrace.end(17118);
            return i;
        }

        public final int getEffectiveTextureId() {
            ANRTrace.begin(17116);
            int i = this.effectiveTextureId;
            ANRTrace.end(17116);
            return i;
        }

        public final void setOriginalTextureId(int i) {
            ANRTrace.begin(17119);
            this.originalTextureId = i;
            ANRTrace.end(17119);
        }

        public final void setEffectiveTextureId(int i) {
            ANRTrace.begin(17117);
            this.effectiveTextureId = i;
            ANRTrace.end(17117);
        }
    }
}
