/*
 * Forwards camera, preview, picture, gesture and activity lifecycle callbacks from its CameraImpl
 * superclass to the nodes held by a NodeServer taken from the options. Most overrides run the
 * superclass version first. They then walk componentRegistry.getDataNodes() in list order and call
 * each node that implements the matching listener interface. Preview-frame work and isJustOpened
 * walk getEffectNodes() instead, while view lifecycle and layout events walk the graph's
 * lifecycleNodes and cameraNodes lists. Gesture and display-rect dispatch consult isFilteredOut,
 * whose mAllowUnfilteredCallbacks flag is raised and lowered around onCreate, openCameraInternal
 * and onCameraStopped depending on isPreviewMirrored().
 */
package com.renvozo.library.camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.camera.MTCamera.AspectRatio;
import com.renvozo.library.camera.MTCamera.CameraConfig;
import com.renvozo.library.camera.MTCamera.CameraInfo;
import com.renvozo.library.camera.MTCamera.CameraParams;
import com.renvozo.library.camera.MTCamera.FrameInfo;
import com.renvozo.library.camera.MTCamera.PictureInfo;
import com.renvozo.library.camera.MTCamera.SecurityProgram;
import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.CameraStateMachine;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.AspectRatioListener;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.node.impl.DataNode;
import com.renvozo.library.camera.node.impl.FirstFrameListener;
import com.renvozo.library.camera.node.impl.FocusCancelListener;
import com.renvozo.library.camera.node.impl.FocusStateListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.LifecycleListener;
import com.renvozo.library.camera.node.impl.OrientationListener;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.PermissionListener;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.ModeChangeListener;
import com.renvozo.library.camera.node.impl.PreviewFrameListener;
import com.renvozo.library.camera.node.impl.PictureListener;
import com.renvozo.library.camera.node.impl.SecurityListener;
import com.renvozo.library.camera.node.impl.ShutterListener;
import com.renvozo.library.camera.node.impl.SizeChangeListener;
import com.renvozo.library.camera.node.impl.filter.FilteredNode;
import com.renvozo.library.camera.util.MTGestureDetector;
import com.renvozo.library.camera.util.MethodTimeUtils;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.annotation.CameraThread;
import com.renvozo.library.camera.statistics2.CameraStatistics;

import java.util.ArrayList;
import java.util.List;

/* 核心回调的分发类，负责把相机回调转发给各个节点
 **/
public class CameraEventDispatcher extends CameraImpl {

    /**
     * Node registry supplied through the options. Only the constructor assigns it. Every dispatch
     * method fetches its node list from here again on each call, rather than keeping a copy in
     * this class.
     */
    private NodeServer componentRegistry;
    /**
     * Gate read by isFilteredOut. While true, every CameraEventListener and FrameListener met in a
     * loop is called. While false, gesture and display-rect loops end at the first FilteredNode
     * they meet. It starts false and is raised in the constructor when the preview is not
     * mirrored. When isPreviewMirrored() is true, onCreate and openCameraInternal raise it and
     * onCameraStopped lowers it.
     */
    private boolean mAllowUnfilteredCallbacks = false;

    /**
     * The node server must be taken before any callback can arrive, because every override reads
     * it. When isPreviewMirrored() is false at this point, the gate is raised here once. In this
     * class, only onCameraStopped lowers it, and only when isPreviewMirrored() is true at that
     * moment.
     */
    public CameraEventDispatcher(CameraStateMachine stateMachine, MTCamera.Options config) {
        super(stateMachine, config);
        componentRegistry = config.nodeServer;
        if (!isPreviewMirrored()) {
            mAllowUnfilteredCallbacks = true;
        }
    }

    @Override
    protected void openCameraInternal() {
        // Raises the gate before the superclass opens the camera, so FilteredNodes receive gesture
        // and rect events from the open onward. Only the mirrored case is handled here; the
        // non-mirrored case was set in the constructor.
        if (isPreviewMirrored()) {
            mAllowUnfilteredCallbacks = true;
        }
        super.openCameraInternal();
    }

