package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.RequiresApi;

/**
 * The capture ImageReader as an ImageBuffer: its surface is a target of the capture session, and
 * acquireImage takes the reader's images in order until one matches the given result, closing
 * the others. It waits until a matching image arrives or the buffer is closed.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ImageReaderWrapper implements ImageBuffer {

    /**
     * How long, in milliseconds, one wait lasts before the reader is polled again.
     */
    private static final long WAIT_STEP_MS = 50;

    private final ImageReader imageReader;
    private final Object lock = new Object();
    private volatile boolean closed;

    public ImageReaderWrapper(ImageReader imageReader, Handler handler) {
        this.imageReader = imageReader;
        // The listener only wakes waiters. Images are taken in acquireImage, not here.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }, handler);
    }

    public Surface getSurface() {
        return imageReader.getSurface();
    }

    @Override
    public void close() {
        synchronized (lock) {
            // Set under the lock and followed by notifyAll, so a waiter wakes and throws instead
            // of polling a closed reader.
            closed = true;
            lock.notifyAll();
        }
        imageReader.close();
    }

    @Override
    public Image acquireImage(CaptureResult result, ImageMatcher test) {
        while (true) {
            Image image;
            synchronized (lock) {
                if (closed) {
                    throw new ImageBufferClosedException();
                }
                // Returns null when nothing is queued. Because this runs under the lock, close
                // cannot mark the buffer closed between the check above and this call.
                image = imageReader.acquireNextImage();
                if (image == null) {
                    // The wait is bounded, so an image that arrived while the listener's thread
                    // is the one waiting here is still picked up on the next pass.
                    try {
                        lock.wait(WAIT_STEP_MS);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored so the caller can still see it.
                        Thread.currentThread().interrupt();
                        throw new ImageBufferClosedException();
                    }
                    continue;
                }
            }
            // Matching runs outside the lock, so a slow test does not hold up close or the
            // listener.
            if (test.matches(result, image)) {
                return image;
            }
            // Each non-matching image is dropped for good, which frees its reader slot.
            image.close();
        }
    }

    @Override
    public void releaseImage(Image image) {
        if (image != null) {
            image.close();
        }
    }
}
