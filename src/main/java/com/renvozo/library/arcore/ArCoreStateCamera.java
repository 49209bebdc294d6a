/*
 * Runs ARCore camera commands one at a time on a handler thread and gates each one by a string
 * state that follows the session manager's callbacks. Each entry point wraps a StateAction and
 * posts it to the handler. When the action runs, canRun checks the current state, and the action
 * then either calls into the ArCoreSessionManager or only logs. The manager reports progress
 * through the inner StateListener, which updates the state and forwards the event to the outer
 * listener. On the GL thread, onFrame lets the manager update the frame only while the state
 * allows it, and sends a result code back.
 */
package com.renvozo.library.arcore;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.ar.core.CameraConfig;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.camera.listener.StateListener;
import com.renvozo.library.arcore.input.ArCoreInput;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.core.annotation.GlThread;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ARCore的实际控制类。
 * 所有操作都投递到camera handler执行，并根据当前状态判断是否可以执行。
 * 接收所有camera framework回调的状态
 */

public class ArCoreStateCamera implements ArCoreCamera.FrameListener {
    /**
     * Checked first in onFrame: while it is false, every frame gets code -1 whatever the state.
     */
    private boolean glEnabled;
    private final ArCoreSessionManager controller;
    /**
     * Starts at IDLE and changes only through setState; every canRun and onFrame read it.
     */
    private volatile AtomicReference<String> state = new AtomicReference<>("IDLE");
    private StateListener callback;
    /**
     * Thread that runs every posted action; until setCameraHandler is called, postAction drops
     * actions.
     */
    private Handler cameraHandler2;
    private final static String TAG = "ArCoreStateCamera";
    /**
     * Template for a posted command: canRun is checked when the handler runs the action, not when
     * it is posted, so a state change in between can turn it into a logged no-op.
     */
    private abstract class StateAction implements Runnable{

        public abstract String getName();

        public abstract boolean canRun();

        public abstract void execute();

        @Override
        public void run() {
            if(canRun()){
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, getName() + ",is enable,current state is " + ArCoreStateCamera.this.state);
                }
                execute();
            }else{
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, getName() + ",not enable,current state is " + ArCoreStateCamera.this.state);
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so stateListener is already non-null
     * when it is registered with the manager here.
     */
    public ArCoreStateCamera(ArCoreSessionManager controller,StateListener callback) {
        this.controller = controller;
        this.callback = callback;
        controller.setListener(stateListener);
    }

    /**
     * Sets the state before forwarding, so anything that reads the state during the forwarded
     * callback already sees the new value.
     */
    private StateListener stateListener = new StateListener() {
        @Override
        public void onTrackingStateChanged(TrackingState state, TrackingState trackingState) {
            callback.onTrackingStateChanged(state,trackingState);
        }

        @Override
        public void onResumed() {
            setState("RESUMED");
            callback.onResumed();
        }

        @Override
        public void onPausing() {
            setState("PAUSING");
            callback.onPausing();
        }

        @Override
        public void onOpening() {
            setState("OPENING");
            callback.onOpening();
        }

        // Forwarded without touching the state.
        @Override
        public void onStopped() {
            callback.onStopped();
        }

        @Override
        public void onIdle(String cameraId) {
            setState("IDLE");
            callback.onIdle(cameraId);
        }

        // This callback and onResetCamera, onRelease, onSwitched and onPreviewStop are neither
        // forwarded nor change the state.
        @Override
        public void onStart() {

        }

        @Override
        public void onResetCamera() {

        }

        // Both this and onCameraOpened lead to OPENED, the state that resume and closeCamera
        // require.
        @Override
        public void onOpened(ArCoreCamera camera,Session session,ArCoreCamera.CameraProvider provider) {
            setState("OPENED");
            callback.onOpened(camera,session,provider);
        }

        @Override
        public void onRelease() {

        }

        @Override
        public void onResuming() {
            setState("RESUMING");
            callback.onResuming();
        }

        @Override
        public void onSwitched() {

        }

        @Override
        public void onPreviewStop() {

        }

        @Override
        public void onCameraOpened() {
            setState("OPENED");
            callback.onCameraOpened();
        }

        // Like onIdle, returns to IDLE, which allows openCamera again and makes onFrame report -2.
        @Override
        public void onReset() {
            setState("IDLE");
            callback.onReset();
        }

        @Override
        public void onClosing() {
            setState("CLOSING");
            callback.onClosing();
        }
    };

