/*
 * Wraps three native routines that remove dark under-eye areas from an image, each behind a static
 * Java method with the same shape. Each method checks that the source image is non-null, hands
 * native handles or Bitmap objects to the native side, and returns its boolean result. A null
 * source skips the native call, logs an error and returns false. Every call is bracketed by
 * ANRTrace enter/exit markers with a per-method id and logs how long the native call took.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class RemoveBlackEyeProcessor extends NativeBaseClass {
    private static native boolean nativeAutoRemoveBlackEyeNew(long nativeinstance, long dataI, long textureloader, float level);

    private static native boolean nativeRemoveBlackEye(long nativeinstance, Bitmap texturedst);

    private static native boolean nativeRemoveBlackEye_bitmap(Bitmap texturebitmap, Bitmap texturedst);

    /**
     * Works on a NativeBitmap by passing its native handle; only texturesrc is checked for null,
     * and texturedst goes to native as given.
     */
    public static boolean removeBlackEye(NativeBitmap texturesrc, Bitmap texturedst) {
        boolean handleStatus;
        ANRTrace.enterMethod(48142);
        long start_time = System.currentTimeMillis();
        if (texturesrc != null) {
            handleStatus = nativeRemoveBlackEye(texturesrc.nativeInstance(), texturedst);
            long end_time = System.currentTimeMillis();
            // The elapsed time covers only the native call, so a call starting at 1000 ms and
            // ending at 1035 ms logs "use35 ms".
            NDebug.i(NDebug.TAG, "effectcore removeBlackEye(" + texturesrc.getWidth() + "*" + texturesrc.getHeight() + ") use" + (end_time - start_time) + " ms");
        } else {
            handleStatus = false;
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor removeBlackEye,input bitmap is null");
        }
        // Each method has a single return, so this exit always matches the enter with the same id.
        ANRTrace.exitMethod(48142);
        return handleStatus;
    }

    /**
     * Passes both Java Bitmap objects straight to native instead of a native handle.
     */
    public static boolean removeBlackEye(Bitmap texturesrc, Bitmap texturedst) {
        boolean handleStatus;
        ANRTrace.enterMethod(48143);
        long start_time = System.currentTimeMillis();
        if (texturesrc != null) {
            handleStatus = nativeRemoveBlackEye_bitmap(texturesrc, texturedst);
            long end_time = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore removeBlackEye(" + texturesrc.getWidth() + "*" + texturesrc.getHeight() + ") use" + (end_time - start_time) + " ms");
        } else {
            handleStatus = false;
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor removeBlackEye,input bitmap is null");
        }
        ANRTrace.exitMethod(48143);
        return handleStatus;
    }

    public static boolean autoRemoveBlackEye(NativeBitmap texturesrc, FaceData dataI, InterPoint textureloader, float level) {
        boolean handleStatus;
        ANRTrace.enterMethod(48144);
        long start_time = System.currentTimeMillis();
        if (texturesrc != null) {
            // A null FaceData or InterPoint is sent to native as handle 0 rather than rejecting
            // the call.
            handleStatus = nativeAutoRemoveBlackEyeNew(texturesrc.nativeInstance(), dataI == null ? 0 : dataI.nativeInstance(), textureloader == null ? 0 : textureloader.nativeInstance(), level);
            long end_time = System.currentTimeMillis();
            NDebug.i(NDebug.TAG, "effectcore autoRemoveBlackEye(" + texturesrc.getWidth() + "*" + texturesrc.getHeight() + ") use" + (end_time - start_time) + " ms");
        } else {
            handleStatus = false;
            NDebug.e(NDebug.TAG, "ERROR:BlackEyeCleanProcessor autoRemoveBlackEye,input bitmap is null");
        }
        ANRTrace.exitMethod(48144);
        return handleStatus;
    }
}
