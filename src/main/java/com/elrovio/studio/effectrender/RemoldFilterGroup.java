/*
 * Face reshaping built from two child renderers, an AR kernel proxy carrying a face-lift module
 * and a layer warp renderer, added to the chain in that order. initRender installs a default
 * parameter set, and applyRemoldParams then routes each slider entry to the AR preview module or
 * to the warp layers. Values are forwarded as given, except where the mapping negates them.
 */
package com.elrovio.studio.effectrender;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.easyeditor.utils.opengl.LayerRender;
import com.elrovio.studio.effect.remold.RemoldEntity;
import com.elrovio.studio.effect.remold.RemoldEnum;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 整形滤镜
 */

public final class RemoldFilterGroup extends EffectChain {
    /**
     * Handles most reshape types, through mapped parameter ids, main parameter slots and the
     * slim-face strength.
     */
    private final ARKernelRenderProxy arRenderProxy;
    /**
     * Receives only mouth height, lower face and eye height, each written to a pair of layer
     * slots.
     */
    private final LayerRender warpFilter;

    public RemoldFilterGroup() {
        arRenderProxy = new ARKernelRenderProxy().addModule(new FaceLiftRenderProxy());
        warpFilter = new LayerRender();
        getChildren().add(arRenderProxy);
        getChildren().add(warpFilter);
    }

    @Override
    public void initRender() {
        ANRTrace.e(4117);
        // The parent's initialisation runs first; then one apply request installs the parameter
        // from createRemoldParam under key 12.
        super.initRender();
        HashMap<Integer, MakeupParam> avgFaceParams = new HashMap<>(8);
        MakeupParam avgParam = ArMaterialUtils.createRemoldParam();
        avgFaceParams.put(12, avgParam);
        // Carries only that default parameter; slider values are set separately through
        // applyRemoldParams.
        arRenderProxy.newApplyRequest().setParams(avgFaceParams).finish();
        ANRTrace.a(4117);
    }

    /**
     * Walks the sparse array by position, so its keys are ignored and only each entry's type and
     * value matter; if two entries share a type, both are written in array order and the later
     * call comes last.
     */
    public final void applyRemoldParams(@NonNull SparseArray<RemoldEntity> params) {
        ANRTrace.e(4118);
        int count = params.size();
        for (int i = 0; i < count; i++) {
            final RemoldEntity item = params.valueAt(i);
            RemoldEnum type = item.getRemoldType();
            // Each case writes one target, except SlimFace, which sets both the module strength
            // and a mapped parameter, and the three warp cases, which each write two layer slots;
            // types without a case are ignored.
            switch (type) {
                case EyeBrowAngle:
                    arRenderProxy.getPreviewModule().setMappedParam(4188, item.getValue());
                    break;
                case EyeBrowSize:
                    arRenderProxy.getPreviewModule().setMainParam(0, item.getValue());
                    break;
                case FaceWidth:
                    arRenderProxy.getPreviewModule().setMappedParam(4125, item.getValue());
                    break;
                case Chin:
                    arRenderProxy.getPreviewModule().setMappedParam(4170, item.getValue());
                    break;
                case MouthSize:
                    arRenderProxy.getPreviewModule().setMappedParam(4186, item.getValue());
                    break;
                case Smile:
                    arRenderProxy.getPreviewModule().setMainParam(1, item.getValue());
                    break;
                case NoseHeight:
                    arRenderProxy.getPreviewModule().setMappedParam(4114, item.getValue());
                    break;
                case NoseTip:
                    arRenderProxy.getPreviewModule().setMappedParam(4097, item.getValue());
                    break;
                case NoseSize:
                    arRenderProxy.getPreviewModule().setMappedParam(4176, item.getValue());
                    break;
                case NoseSwing:
                    arRenderProxy.getPreviewModule().setMappedParam(4109, item.getValue());
                    break;
                case HairLine:
                    arRenderProxy.getPreviewModule().setMappedParam(4178, item.getValue());
                    break;
                case MouthHeight:
                    // Both slots get the same value, e.g. 0.4 writes 0.4 to layers 0 and 1.
                    warpFilter.setLayerParam(0, item.getValue());
                    warpFilter.setLayerParam(1, item.getValue());
                    break;
                case BottomHalfOfFace:
                    // The sign is flipped here, so a value of 0.3 writes -0.3 to layers 4 and 5.
                    warpFilter.setLayerParam(4, -item.getValue());
                    warpFilter.setLayerParam(5, -item.getValue());
                    break;
                case EyeHeight:
                    warpFilter.setLayerParam(6, item.getValue());
                    warpFilter.setLayerParam(7, item.getValue());
                    break;
                case EyeEnlarge:
                    arRenderProxy.getPreviewModule().setMappedParam(4100, item.getValue());
                    break;
                case EyeWidth:
                    arRenderProxy.getPreviewModule().setMappedParam(4111, item.getValue());
                    break;
                case EyeBrowHeight:
                    arRenderProxy.getPreviewModule().setMappedParam(4131, item.getValue());
                    break;
                case EyeAngle:
                    arRenderProxy.getPreviewModule().setMappedParam(4158, item.getValue());
                    break;
                case JawReduction:
                    arRenderProxy.getPreviewModule().setMappedParam(4159, item.getValue());
                    break;
                case MouthThick:
                    // Mouth thickness is also negated before it reaches the AR module.
                    arRenderProxy.getPreviewModule().setMappedParam(4101, -item.getValue());
                    break;
                case SlimFace:
                    // Slim face is the one type that also drives the module's overall strength.
                    arRenderProxy.getPreviewModule().setStrength(item.getValue());
                    arRenderProxy.getPreviewModule().setMappedParam(4187, item.getValue());
                    break;
                case NoseBridge:
                    arRenderProxy.getPreviewModule().setMappedParam(4157, item.getValue());
                    break;
                default:
                    break;
            }

        }
        ANRTrace.a(4118);
    }
}
