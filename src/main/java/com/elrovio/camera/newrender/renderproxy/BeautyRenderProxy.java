/*
 * Drives a native real-time beauty effect engine (MTRtEffectRender) as one render stage: it
 * creates and releases the engine, loads a beauty config for a mode, and maps slider levels onto
 * the engine's AnattaParameter fields. Each setter stores its level in a field first and then, if
 * the engine and a loaded parameter exist, writes the alpha and switch and flushes them.
 * applyBeautyConfig replays the stored levels after each config load, so they survive reloads and
 * engine re-creation. Each call to renderToTexture2 pushes face data, orientation, camera facing,
 * skin mask, an external blur texture and the frame type before rendering. Mode changes and
 * blended parameter sets run either at once or on the render queue, which posts differently when
 * concurrentRender is set.
 */
package com.elrovio.camera.newrender.renderproxy;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.elrovio.camera.data.FaceBlurTexture;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.util.LocationUtils;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.libmt3dface.MTFace2DInterface;
import com.renvozo.libmt3dface.data.MTFace2DMesh;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.util.Debug.Debug;
import app.core.context.AppContext;

import java.util.Objects;

public class BeautyRenderProxy extends RenderProxyBase {
    private static final String TAG = "BeautyRenderProxy";

    /**
     * Level fields start at -1, and each matching setter returns at once on -1, so when
     * applyBeautyConfig passes a never-set level back in, the config's own alpha stays as loaded.
     */
    private int sharpenLevel = -1;
    private float blurLevel = -1;
    private float shadowLightLevel = -1;
    /**
     * Face color accepts -100 to 100, where -1 is a real level, so -101 is its unset marker
     * instead.
     */
    private int faceColorLevel = -101;
    private float removePouchLevel = -1;
    private float tearTroughLevel = -1;
    private float laughLineLevel = -1;
    private float whiteTeethLevel = -1;
    private float brightEyeLevel = -1;
    private float shadowSmoothLevel = -1;
    private boolean acneCleanEnabled = false;
    /**
     * Replaced in the constructor by the LocationUtils.isIndia result for the app context;
     * setMidBrowProtect can change it later.
     */
    private boolean midBrowProtect = false;
    private boolean frontCamera;
    /**
     * Last mode passed to setBeautyType; initRender loads the config for it, and setFaceColor
     * gives mode 0 a fixed alpha.
     */
    private @RtEffectConfig.RtEffectMode
    int beautyMode;
    /**
     * Path of the config now loaded. A reload happens only when the new path differs, and
     * releaseRender clears it so a new engine loads its config again.
     */
    private String beautyConfig;
    /**
     * Passed to RtEffectConfig.getConfigPath and, in setBeautyType, makes the mode also go to
     * RtEffectConfig.setPrimaryLevel.
     */
    private boolean useFaceConfig;
    /**
     * Null before initRender and after releaseRender; most methods check it for null before
     * touching the engine.
     */
    private volatile MTRtEffectRender renderEngine;
    /**
     * Stays null when its constructor throws an Error, and applyFaceData then skips the hand-off
     * of face data.
     */
    private MTRtEffectFaceData faceData;
    /**
     * Created on the first face2DReconstruct callback and then reused.
     */
    private MTFace2DInterface face2DInterface;
    /**
     * 原始参数，需要根据该参数调节
     */
    private MTRtEffectRender.AnattaParameter originalParam;
    /**
     * Parameter object fetched from the engine after each config load; setters change its fields
     * and flushAnattaParameter pushes them to the engine.
     */
    private MTRtEffectRender.AnattaParameter anattaParam;
    private boolean lookMode;
    /**
     * When true, each setter multiplies its level by the matching alpha in originalParam, and
     * initRender skips its own config load.
     */
    private boolean applyOriginalRatio = false;//是否应用默认值的系数
    /**
     * Read only in initRender, so it must be set before the engine is created to change the effect
     * type.
     */
    private boolean easyEditorMode = false;

