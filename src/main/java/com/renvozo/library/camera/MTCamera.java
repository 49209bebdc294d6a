package com.renvozo.library.camera;



import com.elrovio.autocamera.FaceTracker;
import com.elrovio.autocamera.TouchHintListener;
import com.elrovio.camera.dispatch.CameraResultDispatcher;
import com.elrovio.camera.xcamera.XCamera;
import com.renvozo.library.camera.audio.AudioProcessor;
import com.renvozo.library.camera.audio.BaseVideoRecorder;
import com.renvozo.library.camera.component.preview.PreviewManager;
import com.renvozo.library.camera.extension.ExtraFeature;
import com.renvozo.library.camera.focus.FaceFocusExposure;
import com.renvozo.library.camera.focus.ShakeFocusController;
import com.renvozo.library.camera.focus2.FocusManager;
import com.renvozo.library.camera.statistics.MTCameraStatisticsManager;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraRenderManager2;


import com.elrovio.puzzle.patchedworld.VisualPatch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.graphics.RectF;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;

import com.google.firestore.v1.TransactionOptions;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.renvozo.mtmvcore.application.MTMVPlayer;
import java.io.File;
import java.util.List;

import android.graphics.Rect;
import android.hardware.Camera;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import com.renvozo.library.camera.component.preview.MTSurfaceView;

public abstract class MTCamera {
    public static Object AspectRatios;
    public static Object d_2;
    public static boolean aspectRatios;

    public static class e_2 {

        public boolean a(MTMVPlayer player, int what, int extra) {
            return false;
        }

        public void X1(Drawable drawable, f_2<? super Drawable> transition) {
        }

        public void W1(Drawable drawable) {
        }

        public void b(Bitmap bitmap, int orientation, com.renvozo.library.n.a.s.a.b result) {
        }

        public void d(Bitmap bitmap, int orientation, com.renvozo.library.n.a.s.a.b result) {
        }

        public void onUserClose(b filterItem) {
        }

        public void onPlay(b filterItem) {
        }

        public void onSkip(b filterItem) {
        }

        public void onPause(b filterItem) {
        }

        public void onError(b filterItem, Exception error) {
        }

        public void onComplete(b filterItem) {
        }

        public void onClick(b filterItem) {
        }

        public void onTimeUpdate(b filterItem, double time) {
        }

        public void onGroupStart(c_2 adGroup) {
        }

        public void onStart(b filterItem) {
        }

        public void onLoadedAds(SpotXAdPlayer player, c_2 group, Exception e) {
        }

        public e_2 requestForPlayer(SpotXAdPlayer player) {
            return null;
        }

        public void onGroupComplete(c_2 group) {
        }
    }

    public static class h_2 {

        public void onSaveBegan(MTMVPlayer player) {
        }

        public void onSaveCanceled(MTMVPlayer player) {
        }

        public void onSaveEnded(MTMVPlayer player) {
        }

        public void onSaveSegmentReady(MTMVPlayer player, String s) {
        }

        public void onSaveSegmentComplete(MTMVPlayer player) {
        }
    }

    public static class c_2 {

        public void d(h_2 billingResult) {
        }

        public void a(MTMVPlayer player) {
        }

        public int getNumber() {
            return 0;
        }

        public String w() {
            return null;
        }

        public ByteString x() {
            return null;
        }

        public List<String> Z() {
            return null;
        }

        public int K0() {
            return 0;
        }

        public String r0(int index) {
            return null;
        }

        public ByteString V2(int index) {
            return null;
        }

        public boolean D() {
            return false;
        }

        public y getMask() {
            return null;
        }

        public ByteString g() {
            return null;
        }

        public TransactionOptions E2() {
            return null;
        }

        public f2 c() {
            return null;
        }

        public ConsistencySelectorCase I() {
            return null;
        }

        public void zb(CodedOutputStream output) throws IOException {
        }

        public int Y6() {
            return 0;
        }

        public Object S6( GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            return null;
        }

        public String a(String key, File file) {
            return null;
        }
    }

    public static class r {

        public void D(MTCamera camera, MTCamera.h_2 info) {
        }

        public void E(MTCamera.h_2 info) {
        }

        public void F0() {
        }

        public void H1(String message) {
        }

        public void Q0(g_2 nodeServer) {
        }

        public void c(MTCamera.c_2 currentRatio) {
        }

        public void e0(String message) {
        }

        public void g0() {
        }

        public void h() {
        }

        public void j() {
        }

        public void k(MTCamera.c_2 newRatio, MTCamera.c_2 oldRatio) {
        }

