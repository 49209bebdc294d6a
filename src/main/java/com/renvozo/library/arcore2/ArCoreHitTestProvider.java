/*
 * Collects screen touches in a bounded queue, and on each frame turns them into ARCore points that
 * stay tracked until a reset, reporting the current poses of those points to listener nodes.
 * enqueueTouchEvent feeds the queue; produceData, when the info bus holds an
 * ArCoreInfoProvider.InfoData, runs performHitTest, which first applies a pending reset, then
 * hit-tests every queued touch against the frame, then builds a new HitTestResult from the points
 * that are still tracking. consumeData passes that result, or null, to each ArCoreHitTestListener
 * node when at least one needs it. Touch coordinates are scaled from the surface size to the
 * camera size when both are known.
 */
package com.renvozo.library.arcore2;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Point;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.renvozo.library.ar.core.ArCoreHitTestListener;
import com.renvozo.library.augmentedface.pose.PoseTranslation;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.DataProvider;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Turns queued touches into ARCore hit-test points and reports the poses of still-tracked points
 * to ArCoreHitTestListener nodes on every frame. It reads the frame from the ArCoreInfoProvider entry on the
 * info bus, so it runs with render order 1, after providers at order 0.
 */
public class ArCoreHitTestProvider extends DataProvider implements CameraStateListener {
    private static final String TAG = "ArCoreInfoHitTestProvider";
    /**
     * Guards the setting and clearing of resetPending between requestReset and performHitTest.
     */
    private final Object lock;
    /**
     * Filled by enqueueTouchEvent and drained by processTouchEvents on the next frame that has
     * frame info on the info bus.
     */
    private final BlockingQueue<MotionEvent> touchEvents;
    /**
     * Points found by hit tests; they stay across frames and are reported again every frame while
     * tracking, until a reset clears them.
     */
    private List<Point> trackedPoints;
    private NodeServer nodesServer;
    /**
     * Volatile so performHitTest can check it without taking the lock on frames where no reset is
     * pending.
     */
    private volatile boolean resetPending;
    /**
     * Used only to scale touch coordinates; if this or surfaceSize is null the scale stays at 1.
     */
    private FrameSize cameraSize;
    private FrameSize surfaceSize;

    {
        trackedPoints = new LinkedList<>();
        lock = new Object();
        touchEvents = new ArrayBlockingQueue<>(16);
    }

    private static final String LOG_TAG = "ArCoreInfoHitTestProvider";
    private boolean logEnabled = false;

    @Override
    public String getProviderTag() {
        ANRTrace.e(43045);
        ANRTrace.a(43045);
        return TAG;
    }
    /**
     * Private, so instances are created inside this class, here through HitTestProviderFactory.
     */
    private ArCoreHitTestProvider() {
    }
    @Override
    public void onCameraStarted(@NonNull MTCamera.FrameInfo frameInfo) {
        // Camera start and stop need no action here; the sizes arrive through setCameraSize and
        // setSurfaceSize instead.
        ANRTrace.e(43048);
        ANRTrace.a(43048);
    }

    @Override
    public void setCameraSize(MTCamera.Area a) {
        ANRTrace.e(43047);
        // A null area clears the camera size, which turns coordinate scaling off until a new area
        // is set.
        if (a != null) {
            this.cameraSize = new FrameSize(a.width, a.height);
        } else {
            this.cameraSize = null;
        }
        ANRTrace.a(43047);
    }

    /**
     * Each frame gets a new instance from createResult, holding one PoseTranslation per point that
     * is tracking on that frame.
     */
    public static class HitTestResult {
        private final List<PoseTranslation> hits = new LinkedList<>();

        public List<PoseTranslation> getHits() {
            ANRTrace.e(43315);
            List<PoseTranslation> list = this.hits;
            ANRTrace.a(43315);
            return list;
        }
    }

    private HitTestResult createResult() {
        ANRTrace.e(43035);
        HitTestResult hitTestResult = new HitTestResult();
        ANRTrace.a(43035);
        return hitTestResult;
    }

