/*
 * Only turns the NeckResult component on or off according to whether the kernel needs data type 9;
 * updateNativeData pushes nothing.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.camera.neck.NeckResult;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy.MakeupApplyRequest;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import java.util.Map;

public class NeedDataEffect extends RenderProxyBase {
    
    private float[] values;
    
    @Override
    public void updateNativeData(int nodeId, int orientation, boolean has) {
        ANRTrace.e(10304);
        ANRTrace.a(10304);
    }
    
    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> configs, MakeupApplyRequest request) {
        ANRTrace.e(10303);
        // Evaluated again on each requestData call, so the component follows the kernel's latest
        // needs.
        getRenderProxy().setComponentEnabled(getRenderProxy().getKernel().needDataRequireType(9), NeckResult.class);
        ANRTrace.a(10303);
    }
}