    public BeautyRenderProxy() {
        try {
            // Kept inside a try so a failing native allocation leaves faceData null instead of
            // failing construction.
            faceData = new MTRtEffectFaceData();
        } catch (Error e) {
            Debug.logThrowable(e);
        }
        // Enables camera info and face data holders for this proxy and marks it started, so
        // renderToTexture2 renders once an engine exists.
        setComponentEnabled(true, MTCamera.CameraInfo.class);
        setComponentEnabled(true, FaceDataHolder.class);
        setStarted(true);
        midBrowProtect = LocationUtils.isIndia(AppContext.getContext());
    }

    private void applyParameterDirect(MTRtEffectRender.AnattaParameter parameter) {
        applyBlendedParameter(parameter);
    }

    public int getBeautyMode() {
        return beautyMode;
    }

    /**
     * Mode 5 always uses the active config; other modes use getConfigForMode in look mode and
     * getConfigPath with useFaceConfig otherwise.
     */
    private void applyBeautyConfig(int mode) {
        String config;
        if (mode == 5) {
            config = RtEffectConfig.getActiveConfig();
        } else if (!lookMode) {
            config = RtEffectConfig.getConfigPath(mode, useFaceConfig);
        } else {
            config = RtEffectConfig.getConfigForMode(mode);
        }
        // With a null engine nothing is stored, so the same mode still loads once the engine
        // exists.
        if (!Objects.equals(config, beautyConfig) && renderEngine != null) {
            beautyConfig = config;
            renderEngine.loadBeautyConfig(beautyConfig);
            renderEngine.activeEffect();
            // The parameter must be refetched and cloned before the setters below, because they
            // write into anattaParam and, with applyOriginalRatio, scale by originalParam.
            anattaParam = renderEngine.getAnattaParameter();
            cloneOriginalParam();
            Debug.logInfo(TAG, "设置美颜配置：" + beautyConfig);
            //应用一些配置
            setFaceColor(faceColorLevel);
            setBlur(blurLevel);
            setBrightEye(brightEyeLevel);
            setRemovePouch(removePouchLevel);
            setTearTrough(tearTroughLevel);
            setLaughLine(laughLineLevel);
            setWhiteTeeth(whiteTeethLevel);
            setSharpen(sharpenLevel);
            setShadowLight(shadowLightLevel);
            setShadowSmooth(shadowSmoothLevel);
            setAcneClean(acneCleanEnabled);
            setMidBrowProtect(midBrowProtect);
            // Recomputes body blur from whatever blurAlpha is now in place, including the config's
            // own when no blur level was set.
            updateBodyBlur(anattaParam);
        }
    }

    /**
     * 克隆原始参数，用于融合调节的依据
     */
    private void cloneOriginalParam() {
        // Cleared first so a failed clone leaves null, which makes applyBlendedParameter log an
        // error instead of blending and makes setters use unscaled levels.
        originalParam = null;
        try {
            originalParam = anattaParam.clone();
        } catch (CloneNotSupportedException e) {
            Debug.logError(TAG, "clone originial AnattaParam fail !");
            e.printStackTrace();
        }
    }

    /**
     * 获取没有经过强度融合调节的原始参数
     */
    public MTRtEffectRender.AnattaParameter getOriginalParam() {
        // Returns the field itself, so a caller changing it also changes the base used by later
        // blending and ratio scaling.
        if (originalParam != null) {
            return originalParam;
        } else {
            Debug.logError(TAG, "getOriginalParam fail !");
        }
        return null;
    }

    /**
     * 按原始参数的比例应用参数
     */
    public void applyParameter(MTRtEffectRender.AnattaParameter parameter) {
        applyParameterDirect(parameter);
    }

    /**
     * Loads the config for mode without storing it in beautyMode; setBeautyType stores the mode
     * and then ends up here.
     */
    public void setBeautyMode(int mode) {
        applyBeautyConfig(mode);
    }

