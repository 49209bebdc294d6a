/*
 * Wraps a CameraController and keeps a named camera state (IDLE, OPENED, PREPARED, PREVIEWING and
 * others) in an atomic string, moving it as the camera reports events through the listener roles
 * registered on the target in bindTarget. Open, close, stop, release and start-preview requests
 * become CameraAction objects: postCameraAction posts each onto the target's Handler, appends it
 * to a deque there and starts ActionExecutor. The executor tries the head action, runs it once its
 * isEnabled state check passes, drops it once it has timed out, and reposts itself until the deque
 * is empty. Direct calls such as takePicture, setPreviewDisplay and the state queries check the
 * state under this object's monitor and otherwise delegate to the target. Without a Handler on the
 * target, queued actions and posted forwards are not run.
 */
package com.renvozo.library.camera.basecamera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2;
import com.renvozo.library.camera.focus.AutoFocusCallbacks;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements the controller interface itself, so callers can use it in place of the target, plus
 * the four listener interfaces that bindTarget registers on the target.
 */
public class CameraStateMachine implements CameraController, CameraController.LifecycleCallback, CameraController.StateListener, CameraController.EventListener, CameraController.ActionListener, CameraLifecycle {
    /**
     * Replaced through bindTarget, which also registers this machine as a listener on the new
     * target; every delegating method reads it at call time.
     */
    private CameraController target;
    /**
     * Appended inside handler-posted runnables by postCameraAction and removed from its head by
     * ActionExecutor; clearActions empties it.
     */
    private ArrayDeque<CameraAction> actions = new ArrayDeque<>();
    /**
     * The only executor; it reposts itself to the handler rather than looping, so one chain drains
     * the queue.
     */
    private ActionExecutor executor = new ActionExecutor();
    /**
     * Current state as a StateName string, starting at IDLE and written only through changeState.
     * Within this class changeState is never given OPENING, CLOSING or STOPPING_PREVIEW; only
     * setState can put the machine there.
     */
    private volatile AtomicReference<String> state2 = new AtomicReference<>(StateName.STATE_IDLE);
    /**
     * Facing ("FRONT_FACING" or "BACK_FACING") of the camera last opened.
     */
    private volatile String openedFacing;

    /**
     * Runs the queued camera actions one after another on the camera handler.
     */
    private class ActionExecutor implements Runnable {
        /**
         * True while a drain chain is scheduled or running; postCameraAction starts the executor
         * only when this is false, and it is cleared when the queue empties, when no handler
         * exists, or by clearActions.
         */
        private volatile AtomicBoolean running = new AtomicBoolean(false);

        private ActionExecutor() {
        }

