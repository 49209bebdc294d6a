package com.renvozo.library.camera.util;

import android.content.Context;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * How a JPEG from the camera is turned upright: its rotation, whether it is mirrored (front
 * camera), and the EXIF orientation that says both.
 */
public class PictureUtils {

    /**
     * A front camera picture is mirrored to match its preview.
     */
    public static boolean needMirror(Context context, boolean frontFacing) {
        return frontFacing;
    }

    /**
     * The rotation in degrees: the JPEG's own EXIF orientation when it has one, else the sensor's.
     */
    public static int getRotation(Context context, byte[] jpeg, boolean frontFacing, int sensorOrientation) {
        // A null or unreadable JPEG gives ORIENTATION_UNDEFINED and falls back to the sensor
        // orientation.
        int exif = readExifOrientation(jpeg);
        switch (exif) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            default:
                // Mirrored orientations (flips, transpose, transverse) and undefined use the
                // sensor: for example, a back sensor at 90 gives 90 and a front one gives 270.
                return RotationUtils.getRotation(!frontFacing, sensorOrientation);
        }
    }

    /**
     * The EXIF orientation for a picture rotated by rotation degrees, mirrored first when mirror.
     */
    public static int toExifOrientation(int rotation, boolean mirror) {
        // Normalised to 0..359, so -90 becomes 270 and 450 becomes 90; angles between quarter
        // turns fall to the default case.
        int degrees = ((rotation % 360) + 360) % 360;
        if (!mirror) {
            switch (degrees) {
                case 90:
                    return ExifInterface.ORIENTATION_ROTATE_90;
                case 180:
                    return ExifInterface.ORIENTATION_ROTATE_180;
                case 270:
                    return ExifInterface.ORIENTATION_ROTATE_270;
                default:
                    return ExifInterface.ORIENTATION_NORMAL;
            }
        }
        // Mirror first, then rotate: 0 is a plain horizontal flip, and 180 equals a vertical flip.
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_TRANSVERSE;
            case 180:
                return ExifInterface.ORIENTATION_FLIP_VERTICAL;
            case 270:
                return ExifInterface.ORIENTATION_TRANSPOSE;
            default:
                return ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
        }
    }

    /**
     * The EXIF orientation of a JPEG; ORIENTATION_UNDEFINED when it has none or can't be read.
     */
    public static int readExifOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
        try {
            // Reading from a stream needs API 24 or later; only IOException is caught, so other
            // parse failures reach the caller.
            return new ExifInterface(new ByteArrayInputStream(jpeg))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }
}
