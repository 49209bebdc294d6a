/*
 * Skin and hair cleaning on the shared beauty renderer. setSkinCleanStrength writes the skin
 * alpha, the on/off switch and the hair alpha into the renderer's parameter block and flushes it,
 * and the hair flag only reaches the renderer through that call. Each render first feeds the
 * renderer the current face data, skin mask and hair mask components, then renders the input
 * texture into the output.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

/**
 * <p>
 * 头发皮肤清洁滤镜
 */

public final class HairSkinCleanFilter extends BeautyRenderProxy {

    private boolean hairCleanEnabled;
    private float skinCleanStrength;

    public HairSkinCleanFilter(@NonNull String configPath) {
        super(configPath);
    }

    /**
     * Does nothing when no hair mask frame is attached; otherwise the mask texture id is flushed
     * first, then the frame's YUV buffer and size are passed as hair segment data.
     */
    private final void applyHairMask(FaceYuvFrame hairMask) {
        ANRTrace.e(7711);
        if (hairMask != null) {
            MTRtEffectRender.RtEffectMaskTexture texture = getRender().getRtEffectMaskTexture();
            texture.hairMaskTexture = hairMask.getTextureId();
            getRender().flushRtEffectMaskTexture();
            getRender().setHairSegmentData(hairMask.getYuvBuffer(), hairMask.getWidth(), hairMask.getHeight());
        }
        ANRTrace.a(7711);
    }

    public final float getSkinCleanStrength() {
        ANRTrace.e(7708);
        float rm = skinCleanStrength;
        ANRTrace.a(7708);
        return rm;
    }

    public final boolean isHairCleanEnabled() {
        ANRTrace.e(7706);
        boolean enabled = hairCleanEnabled;
        ANRTrace.a(7706);
        return enabled;
    }

    public final void setSkinCleanStrength(float skinCleanStrength) {
        ANRTrace.e(7709);
        this.skinCleanStrength = skinCleanStrength;
        MTRtEffectRender.AnattaParameter params = getRender().getAnattaParameter();
        // Only a positive strength switches cleaning on; 0 or a negative value leaves it off while
        // the alpha is still written.
        params.shinyCleanSwitch = skinCleanStrength > 0;
        params.skinCleanAlpha = skinCleanStrength;
        // Hair cleaning reuses the skin strength when enabled, e.g. strength 0.6 gives hair alpha
        // 0.6, and 0 when disabled.
        params.hairCleanAlpha = hairCleanEnabled ? skinCleanStrength : 0.f;
        getRender().flushAnattaParameter();
        ANRTrace.a(7709);
    }

    /**
     * The flag is only stored; it reaches the renderer at the next setSkinCleanStrength call, so
     * set it before the strength.
     */
    public final void setHairCleanEnabled(boolean hairCleanEnabled) {
        ANRTrace.e(7707);
        this.hairCleanEnabled = hairCleanEnabled;
        ANRTrace.a(7707);
    }

    @Override
    public int renderToTexture2(int inTexture, int inWidth, int inHeight, int outTexture, int outWidth, int outHeight, boolean flipY) {
        ANRTrace.e(7710);
        applyFaceData(getComponent(FaceDataHolder.class));
        setSkinMask(getComponent(FrameProcessor.class));
        applyHairMask(getComponent(FaceYuvFrame.class));
        int textureId = getRender().renderToTexture(inTexture, inHeight, inWidth, outTexture, outWidth, outHeight);
        ANRTrace.a(7710);
        return textureId;
    }
}
