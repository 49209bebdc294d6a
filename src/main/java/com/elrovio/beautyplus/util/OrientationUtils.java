/*
 * Sorts angles in degrees into four orientation bands split at 45, 135, 225 and 315.
 * quadrantOfSensor buckets sensor angles for isSameOrientation, and quadrantOfDegrees picks the
 * label from getOrientationName. The two helpers number the same bands differently and treat the
 * boundary values differently.
 */
package com.elrovio.beautyplus.util;

import com.res.ANRTrace;

public class OrientationUtils {
    private static final String LABEL_NORMAL = "Normal";
    private static final String LABEL_RIGHT = "Right";
    private static final String LABEL_LEFT = "Left";
    private static final String LABEL_UPSIDE_DOWN = "Upsidedown";

    public static final int ANGLE_45 = 45;
    public static final int ANGLE_135 = 135;
    public static final int ANGLE_225 = 225;
    public static final int ANGLE_315 = 315;

    private static int quadrantOfSensor(float sensorOrientation) {
        ANRTrace.e(41348);
        // Bounds are inclusive: 90 and 45 give 1, 270 gives 2, 180 gives 4, and anything below 45
        // or above 315, such as 10, falls through to 3.
        if (sensorOrientation >= ANGLE_45 && sensorOrientation <= ANGLE_135) {
            ANRTrace.a(41348);
            return 1;
        } else if (sensorOrientation >= ANGLE_225 && sensorOrientation <= ANGLE_315) {
            ANRTrace.a(41348);
            return 2;
        } else if (sensorOrientation > ANGLE_135 && sensorOrientation < ANGLE_225) {
            ANRTrace.a(41348);
            return 4;
        }
        ANRTrace.a(41348);
        return 3;
    }

    private static int quadrantOfDegrees(int degrees) {
        ANRTrace.e(41350);
        // Bounds are strict: 10 gives 1, 90 gives 4, 180 gives 3 and 270 gives 2. Exactly 0, 45,
        // 135, 225 or 315, and anything outside 0 to 360, also end in 2.
        if ((degrees > 0 && degrees < ANGLE_45) || (degrees > ANGLE_315 && degrees < 360)) {
            ANRTrace.a(41350);
            return 1;
        } else if (degrees > ANGLE_45 && degrees < ANGLE_135) {
            ANRTrace.a(41350);
            return 4;
        } else if (degrees > ANGLE_135 && degrees < ANGLE_225) {
            ANRTrace.a(41350);
            return 3;
        } else {
            ANRTrace.a(41350);
            return 2;
        }
    }

    public static final String getOrientationName(int degrees) {
        ANRTrace.e(41349);
        int quadrant = quadrantOfDegrees(degrees);
        // Quadrant 4 reaches the default branch and yields "Right", so 90 degrees is labelled
        // Right and 270 Left.
        switch(quadrant) {
            case 1:
                ANRTrace.a(41349);
                return LABEL_NORMAL;
            case 2:
                ANRTrace.a(41349);
                return LABEL_LEFT;
            case 3:
                ANRTrace.a(41349);
                return LABEL_UPSIDE_DOWN;
            default:
                ANRTrace.a(41349);
                return LABEL_RIGHT;
        }
    }

    public static boolean isSameOrientation(float sensorOrientation1, float sensorOrientation2) {
        ANRTrace.e(41347);
        // Compares the sensor buckets, so 100 and 130 match but 130 and 140 do not.
        boolean same = quadrantOfSensor(sensorOrientation1) == quadrantOfSensor(sensorOrientation2);
        ANRTrace.a(41347);
        return same;
    }
}