        public void o() {
        }

        public void p() {
        }

        public void t0() {
        }

        public void y() {
        }

        public void r0(com.renvozo.library.camera.d_2 container, Bundle saveState) {
        }

        public void c1(com.renvozo.library.camera.d_2 container, Bundle saveState) {
        }

        public void f1(com.renvozo.library.camera.d_2 container) {
        }

        public void M0(com.renvozo.library.camera.d_2 container) {
        }

        public void S1(com.renvozo.library.camera.d_2 container) {
        }

        public void d1(com.renvozo.library.camera.d_2 container) {
        }

        public void j0(com.renvozo.library.camera.d_2 container, Bundle saveState) {
        }

        public void U1(com.renvozo.library.camera.d_2 container) {
        }

        public void Q0(com.renvozo.library.camera.q.g_2 nodeServer) {
        }

        public void V() {
        }

        public void j1() {
        }

        public void F(TrackingState last, TrackingState current) {
        }

        public void V1() {
        }

        public void L0() {
        }

        public void X(String assetPath) {
        }

        public void S0() {
        }

        public void h1(com.renvozo.library.d.a.a camera, Session arCoreSession, com.renvozo.library.d.a.a.c_2 cameraProvider) {
        }

        public void q0() {
        }

        public void u1() {
        }
    }

    public static class s {
    }

    public static class q {

        public Object invoke(Object isMakeup, Object level, Object isCommit) {
            return null;
        }
    }

    public static class t {

        public void a(MTMVCoreApplication application) {
        }

        public void b(MTMVCoreApplication application) {
        }

        public boolean N1() {
            return false;
        }

        public void O() {
        }

        public void Q0(com.renvozo.library.camera.q.g_2 nodesServer) {
        }

        public void f0() {
        }

        public void g1(RectF previewRectF, boolean previewRectFFromLayout, Rect viewPortRect, boolean viewPortRectFromLayout, Rect focusAreaRect) {
        }

        public com.renvozo.library.camera.q.g_2 getNodesServer() {
            return null;
        }

        public void q1(MTFaceResult result) {
        }

        public void x1(com.renvozo.library.renderarch.arch.data.b.d_2 result) {
        }
    }

    public static class CameraInfo {
        private int maxExposure;
        private int minExposure;
        private boolean exposureSupported;
        private boolean meteringAreaSupported;
        private boolean focusAreaSupported;
        private Object supportedPreviewSizes;
        private Object supportedPictureSizes;
        private int sourceId;
        private Object facing;
        private MTCamera.FrameInfo frameInfo;
        private MTCamera.PictureInfo previewSize;
        private MTCamera.Size pictureSize;
        private boolean flashSupported;
        private Object supportedFocusModes;
        private Object supportedFlashModes;
        private Object flashMode;
        private Object focusMode;
        private Object previewRatio;
        private boolean ready;
        private int previewWidth;
        private int previewHeight;
        private boolean videoMode;
        private boolean previewing;
        private boolean zoomSupported;
        private Object maxZoom;
        private Object currentZoom;
        private Object minZoom;
        private Object fpsRange;
        private Object previewSizeInfo;
        private Object pictureSizeInfo;
        private boolean focusSupported;
        private boolean meteringSupported;
        private boolean autoExposureLockSupported;
        private Object currentFocusMode;
        private boolean name;
        private Object previewFpsRanges;
        private int displayRotation;

        public int getMaxExposure() {
            return maxExposure;
        }

        public int getMinExposure() {
            return minExposure;
        }

        public boolean isExposureSupported() {
            return exposureSupported;
        }

        public boolean isMeteringAreaSupported() {
            return meteringAreaSupported;
        }

        public boolean isFocusAreaSupported() {
            return focusAreaSupported;
        }

        public MTCamera.AspectRatio getAspectRatio() {
            return aspectRatio;
        }

        public Object getSupportedPreviewSizes() {
            return supportedPreviewSizes;
        }

        public Object getSupportedPictureSizes() {
            return supportedPictureSizes;
        }

        public int getSourceId() {
            return sourceId;
        }

        public Object getFacing() {
            return facing;
        }

        public MTCamera.FrameInfo getFrameInfo() {
            return frameInfo;
        }

        public MTCamera.PictureInfo getPreviewSize() {
            return previewSize;
        }

        public MTCamera.Size getPictureSize() {
            return pictureSize;
        }

        public boolean isFlashSupported() {
            return flashSupported;
        }

        public Object getSupportedFocusModes() {
            return supportedFocusModes;
        }

