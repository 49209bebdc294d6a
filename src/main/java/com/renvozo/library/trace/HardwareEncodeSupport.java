package com.renvozo.library.trace;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

/**
 * What the device allows for recording: a hardware H.264 encoder, and whether its camera sensor
 * is mounted upside down (then frames are turned 180 degrees more).
 */
public class HardwareEncodeSupport {

    private static final String MIME_AVC = "video/avc";

    /**
     * Devices whose sensor is mounted upside down.
     */
    private static final String[] REVERSED_SENSOR_MODELS = {"Nexus 5X"};

    /**
     * Null until the first probe; after it the answer is fixed for the life of the process.
     */
    private static Boolean encoderFound;

    /**
     * Synchronized so concurrent first calls walk the codec list only once.
     */
    public static synchronized boolean isSupported() {
        if (encoderFound == null) {
            boolean found = false;
            try {
                for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                    if (!info.isEncoder()) {
                        continue;
                    }
                    for (String type : info.getSupportedTypes()) {
                        // MIME types are compared case-insensitively.
                        if (MIME_AVC.equalsIgnoreCase(type)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            } catch (RuntimeException e) {
                // A failed listing counts as no encoder and is cached, so it is not retried.
                found = false;
            }
            encoderFound = found;
        }
        return encoderFound;
    }

    public static boolean isEncodeSupported() {
        return isSupported();
    }

    private static boolean isReversedSensor() {
        for (String model : REVERSED_SENSOR_MODELS) {
            // Build.MODEL is compared case-insensitively on every call; the result is not cached.
            if (model.equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a frame of the given camera (true: back, not mirrored) is turned 180 degrees more.
     */
    public static boolean shouldRotate(boolean backFacing) {
        return backFacing && isReversedSensor();
    }

    public static boolean shouldFlipOrientation(boolean frontFacing) {
        return frontFacing && isReversedSensor();
    }
}
