/*
 * Watches single-face detections and, once a face has stayed nearly still for a set number of
 * updates, measures brightness inside a given region of the latest frame. If that brightness lies
 * outside the configured range, it asks the focus manager to focus and meter on the face, mapped
 * into display coordinates. Frame bytes and sensor orientation arrive through onFrameDataReceived,
 * rectangles through updateRects and setFaceRect, and the camera through the open and release
 * callbacks. A crop rectangle and an open camera are needed before updateFaceFocus can apply an
 * area. Metering areas reported by onMeteringAreas pause triggering, and a large face move after a
 * trigger notifies the ResetListener.
 */
package com.renvozo.library.camera.focus;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.focus2.FocusManager;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusStateListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.RectUtils;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

import java.util.List;

public class FaceFocusExposure implements CameraFeatureBase.AreaListener, NodesServerProvider, FocusStateListener, ParamsListener, FrameListener, PreviewListener {

    private Rect cropRect = new Rect();
    private Rect displayRect = new Rect();

    private RectF faceRect = new RectF();
    private RectF lastFaceRect;
    private RectF pendingFaceRect;
    /**
     * Counts consecutive updates in which the face moved no more than 0.02 in left and top. It
     * keeps counting past triggerFrames, so the equality check fires once per still period.
     */
    private int stableFrameCount = 0;

    private boolean hasMeteringArea = false;
    /**
     * Inclusive bounds of acceptable face brightness; a value outside them triggers metering.
     * setBrightnessRange replaces both together.
     */
    private int minBrightness = 70;
    private int maxBrightness = 180;

    /**
     * Set when this class applies a face area and cleared when the metering areas become empty.
     * ResetListener.onReset is called on a large face move only while this is set.
     */
    private boolean exposureTriggered = false;

    private boolean exposureEnabled = true;

    private FocusManager settings;
    private BrightnessCalculator calculator;
    private boolean mirrored = false;

    /**
     * Number of still updates required. With the default 24, the brightness check runs on the 24th
     * consecutive small move.
     */
    private int triggerFrames = 24;

    /**
     * Follows the auto-exposure lock flag; while it is true, every updateFaceFocus call clears the
     * tracking state.
     */
    private boolean suspended;

    private MTCamera camera;
    private ResetListener listener;

    private ByteState frameData;
    private int sensorOrientation;