        public Object getSupportedFlashModes() {
            return supportedFlashModes;
        }

        public int getOrientation() {
            return orientation;
        }

        public Object getFlashMode() {
            return flashMode;
        }

        public Object getFocusMode() {
            return focusMode;
        }

        public Object getPreviewRatio() {
            return previewRatio;
        }

        public boolean isReady() {
            return ready;
        }

        public int getPreviewWidth() {
            return previewWidth;
        }

        public int getPreviewHeight() {
            return previewHeight;
        }

        public boolean isVideoMode() {
            return videoMode;
        }

        public boolean isPreviewing() {
            return previewing;
        }

        public boolean isZoomSupported() {
            return zoomSupported;
        }

        public Object getMaxZoom() {
            return maxZoom;
        }

        public Object getCurrentZoom() {
            return currentZoom;
        }

        public Object getMinZoom() {
            return minZoom;
        }

        public Object getFpsRange() {
            return fpsRange;
        }

        public Object getPreviewSizeInfo() {
            return previewSizeInfo;
        }

        public Object getPictureSizeInfo() {
            return pictureSizeInfo;
        }

        public boolean isFocusSupported() {
            return focusSupported;
        }

        public boolean isMeteringSupported() {
            return meteringSupported;
        }

        public boolean isAutoExposureLockSupported() {
            return autoExposureLockSupported;
        }

        public Object getCurrentFocusMode() {
            return currentFocusMode;
        }

        public boolean getName() {
            return name;
        }

        public Object getPreviewFpsRanges() {
            return previewFpsRanges;
        }

        public int getDisplayRotation() {
            return displayRotation;
        }
    }

    public static abstract class CameraConfig {

        public abstract MTCamera.FrameInfo configFrameInfo(MTCamera.CameraInfo cameraInfo);

        public abstract String configDefaultFacing(boolean isMain, boolean isDraft);

        public abstract MTCamera.PictureInfo configPictureInfo(MTCamera.CameraInfo cameraInfo, MTCamera.FrameInfo frameInfo);

        public abstract Boolean configDeviceSupported();

        public abstract MTCamera.PreviewParams configPreviewParams(MTCamera.PreviewParams previewParams);
        public Object nodeServer;
    }

    public static class CameraParams {
        public Object jpegData;
        public Object ratio;
        public Object cropRect;
        public byte[] data;
        public Object rotation;
        public Object mirror;
        private int arCoreCameraId;
        private int zoom;
        private Object previewConfig;
        private Object cameraFacing;

        public int getArCoreCameraId() {
            return arCoreCameraId;
        }

        public void setZoom(int value) {
            this.zoom = value;
        }

        public void setArCoreCameraId(int value) {
            this.arCoreCameraId = value;
        }

        public void applyPictureRatio(Object value, int value2) {
        }

        public Object getPreviewConfig() {
            return previewConfig;
        }

        public Object getCameraFacing() {
            return cameraFacing;
        }
    }

    public static class FrameInfo {
        public float width;
        public float height;
        public static Object DEFAULT_SIZE;
    }

    public static class PictureInfo {
        public Object width;
        public Object height;
    }

    public static class AspectRatio {
        public static Object FULL_SCREEN;
        public static Object RATIO_1_1;
        public static Object RATIO_4_3;
        private Object ratio;

        public float value() {
            return 0f;
        }

        public Object getRatio() {
            return ratio;
        }
    }

    public static class SecurityProgram {
        private Object version;
        private int anchor;

        public String getName() {
            return name;
        }

        public Object getVersion() {
            return version;
        }

        public int getAnchor() {
            return anchor;
        }
    }
    public static final int ASPECT_RATIOS = 3;

    public boolean setFlashMode(String text) {
        return false;
    }

    public boolean supportsFlashMode(String text) {
        return false;
    }

    public void setExposureValue(int value) {
    }

    public boolean switchFacing() {
        return false;
    }

    public MTCamera.PreviewParams getPreviewParams() {
        return null;
    }

    public Object getCurrentCameraInfo() {
        return null;
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public boolean isClosed() {
        return false;
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int value, String[] strings, int[] ints) {
    }

    public void onStart() {
    }

    public Handler getCameraHandler() {
        return null;
    }

    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
    }

