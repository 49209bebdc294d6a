/*
 * Builds a fragment shader that copies one texture's color to each pixel unchanged. queryLocations
 * caches the sampler location for a linked program, and bindValues binds the id in TextureParams
 * to unit 0. Locations must be queried first, since the field stays 0 until then.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 纹理填充
 */
public final class TextureFragmentShader extends BaseShader {

    @NonNull
    private final TextureParams params;

    /**
     * Is -1 when the program has no active uniform named texture, in which case setting it does
     * nothing.
     */
    private int textureLocation;

    /**
     * Delegates with mask 1, so a fresh TextureParams is used.
     */
    public TextureFragmentShader() {
        this(null, 1, null);
    }

    public TextureFragmentShader(@NonNull TextureParams params) {
        super(GLES20.GL_FRAGMENT_SHADER);

        Intrinsics.checkNotNullParameter(params, "params");

        this.params = params;
    }

    /**
     * When bit 1 of mask is set, a new TextureParams replaces the passed one.
     */
    public TextureFragmentShader(TextureParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new TextureParams() : params);
    }

    @NonNull
    @Override
    public String getSource() {
        ANRTrace.enter(29391);
        StringBuilder sb = new StringBuilder();
        sb.append("precision highp float;");
        sb.append("\n");
        sb.append("\nuniform sampler2D texture;");
        sb.append("\nvarying vec2 v_textureCoordinates;");
        sb.append("\n");
        sb.append("\nvoid main()");
        sb.append("\n{");
        sb.append("\n    gl_FragColor = texture2D(texture, v_textureCoordinates);");
        sb.append("\n}");
        String str = sb.toString();
        ANRTrace.exit(29391);
        return str;
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.enter(29392);
        // The name must match the sampler declared in getSource.
        textureLocation = GLES20.glGetUniformLocation(programId, "texture");
        ANRTrace.exit(29392);
    }

    @Override
    public void bindValues() {
        ANRTrace.enter(29393);
        // Unit 0 and the uniform value 0 must stay matched.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, params.getTextureId());
        GLES20.glUniform1i(textureLocation, 0);
        ANRTrace.exit(29393);
    }

    @NonNull
    public final TextureParams getParams() {
        ANRTrace.enter(29394);
        TextureParams textureParams = this.params;
        ANRTrace.exit(29394);
        return textureParams;
    }

    /**
     * Holds the texture id that bindValues reads; it starts at -1 until setTextureId runs.
     */
    public static final class TextureParams {

        private int textureId = -1;

        public final int getTextureId() {
            ANRTrace.enter(17065);
            int i = this.textureId;
            ANRTrace.exit(17065);
            return i;
        }

        public final void setTextureId(int i) {
            ANRTrace.enter(17066);
            textureId = i;
            ANRTrace.exit(17066);
        }
    }
}
