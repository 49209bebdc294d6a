/*
 * Pairs the pass-through vertex shader with the alpha-blend fragment shader and offers one draw
 * call that loads three texture ids into the shader params before drawing.
 */
package com.elrovio.studio.shader;

import com.res.ANRTrace;

/**
 * 透明图混合
 */
public final class AlphaBlendProgram extends ShaderProgram<PassThroughVertexShader, AlphaBlendShader> {

    public AlphaBlendProgram() {
        super(new PassThroughVertexShader(null, 1, null), new AlphaBlendShader(null, 1, null));
    }

    /**
     * The flip flag and ids are set before super.draw() so the values in place are the ones for
     * this call.
     */
    public final void draw(int originalTextureId, int effectiveTextureId, int alphaTextureId) {
        ANRTrace.enter(35315);
        getVertexShader().getParams().setFlipped(true);

        getFragmentShader().getParams().setOriginalTextureId(originalTextureId);
        getFragmentShader().getParams().setEffectiveTextureId(effectiveTextureId);
        getFragmentShader().getParams().setAlphaTextureId(alphaTextureId);
        super.draw();
        ANRTrace.exit(35315);
    }
}
