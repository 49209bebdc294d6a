/*
 * Maps the ordinal of each Rotation constant to 1 through 4 for NORMAL through ROTATION_270, and
 * any other constant keeps the default 0.
 */
package com.elrovio.easyeditor.utils.opengl;

class RotationOrdinalMap {
    static final int[] ordinalMap;

    static {
        ordinalMap = new int[Rotation.values().length];
        // Each assignment sits in its own try block, so a constant missing at run time leaves its
        // slot at 0 instead of stopping class setup.
        try {
            ordinalMap[Rotation.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            ordinalMap[Rotation.ROTATION_90.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            ordinalMap[Rotation.ROTATION_180.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            ordinalMap[Rotation.ROTATION_270.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
    }

}
