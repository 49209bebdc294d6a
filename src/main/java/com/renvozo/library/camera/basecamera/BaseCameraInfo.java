/*
 * Holds one legacy android.hardware.Camera device's description and its current settings behind
 * the MTCameraInfo interface. The constructor captures the id, sensor orientation and facing from
 * CameraInfo. The first update(Parameters) call then fills the supported sizes, modes and fps
 * ranges and derives the capability flags; later calls refresh only exposure and zoom values.
 * Setters record what the controller chose (sizes, modes, zoom, rotations, fps, format), and
 * reset() clears some of those choices while keeping the supported lists. Every method except the
 * constructor wraps its body in ANRTrace.begin and end with one id per method, so any new early
 * return needs its matching end call.
 */
package com.renvozo.library.camera.basecamera;

import android.graphics.Rect;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraInfo;
import com.renvozo.library.camera.filter.FlashModeFilter;
import com.renvozo.library.camera.filter.FocusModeFilter;
import com.renvozo.library.camera.filter.PictureSizeFilter;
import com.renvozo.library.camera.filter.PreviewSizeFilter;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class BaseCameraInfo implements MTCameraInfo {

    private String cameraId;
    private int orientation;
    private String facing;

    /**
     * Supported preview sizes, filled once by readPreviewSizes and kept in ascending area order;
     * the getter hands out this list itself, so a caller that modifies it changes this object's
     * state.
     */
    private List<MTCamera.PictureInfo> previewSizes = new ArrayList<>();
    /**
     * Supported picture sizes, filled once by readPictureSizes with the same filtering step and
     * ascending area order as the preview list.
     */
    private List<MTCamera.FrameInfo> pictureSizes = new ArrayList<>();
    /**
     * Supported focus modes in their converted form, filtered by facing; updateFocusSupported
     * looks for "auto" in this list.
     */
    private List<String> supportedFocusModes = new ArrayList<>();
    private List<String> supportedFlashModes = new ArrayList<>();
    /**
     * Supported preview fps ranges, holding the same int arrays the platform reported, copied in
     * once.
     */
    private List<int[]> fpsRanges = new ArrayList<>();

    //是否支持视频稳定.
    private boolean videoStabilizationSupported;

    //Picture and Preview sizes.
    private MTCamera.PictureInfo currentPreviewSize;
    /**
     * Current picture size chosen by the controller; null until setPictureSize is called, and
     * again after reset.
     */
    private MTCamera.FrameInfo currentPictureSize;
    /**
     * Set through setListener and cleared by reset.
     */
    private MTCamera.AspectRatio listener;
    /**
     * Current fps range as set by the controller; reset does not clear it.
     */
    private int[] previewFpsRange;
    /**
     * Current preview format; reset puts it back to 0.
     */
    private int previewFormat;

    private String flashMode;
    private String focusMode;

    //Focus related.
    private int maxFocusAreas;
    /**
     * Derived during the first update from maxFocusAreas and the focus mode list rather than read
     * directly from Parameters.
     */
    private boolean focusSupported;
    private int maxMeteringAreas;
    private boolean meteringSupported;
    /**
     * Derived by updateFlashSupported from the filtered flash mode list.
     */
    private boolean flashSupported;

    //Exposure related.
    private boolean exposureSupported;
    /**
     * Read from Parameters on every update and also writable through setExposureCompensation, so
     * the next update overwrites a value set in between.
     */
    private int exposureCompensation;
    private int maxExposureCompensation;
    private int minExposureCompensation;
    private boolean autoExposureLockSupported;
    /**
     * Set only through setDisplayRotation; FocusAreaCalculator uses it as the rotation of the
     * touch-to-driver transform.
     */
    private int displayRotation;
    private int previewRotation;

    private float zoom;
    private boolean zoomSupported;
    /**
     * Along with zoom, read only when the platform reports zoom support; otherwise both keep their
     * previous values, 0 if never read.
     */
    private float maxZoom;
    /**
     * No code in this class assigns it, so getMinZoom always returns 0.
     */
    private float minZoom = 0;

    /**
     * Parameters from the last update; null means update has not run yet, and that is what selects
     * the full read in update.
     */
    private Parameters parameters;

    /**
     * Stores the numeric id as a string and reads facing here, because the focus and flash mode
     * filters applied during the first update branch on it.
     */
    public BaseCameraInfo(int cameraId, CameraInfo cameraInfo) {
        this.cameraId = String.valueOf(cameraId);
        readOrientation(cameraInfo);
        readFacing(cameraInfo);
    }

    @Override
    public String getCameraId() {
        ANRTrace.begin(45042);
        ANRTrace.end(45042);
        return cameraId;
    }

    @Override
    public List<MTCamera.PictureInfo> getPreviewSizes() {
        ANRTrace.begin(45065);
        ANRTrace.end(45065);
        return previewSizes;
    }

    @Override
    public List<MTCamera.FrameInfo> getPictureSizes() {
        ANRTrace.begin(45066);
        ANRTrace.end(45066);
        return pictureSizes;
    }

    /**
     * Delegates to FocusAreaCalculator, passing this object so the calculator can read facing and
     * display rotation; focusWeight goes in as the calculator's width argument and ends up in the
     * returned FocusArea.
     */
    @Override
    public List<MTCamera.FocusArea> calculateFocusAreas(int touchX, int touchY, Rect viewViewport,
            int touchMajor, int touchMinor, int focusWeight) {
        ANRTrace.begin(45092);
        List<MTCamera.FocusArea> areas = FocusAreaCalculator.calculateFocusAreas(
                touchX,
                touchY,
                viewViewport,
                touchMajor,
                touchMinor,
                focusWeight,
                this);
        ANRTrace.end(45092);
        return areas;
    }

    @Override
    public int getDisplayRotation() {
        ANRTrace.begin(45043);
        ANRTrace.end(45043);
        return displayRotation;
    }

    @Override
    public int getPreviewRotation() {
        ANRTrace.begin(45044);
        ANRTrace.end(45044);
        return previewRotation;
    }

    @Override
    public int getOrientation() {
        ANRTrace.begin(45045);
        ANRTrace.end(45045);
        return orientation;
    }

    @Override
    public String getFacing() {
        ANRTrace.begin(45046);
        ANRTrace.end(45046);
        return facing;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        ANRTrace.begin(45041);
        ANRTrace.end(45041);
        return videoStabilizationSupported;
    }

    @Override
    public float getZoom() {
        ANRTrace.begin(45070);
        ANRTrace.end(45070);
        return zoom;
    }

    @Override
    public boolean isZoomSupported() {
        ANRTrace.begin(45047);
        ANRTrace.end(45047);
        return zoomSupported;
    }


    @Override
    public MTCamera.AspectRatio getListener() {
        ANRTrace.begin(45069);
        ANRTrace.end(45069);
        return listener;
    }

    @Override
    public boolean isFlashSupported() {
        ANRTrace.begin(45051);
        ANRTrace.end(45051);
        return flashSupported;
    }

    @Override
    public List<String> getSupportedFlashModes() {
        ANRTrace.begin(45067);
        ANRTrace.end(45067);
        return supportedFlashModes;
    }

    @Override
    @Nullable
    public String getFlashMode() {
        ANRTrace.begin(45061);
        ANRTrace.end(45061);
        return flashMode;
    }

    @Override
    public List<String> getSupportedFocusModes() {
        ANRTrace.begin(45068);
        ANRTrace.end(45068);
        return supportedFocusModes;
    }

    @Override
    public String getFocusMode() {
        ANRTrace.begin(45062);
        ANRTrace.end(45062);
        return focusMode;
    }

    @Override
    public MTCamera.FrameInfo getPictureSize() {
        ANRTrace.begin(45064);
        ANRTrace.end(45064);
        return currentPictureSize;
    }

    @Override
    public boolean isMeteringSupported() {
        ANRTrace.begin(45052);
        ANRTrace.end(45052);
        return meteringSupported;
    }

    @Override
    public MTCamera.PictureInfo getPreviewSize() {
        ANRTrace.begin(45063);
        ANRTrace.end(45063);
        return currentPreviewSize;
    }

    @Override
    public boolean isFocusSupported() {
        ANRTrace.begin(45050);
        ANRTrace.end(45050);
        return focusSupported;
    }

    @Override
    public float getMaxZoom() {
        ANRTrace.begin(45048);
        ANRTrace.end(45048);
        return maxZoom;
    }

    @Override
    public float getMinZoom() {
        ANRTrace.begin(45049);
        ANRTrace.end(45049);
        return minZoom;
    }

    @Override
    public List<int[]> getPreviewFpsRanges() {
        ANRTrace.begin(45055);
        ANRTrace.end(45055);
        return fpsRanges;
    }

    @Override
    public int[] getPreviewFpsRange() {
        ANRTrace.begin(45071);
        ANRTrace.end(45071);
        return previewFpsRange;
    }

    @Override
    public int getMaxFocusAreas() {
        ANRTrace.begin(45053);
        ANRTrace.end(45053);
        return maxFocusAreas;
    }

    @Override
    public int getMaxMeteringAreas() {
        ANRTrace.begin(45054);
        ANRTrace.end(45054);
        return maxMeteringAreas;
    }

    @Override
    public boolean isExposureSupported() {
        ANRTrace.begin(45056);
        ANRTrace.end(45056);
        return exposureSupported;
    }

    @Override
    public int getExposureCompensation() {
        ANRTrace.begin(45059);
        ANRTrace.end(45059);
        return exposureCompensation;
    }

    @Override
    public int getMaxExposureCompensation() {
        ANRTrace.begin(45058);
        ANRTrace.end(45058);
        return maxExposureCompensation;
    }

    @Override
    public int getMinExposureCompensation() {
        ANRTrace.begin(45060);
        ANRTrace.end(45060);
        return minExposureCompensation;
    }

    @Override
    public boolean isAutoExposureLockSupported() {
        ANRTrace.begin(45057);
        ANRTrace.end(45057);
        return autoExposureLockSupported;
    }

    @Override
    public int getPreviewFormat() {
        ANRTrace.begin(45072);
        ANRTrace.end(45072);
        return previewFormat;
    }

    /**
     * Clears only the controller's current choices. Supported lists, capability flags and the
     * stored Parameters stay, so a following update still takes the short refresh path instead of
     * re-reading everything.
     */
    public void reset() {
        ANRTrace.begin(45029);
        currentPreviewSize = null;
        currentPictureSize = null;
        listener = null;
        flashMode = null;
        focusMode = null;
        previewFormat = 0;
        ANRTrace.end(45029);
    }

    /**
     * Package-private. On the first call it reads every supported property; on later calls it
     * refreshes only the exposure range and zoom, so sizes, mode lists and capability flags stay
     * as first read.
     */
    void update(Parameters parameters) {
        ANRTrace.begin(45028);
        if (this.parameters == null) {
            //readSupportedProperties.
            readPreviewSizes(parameters);
            readPictureSizes(parameters);
            readFocusModes(parameters);
            readPreviewFpsRanges(parameters);
            readMaxFocusAreas(parameters);
            readMaxMeteringAreas(parameters);
            // Each update* step derives a flag from values read just above it, so it must follow
            // those reads: focus needs max focus areas and focus modes, metering needs max
            // metering areas, flash needs flash modes, and exposure needs the exposure range.
            updateFocusSupported();
            updateMeteringSupported();
            readFlashModes(parameters);
            updateFlashSupported();
            readExposureRange(parameters);
            updateExposureSupported();
            readZoom(parameters);
            readFocusMode(parameters);
            readFlashMode(parameters);
            readVideoStabilization(parameters);
        } else {
            // Later calls refresh the exposure compensation values and zoom, but exposureSupported
            // is not recomputed here.
            readExposureRange(parameters);
            readZoom(parameters);
        }
        // Stored last, so the null check above chooses the full read only on the very first call.
        this.parameters = parameters;
        ANRTrace.end(45028);
    }

    private void readOrientation(CameraInfo cameraInfo) {
        ANRTrace.begin(45077);
        orientation = cameraInfo.orientation;
        ANRTrace.end(45077);
    }

    private void readFacing(CameraInfo cameraInfo) {
        ANRTrace.begin(45078);
        // Maps the platform facing constant to the string compared elsewhere; any value other than
        // front or back becomes "EXTERNAL", which bypasses the facing-specific mode filters.
        facing = cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT
                ? "FRONT_FACING"
                : cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK
                        ? "BACK_FACING"
                        : "EXTERNAL";
        ANRTrace.end(45078);
    }

    private void readVideoStabilization(Parameters parameters) {
        ANRTrace.begin(45074);
        videoStabilizationSupported = parameters.isVideoStabilizationSupported();
        ANRTrace.end(45074);
    }

    private void readExposureRange(Parameters parameters) {
        ANRTrace.begin(45089);
        maxExposureCompensation = parameters.getMaxExposureCompensation();
        minExposureCompensation = parameters.getMinExposureCompensation();
        exposureCompensation = parameters.getExposureCompensation();
        autoExposureLockSupported = parameters.isAutoExposureLockSupported();
        ANRTrace.end(45089);
    }

    private void readZoom(Parameters parameters) {
        ANRTrace.begin(45090);
        zoomSupported = parameters.isZoomSupported();
        // When zoom is unsupported, maxZoom and zoom keep their previous values, 0 if never read.
        if (zoomSupported) {
            maxZoom = parameters.getMaxZoom();
            zoom = parameters.getZoom();
        }
        ANRTrace.end(45090);
    }

    private void readFocusMode(Parameters parameters) {
        ANRTrace.begin(45075);
        String focusMode = parameters.getFocusMode();
        // A null or empty mode from the platform leaves the current value untouched; otherwise the
        // stored value is the converted name, not the raw platform string.
        if (!TextUtils.isEmpty(focusMode)) {
            this.focusMode = MTCamera.convertFocusMode(focusMode);
        }
        ANRTrace.end(45075);
    }

    private void readFlashMode(Parameters parameters) {
        ANRTrace.begin(45076);
        String flashMode = parameters.getFlashMode();
        if (!TextUtils.isEmpty(flashMode)) {
            this.flashMode = MTCamera.convertFlashMode(flashMode);
        }
        ANRTrace.end(45076);
    }

    private void readPreviewSizes(Parameters parameters) {
        ANRTrace.begin(45079);
        // The isEmpty guard fills the list only once, even if this runs again; sizes rejected by
        // PreviewSizeFilter are dropped.
        if (previewSizes.isEmpty()) {
            for (Size size : parameters.getSupportedPreviewSizes()) {
                MTCamera.PictureInfo info = new MTCamera.PictureInfo(size.width, size.height);
                if (PreviewSizeFilter.isValid(info)) {
                    previewSizes.add(info);
                }
            }
            // Ascending by area, for example 640x480 (307200) sorts before 1280x720 (921600).
            Collections.sort(previewSizes, new SizeAreaComparator());
        }
        ANRTrace.end(45079);
    }

    private void readPictureSizes(Parameters parameters) {
        ANRTrace.begin(45080);
        if (pictureSizes.isEmpty()) {
            for (Size size : parameters.getSupportedPictureSizes()) {
                MTCamera.FrameInfo info = new MTCamera.FrameInfo(size.width, size.height);
                if (PictureSizeFilter.isValid(info)) {
                    pictureSizes.add(info);
                }
            }
            Collections.sort(pictureSizes, new SizeAreaComparator());
        }
        ANRTrace.end(45080);
    }

    private void readMaxFocusAreas(Parameters parameters) {
        ANRTrace.begin(45081);
        maxFocusAreas = parameters.getMaxNumFocusAreas();
        ANRTrace.end(45081);
    }

    private void readFocusModes(Parameters parameters) {
        ANRTrace.begin(45083);
        // Filled once; a null list from the platform leaves it empty.
        if (supportedFocusModes.isEmpty()) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                String focusMode;
                for (String curFocusMode : focusModes) {
                    focusMode = MTCamera.convertFocusMode(curFocusMode);
                    // Modes that convert to null are skipped. A front camera keeps only the modes
                    // FocusModeFilter allows for front, a back camera only those allowed for back,
                    // and an "EXTERNAL" camera keeps every converted mode.
                    if (focusMode != null) {
                        boolean matchFacing = true;
                        if ("FRONT_FACING".equals(getFacing())) {
                            matchFacing = FocusModeFilter.isSupportedForFront(focusMode);
                        } else if ("BACK_FACING".equals(getFacing())) {
                            matchFacing = FocusModeFilter.isSupportedForBack(focusMode);
                        }
                        if (matchFacing) {
                            supportedFocusModes.add(focusMode);
                        }
                    }
                }
            }
        }
        ANRTrace.end(45083);
    }

    private void readFlashModes(Parameters parameters) {
        ANRTrace.begin(45084);
        if (supportedFlashModes.isEmpty()) {
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null) {
                String flashMode;
                for (String curFlashMode : flashModes) {
                    flashMode = MTCamera.convertFlashMode(curFlashMode);
                    // Same rule as for focus modes: null conversions are skipped, front and back
                    // cameras pass through FlashModeFilter, and external cameras keep everything.
                    if (flashMode != null) {
                        boolean matchFacing = true;
                        if ("FRONT_FACING".equals(getFacing())) {
                            matchFacing = FlashModeFilter.isSupportedForFront(flashMode);
                        } else if ("BACK_FACING".equals(getFacing())) {
                            matchFacing = FlashModeFilter.isSupportedForBack(flashMode);
                        }
                        if (matchFacing) {
                            supportedFlashModes.add(flashMode);
                        }
                    }
                }
            }
        }
        ANRTrace.end(45084);
    }

    private void readMaxMeteringAreas(Parameters parameters) {
        ANRTrace.begin(45086);
        maxMeteringAreas = parameters.getMaxNumMeteringAreas();
        ANRTrace.end(45086);
    }

    private void readPreviewFpsRanges(Parameters parameters) {
        ANRTrace.begin(45091);
        if (fpsRanges.isEmpty()) {
            List<int[]> previewFpsRange = parameters.getSupportedPreviewFpsRange();
            // Each array is added as given, so this list and the platform's list share the same
            // int arrays.
            for (int[] range : previewFpsRange) {
                fpsRanges.add(range);
            }
        }
        ANRTrace.end(45091);
    }

    private void updateFocusSupported() {
        ANRTrace.begin(45082);
        // Requires both at least one focus area and "auto" surviving conversion and filtering;
        // with 0 focus areas the result is false even when auto is listed.
        focusSupported = maxFocusAreas > 0 && supportedFocusModes.contains("auto");
        ANRTrace.end(45082);
    }

    private void updateMeteringSupported() {
        ANRTrace.begin(45087);
        meteringSupported = maxMeteringAreas > 0;
        ANRTrace.end(45087);
    }

    private void updateFlashSupported() {
        ANRTrace.begin(45085);
        // Examples: [] gives false, ["off"] gives false, ["torch"] gives true, and ["off",
        // "torch"] gives true.
        flashSupported = supportedFlashModes.size() > 1 ||
                (supportedFlashModes.size() == 1 && !supportedFlashModes
                        .get(0).equals("off"));
        ANRTrace.end(45085);
    }

    private void updateExposureSupported() {
        ANRTrace.begin(45088);
        // A range of -12..12 gives true; 0..0 gives false.
        exposureSupported = maxExposureCompensation != 0 || minExposureCompensation != 0;
        ANRTrace.end(45088);
    }

    /**
     * 更新预览目标尺寸
     *
     * @param previewSize 预览目标尺寸
     */
    public void setPreviewSize(@NonNull MTCamera.PictureInfo previewSize) {
        ANRTrace.begin(45032);
        this.currentPreviewSize = previewSize;
        ANRTrace.end(45032);
    }

    /**
     * 更新截图目标尺寸
     *
     * @param pictureSize 截图目标尺寸
     */
    public void setPictureSize(@NonNull MTCamera.FrameInfo pictureSize) {
        ANRTrace.begin(45033);
        this.currentPictureSize = pictureSize;
        ANRTrace.end(45033);
    }

    /**
     * 绑定镜头信息
     */
    @Override
    public void setListener(@NonNull MTCamera.AspectRatio listener) {
        ANRTrace.begin(45034);
        this.listener = listener;
        ANRTrace.end(45034);
    }

    /**
     * 更改当前的闪光灯模式
     *
     * @param flashMode 闪光灯模式
     */
    public void setFlashMode(@NonNull String flashMode) {
        ANRTrace.begin(45030);
        this.flashMode = flashMode;
        ANRTrace.end(45030);
    }

    /**
     * 更改当前的对焦模式
     *
     * @param focusMode  对焦模式
     */
    public void setFocusMode(@NonNull String focusMode) {
        ANRTrace.begin(45031);
        this.focusMode = focusMode;
        ANRTrace.end(45031);
    }

    /**
     * Records the value only; the next update replaces it with the platform's zoom when zoom is
     * supported.
     */
    public void setZoom(float zoom) {
        ANRTrace.begin(45035);
        this.zoom = zoom;
        ANRTrace.end(45035);
    }

    public void setExposureCompensation(int exposureCompensation) {
        ANRTrace.begin(45036);
        this.exposureCompensation = exposureCompensation;
        ANRTrace.end(45036);
    }

    /**
     * Stores the array reference itself; reset leaves it in place.
     */
    public void setPreviewFpsRange(int[] previewFpsRange) {
        ANRTrace.begin(45037);
        this.previewFpsRange = previewFpsRange;
        ANRTrace.end(45037);
    }

    public void setPreviewFormat(int previewFormat) {
        ANRTrace.begin(45038);
        this.previewFormat = previewFormat;
        ANRTrace.end(45038);
    }

    public void setDisplayRotation(int displayRotation) {
        ANRTrace.begin(45039);
        this.displayRotation = displayRotation;
        ANRTrace.end(45039);
    }

    public void setPreviewRotation(int previewRotation) {
        ANRTrace.begin(45040);
        this.previewRotation = previewRotation;
        ANRTrace.end(45040);
    }

    /**
     * Multi-line summary of identity, flash and focus state and the size lists; the lists and
     * sizes print through their own toString.
     */
    @Override
    public String toString() {
        ANRTrace.begin(45073);
        String result = "\n{\n   Camera ID: " + cameraId +
                "\n   Orientation: " + orientation +
                "\n   Facing: " + facing +
                "\n   Is focus supported: " + focusSupported +
                "\n   Is flash supported: " + flashSupported +
                "\n   Supported flash modes: " + supportedFlashModes +
                "\n   Current flash mode: " + flashMode +
                "\n   Supported focus modes: " + supportedFocusModes +
                "\n   Current focus mode: " + focusMode +
                "\n   Supported picture sizes: " + pictureSizes +
                "\n   Current picture size: " + currentPictureSize +
                "\n   Supported preview sizes: " + previewSizes +
                "\n   Current preview size: " + currentPreviewSize +
                "\n}";
        ANRTrace.end(45073);
        return result;
    }

    /**
     * Comparator which orders sizes by their area
     */
    private static class SizeAreaComparator implements Serializable, Comparator {
        private int compareArea(MTCamera.Area size1, MTCamera.Area size2) {
            ANRTrace.begin(46244);
            ANRTrace.end(46244);
            // Returns the area difference: 1920x1080 against 1280x720 gives 2073600 - 921600 =
            // 1152000, which is positive, so the larger size sorts later.
            return size1.width * size1.height - size2.width * size2.height;
        }

        @Override
        public int compare(Object o1, Object o2) {
            ANRTrace.begin(46245);
            int result = compareArea((MTCamera.Area) o1, (MTCamera.Area) o2);
            ANRTrace.end(46245);
            return result;
        }
    }
}