        @Override
        public void run() {
            // Declared outside the try so the catch block can drop the action that threw.
            CameraAction act = null;
            try {
                long start = System.currentTimeMillis();
                // peek, not poll: a disabled action that has not timed out stays at the head and
                // blocks those behind it, and the executor reposts itself each turn until it
                // becomes enabled or times out.
                act = CameraStateMachine.this.actions.peek();
                boolean enabled;
                if (act != null) {
                    enabled = act.isEnabled();
                    if (ThrottledCameraLog.isDebugEnabled() && enabled) {
                        StringBuilder stringBuilder = new StringBuilder("check camera action:");
                        stringBuilder.append(act.toString());
                        stringBuilder.append(" enabled is ");
                        stringBuilder.append(enabled);
                        ThrottledCameraLog.info("StateCamera", stringBuilder.toString());
                    }
                    if (enabled) {
                        act.execute();
                        // If execute emptied the queue, for instance through clearActions,
                        // removeFirst would throw NoSuchElementException; this check skips removal
                        // when the action is gone.
                        if (CameraStateMachine.this.actions.contains(act)) {
                            CameraStateMachine.this.actions.removeFirst();
                        }
                    } else if (act.isTimedOut()) {
                        if (ThrottledCameraLog.isDebugEnabled()) {
                            StringBuilder stringBuilder2 = new StringBuilder("Action[");
                            stringBuilder2.append(act);
                            stringBuilder2.append("] timeout.");
                            ThrottledCameraLog.warn("StateCamera", stringBuilder2.toString());
                        }
                        if (CameraStateMachine.this.actions.contains(act)) {
                            CameraStateMachine.this.actions.removeFirst();
                        }
                    }
                } else {
                    // With an empty queue nothing ran, so the cost log below is skipped.
                    enabled = false;
                }

                Handler handler = CameraStateMachine.this.getHandler();
                // Posting again instead of looping lets other handler messages, including the
                // state callbacks that enable waiting actions, run between turns.
                if (handler != null && !CameraStateMachine.this.actions.isEmpty()) {
                    handler.post(this);
                } else {
                    // Cleared so the next postCameraAction restarts the executor.
                    this.running.set(false);
                }
                // Measures from the peek to the repost, so it includes the time spent in execute.
                if (ThrottledCameraLog.isDebugEnabled() && enabled) {
                    StringBuilder stringBuilder3 = new StringBuilder("run ActionExecutor action name:");
                    stringBuilder3.append(act);
                    stringBuilder3.append(" cost time:");
                    stringBuilder3.append(System.currentTimeMillis() - start);
                    ThrottledCameraLog.info("StateCamera", stringBuilder3.toString());
                }
            } catch (Exception e) {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.errorWithThrowable("StateCamera", " camera action error:", e);
                }
                // Drops the failing action only if it is still at the head, so one throwing action
                // cannot block the queue; the reschedule below mirrors the normal path.
                if (act != null && CameraStateMachine.this.actions.peek() == act) {
                    CameraStateMachine.this.actions.removeFirst();
                }
                Handler handler = CameraStateMachine.this.getHandler();
                if (handler != null && !CameraStateMachine.this.actions.isEmpty()) {
                    handler.post(this);
                } else {
                    this.running.set(false);
                }
            }
        }
    }

    /**
     * Source-retention marker holding the state names as plain strings; some checks below use the
     * literals "OPENING", "CLOSING" and "OPENED", which equal these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateName {
        public static final String STATE_CAPTURING = "CAPTURING";
        public static final String STATE_CLOSING = "CLOSING";
        public static final String STATE_FOCUSING = "FOCUSING";
        public static final String STATE_IDLE = "IDLE";
        public static final String STATE_OPENED = "OPENED";
        public static final String STATE_OPENING = "OPENING";
        public static final String STATE_PREPARED = "PREPARED";
        public static final String STATE_PREVIEWING = "PREVIEWING";
        public static final String STATE_STARTING_PREVIEW = "STARTING_PREVIEW";
        public static final String STATE_STOPPING_PREVIEW = "STOPPING_PREVIEW";
    }

    /**
     * Binds and registers listeners at once; the state starts at IDLE.
     */
    public CameraStateMachine(CameraController target) {
        bindTarget(target);
    }

    @Override
    public CameraController.ParamsBuilder getParamsBuilder() {
        return target.getParamsBuilder();
    }

    /** Starts a change of the camera's parameters, made by the builder's apply(). */
    public CameraController.ParamsBuilder edit() {
        return getParamsBuilder();
    }

    /**
     * The actions run on the machine's thread reach its camera and state through these.
     */
    static CameraController getTarget(CameraStateMachine machine) {
        return machine.target;
    }

    /**
     * Rebinds to another controller and registers this machine's four listener roles on it.
     */
    static void setTarget(CameraStateMachine machine, CameraController target) {
        machine.bindTarget(target);
    }

    /**
     * Lets actions change the state with the same logging as the machine's own transitions.
     */
    static void setState(CameraStateMachine machine, String state) {
        machine.changeState(state);
    }

    /**
     * Each registration maps one role: addErrorListener takes the StateListener,
     * addPreviewListener the EventListener, addStateListener the ActionListener and
     * addCaptureListener the LifecycleCallback, which is how the camera's callbacks reach the on*
     * methods below.
     */
    private void bindTarget(CameraController target) {
        this.target = target;
        target.addErrorListener(this);
        this.target.addPreviewListener(this);
        this.target.addStateListener(this);
        this.target.addCaptureListener(this);
    }

    /**
     * The add itself is posted, so the deque is appended and the executor started on the handler
     * thread; with no handler the action is not queued at all.
     */
    private void postCameraAction(final CameraAction action) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ThrottledCameraLog.isDebugEnabled()) {
                        StringBuilder stringBuilder = new StringBuilder("addCameraAction :");
                        stringBuilder.append(action.toString());
                        stringBuilder.append("  curr state:");
                        stringBuilder.append(CameraStateMachine.this.state2.get());
                        ThrottledCameraLog.info("StateCamera", stringBuilder.toString());
                    }
                    CameraStateMachine.this.actions.add(action);
                    // When idle, the executor runs inside this same post instead of being posted
                    // again, so the new action is tried at once.
                    if (!CameraStateMachine.this.executor.running.get()) {
                        CameraStateMachine.this.executor.running.set(true);
                        CameraStateMachine.this.executor.run();
                    }
                }
            });
        }
    }

    public boolean isVideoCamera() {
        // True only when the target is an instance of BaseCameraImpl2.
        return this.target instanceof BaseCameraImpl2;
    }

    /**
     * Fire-and-forget: the runnable is dropped when the target has no handler.
     */
    protected void postToHandler(Runnable runnable) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    public Handler getHandler() {
        return this.target.getHandler();
    }

    @Override
    public boolean isVideoMode() {
        boolean isVideoMode;
        synchronized (this) {
            isVideoMode = this.target.isVideoMode();
        }
        return isVideoMode;
    }

    /**
     * True when the state is none of IDLE, OPENING or CLOSING, so it is true while the camera is
     * open; it makes the same test as isIdleOpeningClosing.
     */
    public boolean isIdleOrClosing() {
        boolean isNotInStates;
        synchronized (this) {
            isNotInStates = isNotInStates(StateName.STATE_IDLE, "OPENING", "CLOSING");
        }
        return isNotInStates;
    }

    /**
     * True in the transitional states and while capturing.
     */
    public boolean isBusyState() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates("OPENING", StateName.STATE_STARTING_PREVIEW, StateName.STATE_STOPPING_PREVIEW, StateName.STATE_CAPTURING, "CLOSING");
        }
        return isInStates;
    }

    /**
     * Reads the state once per candidate; not synchronized itself, so callers wrap it in the
     * monitor. An empty argument list returns false.
     */
    public boolean isInStates(String... states) {
        for (String state : states) {
            if (this.state2.get().equals(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the state matches none; an empty list returns true, and a null entry throws
     * NullPointerException because equals is called on the entry.
     */
    public boolean isNotInStates(String... states) {
        for (String state : states) {
            if (state.equals(this.state2.get())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True in OPENED, PREPARED, PREVIEWING or FOCUSING; the nested synchronized call re-enters the
     * same monitor.
     */
    public boolean canOpenOrPreview() {
        boolean z = true;
        synchronized (this) {
            if (!isInStates("OPENED", StateName.STATE_PREPARED)) {
                if (!isPreviewingOrFocusing()) {
                    z = false;
                }
            }
        }
        return z;
    }

    /**
     * This and the next three variants each test PREVIEWING or FOCUSING under the same reentrant
     * monitor and return the same result.
     */
    public boolean isPreviewingOrFocusingNow() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates(StateName.STATE_PREVIEWING, StateName.STATE_FOCUSING);
        }
        return isInStates;
    }

    public boolean isPreviewingOrFocusing() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates(StateName.STATE_PREVIEWING, StateName.STATE_FOCUSING);
        }
        return isInStates;
    }

    public boolean isPreviewingOrFocusingSynced() {
        boolean isPreviewingOrFocusing;
        synchronized (this) {
            isPreviewingOrFocusing = isPreviewingOrFocusing();
        }
        return isPreviewingOrFocusing;
    }

    public boolean isPreviewingOrFocusingAsync() {
        boolean isPreviewingOrFocusing;
        synchronized (this) {
            isPreviewingOrFocusing = isPreviewingOrFocusing();
        }
        return isPreviewingOrFocusing;
    }

    public boolean isPreviewingNow() {
        return isPreviewingOrFocusing();
    }

    /**
     * True for every state but IDLE and OPENING, so CLOSING counts as true here.
     */
    public boolean isIdleOrOpening() {
        boolean isNotInStates;
        synchronized (this) {
            isNotInStates = isNotInStates(StateName.STATE_IDLE, "OPENING");
        }
        return isNotInStates;
    }

    /**
     * The gate for setPreviewDisplay and setPreviewTexture: true only once the camera is open and
     * not closing.
     */
    public boolean isIdleOpeningClosing() {
        boolean isNotInStates;
        synchronized (this) {
            isNotInStates = isNotInStates(StateName.STATE_IDLE, "OPENING", "CLOSING");
        }
        return isNotInStates;
    }

    /**
     * Every open state except PREPARED: OPENED, STARTING_PREVIEW, PREVIEWING, CAPTURING, FOCUSING
     * and STOPPING_PREVIEW.
     */
    public boolean isActiveState() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates(StateName.STATE_OPENED, StateName.STATE_STARTING_PREVIEW, StateName.STATE_PREVIEWING, StateName.STATE_CAPTURING, StateName.STATE_FOCUSING, StateName.STATE_STOPPING_PREVIEW);
        }
        return isInStates;
    }

    /**
     * Despite the name it also accepts PREVIEWING, FOCUSING and CAPTURING, but not
     * STARTING_PREVIEW or STOPPING_PREVIEW.
     */
    public boolean isOpenedOrPrepared() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates(StateName.STATE_OPENED, StateName.STATE_PREPARED, StateName.STATE_PREVIEWING, StateName.STATE_FOCUSING, StateName.STATE_CAPTURING);
        }
        return isInStates;
    }

    public boolean isPrepared() {
        boolean isInStates;
        synchronized (this) {
            isInStates = isInStates(StateName.STATE_PREPARED);
        }
        return isInStates;
    }

    /**
     * Open from OPENED until CLOSING: every state but IDLE, OPENING and CLOSING.
     */
    public boolean isOpened() {
        return isActiveState() || isPrepared();
    }

    /**
     * The same gate that postStartPreview waits on.
     */
    public boolean canStartPreview() {
        return isPrepared();
    }

    /**
     * The same gate that takePicture applies.
     */
    public boolean canTakePicture() {
        return isPreviewingOrFocusingSynced();
    }

    public boolean isFrontFacing() {
        // openedFacing is null until a camera reports its facing, so both facing checks return
        // false before the first open.
        return "FRONT_FACING".equals(openedFacing);
    }

    public boolean isBackFacing() {
        return "BACK_FACING".equals(openedFacing);
    }

    public boolean hasFrontFacingCamera() {
        return getFrontFacingCameraId() != null;
    }

    public boolean hasBackFacingCamera() {
        return getBackFacingCameraId() != null;
    }

    @Nullable
    public String getFrontFacingCameraId() {
        return findCameraId(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Nullable
    public String getBackFacingCameraId() {
        return findCameraId(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Id of the device's first camera with this facing, from the camera list, or null.
     */
    @Nullable
    private static String findCameraId(int facing) {
        // One CameraInfo is reused for each index; the id is the index as a decimal string, so a
        // back camera at index 0 gives "0".
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        for (int i = 0; i < android.hardware.Camera.getNumberOfCameras(); i++) {
            android.hardware.Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return String.valueOf(i);
            }
        }
        return null;
    }

    @Override
    public boolean isCameraReady() {
        boolean isCameraReady;
        synchronized (this) {
            isCameraReady = this.target.isCameraReady();
        }
        return isCameraReady;
    }

    @Override
    public CameraController.CameraCapabilities getCameraInfo() {
        return this.target.getCameraInfo();
    }

    /**
     * Unsynchronized read; the AtomicReference still returns the latest written state.
     */
    public String getCurrentState() {
        return this.state2.get();
    }

    @Override
    @Nullable
    public String getCurrentMode() {
        String focusMode;
        synchronized (this) {
            focusMode = this.target.getCurrentMode();
        }
        return focusMode;
    }

    @Override
    public void onPreviewLayoutChanged(final int preWidth, final int preHeight, final Rect relativeArea, final int orientation, final int screenOrientation, final boolean flipHorizontal) {
        // The state test runs when the posted runnable runs, not at call time; if preview has
        // stopped by then the change is dropped.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CameraStateMachine.this.isPreviewingOrFocusingNow()) {
                    CameraStateMachine.this.target.onPreviewLayoutChanged(preWidth, preHeight, relativeArea, orientation, screenOrientation, flipHorizontal);
                }
            }
        });
    }

    @Override
    public void onPreviewDataChanged(final int previewWidth, final int previewHeight, final Rect relativeArea, final int orientation, final int screenOrientation, final boolean flipVertical, final boolean flipHorizontal) {
        // Forwarded on the handler thread under the same check as onPreviewLayoutChanged.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CameraStateMachine.this.isPreviewingOrFocusingNow()) {
                    CameraStateMachine.this.target.onPreviewDataChanged(previewWidth, previewHeight, relativeArea, orientation, screenOrientation, flipVertical, flipHorizontal);
                }
            }
        });
    }

    @Override
    public AutoFocusCallbacks getCameraSettings() {
        return this.target.getCameraSettings();
    }

    @Override
    public void setDisplayRotation(int screenOrientation) {
        this.target.setDisplayRotation(screenOrientation);
    }

    @Override
    public boolean isMeteringSupported() {
        boolean isMeteringSupported;
        synchronized (this) {
            isMeteringSupported = this.target.isMeteringSupported();
        }
        return isMeteringSupported;
    }

    @Override
    @Nullable
    public String getFocusMode() {
        String focusMode;
        synchronized (this) {
            focusMode = this.target.getFocusMode();
        }
        return focusMode;
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        this.target.setZoomLevel(zoomLevel);
    }

    @Override
    @SuppressLint("WrongThread")
    public void setPreviewDisplay(SurfaceHolder surface) {
        // Forwards only while open; clearing the surface in PREPARED drops back to OPENED, so a
        // queued start-preview action, which waits for PREPARED, stays disabled until the camera
        // reports preparation again.
        synchronized (this) {
            if (isIdleOpeningClosing()) {
                this.target.setPreviewDisplay(surface);
                if (surface == null && isInStates(StateName.STATE_PREPARED)) {
                    changeState(StateName.STATE_OPENED);
                }
            }
        }
    }

    @Override
    @SuppressLint("WrongThread")
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        // Same rule as setPreviewDisplay, for texture output.
        synchronized (this) {
            if (isIdleOpeningClosing()) {
                this.target.setPreviewTexture(surfaceTexture);
                if (surfaceTexture == null && isInStates(StateName.STATE_PREPARED)) {
                    changeState(StateName.STATE_OPENED);
                }
            }
        }
    }

    @Override
    public void applyIntSetting(int paramGroup) {
        synchronized (this) {
            // Ignored in IDLE, OPENING, CLOSING and also PREPARED.
            if (isActiveState()) {
                this.target.applyIntSetting(paramGroup);
                return;
            }
        }
    }

    /**
     * Sets any state unconditionally with no transition check; callers decide which moves are
     * allowed.
     */
    private void changeState(String state) {
        if (ThrottledCameraLog.isDebugEnabled()) {
            StringBuilder stringBuilder = new StringBuilder("Camera state change from ");
            stringBuilder.append(this.state2.get());
            stringBuilder.append(" to ");
            stringBuilder.append(state);
            ThrottledCameraLog.info("StateCamera", stringBuilder.toString());
        }
        this.state2.set(state);
    }

    @Override
    public void setFeatureListener(PreviewCallback featureListener) {
        this.target.setFeatureListener(featureListener);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message on the handler, including
     * posted enqueues and forwards, not only the executor; running is reset so the next
     * postCameraAction starts a fresh chain. getHandler() is dereferenced without a null check.
     */
    public void clearActions() {
        synchronized (this) {
            this.actions.clear();
            getHandler().removeCallbacksAndMessages(null);
            this.executor.running.set(false);
        }
    }

    @Override
    public int getCameraIndex() {
        return this.target.getCameraIndex();
    }

    /**
     * These add and remove methods forward to the target under the monitor, using the interface's
     * pairing of method names and listener types.
     */
    @Override
    public void addStateListener(ActionListener listener) {
        synchronized (this) {
            this.target.addStateListener(listener);
        }
    }

    @Override
    public void removeStateListener(ActionListener listener) {
        synchronized (this) {
            this.target.removeStateListener(listener);
        }
    }

    @Override
    public void addErrorListener(StateListener listener) {
        synchronized (this) {
            this.target.addErrorListener(listener);
        }
    }

    @Override
    public void removeErrorListener(StateListener listener) {
        synchronized (this) {
            this.target.removeErrorListener(listener);
        }
    }

    @Override
    public void addCaptureListener(LifecycleCallback listener) {
        synchronized (this) {
            this.target.addCaptureListener(listener);
        }
    }

    @Override
    public void removeCaptureListener(LifecycleCallback listener) {
        synchronized (this) {
            this.target.removeCaptureListener(listener);
        }
    }

    @Override
    public void addPreviewListener(EventListener listener) {
        synchronized (this) {
            this.target.addPreviewListener(listener);
        }
    }

    @Override
    public void removeEventListener(EventListener listener) {
        synchronized (this) {
            this.target.removeEventListener(listener);
        }
    }

    @Override
    public void postPendingAction() {
        synchronized (this) {
            // Queues the same CloseCameraAction that closeCamera queues.
            postCameraAction(new CloseCameraAction(this));
        }
    }

    @Override
    public void addResultCallback(ResultCallback callback) {
        this.target.addResultCallback(callback);
    }

    @Override
    public boolean hasFeature(PreviewCallback callback) {
        return this.target.hasFeature(callback);
    }

    @Override
    public void postClosePreviewCallback() {
        // isTimedOut returns true, so if preview is not running when the executor first checks,
        // the action is dropped at once instead of waiting.
        postCameraAction(new CameraAction() {
            @Override
            public boolean isEnabled() {
                return CameraStateMachine.this.isEnabledClosePreviewCheck();
            }

            @Override
            public void execute() {
                CameraStateMachine.this.target.postClosePreviewCallback();
            }

            @Override
            public boolean isTimedOut() {
                return true;
            }

            @Override
            public String toString() {
                return "tryClosePreviewCallbackWithBuffer";
            }
        });
    }

    @Override
    public void postPreviewTask() {
        // Keeps the default timeout: waits up to 1000 ms from creation for PREVIEWING or FOCUSING,
        // then is dropped.
        postCameraAction(new CameraAction() {
            @Override
            public boolean isEnabled() {
                return CameraStateMachine.this.isEnabledPreviewingCheck();
            }

            @Override
            public void execute() {
                CameraStateMachine.this.target.postPreviewTask();
            }
        });
    }

    @Override
    public void postStartPreview() {
        // Enabled only in PREPARED. execute moves to STARTING_PREVIEW before calling the target,
        // so a second queued start stays disabled; onPreviewStarted or onActionStarted then moves
        // to PREVIEWING, and a start-preview error returns to PREPARED.
        postCameraAction(new CameraAction() {
            @Override
            public boolean isEnabled() {
                return CameraStateMachine.this.isPrepared();
            }

            @Override
            public void execute() {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.info("StateCamera", "Execute start preview action.");
                }
                CameraStateMachine.this.changeState(StateName.STATE_STARTING_PREVIEW);
                CameraStateMachine.this.target.postStartPreview();
            }

            @Override
            public String toString() {
                return "Start Preview";
            }
        });
    }

    public void postRunnableAction(final CameraController camera, final Runnable runnable) {
        synchronized (this) {
            // Queues a ChangeBaseCameraAction built from this machine, the given controller and
            // runnable.
            postCameraAction(new ChangeBaseCameraAction(this, camera, runnable));
        }
    }

    @Override
    public boolean isReady() {
        boolean isReady;
        synchronized (this) {
            isReady = this.target.isReady();
        }
        return isReady;
    }

    @Override
    public boolean isSessionOpen() {
        boolean isSessionOpen;
        synchronized (this) {
            isSessionOpen = this.target.isSessionOpen();
        }
        return isSessionOpen;
    }

    @Override
    public void takePicture(int flash, boolean mute, boolean continueCapture) {
        synchronized (this) {
            // Only from PREVIEWING or FOCUSING; CAPTURING is set before the target call, which
            // runs on the caller's thread while the monitor is held. Within this class, a later
            // preview start or resume moves the state back to PREVIEWING.
            if (isPreviewingOrFocusingSynced()) {
                changeState(StateName.STATE_CAPTURING);
                this.target.takePicture(flash, mute, continueCapture);
            }
        }
    }

    @Override
    public void onPause() {
        // The target is read into a local and null-checked; each of these lifecycle methods
        // forwards directly without the handler.
        CameraController camera = this.target;
        if (camera != null) {
            camera.onPause();
        }
    }

    @Override
    public void onResume() {
        CameraController camera = this.target;
        if (camera != null) {
            camera.onResume();
        }
    }

    @Override
    public void onStop() {
        CameraController camera = this.target;
        if (camera != null) {
            camera.onStop();
        }
    }

    @Override
    public void onStart() {
        CameraController camera = this.target;
        if (camera != null) {
            camera.onStart();
        }
    }

    @Override
    public void release() {
        synchronized (this) {
            // Release runs through the queue like close, so it waits behind earlier actions.
            postCameraAction(new ReleaseCameraAction(this));
        }
    }

    private boolean isEnabledClosePreviewCheck() {
        boolean isPreviewingOrFocusing;
        synchronized (this) {
            isPreviewingOrFocusing = isPreviewingOrFocusing();
        }
        return isPreviewingOrFocusing;
    }

    private boolean isEnabledPreviewingCheck() {
        boolean isPreviewingOrFocusing;
        synchronized (this) {
            isPreviewingOrFocusing = isPreviewingOrFocusing();
        }
        return isPreviewingOrFocusing;
    }

    @Override
    public void postOpen() {
        synchronized (this) {
            postCameraAction(new OpenCameraAction(this));
        }
    }

    @Override
    public void backToOpened() {
        // Not synchronized; only PREPARED moves to OPENED, any other state is just logged at debug
        // level.
        if (isInStates(StateName.STATE_PREPARED)) {
            changeState(StateName.STATE_OPENED);
        } else if (ThrottledCameraLog.isDebugEnabled()) {
            StringBuilder stringBuilder = new StringBuilder("try to back to opened,but current state is ");
            stringBuilder.append(this.state2.get());
            ThrottledCameraLog.debug("StateCamera", stringBuilder.toString());
        }
    }

    @Override
    public void postTimedEvent(final String action, final long timeout) {
        synchronized (this) {
            // The string carries the camera id when called from openCamera(String, long).
            postCameraAction(new OpenCameraWithTimeoutAction(this, action, timeout));
        }
    }

    @Override
    public void postEvent(final String action) {
        synchronized (this) {
            postCameraAction(new CameraEventAction(this, action));
        }
    }

    /**
     * These EventListener callbacks are accepted and ignored.
     */
    @Override
    public void onMessage(@NonNull String type) {
    }

    @Override
    public void onDebugLog(@NonNull String message) {
    }

    @Override
    public void onFrameData(@NonNull MTCamera.PictureInfo pictureInfo) {
    }

    @Override
    public void onVideoFrame(@NonNull MTCamera.FrameInfo frameInfo) {
    }

    @Override
    public void onCameraOpened(CameraController camera, @NonNull MTCamera.CameraInfo cameraInfo) {
        synchronized (this) {
            // Records the facing reported by the camera before moving to OPENED, so isFrontFacing
            // and isBackFacing follow the last open.
            openedFacing = cameraInfo.getFacing();
            changeState(StateName.STATE_OPENED);
        }
    }

    @Override
    public void onPreviewPrepared(CameraController camera) {
        synchronized (this) {
            changeState(StateName.STATE_PREPARED);
        }
    }

    @Override
    public void onPreviewResumed(CameraController camera) {
        synchronized (this) {
            changeState(StateName.STATE_PREVIEWING);
        }
    }

    @Override
    public void onPreviewStarted() {
        synchronized (this) {
            changeState(StateName.STATE_PREVIEWING);
        }
    }

    @Override
    public void onPreviewStopped(CameraController camera) {
        // Only a stop requested through STOPPING_PREVIEW returns to PREPARED; a stop report in any
        // other state leaves the state as it is.
        synchronized (this) {
            if (StateName.STATE_STOPPING_PREVIEW.equals(this.state2.get())) {
                changeState(StateName.STATE_PREPARED);
            }
        }
    }

    @Override
    public void onCameraError(CameraController camera, @NonNull String code) {
        synchronized (this) {
            // Any error code resets to IDLE.
            changeState(StateName.STATE_IDLE);
        }
    }

    @Override
    public void onCameraIdle(CameraController camera) {
        synchronized (this) {
            changeState(StateName.STATE_IDLE);
        }
    }

    @Override
    public void onTargetChanged(CameraController camera) {
        // These callbacks take and release the monitor and otherwise do nothing.
        synchronized (this) {
        }
    }

    @Override
    public void onTargetDetached(CameraController camera) {
        synchronized (this) {
        }
    }

    @Override
    public void onPreviewResult(MTCamera.CameraParams params) {
        synchronized (this) {
        }
    }

    @Override
    public void onInternalError(String type) {
        // A null type throws here. Only STARTING_PREVIEW falls back to PREPARED, which re-enables
        // a queued start-preview action.
        if (type.equals("INTERNAL_START_PREVIEW_ERROR") && StateName.STATE_STARTING_PREVIEW.equals(this.state2.get())) {
            changeState(StateName.STATE_PREPARED);
        }
    }

    @Override
    public void isTimedOut() {
        synchronized (this) {
        }
    }

    @Override
    public void onPreviewEvent() {
        synchronized (this) {
        }
    }

    @Override
    public void onFeatureChanged(final String feature, final String newValue) {
        // Checked on the handler thread when the runnable runs; forwarded only while previewing,
        // focusing or capturing and only if the target also implements CameraLifecycle.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CameraStateMachine.this.isInStates(CameraStateMachine.StateName.STATE_PREVIEWING, CameraStateMachine.StateName.STATE_FOCUSING, CameraStateMachine.StateName.STATE_CAPTURING) && (CameraStateMachine.this.target instanceof CameraLifecycle)) {
                    ((CameraLifecycle) CameraStateMachine.this.target).onFeatureChanged(feature, newValue);
                }
            }
        });
    }

    @Override
    public void onFocusStart() {
        // Focus starts only from PREVIEWING; a focus start while CAPTURING is ignored.
        synchronized (this) {
            if (StateName.STATE_PREVIEWING.equals(this.state2.get())) {
                changeState(StateName.STATE_FOCUSING);
            }
        }
    }

    @Override
    public void onFocusCancelled() {
        synchronized (this) {
            // Cancel, done and success each return to PREVIEWING only from FOCUSING.
            if (StateName.STATE_FOCUSING.equals(this.state2.get())) {
                changeState(StateName.STATE_PREVIEWING);
            }
        }
    }

    @Override
    public void onFocusDone() {
        synchronized (this) {
            if (StateName.STATE_FOCUSING.equals(this.state2.get())) {
                changeState(StateName.STATE_PREVIEWING);
            }
        }
    }

    @Override
    public void onFocusSuccess() {
        synchronized (this) {
            if (StateName.STATE_FOCUSING.equals(this.state2.get())) {
                changeState(StateName.STATE_PREVIEWING);
            }
        }
    }

    @Override
    public void onStateEvent(String type) {
        synchronized (this) {
            // Switching on a null string throws. Unlike onInternalError, START_PREVIEW_ERROR sets
            // PREPARED from any state; STOP_PREVIEW_ERROR restores PREVIEWING; other strings are
            // ignored.
            switch (type) {
                case "START_PREVIEW_ERROR":
                    changeState(StateName.STATE_PREPARED);
                    break;
                case "STOP_PREVIEW_ERROR":
                    changeState(StateName.STATE_PREVIEWING);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Parameters getParameters() {
        return this.target.getParameters();
    }

    /**
     * A queued camera action; it runs once enabled, or is dropped after it timed out.
     */
    abstract static class CameraAction {
        /**
         * Stamped at construction, before the posted enqueue runs, so the timeout clock includes
         * the time spent waiting for the handler.
         */
        private long createdTime = System.currentTimeMillis();

        public abstract boolean isEnabled();

        public abstract void execute();

        public boolean isTimedOut() {
            // Strictly greater: created at 5000 ms, a check at 6000 gives 1000, not timed out; at
            // 6001 it is timed out.
            return System.currentTimeMillis() - createdTime > 1000L;
        }
    }

    /** True when the camera under this machine runs on the Camera2 API. */
    public boolean isCamera2() {
        return target instanceof com.renvozo.library.camera.basecamera.v2.BaseCameraImpl2;
    }

    // ---- Open, close and preview as queued actions; settings the camera layer asks of the machine ----

    @Override
    public void openCamera(String cameraId) {
        // The id becomes the event string of a CameraEventAction.
        postEvent(cameraId);
    }

    @Override
    public void openCamera(String cameraId, long timeoutMillis) {
        postTimedEvent(cameraId, timeoutMillis);
    }

    @Override
    public void closeCamera() {
        synchronized (this) {
            postCameraAction(new CloseCameraAction(this));
        }
    }

    @Override
    public void startPreview() {
        postStartPreview();
    }

    @Override
    public void stopPreview() {
        synchronized (this) {
            // Queued; StopPreviewAction decides when it may run.
            postCameraAction(new StopPreviewAction(this));
        }
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        // Ignored unless the target also implements LifecycleCallback.
        if (target instanceof CameraController.LifecycleCallback) {
            ((CameraController.LifecycleCallback) target).setDisplayOrientation(degrees);
        }
    }

    /** The activity's display rotation, handed to the camera. */
    public void setActivityRotation(int rotation) {
        setDisplayRotation(rotation);
    }

    @Override
    public boolean isVideoStabilizationAvailable() {
        return target.isVideoStabilizationAvailable();
    }

    /** Focus and flash modes can be set once the camera is open, until it closes. */
    public boolean canSetFocusMode() {
        return isOpened();
    }

    public boolean canSetFlashMode() {
        return isOpened();
    }

    public Parameters getCameraParameters() {
        return getParameters();
    }

    @Override
    public boolean hasPreviewListeners() {
        return target.hasPreviewListeners();
    }

    public boolean hasPreviewFrameListener(Object listener) {
        // Delegates to the target's hasPreviewCallback.
        return target.hasPreviewCallback(listener);
    }

    public void disablePreviewFrameCallback() {
        // Clears every preview callback on the target, not a single listener.
        target.clearPreviewCallbacks();
    }

    @Override
    public void addPreviewCallback(PreviewCallback callback) {
        target.addPreviewCallback(callback);
    }

    @Override
    public boolean removePreviewCallback(PreviewCallback callback) {
        return target.removePreviewCallback(callback);
    }

    // ---- The camera's events move the machine's state ----

    @Override
    public void onEventCameraChanged(CameraController camera, MTCamera.CameraInfo cameraInfo) {
        // Updates the facing without the monitor and without a state change; openedFacing is
        // volatile so readers see the new value.
        openedFacing = cameraInfo.getFacing();
    }

    @Override
    public void onEventOpened(CameraController camera) {
        synchronized (this) {
            changeState(StateName.STATE_OPENED);
        }
    }

    @Override
    public void onEventPrepared(CameraController camera) {
        synchronized (this) {
            changeState(StateName.STATE_PREPARED);
        }
    }

    @Override
    public void onEventClosing(CameraController camera) {
        synchronized (this) {
            // Goes straight to IDLE, not to CLOSING.
            changeState(StateName.STATE_IDLE);
        }
    }

    /** A failed open returns to IDLE; failed preview steps are handled as state events. */
    @Override
    public void onStateChanged(String state) {
        // Trace: in OPENING with "START_PREVIEW_ERROR", the first block sets IDLE and onStateEvent
        // then sets PREPARED, so the error string decides the final state.
        synchronized (this) {
            if (StateName.STATE_OPENING.equals(this.state2.get())) {
                changeState(StateName.STATE_IDLE);
            }
        }
        onStateEvent(state);
    }

    @Override
    public void onStateMessage(String message) {
        // Any message is treated as an internal error type.
        onInternalError(message);
    }

    @Override
    public void onActionStarted() {
        onPreviewStarted();
    }

    @Override
    public void onActionStopped() {
        // Passes the current target, whose value onPreviewStopped does not use.
        onPreviewStopped(target);
    }

    /** The Camera2 camera reports a finished preview stop this way. */
    @Override
    public void onEventResumed(CameraController camera) {
        onPreviewStopped(camera);
    }
}
