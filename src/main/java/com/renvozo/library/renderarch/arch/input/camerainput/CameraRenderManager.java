/*
 * Bridges camera lifecycle callbacks into the camera input engine and keeps the shared capture
 * parameters (source id, facing tag, rotation, crop rect, frame count) current. When the camera
 * opens, its reference and info are stored, rotation is derived, and the SurfaceTexture is handed
 * to the camera on the camera's handler thread. A subclass must call setSurfaceTexture before that
 * handoff, or notifySurfaceTextureCreated does nothing. Before each preview start, the engine
 * proxy is cleared and the parameters are refreshed from the new camera info. After onCameraClosed
 * clears the camera, every later camera-thread call only logs and returns.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.RotationUtils;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager.CameraRenderManagerBuilder;
import com.renvozo.library.rendercore.engine.RenderPartner;
import com.renvozo.library.rendercore.engine.egl.EglEngine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class CameraRenderManager extends CameraInputEngine
        implements ParamsListener, CameraStateListener {

    /**
     * MTCamera对象
     */
    protected MTCamera camera;
    /**
     * 摄像头数据信息
     */
    private MTCamera.CameraInfo cameraInfo;

    /**
     * Null until a subclass sets it; while null, notifySurfaceTextureCreated posts nothing.
     */
    private SurfaceTexture surfaceTexture;

    /**
     * 记录摄像头的 参数信息
     */
    private CaptureInfoImpl cameraParams;

    /**
     * The cameraParams instance is kept and mutated in place by the callbacks, and getCameraParams
     * returns that same object.
     */
    public CameraRenderManager(CameraRenderManagerBuilder builder,
                               CaptureInfoImpl cameraParams) {
        super(builder);
        this.cameraParams = cameraParams;
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        this.camera = camera;
        this.cameraInfo = info;
        // The source id is stored first because the rotation lookup below reads it back from
        // cameraParams.
        this.cameraParams.setSourceId(info.getSourceId());
        // Only a tag exactly equal to "BACK_FACING" counts as back-facing; any other tag,
        // including null, gives false.
        int rotation = RotationUtils.getRotation("BACK_FACING".equals(cameraParams.getTag()), cameraParams.getSourceId());
        this.cameraParams.setRotation(rotation);
        // This runs last, because the camera-thread helper reads the camera field that was set
        // just above.
        notifySurfaceTextureCreated();
    }

    private void runOnCameraThread(Runnable runnable) {
        // The field is read once, so the null check and getCameraHandler use the same reference
        // even if onCameraClosed clears the field in between.
        MTCamera mCamera = this.camera;
        if (mCamera == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("CameraRenderManager", "runOnCameraThread camera is null!!");
            }
            return;
        }

        Handler handler = mCamera.getCameraHandler();
        if (handler == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("CameraRenderManager", "runOnCameraThread cameraHandler is null!!");
            }
            return;
        }

        // Runs inline when already on the camera looper; otherwise the runnable is posted and runs
        // later, so callers must not expect it to have finished on return.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    @Override
    public void onCameraStart() {

    }

    @Override
    public void beforeStartPreview(MTCamera.CameraInfo info) {
        // 在配置 相机之前 清理掉上一次的数据
        getEngineProxy().clear();
        // 记录摄像头的 参数信息
        this.cameraParams.setTag(info.getFacing());
        // Same derivation as in onCameraOpened, but it uses the facing tag from the new info
        // together with the source id stored at open.
        int rotation = RotationUtils.getRotation("BACK_FACING".equals(cameraParams.getTag()), cameraParams.getSourceId());
        this.cameraParams.setRotation(rotation);
        // Incremented once per preview configuration, not once per rendered frame.
        this.cameraParams.incrementFrameCount();
    }


    @Override
    public void onFocusModeChanged(String focusMode) {
    }

    @Override
    public void onPreviewRatioChanged(@NonNull MTCamera.AspectRatio oldRatio) {

    }


    @Override
    public void onFlashModeChanged(String flashMode) {

    }

    @Override
    public void onPreviewReady() {
        super.onPreviewReady();
    }

    @Override
    public void onCropRectChanged(RectF cropRect, boolean needResize, Rect resizeScaleSize, boolean isRealResize, Rect documentSize) {
        super.onCropRectChanged(cropRect, needResize, resizeScaleSize, isRealResize, documentSize);
        // The engine handles the crop change first; only then is the rect recorded in the shared
        // parameters.
        cameraParams.setCropRect(cropRect);
    }

    @Override
    public void onPreviewStart() {

    }

    @Override
    public void onPreviewStop() {

    }

    @Override
    public void onPreviewPause() {

    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio oldRatio, @NonNull MTCamera.AspectRatio newRatio) {
        super.onAspectRatioChanged(oldRatio, newRatio);
    }

    @Override
    public void onSurfaceChanged() {

    }

    @Override
    public void onPictureTaken() {

    }

    protected MTCamera getCamera() {
        return camera;
    }

    @Override
    public void onCameraClosed() {
        // Only the camera is cleared; cameraInfo and surfaceTexture are kept, and any
        // camera-thread work queued afterwards logs and returns.
        this.camera = null;
    }

    public CaptureInfoImpl getCameraParams() {
        return cameraParams;
    }

    protected MTCamera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    protected SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    protected void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * 在相机线程把 surfaceTexture 交给 camera
     */
    protected void notifySurfaceTextureCreated() {
        if (this.surfaceTexture != null) {
            runOnCameraThread(new Runnable() {
                @Override
                public void run() {
                    // The field is re-read at run time, because a posted runnable can execute
                    // after onCameraClosed has cleared it.
                    MTCamera mCamera = CameraRenderManager.this.camera;
                    if (mCamera == null) {
                        if (ThrottledCameraLog.isEnabled()) {
                            ThrottledCameraLog.error("CameraRenderManager",
                                    "onSurfaceTextureCreated mCamera is null!!");
                        }
                        return;
                    }
                    // The texture is read from the field when the runnable runs, not when it is
                    // posted, so a setSurfaceTexture in between changes what the camera receives.
                    mCamera.onSurfaceTextureCreated(CameraRenderManager.this.surfaceTexture);
                }
            });
        }
    }

    /**
     * 在相机线程通知 camera surfaceTexture 已销毁
     */
    protected void notifySurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        // The texture comes from the parameter rather than the field, so the destroyed instance is
        // reported even if the field has already been replaced.
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                MTCamera mCamera = CameraRenderManager.this.camera;
                if (mCamera == null) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.error("CameraRenderManager",
                                "onSurfaceTextureDestroyed mCamera is null!!");
                    }
                    return;
                }
                mCamera.onSurfaceTextureDestroyed(surfaceTexture);
            }
        });
    }

    /**
     * Source-retention constant holder for rotation values in degrees, with -1 meaning the
     * direction is unknown.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationDegree {
        int ROTATION_UNKNOWN = -1;//未知方向
        int ROTATION_90 = 90;//90度
        int ROTATION_180 = 180;//180度
        int ROTATION_270 = 270;//270度
        int ROTATION_0 = 0;//0度
    }

    // CameraInputEngine's abstract calls, led to the render manager's hooks.

    /**
     * Public here, as the params listener a render manager also is hands them on.
     */
    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void onPreviewStopped() {
    }

    @Override
    protected String getTag() {
        return getLogTag();
    }

    @Override
    protected boolean canCapture() {
        // Capture is allowed only once the renderer reports ready.
        return isRenderReady();
    }

    @Override
    protected void handleInputError() {
        onPipelineError();
    }

    /**
     * A capture reads the rendered frame: the camera itself is left as it is around it.
     */
    @Override
    protected void onBeforeCapture() {
    }

    @Override
    protected void onAfterCapture() {
    }

    @Override
    protected RenderPartner createRenderPartner(EglEngine eglEngine, boolean partnerFeatureEnabled) {
        // Both arguments are ignored; the default partner is always created.
        return createDefaultRenderPartner();
    }
}
