/*
 * Declares nine callbacks for an implementer: four face 3D reconstruction hooks, three of them
 * returning a long, plus message, timer, and painting and freeze state notifications.
 */
package com.renvozo.mtlab.arkernelinterface.callback;

public interface ARKernelCallback {

    void face3DReconstructorCallback(int i, int i1, int i2, boolean b, boolean b1, long l);

    long face3DReconstructorGetMeanFaceCallback();

    long face3DReconstructorGetNeuFaceCallback(int i);

    long face3DReconstructorGetPerspectMVPCallback(int i, float v, int i1, boolean b);

    void messageCallback(String s, String s1);

    void internalTimerCallback(float v, float v1);

    void isInPainting(boolean b);

    void isInFreezeState(boolean b);

    void isExistLastPaintCanUndo(boolean b);
}
