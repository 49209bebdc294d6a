/*
 * Turns AR kernel callbacks and per-frame tracking results into scene input state codes, and
 * reports each accepted change through the owner's RenderStateListener.onModeChanged.
 * updateTracking, isExistLastPaintCanUndo and isInFreezeState pick a code from the owner's
 * MakeupParam AR core type and the shared flags, and each choice goes through applyState.
 * applyState delays some changes on a main-looper Handler: a change into state 1 is reported after
 * 200 ms, a change out of state 1 after 800 ms, and other changes at once. clear cancels all
 * queued work.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.os.Handler;
import android.os.Looper;

import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.callback.ARKernelCallback;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

public class ArStateController implements ARKernelCallback {

    /**
     * Runs every delayed transition and the freeze and reset timers on the main thread. applyState
     * and clear empty its whole queue, so any later call to applyState that changes a code also
     * drops a pending reset or state-5 timer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly; the methods that read it return early once the node is gone.
     */
    private WeakReference<MakeupRenderNode> owner;

    /**
     * currentState is the code last reported, and pendingState is the code applyState last
     * accepted, which runs ahead of currentState while a delayed transition is queued; both start
     * at 0.
     */
    @ARKernelUtils.SceneInputState
    private volatile int currentState;
    @ARKernelUtils.SceneInputState
    private volatile int pendingState;

    /**
     * Set while an 800 ms transition out of state 1 is queued; applyPendingState clears it when
     * that transition runs.
     */
    private boolean delayPending;
    /**
     * Last value from isExistLastPaintCanUndo; with AR core type 1 it decides whether
     * updateTracking picks state 3.
     */
    private boolean canUndo;
    /**
     * Set by the first isInFreezeState(true) and not cleared anywhere in this class, clear
     * included. So the 2 s timer is posted at most once, and type-2 tracking stops choosing state
     * 4 afterwards.
     */
    private boolean freezeTriggered;
    /**
     * With AR core type 3 it stops updateTracking from choosing state 6.
     */
    private boolean touchActive;
    /**
     * Last tracking result from updateTracking; isExistLastPaintCanUndo changes the state only
     * while it is true.
     */
    private volatile boolean faceDetected;

    ArStateController(MakeupRenderNode proxy) {
        this.owner = new WeakReference<>(proxy);
    }

    /**
     * Applies state 5 first and posts the reset afterwards, so applyState's queue clearing cannot
     * cancel the 2.5 s timer that returns to state 0.
     */
    private void scheduleStateFive() {
        ANRTrace.e(18765);
        applyState(5);
        handler.postDelayed(() -> triggerReset(), 2500);
        ANRTrace.a(18765);
    }

    private void resetState() {
        ANRTrace.e(18766);
        applyState(0);
        ANRTrace.a(18766);
    }

    /**
     * Runs 200 ms after applyState(1) was accepted, reports the code and makes it current.
     */
    private void setImmediateState(MakeupRenderNode proxy, int state) {
        ANRTrace.e(18764);
        proxy.getRenderStateListener().onModeChanged(state);
        currentState = state;
        ANRTrace.a(18764);
    }

    /**
     * Runs 800 ms after a change away from state 1, reports the queued code and copies
     * pendingState into currentState.
     */
    private void applyPendingState(MakeupRenderNode proxy, int state) {
        ANRTrace.e(18763);
        delayPending = false;
        proxy.getRenderStateListener().onModeChanged(state);
        currentState = pendingState;
        ANRTrace.a(18763);
    }

    /**
     * Public wrappers that the posted lambdas call, each forwarding to its private counterpart.
     */
    public void triggerStateFive() {
        scheduleStateFive();
    }

    public void triggerReset() {
        resetState();
    }

    public void triggerImmediateState(MakeupRenderNode proxy, int state) {
        setImmediateState(proxy, state);
    }

    public void triggerPendingState(MakeupRenderNode proxy, int state) {
        applyPendingState(proxy, state);
    }

    /**
     * Drops every queued transition and timer and sets both codes back to 0 without telling the
     * listener; freezeTriggered, canUndo, touchActive and faceDetected keep their values.
     */
    public void clear() {
        ANRTrace.e(18752);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        currentState = 0;
        pendingState = 0;
        ANRTrace.a(18752);
    }

    /**
     * The kernel's 3D-reconstruction callbacks do nothing here beyond the trace markers, and the
     * three getters return 0.
     */
    @Override
    public void face3DReconstructorCallback(int i, int i1, int i2, boolean b, boolean b1, long l) {
        ANRTrace.e(18755);
        ANRTrace.a(18755);
    }

    @Override
    public long face3DReconstructorGetMeanFaceCallback() {
        ANRTrace.e(18756);
        ANRTrace.a(18756);
        return 0;
    }

    @Override
    public long face3DReconstructorGetNeuFaceCallback(int i) {
        ANRTrace.e(18757);
        ANRTrace.a(18757);
        return 0;
    }

    @Override
    public long face3DReconstructorGetPerspectMVPCallback(int i, float v, int i1, boolean b) {
        ANRTrace.e(18758);
        ANRTrace.a(18758);
        return 0;
    }

    @Override
    public void messageCallback(String s, String s1) {
        ANRTrace.e(18759);
        ANRTrace.a(18759);
    }

    @Override
    public void internalTimerCallback(float v, float v1) {
        ANRTrace.e(18754);
        ANRTrace.a(18754);
    }

    /**
     * Only logs a warning; the flag is not read.
     */
    @Override
    public void isInPainting(boolean b) {
        ANRTrace.e(18750);
        Debug.warn("jdoe", "isInPainting");
        ANRTrace.a(18750);
    }

    /**
     * Starting from state 0, the sequence true, false, true gives this. The first true applies 0
     * and then posts triggerStateFive for 2 s later. The false applies 0, which is already current
     * and pending, so the timer survives. The second true does nothing new. When the timer fires,
     * state 5 is reported, and 2.5 s later state 0.
     */
    @Override
    public void isInFreezeState(boolean b) {
        ANRTrace.e(18751);
        if (!b) {
            applyState(0);
        } else {
            if (!freezeTriggered) {
                applyState(0);
                handler.postDelayed(() -> triggerStateFive(), 2000);
            }
            freezeTriggered = true;
        }
        ANRTrace.a(18751);
    }

    /**
     * Forwards the flag to onToggled and records it whenever the node and its MakeupParam exist.
     * Only while a face is tracked and the AR core type is 1 does it also switch to state 3 for
     * true or 0 for false.
     */
    @Override
    public void isExistLastPaintCanUndo(boolean b) {
        ANRTrace.e(18753);
        MakeupRenderNode proxy = owner.get();
        if (proxy == null || proxy.getMakeupParam() == null) {
            ANRTrace.a(18753);
            return;
        }

        proxy.getRenderStateListener().onToggled(b);
        canUndo = b;

        if (faceDetected && proxy.getMakeupParam().getArCoreType() == 1) {
            if (b) {
                applyState(3);
            } else {
                applyState(0);
            }
        }
        ANRTrace.a(18753);
    }

    /**
     * Lost tracking always gives 1. With tracking, type 1 gives 3 unless canUndo is set. Type 2
     * gives 4 before the first freeze; after it, 0, except that a current 5 is left alone. Type 3
     * gives 6 until a touch is recorded. Anything else, type 1 with canUndo included, gives 0.
     * Example: type 2 after the freeze timer has reported 5, so nothing is applied and the 2.5 s
     * reset timer is not cancelled.
     */
    public void updateTracking(boolean b) {
        ANRTrace.e(18760);
        MakeupRenderNode proxy = owner.get();
        if (proxy == null || proxy.getMakeupParam() == null) {
            ANRTrace.a(18760);
            return;
        }

        faceDetected = b;

        if (b) {
            if (proxy.getMakeupParam().getArCoreType() == 1 && !canUndo) {
                applyState(3);
            } else if (proxy.getMakeupParam().getArCoreType() == 2) {
                if (!freezeTriggered) {
                    applyState(4);
                } else if (currentState != 5) {
                    applyState(0);
                }
            } else if (proxy.getMakeupParam().getArCoreType() == 3 && !touchActive) {
                applyState(6);
            } else {
                applyState(0);
            }
        } else {
            applyState(1);
        }
        ANRTrace.a(18760);
    }

    /**
     * Only stores the flag; the next updateTracking call acts on it.
     */
    public void setTouchActive(boolean b) {
        ANRTrace.e(18761);
        if (b == touchActive) {
            ANRTrace.a(18761);
            return;
        }
        touchActive = b;
        ANRTrace.a(18761);
    }

    /**
     * A tracking drop shorter than 200 ms is never reported. Example: from state 0, applyState(1)
     * queues 1. If applyState(3) comes within 200 ms, it replaces the queue and, with currentState
     * still 0, reports 3 at once.
     */
    public void applyState(@ARKernelUtils.SceneInputState final int pendingState) {
        ANRTrace.e(18762);
        MakeupRenderNode proxy = owner.get();
        if (proxy == null) {
            ANRTrace.a(18762);
            return;
        }

        // Repeating the pending state, or the current state with nothing queued, does nothing, so
        // per-frame calls do not restart the timers.
        if (pendingState != currentState && pendingState != this.pendingState) {
            // Any accepted change first drops whatever was queued, including the freeze and reset
            // timers.
            delayPending = false;

            handler.removeCallbacksAndMessages(null);

            if (pendingState == 1) {
                this.pendingState = pendingState;
                handler.postDelayed(() -> triggerImmediateState(proxy, pendingState), 200);
            } else if (currentState == 1) {
                this.pendingState = pendingState;
                if (!delayPending) {
                    delayPending = true;
                    handler.postDelayed(() -> triggerPendingState(proxy, pendingState), 800);
                }
            } else {
                // Neither side is 1, so the change is reported now and both codes are set, and
                // repeats are then ignored by the check above.
                proxy.getRenderStateListener().onModeChanged(pendingState);
                this.currentState = pendingState;
                this.pendingState = pendingState;
            }

        } else if (pendingState != this.pendingState) {
            // Returning to the current state before a queued transition runs cancels it.
            delayPending = false;
            handler.removeCallbacksAndMessages(null);
            this.pendingState = pendingState;
        }
        ANRTrace.a(18762);
    }

}
