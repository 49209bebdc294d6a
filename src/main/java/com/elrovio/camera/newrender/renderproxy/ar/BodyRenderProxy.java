/*
 * Feeds body-detection results into the AR kernel on each update and forwards body-beauty slider
 * changes to the plist part stored under key 148. Both methods return early until the shared
 * render proxy reports it is ready.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.beautyplus.annotation.BodyBeautyType;
import com.elrovio.camera.data.BodyDetector;
import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelBodyInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import app.ai.image.BodyDataBinder;

public class BodyRenderProxy extends RenderProxyBase {

    /**
     * Last slider value received for body type 4. A type 8 request reports it next to the new
     * value.
     */
    private float lastBodyValue = 0.0f;

    private ARKernelBodyInterfaceJNI bodyData = new ARKernelBodyInterfaceJNI();

    @Override
    public void updateNativeData(int surfaceWidth, int surfaceHeight, boolean isFlipPoints) {
        if (!renderProxy.isRenderReady()) return;
        // Refills the same bodyData object from the BodyDetector component before handing it to
        // the kernel, so each call sends the latest detection.
        BodyDataBinder.fillBodyInterface(renderProxy.getComponent(BodyDetector.class), bodyData);
        renderProxy.getKernel().setNativeData(bodyData);
    }

    public void setBodyParam(@BodyBeautyType int value, float fValue) {
        if (!renderProxy.isRenderReady() || getRenderProxy().getPartPlistsMap() == null) {
            return;
        }
        ARKernelPlistDataInterfaceJNI data = getRenderProxy().getPartPlistsMap().get(148);
        if (value == 8) {
            // Each value is scaled by 100 and cut to an int. For example, fValue 0.37 with a
            // stored 0.5 gives "37;50;0".
            String msg = ((int) (fValue * 100)) + ";" + ((int) (lastBodyValue * 100)) + ";0";
            getRenderProxy().getKernel().postMessage("BODYBEAUTYINFO", msg);
        } else {
            if (value == 4) {
                this.lastBodyValue = fValue;
            }
            ARKernelUtils.setParamValue(data, ARKernelUtils.getBodyParamFlag(value), fValue);
        }
    }

}
