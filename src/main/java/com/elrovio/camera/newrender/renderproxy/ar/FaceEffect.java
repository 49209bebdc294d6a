/*
 * Deforms face shape (head scale) inside the AR kernel by acting as its part callback. onStart
 * builds a FaceScaleHelper from the face count, tracking, ratio and smoothing settings and
 * registers this object with the kernel; release undoes both. On each frame, updateNativeData
 * loads face data from the FaceDataHolder component into the engine and records the mirror flag.
 * drawFrameCallback then optionally pre-renders through a second render proxy, runs the engine's
 * deformation, copies the deformed landmarks and face rect into the kernel's face data, and hands
 * that data to the kernel. setFaceTracking, setSmoothing and setRatio are read only when the
 * engine is created, so they must precede onStart.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import androidx.annotation.FloatRange;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.newrender.renderproxy.FaceScaleHelper;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.mtlab.arkernelinterface.callback.ARKernelCallbackPartCallback;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.res.ANRTrace;

/**
 * 脸型变形
 */

public class FaceEffect extends RenderProxyBase implements ARKernelCallbackPartCallback {
    
    /**
     * Optional stage that drawFrameCallback runs before the deformation; onStart calls its
     * initRender and release calls its releaseRender.
     */
    private com.elrovio.camera.newrender.renderproxy.RenderProxyBase renderProxy2;
    /**
     * Null before onStart and after release; every method that uses it checks for null first.
     */
    private FaceScaleHelper engine = null;//脸型引擎
    private boolean faceTracking; //是否跟踪
    private boolean enabled; //是否生效
    /**
     * Mirror flag from the latest updateNativeData, also passed to renderProxy2 in
     * drawFrameCallback.
     */
    private boolean mirrored;
    /**
     * Only values in [0,1] deform; anything else, such as -1 from setIntensityEnabled(false),
     * makes drawFrameCallback return 0.
     */
    private float intensity = 0;//变形的强度
    private MTRtEffectFaceData faceData = null;//脸型数据
    /**
     * Read only in onStart, as the engine's smart intensity.
     */
    private float ratio = 0;
    /**
     * Read only in onStart, where it is passed to setNeedFixFaceId.
     */
    private boolean smoothing = false;
    /**
     * Fixed at construction; sizes the head scale and sets the engine mode in onStart.
     */
    private int maxFaces = 0;
    
    
    public FaceEffect(int faceMaxCount) {
        faceTracking = false;
        enabled = true;
        this.maxFaces = faceMaxCount;
    }
    
    /**
     * Copies the engine's deformed landmarks and face rect for its chosen face into the kernel
     * face data and into FaceDataHolder; it skips this when no face is chosen (negative index) or
     * the engine has no points.
     */
    private void applyFaceData(ARKernelFaceInterfaceJNI faceData2) {
        ANRTrace.e(15186);
        if (engine == null || faceData2 == null) {
            ANRTrace.a(15186);
            return;
        }
        MTHeadScale mHeadScale = engine.getHeadScale();
        int faceId = mHeadScale.getFaceIndex();
        if (faceId < 0 || mHeadScale.getFacePointCount() <= 0) {
            ANRTrace.a(15186);
            return;
        }
        float[] point = mHeadScale.getFacePoint();
        faceData2.setFacialLandmark2D(faceId, point);
        float[] raw = mHeadScale.getFaceRect();
        faceData2.setFaceRect(faceId, raw[0], raw[1], raw[2], raw[3]);
        
        FaceDataHolder faceDataHolder = getRenderProxy().getComponent(FaceDataHolder.class);
        if (faceDataHolder != null) {
            faceDataHolder.setLandmarks(point, raw);
        }
        ANRTrace.a(15186);
    }
    
    private void updateFaceData() {
        ANRTrace.e(15176);
        FaceDataHolder holder = getRenderProxy().getComponent(FaceDataHolder.class);
        if (holder == null || engine == null || engine.getHeadScale() == null) {
            ANRTrace.a(15176);
            return;
        }
        
        // Allocated once and then refilled on every frame.
        if (faceData == null) {
            faceData = new MTRtEffectFaceData();
        }
        // With more than one face and a face list, this pins the engine to the holder's chosen
        // face, which overrides any earlier setAssignFaceIndex2.
        if (holder.getFaceCount() > 1 && holder.hasFaceDataList()) {
            engine.getHeadScale().setAssignFaceIndex(holder.getFaceIndex());
        }
        holder.applyToEffectData(faceData, false);
        engine.getHeadScale().setFaceData(faceData);
        ANRTrace.a(15176);
    }
    
    @Override
    public void updateNativeData(int nodeId, int orientation, boolean has) {
        ANRTrace.e(15175);
        if (engine != null) {
            updateFaceData();
            // The has flag is treated as the mirror flag: it is stored for drawFrameCallback and
            // passed to the engine.
            this.mirrored = has;
            engine.setFieMode(this.mirrored);
        }
        ANRTrace.a(15175);
    }
    
    @Override
    public void onStart() {
        ANRTrace.e(15173);
        // The engine is built once; a second onStart before release keeps the old engine and
        // ignores changed settings.
        if (engine == null) {
            engine = new FaceScaleHelper();
            engine.initHeadScale(maxFaces);
            engine.setMode(maxFaces, this.faceTracking);
            engine.setSmartIntensity(ratio);
            engine.setNeedFixFaceId(this.smoothing);
        }
        if (renderProxy2 != null) {
            renderProxy2.initRender();
        }
        if (getRenderProxy().getKernel() != null) {
            getRenderProxy().getKernel().setCallbackPartCallbackObject(this);
        }
        ANRTrace.a(15173);
    }
    
    @Override
    public long createInstanceCallback(String s) {
        ANRTrace.e(15181);
        ANRTrace.a(15181);
        return 0;
    }
    
