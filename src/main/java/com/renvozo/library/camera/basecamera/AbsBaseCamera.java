/*
 * Keeps the registries of state, event, action, preview, lifecycle and result listeners for a
 * camera, runs one dedicated handler thread for camera work, and tracks the selected, current and
 * next camera infos. Subclasses call the notify methods, each of which loops over one list in
 * registration order on the calling thread. Preview callbacks are the only lists guarded by
 * stateLock: changes raise a volatile flag, and frame dispatch rebuilds its private snapshot only
 * when that flag is set. The constructor starts the camera thread, and release calls closeCamera
 * when a current camera exists, then stops the thread from a task run on that thread.
 */
package com.renvozo.library.camera.basecamera;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.engine.core.annotation.ProducerCallback;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Base camera that keeps the listeners and callbacks and runs the camera thread.
 */
public abstract class AbsBaseCamera implements CameraController, CameraLifecycle {
    private static final String TAG = "AbsBaseCamera";
    /**
     * Camera state listeners.
     */
    private List<StateListener> stateListeners = new ArrayList<>();
    /**
     * Camera event listeners.
     */
    private List<EventListener> eventListeners = new ArrayList<>();
    /**
     * Camera action listeners.
     */
    private List<ActionListener> actionListeners = new ArrayList<>();
    /**
     * Camera preview callbacks.
     */
    private List<PreviewCallback> previewCallbacks = new ArrayList<>();
    /**
     * Sync with {@link #previewCallbacks} and used only for dispatching.
     */
    private List<PreviewCallback> pendingPreviewCallbacks = new ArrayList<>();
    /**
     * Camera lifecycle.
     */
    private List<LifecycleCallback> lifecycleCallbacks = new ArrayList<>();
    /**
     * Camera result callbacks.
     */
    private List<ResultCallback> resultCallbacks = new ArrayList<>();

    /**
     * Camera thread.
     */
    private HandlerThread cameraThread;

    /**
     * Camera handler.
     */
    private Handler cameraHandler;

    /**
     * When set to true, indicate that the current collection of the callback
     * list [previewCallbacks] is invalid and need to do synchronization.
     */
    private volatile boolean hasPendingCallbacks = false;
    /**
     * Lock to access [previewCallbacks] and [pendingPreviewCallbacks]
     */
    private final Object stateLock = new Object();

    private Handler mainHandler;
    /**
     * Camera list, filled through {@link #addCamera(MTCamera.CameraInfo)}.
     */
    protected List<MTCamera.CameraInfo> cameraList = new ArrayList<>();
    /**
     * Store the current camera in use.
     */
    protected MTCamera.CameraInfo currentCamera;
    /**
     * Store the next camera.
     */
    protected MTCamera.CameraInfo nextCamera;
    /**
     * Store the selected camera.
     */
    protected MTCamera.CameraInfo selectedCamera;

    public AbsBaseCamera() {
        mainHandler = new Handler(Looper.getMainLooper());
        startCameraThread();
    }

