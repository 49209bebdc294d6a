/*
 * Pairs the pass-through vertex shader with the progress-blend fragment shader and offers one draw
 * call that sets both texture ids and the mix factor before drawing.
 */
package com.elrovio.studio.shader;

import com.res.ANRTrace;

/**
 * 进度渲染
 */
public final class ProgressBlendProgram extends ShaderProgram<PassThroughVertexShader, ProgressBlendShader> {

    public ProgressBlendProgram() {
        super(new PassThroughVertexShader(null, 1, null), new ProgressBlendShader(null, 1, null));
    }

    /**
     * progress is passed unclamped: 0 shows the original texture and 1 shows the effect.
     */
    public final void draw(int originalTextureId, int effectiveTextureId, float progress) {
        ANRTrace.enter(34373);
        getVertexShader().getParams().setFlipped(true);

        getFragmentShader().getParams().setOriginalTextureId(originalTextureId);
        getFragmentShader().getParams().setEffectiveTextureId(effectiveTextureId);
        getFragmentShader().getParams().setProgress(progress);
        super.draw();
        ANRTrace.exit(34373);
    }
}
