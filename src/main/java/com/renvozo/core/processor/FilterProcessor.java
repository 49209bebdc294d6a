/*
 * Applies image filters to Android Bitmap objects or to NativeBitmap handles by forwarding to
 * static native routines: preset filters chosen by id, filters described by a file path with
 * optional face, point, mask and source data, lookup-table filters, and a grain filter on byte
 * arrays. Shorter overloads fill in null face data and a random id of 1, then delegate to the
 * fuller forms. The fuller forms reject a null image, path or LUT path before any native call.
 * Each optional object becomes its native handle, or 0 when null. Every public method brackets its
 * work with ANRTrace.enter and exit under one id, including on early returns, and all but the
 * grain filter report the native call's elapsed time through NDebug.i.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * Every member is static and there is no instance state, so the class serves only as a holder for
 * these native entry points.
 */
public class FilterProcessor extends NativeBaseClass {
    /**
     * Equals the literal 1 that the overloads without a randomId argument pass down.
     */
    public static final int DEFAULT_RANDOM_ID = 1;
    protected static final float DEFAULT_ALPHA = 1.0f;
    public static final int STATE_RENDER_FAILED = 0;
    public static final int STATE_RENDER_OK = 1;
    /**
     * Has the same value, -1, that the online overloads return when the image or the path is null.
     */
    public static final int STATE_RENDER_UPDATE = -1;
    /**
     * Protected and not final, so subclasses can read or replace it; its only assignment here is
     * in the static initializer below.
     */
    protected static String asset_sucai_path;

    static {
        // Runs once at class initialization, before any static method of the class can be called.
        ANRTrace.enter(47890);
        asset_sucai_path = "style";
        ANRTrace.exit(47890);
    }

    /**
     * Preset path on an Android Bitmap; faceData is a native handle or 0, and renderProc returns
     * this boolean unchanged.
     */
    private static native boolean nativeRenderBitmap(Bitmap bitmap, long faceData, int filterId, int randomId, float intensity);

    /**
     * Online path on an Android Bitmap; interPoint is a handle or 0, and every caller except the
     * eight-argument Bitmap overload passes null for maskBitmap and sourceBitmap.
     */
    private static native int nativeRenderBitmap_online(Bitmap bitmap, long faceData, String file, boolean isLocalPath, float progress, long interPoint, Bitmap maskBitmap, Bitmap sourceBitmap);

    private static native boolean nativeRenderNativeBitmap(long bitmap, long faceData, int filterId, int randomId, float intensity);

    /**
     * Takes mask and source as native handles; only the overload whose mask and source are
     * NativeBitmap objects calls it.
     */
    private static native int nativeRenderNativeBitmap_online(long nativeBitmap, long faceData, String file, boolean isLocalPath, float progress, long interPoint, long maskBitmap, long sourceBitmap);

    /**
     * Same name, but mask and source are Bitmap objects; calls ending in null, null resolve here,
     * because null cannot convert to long.
     */
    private static native int nativeRenderNativeBitmap_online(long bitmap, long faceData, String file, boolean isLocalPath, float progress, long interPoint, Bitmap maskBitmap, Bitmap sourceBitmap);

    private static native boolean nativeRenderBitmapLut(Bitmap bitmap, String lutFilePath, float intensity2);

    /**
     * Neither LUT native checks intensity on the Java side, so any float reaches native code.
     */
    private static native boolean nativeRenderNativeBitmapLut(long filterPorcessor, String lutFilePath, float intensity);

    private static native boolean nativeRenderGrainFilter(byte[] covImgs, byte[] preImgs, float paraGrainSoft);

    /**
     * Delegates with faceData null and randomId 1, so its result is exactly that overload's
     * result.
     */
    public static boolean renderProc(NativeBitmap bitmap, int filterId, float intensity) {
        ANRTrace.enter(47880);
        boolean result = renderProc(bitmap, null, filterId, intensity, 1);
        ANRTrace.exit(47880);
        return result;
    }

    /**
     * Bitmap counterpart of the overload above, with the same defaults of null face data and
     * randomId 1.
     */
    public static boolean renderProc(Bitmap bitmap, int filterId, float intensity) {
        ANRTrace.enter(47879);
        boolean result = renderProc(bitmap, null, filterId, intensity, 1);
        ANRTrace.exit(47879);
        return result;
    }