    /**
     * Posting is asynchronous; with a null handler the action is dropped and only logged, so the
     * caller gets no sign of it.
     */
    private void postAction(StateAction action) {
        if(cameraHandler2!=null){
            cameraHandler2.post(action);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "add a action:" + action.getName());
            }
        }else{
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "add a action:" + action.getName()+",but mCameraHandler is null");
            }
        }

    }

    /**
     * A plain set rather than a compare-and-set, so the last caller wins; the log reads the old
     * value first.
     */
    private void setState(String state) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "Camera state change from " + this.state.get() + " to " + state);
        }
        this.state.set(state);
    }

    /**
     * Returns true on the first match; with no arguments it returns false.
     */
    private boolean inAnyState(String... possibleStates) {
        for (String possibleState: possibleStates) {
            if (this.state.get().equals(possibleState)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @GlThread
    public void onFrame(int[] textures, int textureIndex, int width, int height, FloatBuffer textureStMatrix, ArCoreInput.FrameCallback callback) {
        // Code 0 means the frame was updated, -1 an error, -2 a frame asked for while IDLE. For
        // example, glEnabled true and state IDLE gives -2 with the state in msg; the same state
        // with glEnabled false gives -1, because the GL check comes first.
        int code = -1;
        String msg;
        if (!glEnabled) {
            code = -1;
            msg = "GL Context is not enable now,Are you forget to close ArCore Camera?";
        } else if (!inAnyState("RESUMED","PREVIEWING","CAPTURING")) {
            code = -1;
            if("IDLE".equals(state.get())){
                //当前是关闭相机的时候，要触发一次回调，所以这里specially code
                code = -2;
            }
            msg = "onFrameRequest camera state error.state:"+this.state;
        } else {
            // A null from updateFrame counts as success; any string becomes the message, with code
            // -1.
            String errorMsg = controller.updateFrame(textures, textureIndex, width, height, textureStMatrix);
            if(errorMsg==null){
                code = 0;
                msg = null;
            }else{
                code = -1;
                msg = errorMsg;
            }

        }
        //渲染回调
        callback.onFrameResult(code, msg);
    }

    @Override
    public void onStateChanged(boolean start) {
        controller.setStopping(start);
    }

    public void setGlEnabled(boolean glEnabled) {
        this.glEnabled = glEnabled;
    }

    void openArCoreCamera(CameraContainer container, ArCoreCamera camera, String facing) {
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "openArCoreCamera";
            }

            @Override
            public boolean canRun() {
                // Only IDLE allows a new session.
                return "IDLE".equals(state.get());
            }

            @Override
            public void execute() {
                controller.createSession(container, camera, facing);
            }
        });
    }

    void restartPreview() {
        postAction(new StateAction() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public boolean canRun() {
                // Runs only in RESUMED or PREVIEWING, then pauses and resumes the same session.
                return onDestroy();
            }

            @Override
            public void execute() {
                controller.pauseSession();
                controller.resume();
            }
        });
    }

    void switchCamera(@NonNull CameraConfig config, CameraContainer container, ArCoreCamera camera) {
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "switchCamera";
            }

            @Override
            public boolean canRun() {
                // Allowed only while previewing or capturing.
                return inAnyState("PREVIEWING", "CAPTURING");
            }

            @Override
            public void execute() {
                // The whole switch runs inside one action on the handler thread: the outer
                // listener is told first, then the old session is paused and closed before a new
                // one is created.
                callback.onResetCamera();
                CameraConfig.FacingDirection direction = config.getFacingDirection();
                controller.pauseSession();
                controller.closeSession();
                // Picks the opposite side: BACK becomes FRONT_FACING, FRONT becomes BACK_FACING,
                // and any other direction keeps FRONT_FACING after a warning.
                String facing = "FRONT_FACING";
                if(direction == CameraConfig.FacingDirection.BACK) {
                    facing = "FRONT_FACING";
                }else if(direction == CameraConfig.FacingDirection.FRONT) {
                    facing = "BACK_FACING";
                }else{
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.warn(TAG, "can not access camera facing");
                    }
                }
                controller.createSession(container, camera, facing);
                // Resumes the new session at once instead of waiting for a separate resume call;
                // onSwitched then goes to the outer listener.
                controller.resume();
                callback.onSwitched();
            }
        });
    }


    /**
     * Actions posted before this call are lost, not queued.
     */
    public void setCameraHandler(Handler handler){
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "setCameraHandler handler is " +handler);
        }
        cameraHandler2 = handler;
    }

    void isPreviewing(){
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "resume";
            }

            @Override
            public boolean canRun() {
                // The session is resumed only from OPENED.
                return "OPENED".equals(state.get());
            }

            @Override
            public void execute() {
                controller.resume();
            }
        });
    }

    public void notifyPreviewing(){
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "notifyPreviewing";
            }

            @Override
            public boolean canRun() {
                return "RESUMED".equals(state.get());
            }

            @Override
            public void execute() {
                // The only state change not driven by a manager callback; it moves RESUMED to
                // PREVIEWING, which switchCamera needs.
                setState("PREVIEWING");
            }
        });
    }

    void onResume2(){
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "pause";
            }

            @Override
            public boolean canRun() {
                // RESUMED is accepted as well, so a session that is resumed but not yet previewing
                // can still be paused.
                return inAnyState("PREVIEWING", "CAPTURING", "RESUMED");
            }

            @Override
            public void execute() {
                controller.pauseSession();
            }
        });
    }
    void onPause3(){
        postAction(new StateAction() {
            @Override
            public String getName() {
                return "close";
            }

            @Override
            public boolean canRun() {
                // Close is accepted only in OPENED; from RESUMED or PREVIEWING the action is
                // logged and skipped.
                return "OPENED".equals(state.get());
            }

            @Override
            public void execute() {
                controller.closeSession();
            }
        });
    }

    boolean isTransitioning(){
        // Unlike isProcessing, counts CAPTURING as a transitional state.
        return inAnyState("OPENING", "RESUMING", "PAUSING", "CAPTURING", "CLOSING");
    }

    boolean onDestroy() {
        // True in RESUMED or PREVIEWING; restartPreview uses it as its gate.
        return inAnyState("RESUMED", "PREVIEWING");
    }


    // The camera implementation's calls, under the names of the actions they post.

    void openCamera(CameraContainer container, ArCoreCamera camera, String facing) {
        openArCoreCamera(container, camera, facing);
    }

    void resume() {
        isPreviewing();
    }

    void pause() {
        onResume2();
    }

    void closeCamera() {
        onPause3();
    }

    /**
     * Whether the camera is between two states (opening, pausing, resuming or closing).
     */
    boolean isProcessing() {
        return inAnyState("OPENING", "PAUSING", "RESUMING", "CLOSING");
    }
}
