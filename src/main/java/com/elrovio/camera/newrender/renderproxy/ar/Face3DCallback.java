/*
 * Bridges the AR kernel's 3D face reconstruction callbacks to the FaceReconstructor singleton,
 * then pushes filled reconstruction data into the kernel of the owning MakeupRenderNode. Only
 * face3DReconstructorCallback keeps state: it reaches the node through a weak reference and reuses
 * one lazily created reconstructor JNI object across calls. The three getter callbacks return 0
 * whenever FaceReconstructor isn't ready. The painting, timer, freeze, undo and message callbacks
 * only record trace marks.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.camera.animation.FaceReconstructor;
import com.renvozo.libmt3dface.data.MTFace3DReconstructData;
import com.renvozo.mtlab.arkernelinterface.callback.ARKernelCallback;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFace3DReconstructorInterfaceJNI;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

public class Face3DCallback implements ARKernelCallback {
    
    /**
     * Weak, so this callback does not keep the node alive; once the reference is cleared,
     * face3DReconstructorCallback returns without doing anything.
     */
    private WeakReference<MakeupRenderNode> ownerRef;
    /**
     * Created on the first successful reconstruction call and reused afterwards;
     * fillReconstructorJni fills it in place before it is handed to the kernel.
     */
    private ARKernelFace3DReconstructorInterfaceJNI reconstructor;
    
    Face3DCallback(MakeupRenderNode node) {
        this.ownerRef = new WeakReference<>(node);
    }
    
    @Override
    public void internalTimerCallback(float v, float v1) {
        ANRTrace.e(23498);
        ANRTrace.a(23498);
    }
    
    @Override
    public void isInPainting(boolean b) {
        ANRTrace.e(23495);
        ANRTrace.a(23495);
    }
    
    @Override
    public void isInFreezeState(boolean b) {
        ANRTrace.e(23496);
        ANRTrace.a(23496);
    }
    
    @Override
    public void isExistLastPaintCanUndo(boolean b) {
        ANRTrace.e(23497);
        ANRTrace.a(23497);
    }
    
    @Override
    public void face3DReconstructorCallback(int count, int type, int mode, boolean isWideFOV, boolean isNeedPts, long renderNodePts) {
        ANRTrace.e(23499);
        MakeupRenderNode owner = ownerRef.get();
        // Returns early when the node is gone or its render proxy isn't ready, so no
        // reconstruction data is fetched or filled.
        if (owner == null || !owner.getRenderProxy().isRenderReady()) {
            ANRTrace.a(23499);
            return;
        }
        
        if (FaceReconstructor.getInstance().isReady() && owner.getRenderProxy().isRenderReady()) {
            MTFace3DReconstructData data = FaceReconstructor.getInstance()
                    .get3DReconstructData(count, type, mode, renderNodePts, isWideFOV, isNeedPts);
            // For type 1 or 3, the stored face data is cleared right after this call's data has
            // been fetched; the fetched data is still used below.
            if (type == 1 || type == 3) {
                FaceReconstructor.getInstance().clearFaceData();
            }
            
            if (reconstructor == null) {
                reconstructor = new ARKernelFace3DReconstructorInterfaceJNI();
            }
            
            boolean fill = FaceReconstructor.getInstance().
                    fillReconstructorJni(data, 0, count, reconstructor, true);
            // The kernel gets the reconstructor only when the fill succeeded; otherwise nothing is
            // sent for this call.
            if (fill) {
                owner.getRenderProxy().getKernel().setNativeData(reconstructor);
            }
        }
        
        ANRTrace.a(23499);
    }
    
    @Override
    public long face3DReconstructorGetMeanFaceCallback() {
        ANRTrace.e(23500);
        if (FaceReconstructor.getInstance().isReady()) {
            long meanFace = FaceReconstructor.getInstance().getMeanFace();
            ANRTrace.a(23500);
            return meanFace;
        }
        ANRTrace.a(23500);
        // Falls back to 0 when FaceReconstructor isn't ready; the other two getter callbacks do
        // the same.
        return 0;
    }
    
    @Override
    public long face3DReconstructorGetNeuFaceCallback(int count) {
        ANRTrace.e(23501);
        if (FaceReconstructor.getInstance().isReady()) {
            long neuFace = FaceReconstructor.getInstance().getNeuFace(count);
            ANRTrace.a(23501);
            return neuFace;
        }
        ANRTrace.a(23501);
        return 0;
    }
    
    @Override
    public long face3DReconstructorGetPerspectMVPCallback(int faceId, float whRartio, int screenWidth, boolean isUsedScreenRatioForPerspect) {
        ANRTrace.e(23502);
        if (FaceReconstructor.getInstance().isReady()) {
            long mvp = FaceReconstructor.getInstance().getPerspectMVP(faceId, whRartio, screenWidth);
            ANRTrace.a(23502);
            return mvp;
        }
        ANRTrace.a(23502);
        return 0;
        
    }
    
    @Override
    public void messageCallback(String type, String content) {
        ANRTrace.e(23503);
        ANRTrace.a(23503);
    }
}
