package com.renvozo.library.camera;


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

    public static class CameraInfo {
    }

    public static abstract class CameraConfig {

        public abstract MTCamera.FrameInfo configFrameInfo(MTCamera.CameraInfo cameraInfo);

        public abstract String configDefaultFacing(boolean isMain, boolean isDraft);

        public abstract MTCamera.PictureInfo configPictureInfo(MTCamera.CameraInfo cameraInfo, MTCamera.FrameInfo frameInfo);

        public abstract Boolean configDeviceSupported();

        public abstract MTCamera.PreviewParams configPreviewParams(MTCamera.PreviewParams previewParams);
    }

    public static class CameraParams {
    }

    public static class FrameInfo {
    }

    public static class PictureInfo {
    }

    public static class AspectRatio {
    }

    public static class SecurityProgram {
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
    }


    public static class Area {
    }

    public static class CameraData {
    }

    public static class CaptureInfo {
    }

    public static class CameraParamsSettings {
    }

    public static class PreviewSize {
    }

    public static class PictureSize {
    }

    public static class Options {
    }

    public static class PictureData {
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
    }

    public static class Size {
    }

    public static Object convertFocusMode(String text) {
        return null;
    }

    public static Object convertFlashMode(String text) {
        return null;
    }
}
