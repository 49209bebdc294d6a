/*
 * Builds a fragment shader that cross-fades an original texture into an effect texture by a single
 * progress factor applied to every pixel. queryLocations caches the two sampler locations and the
 * progress location for a linked program. bindValues binds the texture ids from
 * ProgressBlendParams to units 0 and 1 and uploads progress. Locations must be queried before
 * binding, since they otherwise stay 0.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 进度渲染-shader
 */
public final class ProgressBlendShader extends BaseShader {

    @NonNull
    private final ProgressBlendParams params;

    /**
     * Filled by queryLocations; each is -1 when the program has no active uniform of that name.
     */
    private int originalTextureLocation;
    private int effectiveTextureLocation;
    private int progressLocation;

    /**
     * Delegates with mask 1, so a fresh ProgressBlendParams is used.
     */
    public ProgressBlendShader() {
        this(null, 1, null);
    }

    public ProgressBlendShader(@NonNull ProgressBlendParams params) {
        super(GLES20.GL_FRAGMENT_SHADER);

        Intrinsics.checkNotNullParameter(params, "params");

        this.params = params;
    }

    /**
     * When bit 1 of mask is set, a new ProgressBlendParams replaces the passed one.
     */
    public ProgressBlendShader(ProgressBlendParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ProgressBlendParams() : params);
    }

    @NonNull
    @Override
    public String getSource() {
        ANRTrace.enter(34121);
        StringBuilder sb = new StringBuilder();
        sb.append("precision highp float;");
        sb.append("\n");
        sb.append("\nvarying vec2 v_textureCoordinates;");
        sb.append("\n");
        sb.append("\nuniform sampler2D originalTexture;//原图");
        sb.append("\nuniform sampler2D effectiveTexture;//效果图");
        sb.append("\nuniform highp float progress;");
        sb.append("\n");
        sb.append("\nvoid main()");
        sb.append("\n{");
        sb.append("\n    vec4 src = texture2D(originalTexture, v_textureCoordinates);");
        sb.append("\n    vec4 effective = texture2D(effectiveTexture, v_textureCoordinates);");
        sb.append("\n    ");
        // For example, progress 0.3 with an original red of 1.0 and an effect red of 0.0 gives 1.0
        // × 0.7 + 0.0 × 0.3 = 0.7. Values outside 0 to 1 are not clamped here and extrapolate past
        // either image.
        sb.append("\n    vec4 result = src * (1.0 - progress) + effective * progress;");
        sb.append("\n    ");
        sb.append("\n    gl_FragColor = vec4(result);");
        sb.append("\n}");
        String str = sb.toString();
        ANRTrace.exit(34121);
        return str;
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.enter(34122);
        // These names must match the uniforms declared in getSource.
        originalTextureLocation = GLES20.glGetUniformLocation(programId, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(programId, "effectiveTexture");
        progressLocation = GLES20.glGetUniformLocation(programId, "progress");
        ANRTrace.exit(34122);
    }

    @Override
    public void bindValues() {
        ANRTrace.enter(34123);
        // Unit number and sampler uniform value are paired: the original on 0 and the effect on 1.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getOriginalTextureId());
        GLES20.glUniform1i(originalTextureLocation, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getEffectiveTextureId());
        GLES20.glUniform1i(effectiveTextureLocation, 1);

        // Progress starts at 0, so until setProgress runs the output is the original texture.
        GLES20.glUniform1f(progressLocation, params.getProgress());
        ANRTrace.exit(34123);
    }

    @NonNull
    public final ProgressBlendParams getParams() {
        ANRTrace.enter(34124);
        ProgressBlendParams progressBlendParams = this.params;
        ANRTrace.exit(34124);
        return progressBlendParams;
    }

    /**
     * Holds the values that bindValues reads; both texture ids start at -1 until set.
     */
    public static final class ProgressBlendParams {

        /**
         * 原图
         */
        private int originalTextureId = -1;

        /**
         * 效果图
         */
        private int effectiveTextureId = -1;

        /**
         * 与效果图的进度依赖
         */
        private float progress;

        public final int getEffectiveTextureId() {
            ANRTrace.enter(13308);
            int i = this.effectiveTextureId;
            ANRTrace.exit(13308);
            return i;
        }


        public final int getOriginalTextureId() {
            ANRTrace.enter(13306);
            int i = this.originalTextureId;
            ANRTrace.exit(13306);
            return i;
        }

        public final float getProgress() {
            ANRTrace.enter(13310);
            float f = this.progress;
            ANRTrace.exit(13310);
            return f;
        }


        public final void setEffectiveTextureId(int i) {
            ANRTrace.enter(13309);
            effectiveTextureId = i;
            ANRTrace.exit(13309);
        }

        public final void setOriginalTextureId(int i) {
            ANRTrace.enter(13307);
            originalTextureId = i;
            ANRTrace.exit(13307);
        }

        public final void setProgress(float f) {
            ANRTrace.enter(13311);
            progress = f;
            ANRTrace.exit(13311);
        }
    }
}
