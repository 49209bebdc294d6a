/*
 * Holds the camera preview's geometry (orientations, sizes, crop rect, window rect) and turns it
 * into a crop transform, output rect, preview dimensions and texture matrix when refreshTransform
 * runs. Setters only store values. The corrected orientation is recomputed at once when the device
 * orientation or facing changes, but the derived crop values stay stale until refreshTransform
 * runs. refreshTransform reads the preview size from the current record, or else from the default
 * record, together with the crop rect and the device orientation. Getters return the held objects
 * themselves, so callers see live state and can change it.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.trace.HardwareEncodeSupport;
import com.renvozo.library.core.common.MatrixUtils;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;

public class CameraPreviewInfoManager {
    private final String logTag = "CameraPreviewInfoManager";
    /**
     * Filled by computeCropTransform: x and y are pixel offsets, zero or negative, and width and
     * height are the rotated preview size.
     */
    private final CropInfo cropTransform = new CropInfo();
    /**
     * Crop rect in normalized 0..1 units; refreshTransform widens an empty one to the full frame.
     */
    private final RectF captureRect = new RectF();
    private final Rect windowRect = new Rect();
    /**
     * Texture rect after cropping: the full unit square when the output is cropped, otherwise the
     * crop mapped into texture coordinates.
     */
    private final RectF outputRect = new RectF();

    private final FrameSize previewSize = new FrameSize();
    private final FrameSize captureSize = new FrameSize();
    private final FrameSize sensorSize = new FrameSize();
    /**
     * The device orientation, turned by 180 degrees when
     * HardwareEncodeSupport.shouldFlipOrientation says so for the current facing.
     */
    private int correctedOrientation = 90;
    private int deviceOrientation = 90;
    private boolean cameraFacing = false;
    private boolean disableAutoMirrorWhenCapturing;
    private int previewWidth;
    private int previewHeight;

    /**
     * Null until the first refreshTransform.
     */
    private float[] textureMatrix;

    /**
     * 2 selects the second mapping table in computeCropTransform; any other value, including the
     * default 1, uses the first.
     */
    private int captureMode = 1;
    private boolean cropOutputTexture = true;

    /**
     * When non-null, it takes precedence over defaultPreviewData in getPreviewData and
     * getCurrentPreviewData.
     */
    private RecordKey currentPreviewData;
    private final RecordKey defaultPreviewData = new RecordKey(null, "preview");

    /**
     * Example: device orientation 270 with a flip gives (270 + 180) % 360 = 90; without a flip it
     * stays 270.
     */
    private void updateCorrectedOrientation() {
        correctedOrientation = HardwareEncodeSupport.shouldFlipOrientation(cameraFacing)
                ? (deviceOrientation + 180) % 360 : deviceOrientation;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "corrected orientation:" + correctedOrientation);
        }
    }

    // Maps the crop rect into the rotated texture and derives the output size and offsets.
    private void computeCropTransform(FrameSize rawPreviewSize, RectF orientedPreviewRect, int orientation) {
        float x0;
        float x1;
        float y0;
        float y1;

        final int rotated_width;
        final int rotated_height;

        // 0 and 180 keep the preview's width and height; 90 and 270 swap them, so 1280x720 at 90
        // becomes 720x1280. Any other value keeps the size here but reaches the default case
        // below.
        if (orientation != 270 && orientation != 90) {
            rotated_width = rawPreviewSize.width;
            rotated_height = rawPreviewSize.height;
        } else {
            rotated_width = rawPreviewSize.height;
            rotated_height = rawPreviewSize.width;
        }

        // Each case maps the crop rect into texture coordinates for one rotation. The two modes
        // use the same four mappings shifted by 90 degrees: mode 2 at 0 equals the other mode at
        // 90, and both pass the rect through unchanged.
        if (captureMode == 2) {
            switch (orientation) {
                case 0:
                    x0 = orientedPreviewRect.left;
                    x1 = orientedPreviewRect.right;
                    y0 = orientedPreviewRect.top;
                    y1 = orientedPreviewRect.bottom;
                    break;
                case 90:
                    x0 = 1.0f - orientedPreviewRect.bottom;
                    x1 = 1.0f - orientedPreviewRect.top;
                    y0 = orientedPreviewRect.left;
                    y1 = orientedPreviewRect.right;
                    break;
                case 180:
                    x0 = 1.0f - orientedPreviewRect.right;
                    x1 = 1.0f - orientedPreviewRect.left;
                    y0 = 1.0f - orientedPreviewRect.bottom;
                    y1 = 1.0f - orientedPreviewRect.top;
                    break;
                case 270:
                    x0 = orientedPreviewRect.top;
                    x1 = orientedPreviewRect.bottom;
                    y0 = 1.0f - orientedPreviewRect.right;
                    y1 = 1.0f - orientedPreviewRect.left;
                    break;
                default:
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.error(logTag, "invalid orientation");
                    }
                    // An orientation outside 0, 90, 180 and 270 returns here, leaving the previous
                    // crop transform, output rect and preview size in place.
                    return;
            }
        } else {
            switch (orientation) {
                case 0:
                    x0 = orientedPreviewRect.top;
                    x1 = orientedPreviewRect.bottom;
                    y0 = 1.0f - orientedPreviewRect.right;
                    y1 = 1.0f - orientedPreviewRect.left;
                    break;
                case 90:
                    x0 = orientedPreviewRect.left;
                    x1 = orientedPreviewRect.right;
                    y0 = orientedPreviewRect.top;
                    y1 = orientedPreviewRect.bottom;
                    break;
                case 180:
                    x0 = 1.0f - orientedPreviewRect.bottom;
                    x1 = 1.0f - orientedPreviewRect.top;
                    y0 = orientedPreviewRect.left;
                    y1 = orientedPreviewRect.right;
                    break;
                case 270:
                    x0 = 1.0f - orientedPreviewRect.right;
                    x1 = 1.0f - orientedPreviewRect.left;
                    y0 = 1.0f - orientedPreviewRect.bottom;
                    y1 = 1.0f - orientedPreviewRect.top;
                    break;
                default:
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.error(logTag, "invalid orientation");
                    }
                    return;
            }
        }

        // Without output cropping, the preview keeps the full rotated size and the crop is carried
        // only by outputRect.
        if (!cropOutputTexture) {
            previewWidth = rotated_width;
            previewHeight = rotated_height;
            cropTransform.x = 0;
            cropTransform.y = 0;
            outputRect.set(x0, y0, x1, y1);
        } else {
            // Example: rotated 720x1280 with x0 0.1, x1 0.9, y0 0 and y1 1 gives a preview of
            // 576x1280, an x offset of -72 and a y offset of -round(1280 * (1 - 1)) = 0; y is
            // measured from the bottom edge through 1 - y1.
            previewWidth = Math.round(rotated_width * (x1 - x0));
            previewHeight = Math.round(rotated_height * (y1 - y0));
            cropTransform.x = -Math.round(rotated_width * x0);
            cropTransform.y = -Math.round(rotated_height * (1.0f - y1));
            outputRect.set(0.0f, 0.0f, 1.0f, 1.0f);
        }

        // Set in both branches, so the crop transform always carries the full rotated size.
        cropTransform.width = rotated_width;
        cropTransform.height = rotated_height;
    }

    /**
     * Rebuilt on each refresh from the orientation passed in.
     */
    private void updateTextureMatrix(int processOrientation) {
        textureMatrix = MatrixUtils.getRotationMatrix(processOrientation);
    }

    public void refreshTransform() {
        // An empty rect is replaced by the full frame in place, so it stays full until the next
        // setCropRect.
        if (captureRect.width() == 0 || captureRect.height() == 0) {
            captureRect.left = 0f;
            captureRect.right = 1f;
            captureRect.top = 0f;
            captureRect.bottom = 1f;
        }
        // Uses the device orientation as set, not the corrected one.
        final int orientation = getDeviceOrientation();
        final RectF cropRect = getCropRect();
        computeCropTransform(getPreviewData(), cropRect, orientation);
        updateTextureMatrix(orientation);
    }

    public CropInfo getCropTransform() {
        return cropTransform;
    }

    public RectF getOutputRect() {
        return outputRect;
    }

    /**
     * The size comes from the current record if one is set, else from the default record that
     * setPreviewTextureSize writes.
     */
    public FrameSize getPreviewData() {
        RecordKey key = currentPreviewData != null ? currentPreviewData : defaultPreviewData;
        return key.getTrack();
    }

    public FrameSize getCaptureSize() {
        return captureSize;
    }

    public RectF getCropRect() {
        return captureRect;
    }

    public Rect getWindowRect() {
        return windowRect;
    }

    public RecordKey getCurrentPreviewData() {
        return currentPreviewData != null ? currentPreviewData : defaultPreviewData;
    }

    public void setDeviceOrientation(int processOrientation) {
        // A repeated value returns early, so the log and the recomputation run only on a change.
        if (deviceOrientation == processOrientation) {
            return;
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "new processOrientation:" + processOrientation);
        }
        this.deviceOrientation = processOrientation;
        updateCorrectedOrientation();
    }

    public void setSensorSize(int sensorWidth, int sensorHeight) {
        sensorSize.width = sensorWidth;
        sensorSize.height = sensorHeight;
    }

    public void setWindowRect(Rect display) {
        windowRect.set(display);
    }

    public void setCropRect(RectF cropRect) {
        captureRect.set(cropRect);
    }

    /**
     * Writes to the default record, the same as setPreviewTextureSize; the raw preview size is not
     * touched.
     */
    public void setPreviewSize(FrameSize previewSize) {
        setPreviewTextureSize(previewSize.width, previewSize.height);
    }

    public void setCurrentPreviewData(RecordKey currentPreviewData2) {
        this.currentPreviewData = currentPreviewData2;
    }

    public void setDisableAutoMirrorWhenCapturing(boolean disable) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "setDisableAutoMirrorWhenCapturing");
        }
        this.disableAutoMirrorWhenCapturing = disable;
    }

    public void setCaptureMode(int mode) {
        this.captureMode = mode;
    }

    /**
     * refreshTransform reads the current record instead of this one while a current record is set.
     */
    public void setPreviewTextureSize(int width, int height) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "setPreviewTextureSize width:" + width + " height:" + height);
        }
        defaultPreviewData.setSize(width, height);
    }

    /**
     * Copies the two values, so later changes to the caller's object do not reach here;
     * refreshTransform does not read this size.
     */
    public void setRawPreviewSize(FrameSize previewSize) {
        this.previewSize.width = previewSize.width;
        this.previewSize.height = previewSize.height;
    }

    /**
     * Recomputes the corrected orientation on every call, even when the facing is unchanged.
     */
    public void setCameraFacing(boolean front) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "setCameraFacing");
        }
        cameraFacing = front;
        updateCorrectedOrientation();
    }

    public boolean isCropOutputTexture() {
        return cropOutputTexture;
    }

    public FrameSize getSensorSize() {
        return sensorSize;
    }

    public void setCaptureSurfaceTextureSize(int width, int height) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "setCaptureSurfaceTextureSize width:" + width + " height:" + height);
        }
        captureSize.width = width;
        captureSize.height = height;
    }

    /**
     * Read by computeCropTransform, so it takes effect on the next refreshTransform.
     */
    public void setCropOutputTexture(boolean enable) {
        cropOutputTexture = enable;
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(logTag, "CameraPreviewInfoManager setEnableCropOutputTexture :" + enable);
        }
    }

    public boolean isDisableAutoMirrorWhenCapturing() {
        return disableAutoMirrorWhenCapturing;
    }

    public int getCorrectedOrientation() {
        return correctedOrientation;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    public boolean isCameraFacing() {
        return cameraFacing;
    }

    /**
     * Derived by refreshTransform; 0 before the first call that reaches the size step.
     */
    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public FrameSize getPreviewSize() {
        return previewSize;
    }

    /**
     * Null before the first refreshTransform.
     */
    public float[] getTextureMatrix() {
        return textureMatrix;
    }
}
