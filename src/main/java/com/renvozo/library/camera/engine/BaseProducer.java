/*
 * Base of a camera pipeline stage whose GL work runs on one engine thread. start and stop run a
 * hook on the calling thread, then post a prepare or stop task to the engine; those tasks call the
 * GL hooks and end in finishPrepare or finishStop, which set the state and tell every listener.
 * The listener list is shared across threads under its own lock and always walked as a copy, so
 * listeners may add or remove themselves from a callback. Frames from a subclass go out through
 * sendFrame or the failure path, and every listener hears how each frame ended.
 */
package com.renvozo.library.camera.engine;

import android.os.Handler;
import android.os.Looper;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.Task;
import com.renvozo.library.consumer.mtcamera.FrameListener;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.trace.EngineClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A stage of the camera pipeline that lives on one GL engine's thread. start() prepares it there
 * (PrepareTask: onPrepare, then "STATE_PREPARE_FINISH"), stop() releases it (StopTask: onStop,
 * then back to "STATE_NOT_PREPARED"); pause/resume do the same around a camera pause. Frames go
 * on to the listeners that take them and each finished frame is reported to all listeners.
 */
public abstract class BaseProducer {

    public static final String STATE_NOT_PREPARED = "STATE_NOT_PREPARED";
    public static final String STATE_PREPARE_FINISH = "STATE_PREPARE_FINISH";

    protected final EngineHandle engine;
    /**
     * Volatile because finishPrepare and finishStop write it on the engine thread while isPrepared
     * and getState may be read on any thread.
     */
    protected volatile String state = STATE_NOT_PREPARED;
    /**
     * Set on the caller's thread by stop before the StopTask is even posted, so engine-thread code
     * can see the stop early.
     */
    protected volatile boolean isStopping;
    /**
     * Guarded by synchronizing on the list itself; walked only through the copy getListeners
     * makes.
     */
    private final List<com.renvozo.library.camera.engine.ProducerListener> listeners = new ArrayList<>();

    /**
     * The same as the top-level ProducerListener, under the name this class's callers use.
     */
    public interface ProducerListener extends com.renvozo.library.camera.engine.ProducerListener {
    }

    protected BaseProducer(EngineHandle engine) {
        this.engine = engine;
    }

    /**
     * The producer's name in logs and task names; a producer gives it here or as getProducerName.
     */
    public String getName() {
        // Defaults to the simple class name, so a subclass named PreviewProducer posts tasks named
        // PreviewProducer-prepare and PreviewProducer-stop.
        return getProducerName();
    }

    public String getProducerName() {
        return getClass().getSimpleName();
    }

    public String getState() {
        return state;
    }

    public boolean isPrepared() {
        return STATE_PREPARE_FINISH.equals(state);
    }

    public boolean isDetecting() {
        return false;
    }

    public void setStopping(boolean stopping) {
        this.isStopping = stopping;
    }

    // Lifecycle

    public void start() {
        start(null);
    }

    /**
     * Prepares on the engine thread; a non-null action replaces onPrepare.
     */
    public void start(Runnable prepareAction) {
        // onStart runs synchronously before the post, so its log shows the state as it was when
        // start was asked for.
        onStart();
        engine.post(new PrepareTask(this, getName() + "-prepare", prepareAction));
    }

    public void stop() {
        stop(null);
    }

    /**
     * Marks the producer stopping at once (frames are dropped from then on) and releases it on the
     * engine thread; a non-null action replaces onStop.
     */
    public void stop(Runnable stopAction) {
        setStopping(true);
        // The time is taken now, at the request, not when the engine thread gets to the task.
        engine.post(new StopTask(this, getName() + "-stop", EngineClock.now(), stopAction));
    }