    /**
     * Look up camera by the camera name.
     *
     * @param cameraName The name of camera.
     * @return Specified camera info if found, {@code null} otherwise.
     */
    protected MTCamera.CameraInfo findCameraByName(String cameraName) {
        // Linear scan comparing names with equals, so the first entry added wins when names
        // repeat; a null cameraName returns null, while an entry whose getName() returns null
        // throws a NullPointerException.
        for (MTCamera.CameraInfo info : cameraList) {
            if (info.getName().equals(cameraName)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public boolean hasSelectedCamera() {
        return selectedCamera != null;
    }

    @Override
    public boolean hasCurrentCamera() {
        return currentCamera != null;
    }

    @Override
    public boolean hasNextCamera() {
        return nextCamera != null;
    }

    @Override
    public void addStateListener(StateListener listener) {
        // Null is ignored and contains() uses equals, so a listener added twice is kept once and
        // fires once per notification; these lists, unlike the preview callbacks, take no lock.
        if (listener == null) {
            return;
        }

        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    @MainThread
    public void removeStateListener(StateListener listener) {
        if (listener == null) {
            return;
        }

        // Removes the first equal entry; a listener that was never added is a no-op.
        stateListeners.remove(listener);
    }

    @Override
    @MainThread
    public void addEventListener(EventListener listener) {
        if (listener == null) {
            return;
        }

        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    /**
     * Empty default implementation of the interface method; subclasses override it when they need
     * the key/value pairs.
     */
    @Override
    public void onCameraInfo(String key, String value) {
    }

    @Override
    @MainThread
    public void removeEventListener(EventListener listener) {
        if (listener == null) {
            return;
        }

        eventListeners.remove(listener);
    }

    @Override
    @MainThread
    public void addActionListener(ActionListener listener) {
        if (listener == null) {
            return;
        }

        if (!actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    @Override
    @MainThread
    public void removeActionListener(ActionListener listener) {
        if (listener == null) {
            return;
        }

        actionListeners.remove(listener);
    }

    @Override
    public void addPreviewCallback(PreviewCallback callback) {
        // Sync `previewCallbacks`
        synchronized (stateLock) {
            // The add and the flag are set under the same lock, so the next dispatchPreviewFrame
            // sees the new callback and copies it into its snapshot; null and duplicate callbacks
            // change nothing and leave the flag alone.
            if (callback != null && !previewCallbacks.contains(callback)) {
                previewCallbacks.add(callback);
                hasPendingCallbacks = true;
            }
        }
    }

    @Override
    public boolean removePreviewCallback(PreviewCallback callback) {
        // Sync `previewCallbacks`
        synchronized (stateLock) {
            // Because contains() was checked under the same lock, the remove here returns true; a
            // null or unknown callback returns false and does not set the flag.
            if (callback != null && previewCallbacks.contains(callback)) {
                hasPendingCallbacks = true;
                return previewCallbacks.remove(callback);
            }
        }
        return false;
    }

    /**
     * Check whether there are currently associated Preview Callbacks
     *
     * @return True if there are callbacks, False otherwise.
     */
    protected boolean hasPendingPreviewCallbacks() {
        // Checks the registered list, not the dispatch snapshot, and reads it without taking
        // stateLock.
        return !previewCallbacks.isEmpty();
    }

    /**
     * This method may be called in camera thread.
     */
    @WorkerThread
    protected void dispatchPreviewFrame(byte[] data, int width, int height) {
        // The volatile flag is read first so that frames skip the lock when nothing changed, then
        // read again inside the lock because another dispatching thread may already have rebuilt
        // the snapshot and cleared it. Example: adding callback A sets the flag; the next frame
        // copies [A] and clears the flag, and later frames go straight to the loop with [A].
        if (hasPendingCallbacks) {
            // Sync `previewCallbacks`
            synchronized (stateLock) {
                if (hasPendingCallbacks) {
                    pendingPreviewCallbacks.clear();
                    if (previewCallbacks != null) {
                        pendingPreviewCallbacks.addAll(previewCallbacks);
                    }
                    hasPendingCallbacks = false;
                }
            }
        }
        // Callbacks run outside stateLock, so add and remove can proceed during delivery; a
        // callback removed while a frame is being delivered still gets that frame and drops out
        // from the next one.
        for (int i = 0; i < pendingPreviewCallbacks.size(); i++) {
            pendingPreviewCallbacks.get(i).onPreviewFrame(data, width, height);
        }
    }

    @Override
    public void addLifecycleCallback(LifecycleCallback callback) {
        // Null and equal duplicates are ignored, as with the listener lists.
        if (callback != null && !lifecycleCallbacks.contains(callback)) {
            lifecycleCallbacks.add(callback);
        }
    }

    @Override
    public void removeLifecycleCallback(LifecycleCallback callback) {
        if (callback != null) {
            lifecycleCallbacks.remove(callback);
        }
    }

    @Override
    @MainThread
    public void release() {
        // closeCamera runs first, and the stop is queued on the camera handler after it, so any
        // task already posted there, such as ones closeCamera may post, runs before the thread
        // quits; when called on the camera thread the stop task runs inline.
        if (hasCurrentCamera()) {
            closeCamera();
        }
        postCameraTask(new Runnable() {
            @Override
            public void run() {
                // Begin and end use the same id and must stay paired around the stop.
                ANRTrace.begin(45523);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log(TAG, "Release camera.");
                }
                // Runs on the camera thread here even though the method is marked @MainThread;
                // afterwards cameraHandler is null, so postCameraTask drops tasks and
                // getCameraHandler returns null.
                stopCameraThread();
                ANRTrace.end(45523);
            }
        });
    }

    @Override
    public void addResultCallback(ResultCallback callback) {
        // Null and equal duplicates are ignored.
        if (callback != null && !resultCallbacks.contains(callback)) {
            resultCallbacks.add(callback);
        }
    }

    @Override
    public boolean isCurrentSelected() {
        // Compares references, so with no current and no selected camera both are null and this
        // returns true.
        return currentCamera == selectedCamera;
    }

    @Override
    public boolean isCurrentNext() {
        // Same reference comparison; both null also yields true.
        return currentCamera == nextCamera;
    }

    @AnyThread
    protected void notifyStateChanged(final String event) {
        // Each notify method uses an index loop that re-reads size(), so a listener added during
        // the loop is called in the same pass, and removing an earlier entry mid-loop shifts the
        // rest down by one.
        for (int i = 0; i < stateListeners.size(); i++) {
            stateListeners.get(i).onStateChanged(event);
        }
    }

    protected void notifyStateMessage(final String message) {
        for (int i = 0; i < stateListeners.size(); i++) {
            stateListeners.get(i).onStateMessage(message);
        }
    }

    protected void notifyActionReady() {
        for (int i = 0; i < actionListeners.size(); i++) {
            actionListeners.get(i).onActionReady();
        }
    }

    protected void notifyActionStarted() {
        for (int i = 0; i < actionListeners.size(); i++) {
            actionListeners.get(i).onActionStarted();
        }
    }

    protected void notifyActionStopped() {
        for (int i = 0; i < actionListeners.size(); i++) {
            actionListeners.get(i).onActionStopped();
        }
    }

    protected void notifyEventStart() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventStart();
        }
    }

    @ProducerCallback
    protected void notifyEventConfigure() {
        for (int i = 0; i < eventListeners.size(); i++) {
            // Passes this camera so the listener can configure against the controller that fired
            // the event.
            eventListeners.get(i).onEventConfigure(this);
        }
    }

    protected void notifyEventError(final String message) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventError(message);
        }
    }

    @ProducerCallback
    protected void notifyEventMessage(@NonNull final String message) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventMessage(this, message);
        }
    }

