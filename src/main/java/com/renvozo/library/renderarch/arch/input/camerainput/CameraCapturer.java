/*
 * Starts a one-frame capture on a host engine and sends every result through one forwarding
 * callback to the caller's listener. captureOneFrame marks the capturer busy, records tracing and
 * reads the frame index once. If the host is not ready, it reports null results at once. Otherwise
 * it builds origin and effect listeners and hands them to host.capture. Those listeners tell the
 * host the capture finished, scale bitmaps to the requested width and height, and pass results to
 * the forwarding callback, which clears the busy flag before notifying the listener. CaptureHost
 * maps the capturer's calls onto the engine's own methods through default methods.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.camera.util.MediaActionSoundHelper;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.imagereader.ParallelDetector;
import com.renvozo.library.preview.pipeline.CaptureCallbacks;
import com.renvozo.library.preview.pipeline.SimpleCaptureCallback;
import com.renvozo.library.camera.statistics2.CameraStatistics;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraCapturer {
    /**
     * Engine side that reports readiness and picture size and performs the capture; set once in
     * the constructor.
     */
    private final CaptureHost host;
    /**
     * Caller's listener; may be null, in which case results only clear the busy flag.
     */
    private SimpleCaptureCallback listener;
    /**
     * True from the start of a capture request until the first forwarded result of any kind
     * arrives; when both origin and effect output are requested, whichever result comes first
     * clears it.
     */
    private AtomicBoolean capturing = new AtomicBoolean(false);
    /**
     * Every result, whether from the host's listeners or from the not-ready shortcut, passes
     * through here, so the busy flag is cleared before the caller hears of it; each override calls
     * super, then clears the flag, then forwards.
     */
    private SimpleCaptureCallback forwardingListener = new SimpleCaptureCallback() {
        @Override
        public void onEffectDataCaptured(@Nullable MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
            super.onEffectDataCaptured(cameraData, frameIndex, resultHolder);
            capturing.set(false);
            if (listener != null) {
                listener.onEffectDataCaptured(cameraData, frameIndex, resultHolder);
            }
        }

        @Override
        public void onEffectBitmapCaptured(@Nullable Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
            super.onEffectBitmapCaptured(bitmap, frameIndex, resultHolder);
            capturing.set(false);
            if (listener != null) {
                listener.onEffectBitmapCaptured(bitmap, frameIndex, resultHolder);
            }
        }

        @Override
        public void onOriginalDataCaptured(@Nullable MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
            super.onOriginalDataCaptured(cameraData, frameIndex, resultHolder);
            capturing.set(false);
            if (listener != null) {
                listener.onOriginalDataCaptured(cameraData, frameIndex, resultHolder);
            }
        }

        @Override
        public void onOriginalBitmapCaptured(@Nullable Bitmap bitmap, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
            super.onOriginalBitmapCaptured(bitmap, frameIndex, resultHolder);
            capturing.set(false);
            if (listener != null) {
                listener.onOriginalBitmapCaptured(bitmap, frameIndex, resultHolder);
            }
        }
    };

    /**
     * Bridge between the capturer and the input engine: each default method turns one capturer
     * call into one engine call, so an engine implements only the abstract methods below.
     */
    public interface CaptureHost {
        default boolean isCaptureReady() {
            return canCapture();
        }

        default MTCamera.PictureInfo getPictureInfo() {
            return getCaptureSurfaceSize();
        }

        /**
         * The engine numbers no frames: its results carry the display orientation they were taken at.
         */
        default int getFrameIndex() {
            return getDisplayOrientation();
        }

        /**
         * Mirroring is the engine's own display setting; the capture only wakes the input.
         */
        default void setMirror(boolean mirror) {
            beforeCapture(true);
        }

        /**
         * Passes all five arguments unchanged to onCapture; captureOneFrame fills the last one
         * with includeFakeZoomRatio.
         */
        default void capture(CaptureCallbacks.CaptureListener originListener, CaptureCallbacks.CaptureListener effectListener, int captureType, FrameSize pictureSize, boolean isUsePool) {
            onCapture(originListener, effectListener, captureType, pictureSize, isUsePool);
        }

        default void onCaptureFinished() {
            afterCapture();
        }

        // What the input engine implements.
        void beforeCapture(boolean isOn);

        /**
         * Backs isCaptureReady; false makes captureOneFrame report null results without capturing.
         */
        boolean canCapture();

        int getDisplayOrientation();

        void afterCapture();

        /**
         * May return null, in which case the capture is requested with no picture size.
         */
        MTCamera.PictureInfo getCaptureSurfaceSize();

        void onCapture(CaptureCallbacks.CaptureListener listener, CaptureCallbacks.CaptureListener engineListener, int type, FrameSize pictureSize, boolean runInGl);
    }

    /**
     * The callback may be null; results then only reset the busy flag.
     */
    public CameraCapturer(CaptureHost host, SimpleCaptureCallback callback) {
        listener = callback;
        this.host = host;
    }

    /**
     * Only plays the capture sound through the shared helper; it runs before the readiness check,
     * so the sound plays even when the capture then reports empty results.
     */
    private void resetCameraState() {
        MediaActionSoundHelper.getInstance().playCaptureSound();
    }

    /**
     * Requests one frame of original output, effect output or both; with neither flag set it only
     * records the trace step and the optional log and returns. isUsePool selects the data
     * callbacks over the bitmap callbacks, and width and height are the size that bitmaps are
     * scaled to before delivery.
     */
    public void captureOneFrame(final boolean isCaptureOrigin, final boolean isCaptureEffect, boolean playSound
            , final boolean mirror, final boolean isUsePool, final boolean includeFakeZoomRatio, final int width,
                                final int height, final int captureType) {
        CameraStatistics.getInstance().getTracer().recordStep("before_capture_ext", 1);
        // The message is built only when logging is on, so the string work is skipped otherwise.
        if (ThrottledCameraLog.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("captureOneFrame captureOriginal: ");
            sb.append(isCaptureOrigin);
            sb.append(" captureEffect:");
            sb.append(isCaptureEffect);
            sb.append(" playSound:");
            sb.append(playSound);
            sb.append(" mirror:");
            sb.append(mirror);
            sb.append(" isFBO:");
            sb.append(isUsePool);
            sb.append(" width:");
            sb.append(width);
            sb.append(" height:");
            sb.append(height);
            ThrottledCameraLog.debug("CameraCapturer", sb.toString());
        }
        if (isCaptureOrigin || isCaptureEffect) {
            // Set before the early return below, so the not-ready path also clears it through the
            // forwarding callbacks.
            capturing.set(true);
            CameraStatistics.getInstance().getTracer().setUsePool(isUsePool);
            CameraStatistics.getInstance().getTracer().setCaptureTargets(isCaptureOrigin, isCaptureEffect);
            // Read once, so every result of this request carries the same value even if the host's
            // value changes before the results arrive.
            final int frameIndex = host.getFrameIndex();
            if (playSound) {
                resetCameraState();
            }
            // Capture is not possible right now: report empty results at once.
            if (!host.isCaptureReady()) {
                // Data variants when isUsePool, bitmap variants otherwise, matching what the
                // listeners below would deliver.
                if (isCaptureOrigin) {
                    if (isUsePool) {
                        forwardingListener.onOriginalDataCaptured(null, frameIndex, null);
                    } else {
                        forwardingListener.onOriginalBitmapCaptured(null, frameIndex, null);
                    }
                }
                if (isCaptureEffect) {
                    if (isUsePool) {
                        forwardingListener.onEffectDataCaptured(null, frameIndex, null);
                    } else {
                        forwardingListener.onEffectBitmapCaptured(null, frameIndex, null);
                    }
                }
                return;
            }
            FrameSize pictureSize = null;
            // Below API 18 pictureSize stays null and the host captures with no picture size; the
            // same happens when getPictureInfo returns null.
            boolean validApiForIncludeFakeZoom = Build.VERSION.SDK_INT >= 18;
            if (validApiForIncludeFakeZoom) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("CameraCapturer", "Set preview size scale to 1.0 before capture frame.");
                }
                final MTCamera.PictureInfo pictureInfo = host.getPictureInfo();
                boolean effectivePictureSize = pictureInfo != null;
                if (effectivePictureSize) {
                    pictureSize = new FrameSize(pictureInfo.width, pictureInfo.height);
                }
            }
            // Called on every capture; with the default setMirror this only calls
            // beforeCapture(true), and the flag is not passed on.
            host.setMirror(mirror);
            CaptureCallbacks.CaptureListener originListener = null;
            if (isCaptureOrigin) {
                // Origin listener: calls onCaptureFinished only when no effect output is
                // requested, so in a combined capture the host's afterCapture is left to the
                // effect listener.
                originListener = new CaptureCallbacks.CaptureListener() {
                    @Override
                    @CallbackTarget
                    public void onBitmapCaptured(final Bitmap bitmap, Object tag) {
                        if (!isCaptureEffect) {
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.debug("CameraCapturer", " after capture frame.");
                            }
                            host.onCaptureFinished();
                        }
                        // Runs the bitmap through rotateBitmap with 0, then scales it to the
                        // requested width and height before forwarding.
                        Bitmap resized = CameraUtils2.rotateBitmap(bitmap, 0, true);
                        resized = CameraUtils2.scaleBitmap(resized, width, height, true);
                        // The tag must be a ResultHolder or null; any other type throws
                        // ClassCastException here.
                        forwardingListener.onOriginalBitmapCaptured(resized, frameIndex, (ParallelDetector.ResultHolder) tag);
                    }

                    @Override
                    @CallbackTarget
                    public void onDataCaptured(final MTCamera.CameraData cameraData, Object tag) {
                        if (!isCaptureEffect) {
                            host.onCaptureFinished();
                        }
                        forwardingListener.onOriginalDataCaptured(cameraData, frameIndex, (ParallelDetector.ResultHolder) tag);
                    }

                    @Override
                    public boolean isUsePool() {
                        return isUsePool;
                    }

                    @Override
                    public boolean isAvailable() {
                        return true;
                    }
                };
            }
            CaptureCallbacks.CaptureListener effectListener = null;
            if (isCaptureEffect) {
                // Effect listener: always calls onCaptureFinished, since the origin listener skips
                // that call whenever effect output is requested.
                effectListener = new CaptureCallbacks.CaptureListener() {
                    @Override
                    @CallbackTarget
                    public void onBitmapCaptured(Bitmap cameraData, Object tag) {
                        host.onCaptureFinished();
                        Bitmap resized = CameraUtils2.rotateBitmap(cameraData, 0, true);
                        resized = CameraUtils2.scaleBitmap(resized, width, height, true);
                        forwardingListener.onEffectBitmapCaptured(resized, frameIndex, (ParallelDetector.ResultHolder) tag);
                    }

                    @Override
                    @CallbackTarget
                    public void onDataCaptured(final MTCamera.CameraData cameraData, Object tag) {
                        host.onCaptureFinished();
                        forwardingListener.onEffectDataCaptured(cameraData, frameIndex, (ParallelDetector.ResultHolder) tag);
                    }

                    @Override
                    public boolean isUsePool() {
                        return isUsePool;
                    }

                    @Override
                    public boolean isAvailable() {
                        return true;
                    }
                };
            }
            // A listener is null when its output was not requested; includeFakeZoomRatio goes into
            // the parameter named isUsePool.
            host.capture(originListener, effectListener, captureType, pictureSize, includeFakeZoomRatio);
        }
    }

    /**
     * Turns false after the first forwarded result or after clearCapturing.
     */
    public boolean isCapturing() {
        return capturing.get();
    }

    /**
     * Clears the busy flag directly; no listener is notified.
     */
    public void clearCapturing() {
        capturing.set(false);
    }
}
