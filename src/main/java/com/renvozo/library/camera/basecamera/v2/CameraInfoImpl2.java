/*
 * Reads one camera2 device's CameraCharacteristics into capability fields and serves them,
 * together with a few mutable per-session fields, through the getters of the
 * AdsorbentScrollListener interface it implements. The constructor stores the camera id and calls
 * init, which runs the init helpers in a fixed order so that each derived flag is computed after
 * the values it reads. The helpers that build lists return early when their list already has
 * entries, so calling init again does not duplicate anything. reset clears only the session fields
 * and leaves the capabilities in place.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.AdsorbentScrollListener;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.compat.FacingFlashModeSupport;
import com.renvozo.library.camera.compat.FilterItem;
import com.renvozo.library.camera.compat.ResultCallback;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Requires API 21 or above, the level at which the android.hardware.camera2 classes read here
 * became available.
 */
@RequiresApi(api = 21)
public class CameraInfoImpl2 implements AdsorbentScrollListener {

    private String cameraId;
    /**
     * Written only by initLensFacing. It stays null if LENS_FACING holds a value other than the
     * back, front or external constants.
     */
    private String facing;

    /**
     * Each list is filled once by its init helper and sorted by ascending pixel area. The getters
     * return these same list objects.
     */
    private List<MTCamera.PictureInfo> previewSizes = new ArrayList<>();
    private List<MTCamera.FrameInfo> pictureSizes = new ArrayList<>();

    private int sensorOrientation;
    private boolean autoFocusAvailable;
    private boolean flashAvailable;
    private boolean zoomAvailable;
    private boolean exposureCompensationAvailable;
    private boolean aeRegionAvailable;
    private boolean aeLockAvailable;
    private boolean videoStabilizationAvailable;

    /**
     * AF mode names that survive the facing-based filter. Flash mode names are gathered only when
     * the unit reports a flash, and may end with "off" and "torch".
     */
    private List<String> afModes = new ArrayList<>();
    private List<String> flashModes = new ArrayList<>();

    private int maxAfRegions;
    private int maxAeRegions;
    private int maxExposureCompensation;
    private int minExposureCompensation;
    /**
     * Holds a whole-number maximum digital zoom. It stays 0 unless the reported maximum is above
     * 1.0.
     */
    private float maxZoomRatio;
    private float currentZoom = 1.0f;
    /**
     * Each entry is a new two-element {lower, upper} array copied from one target FPS range.
     */
    private List<int[]> fpsRanges = new ArrayList<>();

    /**
     * init never writes these session fields. reset clears meteringArea, flashMode, focusDistance
     * and cropRegion but leaves maxZoom and minZoom as they are.
     */
    MTCamera.AspectRatio meteringArea;
    int flashMode;
    int maxZoom;
    int minZoom;
    int focusDistance;
    int[] cropRegion;

    String physicalId;
    String logicalId;

    MTCamera.PictureInfo currentPreviewSize;
    MTCamera.FrameInfo currentPictureSize;
    float zoomRatio = 1.0f;
    /**
     * Kept so that hasAfRegions and hasAeRegions can query the region keys again;
     * getCharacteristics also returns it.
     */
    CameraCharacteristics characteristics;

    /**
     * Because init runs inside the constructor, the getters reflect the characteristics as soon as
     * the object exists. A null argument leaves every capability at its field default.
     */
    public CameraInfoImpl2(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        init(characteristics);
    }

    /**
     * Needs both a positive AF region count and an "auto" entry in afModes, so initMaxAfRegions
     * and initAfModes must run first.
     */
    private void initAutoFocus() {
        ANRTrace.enter(47064);
        this.autoFocusAvailable = maxAfRegions > 0 && afModes.contains("auto");
        ANRTrace.exit(47064);
    }

    /**
     * Reads maxAeRegions, so initMaxAeRegions must run first; zero regions gives false.
     */
    private void initAeRegionAvailable() {
        ANRTrace.enter(47069);
        this.aeRegionAvailable = maxAeRegions > 0;
        ANRTrace.exit(47069);
    }

