package com.renvozo.library.camera.node.impl;

import com.renvozo.library.render.dispatch.DetectRequest;
import com.renvozo.library.render.dispatch.DetectResult;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

/**
 * A camera node that draws into the frame's texture: the pipeline asks isEnabledForFrame, then
 * processTexture draws from the source into the result's framebuffer (true: the frame was
 * processed). initRenderer/release bracket its GL resources on the GL thread.
 */
public interface TextureProcessNode {

    boolean processTexture(DetectRequest source, DetectResult result);

    void onEffectFrameData(RenderDataResult effectFrameData);

    /**
     * Runs on the GL thread before processTexture is used; release frees the same resources on
     * that thread.
     */
    void initRenderer();

    void release();

    boolean isEnabledForFrame(boolean isPreviewFrame);
}