    /**
     * Sets the facing before any camera info arrives (the render chains start on the front
     * camera); the opened camera's info later replaces it.
     */
    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        if (renderEngine != null) {
            renderEngine.getRtEffectConfig().isFrontCamera = frontCamera;
            renderEngine.flushRtEffectConfig();
        }
    }

    /**
     * Runs on each rendered frame, so the opened camera's facing overrides any value given to
     * setFrontCamera; null info keeps the last facing.
     */
    private void updateFrontCamera(MTCamera.CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return;
        }
        frontCamera = "FRONT_FACING".equals(cameraInfo.getFacing());
        if (renderEngine != null) {
            renderEngine.getRtEffectConfig().isFrontCamera = frontCamera;
            renderEngine.flushRtEffectConfig();
        }
    }

    private void applyFaceData(FaceDataHolder faceDataHolder) {
        if (renderEngine != null && faceDataHolder != null) {
            // A face index is chosen only when more than one face is present and the holder has a
            // face list; otherwise the engine keeps its current index.
            if (faceDataHolder.getFaceCount() > 1 && faceDataHolder.hasFaceDataList()) {
                renderEngine.setFaceIndex(faceDataHolder.getFaceIndex());
            }
            if (faceData != null) {
                faceDataHolder.applyToEffectData(faceData, false);
                renderEngine.setFaceData(faceData);
            }
        }
    }

    private void applyExternalTexture(FaceBlurTexture faceBlurTexture) {
        if (renderEngine == null) {
            return;
        }
        if (faceBlurTexture != null) {
            // Binds the texture as the Common1 external data, then sets fAlpha1 to 1 and fAlpha3
            // to 0 in the common parameters and flushes them; with no texture the engine keeps its
            // previous state.
            renderEngine.setExternalTexture(faceBlurTexture.getTextureId(), faceBlurTexture.getWidth(), faceBlurTexture.getHeight(), MTRtEffectRender.RtEffectExternDataType.kExternDataType_Common1, 0);
            MTRtEffectRender.CommonParameter commonParameter = renderEngine.getCommonParameter();
            commonParameter.fAlpha1 = 1.0f;
            commonParameter.fAlpha3 = 0.0f;
            renderEngine.flushCommonParameter();
            Debug.logDebug("zxb", "mRtEffectRender.flushCommonParameter()");
        }
    }

    /**
     * 设置帧类型：为true时使用CaptureFrame，否则使用VideoFrame
     */
    private void updateFrameType(boolean isCapture) {
        // Called only from renderToTexture2 after its null check. updateBodyBlur reads this frame
        // type for skin type 3, so body blur depends on the last rendered frame's type.
        if (isCapture) {
            renderEngine.getRtEffectConfig().frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_CaptureFrame;
        } else {
            renderEngine.getRtEffectConfig().frameType = MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_VideoFrame;
        }
        renderEngine.flushRtEffectConfig();
    }

    private void applyDeviceOrientation(FaceInfo faceInfo) {
        if (renderEngine != null && faceInfo != null) {
            renderEngine.setDeviceOrientation(faceInfo.getWidth());
        }
    }

    /**
     * 传入皮肤蒙版纹理及数据
     */
    private void applySkinMask(FrameProcessor frameProcessor) {
        if (renderEngine != null && frameProcessor != null) {
            // The mask texture id and size go through the engine's mask texture struct, while the
            // YUV buffer goes separately as skin-mask external data.
            MTRtEffectRender.RtEffectMaskTexture maskTexture = renderEngine.getRtEffectMaskTexture();
            maskTexture.skinMaskTexture = frameProcessor.getTextureId();
            maskTexture.skinMaskTextureWidth = frameProcessor.getWidth();
            maskTexture.skinMaskTextureHeight = frameProcessor.getHeight();
            renderEngine.flushRtEffectMaskTexture();
            renderEngine.setExternalData(frameProcessor.getYuvBuffer(), frameProcessor.getWidth(), frameProcessor.getHeight(), MTRtEffectRender.RtEffectExternDataType.kExternDataType_SkinMask);
        }
    }

    /**
     * Each alpha becomes the given factor times the config's original alpha; for example a
     * blurAlpha of 0.5 with an original of 0.8 gives 0.4. Switches are left as they are.
     */
    private void applyBlendedParameter(MTRtEffectRender.AnattaParameter parameter) {
        //按原始参数的比例融合
        if (originalParam != null && anattaParam != null) {
            anattaParam.faceColorAlpha = parameter.faceColorAlpha * originalParam.faceColorAlpha;
            anattaParam.blurAlpha = parameter.blurAlpha * originalParam.blurAlpha;
            anattaParam.sharpenAlpha = parameter.sharpenAlpha * originalParam.sharpenAlpha;
            anattaParam.whiteTeethAlpha = parameter.whiteTeethAlpha * originalParam.whiteTeethAlpha;
            anattaParam.brightEyeAlpha = parameter.brightEyeAlpha * originalParam.brightEyeAlpha;
            anattaParam.removePouchAlpha = parameter.removePouchAlpha * originalParam.removePouchAlpha;
            anattaParam.autoContrastAlpha = parameter.autoContrastAlpha * originalParam.autoContrastAlpha;
            anattaParam.shadowLightAlpha = parameter.shadowLightAlpha * originalParam.shadowLightAlpha;
            anattaParam.laughLineAlpha = parameter.laughLineAlpha * originalParam.laughLineAlpha;
            anattaParam.tearTroughAlpha = parameter.tearTroughAlpha * originalParam.tearTroughAlpha;
            anattaParam.laughLineNewAlpha = parameter.laughLineNewAlpha * originalParam.laughLineNewAlpha;
            anattaParam.shadowSmoothAlpha = parameter.shadowSmoothAlpha * originalParam.shadowSmoothAlpha;
            anattaParam.noiseAlpha = parameter.noiseAlpha * originalParam.noiseAlpha;
            anattaParam.shadowColorAlpha = parameter.shadowColorAlpha * originalParam.shadowColorAlpha;
            anattaParam.highlightColorAlpha = parameter.highlightColorAlpha * originalParam.highlightColorAlpha;
            anattaParam.acneCleanAlpha = parameter.acneCleanAlpha * originalParam.acneCleanAlpha;
            anattaParam.ambianceAlpha = parameter.ambianceAlpha * originalParam.ambianceAlpha;
            anattaParam.saturationAlpha = parameter.saturationAlpha * originalParam.saturationAlpha;
            // Flushed before updateBodyBlur, which derives bodyBlurAlpha from the blended
            // blurAlpha and flushes again.
            renderEngine.flushAnattaParameter();
            updateBodyBlur(anattaParam);
        } else {
            Debug.logError(TAG, "get originial AnattaParam fail !");
        }
    }

    /**
     * @param async 为true时提交到渲染线程执行，否则立即执行
     */
    public void applyParameterAsync(MTRtEffectRender.AnattaParameter parameter, boolean async) {
        // The async path goes through applyParameter, so both paths blend the same way; only the
        // thread differs.
        if (async) {
            runOnRenderQueue(new ApplyAnattaParameterTask(this, parameter));
        } else {
            applyBlendedParameter(parameter);
        }
    }

    public void setLookMode(boolean lookMode) {
        this.lookMode = lookMode;
    }

    public void setLookSwitches(boolean lookMode) {
        if (anattaParam != null) {
            // A switch turns on only when look is on and its stored level is nonzero; blur uses
            // the same 0.01 threshold as setBlur.
            anattaParam.faceColorSwitch = (lookMode && faceColorLevel != 0);
            anattaParam.blurSwitch = (lookMode && blurLevel > 0.01f);
            anattaParam.laughLineSwitch = (lookMode && laughLineLevel != 0);
            anattaParam.removePouchSwitch = (lookMode && removePouchLevel != 0);
            anattaParam.tearTroughSwitch = (lookMode && tearTroughLevel != 0);
            anattaParam.brightEyeSwitch = (lookMode && brightEyeLevel != 0);
            anattaParam.whiteTeethSwitch = (lookMode && whiteTeethLevel != 0);
            anattaParam.acneCleanSwitch = (lookMode && acneCleanEnabled);
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "Look模式，设置所有开关：" + lookMode);
        }
    }

    public void updateBodyBlur(MTRtEffectRender.AnattaParameter parameter) {
        // Derives bodyBlurAlpha from blurAlpha by a piecewise-linear curve picked by the engine's
        // skin smooth type; other types leave bodyBlurAlpha unchanged but still flush.
        int skinType = renderEngine.getSkinSmoothType();
        // Blur is first scaled by 1.25. For example 0.4 becomes 0.5, below 0.65, giving 0.7692 ×
        // 0.5 = 0.385; 0.8 becomes 1.0, giving 0.5 + 0.35 × 0.5714 = 0.7. Both pieces meet at
        // about 0.5.
        if (skinType == 7) {
            float blurAlpha = parameter.blurAlpha * 1.25f;
            if (blurAlpha <= 0.65f) {
                parameter.bodyBlurAlpha = 0.7692f * blurAlpha;
            } else {
                parameter.bodyBlurAlpha = 0.5f + (blurAlpha - 0.65f) * 0.5714f;
            }
        } else if (skinType == 6) {
            float blurAlpha = parameter.blurAlpha;
            if (blurAlpha <= 0.5f) {
                parameter.bodyBlurAlpha = 0.9f * blurAlpha;
            } else {
                parameter.bodyBlurAlpha = 0.45f + (blurAlpha - 0.5f) * 0.6f;
            }
        } else if (skinType == 3) {
            float blurAlpha = parameter.blurAlpha;
            if (renderEngine.getRtEffectConfig().frameType == MTRtEffectRender.MLabRtEffectFrameType.MLabRtEffectFrameType_CaptureFrame) {
                parameter.bodyBlurAlpha = blurAlpha;
            } else {
                if (blurAlpha <= 0.5f) {
                    parameter.bodyBlurAlpha = 0.9f * blurAlpha;
                } else {
                    parameter.bodyBlurAlpha = 0.45f + (blurAlpha - 0.5f) * 0.3f;
                }
            }
        } else if (skinType == 1) {
            parameter.bodyBlurAlpha = 1f * parameter.blurAlpha;
        }
        renderEngine.flushAnattaParameter();
    }

    /**
     * Only affects setter calls made after this; values already written are not rescaled.
     */
    public void setApplyOriginalRatio(boolean applyOriginalRatio) {
        this.applyOriginalRatio = applyOriginalRatio;
    }

    public void setEasyEditorMode(boolean easyMode) {
        easyEditorMode = easyMode;
    }

    /**
     * Takes effect on the next config load and the next setBeautyType call.
     */
    public void setUseFaceConfig(boolean useFaceConfig) {
        this.useFaceConfig = useFaceConfig;
    }

    /**
     * 设置是否开启眉心保护
     */
    public void setMidBrowProtect(boolean enabled) {
        // Always stored so applyBeautyConfig can replay it, even if no engine or parameter exists
        // yet.
        midBrowProtect = enabled;
        if (renderEngine != null && anattaParam != null) {
            anattaParam.needMidBrowProtect = enabled;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "祛痘祛斑的眉心保护功能的开关：" + midBrowProtect);
        }
    }

    /**
     * 设置是否开启祛痘祛斑美颜
     */
    public void setAcneClean(boolean acneClean) {
        acneCleanEnabled = acneClean;
        if (renderEngine != null && anattaParam != null) {
            // One flag drives both the fleck flaw and acne clean switches.
            anattaParam.fleckFlawSwitch = acneClean;
            anattaParam.acneCleanSwitch = acneClean;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "祛痘祛斑开关：" + acneCleanEnabled);
        }
    }

    /**
     * 调节红润的程度
     */
    public void setFaceColor(@IntRange(from = -100, to = 100) int level) {
        // -101 is the unset marker, so replaying a never-set face color changes nothing.
        if (level == -101) {
            return;
        }
        faceColorLevel = level;
        if (renderEngine != null && anattaParam != null) {
            anattaParam.faceColorSwitch = true;
            // Mode 0 ignores the level and applies a fixed alpha of 0.25, though the level is
            // still stored for later replays.
            if (beautyMode == 0) {
                anattaParam.faceColorAlpha = 0.25f;
            } else {
                // The scaled value is truncated to an int, which drops the fraction. For example,
                // 33 × 0.5 = 16.5 becomes 16 and gives alpha 0.16.
                int value = faceColorLevel;
                if (applyOriginalRatio && originalParam != null)
                    value = (int) (faceColorLevel * originalParam.faceColorAlpha);
                // Without ratio scaling a level of 50 gives alpha 0.5 and -40 gives -0.4.
                anattaParam.faceColorAlpha = value / 100f;
            }
            Debug.logInfo(TAG, "肤色程度：" + anattaParam.faceColorAlpha);
            renderEngine.flushAnattaParameter();
        }
    }

    /**
     * 设置锐化的值
     */
    public void setSharpen(@IntRange(from = 0, to = 100) int level) {
        if (level == -1) {
            return;
        }
        sharpenLevel = level;
        if (renderEngine != null && anattaParam != null) {
            // Scaled the same way as face color: level 80 with an original alpha of 0.5 gives int
            // 40 and alpha 0.4.
            int value = sharpenLevel;
            if (applyOriginalRatio && originalParam != null) {
                value = (int) (sharpenLevel * originalParam.sharpenAlpha);
            }
            anattaParam.sharpenAlpha = value / 100f;
            renderEngine.flushAnattaParameter();
            // The switch needs a scaled value of at least 2, so levels that truncate to 0 or 1
            // turn sharpening off.
            anattaParam.sharpenSwitch = (value > 1);
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "鲜明程度：" + value);
        }
    }

    /**
     * 设置磨皮的值
     */
    public void setBlur(float level) {
        if (level == -1) {
            return;
        }
        blurLevel = level;
        if (renderEngine != null && anattaParam != null) {
            // Blur levels are already fractions, so scaling keeps decimals: 0.6 with an original
            // of 0.5 gives 0.3.
            float value = level;
            if (applyOriginalRatio && originalParam != null) {
                value = level * originalParam.blurAlpha;
            }
            anattaParam.blurAlpha = value;
            // At 0.01 or below the switch goes off, so near-zero values disable blur rather than
            // apply a faint one.
            anattaParam.blurSwitch = value > 0.01f;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "磨皮程度：" + anattaParam.blurAlpha);
            // Body blur must follow every blur change because it is computed from blurAlpha.
            updateBodyBlur(anattaParam);
        }
    }

    /**
     * 设置立体程度
     */
    public void setShadowLight(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        shadowLightLevel = level;
        if (renderEngine != null && anattaParam != null) {
            float value = level;
            if (applyOriginalRatio && originalParam != null) {
                value = level * originalParam.shadowLightAlpha;
            }
            // The switch follows the scaled value, so a zero original alpha under ratio scaling
            // turns the effect off whatever the level.
            anattaParam.shadowLightSwitch = (value != 0);
            anattaParam.shadowLightAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "立体程度：" + anattaParam.shadowLightAlpha);
        }
    }

    /**
     * 设置面部平整程度
     */
    public void setShadowSmooth(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        shadowSmoothLevel = level;
        if (renderEngine != null && anattaParam != null) {
            float value = level;
            if (applyOriginalRatio && originalParam != null) {
                value = level * originalParam.shadowSmoothAlpha;
            }
            // Only the alpha is set here; no switch for this effect is touched.
            anattaParam.shadowSmoothAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "面部平整程度：" + anattaParam.shadowSmoothAlpha);
        }
    }

    /**
     * 设置可移除黑眼圈的值
     */
    public void setRemovePouch(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        removePouchLevel = level;
        if(renderEngine != null && anattaParam != null){
            float value = level;
            if(applyOriginalRatio && originalParam != null) {
                value = level * originalParam.removePouchAlpha;
            }
            // Same pattern as the other face setters: store, scale, set the switch to value != 0,
            // set the alpha, flush.
            anattaParam.removePouchSwitch = (value != 0);
            anattaParam.removePouchAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "去黑眼圈程度：" + anattaParam.removePouchAlpha);
        }
    }

    /**
     * 设置可移除泪沟的值
     */
    public void setTearTrough(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        tearTroughLevel = level;
        if(renderEngine != null && anattaParam != null){
            float value = level;
            if(applyOriginalRatio && originalParam != null) {
                value = level * originalParam.tearTroughAlpha;
            }
            anattaParam.tearTroughSwitch = (value != 0);
            anattaParam.tearTroughAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "去泪沟程度：" + anattaParam.tearTroughAlpha);
        }
    }

    /**
     * 设置可移除法令纹的值
     */
    public void setLaughLine(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        laughLineLevel = level;
        if(renderEngine != null && anattaParam != null){
            float value = level;
            if(applyOriginalRatio && originalParam != null) {
                value = level * originalParam.laughLineAlpha;
            }
            anattaParam.laughLineSwitch = (value != 0);
            anattaParam.laughLineAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "去法令纹：" + anattaParam.laughLineAlpha);
        }
    }

    /**
     * 设置白牙的值
     */
    public void setWhiteTeeth(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        whiteTeethLevel = level;
        if (renderEngine != null && anattaParam != null) {
            float value = level;
            if (applyOriginalRatio && originalParam != null) {
                value = level * originalParam.whiteTeethAlpha;
            }
            anattaParam.whiteTeethSwitch = (value != 0);
            anattaParam.whiteTeethAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "白牙程度：" + anattaParam.whiteTeethAlpha);
        }
    }

    /**
     * 设置亮眼的值
     */
    public void setBrightEye(@FloatRange(from = 0.0, to = 1.0) float level) {
        if (level == -1) {
            return;
        }
        brightEyeLevel = level;
        if (renderEngine != null && anattaParam != null) {
            float value = level;
            if (applyOriginalRatio && originalParam != null) {
                value = level * originalParam.brightEyeAlpha;
            }
            anattaParam.brightEyeSwitch = (value != 0);
            anattaParam.brightEyeAlpha = value;
            renderEngine.flushAnattaParameter();
            Debug.logInfo(TAG, "亮眼程度：" + anattaParam.brightEyeAlpha);
        }
    }

    @Override
    public void initRender() {
        // Effect type is fixed when the engine is created, so changing easyEditorMode later needs
        // a release and new initRender.
        MTRtEffectRender.MLabRtEffectType rtEffectType;
        if (easyEditorMode) {
            rtEffectType = MTRtEffectRender.MLabRtEffectType.MLabRtEffectType_EasyEditor;
        } else {
            rtEffectType = MTRtEffectRender.MLabRtEffectType.MLabRtEffectType_BeautyPlus;
        }
        renderEngine = new MTRtEffectRender(rtEffectType, MTRtEffectRender.MTRTDevicePlatformType.Others);
        renderEngine.init();
        // The listener supplies the 2D face mesh the engine asks for during rendering.
        renderEngine.setRtEffectListener(rtEffectListener);
        // With ratio scaling on, no config is loaded here; a later setBeautyType or setBeautyMode
        // call must load it.
        if (!applyOriginalRatio) {
            setBeautyType(beautyMode, true);
        }
    }

    @Override
    public void releaseRender() {
        if (renderEngine != null) {
            // The listener is detached before release so no callback reaches this proxy during or
            // after teardown.
            renderEngine.setRtEffectListener(null);
            renderEngine.release();
            renderEngine = null;
            // Cleared so the next engine reloads the config even when the mode is the same.
            beautyConfig = null;
        }
    }

    @Override
    public int renderToTexture2(int texture, int width, int height, int reserve, int target, int format, boolean opaque) {
        // Inputs go to the engine in a fixed order before each render; opaque selects capture
        // frame type, anything else video frame type.
        if (renderEngine != null && isStarted()) {
            applyFaceData(getComponent(FaceDataHolder.class));
            applyDeviceOrientation(getComponent(FaceInfo.class));
            updateFrontCamera(getComponent(MTCamera.CameraInfo.class));
            applySkinMask(getComponent(FrameProcessor.class));
            applyExternalTexture(getComponent(FaceBlurTexture.class));
            updateFrameType(opaque);
            return renderEngine.renderToTexture(texture, height, width, reserve, target, format);
        } else {
            return height;
        }
    }

    @Override
    public void updateFromData(RenderDataResult dataResult) {
        super.updateFromData(dataResult);
        if (renderEngine == null) {
            return;
        }
        // Byte-array and ByteBuffer images are forwarded separately, so a result carrying both
        // sends both.
        if (dataResult.byteState.data != null) {
            renderEngine.setImagePixelsData(dataResult.byteState.data, 0, dataResult.byteState.offset,
                    dataResult.byteState.length, dataResult.byteState.offset, dataResult.byteState.rotation);
        }
        if (dataResult.bufferState.buffer != null) {
            renderEngine.setImageWithByteBuffer(dataResult.bufferState.buffer, 1, dataResult.bufferState.width,
                    dataResult.bufferState.height, dataResult.bufferState.stride, dataResult.bufferState.rotation);
        }
    }

    /**
     * @param beautyMode 美颜模式
     * @param sync       为true时立即应用配置，否则提交到渲染线程执行
     */
    public void setBeautyType(@RtEffectConfig.RtEffectMode int beautyMode, boolean sync) {
        // The mode is stored before the engine check, so a call before initRender still takes
        // effect when initRender loads its config.
        this.beautyMode = beautyMode;
        if (useFaceConfig) {
            RtEffectConfig.setPrimaryLevel(beautyMode);
        }
        if (renderEngine != null) {
            // With sync true the config loads on the calling thread; otherwise it waits on the
            // render queue.
            Runnable runnable = new ApplyBeautyModeTask(this, beautyMode);
            if (sync) {
                runnable.run();
            } else {
                runOnRenderQueue(runnable);
            }
        }
    }

    private MTRtEffectRender.MTRtEffectListener rtEffectListener = new MTRtEffectRender.MTRtEffectListener() {
        @Override
        public void onError(int errorType, String type) {

        }

        @Override
        public boolean face2DReconstruct(int nFaceIndex, int EnumPixelType, long ptrFaceInfo, int nImageWidth, int nImageHeight, float nOrientation, float nScale) {
            if (renderEngine != null) {
                // The interface is built on the first reconstruct call and reused afterwards.
                if (face2DInterface == null) {
                    face2DInterface = new MTFace2DInterface(BaseApplication.getApplication());
                }
                MTFace2DMesh mesh = face2DInterface.GetFace2DMesh(ptrFaceInfo, nImageWidth, nImageHeight, nOrientation, MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D);
                long ptrStandVerts = face2DInterface.GetStandVerts();
                // Mesh data goes to the engine only when a mesh exists and the standard vertex
                // pointer is positive; the return value reports whether it was set.
                if (mesh != null && ptrStandVerts > 0) {
                    renderEngine.setFace2DStructData(nFaceIndex,
                            mesh.nVertex,
                            mesh.nTriangle,
                            ptrStandVerts,
                            mesh.ptrTriangleIndex,
                            EnumPixelType,
                            mesh.ptrVertexs,
                            mesh.ptrTextureCoordinates);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean face3DReconstruct(int faceIndex, int modelIndex, int edgeWidth, int edgeHeight,
                                         long ptrFaceInfo, boolean need3dSlim, boolean need3dHead) {
            // 3D reconstruction is never provided; the engine always gets false.
            return false;
        }

        @Override
        public void screenCapture(boolean isFinish) {

        }

        @Override
        public void loadConfigFinish(boolean success, String errorMessage) {

        }
    };

    /** Applies the blended parameter on the render thread. */
    private static final class ApplyAnattaParameterTask implements Runnable {
        private final BeautyRenderProxy proxy;
        private final MTRtEffectRender.AnattaParameter parameter;

        ApplyAnattaParameterTask(BeautyRenderProxy proxy, MTRtEffectRender.AnattaParameter parameter) {
            this.proxy = proxy;
            this.parameter = parameter;
        }

        @Override
        public void run() {
            // The parameter is held by reference until the task runs, so changes the caller makes
            // before then are what get blended.
            proxy.applyParameter(parameter);
        }
    }

    /** Loads the beauty mode's config into the engine. */
    private static final class ApplyBeautyModeTask implements Runnable {
        private final BeautyRenderProxy proxy;
        private final int beautyMode;

        ApplyBeautyModeTask(BeautyRenderProxy proxy, int beautyMode) {
            this.proxy = proxy;
            this.beautyMode = beautyMode;
        }

        @Override
        public void run() {
            // Goes through setBeautyMode, which loads the config without storing the mode;
            // setBeautyType has already stored it.
            proxy.setBeautyMode(beautyMode);
        }
    }

    /**
     * True when this proxy renders alongside the camera's frame rendering: its parameter changes
     * then go with the next frame's rendering instead of ahead of it on the GL queue.
     */
    private boolean concurrentRender;

    public void setConcurrentRender(boolean concurrentRender) {
        this.concurrentRender = concurrentRender;
    }

    /**
     * Both queued paths, applyParameterAsync and setBeautyType, use this to pick between
     * postRunnable and runOnRenderThread.
     */
    private void runOnRenderQueue(Runnable runnable) {
        if (concurrentRender) {
            postRunnable(runnable);
        } else {
            runOnRenderThread(runnable);
        }
    }
}
