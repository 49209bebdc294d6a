package com.renvozo.library.camera.util;

/**
 * Rotations of camera frames in degrees (0, 90, 180, 270) and as quarter turns (0..3).
 */
public class RotationUtils {

    /**
     * The rotation that turns a frame of a sensor mounted at orientation degrees upright; the
     * front camera's frame is mirrored, so it turns the other way.
     */
    public static int getRotation(boolean backFacing, int orientation) {
        int degrees = ((orientation % 360) + 360) % 360;
        // For example, orientation 270 gives 270 for the back camera and 90 for the front; 0 stays
        // 0 for both through the final % 360.
        return backFacing ? degrees : (360 - degrees) % 360;
    }

    public static int computeRotation(boolean notMirrored, int rotation) {
        return getRotation(notMirrored, rotation);
    }

    /**
     * Degrees to quarter turns.
     */
    public static int fromDegrees(int degrees) {
        // For example, -90 gives 3 and 45 gives 0: degrees between quarter turns round down.
        return (((degrees % 360) + 360) % 360) / 90;
    }
}
