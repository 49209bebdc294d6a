/*
 * Declares the camera the app drives: lifecycle methods matching an Activity's, plus open,
 * preview, switch and setting calls, each implemented by a subclass. A block of alias methods only
 * forwards to those abstract ones. Nested value types describe sizes, ratios, camera info, preview
 * layout and capture results. The settings classes pick facing, flash, focus and sizes for an
 * opened camera. Builder gathers a container, settings and nodes, creates the controller and an
 * event dispatcher registered as its state, event and capture listener, and attaches that
 * dispatcher to each OutputNode before returning it.
 */
package com.renvozo.library.camera;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import com.renvozo.library.camera.basecamera.CameraController;
import com.renvozo.library.camera.basecamera.CameraStateMachine;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.preview.CameraStrategy;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera as the app sees it: opened, previewed and shot through the Android camera API by a
 * CameraController (Camera1 or Camera2), with the nodes added at build time told of each event.
 * Built by {@link Builder}; {@link CameraImpl} is the implementation.
 */
public abstract class MTCamera {

    /**
     * CameraInfo.isFrontFacing compares against these facing values, and the default
     * CameraParamsSettings.getCameraFacing returns one of them.
     */
    public static final String FACING_FRONT = "FRONT_FACING";
    public static final String FACING_BACK = "BACK_FACING";

    /**
     * convertFlashMode maps the matching Camera1 modes to these flash names; the default settings
     * pick FLASH_OFF.
     */
    public static final String FLASH_OFF = "off";
    public static final String FLASH_ON = "on";
    public static final String FLASH_AUTO = "auto";
    public static final String FLASH_TORCH = "torch";

    /**
     * convertFocusMode maps the matching Camera1 modes to these focus names; the default settings
     * pick FOCUS_CONTINUOUS_PICTURE.
     */
    public static final String FOCUS_AUTO = "auto";
    public static final String FOCUS_CONTINUOUS_PICTURE = "continuous-picture";
    public static final String FOCUS_CONTINUOUS_VIDEO = "continuous-video";
    public static final String FOCUS_FIXED = "fixed";

    // ---- the camera ----

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onViewCreated(View container, Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void openCamera();

    public abstract void stopCamera();

    public abstract void release();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract boolean switchCamera();

    public abstract boolean isCameraOpened();

    public abstract boolean isCameraPreviewing();

    public abstract boolean isCameraProcessing();

    public abstract boolean isFrontFacingCameraOpened();

    public abstract boolean isBackFacingCameraOpened();

    public abstract CameraInfo getOpenedCameraInfo();

    public abstract PreviewParams getPreviewParams();

    public abstract boolean setPreviewParams(PreviewParams params);

    public abstract boolean setFlashMode(String flashMode);

    public abstract boolean setFocusMode(String focusMode);

    public abstract boolean isFlashModeSupported(String flashMode);

    public abstract boolean setZoom(float zoomRatio);

    public abstract void setExposureCompensation(int exposureCompensation);

    public abstract Handler getCameraHandler();

    public abstract Camera.Parameters getCameraParameters();

    /** True when the camera runs on the Camera2 API, false on the legacy one. */
    public abstract boolean isCamera2();

    public abstract void setupCameraLayout(MTSurfaceView surfaceView);

    public abstract void onSurfaceCreated(SurfaceTexture surface);

    public abstract void onSurfaceDestroyed(SurfaceTexture surface);

    public abstract void onSurfaceCreated(SurfaceHolder holder);

    public abstract void onSurfaceDestroyed(SurfaceHolder holder);

    public abstract EventReporter createEventReporter(EventReporter.ReportCallback callback);

    // ---- the same under the names other callers use ----

    public boolean isOpened() {
        // Every alias below only forwards to an abstract method, so behaviour changes belong in
        // the implementation, not here.
        return isCameraOpened();
    }

    public boolean isPreviewing() {
        return isCameraPreviewing();
    }

    public boolean isClosed() {
        // Only the negation of isCameraOpened; no separate closed state is kept.
        return !isCameraOpened();
    }

    public boolean isCameraBusy() {
        return isCameraProcessing();
    }

    public void closeCamera() {
        // Goes to stopCamera, not release; releaseCamera is the alias that reaches release.
        stopCamera();
    }

    public void releaseCamera() {
        release();
    }

    public boolean switchFacing() {
        return switchCamera();
    }

    public CameraInfo getCameraInfo() {
        return getOpenedCameraInfo();
    }

    public CameraInfo getCurrentCameraInfo() {
        return getOpenedCameraInfo();
    }

    public String getFacing() {
        CameraInfo info = getOpenedCameraInfo();
        // Null while no camera is opened, because there is no info to read the facing from.
        return info == null ? null : info.getFacing();
    }

    public boolean supportsFlashMode(String flashMode) {
        return isFlashModeSupported(flashMode);
    }

    public void setZoomRatio(float zoomRatio) {
        // setZoom's boolean result is not returned by this alias.
        setZoom(zoomRatio);
    }

    public void setExposureValue(int exposureValue) {
        setExposureCompensation(exposureValue);
    }

    public void setSurfaceView(MTSurfaceView surfaceView) {
        setupCameraLayout(surfaceView);
    }

    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
        onSurfaceCreated(surfaceTexture);
    }

