/*
 * Base type for the kernel feature handlers. Every hook does nothing or returns false, so a
 * subclass overrides only the hooks it needs. The ARKernelRenderProxy passed to setRenderProxy is
 * the shared state that subclasses read. It stays null until that call, so any hook that uses it
 * needs setRenderProxy to run first.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.view.MotionEvent;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.util.HashMap;
import java.util.Map;

public class RenderProxyBase {

    protected ARKernelRenderProxy renderProxy;

    public void updateNativeData(int surfaceWidth, int surfaceHeight, boolean isFlipPoints) {
    }

    public boolean applyData(Map<Integer, ARKernelPlistDataInterfaceJNI> map, ARKernelRenderProxy.MakeupApplyRequest request) {
        // By default nothing is applied. MakeupRenderProxy overrides this to return true once its
        // parts are set up.
        return false;
    }

    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> dataPacketMap, ARKernelRenderProxy.MakeupApplyRequest request) {

    }

    public void onStart() {

    }

    public void setRenderProxy(ARKernelRenderProxy renderProxy) {
        this.renderProxy = renderProxy;
    }

    public void onDataReady(RenderDataResult result) {

    }

    public void setMakeupParams(HashMap<Integer, MakeupParam> makeupParamsMap) {

    }

    public ARKernelRenderProxy getRenderProxy() {
        return renderProxy;
    }

    public void reset(){

    }

    public void release(){

    }

    /**
     * 返回是否处理该触摸事件
     */
    public boolean onTouchEvent(MotionEvent event) {
        // By default the touch event is reported as not handled.
        return false;
    }
}
