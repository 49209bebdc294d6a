/*
 * Wraps one native face-data object, held as a handle in nativeInstance, and lets Java code write
 * and read values for each face: the face count, a bounding rectangle, a 2D landmark count and a
 * 2D landmark array, each selected by face index. The constructor creates the native object and
 * finalize destroys it, so the handle is released only when this Java object is finalized. Every
 * accessor except getNativeInstance passes the handle as the first argument to a native method.
 * Most of them react to any Throwable by logging, calling MTFilterLibrary.loadMTFilterLibrary()
 * and repeating the same call once, and a second failure propagates to the caller.
 * getNativeInstance exposes the raw handle.
 */
package com.renvozo.core.filtergl.facedata;

import android.graphics.RectF;
import android.util.Log;

import com.renvozo.core.MTFilterLibrary;
import com.renvozo.core.filtergl.linkertest.LinkerTest;
import com.renvozo.core.types.FaceData;
import com.res.ANRTrace;

public class MTFilterFaceDataJNI extends MTFilterLibrary {
    /**
     * Handle returned by nativeCreateInstance and passed as nNative to every native call; it is
     * assigned only in the constructor and never changed afterwards.
     */
    private long nativeInstance;

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nNative);

    private native void nativeSetFaceDataFromNativeFace(long nNative, long nativeFaceData);

    private native void nativeSetFaceCount(long nNative, int count);

    private native int nativeGetFaceCount(long nNative);

    private native void nativeSetFaceRect(long nNative, int index, float left, float top, float right, float bottom);

    private native float[] nativeGetFaceRect(long nNative, int index);

    private native void nativeSetPointCount2D(long nNative, int index, int count);

    private native int nativeGetPointCount2D(long nNative, int index);

    private native void nativeSetFacialLandmark2D(long nNative, int index, float[] points);

    private native float[] nativeGetFacialLandmark2D(long nNative, int index);

    public MTFilterFaceDataJNI() {
        this.nativeInstance = 0;
        if (0 == 0) {
            try {
                // Up to three attempts are made: the first assumes the library is already loaded,
                // and each retry reloads it through MTFilterLibrary.loadMTFilterLibrary() before
                // calling again.
                this.nativeInstance = nativeCreateInstance();
            } catch (Throwable th) {
                try {
                    Log.e("Lier_filterGL", " nativeCreateInstance fail 1... try again!");
                    MTFilterLibrary.loadMTFilterLibrary();
                    this.nativeInstance = nativeCreateInstance();
                } catch (Throwable th2) {
                    try {
                        Log.e("Lier_filterGL", " nativeCreateInstance fail 2... try again");
                        MTFilterLibrary.loadMTFilterLibrary();
                        this.nativeInstance = nativeCreateInstance();
                    } catch (Throwable th3) {
                        Log.e("Lier_filterGL", " nativeCreateInstance fail 3...");
                        // After the third failure the constructor always throws
                        // IllegalStateException. When an application context is known, the message
                        // is the string LinkerTest.findAPKWithLibrary returns for "filtergl";
                        // otherwise the exception has no message.
                        if (MTFilterLibrary.applicationContext != null) {
                            throw new IllegalStateException(LinkerTest.findAPKWithLibrary(MTFilterLibrary.applicationContext, "filtergl"));
                        }
                        Log.e("Lier_filterGL", "ToolMtEncode, applicationContext == null");
                        throw new IllegalStateException();
                    }
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            ANRTrace.e(48966);
            try {
                // Releases the native object; if the call fails the library is reloaded and the
                // call repeated once, and super.finalize() runs either way because it sits in the
                // finally block.
                nativeDestroyInstance(this.nativeInstance);
            } catch (Throwable th) {
                Log.e("Lier_filterGL", " nativeDestroyInstance fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeDestroyInstance(this.nativeInstance);
            }
        } finally {
            super.finalize();
            ANRTrace.a(48966);
        }
    }

    public long getNativeInstance() {
        try {
            ANRTrace.e(48967);
            long value = this.nativeInstance;
            return value;
        } finally {
            ANRTrace.a(48967);
        }
    }

    public void setFaceCount(int count) {
        try {
            ANRTrace.e(48968);
            try {
                // This is the pattern the setters share: one retry after reloading the library,
                // with a second failure thrown on to the caller.
                nativeSetFaceCount(this.nativeInstance, count);
            } catch (Throwable e) {
                Log.e("Lier_filterGL", " nativeSetFaceCount fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeSetFaceCount(this.nativeInstance, count);
            }
        } finally {
            ANRTrace.a(48968);
        }
    }

    public int getFaceCount() {
        try {
            ANRTrace.e(48969);
            // If this throws, the catch block reruns the native call after a reload and returns
            // that value instead; a second failure propagates.
            int nativeGetFaceCount = nativeGetFaceCount(this.nativeInstance);
            return nativeGetFaceCount;
        } catch (Throwable th) {
            Log.e("Lier_filterGL", " nativeGetFaceCount fail. try again!");
            MTFilterLibrary.loadMTFilterLibrary();
            int nativeGetFaceCount2 = nativeGetFaceCount(this.nativeInstance);
            return nativeGetFaceCount2;
        } finally {
            ANRTrace.a(48969);
        }
    }

    /**
     * Copies data from the native object behind faceData's handle into this instance. It differs
     * from the other accessors because it neither reloads nor retries: any Throwable, including
     * the one a null faceData causes, is logged and swallowed, so the method returns normally
     * whether or not the copy happened.
     */
    public void SetFaceDataFromNativeFace(FaceData faceData) {
        try {
            ANRTrace.e(48976);
            try {
                nativeSetFaceDataFromNativeFace(this.nativeInstance, faceData.nativeInstance());
            } catch (Throwable e) {
                Log.e("Lier_filterGL", " nativeGetFacialLandmark2D fail. try again!");
            }
        } finally {
            ANRTrace.a(48976);
        }
    }

    public void setFaceRect(int index, float left, float top, float right, float bottom) {
        try {
            ANRTrace.e(48970);
            // Coordinates are sent in left, top, right, bottom order for the face at index, the
            // same order getFaceRect reads them back.
            nativeSetFaceRect(this.nativeInstance, index, left, top, right, bottom);
        } catch (Throwable th) {
            Log.e("Lier_filterGL", " nativeSetFaceRect fail. try again!");
            MTFilterLibrary.loadMTFilterLibrary();
            nativeSetFaceRect(this.nativeInstance, index, left, top, right, bottom);
        } finally {
            ANRTrace.a(48970);
        }
    }

    public RectF getFaceRect(int index) {
        float[] nativeGetFaceRect;
        try {
            ANRTrace.e(48971);
            try {
                nativeGetFaceRect = nativeGetFaceRect(this.nativeInstance, index);
            } catch (Throwable th) {
                Log.e("Lier_filterGL", " nativeGetFaceRect fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeGetFaceRect = nativeGetFaceRect(this.nativeInstance, index);
            }
            // Anything other than a four-element array, including null, yields null rather than a
            // partial rectangle; elements 0 to 3 become left, top, right and bottom.
            if (nativeGetFaceRect == null || nativeGetFaceRect.length != 4) {
                return null;
            } else {
                RectF rectF = new RectF(nativeGetFaceRect[0], nativeGetFaceRect[1], nativeGetFaceRect[2], nativeGetFaceRect[3]);
                return rectF;
            }
        } finally {
            ANRTrace.a(48971);
        }
    }

    public void setPointCount2D(int index, int count) {
        try {
            ANRTrace.e(48972);
            try {
                nativeSetPointCount2D(this.nativeInstance, index, count);
            } catch (Throwable e) {
                Log.e("Lier_filterGL", " nativeSetPointCount2D fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeSetPointCount2D(this.nativeInstance, index, count);
            }
        } finally {
            ANRTrace.a(48972);
        }
    }

    public int getPointCount2D(int index) {
        try {
            ANRTrace.e(48973);
            int nativeGetPointCount2D = nativeGetPointCount2D(this.nativeInstance, index);
            return nativeGetPointCount2D;
        } catch (Throwable th) {
            Log.e("Lier_filterGL", " nativeGetPointCount2D fail. try again!");
            MTFilterLibrary.loadMTFilterLibrary();
            int nativeGetPointCount2D2 = nativeGetPointCount2D(this.nativeInstance, index);
            return nativeGetPointCount2D2;
        } finally {
            ANRTrace.a(48973);
        }
    }

    public void setFacialLandmark2D(int index, float[] points) {
        try {
            ANRTrace.e(48974);
            try {
                // The array goes straight to the native call with no null or length check on the
                // Java side.
                nativeSetFacialLandmark2D(this.nativeInstance, index, points);
            } catch (Throwable e) {
                Log.e("Lier_filterGL", " nativeSetFacialLandmark2D fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeSetFacialLandmark2D(this.nativeInstance, index, points);
            }
        } finally {
            ANRTrace.a(48974);
        }
    }

    public float[] getFacialLandmark2D(int index) {
        float[] nativeGetFacialLandmark2D;
        try {
            ANRTrace.e(48975);
            try {
                nativeGetFacialLandmark2D = nativeGetFacialLandmark2D(this.nativeInstance, index);
            } catch (Throwable th) {
                Log.e("Lier_filterGL", " nativeGetFacialLandmark2D fail. try again!");
                MTFilterLibrary.loadMTFilterLibrary();
                nativeGetFacialLandmark2D = nativeGetFacialLandmark2D(this.nativeInstance, index);
            }
            // The native result is returned unchanged, without the null or length check
            // getFaceRect applies.
            return nativeGetFacialLandmark2D;
        } finally {
            ANRTrace.a(48975);
        }
    }
}