    @ProducerCallback
    protected void notifyEventCameraChanged(@NonNull final MTCamera.CameraInfo cameraInfo) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventCameraChanged(this, cameraInfo);
        }
    }

    @ProducerCallback
    protected void notifyEventPrepared() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventPrepared(this);
        }
    }

    protected void notifyEventOpened() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventOpened(this);
        }
    }

    protected void notifyEventSwitched(final String switchedToCameraName) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventSwitched(switchedToCameraName);
        }
    }

    @ProducerCallback
    protected void notifyEventCaptured() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventCaptured(this);
        }
    }

    protected void notifyEventPictureTaken(final MTCamera.PictureInfo pictureInfo) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventPictureTaken(pictureInfo);
        }
    }

    protected void notifyEventFrameInfo(MTCamera.FrameInfo frameInfo) {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventFrameInfo(frameInfo);
        }
    }

    @ProducerCallback
    protected void notifyEventClosing() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventClosing(this);
        }
    }

    @ProducerCallback
    protected void notifyEventResumed() {
        for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onEventResumed(this);
        }
    }

    protected void notifyActionPreviewSize(MTCamera.CameraParams params) {
        // The capture tracker is told about initialisation before any listener hears the new
        // preview size, once per call.
        CameraStatistics.getInstance().getCaptureTracker().onCaptureInit();
        for (int i = 0; i < actionListeners.size(); i++) {
            actionListeners.get(i).onActionPreviewSize(params);
        }
    }

    protected void notifyLifecycleInit() {
        for (int i = 0; i < lifecycleCallbacks.size(); i++) {
            lifecycleCallbacks.get(i).onLifecycleInit();
        }
    }

    protected void notifyLifecycleResume() {
        for (int i = 0; i < lifecycleCallbacks.size(); i++) {
            lifecycleCallbacks.get(i).onLifecycleResume();
        }
    }

    protected void notifyLifecyclePause() {
        for (int i = 0; i < lifecycleCallbacks.size(); i++) {
            lifecycleCallbacks.get(i).onLifecyclePause();
        }
    }

    protected void notifyLifecycleDestroy() {
        for (int i = 0; i < lifecycleCallbacks.size(); i++) {
            lifecycleCallbacks.get(i).onLifecycleDestroy();
        }
    }

    protected void notifyResultAvailable() {
        for (int i = 0; i < resultCallbacks.size(); i++) {
            resultCallbacks.get(i).onResultAvailable();
        }
    }

    protected void postCameraTask(Runnable runnable) {
        // Runs the task inline when already on the camera thread, keeping it in order with the
        // caller, and otherwise posts it; after stopCameraThread the handler is null and the task
        // is dropped silently.
        if (cameraHandler != null) {
            if (Thread.currentThread() == cameraThread) {
                runnable.run();
            } else {
                cameraHandler.post(runnable);
            }
        }
    }

    protected void postCameraTaskDelayed(Runnable runnable, long delay) {
        // Copies the field to a local so a concurrent stopCameraThread nulling it cannot cause a
        // failure between the check and the post; unlike postCameraTask this always posts, even
        // from the camera thread.
        Handler handler = cameraHandler;
        if (handler != null) {
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public Handler getCameraHandler() {
        return cameraHandler;
    }

    /**
     * Cancel posted camera task.
     */
    protected void cancelCameraTask(Runnable runnable) {
        // Handler.removeCallbacks matches by Runnable instance, so pass the same object that was
        // posted; every pending post of it is removed, and one already running is not stopped.
        Handler handler = cameraHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @MainThread
    public void startCameraThread() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.log(TAG, "Start camera thread.");
        }
        // Each call creates a new thread and replaces both fields without quitting any earlier
        // thread, so pair each start with one stopCameraThread.
        cameraThread = new HandlerThread("MTCameraThread");
        cameraThread.start();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler is usable as soon as this returns.
        cameraHandler = new Handler(cameraThread.getLooper());
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.log(TAG, "startCameraThread cameraHandler obj:" + cameraHandler);
        }
    }

    @MainThread
    public void stopCameraThread() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.log(TAG, "Stop camera thread.");
        }
        // quitSafely lets messages already due run before the looper exits, while plain quit on
        // older releases drops everything pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            cameraThread.quitSafely();
        } else {
            cameraThread.quit();
        }
        // Nulling both fields makes later posts no-ops; a second call to this method finds
        // cameraThread null and throws a NullPointerException, so it requires a running thread.
        cameraThread = null;
        cameraHandler = null;
    }

    protected void addCamera(MTCamera.CameraInfo cameraInfo) {
        // No null or duplicate check; findCameraByName returns the earliest of equal-named
        // entries.
        cameraList.add(cameraInfo);
    }

    protected void setNextCamera(MTCamera.CameraInfo cameraInfo) {
        nextCamera = cameraInfo;
    }

    protected void setSelectedCamera(MTCamera.CameraInfo cameraInfo) {
        selectedCamera = cameraInfo;
    }

    @Override
    @Nullable
    public String getSelectedCameraName() {
        // Returns null when no camera is selected instead of throwing.
        return selectedCamera != null ? selectedCamera.getName() : null;
    }

    @Override
    @Nullable
    public String getNextCameraName() {
        return nextCamera != null ? nextCamera.getName() : null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    // ---- The preview callbacks and the current camera, as the state machine asks of its camera ----

    @Override
    public boolean hasPreviewListeners() {
        // Same check as hasPendingPreviewCallbacks, on the registered list.
        return hasPendingPreviewCallbacks();
    }

    @Override
    public boolean hasPreviewCallback(Object callback) {
        // Membership is tested under stateLock with equals semantics.
        synchronized (stateLock) {
            return previewCallbacks.contains(callback);
        }
    }

    @Override
    public void clearPreviewCallbacks() {
        synchronized (stateLock) {
            // Setting the flag makes the next frame rebuild an empty snapshot; a frame already in
            // its delivery loop still reaches the old callbacks.
            previewCallbacks.clear();
            hasPendingCallbacks = true;
        }
    }

    @Override
    public boolean isVideoStabilizationAvailable() {
        // The field is read once into a local so both type checks see the same object; a null
        // current camera or any other type yields false.
        MTCamera.CameraInfo info = currentCamera;
        if (info instanceof com.renvozo.library.camera.MTCameraInfo) {
            return ((com.renvozo.library.camera.MTCameraInfo) info).isVideoStabilizationSupported();
        }
        if (info instanceof com.renvozo.library.camera.AdsorbentScrollListener) {
            return ((com.renvozo.library.camera.AdsorbentScrollListener) info).isVideoStabilizationAvailable();
        }
        return false;
    }
}
