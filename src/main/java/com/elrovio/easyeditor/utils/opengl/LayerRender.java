package com.elrovio.easyeditor.utils.opengl;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;

/**
 * The face layer pass of the editors: per-layer strengths (indexed warp layers for mouth, face
 * and eyes; lip, beard and hairline amounts) that the maker's native face-warp engine applies.
 * That engine is not part of this project, so this pass is its plain stand-in: it keeps the
 * strengths it is given and hands the frame on unchanged.
 */
public class LayerRender extends RenderProxyBase {

    private static final int LAYER_COUNT = 8;

    private final float[] layerParams = new float[LAYER_COUNT];
    private float layerAlpha;
    private float layerBlend;
    private float layerMix;

    /** Strength of warp layer index (0 and 1 mouth, 4 and 5 lower face, 6 and 7 eyes). */
    public void setLayerParam(int index, float value) {
        if (index >= 0 && index < LAYER_COUNT) {
            layerParams[index] = value;
        }
    }

    /** Lip layer strength. */
    public void setLayerAlpha(float value) {
        layerAlpha = value;
    }

    /** Beard layer strength. */
    public void setLayerBlend(float value) {
        layerBlend = value;
    }

    /** Hairline layer strength. */
    public void setLayerMix(float value) {
        layerMix = value;
    }

    @Override
    public void initRender() {
    }

    @Override
    public void releaseRender() {
    }

    /** Without the warp engine the input texture is the result. */
    @Override
    public int renderToTexture2(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height,
                                boolean needTransform) {
        return srcTextureId;
    }
}