    @Override
    public void destroyInstanceCallback(long l) {
        ANRTrace.e(15182);
        ANRTrace.a(15182);
    }
    
    @Override
    public int drawFrameCallback(long l, int format, int width, int height, int rgbaTex, int renderTex, int mirror) {
        ANRTrace.e(15185);
        //不生效
        if (!enabled) {
            ANRTrace.a(15185);
            // 0 is this method's "no output" value, the same one used below when the engine
            // produces nothing new.
            return 0;
        }
        int outputTex = 0;
        // Deformation runs only with an engine and an intensity inside [0,1]; otherwise outputTex
        // stays 0.
        if (engine != null && intensity >= 0 && intensity <= 1) {
            ARKernelInterfaceJNI kernel = getRenderProxy().getKernel();
            ARKernelFaceInterfaceJNI faceData2 = getRenderProxy().getFaceData();
            // Without renderProxy2, input is format itself, so the equality test below picks the
            // first drawFrame call.
            int input = renderProxy2 != null ? renderProxy2.renderToTexture2(height, rgbaTex, format, width, renderTex, mirror, this.mirrored) : format;
            
            int result = 0;
            if (kernel != null) {
                result = input == format ?
                        engine.drawFrame(format, width, height, rgbaTex, renderTex, mirror, intensity) :
                        engine.drawFrame(width, format, rgbaTex, height, renderTex, mirror, intensity);
            }
            
            // A result equal to input counts as no new output and becomes 0, which also skips
            // applyFaceData; for example, input 5 and result 5 give 0. With no kernel, result is
            // already 0.
            if (result == input) {
                result = 0;
            }
            if (result != 0) {
                applyFaceData(faceData2);
            }
            
            // 将调节后的脸部数据交给 kernel
            if (kernel != null && faceData2 != null) {
                // This runs even when result is 0, in which case applyFaceData did not update
                // faceData2 this frame.
                kernel.setNativeRuntimeModifyFaceData(faceData2);
            }
            outputTex = result;
        }
        
        ANRTrace.a(15185);
        return outputTex;
    }
    
    @Override
    public boolean prepareCallback(long l) {
        ANRTrace.e(15184);
        ANRTrace.a(15184);
        return true;
    }
    
    @Override
    public boolean readConfigCallback(long l, String s) {
        ANRTrace.e(15183);
        ANRTrace.a(15183);
        return true;
    }
    
    public int getFaceIndex() {
        ANRTrace.e(15180);
        // Returns -1 when there is no engine, before onStart or after release.
        int faceIndex = engine != null ? engine.getFaceId() : -1;
        ANRTrace.a(15180);
        return faceIndex;
    }
    
    public boolean isEnabled() {
        ANRTrace.e(15167);
        boolean isEnabled = enabled;
        ANRTrace.a(15167);
        return isEnabled;
    }
    
    public FaceEffect setFaceTracking(boolean faceTracking) {
        ANRTrace.e(15171);
        this.faceTracking = faceTracking;
        ANRTrace.a(15171);
        return this;
    }
    
    @Override
    public void release() {
        ANRTrace.e(15174);
        // The engine is nulled, so the next onStart builds a fresh one with the current settings.
        if (engine != null) {
            engine.releaseHeadScale();
            engine = null;
        }
        if (renderProxy2 != null) {
            renderProxy2.releaseRender();
        }
        if (getRenderProxy().getKernel() != null) {
            getRenderProxy().getKernel().clearCallbackPartCallbackObject();
        }
        ANRTrace.a(15174);
    }
    
    public void setEnabled(boolean enabled) {
        ANRTrace.e(15168);
        this.enabled = enabled;
        ANRTrace.a(15168);
    }
    
    public FaceEffect setSmoothing(boolean smoothing) {
        ANRTrace.e(15170);
        this.smoothing = smoothing;
        ANRTrace.a(15170);
        return this;
    }
    
    public void setIntensity(@FloatRange(from = 0, to = 1.0f) float intensity) {
        ANRTrace.e(15177);
        this.intensity = intensity;
        ANRTrace.a(15177);
    }
    
    /**
     * Does nothing before onStart; updateFaceData may override it on a later frame when the holder
     * has several faces and a face list.
     */
    public void setAssignFaceIndex2(int index) {
        ANRTrace.e(15178);
        if (engine != null && engine.getHeadScale() != null) {
            engine.getHeadScale().setAssignFaceIndex(index);
        }
        ANRTrace.a(15178);
    }
    
    /**
     * Not stored: called before onStart or after release it has no effect, and a rebuilt engine
     * does not get it back.
     */
    public void setHeadScale(@FloatRange(from = 0, to = 2.0f) float scale) {
        ANRTrace.e(15179);
        if (engine != null) {
            engine.setDrawScale(scale);
        }
        ANRTrace.a(15179);
    }
    
    public void setRenderProxy(com.elrovio.camera.newrender.renderproxy.RenderProxyBase proxy) {
        ANRTrace.e(15172);
        this.renderProxy2 = proxy;
        ANRTrace.a(15172);
    }
    
    /**
     * Takes effect only when onStart next creates an engine.
     */
    public FaceEffect setRatio(float ratio) {
        ANRTrace.e(15169);
        this.ratio = ratio;
        ANRTrace.a(15169);
        return this;
    }

    /**
     * On: full intensity (1). Off: an out-of-range intensity, so drawFrameCallback deforms nothing.
     */
    public FaceEffect setIntensityEnabled(boolean on) {
        setIntensity(on ? 1f : -1f);
        return this;
    }

    /** Turns the head-scale deformation on or off. */
    public FaceEffect setHeadScaleEnabled(boolean on) {
        setEnabled(on);
        return this;
    }
}