    /**
     * The flag is set as soon as any reported mode equals CONTROL_VIDEO_STABILIZATION_MODE_ON. A
     * null or empty array leaves it untouched, and nothing here sets it back to false on a later
     * init.
     */
    private void initVideoStabilization(CameraCharacteristics characteristics) {
        ANRTrace.enter(47057);
        int[] mod = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (mod != null && mod.length > 0) {
            for (int mode : mod) {
                if (mode == CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                    this.videoStabilizationAvailable = true;
                }
            }
        }
        ANRTrace.exit(47057);
    }

    /**
     * A range of exactly [0, 0] counts as unavailable, which is also what initExposureRange
     * substitutes for a missing range. Any nonzero bound counts as available, so [-12, 12] gives
     * true, and so does [0, 4].
     */
    private void initExposureCompensationAvailable() {
        ANRTrace.enter(47070);
        this.exposureCompensationAvailable = maxExposureCompensation != 0 || minExposureCompensation != 0;
        ANRTrace.exit(47070);
    }

    private void initReserved(CameraCharacteristics characteristics) {
        ANRTrace.enter(47058);
        ANRTrace.exit(47058);
    }

    /**
     * A missing SENSOR_ORIENTATION value is stored as 0.
     */
    private void initSensorOrientation(CameraCharacteristics characteristics) {
        ANRTrace.enter(47059);
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        sensorOrientation = orientation == null ? 0 : orientation;
        ANRTrace.exit(47059);
    }

    /**
     * Maps the three known LENS_FACING constants onto facing; any other value leaves the field as
     * it was. It must precede initAfModes and initFlashModes because both compare getFacing() with
     * "FRONT_FACING" and "BACK_FACING".
     */
    private void initLensFacing(CameraCharacteristics characteristics) {
        ANRTrace.enter(47060);
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

        switch (facing) {
            case CameraMetadata.LENS_FACING_BACK:
                this.facing = "";
                break;
            case CameraMetadata.LENS_FACING_FRONT:
                this.facing = "";
                break;
            case CameraMetadata.LENS_FACING_EXTERNAL:
                this.facing = "";
                break;
        }

        ANRTrace.exit(47060);
    }

    /**
     * Returns early once previewSizes has entries, so only the first successful call fills it.
     * Sizes come from the SurfaceTexture outputs and are kept only if
     * FilterItem.isPreviewSizeSupported accepts them. A missing stream map or an empty size array
     * leaves the list empty.
     */
    private void initPreviewSizes(CameraCharacteristics characteristics) {
        ANRTrace.enter(47061);
        if (!previewSizes.isEmpty()) {
            ANRTrace.exit(47061);
            return;
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            ANRTrace.exit(47061);
            return;
        }
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        if (sizes != null && sizes.length > 0) {
            for (Size size : sizes) {
                final MTCamera.PictureInfo previewSize = toPreviewSize(size);
                if (FilterItem.isPreviewSizeSupported(previewSize)) {
                    previewSizes.add(previewSize);
                }
            }
            // Sorted smallest first: for example, 1280x720 (921600 px) comes before 1920x1080
            // (2073600 px).
            Collections.sort(previewSizes, new SizeAreaComparator());
        }
        ANRTrace.exit(47061);
    }

    /**
     * Follows the same pattern as initPreviewSizes, but over JPEG output sizes. The filter is
     * isPictureSizeSupported from the compat package's AdsorbentScrollListener, not from the
     * interface this class implements.
     */
    private void initPictureSizes(CameraCharacteristics characteristics) {
        ANRTrace.enter(47062);
        if (!pictureSizes.isEmpty()) {
            ANRTrace.exit(47062);
            return;
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            ANRTrace.exit(47062);
            return;
        }

        Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
        if (sizes != null && sizes.length > 0) {
            for (Size size : sizes) {
                final MTCamera.FrameInfo frameSize = toPictureSize(size);
                if (com.renvozo.library.camera.compat.AdsorbentScrollListener.isPictureSizeSupported(frameSize)) {
                    pictureSizes.add(frameSize);
                }
            }
            Collections.sort(pictureSizes, new SizeAreaComparator());
        }
        ANRTrace.exit(47062);
    }

