/*
 * Stand-in for Matrix's GCSemiSpaceTrimmer (com.tencent.matrix.hook.memory), which no registry
 * serves: the member the app calls. It trims the semi-space of an old Android runtime through
 * native code; that runtime is not here, so install leaves things as they are.
 */
package com.tencent.matrix.hook.memory;

public final class GCSemiSpaceTrimmer {
    public static final GCSemiSpaceTrimmer INSTANCE = new GCSemiSpaceTrimmer();

    private GCSemiSpaceTrimmer() {
    }

    /** Returns false: nothing was installed. */
    public boolean install(float ratio, long periodMillis, Object callback) {
        return false;
    }
}
