/*
 * Wraps a native 3D face library in a Java object that owns one native handle. The static
 * initialiser loads the library, the constructor asks it for a handle, and each public wrapper
 * passes that handle to its native counterpart, returning false, 0 or unfilled data while the
 * handle is 0. Models come in as file paths or byte arrays, and the asset loader reads five asset
 * files into byte arrays before handing them over. release frees the handle once, and finalize
 * calls it as a fallback.
 */
package com.renvozo.libmt3dface;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.core.MteApplication;
import com.renvozo.libmt3dface.data.MTFace3DFitParam;
import com.renvozo.libmt3dface.data.MTFace3DLandmarkInfo;
import com.renvozo.libmt3dface.data.MTFace3DMesh;
import com.renvozo.libmt3dface.data.MTFace3DPosture;
import com.renvozo.libmt3dface.data.MTFace3DReconstructData;
import com.renvozo.libmt3dface.data.MTFaceInfo;
import com.renvozo.libmt3dface.utils.MTFace3DUtils;
import com.res.ANRTrace;

import java.io.IOException;
import java.io.InputStream;

public class MTFace3DInterface {
    private static final String TAG;

    static {
        ANRTrace.e(53394);
        // TAG is assigned before loadLibary runs because a load failure is logged under it; with
        // the two lines swapped, that warning would get a null tag.
        TAG = MTFace3DInterface.class.getSimpleName();
        loadLibary();
        ANRTrace.a(53394);
    }

    /**
     * Returns the handle kept in nativeInstance; every other native method takes that handle as
     * its first argument.
     */
    private native long nativeCreate(Context context);

    private native void nativeRelease(long instance);

    private native boolean nativeLoadModelFromFile(long instance, String coreFile, String contourFile, String lanamrkFile, String uVmapFile, String expressMatFile);

    private native boolean nativeLoadModelFromBytes(long instance, byte[] coreBytes, byte[] contourBytes, byte[] landmarkBytes, byte[] uVmapFile, byte[] expressMatBytes);

    private native boolean nativeFillFADataByFrame(long instance, MTFaceInfo[] meituFaceInfoArrary, int frameId, int orientationMode, boolean isFrontCamera);

    private native long nativeGetMeanFace(long instance);

    private native void nativeGet3DRecontrctData(long instance, int width, int height, int texture_in, long texture_out, boolean forPreview, boolean isFrontCamera, MTFace3DReconstructData reconstructData);

    private native long nativeGetNeuFace(long instance, int neuId);

    private native long nativeGetPerspectMVP(long instance, int orientation, float fov, int type);

    static void loadLibary() {
        ANRTrace.e(53384);
        // Catching Throwable stops a missing or failing library from aborting class
        // initialisation, so the failure only shows later as UnsatisfiedLinkError from a native
        // call.
        try {
            ReLinker.recursively().loadLibrary(MteApplication.getInstance().getContext(), "MT3DFaceJNI");
        } catch (Throwable e) {
            Log.w(TAG, "Load error : " + e);
        }
        ANRTrace.a(53384);
    }

    /**
     * 0 means no native object: it stays 0 if creation fails, release resets it to 0, and every
     * wrapper tests it before calling into native code.
     */
    private long nativeInstance = 0;

