/*
 * Lets one preview switch between an ARCore camera and a regular camera, tracking the switch in a
 * string state held by an atomic reference. Host lifecycle calls are routed to whichever camera
 * the current state belongs to. Two listener objects, handed to each camera's node server, capture
 * that camera and its render manager on attach and move the state forward on open, first-frame,
 * close and failure events. A switch runs in two halves: switchToArCoreCamera or
 * switchToNormalCamera stops the current camera and sets a CLOSING state, then that camera's close
 * callback posts a task that opens the other camera and sets an OPENING state, and its first frame
 * sets AVAILABLE. Both listeners must be attached before any switch, since the switch methods use
 * both cameras and both render managers, and the two render managers must share one EGL core.
 */
package com.renvozo.library.arswitch;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.arcore.camera.listener.ArComponent;
import com.renvozo.library.arcore.camera.listener.ArComponentObserver;
import com.renvozo.library.arcore.preview.ArCoreCameraPreview;
import com.renvozo.library.arcore.input.ArCoreRenderManager;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.component.preview.PreviewManager;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.GestureListener;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Ar切换逻辑
 */
public class ArCoreCameraSwitchController {

    /**
     * Log tag for every message this controller writes, including those sent only while
     * ThrottledCameraLog reports logging enabled.
     */
    private static final String TAG = "MTArCorTCameraSwitchController";
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the posted open
     * and failure tasks run on that thread; the controller therefore has to be built on a thread
     * that has a Looper, normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Records CREATE and forwards to the camera whose state group is current, and latches
     * arCoreActive, which later decides which camera receives onDestroy. In DEFAULT_STATE nothing
     * is forwarded and arCoreActive keeps its previous value, false on a new instance.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifeCycleState = LifecycleState.CREATE;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onCreate called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                arCoreActive = false;
                normalCamera.onCreate(savedInstanceState);
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                arCoreActive = true;
                arCoreCamera.onCreate(savedInstanceState);
                break;
            default:
                break;
        }
    }

    /**
     * Pure routing by state group, with no change to lifecycleState or any flag; DEFAULT_STATE
     * reaches neither camera.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onViewCreated called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                normalCamera.onViewCreated(view, savedInstanceState);
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                arCoreCamera.onViewCreated(view, savedInstanceState);
                break;
            default:
                break;
        }
    }

    /**
     * Records START and starts the camera the state points to, latching arCoreStarted so that
     * onStop later stops the same camera. The two CLOSING states are also handled here, which is
     * how a switch stopped halfway is finished.
     */
    public void onStart() {
        lifeCycleState = LifecycleState.START;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onStart called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
                arCoreStarted = true;
                arCoreCamera.onStartSession();
                break;
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
                arCoreStarted = false;
                normalCamera.onStart();
                break;
            // The posted open task in afterCameraClose returns without opening when the lifecycle
            // is STOP or DESTROY, leaving the state here; this branch takes over on the next
            // start, and switchCamera also lands here. The AR view stays hidden until the posted
            // task or a later step makes it visible.
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                //最终state变成AR_CORE_CAMERA_AVAILABLE_STATE,关闭normal，打开ar
                arCoreCamera.setVisible(false);
                arCoreStarted = true;
                switchState.set(SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE);
                if (callback != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "onBeforeOpenArCoreCamera");
                    }
                    callback.onBeforeOpenArCoreCamera();
                }
                arCoreCamera.onStartSession();
                break;
            // Mirror of the branch above for a switch toward the normal camera; the normal view is
            // hidden before onStart is forwarded to it.
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                //最终state变成NORMAL_CAMERA_AVAILABLE_STATE,关闭ar，打开normal
                arCoreStarted = false;
                normalCamera.setVisible(false);
                switchState.set(SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE);
                if (callback != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "onBeforeOpenNormalCamera");
                    }
                    callback.onBeforeOpenNormalCamera();
                }
                normalCamera.onStart();
                break;
            default:
                break;
        }
    }

    /**
     * Last host lifecycle step seen. The posted open tasks read it to give up on STOP or DESTROY
     * and to skip preview on PAUSE, and both switch methods require RESUME. onViewCreated,
     * onSaveInstanceState and onRequestPermissionsResult leave it unchanged.
     */
    private String lifeCycleState = LifecycleState.DEFAULT;

    /**
     * Forces the state toward one camera, then always runs onStart. For example, from
     * NORMAL_CAMERA_AVAILABLE_STATE with toArCore true the state becomes
     * SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE, and onStart moves it to
     * SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE and calls onStartSession on the AR camera. A
     * request for the camera already in use changes nothing before onStart.
     */
    public void switchCamera(boolean toArCore) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onStart to " + (toArCore ? "ArCoreCamera" : "NormalCamera") + " called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
                if (!toArCore) {
                    normalRenderManager.setEnabled(true);
                    arCoreRenderManager.setEnabled(false);
                    switchState.set(SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE);
                }
                break;
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
                if (toArCore) {
                    normalRenderManager.setEnabled(false);
                    arCoreRenderManager.setEnabled(true);
                    switchState.set(SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE);
                }
                break;
            // If a switch toward AR is cancelled while the normal camera is still closing, the
            // state jumps straight to NORMAL_CAMERA_AVAILABLE_STATE, and the render managers go
            // back to drawing the normal camera.
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                if (!toArCore) {
                    normalRenderManager.setEnabled(true);
                    arCoreRenderManager.setEnabled(false);
                    switchState.set(SwitchState.NORMAL_CAMERA_AVAILABLE_STATE);
                }
                break;
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                if (toArCore) {
                    normalRenderManager.setEnabled(false);
                    arCoreRenderManager.setEnabled(true);
                    switchState.set(SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE);
                }
                break;
            default:
                break;
        }
        // Runs for every call, even when the state did not change, and sets lifeCycleState to
        // START. Until the next onResume, both switch methods then refuse to run.
        onStart();
    }

    /**
     * Records STOP first, so an open task posted by a close callback and run afterwards gives up.
     * The final stop goes to the camera chosen at onStart, through arCoreStarted.
     */
    public void onStop() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onStop called,mSwitchState:" + switchState);
        }
        lifeCycleState = LifecycleState.STOP;
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
                // arCoreResumed records which camera the last onResume went to. When that was the
                // AR camera but the state now belongs to the normal group, the normal camera is
                // closed directly here, because the stop dispatch below follows arCoreStarted
                // rather than the state.
                if (arCoreResumed) {
                    normalCamera.closeCamera();
                }
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
                // Opposite case: the state is in the AR group but onResume last went to the normal
                // camera, so the AR session is paused here before the dispatch below.
                if (!arCoreResumed) {
                    arCoreCamera.pauseSession();
                }
                break;
            default:
                break;
        }
        // arCoreStarted was set by the most recent onStart, or by switchCamera through it.
        if (arCoreStarted) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onStop call ArCore camera");
            }
            arCoreCamera.onStopSession();
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onStop call normal camera");
            }
            normalCamera.onStop();
        }

    }

    /**
     * Routes saving to the camera of the current state group; in DEFAULT_STATE nothing is saved.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                normalCamera.onSaveInstanceState(outState);
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                arCoreCamera.onSaveInstanceState(outState);
                break;
            default:
                break;
        }
    }

    /**
     * Records RESUME, the only value under which switchToArCoreCamera and switchToNormalCamera
     * proceed. It latches arCoreResumed, which onPause, onStop and onDestroy use to spot a camera
     * that the state points to but that was not the one resumed.
     */
    public void onResume() {
        lifeCycleState = LifecycleState.RESUME;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onResume called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                arCoreResumed = false;
                normalCamera.onResume();
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                arCoreResumed = true;
                arCoreCamera.onResume();
                break;
            default:
                break;
        }
    }

    /**
     * Records PAUSE, so a switch still in flight opens the new camera without starting its
     * preview. The final pause goes to the camera that onResume resumed, through arCoreResumed.
     */
    public void onPause() {
        lifeCycleState = LifecycleState.PAUSE;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onPause called,mSwitchState:" + switchState);
        }
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
                // The normal camera became current after the last onResume went to AR, so its
                // preview and render engine are stopped here in addition to the AR pause below.
                if (arCoreResumed) {
                    normalCamera.stopPreview();
                    normalRenderManager.getEngineProxy().pause();
                }
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
                // Opposite case: the AR camera became current after the normal camera was resumed,
                // so the AR camera is stopped and its engine paused before the normal camera's
                // onPause below.
                if (!arCoreResumed) {
                    arCoreCamera.onStop();
                    arCoreRenderManager.getEngineProxy().pause();
                }
                break;
            default:
                break;
        }
        // Forwarded to the camera resumed last, which can differ from the one the state now points
        // to.
        if (arCoreResumed) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onPause call ArCore camera");
            }
            arCoreCamera.onPause();
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onPause call normal camera");
            }
            normalCamera.onPause();
        }
    }

    /**
     * Records DESTROY so a pending open task gives up. It releases the camera the state points to
     * if that was not the one resumed, then destroys the camera chosen at onCreate.
     */
    public void onDestroy() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onDestroy called,mSwitchState:" + switchState);
        }
        lifeCycleState = LifecycleState.DESTROY;
        // The two CLOSING states and DEFAULT_STATE fall through to default, so only the camera
        // selected at onCreate is torn down for them.
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
                if (arCoreResumed) {
                    normalCamera.releaseCamera();
                }
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
                if (!arCoreResumed) {
                    arCoreCamera.closeSession();
                }
                break;
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
                if (!arCoreResumed) {
                    arCoreCamera.closeSession();
                }
                break;
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
                if (arCoreResumed) {
                    normalCamera.releaseCamera();
                }
                break;
            default:
                break;
        }
        // arCoreActive is written only in onCreate, so a switch made later does not change which
        // camera receives onDestroy here.
        if (arCoreActive) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onDestroy call ArCore camera");
            }
            arCoreCamera.onDestroy();
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onDestroy call normal camera");
            }
            normalCamera.onDestroy();
        }
    }

    /**
     * Routes the permission result to the camera of the current state group; DEFAULT_STATE drops
     * it.
     */
    public void onRequestPermissionsResult(final int requestCode,
            @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (switchState.get()) {
            case SwitchState.OPENING_NORMAL_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE:
            case SwitchState.NORMAL_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE:
                normalCamera.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case SwitchState.OPENING_AR_CORE_CAMERA_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE:
            case SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE:
            case SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE:
                arCoreCamera.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    /**
     * Compares the current state with each argument using equals; an empty argument list returns
     * false. The state is read again for each argument, so a change made by another thread during
     * the loop can be seen partway through.
     */
    private boolean isStateIn(String... states) {
        for (String state : states) {
            if (switchState.get().equals(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * String constants used as a source-only type marker for lifeCycleState; no values are checked
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LifecycleState {

        String DEFAULT = "DEFAULT";
        String CREATE = "CREATE";
        String START = "START";
        String RESUME = "RESUME";
        String PAUSE = "PAUSE";
        String STOP = "STOP";
        String DESTROY = "DESTROY";
    }

    /**
     * 当前切换的状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchState {

        /**
         * Each camera has an OPENING state for the first open, a CLOSING state while the other
         * camera shuts down, a switching OPENING state while this camera starts, and an AVAILABLE
         * state after its first frame. DEFAULT_STATE is set at field initialization and after an
         * open failure with no handling callback, and it belongs to neither group.
         */
        String DEFAULT_STATE = "DEFAULT";
        String OPENING_NORMAL_CAMERA_STATE = "OPENING_NORMAL_CAMERA";//打开普通相机
        String OPENING_AR_CORE_CAMERA_STATE = "OPENING_AR_CORE_CAMERA";//打开ArCore相机
        String SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE = "SWITCHING_TO_NORMAL_CAMERA_CLOSING";//由AR切换到普通相机关闭AR
        String SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE = "SWITCHING_TO_NORMAL_CAMERA_OPENING";//由AR切换到普通相机开启普通
        String SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE = "SWITCHING_TO_AR_CORE_CAMERA_CLOSING";//由普通切换到AR关闭普通
        String SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE = "SWITCHING_TO_AR_CORE_CAMERA_OPENING";//由普通切换到AR开启AR

        String AR_CORE_CAMERA_AVAILABLE_STATE = "AR_CORE_CAMERA_AVAILABLE";//AR可用
        String NORMAL_CAMERA_AVAILABLE_STATE = "NORMAL_CAMERA_AVAILABLE";//普通相机可用
    }

    /**
     * Both are found by type among the data nodes on attach, and syncCameraStates, switchCamera
     * and the switch methods keep exactly one of them enabled.
     */
    private ArCoreRenderManager arCoreRenderManager;
    private DisplayCameraRenderManager normalRenderManager;

    /**
     * Atomic reference so a single read or write is seen across threads, although a check and the
     * set that follows it are not done as one step.
     */
    private final AtomicReference<String> switchState = new AtomicReference<>(SwitchState.DEFAULT_STATE);
    /**
     * Node servers, previews, cameras and render managers below are filled in by the two listeners
     * and stay null until the matching attach callback runs.
     */
    private NodeServer arCoreNodesServer;
    private NodeServer normalNodesServer;
    private PreviewManager normalPreview;
    private ArCoreCameraPreview arCoreRenderer;
    private ArCoreCamera arCoreCamera;
    private MTCamera normalCamera;
    /**
     * Camera group chosen at onCreate; it decides whether onDestroy goes to the AR camera or the
     * normal camera.
     */
    private boolean arCoreActive;
    private Context context;
    private SwitchCallback callback;
    /**
     * Camera group chosen at the latest onStart; it decides which camera receives the final stop.
     */
    private boolean arCoreStarted;
    /**
     * Camera group chosen at the latest onResume; it decides which camera receives the final pause
     * and drives the cross-camera cleanup in onPause, onStop and onDestroy.
     */
    private boolean arCoreResumed;

    /**
     * Listener for the normal camera: it captures that camera on attach and reports its open,
     * first-frame, close and failure events into the shared state. Callbacks with empty bodies are
     * there only to meet the interfaces.
     */
    public class NormalCameraListener implements OutputNode, ParamsListener, GestureListener {

        @Override
        public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

        }

        @Override
        public void onLayoutAttached() {

        }

        @Override
        public void onLayoutDetached() {

        }

        @Override
        public void onLayoutHidden() {

        }

        @Override
        public void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio,
                @NonNull MTCamera.AspectRatio actualAspectRatio) {
        }

        @Override
        public void onLayoutShown() {

        }

        /**
         * Must be called before onCameraAttached, which reads normalNodesServer without a null
         * check.
         */
        @Override
        public void setNodesServer(NodeServer nodesServer) {
            normalNodesServer = nodesServer;
        }

        @Override
        public NodeServer getNodesServer() {
            return normalNodesServer;
        }

        /**
         * Stores the camera, then scans the node server's data nodes for the render manager and
         * preview. The consistency check and sync run after each of the two attaches, so whichever
         * listener attaches second completes the sharing between the cameras.
         */
        @Override
        public void onCameraAttached(@Nullable MTCamera camera, long injectTime) {
            normalCamera = camera;
            List dataNodes = normalNodesServer.getDataNodes();
            // If several nodes match a type, the last one in the list wins.
            for (int i = 0, size = dataNodes.size(); i < size; i++) {
                if (dataNodes.get(i) instanceof DisplayCameraRenderManager) {
                    normalRenderManager = (DisplayCameraRenderManager) dataNodes.get(i);
                } else if (dataNodes.get(i) instanceof PreviewManager) {
                    normalPreview = (PreviewManager) dataNodes.get(i);
                }
            }
            // A missing preview is tolerated and only skips renderer sharing, but the render
            // manager is required because every switch path calls it.
            if (normalRenderManager == null) {
                throw new IllegalArgumentException("Can not find a MTCameraRenderManager instance");
            }
            checkEngineConsistency();
            syncCameraStates();
        }

        @Override
        public void onCameraInfoChanged(MTCamera.CameraInfo info) {

        }

        @Override
        public void afterStartPreview() {

        }

        @Override
        public void afterStopPreview() {

        }

        @Override
        public void beforeStopPreview() {

        }

        /**
         * Posted to the handler thread so the state check and callback run there, not on the
         * thread reporting the failure.
         */
        @Override
        public void onCameraOpenFailed(String exceptionMsg) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug(TAG, "onOpenNormalCameraFail");
                            }
                            // Example: a failure in OPENING_NORMAL_CAMERA_STATE with a callback
                            // set keeps the state and calls onOpenNormalCameraFail. The same
                            // failure with no callback set, or in any other state, resets the
                            // state to DEFAULT_STATE.
                            if (isStateIn(SwitchState.OPENING_NORMAL_CAMERA_STATE,
                                    SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE) && callback != null) {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.debug(TAG,
                                            "onOpenNormalCameraFail in state:" + switchState
                                                    + ",do not change state");
                                }
                                callback.onOpenNormalCameraFail();
                            } else {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.error(TAG,
                                            "onOpenNormalCameraFail in state:" + switchState
                                                    + ",change state to default");
                                }
                                // After this reset, isArCoreStateActive and isNormalStateActive
                                // both return false, and every lifecycle method skips its
                                // state-based routing.
                                switchState.set(SwitchState.DEFAULT_STATE);
                            }

                        }
                    });
        }

        @Override
        public void afterCameraOpen(MTCamera camera, MTCamera.CameraInfo info) {
            // Reports the open only during a first open or the opening half of a switch; an open
            // in any other state changes nothing.
            if (isStateIn(SwitchState.OPENING_NORMAL_CAMERA_STATE,
                    SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE) && callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTArCorTCameraSwitchController", "onAfterOpenNormalCamera");
                }
                callback.onNormalCameraOpened();
            }
        }

        @Override
        public void onCameraError(String err) {

        }

        /**
         * isStart is read before the state is overwritten, because the state is set to
         * NORMAL_CAMERA_AVAILABLE_STATE whatever it was, and the first-frame callback fires only
         * when the camera was being opened.
         */
        @Override
        public void onFirstFrameAvailable() {
            boolean isStart = isStateIn(SwitchState.OPENING_NORMAL_CAMERA_STATE,
                    SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE);
            switchState.set(SwitchState.NORMAL_CAMERA_AVAILABLE_STATE);
            if (isStart && callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onNormalCameraFirstFameAvailable");
                }
                callback.onNormalCameraFirstFrame();
            }
        }

        /**
         * Acts only when the close is the first half of a switch to AR, that is, when
         * switchToArCoreCamera or switchCamera set SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE;
         * closes in other states are ignored.
         */
        @Override
        public void afterCameraClose() {
            if (isStateIn(SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE)) {
                if (callback != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(TAG, "onAfterCloseNormalCamera");
                    }
                    callback.onNormalCameraClosed();
                }
                // The opening half is posted, so it runs after this callback returns and reads
                // lifeCycleState as it is at that time.
                handler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // On STOP or DESTROY the state stays
                                // SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE; the CLOSING branch of
                                // onStart finishes the switch if the host starts again.
                                if (lifeCycleState.equals(LifecycleState.DESTROY)
                                        || lifeCycleState.equals(LifecycleState.STOP)) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.warn(TAG,
                                                "switch to ArCore Camera but lifeCycle is " + lifeCycleState
                                                        + ",stop open");
                                    }
                                    return;
                                }
                                // Set before the session starts so the AR open and first-frame
                                // callbacks see an opening state and fire their callbacks.
                                switchState.set(SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE);
                                if (callback != null) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.debug(TAG, "onBeforeOpenArCoreCamera");
                                    }
                                    callback.onBeforeOpenArCoreCamera();
                                }
                                // The session is started and the view shown even during PAUSE, so
                                // a later onResume, which now routes to the AR group, only has to
                                // resume it.
                                arCoreCamera.startSession();
                                arCoreCamera.setVisible(true);
                                if (lifeCycleState.equals(LifecycleState.PAUSE)) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.warn(TAG,
                                                "switch to ArCore Camera but lifeCycle is pause,"
                                                        + "open but not preview");
                                    }
                                    return;
                                }
                                // The normal engine was paused in switchToArCoreCamera; here the
                                // AR render path is prepared and its engine resumed.
                                arCoreCamera.startPreview();
                                arCoreRenderManager.prepareRender();
                                arCoreRenderManager.getEngineProxy().resume();
                            }
                        });

            }
        }

        /**
         * Gives the preview surface from the normal camera's layout to the AR camera, so both draw
         * into one view; arCoreCamera must already be attached when this runs.
         */
        @Override
        public void onCameraLayoutCreated(MTCameraLayout cameraLayout) {
            arCoreCamera.setPreviewView((MTSurfaceView) cameraLayout.getPreviewView());
        }

        @Override
        public void onPreviewBoundsChanged(MTCameraLayout cameraLayout, Rect oldBounds,
                Rect newBounds) {

        }
    }

    /**
     * Listener for the AR camera, mirroring NormalCameraListener: it captures the AR camera and
     * its render manager on attach and reports AR open, first-frame, close and failure events into
     * the shared state.
     */
    public class ArCoreCameraListener implements ArComponent, ArComponentObserver, OutputNode {

        @Override
        public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

        }

        @Override
        public void onLayoutAttached() {

        }

        @Override
        public void onLayoutDetached() {
        }

        @Override
        public void onLayoutHidden() {
        }

        @Override
        public void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio,
                @NonNull MTCamera.AspectRatio actualAspectRatio) {
        }

        @Override
        public void onLayoutShown() {

        }

        /**
         * Must be set before onArCoreCameraAttached, which reads arCoreNodesServer without a null
         * check.
         */
        @Override
        public void setNodesServer(NodeServer nodesServer) {
            arCoreNodesServer = nodesServer;
        }

        @Override
        public NodeServer getNodesServer() {
            return arCoreNodesServer;
        }

        /**
         * Same scan as the normal camera's attach; if several data nodes match, the last render
         * manager and last preview found are kept.
         */
        @Override
        public void onArCoreCameraAttached(ArCoreCamera camera) {
            arCoreCamera = camera;
            List dataNodes = arCoreNodesServer.getDataNodes();
            for (int i = 0, size = dataNodes.size(); i < size; i++) {
                if (dataNodes.get(i) instanceof ArCoreRenderManager) {
                    arCoreRenderManager = (ArCoreRenderManager) dataNodes.get(i);
                } else if (dataNodes.get(i) instanceof ArCoreCameraPreview) {
                    arCoreRenderer = (ArCoreCameraPreview) dataNodes.get(i);
                }
            }
            // The AR preview node is optional and only affects renderer sharing, but the AR render
            // manager is required.
            if (arCoreRenderManager == null) {
                throw new IllegalArgumentException("Can not find a MTArCoreCameraRenderManager instance");
            }
            checkEngineConsistency();
            syncCameraStates();
        }

        @Override
        public void afterArCoreCameraOpen(ArCoreCamera camera, Session session, ArCoreCamera.CameraProvider provider) {
            if (isStateIn(SwitchState.OPENING_AR_CORE_CAMERA_STATE,
                    SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE) && callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTArCorTCameraSwitchController", "onAfterOpenArCoreCamera");
                }
                callback.onArCoreCameraOpened();
            }
        }

        @Override
        public void beforeArCoreSessionCreate() {

        }

        @Override
        public void afterArCoreSessionCreate() {

        }

        /**
         * Same rule as the normal failure handler: an opening state with a callback keeps its
         * state and reports the failure, and anything else falls back to DEFAULT_STATE.
         */
        @Override
        public void onArCoreCameraOpenFailed(String exceptionMsg) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (isStateIn(SwitchState.OPENING_AR_CORE_CAMERA_STATE,
                                    SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE) && callback != null) {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.debug(TAG,
                                            "onOpenArCoreCameraFail in state:" + switchState
                                                    + ",do not change state");
                                }
                                callback.onOpenArCoreCameraFail();
                            } else {
                                if (ThrottledCameraLog.isEnabled()) {
                                    ThrottledCameraLog.error(TAG,
                                            "onOpenArCoreCameraFail in state:" + switchState
                                                    + ",change state to default");
                                }
                                switchState.set(SwitchState.DEFAULT_STATE);
                            }
                        }
                    });

        }

        @Override
        public void beforeArCorePreviewStart() {

        }

        @Override
        public void afterArCorePreviewStart() {

        }

        /**
         * Captures whether the AR camera was opening before forcing
         * AR_CORE_CAMERA_AVAILABLE_STATE, so onArCoreFirstFrame fires only for the first frame
         * after an open.
         */
        @Override
        public void onFirstFrameAvailable() {
            boolean isStart = isStateIn(SwitchState.OPENING_AR_CORE_CAMERA_STATE,
                    SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE);
            switchState.set(SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE);
            if (isStart && callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onArCoreCameraFirstFameAvailable");
                }
                callback.onArCoreFirstFrame();
            }
        }

        @Override
        public void afterArCorePreviewStop() {

        }

        @Override
        public void beforeArCorePreviewStop() {

        }

        @Override
        public void beforeArCoreCameraClose() {

        }

        @Override
        public void onTrackingStateChanged(@Nullable TrackingState prestate, TrackingState state) {

        }

        /**
         * Continues a switch to the normal camera only when switchToNormalCamera or switchCamera
         * left the state at SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE.
         */
        @Override
        public void afterArCoreCameraClose() {
            if (isStateIn(SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE)) {
                if (callback != null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTArCorTCameraSwitchController", "onAfterCloseArCoreCamera");
                    }
                    callback.onArCoreCameraClosed();
                }
                handler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // If the host stopped or was destroyed before this task ran, the
                                // state stays in the CLOSING state and the CLOSING branch of
                                // onStart resumes the switch.
                                if (lifeCycleState.equals(LifecycleState.DESTROY)
                                        || lifeCycleState.equals(LifecycleState.STOP)) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.warn(TAG,
                                                "switch to Normal Camera but lifeCycle is " + lifeCycleState
                                                        + ",stop open");
                                    }
                                    return;
                                }
                                // Set before the open so afterCameraOpen and onFirstFrameAvailable
                                // in NormalCameraListener treat this as an opening and report it.
                                switchState.set(SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE);
                                if (callback != null) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.debug(TAG, "onBeforeOpenNormalCamera");
                                    }
                                    callback.onBeforeOpenNormalCamera();
                                }
                                // The camera is opened and shown even while paused; preview and
                                // engine resume wait for a non-PAUSE lifecycle.
                                normalCamera.openCamera();
                                normalCamera.setVisible(true);
                                if (lifeCycleState.equals(LifecycleState.PAUSE)) {
                                    if (ThrottledCameraLog.isEnabled()) {
                                        ThrottledCameraLog.warn(TAG,
                                                "switch to Normal Camera but lifeCycle is pause,"
                                                        + "open but not preview");
                                    }
                                    return;
                                }
                                // Restarts the normal preview and the render engine that
                                // switchToNormalCamera paused.
                                normalCamera.startPreview();
                                normalRenderManager.prepareRender();
                                normalRenderManager.getEngineProxy().resume();
                            }
                        });

            }
        }

        /**
         * Gives the surface from the AR camera's layout to the normal camera, the mirror of the
         * wiring in NormalCameraListener; normalCamera must already be attached.
         */
        @Override
        public void onCameraLayoutCreated(MTCameraLayout cameraLayout) {
            normalCamera.setSurfaceView((MTSurfaceView) cameraLayout.getPreviewView());
        }

        @Override
        public void onPreviewBoundsChanged(MTCameraLayout cameraLayout, Rect oldBounds,
                Rect newBounds) {

        }
    }

    /**
     * The starting camera is fixed here: vidFromArCore true begins in
     * OPENING_AR_CORE_CAMERA_STATE, false in OPENING_NORMAL_CAMERA_STATE. That value decides the
     * camera reached by onCreate and the render manager enabled by syncCameraStates.
     */
    public ArCoreCameraSwitchController(Context context, boolean vidFromArCore) {
        this.context = context;
        switchState.set(
                vidFromArCore ? SwitchState.OPENING_AR_CORE_CAMERA_STATE
                        : SwitchState.OPENING_NORMAL_CAMERA_STATE);
    }

    /**
     * One listener of each kind per controller; as inner classes they write directly into this
     * controller's fields.
     */
    private NormalCameraListener normalListener = new NormalCameraListener();

    private ArCoreCameraListener arCoreListener = new ArCoreCameraListener();

    /**
     * Runs only once both render managers are known; before that it does nothing.
     */
    private void checkEngineConsistency() {
        if (arCoreRenderManager != null && normalRenderManager != null) {
            // Reference comparison: both managers must return the very same EGL core object, since
            // one surface is shared between the cameras.
            if (arCoreRenderManager.getEglCore() != normalRenderManager.getEglCore()) {
                throw new IllegalArgumentException(
                        "ArCoreCameraRenderManger and CameraRenderManger reference a different"
                                + " mtEngine,please use the same mtEngine to setMTEngine from each builder."
                                + "Tips:If you do not need a custom-egl-lifecycle mtEngine,please use 'new MTEngine()' "
                                + "instead of 'new MTCustomLifecycleEglEngine()'");
            }
        }
    }

    /**
     * Shares the normal side's graph and renderer with the AR side and enables exactly one render
     * manager. Each step waits until both partners exist, so the call from the second attach does
     * the work.
     */
    private void syncCameraStates() {
        if (normalNodesServer != null && arCoreNodesServer != null) {
            arCoreNodesServer.setGraph(normalNodesServer.getGraph());
        }
        if (normalPreview != null && arCoreRenderer != null) {
            arCoreRenderer.setRenderer(normalPreview.getRenderer());
        }
        if (normalRenderManager != null && arCoreRenderManager != null) {
            // Only the first-open AR state enables AR. For example, a controller built with
            // vidFromArCore false is in OPENING_NORMAL_CAMERA_STATE, so here the AR render manager
            // is disabled and the normal one enabled.
            boolean arCoreAvailable = isStateIn(SwitchState.OPENING_AR_CORE_CAMERA_STATE);
            arCoreRenderManager.setEnabled(arCoreAvailable);
            normalRenderManager.setEnabled(!arCoreAvailable);
        }
    }

    /**
     * True for all four AR-group states, including the transient switching ones; DEFAULT_STATE
     * gives false.
     */
    public boolean isArCoreStateActive() {
        return isStateIn(SwitchState.OPENING_AR_CORE_CAMERA_STATE,
                SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE,
                SwitchState.SWITCHING_TO_AR_CORE_CAMERA_OPENING_STATE,
                SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE);
    }

    /**
     * True for all four normal-group states; DEFAULT_STATE gives false here as well.
     */
    public boolean isNormalStateActive() {
        return isStateIn(SwitchState.OPENING_NORMAL_CAMERA_STATE,
                SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE,
                SwitchState.SWITCHING_TO_NORMAL_CAMERA_OPENING_STATE,
                SwitchState.NORMAL_CAMERA_AVAILABLE_STATE);
    }

    /**
     * Returns the single AR listener; its attach callbacks fill this controller's AR fields.
     */
    public ArCoreCameraListener getArCoreListener() {
        return arCoreListener;
    }

    public NormalCameraListener getNormalListener() {
        return normalListener;
    }

    /**
     * Raw state string, one of the SwitchState constants.
     */
    public String getSwitchStateName() {
        return switchState.get();
    }

    /**
     * Base class with empty methods, so a host overrides only the events it needs; every call site
     * checks that callback is not null first.
     */
    public abstract static class SwitchCallback {

        public void onBeforeOpenArCoreCamera() {

        }

        public void onArCoreCameraOpened() {

        }

        public void onArCoreCameraClosed() {

        }

        public void onArCoreFirstFrame() {

        }

        public void onBeforeOpenNormalCamera() {

        }

        public void onNormalCameraOpened() {

        }

        public void onNormalCameraClosed() {

        }

        public void onNormalCameraFirstFrame() {

        }

        public void onOpenArCoreCameraFail() {

        }

        public void onOpenNormalCameraFail() {

        }

        /**
         * Fired only from switchToNormalCamera, and onBeforeCloseNormalCamera only from
         * switchToArCoreCamera; switchCamera fires neither.
         */
        public void onBeforeCloseArCoreCamera() {

        }

        public void onBeforeCloseNormalCamera() {

        }
    }

    /**
     * Replaces any earlier callback; null turns the notifications off and changes how open
     * failures are handled (see the failure handlers).
     */
    public void setSwitchCallback(SwitchCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts the first half of a switch to the normal camera and returns whether it started. The
     * second half runs from afterArCoreCameraClose. Throws if the AR camera or AR render manager
     * has not been attached.
     */
    @MainThread
    public boolean switchToNormalCamera() {
        boolean arCoreActive = isStateIn(SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE);
        // The switch goes ahead only when isPreviewing returns false.
        boolean arCoreProcess = arCoreCamera.isPreviewing();
        boolean resumed = LifecycleState.RESUME.equals(lifeCycleState);
        boolean isCapturing = arCoreRenderManager.isCapturing();
        // Requires AR_CORE_CAMERA_AVAILABLE_STATE, no preview reported, and RESUME. isCapturing is
        // computed but only written to the failure log.
        if (arCoreActive && !arCoreProcess && resumed) {
            if (callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onBeforeCloseArCoreCamera");
                }
                callback.onBeforeCloseArCoreCamera();
            }
            // The state is set before the stop calls, so a close callback arriving during or after
            // them matches SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE and continues the switch.
            switchState.set(SwitchState.SWITCHING_TO_NORMAL_CAMERA_CLOSING_STATE);
            normalRenderManager.setEnabled(true);
            arCoreRenderManager.setEnabled(false);
            // The AR camera is stopped, its session paused and its engine paused; the normal
            // engine is resumed later by the posted open task.
            arCoreCamera.onStop();
            arCoreCamera.pauseSession();
            arCoreRenderManager.getEngineProxy().pause();
            return true;
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "switchToNormalCamera fail ,isArCoreActive:" + arCoreActive
                        + ",isArCoreCameraProcessing:" + arCoreProcess + ",isLifeCycleResume:" + resumed
                        + ",isCapturing:" + isCapturing);
            }
        }
        return false;
    }

    /**
     * Starts the first half of a switch to AR; afterCameraClose in NormalCameraListener runs the
     * second half. Throws if the normal camera or its render manager is not attached.
     */
    @MainThread
    public boolean switchToArCoreCamera() {
        boolean normalActive = isStateIn(SwitchState.NORMAL_CAMERA_AVAILABLE_STATE);
        boolean normalProcess = normalCamera.isCameraProcessing();
        boolean resumed = LifecycleState.RESUME.equals(lifeCycleState);
        boolean isCapturing = normalRenderManager.isCapturing();
        // All four conditions must hold: normal camera available, not processing, host resumed,
        // and no capture in progress on the normal render manager.
        if (normalActive && !normalProcess && resumed && !isCapturing) {
            if (callback != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onBeforeCloseNormalCamera");
                }
                callback.onBeforeCloseNormalCamera();
            }
            // Set before closing, so afterCameraClose finds
            // SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE and posts the AR open.
            switchState.set(SwitchState.SWITCHING_TO_AR_CORE_CAMERA_CLOSING_STATE);
            normalRenderManager.setEnabled(false);
            arCoreRenderManager.setEnabled(true);
            // Preview stops before the camera closes; the normal engine is paused, and the AR
            // engine is resumed in the posted open task.
            normalCamera.stopPreview();
            normalCamera.closeCamera();
            normalRenderManager.getEngineProxy().pause();
            return true;
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.warn(TAG, "switchToArCoreCamera fail ,isNormalCameraActive:" + normalActive
                        + ",isCameraProcessing:" + normalProcess + ",isLifeCycleResume:" + resumed + ",isCapturing:"
                        + isCapturing);
            }
        }
        return false;
    }

    /**
     * True only once the AR first frame has arrived; the transient switching states give false.
     */
    public boolean isArCoreCameraAvailable() {
        return isStateIn(SwitchState.AR_CORE_CAMERA_AVAILABLE_STATE);
    }

    /**
     * True only after the normal camera's first frame, in NORMAL_CAMERA_AVAILABLE_STATE.
     */
    public boolean isNormalCameraAvailable() {
        return isStateIn(SwitchState.NORMAL_CAMERA_AVAILABLE_STATE);
    }
}
