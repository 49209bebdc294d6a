package com.elrovio.easyeditor.utils.opengl;

/**
 * Quarter turns of a picture, clockwise.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    /** The turn in degrees: 0, 90, 180 or 270. */
    public int asInt() {
        // Depends on declaration order: each constant must be one quarter turn past the one before
        // it.
        return ordinal() * 90;
    }

    /** The rotation for a number of degrees, rounded down to a quarter turn. */
    public static Rotation fromInt(int degrees) {
        // The second modulo turns negatives positive: -90 gives 270 (index 3), 450 gives 90 (index
        // 1), 100 rounds down to index 1.
        int quarter = ((degrees % 360) + 360) % 360 / 90;
        return values()[quarter];
    }
}
