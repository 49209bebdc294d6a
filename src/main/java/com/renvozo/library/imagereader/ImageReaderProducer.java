/*
 * Feeds camera preview frames through an Android ImageReader to a frame detector. openSurface
 * sizes and opens an RGBA_8888 reader, shrinking tall previews, and wraps its Surface for
 * rendering; start then supplies the detector and the shared FrameState and enables processing, so
 * openSurface must come before start. Each available image is acquired, tracked in a holder,
 * converted to an 8-bit gray copy in a pooled array, written into the FrameState and passed to the
 * detector, and the listener hears back on every callback path. Images and gray arrays stay in use
 * until recycleFrame returns them, and a replaced reader closes only once all its images are
 * recycled.
 */
package com.renvozo.library.imagereader;

import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.camera.util.RotationUtils;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.media.engine.callback.ErrorCallback;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderkit.gl.ImageReaderSurface;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * 接收ImageReader的数据帧
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class ImageReaderProducer implements ImageReader.OnImageAvailableListener, PreviewSource {

    private static final String TAG = "ImageReaderProducer";

    /**
     * Height cap, in pixels, that computeSize shrinks reader images to.
     */
    private static final int TARGET_RESOLUTION_BY_SHRINK = 640;

    /**
     * Passed to ImageReader.newInstance as the number of images that may be held at once; images
     * stay open until recycleFrame, so unrecycled frames count toward it and acquireNextImage can
     * throw IllegalStateException once it is reached.
     */
    private final int maxImages;

    private final int targetSize = TARGET_RESOLUTION_BY_SHRINK;

    /**
     * These defaults hold only until openSurface replaces them with the computed size.
     */
    private int readerWidth = 480;
    private int readerHeight = TARGET_RESOLUTION_BY_SHRINK;

    private FrameProcessor detector = null;

    /**
     * Single FrameState from start, overwritten on every frame rather than allocated per frame.
     */
    private FrameState frameData = null;

    /**
     * rotation and sensorRotation are set from start's surfaceWidth and surfaceHeight arguments;
     * rotation is stamped on detection results and sensorRotation feeds the angle computed in
     * processImage.
     */
    private int rotation = 90;

    private int sensorRotation = 90;

    private ProcessListener listener = null;

    /**
     * Reuses gray arrays handed back by recycleFrame so each frame need not allocate one.
     */
    private ObjectPool<byte[]> bufferPool = new ObjectPool<>(4);

    /**
     * Bytes in one gray frame, readerWidth * readerHeight at one byte per pixel, e.g. 360 * 640 =
     * 230400.
     */
    private int bufferSize = 0;

    /**
     * Bytes per row of plane 0 of the latest image; it can exceed readerWidth * 4 when rows are
     * padded, so conversion must step by it.
     */
    private int rowStride = 0;

    private ImageReaderHolder imageReaderHolder;

    private Surface surface;

    private ImageReaderSurface outputSession;

    private TimeConsumingCollector timeCollector;

    /**
     * Set by stop on any thread and cleared by start; checked before acquiring, before converting
     * and again before detecting, so a stop that lands mid-frame skips detection.
     */
    private volatile boolean stopped;

    /**
     * Last detection result; frames that skip detection report this earlier value to the listener.
     */
    private volatile FrameInfo detectedFrame;

    /**
     * Set when acquireNextImage throws UnsupportedOperationException and an error callback exists;
     * the finally block of onImageAvailable then releases the reader.
     */
    private boolean needsStop = false;

    /**
     * Cleared by openSurface and set by start, so images from a new reader are rejected until
     * start supplies the detector and FrameState.
     */
    private boolean initialized = false;

    private ErrorCallback errorCallback;

    private boolean mirrored;

    /**
     * Normalized full-frame rectangle; it is sent with every onProcessed call and copied into
     * frameData.bounds.
     */
    private final RectF cropRect = new RectF(0f, 0f, 1f, 1f);

    /**
     * Source height divided by reader height from the last computeSize, or 1 when no shrink
     * happened.
     */
    private float scaleRatio = 1f;

    private boolean keepAspectRatio = true;

    public ImageReaderProducer(int maxImages) {
        this.maxImages = maxImages;
    }

    /**
     * Rounds odd values up by one, so 481 becomes 482; even values pass through.
     */
    private int alignEven(int n) {
        if (n % 2 != 0) {
            n++;
        }
        return n;
    }

    /**
     * With keepAspectRatio off the source size is used as is, without even alignment. Otherwise
     * heights below 640 keep their size rounded up to even, and taller ones are scaled so the
     * height is exactly 640: 1080x1920 gives ratio 3.0, width 360; 1002x1280 gives ratio 2.0,
     * width 501 rounded up to 502. A height of exactly 640 takes the shrink branch with ratio 1.
     * scaleRatio is updated as a side effect.
     */
    private FrameSize computeSize(final int srcWidth, final int srcHeight) {
        FrameSize frameSize;
        if (!keepAspectRatio) {
            scaleRatio = 1f;
            return new FrameSize(srcWidth, srcHeight);
        }
        frameSize = new FrameSize();
        if (srcHeight < targetSize) {
            frameSize.width = alignEven(srcWidth);
            frameSize.height = alignEven(srcHeight);
            scaleRatio = 1f;
        } else {
            // shrink so that the height matches the target size
            final float ratio = srcHeight / (float) targetSize;
            frameSize.width = alignEven((int) (srcWidth / ratio));
            frameSize.height = targetSize;
            scaleRatio = ratio;
        }
        return frameSize;
    }

    /**
     * Runs on the reader's handler thread. With no detector set, only frameData.ready changes and
     * detectedFrame becomes null.
     */
    private void processImage(ByteBuffer byteBuffer) {
        FrameInfo frameInfo = null;
        frameData.ready = true;
        if (detector != null) {
            // A pooled array whose length no longer matches bufferSize, as after openSurface picks
            // a new size, is dropped for a fresh one.
            byte[] buffer = bufferPool.acquire();
            if (buffer != null) {
                if (buffer.length != bufferSize) {
                    buffer = new byte[bufferSize];
                }
            } else {
                buffer = new byte[bufferSize];
            }
            TraceHelper.beginTrace("MTArgbToGray");
            if (timeCollector != null) {
                timeCollector.startProcess("primary_rgba_to_gray");
            }
            // Writes readerWidth * readerHeight gray bytes, stepping source rows by rowStride so
            // row padding is skipped.
            YuvUtils.rgba8888ToGray(byteBuffer, rowStride, buffer, readerWidth, readerHeight);
            if (timeCollector != null) {
                timeCollector.endProcess("primary_rgba_to_gray");
            }
            TraceHelper.endTrace();

            frameData.byteState.data = buffer;
            frameData.byteState.offset = readerWidth;
            frameData.byteState.length = readerHeight;
            frameData.height = sensorRotation;
            frameData.byteState.ready = true;
            // Angle in degrees: sensorRotation minus 180 when mirrored, minus 90 otherwise, with
            // 360 added so the modulo stays non-negative. sensorRotation 90 gives 0, or 270 when
            // mirrored; 270 gives 180, or 90 when mirrored.
            frameData.byteState.width = (360 + (mirrored ? sensorRotation - 180 : sensorRotation - 90)) % 360;

            frameData.bufferState.buffer = byteBuffer;
            frameData.bufferState.width = readerWidth;
            frameData.bufferState.height = readerHeight;
            // The same angle is copied here and converted to a rotation value, which byteState
            // then shares.
            frameData.bufferState.offset = frameData.byteState.width;
            frameData.bufferState.rotation = RotationUtils.fromDegrees(frameData.bufferState.offset);
            frameData.bufferState.stride = rowStride;

            frameData.byteState.rotation = frameData.bufferState.rotation;
            frameData.width = rotation;
            frameData.timing = timeCollector;
            frameData.bounds.set(cropRect);

            // A stop during conversion returns before the detector runs, leaving detectedFrame at
            // its previous value, which onImageAvailable then reports.
            if (stopped) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "onImageAvailable processDetectData onData begin, return .the curr state is stopping");
                }
                return;
            }

            if (frameData.flipped) {
                // Statistics around detection are recorded only for flipped frames.
                CameraStatistics.getInstance().getRecorder().record("prepare_detect", 7);
            }

            frameInfo = detector.detect(frameData);
            if (frameData.flipped) {
                CameraStatistics.getInstance().getRecorder().record("detected_ext", 8);
            }

            if (frameInfo != null) {
                frameInfo.rotation = rotation;
            }
        }
        // Also set to null when no detector ran.
        detectedFrame = frameInfo;
    }

    /**
     * Closes the reader at once even if images are still out, then drops the holder reference.
     */
    private void closeImageHolder() {
        if (imageReaderHolder != null) {
            ImageReaderHolder.forceCloseHolder(imageReaderHolder);
            imageReaderHolder = null;
        }
    }

    @Override
    public void stop() {
        // Only raises the flag; the reader stays open until release.
        stopped = true;
    }

    @Override
    public void start(FrameProcessor detector, FrameState frameData, FrameSize pictureSize, FrameSize detectedSize,
                      boolean keepAspectRatio, int surfaceWidth, int surfaceHeight, RectF previewBounds,
                      boolean flipped, boolean mirrored) {
        this.detector = detector;
        this.frameData = frameData;
        // Copies the two surface arguments into the rotation fields and into frameData, and
        // re-enables processing after openSurface or stop.
        this.rotation = surfaceWidth;
        this.sensorRotation = surfaceHeight;
        this.initialized = true;
        this.stopped = false;
        this.frameData.height = this.sensorRotation;
        this.frameData.width = this.rotation;
        this.frameData.flipped = flipped;
        this.mirrored = mirrored;
    }

    @Override
    public void setKeepAspectRatio(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }

    @Override
    public void release() {
        // Unlike openSurface's handover, this closes the reader without waiting for outstanding
        // images; a later recycleFrame for them finds them untracked and the holder only logs.
        closeImageHolder();
        if (outputSession != null) {
            outputSession.release();
            outputSession = null;
        }
    }

    @Override
    public void setTimeCollector(TimeConsumingCollector timeCollector) {
        this.timeCollector = timeCollector;
    }

    @Override
    public void setListener(ProcessListener l) {
        listener = l;
    }

    /**
     * Opens a new reader sized by computeSize and registers this object as its listener on the
     * given handler. An existing holder is only marked closing, so its reader stays open until
     * every image it produced has come back through recycleFrame. Processing stays off until start
     * is called.
     */
    public ImageReaderSurface openSurface(EngineFrame engineFrame, Handler handler, int previewWidth, int previewHeight) {
        initialized = false;
        FrameSize readerSize = computeSize(previewWidth, previewHeight);
        readerWidth = readerSize.width;
        readerHeight = readerSize.height;
        android.media.ImageReader imageReader = ImageReader.newInstance(readerWidth, readerHeight, PixelFormat.RGBA_8888, maxImages);
        if (imageReaderHolder != null) {
            ImageReaderHolder.closeWhenIdle(imageReaderHolder);
        }
        imageReaderHolder = new ImageReaderHolder(imageReader);
        surface = imageReader.getSurface();
        imageReader.setOnImageAvailableListener(this, handler);
        // Updated with the size so arrays of the old size are replaced in processImage.
        bufferSize = readerWidth * readerHeight;

        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "image reader width,height:" + readerWidth + "," + readerHeight);
        }
        outputSession = new ImageReaderSurface(engineFrame, surface, false);
        return outputSession;
    }

    /**
     * Takes the byteState and the tag a processed frame carried. The gray array goes back to the
     * pool, and an ImageWrapper is closed through the holder it was created with, so images from a
     * replaced reader still count down that reader's pending set; other tag types are ignored.
     */
    public void recycleFrame(ByteState byteState, Object object) {
        if (byteState.data != null) {
            bufferPool.release(byteState.data);
        }
        byteState.reset();

        if (Build.VERSION.SDK_INT >= 19) {
            if (object instanceof ImageWrapper) {
                ImageWrapper wrapper = (ImageWrapper) object;
                ImageReaderHolder holder = ImageWrapper.getHolder(wrapper);
                ImageReaderHolder.recycleImage(holder, wrapper);
            }
        }
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    float getScaleRatio() {
        return scaleRatio;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // Every return path below calls listener.onProcessed without a null check, so setListener
        // must be called before the reader delivers images.
        TraceHelper.beginTrace("MTReader");
        if (timeCollector != null) {
            timeCollector.endProcess("primary_imr_image_available");
        }
        Image image = null;
        try {
            // Before start, or after stop, the image is left in the reader unacquired and the
            // listener gets a null result.
            if (stopped || !initialized) {
                listener.onProcessed(null, cropRect);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "onImageAvailable begin，" +
                            " return .the curr state is stopping mIsInited：" + initialized + " mIsStop:" + stopped);
                }
                return;
            }

            try {
                if (timeCollector != null) {
                    timeCollector.startProcess("primary_acquire_next_image");
                }
                image = imageReader.acquireNextImage();
                if (timeCollector != null) {
                    timeCollector.endProcess("primary_acquire_next_image");
                }
                // The wrapper keeps the holder of the reader it came from and stays tracked there
                // until recycleFrame closes the image; frameData.tag carries it with the frame.
                frameData.tag = new ImageWrapper(imageReaderHolder, image);
                ImageReaderHolder.trackImage(imageReaderHolder, (ImageWrapper) frameData.tag);
            } catch (IllegalStateException e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error(TAG, "acquireNextImage IllegalStateException:" + e.toString(), e);
                }
            } catch (UnsupportedOperationException e) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.error(TAG, "acquireNextImage UnsupportedOperationException:"
                            + e.toString(), e);
                }
                // Without an error callback this case falls through to the same null check.
                if (errorCallback != null) {
                    // report the error and release the reader when this callback ends
                    errorCallback.onError(e);
                    listener.onProcessed(detectedFrame, cropRect);
                    needsStop = true;
                    return;
                }
            }

            if (image == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "onImageAvailable image is null");
                }
                listener.onProcessed(detectedFrame, cropRect);
                return;
            }

            Image.Plane[] planes = null;
            try {
                // A getPlanes failure is printed and then handled like a missing image.
                planes = image.getPlanes();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            if (planes == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "onImageAvailable planes is null");
                }
                listener.onProcessed(detectedFrame, cropRect);
                return;
            }

            // RGBA_8888 images hold all pixels in this single plane.
            final Image.Plane plane = planes[0];
            rowStride = plane.getRowStride();
            ByteBuffer buffer = plane.getBuffer();
            // Checked again because stop can be called from another thread while the image was
            // being acquired.
            if (stopped) {
                listener.onProcessed(detectedFrame, cropRect);
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.warn(TAG, "onImageAvailable processDetectData begin, return .the curr state is stopping");
                }
                return;
            }
            processImage(buffer);

            listener.onProcessed(detectedFrame, cropRect);
        } finally {
            // needsStop is cleared when the release runs, so a reader opened later is not
            // released by its own callbacks.
            if (needsStop) {
                needsStop = false;
                release();
            }
            TraceHelper.endTrace();
        }
    }

    /**
     * Pairs an image with the holder of the reader that produced it. It does not override equals,
     * so the holder's set tracks each wrapper instance by identity.
     */
    private static class ImageWrapper {

        private final ImageReaderHolder holder;
        private Image image;

        private ImageWrapper(ImageReaderHolder holder, Image image) {
            this.holder = holder;
            this.image = image;
        }

        private static ImageReaderHolder getHolder(ImageWrapper wrapper) {
            return wrapper.holder;
        }

        private static Image getImage(ImageWrapper wrapper) {
            return wrapper.image;
        }
    }

    /**
     * Tracks images taken from one reader and not yet recycled, and closes the reader once it is
     * marked closing and that set is empty. Every method locks the holder, so tracking on the
     * reader thread and recycling from elsewhere do not interleave; the nested lock in closeIfDone
     * is allowed because Java monitors are reentrant.
     */
    private static class ImageReaderHolder {
        private ImageReader imageReader;
        private boolean closing;
        private Set<ImageWrapper> unclosedImages = new HashSet<>();

        private ImageReaderHolder(ImageReader imageReader) {
            this.imageReader = imageReader;
        }

        /**
         * Closes at once if nothing is outstanding; otherwise the last releaseImage does it.
         */
        private void setClosing() {
            synchronized (this) {
                closing = true;
                closeIfDone();
            }
        }

        private void addUnclosedImage(ImageWrapper wrapper) {
            synchronized (this) {
                unclosedImages.add(wrapper);
            }
        }

        private void releaseImage(ImageWrapper wrapper) {
            synchronized (this) {
                // A wrapper no longer in the set, for example after forceClose cleared it, is not
                // closed here.
                boolean removed = unclosedImages.remove(wrapper);
                if (removed) {
                    Image image = ImageWrapper.getImage(wrapper);
                    if (image != null) {
                        try {
                            image.close();
                        } catch (Exception e) {
                            if (ThrottledCameraLog.isEnabled()) {
                                ThrottledCameraLog.error(TAG, "close image error!" + e.getMessage(), e);
                            }
                        }
                    }
                } else {
                    ThrottledCameraLog.debug(TAG, "recycleImage cancel,the object is no longer in the mUnClosedImage cache");
                }
                // Lets the last recycled image of a closing holder close the reader.
                closeIfDone();
            }
        }

        private void forceClose() {
            synchronized (this) {
                // Tracked images are forgotten without being closed one by one; the reader itself
                // is closed next.
                if (!unclosedImages.isEmpty()) {
                    ThrottledCameraLog.debug(TAG, "forceClose mUnClosedImage is not empty!");
                    unclosedImages.clear();
                }
                if (imageReader != null) {
                    imageReader.close();
                    imageReader = null;
                }
            }
        }

        private void closeIfDone() {
            synchronized (this) {
                if (closing && unclosedImages.isEmpty()) {
                    ThrottledCameraLog.debug(TAG, "recycle all image, close imageReader");
                    if (imageReader != null) {
                        imageReader.close();
                        imageReader = null;
                    }
                }
            }
        }

        /**
         * Static delegates the outer class calls instead of the instance methods.
         */
        private static void closeWhenIdle(ImageReaderHolder holder) {
            holder.setClosing();
        }

        private static void forceCloseHolder(ImageReaderHolder holder) {
            holder.forceClose();
        }

        private static void recycleImage(ImageReaderHolder holder, ImageWrapper wrapper) {
            holder.releaseImage(wrapper);
        }

        private static void trackImage(ImageReaderHolder holder, ImageWrapper wrapper) {
            holder.addUnclosedImage(wrapper);
        }
    }
}
