/*
 * Turns a finished capture into image bytes. For each CaptureResult it acquires the image whose
 * timestamp matches, copies its first plane into a byte array, closes the image and posts the
 * bytes to the callback on the given Handler.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.nio.ByteBuffer;

/**
 * 用于普通取图
 *
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class SimpleImageReceiver implements CaptureResultReceiver {
    private static final String TAG = "SimpleImageReceiver";
    private ImageBuffer imageBuffer;
    private ByteArrayCallback callback;
    private Handler handler;

    public SimpleImageReceiver(Handler handler, @NonNull ImageBuffer imageBuffer, @NonNull ByteArrayCallback callback) {
        this.imageBuffer = imageBuffer;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onCaptureResult(CaptureResult result) {
        ThrottledCameraLog.debug(TAG, "receive captureResult");
        // Runs on the thread calling onCaptureResult, which in ConvergedImageCapture is run(); an
        // exception here propagates there and is reported as a failed capture.
        Image image = imageBuffer.acquireImage(result, new ImageBuffer.TimestampMatcher());
        ThrottledCameraLog.debug(TAG, "image get success");
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        final byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // The bytes are copied out first, since the plane's buffer belongs to the image and is no
        // longer usable after close.
        image.close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onImageBytes(bytes);
            }
        });
    }

    public interface ByteArrayCallback {
        void onImageBytes(byte[] bytes);
    }
}
