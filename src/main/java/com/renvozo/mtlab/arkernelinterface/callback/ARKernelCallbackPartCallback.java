/*
 * Declares lifecycle hooks: createInstanceCallback returns a long, and the destroy, prepare,
 * readConfig and drawFrame callbacks each take a long as their first argument.
 */
package com.renvozo.mtlab.arkernelinterface.callback;

public interface ARKernelCallbackPartCallback {

    void updateNativeData(int nodeId, int orientation, boolean has);

    void onStart();

    long createInstanceCallback(String s);

    void destroyInstanceCallback(long l);

    int drawFrameCallback(long l, int format, int width, int height, int rgbaTex, int renderTex, int mirror);

    boolean prepareCallback(long l);

    boolean readConfigCallback(long l, String s);

    void release();
}