    /**
     * A missing key counts as zero regions, which makes initAutoFocus and hasAfRegions report
     * false.
     */
    private void initMaxAfRegions(CameraCharacteristics characteristics) {
        ANRTrace.enter(47063);
        Integer maxRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        this.maxAfRegions = maxRegions == null ? 0 : maxRegions;
        ANRTrace.exit(47063);
    }

    /**
     * Converts each reported AF constant into a name, and drops any constant outside the six
     * handled cases because its name stays null. A mode is kept only if it passes the front check
     * when getFacing() is "FRONT_FACING" and the back check when it is "BACK_FACING"; any other
     * facing applies no support check. The whole method is skipped once afModes is filled.
     */
    private void initAfModes(CameraCharacteristics characteristics) {
        ANRTrace.enter(47065);
        if (!afModes.isEmpty()) {
            ANRTrace.exit(47065);
            return;
        }

        int arr[] = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (arr != null) {
            for (int mode : arr) {
                String standard = null;
                switch (mode) {
                    case CameraMetadata.CONTROL_AF_MODE_OFF:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AF_MODE_AUTO:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AF_MODE_MACRO:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AF_MODE_EDOF:
                        standard = "";
                        break;
                }
                if (standard != null
                        && (!"FRONT_FACING".equals(getFacing()) || ResultCallback.isFrontFocusModeSupported(standard))
                        && (!"BACK_FACING".equals(getFacing()) || ResultCallback.isBackFocusModeSupported(standard))) {
                    afModes.add(standard);
                }
            }
        }
        ANRTrace.exit(47065);
    }

    /**
     * When FLASH_INFO_AVAILABLE is missing or false, the method returns before the filled-list
     * guard and leaves flashModes empty. Only the auto-flash and always-flash AE modes map to
     * names, and those names go through the same facing filter as the AF modes.
     */
    private void initFlashModes(CameraCharacteristics characteristics) {
        ANRTrace.enter(47066);
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (available == null || !available) {
            ANRTrace.exit(47066);
            return;
        }

        if (!flashModes.isEmpty()) {
            ANRTrace.exit(47066);
            return;
        }
        int arr[] = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (arr != null) {
            for (int mode : arr) {
                String standard = null;
                switch (mode) {
                    case CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH:
                        standard = "";
                        break;
                    case CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                        standard = "";
                        break;
                }
                if (standard != null
                        && (!"FRONT_FACING".equals(getFacing()) || FacingFlashModeSupport.isFrontFlashModeSupported(standard))
                        && (!"BACK_FACING".equals(getFacing()) || FacingFlashModeSupport.isBackFlashModeSupported(standard))) {
                    flashModes.add(standard);
                }
            }
        }
        // "off" and "torch" are added unless the facing's support check rejects them
        boolean allowOff = (!"FRONT_FACING".equals(getFacing()) || FacingFlashModeSupport.isFrontFlashModeSupported("off"))
                && (!"BACK_FACING".equals(getFacing()) || FacingFlashModeSupport.isBackFlashModeSupported("off"));
        boolean allowTorch = (!"FRONT_FACING".equals(getFacing()) || FacingFlashModeSupport.isFrontFlashModeSupported("torch"))
                && (!"BACK_FACING".equals(getFacing()) || FacingFlashModeSupport.isBackFlashModeSupported("torch"));
        // These are appended after the AE-derived names, so when present, "off" and "torch" are
        // the last entries, in that order.
        if (allowOff) {
            flashModes.add("off");
        }
        if (allowTorch) {
            flashModes.add("torch");
        }
        ANRTrace.exit(47066);
    }

    /**
     * Reads the same key that initFlashModes checks, treating null as no flash.
     */
    private void initFlashAvailable(CameraCharacteristics characteristics) {
        ANRTrace.enter(47067);
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        flashAvailable = available == null ? false : available;
        ANRTrace.exit(47067);
    }

