/*
 * Copies one framebuffer object's color texture into another by drawing it once through a
 * pass-through vertex stage and a plain texture fragment stage. copyFbo fills both stages' params,
 * binds the destination and draws through the base ShaderProgram. renderTo only forwards to
 * copyFbo.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 简单FBO拷贝，将一个FBO里的内容贴到目标FBO
 */
public final class FboCopyShader extends ShaderProgram<PassThroughVertexShader, TextureFragmentShader> {

    public FboCopyShader() {
        super(new PassThroughVertexShader(null, 1, null), new TextureFragmentShader(null, 1, null));
    }

    public final void copyFbo(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        ANRTrace.e(19091);
        Intrinsics.checkNotNullParameter(srcFBOEntity, "srcFBOEntity");
        Intrinsics.checkNotNullParameter(disFBOEntity, "disFBOEntity");
        PassThroughVertexShader vertexShader = this.getVertexShader();
        // The flip flag stays set on the shared vertex params after this call returns.
        vertexShader.getParams().setFlipped(true);
        TextureFragmentShader fragmentShader = this.getFragmentShader();
        fragmentShader.getParams().setTextureId(srcFBOEntity.textureId);
        GLES20.glBindFramebuffer(36160, disFBOEntity.framebufferId);
        // The viewport takes the source size, so a destination smaller than the source receives a
        // clipped copy, placed from GL's lower-left origin.
        GLES20.glViewport(0, 0, srcFBOEntity.width, srcFBOEntity.height);
        super.draw();
        // Rebinding framebuffer 0 sends later draws back to the default surface instead of the
        // destination.
        GLES20.glBindFramebuffer(36160, 0);
        ANRTrace.a(19091);
    }

    /** Same as {@link #copyFbo}, under the name the Kotlin processors call. */
    public final void renderTo(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        copyFbo(srcFBOEntity, disFBOEntity);
    }
}
