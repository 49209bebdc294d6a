/*
 * Declares how the image for a capture is fetched from a buffer of reader images. acquireImage
 * pairs a CaptureResult with an Image through an ImageMatcher, and releaseImage and close end that
 * use. TimestampMatcher pairs them by sensor timestamp.
 */
package com.renvozo.library.camera.basecamera.v2.capture;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * capture拍照流程中的Image取图工具，负责管理 capture控制 以及imageReader 取图的同步机制
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface ImageBuffer {

    /**
     * 取图的close，close之后一般会抛出异常
     */
    void close();

    /**
     * 取与给定result匹配的image
     *
     * @param result 给定的result信息 用于image的匹配
     * @param test   image的匹配条件
     * @return 取到的image图像
     */
    Image acquireImage(CaptureResult result, ImageMatcher test);

    /**
     * 取图之后调用，释放image
     *
     * @param image capture的image
     */
    void releaseImage(Image image);

    interface ImageMatcher {
        boolean matches(CaptureResult result, Image image);
    }

    class ImageBufferClosedException extends RuntimeException {
        public ImageBufferClosedException() {
            super("ImageBuffer has been closed.");
        }
    }

    class TimestampMatcher implements ImageMatcher {
        @Override
        public boolean matches(CaptureResult result, Image image) {
            Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
            // A result without SENSOR_TIMESTAMP never matches; otherwise the boxed value is
            // unboxed and compared numerically with the image timestamp.
            return timestamp != null && timestamp == image.getTimestamp();
        }
    }


}
