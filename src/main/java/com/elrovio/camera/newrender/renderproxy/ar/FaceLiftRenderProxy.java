/*
 * Pushes face-lift slider values into the AR kernel part plists held by the shared render proxy,
 * for the part keys 146 and 12. Callers use postParam, postStrength or setMappedParam, which wrap
 * the value in a Runnable posted to the render thread. Each task ends in an apply method that
 * rereads the part map and readiness, and returns early if either is missing. setMappedParam also
 * records every value in faceLiftParams, and applyData replays that cache onto parts 146 and 12
 * when plists are applied, so values set before the render was ready still take effect.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.beautyplus.util.ModeGroups;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy.MakeupApplyRequest;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.elrovio.camera.param.FaceLiftParams;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;
import com.res.ANRTrace;

import java.util.Map;

public class FaceLiftRenderProxy extends RenderProxyBase {

    /**
     * Cache of every value given to setMappedParam, keyed by the code from
     * BeautyDefaults.getBeautyTypeCode; entries are only added or overwritten, never removed, so
     * applyData replays all values set so far.
     */
    private final FaceLiftParams faceLiftParams = new FaceLiftParams();


    /**
     * No readiness check happens here; applyMainParam drops the value on the render thread if the
     * part map is null or the render is not ready, and unlike setMappedParam nothing is cached for
     * a later replay.
     */
    public void postParam(final int index, final float patchParamValue) {
        ANRTrace.e(25319);
        getRenderProxy().runOnRenderThread(new SetMainParamTask(index, patchParamValue));
        ANRTrace.a(25319);
    }

    public void postStrength(final float strength) {
        ANRTrace.e(25320);
        getRenderProxy().runOnRenderThread(new SetStrengthTask(strength));
        ANRTrace.a(25320);
    }


    @Override
    public boolean applyData(final Map<Integer, ARKernelPlistDataInterfaceJNI> partPlistMap, final MakeupApplyRequest request) {
        ANRTrace.e(25317);
        if (partPlistMap == null || getRenderProxy().getMakeupParamsMap() == null) {
            ANRTrace.a(25317);
            return false;
        }

        // Entries with keys other than 146 and 12 are skipped; for each matching key the whole
        // faceLiftParams cache is written through applyParams.
        for (Map.Entry<Integer, ARKernelPlistDataInterfaceJNI> integerARKernelPlistDataInterfaceJNIEntry : partPlistMap.entrySet()) {
            int partType = integerARKernelPlistDataInterfaceJNIEntry.getKey();
            ARKernelPlistDataInterfaceJNI partPlistData = integerARKernelPlistDataInterfaceJNIEntry.getValue();
            if (partType == 146 || partType == 12) {
                applyParams(partPlistData, faceLiftParams);
            }
        }

        ANRTrace.a(25317);
        return false;
    }


    /**
     * The value is cached before the readiness check, so when the render is not ready and nothing
     * is posted now, the next applyData still picks it up.
     */
    public void setMappedParam(@BeautyDefaults.BeautyType int beautyType, final float paramValue) {
        ANRTrace.e(25318);
        int index = BeautyDefaults.getBeautyTypeCode(beautyType);
        faceLiftParams.putParam(index, paramValue);

        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(25318);
            return;
        }

        // index is computed on the caller's thread and carried in the task, so the render thread
        // does not repeat the BeautyDefaults lookup.
        getRenderProxy().runOnRenderThread(new SetMappedParamTask(beautyType, paramValue, index));

        ANRTrace.a(25318);
    }


    /**
     * Fields are copied at construction, so the task applies the values seen when it was posted,
     * whatever later calls do to the cache.
     */
    private class SetMappedParamTask implements Runnable {

        @BeautyDefaults.BeautyType
        private int beautyType;
        private float paramValue;
        private int index;

        public SetMappedParamTask(@BeautyDefaults.BeautyType int beautyType, float paramValue, int index) {
            this.beautyType = beautyType;
            this.paramValue = paramValue;
            this.index = index;
        }

        @Override
        public void run() {
            setFaceLiftParam(beautyType, paramValue, index);
        }
    }


    private class SetMainParamTask implements Runnable {
        private final int index;
        private final float patchParamValue;

        public SetMainParamTask(final int index, final float patchParamValue) {
            this.index = index;
            this.patchParamValue = patchParamValue;
        }

        @Override
        public void run() {
            setMainParam(index, patchParamValue);
        }
    }


    private class SetStrengthTask implements Runnable {
        private final float strength;

        public SetStrengthTask(final float strength) {
            this.strength = strength;
        }

        @Override
        public void run() {
            setStrength(strength);
        }
    }

    /**
     * Walks part controls whose part type ARKernelUtils.isValidPartType accepts, and for each of
     * their param controls of type 1 writes the value in faceLiftParams whose key equals that
     * slider's param flag.
     */
    private void applyParams(ARKernelPlistDataInterfaceJNI partPlistData, FaceLiftParams faceLiftParams) {
        ANRTrace.e(25321);
        if (null == partPlistData || null == faceLiftParams) {
            ANRTrace.a(25321);
            return;
        }
        ARKernelPartControlInterfaceJNI[] partCtrls = partPlistData.getPartControl();
        if (partCtrls != null && partCtrls.length > 0) {
            //遍历有效部位
            for (int i = 0; i < partCtrls.length; i++) {
                if (ARKernelUtils.isValidPartType(partCtrls[i].getPartType())) {
                    //有效控制参数
                    ARKernelParamControlJNI[] paramCtrls = partCtrls[i].getParamControl();
                    // 有效滑竿
                    if (paramCtrls != null && paramCtrls.length > 0) {
                        for (int j = 0; j < paramCtrls.length; j++) {
                            // Only param type 1 is cast to the slider class; controls of any other
                            // type are passed over.
                            if (paramCtrls[j].getParamType() == 1) {
                                // With the one-entry FaceLiftParams built by applyFaceLiftParam,
                                // getParamCount() is 1, so the first slider that takes the value
                                // ends the whole walk; with a cache of, say, three entries, every
                                // slider whose flag matches any key is written across all parts.
                                boolean flag = applySliderParam(
                                        (ARKernelParamSliderControlJNI) paramCtrls[j], faceLiftParams);
                                // a single parameter only needs one slider to be applied
                                if (flag && faceLiftParams.getParamCount() == 1) {
                                    ANRTrace.a(25321);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ANRTrace.a(25321);
    }

    /**
     * Returns true only when the params hold a value for this slider's flag; the value is then set
     * and dispatch is called to pass it on to the kernel. A missing key leaves the slider
     * untouched and returns false.
     */
    private boolean applySliderParam(ARKernelParamSliderControlJNI paramSliderControl, FaceLiftParams faceLiftParams) {
        ANRTrace.e(25323);
        Float value = faceLiftParams.getParam(paramSliderControl.getParamFlag());
        if (value != null) {
            paramSliderControl.setCurrentValue(value);
            paramSliderControl.dispatch();
            ANRTrace.a(25323);
            return true;
        }
        ANRTrace.a(25323);
        return false;
    }


    @Override
    public void release() {
        ANRTrace.e(25322);
        super.release();
        ANRTrace.a(25322);
    }

    public void setStrength(float strength) {
        applyStrength(strength);
    }

    /**
     * Only part 12 is touched; strength goes through setPartParamValue with the fixed numbers 124
     * and 4098 and a null argument, and nothing happens if part 12 is absent from the map.
     */
    private void applyStrength(float strength) {
        ANRTrace.e(25324);
        if (getRenderProxy().getPartPlistsMap() == null || !getRenderProxy().isRenderReady()) {
            ANRTrace.a(25324);
            return;
        }
        Map<Integer, ARKernelPlistDataInterfaceJNI> partData = getRenderProxy().getPartPlistsMap();
        ARKernelPlistDataInterfaceJNI stylePartPlistData = partData.get(12);
        if (stylePartPlistData != null) {
            ARKernelUtils.setPartParamValue(stylePartPlistData, 124, 4098, null, strength);
        }
        ANRTrace.a(25324);
    }

    public void setMainParam(final int index, final float patchParamValue) {
        applyMainParam(index, patchParamValue);
    }


    /**
     * index is passed straight to setParamValue on part 12 as the param key, without the
     * BeautyDefaults mapping that setMappedParam applies.
     */
    private void applyMainParam(final int index, final float patchParamValue) {
        ANRTrace.e(25325);
        if (getRenderProxy().getPartPlistsMap() == null || !getRenderProxy().isRenderReady()) {
            ANRTrace.a(25325);
            return;
        }
        Map<Integer, ARKernelPlistDataInterfaceJNI> partData = getRenderProxy().getPartPlistsMap();
        ARKernelPlistDataInterfaceJNI stylePartPlistData = partData.get(12);
        if (stylePartPlistData != null) {
            ARKernelUtils.setParamValue(stylePartPlistData, index, patchParamValue);
        }
        ANRTrace.a(25325);
    }


    public void setFaceLiftParam(final int beautyType, final float patchParamValue, int index) {
        applyFaceLiftParam(beautyType, patchParamValue, index);
    }

    /**
     * beautyType 1 writes the value directly under key 4099 on parts 146 and 12; any other type
     * goes through the slider walk, and only when ModeGroups.isCoreMode accepts it.
     */
    private void applyFaceLiftParam(final int beautyType, final float patchParamValue, int index) {
        ANRTrace.e(25326);
        if (getRenderProxy().getPartPlistsMap() == null || !getRenderProxy().isRenderReady()) {
            ANRTrace.a(25326);
            return;
        }
        Map<Integer, ARKernelPlistDataInterfaceJNI> partData = getRenderProxy().getPartPlistsMap();
        if (beautyType == 1) {
            ARKernelPlistDataInterfaceJNI stylePartPlistData = partData.get(146);
            if (renderProxy.isRenderReady() && stylePartPlistData != null) {
                ARKernelUtils.setParamValue(stylePartPlistData, 4099, patchParamValue);
            }
            ARKernelPlistDataInterfaceJNI stylePlistData = partData.get(12);
            if (renderProxy.isRenderReady() &&stylePlistData != null) {
                ARKernelUtils.setParamValue(stylePlistData, 4099, patchParamValue);
            }
        } else {
            //美型功能有变更时刷新render美型的作用
            ARKernelPlistDataInterfaceJNI partPlistData = partData.get(146);
            if (ModeGroups.isCoreMode(beautyType) && partPlistData != null) {
                // A fresh one-entry FaceLiftParams holds just this value, so applyParams writes
                // only sliders whose flag equals index and stops at the first one; the cached
                // faceLiftParams are not read here.
                FaceLiftParams haloParams = new FaceLiftParams();
                haloParams.putParam(index, patchParamValue);
                applyParams(partPlistData, haloParams);
            }

            ARKernelPlistDataInterfaceJNI stylePartPlistData = partData.get(12);
            if (ModeGroups.isCoreMode(beautyType) && stylePartPlistData != null) {
                // Part 12 gets its own one-entry holder and the same single-slider walk as part
                // 146.
                FaceLiftParams haloParams = new FaceLiftParams();
                haloParams.putParam(index, patchParamValue);
                applyParams(stylePartPlistData, haloParams);
            }

        }

        ANRTrace.a(25326);
    }


}