    public void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        onSurfaceDestroyed(surfaceTexture);
    }

    public void setPreviewSurface(SurfaceHolder surfaceHolder) {
        // Maps to the SurfaceHolder overload of onSurfaceCreated; the SurfaceTexture pair is
        // reached through onSurfaceTextureCreated and onSurfaceTextureDestroyed instead.
        onSurfaceCreated(surfaceHolder);
    }

    public void clearPreviewSurface(SurfaceHolder surfaceHolder) {
        onSurfaceDestroyed(surfaceHolder);
    }

    public EventReporter setEventReportCallback(EventReporter.ReportCallback callback) {
        return createEventReporter(callback);
    }

    /**
     * Camera1 focus mode names to the ones kept in the camera info.
     */
    public static String convertFocusMode(String focusMode) {
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (focusMode == null) {
            return null;
        }
        // Any Camera1 mode outside these four, such as FOCUS_MODE_MACRO or FOCUS_MODE_INFINITY,
        // gives null.
        switch (focusMode) {
            case Camera.Parameters.FOCUS_MODE_AUTO:
                return FOCUS_AUTO;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                return FOCUS_CONTINUOUS_PICTURE;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                return FOCUS_CONTINUOUS_VIDEO;
            case Camera.Parameters.FOCUS_MODE_FIXED:
                return FOCUS_FIXED;
            default:
                return null;
        }
    }

    /**
     * Camera1 flash mode names to the ones kept in the camera info.
     */
    public static String convertFlashMode(String flashMode) {
        if (flashMode == null) {
            return null;
        }
        // FLASH_MODE_RED_EYE and any other mode not listed give null.
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_OFF:
                return FLASH_OFF;
            case Camera.Parameters.FLASH_MODE_ON:
                return FLASH_ON;
            case Camera.Parameters.FLASH_MODE_AUTO:
                return FLASH_AUTO;
            case Camera.Parameters.FLASH_MODE_TORCH:
                return FLASH_TORCH;
            default:
                return null;
        }
    }

    // ---- sizes ----

    /**
     * A width x height size; the base of the preview, picture and frame sizes. A focus or metering
     * area is one too: a weighted rect in the camera's -1000..1000 space, sized as its rect.
     */
    public static class Area {
        /**
         * A size has weight 0 and a null rect. An area takes its width and height from its rect.
         */
        public final int width;
        public final int height;
        public final int weight;
        public final Rect rect;

        public Area(int width, int height) {
            this.width = width;
            this.height = height;
            this.weight = 0;
            this.rect = null;
        }

        public Area(int weight, Rect rect) {
            // A null rect gives a 0x0 area and still keeps the weight.
            this.width = rect == null ? 0 : rect.width();
            this.height = rect == null ? 0 : rect.height();
            this.weight = weight;
            this.rect = rect;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Area)) {
                return false;
            }
            // Only width and height are compared, so a FocusArea's weight and position don't
            // count. Any two subclasses are equal too: PreviewSize(1280, 720) equals
            // PictureSize(1280, 720).
            Area other = (Area) o;
            return width == other.width && height == other.height;
        }

        @Override
        public int hashCode() {
            // Uses only width and height, matching equals; 1920x1080 hashes to 1920*31+1080 =
            // 60600.
            return width * 31 + height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public static class Size extends Area {
        public Size(int width, int height) {
            super(width, height);
        }
    }

    /**
     * A picture size offered by the camera.
     */
    public static class FrameInfo extends Size {
        /**
         * The fields are final, so this one shared 640x480 instance can't change.
         */
        public static final FrameInfo DEFAULT_SIZE = new FrameInfo(640, 480);

        public FrameInfo(int width, int height) {
            super(width, height);
        }
    }

    /**
     * A preview size offered by the camera.
     */
    public static class PictureInfo extends Size {
        public PictureInfo(int width, int height) {
            super(width, height);
        }
    }

    /**
     * PreviewSize is a PictureInfo and PictureSize is a FrameInfo, so the values the camera sets
     * fit the info's size lists. CameraApi tells them apart by checking for these subtypes.
     */
    public static class PreviewSize extends PictureInfo {
        public PreviewSize(int width, int height) {
            super(width, height);
        }
    }

    public static class PictureSize extends FrameInfo {
        public PictureSize(int width, int height) {
            super(width, height);
        }
    }

    /**
     * A focus or metering area: a weight and a rect in the camera's -1000..1000 space.
     */
    public static class FocusArea extends Area {

        /**
         * Width and height come from the rect, so equals compares two focus areas by rect size
         * alone.
         */
        public FocusArea(int weight, Rect rect) {
            super(weight, rect);
        }

        @Override
        public String toString() {
            return "FocusArea{weight=" + weight + ", rect=" + rect + '}';
        }
    }

    // ---- aspect ratios ----

    /**
     * The shape of the preview, as height over width for a portrait screen (4:3 is 4/3). The full
     * screen ratio is the one of the camera layout, set when its size changes.
     */
    public static class AspectRatio {
        /**
         * FULL_SCREEN is recognised by identity, not by its 0:0 fields. A new AspectRatio(0, 0) is
         * not FULL_SCREEN, and its value is 0.
         */
        public static final AspectRatio FULL_SCREEN = new AspectRatio(0, 0);
        public static final AspectRatio RATIO_1_1 = new AspectRatio(1, 1);
        public static final AspectRatio RATIO_4_3 = new AspectRatio(4, 3);
        public static final AspectRatio RATIO_16_9 = new AspectRatio(16, 9);

        /**
         * Nothing here changes these after construction, so the shared constants keep their shape.
         * No equals is defined, so two ratios match only when they are the same instance.
         */
        private int width;
        private int height;

        public AspectRatio(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public float value() {
            if (this == FULL_SCREEN) {
                return AspectRatios.fullScreenRatio;
            }
            // Width over height, so RATIO_16_9 gives 16/9 ≈ 1.778 and RATIO_4_3 gives ≈ 1.333. A
            // zero height gives 0 instead of dividing by zero; FULL_SCREEN returns the last stored
            // layout ratio.
            return height == 0 ? 0f : (float) width / height;
        }

        public float getRatio() {
            return value();
        }

        public float getValue() {
            return value();
        }

        @Override
        public String toString() {
            // Prints "4:3" for the fixed ratios and the name for FULL_SCREEN.
            return this == FULL_SCREEN ? "FULL_SCREEN" : width + ":" + height;
        }
    }

    /**
     * Every alias is one of the four AspectRatio instances, so == holds between aliases, for
     * example RATIO_STANDARD == DEFAULT.
     */
    public static class AspectRatios {
        public static final AspectRatio FULL_SCREEN = AspectRatio.FULL_SCREEN;
        public static final AspectRatio RATIO_FULL = AspectRatio.FULL_SCREEN;
        public static final AspectRatio RATIO_1_1 = AspectRatio.RATIO_1_1;
        public static final AspectRatio RATIO_4_3 = AspectRatio.RATIO_4_3;
        public static final AspectRatio RATIO_STANDARD = AspectRatio.RATIO_4_3;
        public static final AspectRatio DEFAULT = AspectRatio.RATIO_4_3;
        public static final AspectRatio RATIO_16_9 = AspectRatio.RATIO_16_9;
        public static final AspectRatio RATIO_WIDE = AspectRatio.RATIO_16_9;
        public static final AspectRatio SECONDARY = AspectRatio.RATIO_16_9;

        /**
         * The larger side over the smaller, 16/9 until a layout size arrives. It is volatile so a
         * value written on one thread is seen by readers on other threads.
         */
        static volatile float fullScreenRatio = 16f / 9f;

        /**
         * The camera layout's size; the full screen ratio follows it.
         */
        public static void setSize(int width, int height) {
            // The return value is dropped; only the side effect on fullScreenRatio matters.
            fromSize(width, height);
        }

        public static AspectRatio fromSize(int width, int height) {
            // Only positive sizes update the ratio; for example, 1080x2400 gives 2400/1080 ≈
            // 2.222. Because max and min are used, a portrait or landscape layout gives the same
            // ratio, and 0 or negative sizes keep the old one. Always returns FULL_SCREEN, whose
            // value now reflects this size.
            if (width > 0 && height > 0) {
                fullScreenRatio = (float) Math.max(width, height) / Math.min(width, height);
            }
            return FULL_SCREEN;
        }
    }

    /**
     * The fixed ratios a real one is matched against, the earlier winning a tie.
     */
    public static final AspectRatio[] ASPECT_RATIOS = {AspectRatio.RATIO_4_3, AspectRatio.RATIO_16_9, AspectRatio.RATIO_1_1};

    /**
     * The same array object as ASPECT_RATIOS, not a copy, so writing an element through one name
     * changes the other.
     */
    public static final AspectRatio[] aspectRatios = ASPECT_RATIOS;


    // ---- camera info ----

    /**
     * What one camera offers and how it is set; the Camera1 and Camera2 infos fill it.
     */
    public interface CameraInfo {
        /**
         * Implementations answer with the camera's offered lists and current settings. The
         * defaults below only rename or derive from those answers.
         */
        String getCameraId();

        String getFacing();

        List<FrameInfo> getPictureSizes();

        List<PictureInfo> getPreviewSizes();

        int getMaxExposureCompensation();

        int getMinExposureCompensation();

        int getOrientation();

        PictureInfo getPreviewSize();

        FrameInfo getPictureSize();

        AspectRatio getAspectRatio();

        void setAspectRatio(AspectRatio aspectRatio);

        List<String> getSupportedFocusModes();

        List<String> getSupportedFlashModes();

        List<int[]> getPreviewFpsRanges();

        boolean isFocusSupported();

        boolean isMeteringSupported();

        boolean isFlashSupported();

        boolean isZoomSupported();

        boolean isAutoExposureLockSupported();

        default List<FrameInfo> getSupportedPictureSizes() {
            return getPictureSizes();
        }

        default List<PictureInfo> getSupportedPreviewSizes() {
            return getPreviewSizes();
        }

        default int getMaxExposure() {
            return getMaxExposureCompensation();
        }

        default int getMinExposure() {
            return getMinExposureCompensation();
        }

        /**
         * Counted as unsupported only when both bounds are 0; for example, a range of -12..12 or
         * 0..3 counts as supported.
         */
        default boolean isExposureSupported() {
            return getMaxExposureCompensation() != 0 || getMinExposureCompensation() != 0;
        }

        default boolean isFrontFacing() {
            // Putting the constant first means a null facing gives false rather than throwing.
            return FACING_FRONT.equals(getFacing());
        }

        // The current settings of the open camera, as each camera info keeps them.

        /** The name a camera is opened and looked up by: its id. */
        default String getName() {
            return getCameraId();
        }

        String getFlashMode();

        String getFocusMode();

        default String getCurrentFocusMode() {
            return getFocusMode();
        }

        default AspectRatio getPreviewRatio() {
            return getAspectRatio();
        }

        float getMaxZoom();

        float getMinZoom();

        float getCurrentZoom();

        /** The rotation of the display the preview is shown on, in degrees. */
        int getDisplayRotation();

        // The supported lists under the names the camera statistics read them by.

        default List<int[]> getFpsRange() {
            return getPreviewFpsRanges();
        }

        default List<PictureInfo> getPreviewSizeInfo() {
            return getPreviewSizes();
        }

        default List<FrameInfo> getPictureSizeInfo() {
            return getPictureSizes();
        }

        /**
         * The source the rotation of the camera's frames is worked out from: its sensor orientation
         * in degrees.
         */
        default int getSourceId() {
            return getOrientation();
        }

        /** The frame the camera is set to deliver: its picture size. */
        default FrameInfo getFrameInfo() {
            return getPictureSize();
        }

        // The state of the open camera as the view models read it from its info.

        /** Ready once a preview size has been chosen for the opened camera. */
        default boolean isReady() {
            // Derived, not stored: any info with a non-null preview size counts as ready, and
            // isPreviewing returns the same value.
            return getPreviewSize() != null;
        }

        /** An info only holds a preview size while the camera is set up to preview. */
        default boolean isPreviewing() {
            return isReady();
        }

        /** Infos of photo cameras; a video camera's info says otherwise. */
        default boolean isVideoMode() {
            return false;
        }

        default int getPreviewWidth() {
            PictureInfo size = getPreviewSize();
            // Both preview dimensions read 0 while no preview size is set.
            return size != null ? size.width : 0;
        }

        default int getPreviewHeight() {
            PictureInfo size = getPreviewSize();
            return size != null ? size.height : 0;
        }
    }

    // ---- preview ----

    /**
     * Where and how big the preview is laid out in its container.
     */
    public static class PreviewParams {
        /**
         * The ratio starts at 4:3; every int field starts at 0 until the settings'
         * initPreviewParams or the caller fills it.
         */
        public AspectRatio aspectRatio = AspectRatio.RATIO_4_3;
        public int surfaceWidth;
        public int surfaceHeight;
        public int displayGravity;
        public int displayOffsetY;
        public int previewGravity;
        public int previewOffsetY;
        public int previewMarginTop;
        public int alignMode;
        public int orientation;
        public int previewAlign;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;

        public PreviewParams() {
        }

        /** A copy of source, field by field. */
        public PreviewParams(PreviewParams source) {
            // A shallow copy: the AspectRatio is shared by reference, and AspectRatio has no
            // setters to change it under either copy. A field added to the class must be added
            // here, since copy and createCopy both come through this constructor.
            this.aspectRatio = source.aspectRatio;
            this.surfaceWidth = source.surfaceWidth;
            this.surfaceHeight = source.surfaceHeight;
            this.displayGravity = source.displayGravity;
            this.displayOffsetY = source.displayOffsetY;
            this.previewGravity = source.previewGravity;
            this.previewOffsetY = source.previewOffsetY;
            this.previewMarginTop = source.previewMarginTop;
            this.alignMode = source.alignMode;
            this.orientation = source.orientation;
            this.previewAlign = source.previewAlign;
            this.paddingLeft = source.paddingLeft;
            this.paddingTop = source.paddingTop;
            this.paddingRight = source.paddingRight;
            this.paddingBottom = source.paddingBottom;
            this.marginLeft = source.marginLeft;
            this.marginTop = source.marginTop;
            this.marginRight = source.marginRight;
            this.marginBottom = source.marginBottom;
        }

        public PreviewParams copy() {
            return new PreviewParams(this);
        }

        public PreviewParams createCopy() {
            return copy();
        }
    }

    // ---- results ----

    /**
     * A JPEG taken, with what is needed to turn it upright.
     */
    public static class PictureData {
        /**
         * A plain holder with public mutable fields and no constructor; data is whatever array was
         * assigned, shared with anyone holding this object.
         */
        public byte[] data;
        public boolean needMirror;
        public int rotation;
        public int exifOrientation;
        public int originalExifOrientation;
        public AspectRatio aspectRatio;
        public int deviceOrientation;
        public RectF cropRect;
    }

    /**
     * One frame's captured texture and pixels.
     */
    public static class CaptureInfo {
        /**
         * texture is untyped, so a reader must cast it to whatever type the producer stored.
         */
        public Object texture;
        public BufferState buffer;
        public ByteState bytes;
    }

    /**
     * Raw frame bytes with the width, height, format code and orientation they were described
     * with; nothing here checks that they agree.
     */
    public static class CameraData {
        public byte[] data;
        public int width;
        public int height;
        public int format;
        public int orientation;
    }

    public static class CameraState {
        public String facing;
        public String flashMode;
        public String focusMode;
        public float zoom;
    }

    public static class CameraParams {
        public byte[] data;
        public byte[] jpegData;
        public AspectRatio ratio;
        public RectF cropRect;
        public int rotation;
        public boolean mirror;
    }

    /**
     * A security app that may block the camera, with how to open its settings.
     */
    public static class SecurityProgram {
        /**
         * Only name, intent, version, versionName, packageName and anchor have getters. board,
         * brand, model and product are read only by toString.
         */
        private final String name;
        private final Intent intent;
        private final int version;
        private final String versionName;
        private final String packageName;
        private final String board;
        private final String brand;
        private final String model;
        private final String product;
        /**
         * The one mutable field; it stays 0 until setAnchor is called.
         */
        private int anchor;

        public SecurityProgram(String name, Intent intent, int version, String versionName, String packageName,
                               String board, String brand, String model, String product) {
            this.name = name;
            this.intent = intent;
            this.version = version;
            this.versionName = versionName;
            this.packageName = packageName;
            this.board = board;
            this.brand = brand;
            this.model = model;
            this.product = product;
        }

        public String getName() {
            return name;
        }

        public Intent getIntent() {
            return intent;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getAnchor() {
            return anchor;
        }

        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }

        @Override
        public String toString() {
            return "SecurityProgram{" + name + ", " + packageName + ", " + brand + "/" + model + "/" + board + "/" + product + '}';
        }
    }

    // ---- settings ----

    /**
     * What the app decides for the camera: facing, flash, focus, sizes and the preview layout.
     */
    public static abstract class CameraParamsSettings {

        public String getCameraFacing(boolean hasFrontFacing, boolean hasBackFacing) {
            // Front whenever the device has one, otherwise back, even when hasBackFacing is also
            // false.
            return hasFrontFacing ? FACING_FRONT : FACING_BACK;
        }

        public String getFlashMode(CameraInfo cameraInfo) {
            // The info is ignored; every camera starts with flash off under these defaults.
            return FLASH_OFF;
        }

        public String getFocusMode(CameraInfo cameraInfo) {
            return FOCUS_CONTINUOUS_PICTURE;
        }

        /**
         * The largest picture size.
         */
        public PictureSize resolvePictureSize(CameraInfo cameraInfo) {
            FrameInfo best = null;
            for (FrameInfo size : cameraInfo.getPictureSizes()) {
                // Keeps the size with the largest width*height; a tie keeps the earlier one
                // because the comparison is strict. For example, 4000x3000 (12,000,000) beats
                // 4032x2268 (9,144,576). An empty list leaves best null, and null is returned.
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
            return toPictureSize(best);
        }

        /**
         * The largest preview size of the picture's shape, else the largest.
         */
        public PreviewSize resolvePreviewSize(CameraInfo cameraInfo, FrameInfo pictureSize) {
            PictureInfo best = null;
            PictureInfo largest = null;
            for (PictureInfo size : cameraInfo.getPreviewSizes()) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
                // The ratio test runs on every size, including the ones that also became largest.
                // For a 4000x3000 picture (1.333), 1440x1080 (1.333) becomes best, while 1920x1080
                // (1.778) is more than 0.05 off and only counts for largest.
                if (pictureSize != null && Math.abs((float) size.width / size.height
                        - (float) pictureSize.width / pictureSize.height) < 0.05f
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
            // The largest size overall is used when nothing matched or pictureSize was null; an
            // empty list gives null.
            return toPreviewSize(best != null ? best : largest);
        }

        /** A size the camera info lists, as the picture size the camera is set to. */
        protected static PictureSize toPictureSize(Area size) {
            // An object that already is a PictureSize is kept. Otherwise a new PictureSize with
            // the same width and height is made, so the result is always the subtype the camera
            // sets. Null passes through as null.
            return size == null ? null : size instanceof PictureSize ? (PictureSize) size : new PictureSize(size.width, size.height);
        }

        /** A size the camera info lists, as the preview size the camera is set to. */
        protected static PreviewSize toPreviewSize(Area size) {
            // Same rule as toPictureSize, for PreviewSize.
            return size == null ? null : size instanceof PreviewSize ? (PreviewSize) size : new PreviewSize(size.width, size.height);
        }

        public PreviewParams initPreviewParams(PreviewParams previewParams) {
            // The default hands back the same object unchanged; an override may edit it in place
            // or return another one.
            return previewParams;
        }

        /**
         * -1 keeps the camera's own.
         */
        public int getSensorOrientation() {
            return -1;
        }

        public Boolean getAutoExposureLock() {
            return null;
        }

        public int[] getPreviewFpsRange() {
            return null;
        }

        public boolean isMirrorEnabled() {
            // Builder.build reads this once into Options.mirrorPreview.
            return true;
        }
    }

    /**
     * Settings under the configurator's names.
     */
    public static class CameraConfigurator extends CameraParamsSettings {

        public String getDefaultFacing(boolean hasFrontFacing, boolean hasBackFacing) {
            // Facing passes through a chain: getCameraFacing, then getDefaultFacing, then
            // getFacingDirection, then the base default. A subclass may override any link, and the
            // outermost override it has wins.
            return getFacingDirection(hasFrontFacing, hasBackFacing);
        }

        @Override
        public String getCameraFacing(boolean hasFrontFacing, boolean hasBackFacing) {
            return getDefaultFacing(hasFrontFacing, hasBackFacing);
        }

        public FrameInfo chooseOptimalSize(CameraInfo info) {
            // super. reaches the base largest-size rule. Calling resolvePictureSize here would
            // dispatch to the override below and recurse without end.
            return super.resolvePictureSize(info);
        }

        @Override
        public PictureSize resolvePictureSize(CameraInfo cameraInfo) {
            // Whatever chooseOptimalSize returns is converted, so an override may return a plain
            // FrameInfo or null.
            return toPictureSize(chooseOptimalSize(cameraInfo));
        }

        public PictureInfo selectPreviewSize(CameraInfo cameraInfo, FrameInfo frameInfo) {
            // super. reaches the base aspect-match rule, for the same reason as in
            // chooseOptimalSize.
            return super.resolvePreviewSize(cameraInfo, frameInfo);
        }

        @Override
        public PreviewSize resolvePreviewSize(CameraInfo cameraInfo, FrameInfo pictureSize) {
            return toPreviewSize(selectPreviewSize(cameraInfo, pictureSize));
        }

        public PreviewParams configurePreviewParams(PreviewParams previewParams) {
            // initPreviewParams leads here and then to applyCameraParams, which returns its
            // argument unless overridden.
            return applyCameraParams(previewParams);
        }

        @Override
        public PreviewParams initPreviewParams(PreviewParams previewParams) {
            return configurePreviewParams(previewParams);
        }

        // The hooks a configurator (the app's camera config) overrides.

        protected String getFacingDirection(boolean hasFrontFacing, boolean hasBackFacing) {
            // super. is required: calling getCameraFacing here would dispatch to the override
            // above and loop without end.
            return super.getCameraFacing(hasFrontFacing, hasBackFacing);
        }

        protected PreviewParams applyCameraParams(PreviewParams previewParams) {
            return previewParams;
        }

        /** The configurator's device feature switch; null leaves the camera's default. */
        protected Boolean isFeatureEnabled() {
            return null;
        }
    }

    /**
     * Settings under the config's names.
     */
    public static abstract class CameraConfig extends CameraParamsSettings {

        /**
         * Unlike CameraConfigurator, these hooks have no defaults, so a subclass must provide them
         * all. The overrides below send facing, sizes and preview params to them.
         */
        public abstract FrameInfo configFrameInfo(CameraInfo cameraInfo);

        protected abstract String configDefaultFacing(boolean hasFrontFacing, boolean hasBackFacing);

        protected abstract PictureInfo configPictureInfo(CameraInfo cameraInfo, FrameInfo frameInfo);

        protected abstract Boolean configDeviceSupported();

        protected abstract PreviewParams configPreviewParams(PreviewParams previewParams);

        @Override
        public String getCameraFacing(boolean hasFrontFacing, boolean hasBackFacing) {
            return configDefaultFacing(hasFrontFacing, hasBackFacing);
        }

        @Override
        public PictureSize resolvePictureSize(CameraInfo cameraInfo) {
            // The result is converted, so configFrameInfo may return any listed FrameInfo, a
            // PictureSize or null.
            return toPictureSize(configFrameInfo(cameraInfo));
        }

        @Override
        public PreviewSize resolvePreviewSize(CameraInfo cameraInfo, FrameInfo pictureSize) {
            return toPreviewSize(configPictureInfo(cameraInfo, pictureSize));
        }

        @Override
        public PreviewParams initPreviewParams(PreviewParams previewParams) {
            return configPreviewParams(previewParams);
        }
    }

    /**
     * Makes the controller for the device's camera.
     */
    public interface CameraProvider {
        CameraController createCamera(android.content.Context context);
    }

    // ---- building ----

    /**
     * What CameraImpl is made with.
     */
    public static class Options {
        /**
         * Fields that Builder.build doesn't set keep these defaults: securityProgramXml 0,
         * highlightScreen false, showCoverOnFirstFrame true.
         */
        public CameraContainer cameraContainer;
        public NodeServer nodeServer;
        public CameraParamsSettings paramsSettings;
        public int securityProgramXml;
        public boolean highlightScreen;
        public boolean showCoverOnFirstFrame = true;
        /**
         * Builder.build overwrites this with the settings' isMirrorEnabled().
         */
        public boolean mirrorPreview = true;
        public CameraStrategy strategy;
        /** Whether the camera opens by itself; false leaves opening to a controller. */
        public boolean autoOpen = true;
        public boolean enabled;
    }

    /**
     * Collects the container, the settings and the nodes, then makes the camera.
     */
    public static class Builder {
        /**
         * container is fixed at construction; everything else can be changed by the setters until
         * build.
         */
        private final CameraContainer container;
        /**
         * nodes and components are filled together. components exists so that contains, which uses
         * equals, can reject a node already added.
         */
        private final NodeServer.Builder nodes = new NodeServer.Builder();
        private final List<com.renvozo.library.camera.node.Node> components = new ArrayList<>();
        /**
         * Used when setCameraConfig is never called or is given null.
         */
        private CameraParamsSettings settings = new CameraConfigurator();
        private boolean camera2Enabled;

        /**
         * container: the Activity or Fragment the camera lives in.
         */
        public Builder(Object container) {
            // The Object is wrapped once; build later takes its context from this wrapper to
            // create the controller.
            this.container = new CameraContainer(container);
        }

        public Builder setCameraConfig(CameraParamsSettings settings) {
            if (settings != null) {
                this.settings = settings;
            }
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            // A static call on ThrottledCameraLog; nothing is stored in this builder.
            com.renvozo.library.camera.util.ThrottledCameraLog.setDebugEnabled(debug);
            return this;
        }

        public Builder setDebugEnabled(boolean debug) {
            return setDebugMode(debug);
        }

        public Builder addComponent(com.renvozo.library.camera.node.Node component) {
            // Null and an already added node are ignored, so a node is never registered twice with
            // the node server.
            if (component != null && !components.contains(component)) {
                components.add(component);
                nodes.addNode(component);
            }
            return this;
        }

        public Builder addNode(com.renvozo.library.camera.node.Node node) {
            return addComponent(node);
        }

        public Builder setCamera2Enabled(boolean enabled) {
            // Read only in build, where it is handed to CameraFactory to choose the controller.
            camera2Enabled = enabled;
            return this;
        }

        public MTCamera build() {
            // Each build makes a new Options, controller and dispatcher from the builder's current
            // state.
            Options options = new Options();
            options.cameraContainer = container;
            options.nodeServer = nodes.build(NodeServer.CameraMode.MODE_NORMAL);
            options.paramsSettings = settings;
            options.mirrorPreview = settings.isMirrorEnabled();
            // autoOpen and enabled are declared further down, but field initializers run at
            // construction, so here they hold true and false unless the setters changed them.
            options.autoOpen = autoOpen;
            options.enabled = enabled;
            // The sizes follow the strategy config where it is active, else the camera settings.
            options.strategy = new CameraStrategy.Builder().build();
            // The controller gets its context from the container wrapper made in the constructor.
            CameraController controller = new CameraFactory(camera2Enabled).createCamera(container.getContext());
            // The event dispatcher is the camera: it runs the camera's steps and hands each event
            // on to the nodes; it hears the base camera's state, events and capture actions.
            CameraEventDispatcher camera = new CameraEventDispatcher(new CameraStateMachine(controller), options);
            // The dispatcher is registered for state, events and captures before any OutputNode
            // receives the camera.
            controller.addStateListener(camera);
            controller.addEventListener(camera);
            controller.addCaptureListener(camera);
            // The camera is handed to its nodes once it exists (the camera switch keeps it this way).
            long injectTime = System.currentTimeMillis();
            // Every OutputNode receives the same injectTime, taken after the dispatcher and its
            // listeners are set up.
            for (com.renvozo.library.camera.node.Node node : options.nodeServer.getNodes()) {
                // Only OutputNode instances are attached; other nodes get no camera here.
                if (node instanceof com.renvozo.library.camera.node.impl.OutputNode) {
                    ((com.renvozo.library.camera.node.impl.OutputNode) node).onCameraAttached(camera, injectTime);
                }
            }
            // The dispatcher itself is returned, so the caller's MTCamera is the object the
            // controller reports to.
            return camera;
        }

        /**
         * Declared after build but initialised at construction, ahead of any call to build.
         */
        private boolean autoOpen = true;
        private boolean enabled;

        public Builder setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    // ---- Focus, metering and zoom asked of the open camera by the focus manager and the gestures ----

    public boolean isFocusSupported() {
        CameraInfo info = getOpenedCameraInfo();
        // False while no camera is open, because there is no info to ask.
        return info != null && info.isFocusSupported();
    }

    public boolean isZoomSupported() {
        CameraInfo info = getOpenedCameraInfo();
        return info != null && info.isZoomSupported();
    }

    /** Focus (and metering) at the point (x, y) of the preview rect, by the camera's focus features. */
    public abstract void autoFocus(int x, int y, Rect previewRect, int width, int height, boolean focus, boolean metering);

    /** Metering only at the point (x, y); autoOrFix keeps the metering following the point or fixes it there. */
    public abstract void autoMetering(int x, int y, Rect previewRect, int width, int height, boolean autoOrFix);

    /** A touch on the preview handed to the features that focus on it. */
    public abstract void touchFocus(int x, int y, Rect previewRect, int width, int height, boolean metering);

    /** The preview drew its first frame. */
    public abstract void dispatchFirstFrameCallback();

    // ---- Render errors ----

    /** The renderer lost its shared GL context and restarts: the preview restarts too, so frames reach the new context. */
    public void onRenderError() {
        // Does nothing when the camera isn't previewing. Stop runs before start, so the preview is
        // restarted rather than started twice.
        if (isCameraPreviewing()) {
            stopPreview();
            startPreview();
        }
    }

    // The AR camera switch hides the normal camera while the AR camera owns the screen.
    private volatile boolean visible = true;

    public void setVisible(boolean visible) {
        // Only stored here; it is volatile so a write from one thread is seen by readers on
        // others.
        this.visible = visible;
    }

    /**
     * Hardware recording takes the camera's frames as video, so the camera focuses for video.
     */
    public void switchToHardwareRecord() {
        // Passes the Camera1 constant; setFocusMode's boolean result is not checked.
        setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    /**
     * Software recording encodes the rendered frames, so the camera keeps focusing for pictures.
     */
    public void switchToSoftwareRecord() {
        // Passes the Camera1 constant; setFocusMode's boolean result is not checked here either.
        setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }
}
