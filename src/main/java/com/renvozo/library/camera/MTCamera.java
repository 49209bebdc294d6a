package com.renvozo.library.camera;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;

import com.elrovio.puzzle.patchedworld.VisualPatch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.spotxchange.v4.SpotXAdPlayer;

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
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import com.renvozo.library.camera.component.preview.MTSurfaceView;

public interface MTCamera {

    public class CameraInfo {
    }

    public abstract class CameraConfig {

        public abstract MTCamera.FrameInfo configFrameInfo(MTCamera.CameraInfo cameraInfo);

        public abstract String configDefaultFacing(boolean isMain, boolean isDraft);

        public abstract MTCamera.PictureInfo configPictureInfo(MTCamera.CameraInfo cameraInfo, MTCamera.FrameInfo frameInfo);

        public abstract Boolean configDeviceSupported();

        public abstract MTCamera.PreviewParams configPreviewParams(MTCamera.PreviewParams previewParams);
    }

    public class CameraParams {
    }

    public class FrameInfo {
    }

    public class PictureInfo {
    }

    public class AspectRatio {
    }

    public class SecurityProgram {
    }
    Object AspectRatios = null;
    Object d_2 = null;
    boolean aspectRatios = false;
    int ASPECT_RATIOS = 3;

    boolean setFlashMode(String text);

    boolean supportsFlashMode(String text);

    void setExposureValue(int value);

    boolean switchFacing();

    MTCamera.PreviewParams getPreviewParams();

    Object getCurrentCameraInfo();

    void onDestroy();

    void onResume();

    void onStop();

    boolean isClosed();

    void onSaveInstanceState(Bundle bundle);

    void onPause();

    void onRequestPermissionsResult(int value, String[] strings, int[] ints);

    void onStart();

    Handler getCameraHandler();

    void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);

    Object getCameraInfo();

    void startPreview();

    Object getFacing();

    boolean isOpened();

    void dispatchFirstFrameCallback();

    void setZoom(int value);

    boolean isCameraOpened();

    boolean isCameraBusy();

    boolean switchCamera();

    boolean isZoomSupported();

    boolean setZoom(float amount);

    void setZoomRatio(float amount);

    void onRenderError();

    void onCreate(Bundle bundle);

    void onViewCreated(View view, Bundle bundle);

    void setVisible(boolean enabled);

    void closeCamera();

    void stopPreview();

    void releaseCamera();

    void openCamera();

    void setSurfaceView(MTSurfaceView mTSurfaceView);

    boolean isCameraProcessing();

    Object setEventReportCallback(<anonymous ReportCallback> value);

    Object isCamera2();

    Camera.Parameters getCameraParameters();

    void touchFocus(int value, int value2, Object value3, int value4, int value5, boolean enabled);

    Object isFocusSupported();

    void autoFocus(int value, int value2, Rect rect, int value3, int value4, boolean enabled, boolean enabled2);

    void autoMetering(int value, int value2, Rect rect, int value3, int value4, boolean enabled);

    boolean isPreviewing();

    void setFocusMode(String text);

    void switchToSoftwareRecord();

    void switchToHardwareRecord();

    void setPreviewSurface(SurfaceHolder surfaceHolder);

    void clearPreviewSurface(SurfaceHolder surfaceHolder);

    public class PreviewParams {

        public MTCamera.PreviewParams createCopy() {
            return null;
        }
    }

    public class e_2 {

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

    public class Area {
    }

    public class CameraData {
    }

    public class CaptureInfo {
    }

    public class CameraParamsSettings {
    }

    public class PreviewSize {
    }

    public class PictureSize {
    }

    public class Options {
    }

    public class PictureData {
    }

    public class Builder {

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
    }

    public class h_2 {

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

    public class c_2 {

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

    public class CameraConfigurator {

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

    public class r {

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

    public class CameraState {
    }

    public class s {
    }

    public class q {

        public Object invoke(Object isMakeup, Object level, Object isCommit) {
            return null;
        }
    }

    public class t {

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

    public class FocusArea {
    }

    void setPreviewParams(Object value);

    public interface CameraProvider {

        Object getFacing();

        Object getFacing();
    }

    public class Ratio {
    }

    public class Size {
    }

    public static Object convertFocusMode(String text) {
        return null;
    }

    public static Object convertFlashMode(String text) {
        return null;
    }
}
