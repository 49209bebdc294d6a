/*
 * Wraps an effect render for a beauty effect as a render proxy. initRender sets the render up for
 * capture frames and loads the config when a path is set, and updateFromData hands it each frame's
 * pixels. Each renderToTexture2 pushes face data, the skin mask and the body blur strength from
 * the components before the render call. Every method talks to the one current render, so
 * setRender changes what all later calls reach. faceData is a single reused instance that each
 * applyFaceData fills again.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.data.FaceBlurTexture;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class BeautyRenderProxy extends RenderProxyBase {
    /**
     * Gates only the face-index choice in applyFaceData; face data is still applied to the render
     * while this is false.
     */
    private boolean enabled;

    @NonNull
    private final MTRtEffectFaceData faceData;

    @Nullable
    private String configPath;

    @NonNull
    private MTRtEffectRender render;

    public BeautyRenderProxy(@Nullable String configPath) {
        this.configPath = configPath;
        this.enabled = true;
        this.faceData = new MTRtEffectFaceData();
        // Default render. setRender can replace it, and only initRender calls init on whichever
        // render is current.
        this.render = new MTRtEffectRender(MTRtEffectRender.MLabRtEffectType.MLabRtEffectType_BeautyPlus, MTRtEffectRender.MTRTDevicePlatformType.Others);
    }

    /**
     * Swaps the render used by every later call; the old render is not released here, and faceData
     * stays the same object.
     */
    public final void setRender(@NonNull MTRtEffectRender render) {
        ANRTrace.begin(27069);
        this.render = render;
        ANRTrace.end(27069);
    }

    /**
     * 根据磨皮类型, 由 blurAlpha 计算 bodyBlurAlpha
     * @param rawAlpha 磨皮类型为 3 时, 为 true 则直接使用 blurAlpha
     */
    public void updateBodyBlurAlpha(boolean rawAlpha) {
        ANRTrace.begin(27077);

        // params is edited in place and reaches the render only through flushAnattaParameter at
        // the end.
        MTRtEffectRender.AnattaParameter params = render.getAnattaParameter();
        int type = render.getSkinSmoothType();
        // Type 7 scales blurAlpha up by 1.25, then maps it through two linear pieces that meet at
        // 0.5: blurAlpha 0.4 scales to 0.5 and maps to about 0.385; blurAlpha 0.8 scales to 1.0
        // and maps to 0.5 + 0.35 * 0.5714 = 0.7.
        if (type == 7) {
            float blurAlpha = params.blurAlpha * 1.25f; // 即 /= 0.8
            if (blurAlpha <= 0.65f) {
                // [0, 0.65] -> [0, 0.5]
                params.bodyBlurAlpha = blurAlpha * 0.7692f;
            } else {
                // Continues from the point 0.65 -> 0.5, so the curve has no jump at the join.
                params.bodyBlurAlpha = 0.5f + (blurAlpha - 0.65f) * 0.5714f;
            }
        }
        else if (type == 6) {
            float blurAlpha = params.blurAlpha;
            if (blurAlpha <= 0.5f) {
                // [0, 0.5] -> [0, 0.45]
                params.bodyBlurAlpha =  blurAlpha * (0.45f / 0.5f);
            } else {
                // Starts where the lower piece ends (0.5 -> 0.45), so blurAlpha 1.0 gives 0.45 +
                // 0.5 * 0.6 = 0.75.
                params.bodyBlurAlpha = 0.45f + (blurAlpha - 0.5f) * 0.6f;
            }

        }
        else if (type == 3) {
            float blurAlpha = params.blurAlpha;

            // rawAlpha comes from isFrontCamera in renderToTexture2, so for type 3 a front-camera
            // frame uses blurAlpha unchanged.
            if (rawAlpha) {
                params.bodyBlurAlpha = blurAlpha;
            } else {
                if (blurAlpha <= 0.5f) {
                    // [0, 0.5] -> [0, 0.45]
                    params.bodyBlurAlpha = blurAlpha * (0.45f / 0.5f);
                } else {
                    // Flatter than type 6 above 0.5: blurAlpha 1.0 gives 0.45 + 0.5 * 0.3 = 0.6,
                    // while 0.2 on the lower piece gives 0.18.
                    params.bodyBlurAlpha = 0.45f + (blurAlpha - 0.5f) * 0.3f;
                }
            }
        } else if (type == 1) {
            // [0, 1] -> [0, 1]
            params.bodyBlurAlpha = params.blurAlpha * 1.0f;
        }

        // A type other than 7, 6, 3 or 1 leaves bodyBlurAlpha as it was, but the parameters are
        // still flushed.
        render.flushAnattaParameter();
        ANRTrace.end(27077);
    }

    public void applyFaceData(@Nullable FaceDataHolder dataHolder) {
        ANRTrace.begin(27074);

        if (dataHolder != null) {
            if (enabled) {
                // The face index is set only when there is more than one face and a face list is
                // present; with one face the render keeps its current index.
                if (dataHolder.getFaceCount() > 1 && dataHolder.hasFaceDataList()) {
                    render.setFaceIndex(dataHolder.getFaceIndex());
                }
            }
            // The same faceData object is refilled on each call and then handed to the render, so
            // getFaceData returns what the last frame wrote.
            dataHolder.applyToEffectData(faceData, false);
            render.setFaceData(faceData);
        }

        ANRTrace.end(27074);
    }

    public final void setFacialContourMask(@Nullable FaceBlurTexture faceBlurTexture) {
        ANRTrace.begin(27076);

        // A null texture leaves the mask texture settings untouched.
        if (faceBlurTexture != null) {
            MTRtEffectRender.RtEffectMaskTexture maskTexture = render.getRtEffectMaskTexture();
            maskTexture.facialContourMaskTexture = faceBlurTexture.getTextureId();
            render.flushRtEffectMaskTexture();
        }

        ANRTrace.end(27076);
    }

    public final void setSkinMask(@Nullable FrameProcessor frameProcessor) {
        ANRTrace.begin(27075);

        if (frameProcessor != null) {
            // The skin mask reaches the render twice: as a texture id with its size through the
            // mask texture struct, and as the YUV buffer tagged as skin-mask external data. Both
            // use the frame processor's width and height.
            MTRtEffectRender.RtEffectMaskTexture maskTexture = render.getRtEffectMaskTexture();
            maskTexture.skinMaskTexture = frameProcessor.getTextureId();
            maskTexture.skinMaskTextureWidth = frameProcessor.getWidth();
            maskTexture.skinMaskTextureHeight = frameProcessor.getHeight();
            render.flushRtEffectMaskTexture();

            render.setExternalData(frameProcessor.getYuvBuffer(), frameProcessor.getWidth(), frameProcessor.getHeight(), MTRtEffectRender.RtEffectExternDataType.kExternDataType_SkinMask);
        }

        ANRTrace.end(27075);
    }

    @Override
    public void initRender() {
        ANRTrace.begin(27070);

        render.init();

        // The frame type is set only after init, and the edit takes effect only through
        // flushRtEffectConfig.
        render.getRtEffectConfig().frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_CaptureFrame;
        render.flushRtEffectConfig();

        // configPath is read only here, so setConfigPath takes effect at the next initRender. With
        // no path the render is initialised, but no beauty config is loaded or activated.
        if (configPath != null) {
            render.loadBeautyConfig(configPath);
            render.activeEffect();
        }

        ANRTrace.end(27070);
    }

    @Override
    public void releaseRender() {
        ANRTrace.begin(27071);
        render.release();
        ANRTrace.end(27071);
    }

    @Override
    public int renderToTexture2(int textureId, int targetWidth, int targetHeight, int textureFormat, int textureTarget, int deviceOrientation, boolean isFrontCamera) {
        ANRTrace.begin(27073);

        // Per-frame order is face data, skin mask, then body blur, all before the render call.
        // applyFaceData and setSkinMask take a null component and then change nothing.
        applyFaceData(getComponent(FaceDataHolder.class));
        setSkinMask(getComponent(FrameProcessor.class));
        updateBodyBlurAlpha(isFrontCamera);

        int result = render.renderToTexture(textureId, targetHeight, targetWidth, textureFormat, textureTarget, deviceOrientation);

        ANRTrace.end(27073);
        return result;
    }

    @Override
    public void updateFromData(@Nullable RenderDataResult result) {
        ANRTrace.begin(27072);

        // A null result still ends the trace with the same id before returning, so begin and end
        // stay paired.
        if (result == null) {
            ANRTrace.end(27072);
            return;
        }

        ByteState state = result.byteState;
        byte[] data = state.data;
        // The byte data and the ByteBuffer are each applied only when present. When both are set,
        // both calls are made, the buffer one last.
        if (data != null) {
            render.setImagePixelsData(data, 0, state.offset, state.length, state.offset, state.rotation);
        }

        // 设置输入的 ByteBuffer 图像
        BufferState bufferState = result.bufferState;
        ByteBuffer buffer = bufferState.buffer;
        if (buffer != null) {
            render.setImageWithByteBuffer(buffer, 1, bufferState.width, bufferState.height, bufferState.stride, bufferState.rotation);
        }

        // Orientation is set to 0 on every non-null update.
        render.setDeviceOrientation(0);

        ANRTrace.end(27072);
    }

    @Nullable
    public final String getConfigPath() {
        ANRTrace.begin(27078);
        String str = this.configPath;
        ANRTrace.end(27078);
        return str;
    }

    @NonNull
    public final MTRtEffectFaceData getFaceData() {
        ANRTrace.begin(27067);
        MTRtEffectFaceData mTRtEffectFaceData = this.faceData;
        ANRTrace.end(27067);
        return mTRtEffectFaceData;
    }

    @NonNull
    public final MTRtEffectRender getRender() {
        ANRTrace.begin(27068);
        MTRtEffectRender mTRtEffectRender = this.render;
        ANRTrace.end(27068);
        return mTRtEffectRender;
    }

    public final boolean isEnabled() {
        ANRTrace.begin(27065);
        boolean z = this.enabled;
        ANRTrace.end(27065);
        return z;
    }

    public final void setConfigPath(@Nullable String str) {
        ANRTrace.begin(27079);
        this.configPath = str;
        ANRTrace.end(27079);
    }

    public final void setEnabled(boolean z) {
        ANRTrace.begin(27066);
        this.enabled = z;
        ANRTrace.end(27066);
    }
}
