/*
 * Builds a fragment shader that mixes an original texture and an effect texture per pixel,
 * weighted by the red channel of a third mask texture. getSource supplies the GLSL, and
 * queryLocations caches the three sampler uniform locations for a linked program id. bindValues
 * then binds the texture ids held in AlphaBlendParams to units 0, 1 and 2. queryLocations must run
 * on a program before bindValues, since the location fields stay 0 until then.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 透明通道
 */
public final class AlphaBlendShader extends BaseShader {

    @NonNull
    private final AlphaBlendParams params;

    /**
     * Filled by queryLocations; each is -1 when the linked program has no active uniform of that
     * name.
     */
    private int originalTextureLocation;
    private int effectiveTextureLocation;
    private int alphaChannelLocation;


    /**
     * Delegates with mask 1, so a fresh AlphaBlendParams is used.
     */
    public AlphaBlendShader() {
        this(null, 1, null);
    }

    public AlphaBlendShader(@NonNull AlphaBlendParams params) {
        super(GLES20.GL_FRAGMENT_SHADER);

        Intrinsics.checkNotNullParameter(params, "params");

        this.params = params;
    }

    /**
     * When bit 1 of mask is set, the passed params is ignored and a new AlphaBlendParams is used
     * instead.
     */
    public AlphaBlendShader(AlphaBlendParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new AlphaBlendParams() : params);
    }

    @NonNull
    @Override
    public String getSource() {
        ANRTrace.enter(32843);
        StringBuilder sb = new StringBuilder();
        sb.append("precision highp float;");
        sb.append("\n");
        sb.append("\nvarying vec2 v_textureCoordinates;");
        sb.append("\n");
        sb.append("\nuniform sampler2D originalTexture;//原图");
        sb.append("\nuniform sampler2D effectiveTexture;//效果图");
        sb.append("\nuniform sampler2D alphaChannel;//透明通道");
        sb.append("\n");
        sb.append("\nvoid main()");
        sb.append("\n{");
        sb.append("\n    vec4 src = texture2D(originalTexture, v_textureCoordinates);");
        sb.append("\n    vec4 effective = texture2D(effectiveTexture, v_textureCoordinates);");
        sb.append("\n    ");
        // Only the red channel of the mask texture is read as the blend weight.
        sb.append("\n    float alpha = texture2D(alphaChannel, v_textureCoordinates).r;");
        sb.append("\n    ");
        // Linear mix per component, alpha included. With alpha 0.25, an original red of 0.8 and an
        // effect red of 0.4 give 0.8 × 0.75 + 0.4 × 0.25 = 0.7. Alpha 0 keeps the original and 1
        // keeps the effect.
        sb.append("\n    vec4 result = src * (1.0 - alpha) + effective * alpha;");
        sb.append("\n    ");
        sb.append("\n    gl_FragColor = vec4(result);");
        sb.append("\n}");
        String str = sb.toString();
        ANRTrace.exit(32843);
        return str;
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.enter(32844);
        // These names must match the uniform names declared in getSource exactly.
        originalTextureLocation = GLES20.glGetUniformLocation(programId, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(programId, "effectiveTexture");
        alphaChannelLocation = GLES20.glGetUniformLocation(programId, "alphaChannel");
        ANRTrace.exit(32844);
    }

    @Override
    public void bindValues() {
        ANRTrace.enter(32845);

        // Each texture goes to its own unit, and the matching sampler uniform is set to that unit
        // number, so unit and uniform value must stay paired as 0, 1 and 2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getOriginalTextureId());
        GLES20.glUniform1i(originalTextureLocation, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getEffectiveTextureId());
        GLES20.glUniform1i(effectiveTextureLocation, 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getAlphaTextureId());
        GLES20.glUniform1i(alphaChannelLocation, 2);

        ANRTrace.exit(32845);
    }

    @NonNull
    public final AlphaBlendParams getParams() {
        ANRTrace.enter(32846);
        AlphaBlendParams alphaBlendParams = this.params;
        ANRTrace.exit(32846);
        return alphaBlendParams;
    }


    /**
     * Mutable holder of the texture ids that bindValues reads; each id starts at -1 until its
     * setter runs.
     */
    public static final class AlphaBlendParams {

        /**
         * 原图
         */
        private int originalTextureId = -1;

        /**
         * 效果图
         */
        private int effectiveTextureId = -1;

        /**
         * 对应的透明通道
         */
        private int alphaTextureId = -1;

        public final int getEffectiveTextureId() {
            ANRTrace.enter(37894);
            int i = this.effectiveTextureId;
            ANRTrace.exit(37894);
            return i;
        }

        public final int getOriginalTextureId() {
            ANRTrace.enter(37892);
            int i = this.originalTextureId;
            ANRTrace.exit(37892);
            return i;
        }

        public final int getAlphaTextureId() {
            ANRTrace.enter(37896);
            int i = this.alphaTextureId;
            ANRTrace.exit(37896);
            return i;
        }


        public final void setEffectiveTextureId(int i) {
            ANRTrace.enter(37895);
            effectiveTextureId = i;
            ANRTrace.exit(37895);
        }

        public final void setOriginalTextureId(int i) {
            ANRTrace.enter(37893);
            originalTextureId = i;
            ANRTrace.exit(37893);
        }

        public final void setAlphaTextureId(int i) {
            ANRTrace.enter(37897);
            alphaTextureId = i;
            ANRTrace.exit(37897);
        }
    }
}
