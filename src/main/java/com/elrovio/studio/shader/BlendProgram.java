/*
 * Draws an effect texture over an original by the effect's alpha, setting the texture ids and the
 * flipped flag on the shaders' params right before each draw.
 */
package com.elrovio.studio.shader;

import com.res.ANRTrace;

/**
 * 按效果图 alpha 混合原图和效果图的程序
 */
public final class BlendProgram extends ShaderProgram<PassThroughVertexShader, BlendFragmentShader> {

    public BlendProgram() {
        super(new PassThroughVertexShader(null, 1, null), new BlendFragmentShader(null, 1, null));
    }

    public final void drawTextures(int effectiveTextureId, int originalTextureId) {
        ANRTrace.begin(6922);
        // Set before draw so the values are already in the params when use binds them.
        getVertexShader().getParams().setFlipped(true);
        getFragmentShader().getParams().setEffectiveTextureId(effectiveTextureId);
        getFragmentShader().getParams().setOriginalTextureId(originalTextureId);
        super.draw();
        ANRTrace.end(6922);
    }
}