    /**
     * A null bitmap returns false before native code is reached, while a null faceData is sent as
     * handle 0.
     */
    public static boolean renderProc(NativeBitmap bitmap, FaceData faceData, int filterId, float intensity, int randomId) {
        ANRTrace.enter(47882);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            // The exit call is repeated on this early return so that the enter at the top stays
            // paired.
            ANRTrace.exit(47882);
            return false;
        }
        // Only the native call is timed; for example t1 = 1000 and t2 = 1035 on a 1080 by 1920
        // image gives a message ending "(1080*1920) use35 ms".
        long t1 = System.currentTimeMillis();
        boolean result = nativeRenderNativeBitmap(bitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), filterId, randomId, intensity);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47882);
        return result;
    }

    /**
     * Differs from the NativeBitmap form only in passing the Bitmap object itself rather than a
     * native handle.
     */
    public static boolean renderProc(Bitmap bitmap, FaceData faceData, int filterId, float intensity, int randomId) {
        ANRTrace.enter(47883);
        if (bitmap == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap is null.");
            ANRTrace.exit(47883);
            return false;
        }
        long t1 = System.currentTimeMillis();
        boolean result = nativeRenderBitmap(bitmap, faceData == null ? 0 : faceData.nativeInstance(), filterId, randomId, intensity);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47883);
        return result;
    }

    /**
     * Supplies the default randomId of 1 to a call that has face data.
     */
    public static boolean renderProc(NativeBitmap bitmap, FaceData faceData, int filterId, float intensity) {
        ANRTrace.enter(47881);
        boolean result = renderProc(bitmap, faceData, filterId, intensity, 1);
        ANRTrace.exit(47881);
        return result;
    }

    /**
     * Returns what the five-argument form returns, so -1 for a null bitmap or path and the native
     * int otherwise.
     */
    public static int renderProc_online(NativeBitmap bitmap, String specialFilePath, boolean bSlideIn, float parameter) {
        ANRTrace.enter(47886);
        int result = renderProc_online(bitmap, null, specialFilePath, bSlideIn, parameter);
        ANRTrace.exit(47886);
        return result;
    }

    /**
     * Uses the same trace id as the overload it calls, so that id is entered twice, nested.
     */
    public static int renderProc_online(Bitmap bitmap, String specialFilePath, boolean bSlideIn, float parameter) {
        ANRTrace.enter(47888);
        int result = renderProc_online(bitmap, null, specialFilePath, bSlideIn, parameter);
        ANRTrace.exit(47888);
        return result;
    }

    /**
     * Sends no InterPoint, mask or source: interPoint goes down as 0 and mask and source as null.
     */
    public static int renderProc_online(NativeBitmap bitmap, FaceData faceData, String specialFilePath, boolean bSlideIn, float parameter) {
        long nativeInstance;
        ANRTrace.enter(47887);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47887);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        long bitmapInstance = bitmap.nativeInstance();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        // The trailing null, null selects the native overload typed with Bitmap mask and source.
        int result = nativeRenderNativeBitmap_online(bitmapInstance, nativeInstance, specialFilePath, bSlideIn, parameter, 0L, null, null);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47887);
        return result;
    }

    /**
     * Bitmap counterpart of the NativeBitmap form above, with the same -1 on null bitmap or path
     * and the native int passed back as is.
     */
    public static int renderProc_online(Bitmap bitmap, FaceData faceData, String specialFilePath, boolean bSlideIn, float parameter) {
        long nativeInstance;
        ANRTrace.enter(47888);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47888);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        int result = nativeRenderBitmap_online(bitmap, nativeInstance, specialFilePath, bSlideIn, parameter, 0L, null, null);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47888);
        return result;
    }

    /**
     * Adds an InterPoint, which is converted to its handle, or to 0 when null, in the same way as
     * faceData.
     */
    public static int renderProc_online(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, String specialFilePath, boolean bSlideIn, float parameter) {
        long nativeInstance;
        ANRTrace.enter(47887);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47887);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        long nativeInstance2;
        if (interPoint == null) {
            nativeInstance2 = 0;
        } else {
            nativeInstance2 = interPoint.nativeInstance();
        }
        int result = nativeRenderNativeBitmap_online(bitmap.nativeInstance(), nativeInstance, specialFilePath, bSlideIn, parameter, nativeInstance2, null, null);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47887);
        return result;
    }

    /**
     * Bitmap counterpart of the InterPoint overload; mask and source still go down as null.
     */
    public static int renderProc_online(Bitmap bitmap, FaceData faceData, InterPoint interPoint, String specialFilePath, boolean bSlideIn, float parameter) {
        long nativeInstance;
        long nativeInstance2;
        ANRTrace.enter(47888);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47888);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        if (interPoint == null) {
            nativeInstance2 = 0;
        } else {
            nativeInstance2 = interPoint.nativeInstance();
        }
        int result = nativeRenderBitmap_online(bitmap, nativeInstance, specialFilePath, bSlideIn, parameter, nativeInstance2, null, null);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47888);
        return result;
    }

    /**
     * Passes mask and source as native handles; faceData and interPoint still become 0 when null.
     */
    public static int renderProc_online(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, String specialFilePath, boolean bSlideIn, float parameter, NativeBitmap maskBitmap, NativeBitmap sourceBitmap) {
        long nativeInstance;
        long nativeInstance2;
        ANRTrace.enter(47887);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47887);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        if (interPoint == null) {
            nativeInstance2 = 0;
        } else {
            nativeInstance2 = interPoint.nativeInstance();
        }
        // maskBitmap and sourceBitmap are dereferenced with no null check, so both must be
        // non-null or nativeInstance() throws a NullPointerException before native code runs.
        int result = nativeRenderNativeBitmap_online(bitmap.nativeInstance(), nativeInstance, specialFilePath, bSlideIn, parameter, nativeInstance2, maskBitmap.nativeInstance(), sourceBitmap.nativeInstance());
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47887);
        return result;
    }

    /**
     * Mixes a NativeBitmap target with Bitmap mask and source, which go to native code as objects
     * and so may be null on the Java side.
     */
    public static int renderProc_online(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, String specialFilePath, boolean bSlideIn, float parameter, Bitmap maskBitmap, Bitmap sourceBitmap) {
        ANRTrace.enter(47887);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47887);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        int result = nativeRenderNativeBitmap_online(bitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(), specialFilePath, bSlideIn, parameter, interPoint == null ? 0 : interPoint.nativeInstance(), maskBitmap, sourceBitmap);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47887);
        return result;
    }

    /**
     * Full Bitmap form; mask and source are passed through as given, and null is allowed for
     * either here.
     */
    public static int renderProc_online(Bitmap bitmap, FaceData faceData, InterPoint interPoint, String specialFilePath, boolean bSlideIn, float parameter, Bitmap maskBitmap, Bitmap sourceBitmap) {
        long nativeInstance;
        long nativeInstance2;
        ANRTrace.enter(47888);
        if (bitmap == null || specialFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc_online bitmap or file is null.");
            ANRTrace.exit(47888);
            return -1;
        }
        long t1 = System.currentTimeMillis();
        if (faceData == null) {
            nativeInstance = 0;
        } else {
            nativeInstance = faceData.nativeInstance();
        }
        if (interPoint == null) {
            nativeInstance2 = 0;
        } else {
            nativeInstance2 = interPoint.nativeInstance();
        }
        int result = nativeRenderBitmap_online(bitmap, nativeInstance, specialFilePath, bSlideIn, parameter, nativeInstance2, maskBitmap, sourceBitmap);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47888);
        return result;
    }

    /**
     * Returns false without native work if bitmap or lutFilePath is null; an empty path is not
     * rejected here.
     */
    public static boolean renderLutProc(NativeBitmap bitmap, String lutFilePath, float intensity) {
        ANRTrace.enter(47884);
        if (bitmap == null || lutFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap or lut is null.");
            ANRTrace.exit(47884);
            return false;
        }
        long t1 = System.currentTimeMillis();
        boolean result = nativeRenderNativeBitmapLut(bitmap.nativeInstance(), lutFilePath, intensity);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47884);
        return result;
    }

    /**
     * Bitmap counterpart of the LUT call above, with the same null checks and timing.
     */
    public static boolean renderLutProc(Bitmap bitmap, String lutFilePath, float intensity) {
        ANRTrace.enter(47885);
        if (bitmap == null || lutFilePath == null) {
            NDebug.i(NDebug.TAG, "effectcore renderProc bitmap or lut is null.");
            ANRTrace.exit(47885);
            return false;
        }
        long t1 = System.currentTimeMillis();
        boolean result = nativeRenderBitmapLut(bitmap, lutFilePath, intensity);
        long t2 = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore FilterProcessor(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (t2 - t1) + " ms");
        ANRTrace.exit(47885);
        return result;
    }

    /**
     * Rejects null arrays and a paraGrainSoft of 0 or below; NaN passes because NaN <= 0.0f is
     * false, and array lengths are not compared here.
     */
    public static boolean renderGrainFilter(byte[] covImgs, byte[] preImgs, float paraGrainSoft) {
        ANRTrace.enter(47889);
        if (covImgs == null || preImgs == null || paraGrainSoft <= 0.0f) {
            ANRTrace.exit(47889);
            return false;
        }
        boolean result = nativeRenderGrainFilter(covImgs, preImgs, paraGrainSoft);
        ANRTrace.exit(47889);
        return result;
    }
}
