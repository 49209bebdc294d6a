/*
 * Feeds the device's rotation-vector sensor into the AR kernel and forwards camera, preview and
 * container lifecycle events to the render proxy. The sensor listener turns each sample into a
 * quaternion kept in a shared volatile field. onDataReady reads that field for every rendered
 * frame and passes it to the proxy's AR data while normalCamera is true. Camera callbacks set the
 * proxy's offline mode from the camera facing. Render pause, resume, first frame and info changes
 * become kernel void operations, each sent only while the renderer is ready.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.context.AppContext;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

public class GyroscopeRenderProxy extends RenderProxyBase implements com.renvozo.library.camera.node.impl.ParamsListener,
        com.renvozo.library.ar.core.component.ArComponent, com.renvozo.library.camera.node.Node,
        com.renvozo.library.camera.node.impl.FocusEventListener {

    /**
     * Written by the sensor listener as a fresh array on each sample, so a reader never sees one
     * array mixing two samples. It stays null until the first sample, and until then onDataReady
     * sends nothing.
     */
    private volatile float[] rotationQuaternion;
    /** False while ARCore supplies the pose, so the gyroscope sample is not sent over it. */
    private volatile boolean normalCamera = true;
    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * Converts each rotation-vector sample into a quaternion in the order w, x, y, z; accuracy
     * changes are ignored.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            ANRTrace.e(747);
            if (event.values != null) {
                float[] q = new float[4];
                // If the conversion throws, the sample is dropped and the previous quaternion
                // stays in use.
                try {
                    SensorManager.getQuaternionFromVector(q, event.values);
                } catch (Exception e) {
                    ANRTrace.a(747);
                    return;
                }

                rotationQuaternion = q;
            }
            ANRTrace.a(747);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            ANRTrace.e(748);
            ANRTrace.a(748);
        }
    };

    public void onContainerCreate(com.renvozo.library.camera.CameraContainer container, Bundle saveState) {
        ANRTrace.e(34001);
        // Only looks up the sensor here; listening starts in onContainerStart and stops in
        // onContainerStop. On a device without a rotation-vector sensor, sensor is null and both
        // calls skip.
        sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        ANRTrace.a(34001);
    }

    public void onContainerViewCreated(com.renvozo.library.camera.CameraContainer container, Bundle saveState) {
        ANRTrace.e(34002);
        ANRTrace.a(34002);
    }

    public void onContainerStart(com.renvozo.library.camera.CameraContainer container) {
        ANRTrace.e(34003);
        if (sensor != null) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
        ANRTrace.a(34003);
    }

    public void onContainerPause(com.renvozo.library.camera.CameraContainer container) {
        ANRTrace.e(34005);
        getRenderProxy().setCameraRunning(false);
        ANRTrace.a(34005);
    }

    public void onContainerResume(com.renvozo.library.camera.CameraContainer container) {
        ANRTrace.e(34004);
        getRenderProxy().setCameraRunning(true);
        ANRTrace.a(34004);
    }

    public void onContainerStop(com.renvozo.library.camera.CameraContainer container) {
        ANRTrace.e(34006);
        if (sensor != null){
            // Unregisters only if onContainerStart could have registered, matching the null check
            // there.
            sensorManager.unregisterListener(sensorListener,sensor);
        }
        ANRTrace.a(34006);
    }

    public void onContainerSaveInstanceState(com.renvozo.library.camera.CameraContainer container, Bundle saveState) {
        ANRTrace.e(34008);
        ANRTrace.a(34008);
    }

    /**
     * Like every short-named method in this class, it only records trace markers.
     */
    public void U1(com.renvozo.library.camera.CameraContainer container) {
        ANRTrace.e(34007);
        ANRTrace.a(34007);
    }

    @Override
    public com.renvozo.library.camera.node.NodeServer getNodesServer() {
        ANRTrace.e(34009);
        ANRTrace.a(34009);
        return null;
    }

    public void Q0(com.renvozo.library.camera.node.NodeServer nodeServer) {
        ANRTrace.e(34010);
        ANRTrace.a(34010);
    }

    @Override
    public void bindServer(com.renvozo.library.camera.node.NodeServer nodeServer) {
        Q0(nodeServer);
    }

    public void F0() {
        ANRTrace.e(34017);
        ANRTrace.a(34017);
    }

    public void handlePreviewPaused() {
        ANRTrace.e(34019);
        ANRTrace.a(34019);
    }

    /**
     * Pause sends kernel operation 2, and resume sends operation 1 followed by refreshState. Both
     * are skipped while the renderer is not ready, so a pause or resume before setup sends
     * nothing.
     */
    public void onPauseRender() {
        ANRTrace.e(34000);
        if (getRenderProxy().isRenderReady()) {
            getRenderProxy().getKernel().voidOperation(2);
        }
        ANRTrace.a(34000);
    }

    public void onResumeRender() {
        ANRTrace.e(33999);
        if (getRenderProxy().isRenderReady()) {
            getRenderProxy().getKernel().voidOperation(1);
            getRenderProxy().refreshState();
        }
        ANRTrace.a(33999);
    }

    /**
     * A video recording starts: the effects' timeline is reset to run on the recorded frames'
     * interval, so the recorded effect plays from its start.
     */
    public void onRecordStart() {
        if (getRenderProxy() != null) {
            getRenderProxy().resetTimeLine();
        }
    }

    /** The recording ended: the effects' timeline goes back to real time. */
    public void onRecordEnd() {
        if (getRenderProxy() != null) {
            getRenderProxy().resetTimeLineType();
        }
    }

    /**
     * Sends kernel operation 4 on the first preview frame, only while the renderer is ready.
     */
    public void handleFirstFrame() {
        ANRTrace.e(34018);
        if (getRenderProxy().isRenderReady()) {
            getRenderProxy().getKernel().voidOperation(4);
        }
        ANRTrace.a(34018);
    }

    /**
     * On close the proxy gets onDebugChanged(true) and then notifyPendingRequest; a preview resume
     * below sends only onDebugChanged(true).
     */
    public void handleCameraClosed() {
        ANRTrace.e(34015);
        getRenderProxy().onDebugChanged(true);
        getRenderProxy().notifyPendingRequest();
        ANRTrace.a(34015);
    }

    public void V() {
        ANRTrace.e(34027);
        ANRTrace.a(34027);
    }

    public void j() {
        ANRTrace.e(34025);
        ANRTrace.a(34025);
    }

    public void handlePreviewStarted() {
        ANRTrace.e(34020);
        ANRTrace.a(34020);
    }

    public void handlePreviewResumed() {
        ANRTrace.e(34021);
        getRenderProxy().onDebugChanged(true);
        ANRTrace.a(34021);
    }

    public void p() {
        ANRTrace.e(34024);
        ANRTrace.a(34024);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio previousRatio, @NonNull MTCamera.AspectRatio currentRatio) {
        ANRTrace.e(34022);
        ANRTrace.a(34022);
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio ratio) {
        ANRTrace.e(34023);
        ANRTrace.a(34023);
    }

    /**
     * mirror is true only when the facing string equals FRONT_FACING ignoring case; any other
     * value, null included, gives false, and that result goes to setOfflineMode.
     */
    public void handleCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        ANRTrace.e(34011);
        boolean mirror = "FRONT_FACING".equalsIgnoreCase(cameraInfo.getFacing());
        getRenderProxy().setOfflineMode(mirror);
        ANRTrace.a(34011);
    }

    /**
     * Sends kernel operation 3 while the renderer is ready; the info itself is not read.
     */
    public void handleCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {
        ANRTrace.e(34016);
        if (getRenderProxy().isRenderReady()) {
            getRenderProxy().getKernel().voidOperation(3);
        }
        ANRTrace.a(34016);
    }

    public void e0(String str) {
        ANRTrace.e(34012);
        ANRTrace.a(34012);
    }

    public void y() {
        ANRTrace.e(34013);
        ANRTrace.a(34013);
    }

    public void H1(String str) {
        ANRTrace.e(34014);
        ANRTrace.a(34014);
    }

    /**
     * Runs the base handling first, then reads the shared quaternion once into a local, so all
     * four components come from one sample.
     */
    @Override
    public void onDataReady(com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult result) {
        ANRTrace.e(33998);
        super.onDataReady(result);
        float[] quaternion = rotationQuaternion;
        if (quaternion != null && normalCamera){
            getRenderProxy().getArData().setGyroscopeQuaternionData(quaternion[0], quaternion[1], quaternion[2], quaternion[3]);
        }
        ANRTrace.a(33998);
    }

    public void j1() {
        ANRTrace.e(34030);
        ANRTrace.a(34030);
    }

    /**
     * Tracking state changes are ignored here.
     */
    @Override
    public void onTrackingStateChanged(@Nullable TrackingState last, TrackingState current) {
        ANRTrace.e(34032);
        ANRTrace.a(34032);
    }

    public void V1() {
        ANRTrace.e(34026);
        ANRTrace.a(34026);
    }

    public void L0() {
        ANRTrace.e(34031);
        ANRTrace.a(34031);
    }

    public void X(String assetPath) {
        ANRTrace.e(34029);
        ANRTrace.a(34029);
    }

    public void S0() {
        ANRTrace.e(34033);
        ANRTrace.a(34033);
    }

    @Override
    public void onArSessionReady(com.renvozo.library.arcore.ArCoreCamera camera, Session arCoreSession, com.renvozo.library.arcore.ArCoreCamera.CameraProvider cameraProvider) {
        ANRTrace.e(34028);
        // Same front-facing rule as in handleCameraOpened, applied on the AR camera path.
        boolean mirror = "FRONT_FACING".equalsIgnoreCase(cameraProvider.getName());
        getRenderProxy().setOfflineMode(mirror);
        ANRTrace.a(34028);
    }

    public void q0() {
        ANRTrace.e(34034);
        ANRTrace.a(34034);
    }

    public void x() {
        ANRTrace.e(34035);
        ANRTrace.a(34035);
    }

    public void u1() {
        ANRTrace.e(34036);
        ANRTrace.a(34036);
    }

    /**
     * Takes effect on the next onDataReady. The stored quaternion keeps updating while the flag is
     * false, so the latest sample is sent as soon as it is set back to true.
     */
    public void setNormalCamera(boolean normalCamera) {
        this.normalCamera = normalCamera;
    }

    // The camera node calls under the params listener's names reach the bodies above: the camera
    // opened (handleCameraOpened), its info changed (handleCameraInfoChanged), it closed
    // (handleCameraClosed), the preview paused
    // (handlePreviewPaused), started (handlePreviewStarted) and resumed (handlePreviewResumed), and the
    // first frame (handleFirstFrame).
    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        handleCameraOpened(camera, cameraInfo);
    }

    @Override
    public void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {
        handleCameraInfoChanged(cameraInfo);
    }

    @Override
    public void onCameraClosed() {
        handleCameraClosed();
    }

    @Override
    public void onPreviewStarted() {
        handlePreviewStarted();
    }

    /**
     * A preview stop is ignored; the sensor stays registered until the container's onStop.
     */
    @Override
    public void onPreviewStopped() {
    }

    @Override
    public void onPreviewPaused() {
        handlePreviewPaused();
    }

    @Override
    public void onPreviewResumed() {
        handlePreviewResumed();
    }

    @Override
    public void onFirstFrame() {
        handleFirstFrame();
    }

    // As a lifecycle node the camera hands it its container's lifecycle: the sensor is looked up
    // on create (onContainerCreate) and followed from start to stop (onContainerStart,
    // onContainerStop); resume and pause set the AR proxy's running flag (onContainerResume,
    // onContainerPause).
    @Override
    public void onCreate(com.renvozo.library.camera.CameraContainer container, Bundle savedInstanceState) {
        onContainerCreate(container, savedInstanceState);
    }

    @Override
    public void onStart(com.renvozo.library.camera.CameraContainer container) {
        onContainerStart(container);
    }

    @Override
    public void onResume(com.renvozo.library.camera.CameraContainer container) {
        onContainerResume(container);
    }

    @Override
    public void onPause(com.renvozo.library.camera.CameraContainer container) {
        onContainerPause(container);
    }

    @Override
    public void onStop(com.renvozo.library.camera.CameraContainer container) {
        onContainerStop(container);
    }
}
