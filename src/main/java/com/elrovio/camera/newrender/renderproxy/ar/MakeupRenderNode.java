/*
 * Each frame, feeds the AR kernel its augmented-reality inputs and drives the scene-input state
 * machine. The node owns an ArStateController and a Face3DCallback and registers one of them as
 * the kernel callback. With useFace3D, the default, the data source type is 0 and the state is
 * held at 0. Otherwise the source type is 2, the tracking state set through setTrackingState
 * drives updateTracking, and frames per second go to the listener. updateNativeData also copies
 * face meshes, the augmented-reality matrix, instant-placement hits and tracked planes from the
 * proxy's components, which requestData switches on as the kernel needs them.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.view.MotionEvent;

import com.elrovio.camera.mvp.f.RenderStateListener;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.data.FaceMeshData;
import com.elrovio.camera.data.FloatArrayPair;
import com.elrovio.camera.data.InnerHolder;
import com.elrovio.camera.data.ValueHolder;
import com.google.ar.core.Plane;
import com.google.ar.core.TrackingState;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MakeupRenderNode extends RenderProxyBase {

    private RenderStateListener listener;
    private ArStateController stateController;
    private Face3DCallback face3DCallback;
    /**
     * Read every frame: when false, FPS counting runs and the tracking path drives the state
     * controller.
     */
    private boolean useFace3D = true;

    /**
     * Start of the current one-second FPS window and the frames counted in it.
     */
    private long lastFpsTime;
    private int fpsCounter = 0;

    /**
     * Starts PAUSED, so off the face-3D path, and with any AR core type but 4, every frame reports
     * lost tracking until setTrackingState passes TRACKING.
     */
    private TrackingState trackingState = TrackingState.PAUSED;

    /**
     * Scratch buffers refilled for each tracked plane in updatePlanes: a 4x4 pose matrix, the
     * centre translation, and the X and Z extents.
     */
    private float[] planeMatrix = new float[16];
    private float[] planeTranslation = new float[3];
    private float[] planeExtent = new float[2];


    public MakeupRenderNode(RenderStateListener listener) {
        lastFpsTime = System.currentTimeMillis();
        this.listener = listener;
        stateController = new ArStateController(this);
        face3DCallback = new Face3DCallback(this);
    }

    /**
     * False when no MakeupParam is present.
     */
    private boolean isArCoreType4() {
        ANRTrace.e(9864);
        MakeupParam makeupParam = getMakeupParam();
        boolean result = makeupParam != null && makeupParam.getArCoreType() == 4;
        ANRTrace.a(9864);
        return result;
    }

    /**
     * The call that finds more than 1000 ms elapsed reports the count and starts a new window
     * without counting itself. If 30 calls fall inside the window, the 31st reports 30.
     */
    private void updateFps() {
        ANRTrace.e(9870);
        if (!useFace3D) {
            long now = System.currentTimeMillis();
            if (now - lastFpsTime > 1000) {
                listener.onLevelChanged(fpsCounter);
                lastFpsTime = now;
                fpsCounter = 0;
            } else {
                fpsCounter++;
            }
        }
        ANRTrace.a(9870);
    }

    private void updatePlanes(com.renvozo.library.arcore2.ArCoreInfoListener.FrameData frameState) {
        ANRTrace.e(9868);
        if (frameState == null) {
            ANRTrace.a(9868);
            return;
        }
        Collection<Plane> planes = frameState.getAllTrackables(Plane.class);
        if (planes == null || planes.isEmpty()) {
            ANRTrace.a(9868);
            return;
        }

        // Only TRACKING planes get an index, so indices run 0, 1, 2 over tracked planes with no
        // gaps. The type is passed as 1 only for Plane.Type.VERTICAL and as 0 otherwise.
        int index = 0;
        for (Plane plane : planes) {
            if (plane.getTrackingState() == TrackingState.TRACKING) {
                plane.getCenterPose().toMatrix(planeMatrix, 0);
                plane.getCenterPose().getTranslation(planeTranslation, 0);
                planeExtent[0] = plane.getExtentX();
                planeExtent[1] = plane.getExtentZ();
                boolean vertical = plane.getType() != Plane.Type.HORIZONTAL_UPWARD_FACING &&
                        plane.getType() != Plane.Type.HORIZONTAL_DOWNWARD_FACING
                        && plane.getType() == Plane.Type.VERTICAL;

                getRenderProxy().getArData().setARPlaneInfo(index++, 0, vertical ? 1 : 0, planeTranslation, planeExtent, planeMatrix);
            }
        }
        ANRTrace.a(9868);
    }

    private void updateInstantPlacement(com.renvozo.library.arcore2.ArCoreHitTestProvider.HitTestResult hitTestResult) {
        ANRTrace.e(9869);
        List poseTranslations = hitTestResult.getHits();
        if (poseTranslations == null) {
            ANRTrace.a(9869);
            return;
        }

        int size = poseTranslations.size();
        int index = 0;
        // Packs each hit's x, y and z back to back, with room for 1000 hits. The count passed is
        // index / 3, the number of hits; two hits fill v[0..5] and pass 2.
        float[] v = new float[3000];
        for (int i = 0; i < size; i++) {
            float[] matrix = ((com.renvozo.library.augmentedface.pose.PoseTranslation) poseTranslations.get(i)).getTranslation();
            v[index++] = matrix[0];
            v[index++] = matrix[1];
            v[index++] = matrix[2];
        }

        getRenderProxy().getArData().setInstantPlacementInfo(null, 0, v, index / 3);
        ANRTrace.a(9869);
    }

    @Override
    public void updateNativeData(int width, int height, boolean isMain) {
        ANRTrace.e(9867);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(9867);
            return;
        }
        ARKernelAugmentedRealityDataInterfaceJNI rdInterface = getRenderProxy().getArData();
        rdInterface.setDataSourceType(useFace3D ? 0 : 2);

        // With face 3D or AR core type 4 the state is pinned to 0 on every frame; applyState
        // ignores the repeats, so only the first change is reported. Otherwise the tracking state
        // goes to updateTracking on every frame.
        if (useFace3D || isArCoreType4()) {
            stateController.applyState(0);
        } else {
            stateController.updateTracking(trackingState == TrackingState.TRACKING);
        }

        // Each input is copied only when the proxy returns its component. requestData switches
        // FloatArrayPair, ValueHolder and InnerHolder, while FaceMeshData is used whenever it is
        // present.
        FaceMeshData faceMeshData = getRenderProxy().getComponent(FaceMeshData.class);
        if (faceMeshData != null) {
            faceMeshData.updateMeshes(getRenderProxy().getArData());
        }

        FloatArrayPair arrayPair = getRenderProxy().getComponent(FloatArrayPair.class);
        if (arrayPair != null) {
            getRenderProxy().getArData().setAugmentedRealityMatrix(arrayPair.getScores(), arrayPair.getPoints());
        }

        InnerHolder innerHolder = getRenderProxy().getComponent(InnerHolder.class);
        if (innerHolder != null && innerHolder.getInner() != null) {
            updateInstantPlacement(innerHolder.getInner());
        }

        ValueHolder valueHolder = getRenderProxy().getComponent(ValueHolder.class);
        if (valueHolder != null) {
            updatePlanes(valueHolder.getValue());
        }

        updateFps();
        ANRTrace.a(9867);
    }

    @Override
    public void onStart() {
        ANRTrace.e(9861);
        super.onStart();

        setFace3DCallbackEnabled(useFace3D);
        ANRTrace.a(9861);
    }

    /**
     * Stores the flag and, once the renderer is ready, registers either the face-3D callback or
     * the state controller with the kernel. Switching to the controller also clears its queued
     * transitions and codes, so it starts from 0.
     */
    public void setFace3DCallbackEnabled(boolean enabled) {
        ANRTrace.e(9862);
        useFace3D = enabled;
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(9862);
            return;
        }
        getRenderProxy().getKernel().setCallbackObject(enabled ? face3DCallback : stateController);
        if (!enabled) {
            stateController.clear();
        }
        ANRTrace.a(9862);
    }

    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> id2ARResource, ARKernelRenderProxy.MakeupApplyRequest makeupApplyRequest) {
        ANRTrace.e(9865);
        boolean needFaceShape = getRenderProxy().getKernel().needDataRequireType(31);
        getRenderProxy().setComponentEnabled(needFaceShape, FloatArrayPair.class);

        boolean needFrameState = getRenderProxy().getKernel().needDataRequireType(32);
        getRenderProxy().setComponentEnabled(needFrameState, ValueHolder.class);

        boolean needInstantPos = getRenderProxy().getKernel().needDataRequireType(35);
        getRenderProxy().setComponentEnabled(needInstantPos, InnerHolder.class);
        ANRTrace.a(9865);
    }

    @Override
    public void release() {
        ANRTrace.e(9866);
        if (stateController != null) {
            stateController.clear();
        }
        ANRTrace.a(9866);
    }

    /**
     * Looks up the parameter stored under key 144 and returns null when the map is missing or has
     * no entry; the state controller returns early in that case.
     */
    public MakeupParam getMakeupParam() {
        ANRTrace.e(9873);
        Map paramMap = getRenderProxy().getMakeupParamsMap();
        if (null != paramMap) {
            MakeupParam makeupParam = (MakeupParam) paramMap.get(Integer.valueOf(144));
            ANRTrace.a(9873);
            return makeupParam;
        }
        ANRTrace.a(9873);
        return null;
    }

    public RenderStateListener getRenderStateListener() {
        ANRTrace.e(9872);
        RenderStateListener result = listener;
        ANRTrace.a(9872);
        return result;
    }

    public void setTrackingState(TrackingState trackingState) {
        ANRTrace.e(9863);
        this.trackingState = trackingState;
        ANRTrace.a(9863);
    }

    public void requestArReset() {
        ANRTrace.e(9874);
        getRenderProxy().getKernel().voidOperation(10);
        ANRTrace.a(9874);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ANRTrace.e(9871);
        MakeupParam makeupParam = getMakeupParam();
        if (makeupParam != null && makeupParam.getArCoreType() == 3) {
            stateController.setTouchActive(true);
        }

        ANRTrace.a(9871);
        return false;
    }

    public void setRenderStateListener(RenderStateListener listener) {
        this.listener = listener;
    }
}