    public MTFace3DInterface(Context context) {
        try {
            nativeInstance = nativeCreate(context);
        } catch (UnsatisfiedLinkError e) {
            loadLibary();
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(53383);
        super.finalize();

        // Exceptions from release are only logged, so they never leave finalize; because release
        // zeroes the handle, an earlier explicit release makes this call do nothing.
        try {
            release();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        ANRTrace.a(53383);
    }

    public void release() {
        ANRTrace.e(53382);
        if (nativeInstance != 0) {
            nativeRelease(nativeInstance);
            // Zeroing after the native free makes a repeat call harmless and turns later wrapper
            // calls into their default results.
            nativeInstance = 0;
        }
        ANRTrace.a(53382);
    }


    public boolean LoadModelFromFile(String coreFile, String contourFile, String lanamrkFile, String uVmapFile, String expressMatFile) {
        ANRTrace.e(53387);
        boolean result = false;
        if (nativeInstance != 0) {
            result = nativeLoadModelFromFile(nativeInstance, coreFile, contourFile, lanamrkFile, uVmapFile, expressMatFile);
        }
        ANRTrace.a(53387);
        return result;
    }

    public boolean LoadModelFromBytes(byte[] coreBytes, byte[] contourBytes, byte[] landmarkBytes, byte[] uVmapFile, byte[] expressMatBytes) {
        ANRTrace.e(53388);
        boolean result = false;
        if (nativeInstance != 0) {
            result = nativeLoadModelFromBytes(nativeInstance, coreBytes, contourBytes, landmarkBytes, uVmapFile, expressMatBytes);
        }
        ANRTrace.a(53388);
        return result;
    }

    public boolean FillFADataByFrame(MTFaceInfo[] meituFaceInfoArrary, int frameId, int orientationMode, boolean isFrontCamera) {
        ANRTrace.e(53389);
        boolean result = false;
        if (nativeInstance != 0) {
            result = nativeFillFADataByFrame(nativeInstance, meituFaceInfoArrary, frameId, orientationMode, isFrontCamera);
        }
        ANRTrace.a(53389);
        return result;
    }

    public long GetMeanFace() {
        ANRTrace.e(53391);
        // The long from these getters comes straight from native code, and 0 is also what comes
        // back when there is no handle.
        long result = 0;
        if (nativeInstance != 0) {
            result = nativeGetMeanFace(nativeInstance);
        }
        ANRTrace.a(53391);
        return result;
    }

    public MTFace3DReconstructData Get3DRecontrctData(int width, int height, int texture_in, long texture_out, boolean forPreview, boolean isFrontCamera) {
        ANRTrace.e(53390);
        // The four parts are allocated here so the native call can fill them in place; with a 0
        // handle the caller still gets a non-null object whose parts keep their constructor
        // defaults.
        MTFace3DReconstructData reconstructData = new MTFace3DReconstructData();
        reconstructData.Mesh3D = new MTFace3DMesh();
        reconstructData.Posture = new MTFace3DPosture();
        reconstructData.FitParam = new MTFace3DFitParam();
        reconstructData.LandMarkInfo = new MTFace3DLandmarkInfo();

        if (nativeInstance != 0) {
            this.nativeGet3DRecontrctData(nativeInstance, width, height, texture_in, texture_out, forPreview, isFrontCamera, reconstructData);
        }
        ANRTrace.a(53390);
        return reconstructData;
    }

    public long GetNeuFace(int neuId) {
        ANRTrace.e(53392);
        long result = 0;
        if (nativeInstance != 0) {
            result = nativeGetNeuFace(nativeInstance, neuId);
        }
        ANRTrace.a(53392);
        return result;
    }

    public long GetPerspectMVP(int neuId, float fov, int type) {
        ANRTrace.e(53393);
        long result = 0;
        if (nativeInstance != 0) {
            result = nativeGetPerspectMVP(nativeInstance, neuId, fov, type);
        }
        ANRTrace.a(53393);
        return result;
    }

    public boolean loadModelFromAssetsWithMavenAuto(AssetManager assetManager) {
        ANRTrace.e(53385);
        // Uses the five model files under models/mt3dface in the assets, in the argument order
        // loadModelFromAssets expects.
        boolean result = loadModelFromAssets(assetManager, "models/mt3dface/ModelCore.bin",
                "models/mt3dface/ContourVertex.bin",
                "models/mt3dface/Lanmark.bin",
                "models/mt3dface/UVmap_3DObj.bin",
                "models/mt3dface/ExpressMat_InitParam.bin");
        ANRTrace.a(53385);
        return result;
    }

    public boolean loadModelFromAssets(AssetManager assetManager, String coreFile, String contourFile, String lanamrkFile, String uVmapFile, String expressMatFile) {
        ANRTrace.e(53386);
        boolean result = false;

        InputStream coreIn = null;
        InputStream contourIn = null;
        InputStream landmarkIn = null;
        InputStream uvIn = null;
        InputStream expressIn = null;

        try {
            // All five assets are opened before any is read; if an open or a read throws
            // IOException, result stays false and the finally block closes whichever streams are
            // non-null.
            coreIn = assetManager.open(coreFile);
            contourIn = assetManager.open(contourFile);
            landmarkIn = assetManager.open(lanamrkFile);
            uvIn = assetManager.open(uVmapFile);
            expressIn = assetManager.open(expressMatFile);

            byte[] coreBytes = MTFace3DUtils.toByteArray(coreIn);
            byte[] contourBytes = MTFace3DUtils.toByteArray(contourIn);
            byte[] landmarkBytes = MTFace3DUtils.toByteArray(landmarkIn);
            byte[] uvBytes = MTFace3DUtils.toByteArray(uvIn);
            byte[] expressBytes = MTFace3DUtils.toByteArray(expressIn);

            Log.d(TAG, "Model : ModelCore Size : " + coreBytes.length);
            Log.d(TAG, "Model : ContourVertex Size : " + contourBytes.length);
            Log.d(TAG, "Model : Lanmark Size : " + landmarkBytes.length);
            Log.d(TAG, "Model : UVmap_3DObj Size : " + uvBytes.length);
            Log.d(TAG, "Model : ExpressMat_InitParam Size : " + expressBytes.length);

            // Goes through the public wrapper, so result is still false when the handle is 0, even
            // after all five files were read.
            result = this.LoadModelFromBytes(coreBytes, contourBytes, landmarkBytes, uvBytes, expressBytes);
        } catch (IOException e) {
            Log.w(TAG, e);
        } finally {
            // Each close has its own try, so one failing close does not skip the others; the
            // streams are independent, so the close order does not matter.
            if (contourIn != null) {
                try {
                    contourIn.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }

            if (expressIn != null) {
                try {
                    expressIn.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }

            if (landmarkIn != null) {
                try {
                    landmarkIn.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }

            if (coreIn != null) {
                try {
                    coreIn.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }

            if (uvIn != null) {
                try {
                    uvIn.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
            // Sitting in finally, ANRTrace.a(53386) runs on every exit, including an unchecked
            // exception from the native load.
            ANRTrace.a(53386);
        }

        return result;
    }
}
