/*
 * Builds a fragment shader that writes a mask texture's red channel, scaled by an opacity value,
 * into the red output channel, with green and blue at 0 and alpha at 1. queryLocations caches the
 * sampler and opacity uniform locations for a linked program. bindValues binds the mask texture id
 * from CircleMaskParams to unit 0 and uploads the opacity. Locations must be queried before values
 * are bound, since the fields stay 0 until then.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 圆形遮罩
 */
public final class CircleMaskShader extends BaseShader {

    @NonNull
    private final CircleMaskParams params;

    private int maskTextureLocation;
    private int opacityLocation;

    /**
     * Delegates with mask 1, so a fresh CircleMaskParams is used.
     */
    public CircleMaskShader() {
        this(null, 1, null);
    }

    public CircleMaskShader(@NonNull CircleMaskParams params) {
        super(GLES20.GL_FRAGMENT_SHADER);

        Intrinsics.checkNotNullParameter(params, "params");

        this.params = params;
    }

    /**
     * When bit 1 of mask is set, a new CircleMaskParams replaces the passed one.
     */
    public CircleMaskShader(CircleMaskParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new CircleMaskParams() : params);
    }

    @NonNull
    @Override
    public String getSource() {
        ANRTrace.enter(2492);
        StringBuilder sb = new StringBuilder();
        sb.append("precision highp float;");
        sb.append("\n");
        sb.append("\nvarying vec2 v_textureCoordinates;");
        sb.append("\n");
        sb.append("\nuniform sampler2D maskTexture;//圆形遮罩");
        sb.append("\nuniform highp float opacity;");
        sb.append("\n");
        sb.append("\nvoid main()");
        sb.append("\n{");
        sb.append("\n    float mask = texture2D(maskTexture,v_textureCoordinates).r;");
        // For example, opacity 0.5 and a mask red of 0.6 output red 0.3. Output alpha is always 1,
        // so every pixel is opaque.
        sb.append("\n    gl_FragColor = vec4(opacity * mask, 0.0, 0.0, 1.0);");
        sb.append("\n}");
        String str = sb.toString();
        ANRTrace.exit(2492);
        return str;
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.enter(2493);
        // These names must match the uniforms in getSource; a name that is not active yields -1.
        maskTextureLocation = GLES20.glGetUniformLocation(programId, "maskTexture");
        opacityLocation = GLES20.glGetUniformLocation(programId, "opacity");
        ANRTrace.exit(2493);
    }

    @Override
    public void bindValues() {
        ANRTrace.enter(2494);
        // The texture goes to unit 0, and the sampler uniform is set to 0 to match.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getMaskTextureId());
        GLES20.glUniform1i(maskTextureLocation, 0);

        // Opacity starts at 0, so until setOpacity runs the red output is 0 for every pixel.
        GLES20.glUniform1f(opacityLocation, params.getOpacity());
        ANRTrace.exit(2494);
    }

    @NonNull
    public final CircleMaskParams getParams() {
        ANRTrace.enter(2495);
        CircleMaskParams circleMaskParams = this.params;
        ANRTrace.exit(2495);
        return circleMaskParams;
    }

    /**
     * Holds the mask texture id (initially -1) and the opacity that bindValues reads.
     */
    public static final class CircleMaskParams {

        /**
         * 遮罩图
         */
        private int maskTextureId = -1;

        /**
         * 不透明度
         */
        private float opacity;

        public final int getMaskTextureId() {
            ANRTrace.enter(10247);
            int i = this.maskTextureId;
            ANRTrace.exit(10247);
            return i;
        }

        public final float getOpacity() {
            ANRTrace.enter(10249);
            float f = this.opacity;
            ANRTrace.exit(10249);
            return f;
        }

        public final void setMaskTextureId(int i) {
            ANRTrace.enter(10248);
            maskTextureId = i;
            ANRTrace.exit(10248);
        }

        public final void setOpacity(float f) {
            ANRTrace.enter(10250);
            opacity = f;
            ANRTrace.exit(10250);
        }
    }
}
