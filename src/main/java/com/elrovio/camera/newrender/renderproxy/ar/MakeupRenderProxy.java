/*
 * Applies makeup alphas, visibility, and face and body slider values to the plist parts held by
 * the shared render proxy. The public setters record values in fields and post the real work to
 * the render thread. applyData runs when parts are loaded; it re-applies each stored part alpha,
 * the cached face slider value and the cached body value, so values set before loading still take
 * effect. Both cached fields use -1 to mean nothing is set. Every slider write sets the current
 * value and then calls dispatch.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;

import java.util.Map;

public class MakeupRenderProxy extends RenderProxyBase {

    /**
     * Body ratio last set through setBodyValue or applyDefaultValue. While it is -1, applyData
     * skips re-applying it.
     */
    private float sliderValue = -1f;
    /**
     * 脸部参数值
     */
    private float cachedValue = -1f;
    /**
     * 脸部效果编号
     */
    private int faceParamId = 148;

    /**
     * 编号 122 的部位使用第 11 层
     */
    private int remapLayerId(int layerId) {
        // Only key 122 is remapped. For example, key 122 goes to layer 11, and key 5 stays on
        // layer 5.
        if (layerId == 122) {
            return 11;
        }
        return layerId;
    }

    /**
     * 对当前脸部效果编号设置滑动参数值
     */
    private void applyFaceAlpha(float value) {
        applySliderValue(faceParamId, value);
    }

    /**
     * 对某一部分设置滑动参数值
     */
    private void applyPartAlpha(int partId, float value) {
        applySliderValue(partId, value);
    }

    /**
     * 设置美体
     */
    private void applyBodyAlpha(float value) {
        // The value is used as a ratio of each scalable parameter's default, not as an absolute
        // slider value.
        applyDefaultValue(144, value);
    }

    /**
     * 设置人脸妆容透明度
     *
     * @param makeupType 妆容id
     * @param value      透明度
     */
    private void applyMakeupAlpha(int makeupType, float value) {
        if (!getRenderProxy().isRenderReady() || getRenderProxy().getMakeupParamsMap() == null
                || getRenderProxy().getPartPlistsMap() == null) {
            return;
        }
        // The entry under key 2 acts as the suit. Its alpha multiplies the per-part alphas written
        // into the key-2 plist.
        MakeupParam muteFaceParam = getRenderProxy().getMakeupParamsMap().get(2);
        boolean isApply = false;

        // Setting the suit stores its alpha and writes 4106 as the value, or as 0 when the suit
        // closes other effects. It then rescales every suit-single-config part to part alpha times
        // suit alpha. For example, a part alpha of 0.8 and a suit alpha of 0.5 give 0.4.
        if (makeupType == 2) {
            ARKernelPlistDataInterfaceJNI plist = getRenderProxy().getPartPlistsMap().get(makeupType);
            if (plist != null && muteFaceParam != null) {
                muteFaceParam.setAlpha(value);
                if (!muteFaceParam.isCloseSuitOtherEffect()) {
                    ARKernelUtils.setParamValue(plist, 4106, value);
                } else {
                    ARKernelUtils.setParamValue(plist, 4106, 0);
                }
                for (Map.Entry<Integer, MakeupParam> makeupParamEntry : getRenderProxy().getMakeupParamsMap().entrySet()) {
                    MakeupParam makeupParam = makeupParamEntry.getValue();
                    if (!makeupParam.isSuitSingleConfig()) continue;
                    ARKernelUtils.setSuitPartAlpha(plist, makeupParam.getMakeupType(), makeupParam.getAlpha() * muteFaceParam.getAlpha());
                }
            }
        } else {
            MakeupParam muteParam = getRenderProxy().getMakeupParamsMap().get(makeupType);
            // Type 122 sets the alpha on the whole kernel rather than on a plist, and it counts as
            // applied.
            if (makeupType == 122) {
                isApply = true;
                ARKernelUtils.setKernelAlpha(getRenderProxy().getKernel(), value);
            } else {
                if (muteParam != null) {
                    muteParam.setAlpha(value);
                    ARKernelPlistDataInterfaceJNI plist = getRenderProxy().getPartPlistsMap().get(makeupType);
                    if (plist != null) {
                        isApply = true;
                        ARKernelUtils.setParamValue(plist, 4106, value);
                        // Type 10 also pushes the value as the colour alpha, passing -1 for the
                        // other three channels.
                        if (makeupType == 10) {
                            ARKernelUtils.setKernelColor(getRenderProxy().getKernel(), -1, -1, -1, value);
                        }
                    }
                } else if (makeupType == 7) {
                    //应用到编号 5 至 9 的所有部位
                    for (int i = 5; i <= 9; i++) {
                        // Types without an entry in the param map are skipped. isApply becomes
                        // true once any of types 5 to 9 has a loaded plist.
                        MakeupParam makeupParam = getRenderProxy().getMakeupParamsMap().get(i);
                        if (makeupParam == null) {
                            continue;
                        }
                        makeupParam.setAlpha(value);
                        ARKernelPlistDataInterfaceJNI plist = getRenderProxy().getPartPlistsMap().get(i);
                        ARKernelUtils.setParamValue(plist, 4106, value);
                        boolean valid = plist != null;
                        isApply = isApply || valid;
                    }
                }
            }
            // When no standalone plist took the value, it goes into the suit plist under key 2 as
            // that part's alpha scaled by the suit alpha. For example, a value of 0.6 with a suit
            // alpha of 0.5 gives 0.3.
            if (!isApply && muteFaceParam != null) {
                ARKernelUtils.setSuitPartAlpha(getRenderProxy().getPartPlistsMap().get(2), makeupType, muteFaceParam.getAlpha() * value);
            }
        }
    }

    private void applyMakeupVisibility(boolean visible) {
        if (!getRenderProxy().isRenderReady() || getRenderProxy().getMakeupParamsMap() == null
                || getRenderProxy().getPartPlistsMap() == null) {
            return;
        }
        Map<Integer, ARKernelPlistDataInterfaceJNI> plistMap = getRenderProxy().getPartPlistsMap();
        Map<Integer, MakeupParam> makeupParamMap = getRenderProxy().getMakeupParamsMap();
        ARKernelPlistDataInterfaceJNI makeupRealParam = plistMap.get(2);
        for (MakeupParam makeupParam : makeupParamMap.values()) {
            ARKernelPlistDataInterfaceJNI realParam = plistMap.get(makeupParam.getMakeupType());
            // The suit entry, type 2, is skipped. Every other part's visibility is set on its own
            // plist when one is loaded, or otherwise as a suit part inside the key-2 plist.
            if (makeupParam == null || makeupParam.getMakeupType() != 2) {
                if (realParam == null) {
                    ARKernelUtils.setSuitPartVisible(makeupRealParam, makeupParam.getMakeupType(), visible);
                } else {
                    ARKernelUtils.setPartVisible(realParam, makeupParam.getMakeupType(), visible);
                }
            }
        }
        /**
         * 强制热刷新值
         */
        getRenderProxy().reloadPartsForMode();
    }

    /**
     * 更新层级
     */
    private void updatePartLayers(@NonNull Map<Integer, ARKernelPlistDataInterfaceJNI> mPartsDataPacketMap) {
        // Each part's controls are put on a layer equal to its map key, passed through
        // remapLayerId.
        for (Map.Entry<Integer, ARKernelPlistDataInterfaceJNI> integerARKernelDataPacketInterfaceJNIEntry : mPartsDataPacketMap.entrySet()) {
            Integer key = integerARKernelDataPacketInterfaceJNIEntry.getKey();
            ARKernelPartControlInterfaceJNI[] partControl = integerARKernelDataPacketInterfaceJNIEntry.getValue().getPartControl();
            if (partControl != null && partControl.length > 0) {
                for (ARKernelPartControlInterfaceJNI partControlInterfaceJNI : partControl) {
                    partControlInterfaceJNI.setPartControlLayer(remapLayerId(key));
                }
            }
        }
    }

    /**
     * 设置滑动参数值
     */
    private void applySliderValue(int partId, float value) {
        // Nothing happens until rendering is ready and the part exists with at least one control.
        if (!getRenderProxy().isRenderReady() || getRenderProxy().getPartPlistsMap() == null) {
            return;
        }
        ARKernelPlistDataInterfaceJNI realParam = getRenderProxy().getPartPlistsMap().get(partId);
        if (realParam == null) {
            return;
        }
        ARKernelPartControlInterfaceJNI[] baseFaceKeyParts = realParam.getPartControl();
        if (baseFaceKeyParts == null || baseFaceKeyParts.length < 1) {
            return;
        }
        for (ARKernelPartControlInterfaceJNI keyPartItem : baseFaceKeyParts) {
            ARKernelParamControlJNI[] baseParams = keyPartItem.getParamControl();
            if (baseParams == null || baseParams.length == 0) {
                continue;
            }
            for (ARKernelParamControlJNI baseParam : baseParams) {
                // Only type-1 controls are treated as sliders, and the cast below depends on this
                // check.
                if (baseParam.getParamType() != 1) {
                    continue;
                }
                ARKernelParamSliderControlJNI param = (ARKernelParamSliderControlJNI) baseParam;
                int paramFlag = param.getParamFlag();
                // 只处理以下参数标记
                switch (paramFlag) {
                    // Slider flags outside this list keep their current values.
                    case 4097:
                    case 4098:
                    case 4099:
                    case 4100:
                    case 4101:
                    case 4102:
                    case 4111:
                    case 4480:
                        param.setCurrentValue(value);
                        param.dispatch();
                        break;
                }
            }
        }
    }

    /**
     * 按默认值的比例设置参数值
     */
    private void applyDefaultValue(int partId, float value) {
        if (!getRenderProxy().isRenderReady() || getRenderProxy().getPartPlistsMap() == null) {
            return;
        }
        // Stored before the part lookup, so applyData can re-apply the value once the part is
        // loaded.
        sliderValue = value;
        ARKernelPlistDataInterfaceJNI realParam = getRenderProxy().getPartPlistsMap().get(partId);
        if (realParam == null) {
            return;
        }
        ARKernelPartControlInterfaceJNI[] baseFaceKeyParts = realParam.getPartControl();
        if (baseFaceKeyParts == null || baseFaceKeyParts.length < 1) {
            return;
        }
        for (ARKernelPartControlInterfaceJNI keyPartItem : baseFaceKeyParts) {
            // Parts that ARKernelUtils.isPartValid rejects are skipped.
            boolean partValid = ARKernelUtils.isPartValid(keyPartItem, true, false);
            if (!partValid) {
                continue;
            }
            ARKernelParamControlJNI[] baseParams = keyPartItem.getParamControl();
            if (baseParams == null || baseParams.length == 0) {
                continue;
            }
            for (ARKernelParamControlJNI baseParam : baseParams) {
                if (baseParam.getParamType() != 1) {
                    continue;
                }
                ARKernelParamSliderControlJNI param = (ARKernelParamSliderControlJNI) baseParam;
                int paramFlag = baseParam.getParamFlag();
                if (!ARKernelUtils.isScalableFlag(paramFlag)) {
                    continue;
                }
                // For example, a default of 0.6 and a value of 0.5 give 0.3, and a value of 1
                // restores the default.
                param.setCurrentValue(param.getDefaultValue() * value);
                param.dispatch();
            }
        }
    }

    /**
     * 设置脸部效果
     */
    public void setFaceValue(float value) {
        // Sets the target back to key 148, replacing any part chosen earlier by setPartValue.
        this.faceParamId = 148;
        cachedValue = value;
        // A value of -1 is still cached, which stops applyData from re-applying a face value.
        // Nothing is posted.
        if (value == -1) {
            return;
        }
        getRenderProxy().runOnRenderThread(() -> applyFaceAlpha(value));
    }

    public void setPartValue(int partId, float value) {
        // The part becomes the target that applyData uses when it re-applies cachedValue.
        this.faceParamId = partId;
        cachedValue = value;
        if (value == -1) {
            return;
        }
        getRenderProxy().runOnRenderThread(() -> applyPartAlpha(partId, value));
    }

    /**
     * 设置美体的效果
     */
    public void setBodyValue(float value) {
        // As with the face value, -1 is stored and nothing is posted.
        this.sliderValue = value;
        if (value == -1) {
            return;
        }
        getRenderProxy().runOnRenderThread(() -> applyBodyAlpha(value));
    }

    public void postPartAlpha(final int partId, final float value) {
        // Nothing is cached here. The only lasting state is the alpha that applyMakeupAlpha stores
        // in the MakeupParam.
        getRenderProxy().runOnRenderThread(() -> applyMakeupAlpha(partId, value));
    }

    public void postMakeupVisible(final boolean visible) {
        getRenderProxy().runOnRenderThread(() -> applyMakeupVisibility(visible));
    }

    @Override
    public boolean applyData(Map<Integer, ARKernelPlistDataInterfaceJNI> map, ARKernelRenderProxy.MakeupApplyRequest request) {
        if (map == null || map.isEmpty()) {
            return false;
        }
        for (Map.Entry<Integer, ARKernelPlistDataInterfaceJNI> entry : map.entrySet()) {
            ARKernelPlistDataInterfaceJNI value = entry.getValue();
            // Each part is prepared first. If it has a stored alpha other than -1, that alpha is
            // then written to parameter 4106.
            ARKernelUtils.preparePart(entry.getKey(), value);
            MakeupParam param = getRenderProxy().getMakeupParamsMap().get(entry.getKey());
            if (param != null && param.getAlpha() != -1) {
                ARKernelUtils.setParamValue(value, 4106, param.getAlpha());
            }
        }
        // The part-map preparation runs only when a part under key 148 is present.
        if (map.get(148) != null) {
            ARKernelUtils.preparePartMap(map);
        }
        // Cached values are re-applied after preparation, so newly loaded parts pick up sliders
        // set earlier.
        if (cachedValue != -1) {
            applySliderValue(faceParamId, cachedValue);
        }
        if (sliderValue != -1) {
            applyDefaultValue(144, sliderValue);
        }
        // A custom part map returns the result of applyCustomPartMap and skips the layer update.
        if (ARKernelUtils.isCustomPartMap(map)) {
            return ARKernelUtils.applyCustomPartMap(map);
        }
        updatePartLayers(map);
        return true;
    }

}