    /**
     * Wraps one pose in a new PoseTranslation, the element type of HitTestResult's list.
     */
    private PoseTranslation toHitData(Pose pose) {
        ANRTrace.e(43036);
        PoseTranslation poseTranslation = new PoseTranslation();
        poseTranslation.setPose(pose);
        ANRTrace.a(43036);
        return poseTranslation;
    }

    private void processTouchEvents(Frame frame) {
        ANRTrace.e(43033);
        float ratioW = 1.0f;
        float ratioH = 1.0f;
        FrameSize surfaceSize = this.surfaceSize;
        FrameSize cameraSize = this.cameraSize;
        // Scale touch coordinates from surface space to camera frame space
        if (!(surfaceSize == null || cameraSize == null)) {
            // For a 1080x2340 surface and a 540x1170 camera size both ratios are 2, so a touch at
            // (540, 1170) is hit-tested at (270, 585).
            ratioW = surfaceSize.width / cameraSize.width;
            ratioH = surfaceSize.height / cameraSize.height;
        }
        // Drains every queued touch in one pass; poll returns null once the queue is empty, which
        // ends the method.
        while (true) {
            MotionEvent event = this.touchEvents.poll();
            if (event == null) {
                ANRTrace.a(43033);
                return;
            }
            List<HitResult> hits = frame.hitTest(event.getX() / ratioW, event.getY() / ratioH, 2.0f);
            // Only the first hit is looked at, and only when its trackable is a Point; touches
            // with no hit or another trackable type are dropped.
            if (!hits.isEmpty() && (((HitResult) hits.get(0)).getTrackable() instanceof Point)) {
                Point point = (Point) ((HitResult) hits.get(0)).getTrackable();
                // The tracking method only decides which pose is logged; the point is added to
                // trackedPoints either way.
                if (point.getTrackingMethod() == Point.TrackingMethod.DISTANCE_GUESS_AND_REAL_DEPTH) {
                    if (this.logEnabled && ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(LOG_TAG, event.getX() + ":" + event.getY() + " real:" + point.getPoseFromRealDepth().toString());
                    }
                } else if (this.logEnabled && ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(LOG_TAG, event.getX() + ":" + event.getY() + " guess:" + point.getPoseFromDistanceGuess().toString());
                }
                this.trackedPoints.add(point);
            }
        }
    }

    private HitTestResult performHitTest(ArCoreInfoListener.CameraState cameraState, ArCoreInfoListener.FrameData frameState) {
        ANRTrace.e(43032);
        HitTestResult result;
        // The outer read skips the lock on most frames; clearing the list and the flag together
        // under the lock keeps a requestReset that runs in between from being lost.
        if (this.resetPending) {
            synchronized (this.lock) {
                if (this.resetPending) {
                    this.trackedPoints.clear();
                    this.resetPending = false;
                }
            }
        }
        result = createResult();
        // Touches are handled after the reset, so points from touches queued before requestReset
        // but processed on this frame survive it.
        processTouchEvents(frameState.getFrame());
        collectPoses(result);
        ANRTrace.a(43032);
        return result;
    }

