/*
 * Works out how a captured JPEG should be oriented, and can write that orientation back to a saved
 * file. getExifOrientation scans the JPEG bytes for the EXIF orientation tag and turns it into 0,
 * 90, 180 or 270 degrees. calculateOrientation adds a per-model device offset and the
 * CameraSettings rotation for the chosen camera, normalises the sum and maps it through
 * toExifOrientation to an EXIF code that setExifOrientation can store. getRotationDegrees returns
 * a similar sum in degrees, without the device offset or mirroring.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Build;

import com.res.ANRTrace;

import java.io.IOException;

public class ExifUtils {
    private static final String TAG = "ExifUtils";
    public static final int orientationNormal = 1;
    public static final int orientationFlipHorizontal = 2;
    public static final int orientationRotate180 = 3;
    public static final int orientationFlipVertical = 4;
    public static final int orientationTranspose = 5;
    public static final int orientationRotate90 = 6;
    public static final int orientationTransverse = 7;
    public static final int orientationRotate270 = 8;

    /**
     * Returns an extra rotation for a few device models chosen by Build.MODEL, and 0 for all
     * others. Results are not normalised: the second model on SDK 19+ with the back camera at
     * screen 270 gives 180 - 270 = -90, and below SDK 19 with the front camera at screen 0 it
     * gives 450.
     */
    private static int getDeviceRotationOffset(boolean isFrontCam, int screenOrientation) {
        ANRTrace.e(45734);
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.info(TAG, "isFrontCam : " + isFrontCam + " screenRotation = " + screenOrientation);
        }
        int rotation = 0;
        if (Build.MODEL.equals("M032")) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info(TAG, "M032");
            }
            if (isFrontCam) {
                if (screenOrientation == 90) {
                    rotation = 180;
                } else if (screenOrientation == 270) {
                    rotation = 180;
                }
            }
        } else if (Build.MODEL.equals("M040")) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (isFrontCam) {
                    if (screenOrientation == 90) {
                        rotation = 0;
                    } else if (screenOrientation == 270) {
                        rotation = 0;
                    } else {
                        rotation = 360 - screenOrientation;
                    }
                } else {
                    if (screenOrientation == 90) {
                        rotation = 180 - screenOrientation;
                    } else if (screenOrientation == 270) {
                        rotation = 180 - screenOrientation;
                    } else {
                        rotation = 360 - screenOrientation;
                    }
                }
            } else {
                if (isFrontCam) {
                    rotation = 450 - screenOrientation;
                } else {
                    if (screenOrientation == 90) {
                        rotation = 270 - screenOrientation;
                    } else if (screenOrientation == 270) {
                        rotation = 270 - screenOrientation;
                    } else {
                        rotation = 450 - screenOrientation;
                    }
                }
            }
        } else if (Build.MODEL.equals("HTC Incredible S")) {
            if (isFrontCam) {
                if (screenOrientation == 90) {
                    rotation = 180;
                } else if (screenOrientation == 270) {
                    rotation = 180;
                }
            }
        }

        ANRTrace.a(45734);
        return rotation;
    }

    /**
     * Maps degrees to an EXIF code, using the mirrored variant when mirror is true, e.g. 90 gives
     * 6, or 5 mirrored. Only exact 0, 90, 180 and 270 are matched; anything else, including 360 or
     * negatives, falls back to 1 or 2, so callers must normalise first.
     */
    public static int toExifOrientation(int rotation, boolean mirror) {
        ANRTrace.e(45735);
        int exifOrientation;

        if (rotation == 0) {
            exifOrientation = mirror ? orientationFlipHorizontal : orientationNormal;
        } else if (rotation == 90) {
            exifOrientation = mirror ? orientationTranspose : orientationRotate90;
        } else if (rotation == 180) {
            exifOrientation = mirror ? orientationFlipVertical : orientationRotate180;
        } else if (rotation == 270) {
            exifOrientation = mirror ? orientationTransverse : orientationRotate270;
        } else {
            exifOrientation = mirror ? orientationFlipHorizontal : orientationNormal;
        }

        ANRTrace.a(45735);
        return exifOrientation;
    }

    /**
     * Mirroring is applied only when both isFrontCamera and mirror are true.
     */
    public static int calculateOrientation(Context context, byte[] data, boolean isFrontCamera, boolean mirror, int screenOrientation) {
        ANRTrace.e(45731);
        int exifRotation = getExifOrientation(data);

        int deviceRotationOffset = getDeviceRotationOffset(isFrontCamera, screenOrientation);

        int imageOrientationRotation = 0;
        if (isFrontCamera) {
            imageOrientationRotation = CameraSettings.getImageOrientation(context, "FRONT_FACING");
            // A stored value of 1, 2 or 3 is taken as quarter turns and scaled to degrees; any
            // other value, such as 0, is used as stored.
            if (imageOrientationRotation == 1) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 2) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 3) {
                imageOrientationRotation *= 90;
            }
        } else {
            imageOrientationRotation = CameraSettings.getImageOrientation(context, "BACK_FACING");
            if (imageOrientationRotation == 1) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 2) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 3) {
                imageOrientationRotation *= 90;
            }
        }

        // Adding 360 after the first modulo keeps the result in 0..359 even for a negative offset:
        // -90 % 360 is -90, then 270. Example: EXIF 90, offset 0 and setting 2 (180) give 270,
        // which maps to 8.
        int rotation = (((exifRotation + deviceRotationOffset + imageOrientationRotation) % 360) + 360) % 360;

        int exifOrientation = toExifOrientation(rotation, isFrontCamera && mirror);
        ANRTrace.a(45731);
        return exifOrientation;
    }

    /**
     * Returns 0 for null data, malformed segments, a missing tag, or orientation codes other than
     * 1, 3, 6 and 8, so mirrored codes lose their mirroring.
     */
    public static int getExifOrientation(byte[] data) {
        ANRTrace.e(45736);
        if (data == null) {
            ANRTrace.a(45736);
            return 0;
        }

        int offset = 0;
        int length = 0;

        // Walk the JPEG markers looking for the EXIF segment.
        while (offset + 3 < data.length && (data[offset++] & 0xFF) == 0xFF) {
            // The loop test has already consumed the 0xFF prefix and ensured bytes up to offset +
            // 3 exist, covering this marker and its two length bytes; any byte other than 0xFF
            // ends the scan.
            int marker = data[offset] & 0xFF;
            // Check if the marker is a padding.
            if (marker == 0xFF) {
                // offset still points at this 0xFF, so the next pass treats it as the prefix of
                // the following marker.
                continue;
            }
            offset++;
            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // Get the length and check if it is reasonable.
            length = readInteger(data, offset, 2, false);
            // The length counts its own two bytes, and offset sits on the length field, so offset
            // + length is the next marker.
            if (length < 2 || offset + length > data.length) {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Invalid length");
                }
                ANRTrace.a(45736);
                return 0;
            }
            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8 &&
                    readInteger(data, offset + 2, 4, false) == 0x45786966 &&
                    readInteger(data, offset + 6, 2, false) == 0) {
                // Skipping the identifier and its two zero bytes leaves offset at the TIFF header
                // and length as the bytes left in the segment.
                offset += 8;
                length -= 8;
                break;
            }
            // Skip other markers.
            offset += length;
            // Resetting length stops the block below from parsing a non-EXIF segment if the loop
            // ends without finding APP1.
            length = 0;
        }

        if (length > 8) {
            // Identify the byte order.
            int tag = readInteger(data, offset, 4, false);
            boolean littleEndian;
            // The header's byte order governs every later read in this segment.
            if (tag == 0x49492A00) {
                littleEndian = true;
            } else if (tag == 0x4D4D002A) {
                littleEndian = false;
            } else {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Invalid byte order");
                }
                ANRTrace.a(45736);
                return 0;
            }

            // Get the offset and check if it is reasonable.
            int count = readInteger(data, offset + 4, 4, littleEndian) + 2;
            // count is the IFD offset plus 2, pointing past the IFD's two-byte entry count; an IFD
            // cannot start inside the 8-byte header, hence the minimum of 10, and a negative
            // 4-byte read also fails here.
            if (count < 10 || count > length) {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.debug(TAG, "Invalid offset");
                }
                ANRTrace.a(45736);
                return 0;
            }
            offset += count;
            length -= count;

            // Get the count and go through all the elements.
            count = readInteger(data, offset - 2, 2, littleEndian);
            // Each IFD entry is 12 bytes, so requiring 12 remaining keeps every read inside the
            // segment.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = readInteger(data, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    // The short value sits at the start of the entry's value field, 8 bytes in.
                    int orientation = readInteger(data, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            ANRTrace.a(45736);
                            return 0;
                        case 3:
                            ANRTrace.a(45736);
                            return 180;
                        case 6:
                            ANRTrace.a(45736);
                            return 90;
                        case 8:
                            ANRTrace.a(45736);
                            return 270;
                    }
                    if (ThrottledCameraLog.isDebugEnabled()) {
                        ThrottledCameraLog.info(TAG, "Unsupported orientation");
                    }
                    ANRTrace.a(45736);
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.warn(TAG, "Orientation not found");
        }
        ANRTrace.a(45736);
        return 0;
    }

    /**
     * Example: EXIF 270 and setting 3 give 270 + 270 = 540, and 540 % 360 = 180.
     */
    public static int getRotationDegrees(Context context, byte[] data, boolean isFrontCamera, int screenOrientation) {
        ANRTrace.e(45732);

        int exifRotation = getExifOrientation(data);

        int imageOrientationRotation = 0;
        if (isFrontCamera) {
            imageOrientationRotation = CameraSettings.getImageOrientation(context, "FRONT_FACING");
            if (imageOrientationRotation == 1) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 2) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 3) {
                imageOrientationRotation *= 90;
            }
        } else {
            imageOrientationRotation = CameraSettings.getImageOrientation(context, "BACK_FACING");
            if (imageOrientationRotation == 1) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 2) {
                imageOrientationRotation *= 90;
            } else if (imageOrientationRotation == 3) {
                imageOrientationRotation *= 90;
            }
        }

        int rotationDegrees = ((exifRotation + imageOrientationRotation) % 360);
        ANRTrace.a(45732);
        return rotationDegrees;
    }

    /**
     * The back camera always gets false; for the front camera the result comes from
     * CameraSettings.isAutoMirror.
     */
    public static boolean isMirrorEnabled(Context context, boolean isFrontCamera) {
        ANRTrace.e(45733);
        if (isFrontCamera) {
            boolean autoMirror = CameraSettings.isAutoMirror(context);
            ANRTrace.a(45733);
            return autoMirror;
        }
        ANRTrace.a(45733);
        return false;
    }

    // Reads an unsigned integer of the given byte length in the given byte order.
    private static int readInteger(byte[] data, int offset, int length,
                                   boolean littleEndian) {
        ANRTrace.e(45737);
        // Bytes are accumulated most significant first; for little-endian input the walk starts at
        // the last byte and moves back, so bytes 12 34 give 0x1234 big-endian and 0x3412
        // little-endian. There is no bounds check, and a 4-byte read with the top bit set comes
        // back negative.
        int baseOffset = offset;
        int increment = 1;
        if (littleEndian) {
            baseOffset += length - 1;
            increment = -1;
        }
        int result = 0;
        while (length-- > 0) {
            result = (result << 8) | (data[baseOffset] & 0xFF);
            baseOffset += increment;
        }
        ANRTrace.a(45737);
        return result;
    }

    /**
     * Rewrites the file's orientation tag through ExifInterface.saveAttributes; an IOException is
     * only logged at debug level and swallowed, so callers get no sign of failure.
     */
    public static void setExifOrientation(String filepath, int exifOrientation) {
        ANRTrace.e(45730);
        ExifInterface exif;
        try {
            exif = new ExifInterface(filepath);
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info(TAG, "exif:" + exifOrientation);
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exifOrientation));
            exif.saveAttributes();
        } catch (IOException e) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.debug(TAG, "cannot read exif");
            }
        }
        ANRTrace.a(45730);
    }
}