    /**
     * Stops the producer for good; its listeners are dropped once the stop has run.
     */
    public void release() {
        stop(null);
        engine.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    // Cleared under the list's lock so it cannot race addListener or a
                    // getListeners copy on another thread.
                    listeners.clear();
                }
            }
        });
    }

    public void pause() {
        stop();
    }

    public void pause(Runnable stopAction) {
        stop(stopAction);
    }

    public void resume() {
        start();
    }

    /**
     * Called on the caller's thread when start() is asked for.
     */
    public void onStart() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(getName(), "[LifeCycle]start, state is " + state);
        }
    }

    /**
     * GL-thread prepare step; by default it creates the GL resources.
     */
    protected void onPrepare() {
        onPrepareGl();
    }

    /**
     * GL-thread stop step; by default it releases what onPrepare made.
     */
    public void onStop() {
        onRelease();
    }

    protected void onRelease() {
        onReleaseGl();
    }

    protected void onPrepareGl() {
    }

    protected void onReleaseGl() {
    }

    public void finishPrepare() {
        // The state is set before dispatch, so a listener that calls isPrepared from
        // onProducerPrepared already sees true.
        state = STATE_PREPARE_FINISH;
        dispatchPrepareFinished(this);
    }

    public static void dispatchPrepareFinished(BaseProducer producer) {
        for (com.renvozo.library.camera.engine.ProducerListener listener : producer.getListeners()) {
            listener.onProducerPrepared(producer);
        }
    }

    public static void finishStop(BaseProducer producer) {
        // Likewise the state drops back before listeners hear onProducerStopped.
        producer.state = STATE_NOT_PREPARED;
        for (com.renvozo.library.camera.engine.ProducerListener listener : producer.getListeners()) {
            listener.onProducerStopped(producer);
        }
    }

    // Listeners

    public void addProducerListener(ProducerListener listener) {
        addListener(listener);
    }

    public void addListener(com.renvozo.library.camera.engine.ProducerListener listener) {
        synchronized (listeners) {
            // Null is ignored and a listener already present (by equals) is not added twice, so
            // each one gets each event once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(com.renvozo.library.camera.engine.ProducerListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A copy of the listeners, safe to walk while listeners are added or removed.
     */
    public List<com.renvozo.library.camera.engine.ProducerListener> getListeners() {
        synchronized (listeners) {
            // Callbacks then run outside the lock, on a snapshot taken at the time of the call.
            return new ArrayList<>(listeners);
        }
    }

    // Frames

    /**
     * Hands a finished frame to the next stage (the listeners that take frames), then reports it.
     */
    protected void sendFrame(int result, ControllerState frame) {
        // Only listeners that are also FrameListeners get the frame; every listener, those
        // included, then gets onProducerFrameFinished.
        for (com.renvozo.library.camera.engine.ProducerListener listener : getListeners()) {
            if (listener instanceof FrameListener) {
                ((FrameListener) listener).onFrameAvailable(frame);
            }
        }
        notifyFrameDrawn(result, frame);
    }

    protected void notifyFrameDrawn(int result, ControllerState frame) {
        for (com.renvozo.library.camera.engine.ProducerListener listener : getListeners()) {
            // A null error marks the frame as drawn; notifyFrameFailed passes its error in the
            // same place.
            listener.onProducerFrameFinished(this, result, frame, null);
        }
    }

    protected void notifyFrameFailed(int result, ControllerState frame, String error) {
        // A null error skips the log, but listeners are still told.
        if (error != null && ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.warn(getName(), error);
        }
        for (com.renvozo.library.camera.engine.ProducerListener listener : getListeners()) {
            listener.onProducerFrameFinished(this, result, frame, error);
        }
    }

    protected void onFrameFailed(int result, ControllerState frame, String error) {
        notifyFrameFailed(result, frame, error);
    }

    /**
     * Gives a framebuffer back; a producer that pools framebuffers returns it to the pool.
     */
    public void recycle(Framebuffer framebuffer) {
        if (framebuffer != null) {
            framebuffer.release();
        }
    }

    public void clearCache() {
    }

    public void onEngineIdle() {
    }

    // Work on the engine thread

    /**
     * Runs at once on the engine thread, else posts there.
     */
    public void postRunnable(Runnable runnable) {
        engine.runOnEglThread(runnable);
    }

    public void runOnGlThread(Runnable runnable) {
        postRunnable(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        // A new Handler on the main looper is made per call; the runnable runs on the main thread
        // later, even when called from it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always queues behind the engine's pending work, even on the engine thread.
     */
    public void postRunnableDelayed(Runnable runnable) {
        engine.post(runnable);
    }

    protected boolean postTask(Runnable task) {
        // Returns the engine's answer to the post, which postToGlThread and postToRenderThread
        // hand back unchanged.
        return engine.post(task);
    }

    // The same under the names other callers use.

    public String tag() {
        return getName();
    }

    protected boolean postToGlThread(Task task) {
        return postTask(task);
    }

    protected boolean postToRenderThread(Task task) {
        return postTask(task);
    }
}