    private void collectPoses(HitTestResult hitTestResult) {
        ANRTrace.e(43034);
        List<PoseTranslation> target = hitTestResult.getHits();
        // Points not in the TRACKING state are skipped for this frame but stay in the list, so
        // they are reported again if tracking resumes.
        for (Point point : this.trackedPoints) {
            if (point.getTrackingState() == TrackingState.TRACKING) {
                // The same tracking-method choice as in processTouchEvents decides which of the
                // two poses is reported.
                if (point.getTrackingMethod() == Point.TrackingMethod.DISTANCE_GUESS_AND_REAL_DEPTH) {
                    if (this.logEnabled && ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug(LOG_TAG, "pose real:" + point.getPoseFromRealDepth().toString());
                    }
                    target.add(toHitData(point.getPoseFromRealDepth()));
                } else {
                    if (this.logEnabled) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.debug(LOG_TAG, "pose guess:" + point.getPoseFromDistanceGuess().toString());
                        }
                    }
                    target.add(toHitData(point.getPoseFromDistanceGuess()));
                }
            }
        }
        ANRTrace.a(43034);
    }

    @Override
    public Object produceData(FrameState state, Map<String, Object> infoBus) {
        ANRTrace.e(43031);
        Object poseInfo = null;
        // A null bus, or a bus without InfoData under ArCoreInfoProvider's key, yields null and
        // leaves queued touches untouched for a later frame.
        if (infoBus != null) {
            poseInfo = infoBus.get(ArCoreInfoProvider.getInfoKey());
        }
        if (poseInfo instanceof ArCoreInfoProvider.InfoData) {
            ArCoreInfoProvider.InfoData infoData = (ArCoreInfoProvider.InfoData) poseInfo;
            HitTestResult data = performHitTest(infoData.getCameraInfo(), infoData.getFrameInfo());
            ANRTrace.a(43031);
            return data;
        }
        ANRTrace.a(43031);
        return null;
    }

    @Override
    public void consumeData(@Nullable Object data, SessionState session) {
        ANRTrace.e(43042);
        int i = 0;
        // The cast runs only for non-null data; a null result is still passed to the listeners
        // below.
        HitTestResult testResult = data == null ? null : (HitTestResult) data;
        // Listeners are notified only when some listener needs a result, and then every
        // ArCoreHitTestListener node gets it, including those that do not need it.
        if (isDataRequired()) {
            ArrayList nodes = getNodesServer().getLifecycleNodes();
            int size = nodes.size();
            while (i < size) {
                if (nodes.get(i) instanceof ArCoreHitTestListener) {
                    ((ArCoreHitTestListener) nodes.get(i)).onHitTestResult(testResult);
                }
                i++;
            }
        }
        ANRTrace.a(43042);
    }

    public static class HitTestProviderFactory {
        public ArCoreHitTestProvider create() {
            ANRTrace.e(43259);
            ArCoreHitTestProvider output = new ArCoreHitTestProvider();
            ANRTrace.a(43259);
            return output;
        }
    }

    @Override
    public boolean isDataRequired() {
        ANRTrace.e(43030);
        ArrayList nodes = getNodesServer().getLifecycleNodes();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            // Stops at the first listener that needs a result; with no such node, or an empty node
            // list, it returns false.
            if ((nodes.get(i) instanceof ArCoreHitTestListener) && ((ArCoreHitTestListener) nodes.get(i)).needHitTestResult()) {
                ANRTrace.a(43030);
                return true;
            }
        }
        ANRTrace.a(43030);
        return false;
    }

    @Override
    public int getRenderOrder() {
        ANRTrace.e(43041);
        ANRTrace.a(43041);
        return 1;
    }

    @Override
    public void recycle(Object data) {
        // Nothing to release: results are built fresh each frame and trackedPoints lives on across
        // frames.
        ANRTrace.e(43043);
        ANRTrace.a(43043);
    }

    @Override
    public String getName() {
        ANRTrace.e(43044);
        ANRTrace.a(43044);
        return TAG;
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        ANRTrace.e(43029);
        this.nodesServer = nodesServer;
        ANRTrace.a(43029);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(43028);
        NodeServer nodeServer = this.nodesServer;
        ANRTrace.a(43028);
        return nodeServer;
    }

    public void enqueueTouchEvent(MotionEvent event) {
        ANRTrace.e(43038);
        // offer does not block; when 16 touches are already waiting, the new one is discarded.
        this.touchEvents.offer(event);
        ANRTrace.a(43038);
    }

    @Override
    public void onCameraStopped(@NonNull MTCamera.PictureInfo pictureInfo) {
        ANRTrace.e(43046);
        ANRTrace.a(43046);
    }

    public void requestReset() {
        ANRTrace.e(43040);
        // Only raises the flag; the list is cleared at the start of the next performHitTest, not
        // here.
        synchronized (this.lock) {
            this.resetPending = true;
        }
        ANRTrace.a(43040);
    }

    public void setSurfaceSize(int width, int height) {
        ANRTrace.e(43037);
        // Paired with the camera size from setCameraSize to form the scale ratios in
        // processTouchEvents.
        this.surfaceSize = new FrameSize(width, height);
        ANRTrace.a(43037);
    }

    public void clearTouchEvents() {
        ANRTrace.e(43039);
        // Drops touches not yet hit-tested; points already tracked are kept, unlike with
        // requestReset.
        this.touchEvents.clear();
        ANRTrace.a(43039);
    }
}
