/*
 * Holds one native GL context handle. createGLContext stores the handle made for a pbuffer of the
 * given size, and releaseGLContext passes it back, so create must come first or release is given
 * 0.
 */
package com.renvozo.core.util;

import com.res.ANRTrace;

public class MTEglHelper {
    private long nativeInstance = 0;

    private native long nativeCreateGLContext(int pbufferWidth, int pbufferHeight);

    private native void nativeReleaseGLContext(long nativeInstance);

    public MTEglHelper() {
        super();
    }

    public void createGLContext(int pbufferWidth, int pbufferHeight) {
        ANRTrace.e(47939);
        nativeInstance = nativeCreateGLContext(pbufferWidth, pbufferHeight);
        ANRTrace.a(47939);
    }

    public void releaseGLContext() {
        ANRTrace.e(47940);
        nativeReleaseGLContext(nativeInstance);
        ANRTrace.a(47940);
    }

}