    public void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    }

    public Object getCameraInfo() {
        return null;
    }

    public void startPreview() {
    }

    public Object getFacing() {
        return null;
    }

    public boolean isOpened() {
        return false;
    }

    public void dispatchFirstFrameCallback() {
    }

    public void setZoom(int value) {
    }

    public boolean isCameraOpened() {
        return false;
    }

    public boolean isCameraBusy() {
        return false;
    }

    public boolean switchCamera() {
        return false;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public boolean setZoom(float amount) {
        return false;
    }

    public void setZoomRatio(float amount) {
    }

    public void onRenderError() {
    }

    public void onCreate(Bundle bundle) {
    }

    public void onViewCreated(View view, Bundle bundle) {
    }

    public void setVisible(boolean enabled) {
    }

    public void closeCamera() {
    }

    public void stopPreview() {
    }

    public void releaseCamera() {
    }

    public void openCamera() {
    }

    public void setSurfaceView(MTSurfaceView mTSurfaceView) {
    }

    public boolean isCameraProcessing() {
        return false;
    }

    public Object setEventReportCallback(ReportCallback value) {
        return null;
    }

    public Object isCamera2() {
        return null;
    }

    public Camera.Parameters getCameraParameters() {
        return null;
    }

    public void touchFocus(int value, int value2, Object value3, int value4, int value5, boolean enabled) {
    }

    public Object isFocusSupported() {
        return null;
    }

    public void autoFocus(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2) {
    }

    public void autoMetering(int value, int value2, Rect rect, int value3, int value4, boolean enabled) {
    }

    public boolean isPreviewing() {
        return false;
    }

    public void setFocusMode(String text) {
    }

    public void switchToSoftwareRecord() {
    }

    public void switchToHardwareRecord() {
    }

    public void setPreviewSurface(SurfaceHolder surfaceHolder) {
    }

    public void clearPreviewSurface(SurfaceHolder surfaceHolder) {
    }

    public static class PreviewParams {

        public MTCamera.PreviewParams createCopy() {
            return null;
        }
        public int surfaceHeight;
        public int surfaceWidth;
        public Object aspectRatio;
        public int displayGravity;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int displayOffsetY;
        public int previewGravity;
        public int previewOffsetY;
        public Object previewMarginTop;
        public int alignMode;
        public Object orientation;
        public Object previewAlign;
        public int marginTop;
        public int marginBottom;
        public int marginLeft;
        public int marginRight;

        public MTCamera.PreviewParams copy() {
            return null;
        }
    }


    public static class Area {
        public float width;
        public float height;
        public Object rect;
        public Object weight;
    }

    public static class CameraData {
    }

    public static class CaptureInfo {
        public Object texture;
        public Object buffer;
        public Object bytes;
    }

    public static class CameraParamsSettings {
        private int sensorOrientation;
        private boolean mirrorEnabled;
        private Boolean autoExposureLock;
        private int[] previewFpsRange;

        public MTCamera.Size resolvePreviewSize(Object value, Object value2) {
            return null;
        }

        public int getSensorOrientation() {
            return sensorOrientation;
        }

        public boolean isMirrorEnabled() {
            return mirrorEnabled;
        }

        public Boolean getAutoExposureLock() {
            return autoExposureLock;
        }

        public int[] getPreviewFpsRange() {
            return previewFpsRange;
        }

        public MTCamera.PictureSize resolvePictureSize(Object value) {
            return null;
        }

        public String getFlashMode(Object value) {
            return null;
        }

        public String getFocusMode(Object value) {
            return null;
        }

        public String getCameraFacing(boolean enabled, boolean enabled2) {
            return null;
        }
    }

    public static class PreviewSize {
    }

    public static class PictureSize {
        public boolean width;
        public boolean height;
    }

    public static class Options {
        public Object cameraContainer;
        public Object nodeServer;
        public private MTCamera.CameraParamsSettings paramsSettings;
        public Object securityProgramXml;
        public Object highlightScreen;
        public Object showCoverOnFirstFrame;
        public Object mirrorPreview;
        public Object strategy;
    }

    public static class PictureData {
        public Object data;
        public boolean needMirror;
        public int rotation;
        public int exifOrientation;
        public int originalExifOrientation;
        public int aspectRatio;
        public int deviceOrientation;
        public Object cropRect;
    }

    public static class Builder {

        public ImagePatch buildImagePatch() {
            return null;
        }

        public VisualPatch build() {
            return null;
        }

        public ResultCase k2() {
            return null;
        }

        public ResponseTypeCase getResponseTypeCase() {
            return null;
        }

        public com.google.firestore.v1.TargetChange getTargetChange() {
            return null;
        }

        public u getDocumentChange() {
            return null;
        }

        public w getDocumentDelete() {
            return null;
        }

        public c0 getDocumentRemove() {
            return null;
        }

        public f0 getFilter() {
            return null;
        }
        private SimpleCameraViewModel.ConfigProvider cameraConfig;
        private boolean debugMode;
        private boolean camera2Enabled;
        private BaseBpCameraViewModel.VideoRecordCallback recordCallback;
        private boolean autoOpen;
        private boolean debugEnabled;
        private boolean enabled;
        private int focusAction;

        public void addComponent(CameraResultDispatcher cameraResultDispatcher) {
        }

        public void setCameraConfig(SimpleCameraViewModel.ConfigProvider configProvider) {
            this.cameraConfig = configProvider;
        }

        public void setDebugMode(boolean enabled) {
            this.debugMode = enabled;
        }

        public void addComponent(PreviewManager previewManager) {
        }

        public void addComponent(CameraRenderManager2 cameraRenderManager2) {
        }

        public void addComponent(SimpleCameraViewModel.CameraListener cameraListener) {
        }

        public void addComponent(ShakeFocusController shakeFocusController) {
        }

        public void addComponent(ExtraFeature extraFeature) {
        }

        public void addComponent(AudioProcessor audioProcessor) {
        }

        public void addComponent(BaseVideoRecorder baseVideoRecorder) {
        }

        public void setCamera2Enabled(boolean enabled) {
            this.camera2Enabled = enabled;
        }

        public void addComponent(FaceTracker faceTracker) {
        }

        public void addComponent(TouchHintListener touchHintListener) {
        }

        public void setRecordCallback(BaseBpCameraViewModel.VideoRecordCallback videoRecordCallback) {
            this.recordCallback = videoRecordCallback;
        }

        public void setAutoOpen(boolean enabled) {
            this.autoOpen = enabled;
        }

        public void addNode(BaseBpCameraViewModel.CameraStateCallback cameraStateCallback) {
        }

        public void addNode(BaseBpCameraViewModel.CameraOpenListener cameraOpenListener) {
        }

        public void addNode(PreviewManager previewManager) {
        }

        public void addNode(CameraRenderManager2 cameraRenderManager2) {
        }

        public void addNode(AudioProcessor audioProcessor) {
        }

        public void addNode(BaseVideoRecorder baseVideoRecorder) {
        }

        public void setCameraConfig(XCamera xCamera) {
            this.cameraConfig = xCamera;
        }

        public void addNode(ArCoreCameraSwitchController.NormalCameraListener normalCameraListener) {
        }

        public void setDebugEnabled(boolean enabled) {
            this.debugEnabled = enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void addNode(MTCameraStatisticsManager mTCameraStatisticsManager) {
        }

        public void setFocusAction(int value) {
            this.focusAction = value;
        }

        public void setTouchMode(String text, boolean enabled) {
        }

        public void setFaceMode(String text, boolean enabled) {
        }

        public void addNode(ShakeFocusController shakeFocusController) {
        }

        public void addNode(FaceFocusExposure faceFocusExposure) {
        }

        public void addNode(FocusManager focusManager) {
        }
    }



    public static class CameraConfigurator {

        public String getDefaultFacing(boolean paramBoolean, boolean paramBoolean2) {
            return null;
        }

        public String getDefaultFlashMode(MTCamera.CameraInfo paramCameraInfo) {
            return null;
        }

        public MTCamera.PreviewParams configurePreviewParams(MTCamera.PreviewParams paramPreviewParams) {
            return null;
        }

        public String getFacingDirection(boolean frontRequested, boolean reopened) {
            return null;
        }

        public String getFlashMode(MTCamera.CameraInfo cameraInfo) {
            return null;
        }

        public MTCamera.FrameInfo chooseOptimalSize(MTCamera.CameraInfo info) {
            return null;
        }

        public MTCamera.PreviewParams applyCameraParams(MTCamera.PreviewParams previewParams) {
            return null;
        }

        public MTCamera.PictureInfo selectPreviewSize(MTCamera.CameraInfo cameraInfo, MTCamera.FrameInfo frameInfo) {
            return null;
        }

        public Boolean isFeatureEnabled() {
            return null;
        }
    }


    public static class CameraState {
    }




    public static class FocusArea {
    }

    public void setPreviewParams(Object value) {
    }

    public interface CameraProvider {

        Object getFacing();


    }

    public static class Ratio {

        public float getValue() {
            return value;
        }
    }

    public static class Size {
        public Object width;
        public Object height;
    }

    public static Object convertFocusMode(String text) {
        return null;
    }

    public static Object convertFlashMode(String text) {
        return null;
    }
}
