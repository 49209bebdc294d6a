/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f, 1f});

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(translation, 0, dest, offset, 3);
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        System.arraycopy(rotation, 0, dest, offset, 4);
    }

    /** Writes this pose as a column-major 4x4 matrix: the rotation, then the translation. */
    public void toMatrix(float[] dest, int offset) {
        float x = rotation[0];
        float y = rotation[1];
        float z = rotation[2];
        float w = rotation[3];
        dest[offset] = 1f - 2f * (y * y + z * z);
        dest[offset + 1] = 2f * (x * y + w * z);
        dest[offset + 2] = 2f * (x * z - w * y);
        dest[offset + 3] = 0f;
        dest[offset + 4] = 2f * (x * y - w * z);
        dest[offset + 5] = 1f - 2f * (x * x + z * z);
        dest[offset + 6] = 2f * (y * z + w * x);
        dest[offset + 7] = 0f;
        dest[offset + 8] = 2f * (x * z + w * y);
        dest[offset + 9] = 2f * (y * z - w * x);
        dest[offset + 10] = 1f - 2f * (x * x + y * y);
        dest[offset + 11] = 0f;
        dest[offset + 12] = translation[0];
        dest[offset + 13] = translation[1];
        dest[offset + 14] = translation[2];
        dest[offset + 15] = 1f;
    }
}