    @Override
    public void beforeOpenCamera() {
        super.beforeOpenCamera();
        // Before the camera opens, each ParamsListener data node gets afterStopPreview, after the
        // superclass has run. The cost is logged under the label afterCameraStopPreview, which is
        // the same label afterCameraStopPreview itself uses further down.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        // Skips the loop on an empty list; with zero nodes nothing is called and nothing is timed.
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    // Timing pattern used throughout this class: startTime stays 0 unless
                    // MethodTimeUtils.isEnabled() is true. The cost is logged against the node
                    // object under the given label only when timing is enabled after the call
                    // returns.
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).afterStopPreview();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "afterCameraStopPreview", startTime);
                    }
                }
            }
        }
    }

    @CallbackTarget
    @Override
    protected void onAspectRatioChangeFinished(@NonNull AspectRatio lastAspectRatio) {
        super.onAspectRatioChangeFinished(lastAspectRatio);
        // After the superclass completes the ratio change, ParamsListener nodes get
        // afterAspectRatioChanged in list order with the ratio passed in. These calls are not
        // timed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    ((ParamsListener) paramsNodes.get(i)).afterAspectRatioChanged(lastAspectRatio);
                }
            }
        }
    }

    @Override
    protected void beforeAspectRatioChanged(@NonNull AspectRatio lastAspectRatio, @NonNull AspectRatio currentAspectRatio, boolean needRestartPreview, boolean needRestartSession) {
        super.beforeAspectRatioChanged(lastAspectRatio, currentAspectRatio, needRestartPreview, needRestartSession);
        // The two instanceof checks below are independent. A node that implements both
        // ParamsListener and AspectRatioListener gets onRatioChanged first, then
        // onBeforeAspectRatioChanged, and only after that does the loop move to the next node.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    ((ParamsListener) paramsNodes.get(i)).onRatioChanged(lastAspectRatio, currentAspectRatio);
                }
                // The restart flags are passed through unchanged. Example: a node that is only an
                // AspectRatioListener, during a change with needRestartPreview true and
                // needRestartSession false, gets just this call with those two values.
                if (paramsNodes.get(i) instanceof AspectRatioListener) {
                    ((AspectRatioListener) paramsNodes.get(i)).onBeforeAspectRatioChanged(lastAspectRatio, currentAspectRatio, needRestartPreview, needRestartSession);
                }
            }
        }
    }

    @Override
    protected void onDoubtfulSecurityProgramsDetected(@NonNull List<SecurityProgram> securityPrograms) {
        super.onDoubtfulSecurityProgramsDetected(securityPrograms);
        // Every SecurityListener receives the same list reference that this method received, one
        // listener after another, without timing.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof SecurityListener) {
                ((SecurityListener) paramsNodes.get(i)).onSecurityProgramsReported(securityPrograms);
            }
        }
    }

    @Override
    protected void onUnknownSecurityProgramDenied() {
        super.onUnknownSecurityProgramDenied();
        // No data is carried: each SecurityListener is told through onSecurityProgramsDenied after
        // the superclass has handled the denial.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof SecurityListener) {
                ((SecurityListener) paramsNodes.get(i)).onSecurityProgramsDenied();
            }
        }
    }

    /**
     * Two passes. Every lifecycle node in the graph gets onCreate before any LifecycleListener
     * data node gets onCameraCreate (a CameraStateListener, such as the video recorder, onCameraCreated).
     */
    @Override
    protected void onCreateCamera(CameraContainer container, @Nullable Bundle savedInstanceState) {
        super.onCreateCamera(container, savedInstanceState);

        // These lifecycle nodes come from the graph, not from getDataNodes. The first loop
        // finishes for every graph node before any data node is reached.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onCreate(container, savedInstanceState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onCreate", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            // This is an else-if. A node that is both a LifecycleListener and a
            // CameraStateListener gets only onCameraCreate, never onCameraCreated.
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraCreate(container, savedInstanceState);
            } else if (paramsNodes.get(i) instanceof CameraStateListener) {
                ((CameraStateListener) paramsNodes.get(i)).onCameraCreated(container, savedInstanceState);
            }
        }
    }

    @Override
    public void beforeCameraStartPreview(CameraController controller) {
        super.beforeCameraStartPreview(controller);

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        // paramSize is read once, so the loop bound is fixed for this call. Nodes receive
        // getController() rather than the controller argument of this method.
        int paramSize = paramsNodes.size();
        if (paramSize > 0) {
            for (int i = 0; i < paramSize; i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).beforeCameraStartPreview(getController());
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "beforeCameraStartPreview", startTime);
                    }
                }
            }
        }
    }

    @Override
    protected void onLayoutCreated(MTCameraLayout layout) {
        // Each output node in the graph's cameraNodes list gets the new layout object, timed per
        // node, in list order.
        List<OutputNode> outputNodes = componentRegistry.getGraph().cameraNodes;
        for (int i = 0; i < outputNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            outputNodes.get(i).onCameraLayoutCreated(layout);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(outputNodes.get(i), "onCameraLayoutCreated", startTime);
            }
        }
    }

    @Override
    protected void initCameraLayout(@NonNull CameraContainer containerView, Bundle savedInstanceState) {
        // View creation reaches graph lifecycle nodes first, timed, then LifecycleListener data
        // nodes, untimed, all with the same container and saved state.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onViewCreated(containerView, savedInstanceState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onViewCreated", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraViewCreated(containerView, savedInstanceState);
            }
        }
        // The superclass runs only after both node passes. The order here is nodes first, then
        // super, the reverse of most methods in this class, so nodes have handled view creation
        // before the superclass layout setup starts.
        super.initCameraLayout(containerView, savedInstanceState);
    }

    @Override
    public void onCameraStopped() {
        // Lowers the gate before the superclass stop handling, but only when isPreviewMirrored()
        // is true. Until the next onCreate or openCameraInternal, gesture and display-rect loops
        // then end at the first FilteredNode.
        if (isPreviewMirrored()) {
            mAllowUnfilteredCallbacks = false;
        }
        super.onCameraStopped();
    }

    @Override
    public void onAutoFocusSuccess() {
        super.onAutoFocusSuccess();
        // Each CameraStateListener receives this dispatcher as its argument, timed per node, once
        // the superclass has handled the focus success.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraStateListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((CameraStateListener) paramsNodes.get(i)).onAutoFocusSuccess(this);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onAutoFocusSuccess", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void onAutoFocusFinished() {
        super.onAutoFocusFinished();
        // Untimed fan-out of the focus-finished event to every CameraStateListener, passing this
        // dispatcher.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraStateListener) {
                    ((CameraStateListener) paramsNodes.get(i)).onAutoFocusFinished(this);
                }
            }
        }
    }

    @Override
    public void onAutoFocusEnd() {
        super.onAutoFocusEnd();
        // Untimed fan-out of the focus-end event, a callback separate from onAutoFocusFinished, to
        // every CameraStateListener.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraStateListener) {
                    ((CameraStateListener) paramsNodes.get(i)).onAutoFocusEnd(this);
                }
            }
        }
    }

    @Override
    public void onAutoFocusStart() {
        super.onAutoFocusStart();
        // Focus start goes to CameraStateListener nodes with timing, passing this dispatcher,
        // after the superclass has run.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraStateListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((CameraStateListener) paramsNodes.get(i)).onAutoFocusStart(this);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onAutoFocusStart", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void onAutoFocusCanceled() {
        super.onAutoFocusCanceled();
        // Cancellation goes to FocusCancelListener nodes rather than CameraStateListener, and
        // carries no argument.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof FocusCancelListener) {
                    ((FocusCancelListener) paramsNodes.get(i)).onFocusCancelled();
                }
            }
        }
    }

    @Override
    public void onPreviewStarted() {
        super.onPreviewStarted();

        // CameraNode data nodes are told preview has started only after the superclass has handled
        // it, in list order.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraNode) {
                ((CameraNode) paramsNodes.get(i)).onPreviewStarted();
            }
        }
    }

    @Override
    public void beforeStopPreview() {
        super.beforeStopPreview();

        // CameraNode nodes get onPreviewStopping here. This is separate from
        // beforeCameraStopPreview, which informs ParamsListener nodes.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraNode) {
                ((CameraNode) paramsNodes.get(i)).onPreviewStopping();
            }
        }
    }

    @CameraThread
    @Override
    public void beforeCameraStopPreview(CameraController controller) {
        super.beforeCameraStopPreview(controller);
        // Annotated for the camera thread. The controller argument is not forwarded; each
        // ParamsListener gets a no-argument beforeCameraStopPreview, timed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).beforeCameraStopPreview();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "beforeCameraStopPreview", startTime);
                    }
                }
            }
        }
    }

    @CameraThread
    @Override
    public void afterCameraStartPreview(CameraController controller) {
        super.afterCameraStartPreview(controller);
        // Annotated for the camera thread. ParamsListener nodes get a no-argument
        // afterCameraStartPreview once the superclass has handled the start.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).afterCameraStartPreview();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "afterCameraStartPreview", startTime);
                    }
                }
            }
        }
    }

    @CameraThread
    @Override
    public void afterCameraStopPreview(CameraController controller) {
        super.afterCameraStopPreview(controller);
        // Annotated for the camera thread. The controller is not forwarded, and each
        // ParamsListener is timed under the afterCameraStopPreview label.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).afterCameraStopPreview();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "afterCameraStopPreview", startTime);
                    }
                }
            }
        }
    }

    @CameraThread
    @Override
    public void onCameraOpenSuccess(CameraController controller, @NonNull CameraInfo cameraInfo) {
        super.onCameraOpenSuccess(controller, cameraInfo);
        // These assert statements run only when Java assertions are enabled at runtime. Without
        // that, ParamsListener nodes can still receive a CameraInfo whose flash mode, focus mode,
        // preview ratio or preview size is null.
        assert cameraInfo.getFlashMode() != null : "Current flash mode must not be null on camera opened.";
        assert cameraInfo.getFocusMode() != null : "Current focus mode must not be null on camera opened.";
        assert cameraInfo.getPreviewRatio() != null : "Current preview ratio must not be null on camera opened.";
        assert cameraInfo.getPreviewSize() != null : "Current preview size must not be null on camera opened.";
        // Nodes receive this dispatcher and the CameraInfo passed in, not the controller.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).onCameraOpenSuccess(this, cameraInfo);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onCameraOpenSuccess", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void onCameraOpenFailed(CameraController controller, @NonNull String errorMessage) {
        super.onCameraOpenFailed(controller, errorMessage);
        // An open failure reaches ParamsListener nodes as onCameraError with the message passed
        // through unchanged.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    ((ParamsListener) paramsNodes.get(i)).onCameraError(errorMessage);
                }
            }
        }
    }

    @Override
    public void onCameraError(String message) {
        super.onCameraError(message);
        // Runtime errors reported here reach ParamsListener nodes as onCameraNotice, not
        // onCameraError. In this class, a node's onCameraError is reached only from
        // onCameraOpenFailed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof ParamsListener) {
                ((ParamsListener) paramsNodes.get(i)).onCameraNotice(message);
            }
        }
    }

    @Override
    public void onCameraClosed(CameraController controller) {
        super.onCameraClosed(controller);
        // The controller is not forwarded; each ParamsListener gets a no-argument onCameraClosed,
        // timed, after the superclass has handled the close.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).onCameraClosed();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onCameraClosed", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void onBeforeTakePicture() {
        super.onBeforeTakePicture();
        // Each PictureListener gets beforeTakePicture with this dispatcher, timed, after the
        // superclass step.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof PictureListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((PictureListener) paramsNodes.get(i)).beforeTakePicture(this);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "beforeTakePicture", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void onTakePictureFailed() {
        super.onTakePictureFailed();
        // A failed capture reaches PictureListener nodes as onTakePictureCancelled, untimed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof PictureListener) {
                    ((PictureListener) paramsNodes.get(i)).onTakePictureCancelled(this);
                }
            }
        }
    }

    @Override
    public void onPictureTaken(CameraParams cameraParams) {
        super.onPictureTaken(cameraParams);
        // As in onCameraOpenSuccess, these checks apply only with assertions enabled. Otherwise
        // listeners may receive params whose jpeg data, ratio or crop rect is null.
        assert cameraParams.jpegData != null : "Jpeg picture data must not be null on jpeg picture taken.";
        assert cameraParams.ratio != null : "Jpeg picture ratio must not be null on jpeg picture taken.";
        assert cameraParams.cropRect != null : "Jpeg picture crop rect must not be null on jpeg picture taken.";
        // Every PictureListener receives this dispatcher and the same CameraParams object, one
        // after another.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof PictureListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((PictureListener) paramsNodes.get(i)).onJpegPictureTaken(this, cameraParams);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onJpegPictureTaken", startTime);
                    }
                }
            }
        }
    }

    @Override
    public void afterTakePicture() {
        super.afterTakePicture();
        // Each PictureListener gets afterTakePicture with this dispatcher, timed, once the
        // superclass has finished its own after-capture step.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof PictureListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((PictureListener) paramsNodes.get(i)).afterTakePicture(this);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "afterTakePicture", startTime);
                    }
                }
            }
        }
    }

    @WorkerThread
    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        super.onPreviewFrame(data, width, height);

        // classify serves only as the index of the second loop below.
        int classify = 0;
        // Frames go to effect nodes, a different list from the data nodes used by most methods.
        // There are two passes in list order: first every enabled PreviewFrameListener gets the
        // raw bytes and size, then every DataNode that asks for it gets a no-argument update.
        // Every listener in the first pass has therefore run before any DataNode update. A node of
        // both types takes part in both passes.
        ArrayList<Node> paramsNodes = componentRegistry.getEffectNodes();
        if (paramsNodes.size() > 0) {
            // 先处理frameListener
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof PreviewFrameListener) {
                    PreviewFrameListener listener = (PreviewFrameListener) paramsNodes.get(i);
                    // Disabled listeners are skipped without timing. isEnabled is asked on every
                    // frame, so switching a listener on or off takes effect on the next frame.
                    if (listener.isEnabled()) {
                        long startTime = 0;
                        if (MethodTimeUtils.isEnabled()) {
                            startTime = System.currentTimeMillis();
                        }
                        listener.onPreviewFrame(data, width, height);
                        if (MethodTimeUtils.isEnabled()) {
                            MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onPreviewFrame", startTime);
                        }
                    }
                }
            }

            for (classify = 0; classify < paramsNodes.size(); classify++) {
                if (paramsNodes.get(classify) instanceof DataNode) {
                    DataNode dataNode = (DataNode) paramsNodes.get(classify);
                    // Example: effect nodes [A enabled PreviewFrameListener, B DataNode requiring
                    // update, C DataNode not requiring]. A receives the bytes first, then B gets
                    // onPreviewFrameUpdate, and C gets nothing for this frame.
                    if (dataNode.isPreviewFrameUpdateRequired()) {
                        long startTime = 0;
                        if (MethodTimeUtils.isEnabled()) {
                            startTime = System.currentTimeMillis();
                        }
                        dataNode.onPreviewFrameUpdate();
                        if (MethodTimeUtils.isEnabled()) {
                            MethodTimeUtils.logMethodCost(paramsNodes.get(classify), "onPreviewFrameUpdate", startTime);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPreviewFrameDisabled() {
        // 当预览帧不可用时，将通知所有DataNode
        super.onPreviewFrameDisabled();

        // Uses effect nodes like onPreviewFrame. Every DataNode is told, with no
        // isPreviewFrameUpdateRequired check here.
        ArrayList<Node> paramsNodes = componentRegistry.getEffectNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof DataNode) {
                ((DataNode) paramsNodes.get(i)).onPreviewFrameDisabled();
            }
        }
    }

    @CallbackTarget
    @Override
    protected void onFirstFrameAvailable() {
        super.onFirstFrameAvailable();
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();

        // size is read once and only gates the two passes; the loops themselves re-read
        // paramsNodes.size(). This method uses data nodes, unlike onPreviewFrame, which uses
        // effect nodes.
        int size = paramsNodes.size();
        if (size > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                // ParamsListener wins over PreviewFrameListener through the else-if. A node
                // implementing both gets only the ParamsListener call, and both branches log under
                // the same label.
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).onFirstFrameAvailable();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onFirstFrameAvailable",
                                startTime);
                    }
                } else if (paramsNodes.get(i) instanceof PreviewFrameListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((PreviewFrameListener) paramsNodes.get(i)).onFirstFrameAvailable();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onFirstFrameAvailable",
                                startTime);
                    }
                }
            }
        }

        // The second pass starts after every first-pass call has returned. As a result,
        // afterFirstFrameAvailable on a CameraNode always follows all onFirstFrameAvailable calls
        // of this dispatch, including its own.
        if (size > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraNode) {
                    ((CameraNode) paramsNodes.get(i)).afterFirstFrameAvailable();
                }
            }
        }
    }

    @Override
    public void onFlashModeChanged(@NonNull String flashMode) {
        super.onFlashModeChanged(flashMode);
        // A new flash mode string is passed unchanged to every ModeChangeListener, timed per node,
        // after the superclass has handled it.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ModeChangeListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ModeChangeListener) paramsNodes.get(i)).onFlashModeChanged(flashMode);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onFlashModeChanged", startTime);
                    }
                }
            }
        }
    }

    @MainThread
    @Override
    protected void onDisplayRotationChanged(int newOrientation) {
        super.onDisplayRotationChanged(newOrientation);
        // Display rotation reaches CameraLifecycleListener nodes as onDeviceOrientationChanged,
        // timed. The orientation value is passed through unchanged.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraLifecycleListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((CameraLifecycleListener) paramsNodes.get(i)).onDeviceOrientationChanged(newOrientation);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onDeviceOrientationChanged", startTime);
                    }
                }
            }
        }
    }

    @MainThread
    @Override
    protected void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        // The same listener type as onDisplayRotationChanged is used, through a different method,
        // onOrientationChanged, which is untimed. A CameraLifecycleListener therefore can get both
        // kinds of update.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof CameraLifecycleListener) {
                    ((CameraLifecycleListener) paramsNodes.get(i)).onOrientationChanged(orientation);
                }
            }
        }
    }

    @Override
    public void onFocusModeChanged(@NonNull String focusMode) {
        super.onFocusModeChanged(focusMode);
        // Focus mode changes go to the same ModeChangeListener nodes as flash mode changes,
        // through a separate method, timed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ModeChangeListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ModeChangeListener) paramsNodes.get(i)).onFocusModeChanged(focusMode);
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onFocusModeChanged", startTime);
                    }
                }
            }
        }
    }

    @CameraThread
    @Override
    protected void onSwitchCameraSuccess() {
        super.onSwitchCameraSuccess();
        // Annotated for the camera thread. After the superclass handles the switch, each
        // ParamsListener gets afterSwitchCamera, timed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        if (paramsNodes.size() > 0) {
            for (int i = 0; i < paramsNodes.size(); i++) {
                if (paramsNodes.get(i) instanceof ParamsListener) {
                    long startTime = 0;
                    if (MethodTimeUtils.isEnabled()) {
                        startTime = System.currentTimeMillis();
                    }
                    ((ParamsListener) paramsNodes.get(i)).afterSwitchCamera();
                    if (MethodTimeUtils.isEnabled()) {
                        MethodTimeUtils.logMethodCost(paramsNodes.get(i), "afterSwitchCamera", startTime);
                    }
                }
            }
        }
    }

    @MainThread
    @Override
    public void onDisplayRectChanged(RectF validRect, boolean validSizeChanged, Rect texrectView, boolean
            renderSizeChanged, Rect renderRect) {
        super.onDisplayRectChanged(validRect, validSizeChanged, texrectView, renderSizeChanged,
                renderRect);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        // FrameListener dispatch uses the same filter gate as gestures. When the gate is down and
        // the FrameListener met is a FilteredNode, the loop ends there.
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof FrameListener) {
                // 需要进行开关判断
                if (!isFilteredOut(paramsNodes.get(i))) {
                    // Example: FrameListeners [A plain, B FilteredNode, C plain] with
                    // mAllowUnfilteredCallbacks false. A is called, B and C are not. With the gate
                    // up, all three are called in order.
                    break;
                }
                long startTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    startTime = System.currentTimeMillis();
                }

                ((FrameListener) paramsNodes.get(i)).onValidRectChange(validRect, validSizeChanged, texrectView,
                        renderSizeChanged, renderRect);

                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onValidRectChange", startTime);
                }
            }
        }
    }

    @Override
    public void onValidRectChanged(RectF validRcfF, Rect glRect) {
        super.onValidRectChanged(validRcfF, glRect);
        // Unlike onDisplayRectChanged, there is no filter gate: every FocusStateListener gets the
        // valid rect and the GL rect, timed per node.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof FocusStateListener) {
                long startTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    startTime = System.currentTimeMillis();
                }

                ((FocusStateListener) paramsNodes.get(i)).onValidRectOnTextureChange(validRcfF, glRect);

                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onValidRectOnTextureChange",
                            startTime);
                }
            }
        }
    }

    @Override
    public void onLayoutSizeChanged(MTCameraLayout newLayout, Rect prevCameraLayout, Rect
            prevRenderLayout) {
        super.onLayoutSizeChanged(newLayout, prevCameraLayout, prevRenderLayout);
        // Output nodes in the graph's cameraNodes list get the new layout along with the previous
        // camera and render rects, untimed, after the superclass has handled the size change.
        List<OutputNode> outputNodes = componentRegistry.getGraph().cameraNodes;
        for (int i = 0; i < outputNodes.size(); i++) {
            outputNodes.get(i).onCameraLayoutChanged(newLayout, prevCameraLayout,
                    prevRenderLayout);
        }
    }

    @Override
    public void onPreviewSizeChanged(@NonNull MTCamera.PreviewSize pictureInfo) {
        super.onPreviewSizeChanged(pictureInfo);
        // The parameter named pictureInfo holds the new preview size. It is passed unchanged to
        // each SizeChangeListener, timed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof SizeChangeListener) {
                long startTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    startTime = System.currentTimeMillis();
                }
                ((SizeChangeListener) paramsNodes.get(i)).onPreviewSizeChanged(pictureInfo);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onPreviewSizeChanged",
                            startTime);
                }
            }
        }
    }

    @Override
    public void onPictureSizeChanged(@NonNull MTCamera.PictureSize frameInfo) {
        super.onPictureSizeChanged(frameInfo);
        // The parameter named frameInfo holds the new picture size. The same SizeChangeListener
        // nodes receive it through onPictureSizeChanged.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof SizeChangeListener) {
                long startTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    startTime = System.currentTimeMillis();
                }
                ((SizeChangeListener) paramsNodes.get(i)).onPictureSizeChanged(frameInfo);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onPictureSizeChanged",
                            startTime);
                }
            }
        }
    }

    @Override
    public void onActivityOrientationChanged(int orientation) {

        super.onActivityOrientationChanged(orientation);
        // Activity orientation reaches OrientationListener nodes as setRotation, but the cost is
        // logged under the label onActivityOrientationChanged.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof OrientationListener) {
                long startTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    startTime = System.currentTimeMillis();
                }
                ((OrientationListener) paramsNodes.get(i)).setRotation
                        (orientation);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(paramsNodes.get(i), "onActivityOrientationChanged",
                            startTime);
                }
            }
        }

    }

    @Override
    protected boolean isJustOpened() {
        // The result is true when the superclass says so or when any effect node is an enabled
        // PreviewFrameListener. The loop does not stop at the first match, so isEnabled is called
        // on every such node.
        boolean l = super.isJustOpened();
        ArrayList<Node> paramsNodes = componentRegistry.getEffectNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof PreviewFrameListener) {
                if (((PreviewFrameListener) paramsNodes.get(i)).isEnabled()) {
                    l = true;
                }
            }
        }
        // Example: super returns false and effect nodes are [disabled listener, enabled listener],
        // so the result is true. With both disabled it stays false. A true from super is never
        // turned back to false.
        return l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gesture dispatch pattern repeated below: start from the superclass result and OR in each
        // CameraEventListener result. |= always evaluates its right side, so a node is still
        // called after an earlier one returned true.
        boolean back = super.onTouchEvent(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                // When the gate is down, the first FilteredNode met ends the loop, so neither it
                // nor any later listener sees this event. Example: super false, listeners return
                // false then true: the result is true.
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                back |= ((CameraEventListener) paramsNodes.get(i))
                        .onTouchEvent(event);
            }
        }
        return back;
    }

    @Override
    public boolean onTap(MotionEvent downEvent, MotionEvent upEvent) {
        // A tap carries both the down and the up event to each listener, and the results are ORed
        // with the superclass result.
        boolean back = super.onTap(downEvent, upEvent);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                back |= ((CameraEventListener) paramsNodes.get(i)).onTap(downEvent,
                        upEvent);
            }
        }
        return back;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A down event reaches every listener up to the first blocked FilteredNode, and the result
        // is ORed as in onTouchEvent.
        boolean down = super.onDown(e);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                down |= ((CameraEventListener) paramsNodes.get(i)).onDown(e);
            }
        }
        return down;
    }

    @Override
    public void onScrollEnd(MotionEvent e1,
                            MotionEvent e2, boolean velocityX) {
        // Returns nothing; the boolean third argument is passed on to each listener exactly as
        // received.
        super.onScrollEnd(e1, e2, velocityX);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                ((CameraEventListener) paramsNodes.get(i)).onScrollEnd
                        (e1, e2, velocityX);
            }
        }
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1,
                                          MotionEvent e2, float velocityX, float velocityY) {
        // Left-to-right fling results from the superclass and from the listeners are ORed, with
        // velocities passed unchanged.
        boolean toRight = super.onFlingFromLeftToRight(e1, e2, velocityX,
                velocityY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                toRight |= ((CameraEventListener) paramsNodes.get(i))
                        .onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
            }
        }
        return toRight;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        // Right-to-left fling uses the same OR-and-gate pattern, calling each listener's
        // onFlingFromRightToLeft.
        boolean toLeft = super.onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                toLeft |= ((CameraEventListener) paramsNodes.get(i))
                        .onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
            }
        }
        return toLeft;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        // Bottom-to-top fling follows the same pattern; the gate can end the loop before all
        // listeners are reached.
        boolean toTop = super.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                toTop |= ((CameraEventListener) paramsNodes.get(i))
                        .onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
            }
        }
        return toTop;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        // Top-to-bottom fling: the superclass result is the starting value, and listener results
        // can only turn it to true.
        boolean toBottom = super.onFlingFromTopToBottom(e1, e2, velocityX, velocityY);

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                toBottom |= ((CameraEventListener) paramsNodes.get(i))
                        .onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
            }
        }
        return toBottom;
    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        // Long press: each reached listener is called even when an earlier one already returned
        // true.
        boolean pressed = super.onLongPress(e);

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                pressed |= ((CameraEventListener) paramsNodes.get(i))
                        .onLongPress(e);
            }
        }
        return pressed;
    }

    @Override
    public boolean onLongPressUp(MotionEvent e) {
        // Release after a long press is dispatched like the press itself, with the result ORed
        // across super and listeners.
        boolean pressedUp = super.onLongPressUp(e);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                pressedUp |= ((CameraEventListener) paramsNodes.get(i))
                        .onLongPressUp(e);
            }
        }
        return pressedUp;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e, MotionEvent firstEvent, MotionEvent secondEvent) {
        // A double tap passes the current event and both tap events to each listener, unchanged.
        boolean tap = super.onDoubleTap(e, firstEvent, secondEvent);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                tap |= ((CameraEventListener) paramsNodes.get(i))
                        .onDoubleTap(e, firstEvent, secondEvent);
            }
        }
        return tap;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        // A second finger going down is dispatched with the OR-and-gate pattern.
        boolean down = super.onMinorFingerDown(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                down |= ((CameraEventListener) paramsNodes.get(i))
                        .onMinorFingerDown(event);
            }
        }
        return down;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        // A second finger lifting is ORed the same way, starting from the superclass result.
        boolean up = super.onMinorFingerUp(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                up |= ((CameraEventListener) paramsNodes.get(i))
                        .onMinorFingerUp(event);
            }
        }
        return up;
    }

    @Override
    public boolean onPinchBegin(MTGestureDetector detector) {
        // The detector is not forwarded; listeners get a no-argument onPinchBegin, and their
        // results are ORed with the superclass result.
        boolean begin = super.onPinchBegin(detector);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                begin |= ((CameraEventListener) paramsNodes.get(i))
                        .onPinchBegin();
            }
        }
        return begin;
    }

    @Override
    public boolean onPinch(MTGestureDetector detector) {
        // The scale factor is read once before the loop, so every listener sees the same value for
        // this pinch step.
        float scaleFactor = detector.getScaleFactor();
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                ((CameraEventListener) paramsNodes.get(i)).onPinch(scaleFactor);
            }
        }
        // Returns true in every case, including when no listener exists or the gate ends the loop
        // at once.
        return true;
    }

    @Override
    public void onPinchEnd(MTGestureDetector detector) {
        // Pinch end reaches listeners with no argument, after the superclass has handled it.
        super.onPinchEnd(detector);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                ((CameraEventListener) paramsNodes.get(i)).onPinchEnd();
            }
        }
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        // A first finger going down is ORed across super and the reached listeners.
        boolean down = super.onMajorFingerDown(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                down |= ((CameraEventListener) paramsNodes.get(i))
                        .onMajorFingerDown(event);
            }
        }
        return down;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        // A first finger lifting follows the same pattern, starting from the superclass result.
        boolean up = super.onMajorFingerUp(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                up |= ((CameraEventListener) paramsNodes.get(i))
                        .onMajorFingerUp(event);
            }
        }
        return up;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll distances are passed unchanged, and the results are ORed.
        boolean scroll = super.onScroll(e1, e2, distanceX, distanceY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                scroll |= ((CameraEventListener) paramsNodes.get(i))
                        .onScroll(e1, e2, distanceX, distanceY);
            }
        }
        return scroll;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Major scroll uses the same distances and the same OR-and-gate loop as onScroll, calling
        // onMajorScroll instead.
        boolean scroll = super.onMajorScroll(e1, e2, distanceX, distanceY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                scroll |= ((CameraEventListener) paramsNodes.get(i))
                        .onMajorScroll(e1, e2, distanceX, distanceY);
            }
        }
        return scroll;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A generic fling is dispatched with its velocities, and the result is ORed; the local is
        // named toTop but covers any direction here.
        boolean toTop = super.onFling(e1, e2, velocityX, velocityY);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                toTop |= ((CameraEventListener) paramsNodes.get(i))
                        .onFling(e1, e2, velocityX, velocityY);
            }
        }
        return toTop;
    }


    @Override
    public void onShowPress(MotionEvent event) {
        // The show-press event has no result; the gate still ends the loop at the first blocked
        // FilteredNode.
        super.onShowPress(event);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                ((CameraEventListener) paramsNodes.get(i)).onShowPress
                        (event);
            }
        }
    }

    @Override
    public void onCancel(PointF point, MotionEvent motionEvent) {
        // A cancel passes the point and the motion event through to each reached listener.
        super.onCancel(point, motionEvent);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraEventListener) {
                if (!isFilteredOut(paramsNodes.get(i))) {
                    break;
                }
                ((CameraEventListener) paramsNodes.get(i)).onCancel(point,
                        motionEvent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results reach every PermissionListener with the same arrays received here.
        // There is no filter gate and no timing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof PermissionListener) {
                ((PermissionListener) paramsNodes.get(i)).onRequestPermissionsResult
                        (requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onShutter() {
        super.onShutter();
        // Each ShutterListener is told after the superclass has handled the shutter, untimed.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof ShutterListener) {
                ((ShutterListener) paramsNodes.get(i)).onShutter();
            }
        }
    }

    //生命周期
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Raises the gate at creation for the mirrored case, pairing with openCameraInternal.
        // Lifecycle nodes are not called here; they get onCreate from onCreateCamera instead.
        super.onCreate(savedInstanceState);
        if (isPreviewMirrored()) {
            mAllowUnfilteredCallbacks = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Same two-pass order as onCreateCamera: graph lifecycle nodes, timed, then
        // LifecycleListener data nodes, untimed. Both passes receive the current camera container
        // after the superclass has run.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onStart(getCameraContainer());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onStart", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraStart(getCameraContainer());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume reaches graph lifecycle nodes first, then LifecycleListener data nodes through
        // onCameraResume.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onResume(getCameraContainer());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onResume", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraResume(getCameraContainer());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause reaches graph lifecycle nodes first, each timed.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onPause(getCameraContainer());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onPause", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();

        // Every AspectRatioListener gets onActivityPause before any LifecycleListener gets
        // onCameraPause. A node implementing both gets both calls, in that order.
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof AspectRatioListener) {
                ((AspectRatioListener) paramsNodes.get(i)).onActivityPause();
            }
        }
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraPause(getCameraContainer());
            }
        }
        // Recorded after every node has been paused; the event name and value are passed as
        // literals to the statistics collector.
        CameraStatistics.getStatistics().getCustomStatistics().record("camera_release", 2);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stop reaches graph lifecycle nodes, timed, then LifecycleListener data nodes through
        // onCameraStop.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onStop(getCameraContainer());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onStop", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraStop(getCameraContainer());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // super.onDestroy has already run, so nodes are told of destruction after the superclass
        // teardown. The order is graph lifecycle nodes first, then LifecycleListener data nodes.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onDestroy(getCameraContainer());
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onDestroy", startTime);
            }
        }
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraDestroy(getCameraContainer());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // All nodes write into the same outState bundle after the superclass has written to it. A
        // later node that puts a key already used replaces the earlier value, as Bundle puts do.
        List<FocusEventListener> uiNodes = componentRegistry.getGraph().lifecycleNodes;
        for (int i = 0; i < uiNodes.size(); i++) {
            long startTime = 0;
            if (MethodTimeUtils.isEnabled()) {
                startTime = System.currentTimeMillis();
            }
            uiNodes.get(i).onSaveInstanceState(getCameraContainer(), outState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(uiNodes.get(i), "onSaveInstanceState", startTime);
            }
        }

        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) paramsNodes.get(i)).onCameraSaveInstanceState(getCameraContainer(), outState);
            }
        }
    }

    @Override
    protected void onAppInteractionChanged(boolean interaction) {
        super.onAppInteractionChanged(interaction);
        // Interaction changes reach CameraNode data nodes untimed, with the flag passed unchanged.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof CameraNode) {
                ((CameraNode) paramsNodes.get(i)).onAppInteractionChanged(interaction);
            }
        }
    }

    @Override
    public void onFirstFrameShown() {
        super.onFirstFrameShown();

        // Each FirstFrameListener is told once the superclass has handled the first shown frame.
        // This is separate from onFirstFrameAvailable, which informs ParamsListener,
        // PreviewFrameListener and CameraNode nodes.
        ArrayList<Node> paramsNodes = componentRegistry.getDataNodes();
        for (int i = 0; i < paramsNodes.size(); i++) {
            if (paramsNodes.get(i) instanceof FirstFrameListener) {
                ((FirstFrameListener) paramsNodes.get(i)).onFirstFrameShown();
            }
        }
    }

    // 返回 true 表示该节点可以接收回调
    private boolean isFilteredOut(Node node) {
        // True when the gate is up or the node is not a FilteredNode; callers end their loop on
        // false. Example: gate down and node is a FilteredNode gives false, while gate down and
        // node a plain listener gives true.
        return mAllowUnfilteredCallbacks || !(node instanceof FilteredNode);
    }
}
