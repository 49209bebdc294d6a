/*
 * Draws a framebuffer entity's texture through a matrix-driven vertex shader and a single-texture
 * fragment shader. Before each draw it sets the texture id and, when given, the matrix on the
 * shader params.
 */
package com.elrovio.studio.shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 纹理绘制程序
 */
public final class TextureDrawProgram extends ShaderProgram<MatrixVertexShader, TextureFragmentShader> {

    public TextureDrawProgram() {
        super(new MatrixVertexShader(null, 1, null), new TextureFragmentShader(null, 1, null));
    }

    /**
     * Calls setMatrix on every call. Both arguments are null-checked before any params change, so
     * a null throws with no state altered.
     */
    public final void drawWithMatrix(@NonNull FboEntity textureEntity, @NonNull float[] matrix) {
        ANRTrace.enter(39425);
        Intrinsics.checkNotNullParameter(textureEntity, "textureEntity");
        Intrinsics.checkNotNullParameter(matrix, "matrix");

        getFragmentShader().getParams().setTextureId(textureEntity.textureId);
        getVertexShader().getParams().setMatrix(matrix);
        super.draw();
        ANRTrace.exit(39425);
    }

    /**
     * Keeps the current matrix when matrix is null; otherwise setMatrix replaces it.
     */
    public final void draw(@NonNull FboEntity textureEntity, @Nullable float[] matrix) {
        ANRTrace.enter(39423);
        Intrinsics.checkNotNullParameter(textureEntity, "textureEntity");

        // The texture id is set even when matrix is null, so only the matrix carries over from the
        // previous draw.
        getFragmentShader().getParams().setTextureId(textureEntity.textureId);
        if (matrix != null) {
            getVertexShader().getParams().setMatrix(matrix);
        }
        super.draw();
        ANRTrace.exit(39423);
    }
}
