/*
 * Drives the skin-tone beauty renderer from a selected SkinColorItem. Choosing an item stores it
 * and queues a config load on the render thread. On each frame, renderToTexture2 turns the stored
 * item into Anatta parameters and feeds in face, skin-mask and contour data when a face is found
 * or the frame is bright enough. It then renders.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.Nullable;

import com.elrovio.camera.data.FaceBlurTexture;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.studio.function.skincolor.SkinColorItem;
import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

public final class BeautyEffect extends BeautyRenderProxy {

    @Nullable
    private SkinColorItem selectedConfig;

    public BeautyEffect() {
        super(null);
        setEnabled(false);
    }

    /**
     * Posts the work to the render thread rather than running it on the caller's thread; the
     * config is loaded before activeEffect is called.
     */
    private final void loadConfig(final String configName) {
        ANRTrace.enter(13320);
        runOnRenderThread(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.enter(24976);
                BeautyEffect.this.getRender().loadBeautyConfig(configName);
                BeautyEffect.this.getRender().activeEffect();
                ANRTrace.exit(24976);
            }
        });
        ANRTrace.exit(13320);
    }

    @Nullable
    public final SkinColorItem getSelectedConfig() {
        ANRTrace.enter(13318);
        SkinColorItem skinColorItem = this.selectedConfig;
        ANRTrace.exit(13318);
        return skinColorItem;
    }

    public final void setSelectedConfig(@Nullable SkinColorItem skinColorItem) {
        ANRTrace.enter(13319);
        this.selectedConfig = skinColorItem;
        SkinColorItem skinColorItem2 = this.selectedConfig;
        // A null item or a null path both fall back to the empty string, so loadConfig always gets
        // a non-null name.
        String configPath = skinColorItem2 != null ? skinColorItem2.getConfigPath() : null;
        if (configPath == null) {
            configPath = "";
        }
        loadConfig(configPath);
        ANRTrace.exit(13319);
    }

    @Override // com.elrovio.studio.effectrender.BeautyRenderProxy
    public int renderToTexture2(int textureId, int usage, int h, int destTexture, int frameBuffer, int width, boolean i) {
        ANRTrace.enter(13321);
        SkinColorItem skinColorItem = this.selectedConfig;
        // With no selection, no parameters are rewritten and the renderer keeps whatever it last
        // had.
        if (skinColorItem != null) {
            MTRtEffectRender.AnattaParameter anattaParameter = getRender().getAnattaParameter();
            // sortKey is centred at 50 and scaled by 50, so 75 gives 0.5, 50 gives 0 and 25 gives
            // -0.5. Position is read as a percentage: 30 gives alpha 0.3 with the switch on, and 0
            // turns face colour off.
            anattaParameter.faceColorHueAlpha = ((float) (skinColorItem.getSortKey() - 50)) / 50.0f;
            anattaParameter.faceColorAlpha = ((float) skinColorItem.getPosition()) / 100.0f;
            anattaParameter.faceColorSwitch = ((float) skinColorItem.getPosition()) > 0.0f;
            anattaParameter.dodgeBurnSwitch = true;
            anattaParameter.dodgeBurnAlpha = 0.5f;
            anattaParameter.removePouchSwitch = true;
            anattaParameter.removePouchAlpha = 0.3f;
            getRender().flushAnattaParameter();
        }
        FaceDataHolder faceDataHolder = getComponent(FaceDataHolder.class);
        // A detected face is enough. Failing that, luminance above 0.1 also counts. With no frame
        // processor component, the luminance fallback is skipped.
        boolean z = faceDataHolder != null && faceDataHolder.getFaceCount() > 0;
        FrameProcessor frameProcessor = getComponent(FrameProcessor.class);
        if (!z && frameProcessor != null) {
            z = ((double) frameProcessor.getLuminance()) > 0.1d;
        }
        if (z) {
            super.applyFaceData(getComponent(FaceDataHolder.class));
            super.setSkinMask(getComponent(FrameProcessor.class));
            super.setFacialContourMask(getComponent(FaceBlurTexture.class));
        }
        int renderToTexture = getRender().renderToTexture(textureId, h, usage, destTexture, frameBuffer, width);
        ANRTrace.exit(13321);
        return renderToTexture;
    }
}