    private void initMaxAeRegions(CameraCharacteristics characteristics) {
        ANRTrace.enter(47068);
        Integer regions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        this.maxAeRegions = regions == null ? 0 : regions;
        ANRTrace.exit(47068);
    }

    /**
     * A missing compensation range becomes [0, 0], so both bounds are 0 and
     * initExposureCompensationAvailable later reports false. AE lock is queried only on API 23 (M)
     * and above; below that level, aeLockAvailable keeps its default of false.
     */
    private void initExposureRange(CameraCharacteristics characteristics) {
        ANRTrace.enter(47071);
        Range<Integer> range = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (range == null) {
            range = new Range<>(0, 0);
        }
        this.maxExposureCompensation = range.getUpper();
        this.minExposureCompensation = range.getLower();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Boolean aeLockAvailable = characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
            this.aeLockAvailable = aeLockAvailable == null ? false : aeLockAvailable;
        }
        ANRTrace.exit(47071);
    }

    /**
     * A missing ratio, or one of 1.0 or less, means no zoom, and maxZoomRatio is then not written.
     * A reported 7.5 is stored as 7.0. A reported 1.5 sets zoomAvailable true but stores
     * maxZoomRatio as only 1.0.
     */
    private void initZoom(CameraCharacteristics characteristics) {
        ANRTrace.enter(47072);
        Float ratio = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        zoomAvailable = ratio != null && ratio > 1.0f;
        if (zoomAvailable) {
            // the maximum zoom is truncated to a whole number
            maxZoomRatio = (int) (float) ratio;
        }
        ANRTrace.exit(47072);
    }

    /**
     * Copies each target FPS Range into a new int pair, so [15, 30] becomes {15, 30}. The method
     * is skipped once fpsRanges has entries, and a missing key leaves the list empty.
     */
    private void initFpsRanges(CameraCharacteristics characteristics) {
        ANRTrace.enter(47073);
        if (!fpsRanges.isEmpty()) {
            ANRTrace.exit(47073);
            return;
        }
        Range<Integer>[] targetFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (targetFpsRanges != null) {
            int[] range;
            for (Range<Integer> targetFpsRange : targetFpsRanges) {
                range = new int[2];
                range[0] = 0;
                range[1] = 0;
                range[0] = targetFpsRange.getLower();
                range[1] = targetFpsRange.getUpper();
                fpsRanges.add(range);
            }
        }
        ANRTrace.exit(47073);
    }

    /**
     * Runs again if called a second time: the list builders return early and keep their first
     * contents, while the scalar fields are recomputed. With null characteristics no helper runs,
     * yet the field is still set to null.
     */
    void init(CameraCharacteristics characteristics) {
        ANRTrace.enter(47052);
        if (characteristics != null) {
            // Order matters. Facing comes before the AF and flash mode filters; the AF modes and
            // both region counts come before initAutoFocus and initAeRegionAvailable; the exposure
            // range comes before initExposureCompensationAvailable.
            initLensFacing(characteristics);
            initSensorOrientation(characteristics);
            initPreviewSizes(characteristics);
            initPictureSizes(characteristics);
            initAfModes(characteristics);
            initMaxAfRegions(characteristics);
            initMaxAeRegions(characteristics);
            initFpsRanges(characteristics);
            initAutoFocus();
            initAeRegionAvailable();
            initFlashModes(characteristics);
            initFlashAvailable(characteristics);
            initExposureRange(characteristics);
            initExposureCompensationAvailable();
            initZoom(characteristics);
            initReserved(characteristics);
            initVideoStabilization(characteristics);
        }
        // Assigned after the helpers run. The helpers read the argument rather than this field, so
        // this line can come last.
        this.characteristics = characteristics;
        ANRTrace.exit(47052);
    }

    @Override
    public String getFacing() {
        ANRTrace.enter(47078);
        String facing = this.facing;
        ANRTrace.exit(47078);
        return facing;
    }

    @Override
    public int getSensorOrientation() {
        ANRTrace.enter(47077);
        int orientation = sensorOrientation;
        ANRTrace.exit(47077);
        return orientation;
    }

    /**
     * Returns the internal list itself, so a caller that edits it changes what every later caller
     * sees. The other list getters here behave the same way.
     */
    @Override
    public List<MTCamera.FrameInfo> getPictureSizes() {
        ANRTrace.enter(47094);
        List<MTCamera.FrameInfo> sizes = pictureSizes;
        ANRTrace.exit(47094);
        return sizes;
    }

    @Override
    public List<MTCamera.PictureInfo> getPreviewSizes() {
        ANRTrace.enter(47093);
        List<MTCamera.PictureInfo> sizes = previewSizes;
        ANRTrace.exit(47093);
        return sizes;
    }

    @Override
    public String getCameraId() {
        ANRTrace.enter(47076);
        String id = cameraId;
        ANRTrace.exit(47076);
        return id;
    }

    @Override
    public String getLogicalId() {
        ANRTrace.enter(47098);
        String id = logicalId;
        ANRTrace.exit(47098);
        return id;
    }

    @Override
    public boolean isFlashAvailable() {
        ANRTrace.enter(47080);
        boolean available = flashAvailable;
        ANRTrace.exit(47080);
        return available;
    }

    @Override
    public boolean isAutoFocusAvailable() {
        ANRTrace.enter(47079);
        boolean available = autoFocusAvailable;
        ANRTrace.exit(47079);
        return available;
    }

    @Override
    public boolean isAeRegionAvailable() {
        ANRTrace.enter(47081);
        boolean available = aeRegionAvailable;
        ANRTrace.exit(47081);
        return available;
    }

    @Override
    public int getMaxAfRegions() {
        ANRTrace.enter(47090);
        int regions = maxAfRegions;
        ANRTrace.exit(47090);
        return regions;
    }

    @Override
    public int getMaxAeRegions() {
        ANRTrace.enter(47091);
        int regions = maxAeRegions;
        ANRTrace.exit(47091);
        return regions;
    }

    @Override
    public List<String> getAfModes() {
        ANRTrace.enter(47096);
        List<String> modes = afModes;
        ANRTrace.exit(47096);
        return modes;
    }

    @Override
    public List<String> getFlashModes() {
        ANRTrace.enter(47095);
        List<String> modes = flashModes;
        ANRTrace.exit(47095);
        return modes;
    }

    @Override
    public List<int[]> getFpsRanges() {
        ANRTrace.enter(47092);
        List<int[]> ranges = fpsRanges;
        ANRTrace.exit(47092);
        return ranges;
    }

    @Override
    public boolean isZoomAvailable() {
        ANRTrace.enter(47085);
        boolean available = zoomAvailable;
        ANRTrace.exit(47085);
        return available;
    }

    @Override
    public float getMaxZoomRatio() {
        ANRTrace.enter(47086);
        float ratio = maxZoomRatio;
        ANRTrace.exit(47086);
        return ratio;
    }

    @Override
    public boolean isExposureCompensationAvailable() {
        ANRTrace.enter(47082);
        boolean available = exposureCompensationAvailable;
        ANRTrace.exit(47082);
        return available;
    }

    @Override
    public int getMaxExposureCompensation() {
        ANRTrace.enter(47084);
        int compensation = maxExposureCompensation;
        ANRTrace.exit(47084);
        return compensation;
    }

    @Override
    public int getMinExposureCompensation() {
        ANRTrace.enter(47088);
        int compensation = minExposureCompensation;
        ANRTrace.exit(47088);
        return compensation;
    }

    @Override
    public boolean isAeLockAvailable() {
        ANRTrace.enter(47083);
        boolean available = aeLockAvailable;
        ANRTrace.exit(47083);
        return available;
    }

    /**
     * currentZoom starts at 1.0; no method in this class writes it, and reset leaves it alone.
     */
    @Override
    public float getCurrentZoom() {
        ANRTrace.enter(47087);
        float zoom = currentZoom;
        ANRTrace.exit(47087);
        return zoom;
    }

    /**
     * Returns the flashMode field, which reset sets to 0.
     */
    @Override
    public int getExposure() {
        ANRTrace.enter(47089);
        int mode = flashMode;
        ANRTrace.exit(47089);
        return mode;
    }

    /**
     * The int fields minZoom and maxZoom are widened to float here. Neither init nor reset writes
     * them.
     */
    @Override
    public float getMinZoom() {
        ANRTrace.enter(47103);
        int zoom = minZoom;
        ANRTrace.exit(47103);
        return zoom;
    }

    @Override
    public float getMaxZoom() {
        ANRTrace.enter(47102);
        int zoom = maxZoom;
        ANRTrace.exit(47102);
        return zoom;
    }

    @Override
    public int getFocusDistance() {
        ANRTrace.enter(47101);
        int distance = focusDistance;
        ANRTrace.exit(47101);
        return distance;
    }

    @Override
    public MTCamera.FrameInfo getCurrentPictureSize() {
        ANRTrace.enter(47100);
        MTCamera.FrameInfo size = currentPictureSize;
        ANRTrace.exit(47100);
        return size;
    }

    @Override
    public MTCamera.PictureInfo getCurrentPreviewSize() {
        ANRTrace.enter(47099);
        MTCamera.PictureInfo size = currentPreviewSize;
        ANRTrace.exit(47099);
        return size;
    }

    @Override
    public String getPhysicalId() {
        ANRTrace.enter(47097);
        String id = physicalId;
        ANRTrace.exit(47097);
        return id;
    }

    @Override
    public boolean isVideoStabilizationAvailable() {
        ANRTrace.enter(47108);
        boolean available = videoStabilizationAvailable;
        ANRTrace.exit(47108);
        return available;
    }

    /**
     * Returns the array itself; it is null until something sets it and becomes null again after
     * reset.
     */
    @Override
    public int[] getCropRegion() {
        ANRTrace.enter(47107);
        int[] region = cropRegion;
        ANRTrace.exit(47107);
        return region;
    }

    @Override
    public float getZoomRatio() {
        ANRTrace.enter(47106);
        float ratio = zoomRatio;
        ANRTrace.exit(47106);
        return ratio;
    }

    @Override
    public MTCamera.AspectRatio getMeteringArea() {
        ANRTrace.enter(47104);
        MTCamera.AspectRatio area = meteringArea;
        ANRTrace.exit(47104);
        return area;
    }

    @Override
    public void setMeteringArea(MTCamera.AspectRatio region) {
        ANRTrace.enter(47105);
        this.meteringArea = region;
        ANRTrace.exit(47105);
    }

    /**
     * Delegates to FocusMeteringAreasCalculator with the width, the height, the given rectangle
     * and this object. The mode, afRegion and aeRegion arguments are not passed on.
     */
    @Override
    public List<MTCamera.FocusArea> getFocusAreas(int width, int height, Rect rect, int mode, int afRegion, int aeRegion) {
        ANRTrace.enter(47055);
        List<MTCamera.FocusArea> areas = FocusMeteringAreasCalculator.getFocusMeteringAreas(width, height, rect, this);
        ANRTrace.exit(47055);
        return areas;
    }

    /**
     * Clears only per-session fields. The capability lists and flags from init, as well as
     * currentZoom, maxZoom and minZoom, keep their values. zoomRatio goes back to 1.0, and
     * flashMode and focusDistance go to 0.
     */
    public void reset() {
        ANRTrace.enter(47056);
        this.currentPreviewSize = null;
        this.currentPictureSize = null;
        this.meteringArea = null;
        this.physicalId =
                this.logicalId = null;
        this.focusDistance = 0;
        this.zoomRatio = 1.0f;
        this.flashMode = 0;
        this.cropRegion = null;
        ANRTrace.exit(47056);
    }

    /**
     * Orders sizes by ascending pixel area by returning the raw difference of the width × height
     * products. Both arguments must be MTCamera.Area instances or the cast throws
     * ClassCastException. Equal areas compare as 0, and because Collections.sort is stable, such
     * sizes keep the order of the output size array.
     */
    private static class SizeAreaComparator implements Serializable, Comparator {

        public int compareArea(MTCamera.Area lhs, MTCamera.Area rhs) {
            ANRTrace.enter(45768);
            int difference = lhs.width * lhs.height - rhs.width * rhs.height;
            ANRTrace.exit(45768);
            return difference;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            ANRTrace.enter(45769);
            int result = compareArea((MTCamera.Area) lhs, (MTCamera.Area) rhs);
            ANRTrace.exit(45769);
            return result;
        }
    }

    /**
     * Maps the string AF mode names to camera2 CONTROL_AF_MODE constants. "infinity" shares AUTO
     * with "auto", "fixed" maps to OFF, and any other string gives -1. A null argument throws
     * NullPointerException, as any switch on a null String does.
     */
    public static int parseAfMode(String afMode) {
        ANRTrace.enter(47074);
        int result;
        switch (afMode) {
            case "auto":
                result = CameraMetadata.CONTROL_AF_MODE_AUTO;
                break;
            case "macro":
                result = CameraMetadata.CONTROL_AF_MODE_MACRO;
                break;
            case "fixed":
                result = CameraMetadata.CONTROL_AF_MODE_OFF;
                break;
            case "infinity":
                result = CameraMetadata.CONTROL_AF_MODE_AUTO;
                break;
            case "continuous-video":
                result = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
                break;
            case "continuous-picture":
                result = CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                break;
            case "edof":
                result = CameraMetadata.CONTROL_AF_MODE_EDOF;
                break;
            default:
                result = -1;
                break;
        }
        ANRTrace.exit(47074);
        return result;
    }

    /**
     * Reverse lookup for five AF constants only. OFF and any unlisted id return null, so
     * parseAfMode("fixed") followed by this method does not give a name back.
     */
    public static String afModeName(int id) {
        ANRTrace.enter(47075);
        String name;
        switch (id) {
            case CameraMetadata.CONTROL_AF_MODE_AUTO:
                name = "";
                break;
            case CameraMetadata.CONTROL_AF_MODE_MACRO:
                name = "";
                break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                name = "";
                break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                name = "";
                break;
            case CameraMetadata.CONTROL_AF_MODE_EDOF:
                name = "";
                break;
            default:
                name = null;
                break;
        }
        ANRTrace.exit(47075);
        return name;
    }

    /**
     * Both converters pass the width and height straight to the MTCamera constructors without any
     * checks.
     */
    public static MTCamera.FrameInfo toPictureSize(Size size) {
        ANRTrace.enter(47054);
        MTCamera.FrameInfo pictureSize = new MTCamera.FrameInfo(size.getWidth(), size.getHeight());
        ANRTrace.exit(47054);
        return pictureSize;
    }

    public static MTCamera.PictureInfo toPreviewSize(Size size) {
        ANRTrace.enter(47053);
        MTCamera.PictureInfo previewSize = new MTCamera.PictureInfo(size.getWidth(), size.getHeight());
        ANRTrace.exit(47053);
        return previewSize;
    }

    public CameraCharacteristics getCharacteristics() {
        ANRTrace.enter(47111);
        CameraCharacteristics characteristics = this.characteristics;
        ANRTrace.exit(47111);
        return characteristics;
    }

    /**
     * Rereads CONTROL_MAX_REGIONS_AF from the stored characteristics instead of using
     * maxAfRegions; the two agree once init has run with the same object. Returns false when no
     * characteristics are stored or when the key is missing or zero.
     */
    public boolean hasAfRegions() {
        ANRTrace.enter(47109);
        CameraCharacteristics characteristics = this.characteristics;
        if (characteristics == null) {
            ANRTrace.exit(47109);
            return false;
        }
        Integer regions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);

        boolean result = regions != null && regions > 0;
        ANRTrace.exit(47109);
        return result;
    }

    /**
     * Performs the same check as hasAfRegions, but on CONTROL_MAX_REGIONS_AE.
     */
    public boolean hasAeRegions() {
        ANRTrace.enter(47110);
        CameraCharacteristics characteristics = this.characteristics;
        if (characteristics == null) {
            ANRTrace.exit(47110);
            return false;
        }
        Integer regions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);

        boolean result = regions != null && regions > 0;
        ANRTrace.exit(47110);
        return result;
    }
}