    public FaceFocusExposure(FocusManager settings, BrightnessCalculator calculator) {
        this.settings = settings;
        this.calculator = calculator;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setTriggerFrames(int triggerFrames) {
        this.triggerFrames = triggerFrames;
    }

    public void setExposureEnabled(boolean enabled) {
        exposureEnabled = enabled;
    }

    public void updateFaceFocus(int faceCount, RectF faceRect, RectF rectF) {
        // Any update without exactly one face, or any update while suspended, restarts tracking,
        // so a later face must complete the full still run again.
        if (faceRect == null || faceCount == 0 || faceCount > 1 || suspended) {
            stableFrameCount = 0;
            lastFaceRect = null;
            pendingFaceRect = null;
            return;
        }
        // Without a crop rectangle from updateRects nothing is tracked, and the counters are left
        // as they are.
        if (cropRect == null || cropRect.isEmpty()) {
            return;
        }
        updateFaceRect(faceRect);
        // The first face after a reset only becomes the reference; counting starts on the next
        // call.
        if (lastFaceRect == null) {
            lastFaceRect = faceRect;
            return;
        }
        // Example: left moving from 0.50 to 0.51 differs by 0.01, so it counts as still; moving
        // from 0.50 to 0.53 resets the count.
        final float THRESHOLD = 0.02f;
        if (Math.abs(faceRect.left - lastFaceRect.left) > THRESHOLD || Math.abs(faceRect.top - lastFaceRect.top) > THRESHOLD) {
            stableFrameCount = 0;
            lastFaceRect = faceRect;
            return;
        }
        stableFrameCount++;
        lastFaceRect = faceRect;
        // While the camera already has metering areas the count still advances. If it passes
        // triggerFrames during that time, no trigger happens until the count is reset.
        if (hasMeteringArea) {
            return;
        }
        // Meter on the face once it has stayed still for triggerFrames frames and its brightness is out of range
        if (stableFrameCount == triggerFrames) {
            // Brightness is measured in rectF, not faceRect. With no frame data it is 0, which is
            // below the default minimum of 70, so metering fires.
            int brightness = calculateBrightness(rectF);
            if (brightness < minBrightness || brightness > maxBrightness) {
                ThrottledCameraLog.debug("FaceFocusExposure", "auto face metering " + brightness + " " + minBrightness + " " + maxBrightness);
                exposureTriggered = true;
                applyFocusArea(faceRect);
            }
        }
    }

    /**
     * Runs only when a listener is set. It compares against an anchor kept from the first call
     * after the anchor was cleared, not against the previous frame, so slow drift adds up. A move
     * over 0.2 clears the anchor, and the next call sets a new one.
     */
    private void updateFaceRect(RectF faceRect) {
        if (listener == null) return;
        if (pendingFaceRect == null) {
            pendingFaceRect = faceRect;
            return;
        }
        boolean faceChanged = Math.abs(faceRect.left - pendingFaceRect.left) > 0.2f ||
                Math.abs(faceRect.top - pendingFaceRect.top) > 0.2f;
        if (faceChanged) {
            pendingFaceRect = null;
            if (exposureTriggered && listener != null) {
                listener.onReset();
            }
        }
    }

    private void applyFocusArea(RectF newRect) {
        if (camera == null) {
            return;
        }
        if (newRect == null) {
            camera.touchFocus(0, 0, null, 0, 0, true);
            return;
        }
        // Turns the sensor orientation into the rotation used by mapToPreview: 90 gives 0, 270
        // gives 180 and 0 gives 270.
        int rotation = (sensorOrientation - 90 + 360) % 360;
        // A width and height of 1 mean the face rectangle is read in unit coordinates, which the
        // matrix then scales up to displayRect.
        RectF adjusted = mapToPreview(newRect, 1, 1, rotation);
        int x = (int) adjusted.centerX();
        int y = (int) adjusted.centerY();
        int width = (int) adjusted.width();
        int height = (int) adjusted.height();
        // The area is sent as its center and size in display pixels, together with the mirror and
        // exposure flags.
        settings.autoFocus(4, x, y, width, height, mirrored, true, exposureEnabled);
    }

    private int calculateBrightness(RectF rect) {
        int brightness = 0;
        if (frameData != null && rect != null && calculator != null) {
            brightness = calculator.computeBrightness(frameData.data, frameData.offset, frameData.length, frameData.offset, rect);
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("FaceFocusExposure", "calculate brightness " + brightness);
        }
        return brightness;
    }

    private Matrix matrix;

    private final RectF tempRect = new RectF();

    @WorkerThread
    private RectF mapToPreview(RectF rect, int width, int height, int rotation) {
        if (rect == null) {
            return null;
        }
        if (matrix == null) {
            matrix = new Matrix();
        }
        RectUtils.rotateRectInverse(rotation, faceRect, tempRect);
        Matrix mapper = matrix;
        mapper.reset();
        mapper.setRotate(-rotation);
        // After a -90 rotation a point (x, y) goes to (y, -x), so adding width on y brings it
        // back; the 180 and 270 cases shift whichever axes became negative. Rotation 0 needs no
        // shift.
        switch (rotation) {
            case 90:
                mapper.postTranslate(0f, width);
                break;
            case 180:
                mapper.postTranslate(height, width);
                break;
            case 270:
                mapper.postTranslate(height, 0);
                break;
        }
        float factorX = (float) displayRect.width() / (float) width;
        float factorY = (float) displayRect.height() / (float) height;
        mapper.postScale(factorX, factorY);
        mapper.postTranslate(displayRect.left, displayRect.top);
        RectF result = null;
        if (rect != null) {
            result = new RectF();
            result.set(rect);
            mapper.mapRect(result);
        }

        return result;
    }

    public void setListener(ResetListener listener) {
        this.listener = listener;
    }

    public void setBrightnessRange(int min, int max) {
        minBrightness = min;
        maxBrightness = max;
    }

    @Override
    public void updateRects(RectF previewSize, boolean displayChanged, Rect display, boolean cropChanged, Rect crop) {
        if (displayChanged) {
            displayRect.set(display);
        }
        if (cropChanged) {
            cropRect.set(crop);
        }
    }

    @Override
    public void setFaceRect(RectF faceRect, Rect cropRect) {
        this.faceRect.set(faceRect);
    }

    @Override
    public void onMeteringAreas(List<MTCamera.FocusArea> areas) {
        this.hasMeteringArea = areas != null && !areas.isEmpty();
        if (!this.hasMeteringArea) {
            this.exposureTriggered = false;
        }
        ThrottledCameraLog.debug("FaceFocusExposure", "onMeteringAreaSet " + this.hasMeteringArea);
    }

    @Override
    public void onFrameDataReceived(RenderDataResult result) {
        sensorOrientation = result.orientation;
        frameData = result.byteState;
    }

    @Override
    public NodeServer getNodesServer() {
        return null;
    }

    @Override
    public void setNodesServer(NodeServer server) {

    }

    @Override
    public void lockAutoExposure(boolean lockAutoExposure) {
        this.suspended = lockAutoExposure;
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        this.camera = camera;
    }

    @Override
    public void onCameraReleased(String callerTag) {
        this.camera = null;
    }

    @Override
    public void onCameraDestroyed() {
        this.camera = null;
    }

    @Override
    public void onCameraParamsReady(MTCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void onFocusAreas(List<MTCamera.FocusArea> focusAreas) {

    }

    @Override
    public void onFocusReset() {

    }

    @Override
    public void onCaptureStarted() {

    }

    @Override
    public void onFocusModeSet(String mode) {

    }

    @Override
    public void onFocusAreaChanged(int i, int i1, Rect rect, int i2, int i3, boolean b) {

    }

    @Override
    public void onAutoFocusStarted() {

    }

    @Override
    public void onAutoFocusEnded() {

    }

    @Override
    public void onPreviewStarted() {

    }

    @Override
    public void onPreviewPaused() {

    }

    @Override
    public void onPreviewStopped() {

    }

    @Override
    public void onCameraPaused() {

    }

    @Override
    public void onCameraStateChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onCameraStateTransition(@NonNull MTCamera.AspectRatio aspectRatio, @NonNull MTCamera.AspectRatio aspectRatio1) {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onCameraResumed() {

    }

    @Override
    public void onStateInfoChanged(AutoFocusCallbacks callbacks) {

    }

    @Override
    public void onFocusRegionTouched(int i, int i1, Rect rect, int i2, int i3, boolean b, boolean b1) {

    }

    /**
     * Returns a brightness for the given region of a frame; the result is compared with
     * minBrightness and maxBrightness.
     */
    public interface BrightnessCalculator {
        int computeBrightness(byte[] data, int offset, int length, int size, RectF rectF);
    }

    /**
     * Called when the face moves far from its anchor after this class has applied a face area.
     */
    public interface ResetListener {
        void onReset();
    }
}
