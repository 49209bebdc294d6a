/*
 * Decrypts data held in memory, in plain files or in app assets through native code, and returns
 * it as a String or as raw bytes. The static block loads the native library when the class is
 * initialised. Each wrapper retries once, after reloading the library, if the native method is not
 * linked, and lets a second UnsatisfiedLinkError propagate. Input that fails the null checks gives
 * null with no native call. The isData flag is passed to native code unchanged in every method.
 */
package com.renvozo.core.util;

import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.renvozo.core.MteApplication;
import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

@Keep
public class CryptUtil {

    static {
        ANRTrace.e(53160);
        MteApplication.loadLibrary();
        ANRTrace.a(53160);
    }

    native private static String nativeDeCryptBytes2String(
            byte[] data,
            boolean isData);

    native private static byte[] nativeDeCryptBytes2Bytes(
            byte[] data,
            boolean isData);

    native private static String nativeDeCryptFile2String(
            String file,
            boolean isData);

    native private static byte[] nativeDeCryptFile2Bytes(
            String file,
            boolean isData);

    native private static String nativeDeCryptFile2StringFromAssets(
            String file,
            boolean isData,
            AssetManager baseAssetManager);

    native private static byte[] nativeDeCryptFile2BytesFromAssets(
            String file,
            boolean isData,
            AssetManager baseAssetManager);


    public static String deCryptBytes2String(byte[] data, boolean isData) {
        ANRTrace.e(53154);
        String value = null;
        // An empty array is treated like null: length 0 returns null with no native call.
        if (data != null && data.length > 0) {
            try {
                value = nativeDeCryptBytes2String(data, isData);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptBytes2String catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptBytes2String(data, isData);
            }
        }
        ANRTrace.a(53154);
        return value;
    }

    public static byte[] deCryptBytes2Bytes(byte[] data, boolean isData) {
        ANRTrace.e(53155);
        byte[] value = null;
        if (data != null && data.length > 0) {
            try {
                value = nativeDeCryptBytes2Bytes(data, isData);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptBytes2Bytes catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptBytes2Bytes(data, isData);
            }
        }
        ANRTrace.a(53155);
        return value;
    }

    public static String deCryptFile2String(String file, boolean isData) {
        ANRTrace.e(53156);
        String value = null;
        // Only null is rejected here, unlike the byte variants; an empty path string still reaches
        // native code.
        if (file != null) {
            try {
                value = nativeDeCryptFile2String(file, isData);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptFile2String catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptFile2String(file, isData);
            }
        }
        ANRTrace.a(53156);
        return value;
    }

    public static byte[] deCryptFile2Bytes(String file, boolean isData) {
        ANRTrace.e(53157);
        byte[] value = null;
        if (file != null) {
            try {
                // The retry pattern matches deCryptBytes2String: one reload, one more call, no
                // further catch.
                value = nativeDeCryptFile2Bytes(file, isData);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptFile2Bytes catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptFile2Bytes(file, isData);
            }
        }
        ANRTrace.a(53157);
        return value;
    }

    public static String deCryptFile2StringFromAssets(String file, boolean isData,
                                                      AssetManager baseAssetManager) {
        ANRTrace.e(53158);
        String value = null;
        // Both the asset path and the AssetManager must be non-null; otherwise both values are
        // logged under the tag lier and null is returned.
        if (file != null && baseAssetManager != null) {
            try {
                value = nativeDeCryptFile2StringFromAssets(file, isData, baseAssetManager);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptFile2StringFromAssets catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptFile2StringFromAssets(file, isData, baseAssetManager);
            }
        } else {
            NDebug.e("lier", "ERROR:file = " + file + "; assetManager = " + baseAssetManager);
        }
        ANRTrace.a(53158);
        return value;
    }

    /**
     * Public name ends in Assets, while the native method it calls and its String sibling use
     * FromAssets.
     */
    public static byte[] deCryptFile2BytesAssets(String file, boolean isData,
                                                 AssetManager baseAssetManager) {
        ANRTrace.e(53159);
        byte[] value = null;
        if (file != null && baseAssetManager != null) {
            try {
                value = nativeDeCryptFile2BytesFromAssets(file, isData, baseAssetManager);
            } catch (UnsatisfiedLinkError e) {
                NDebug.e("nativeDeCryptFile2BytesFromAssets catch fail, try again! ");
                MteApplication.loadLibrary();
                value = nativeDeCryptFile2BytesFromAssets(file, isData, baseAssetManager);
            }
        } else {
            NDebug.e("lier", "ERROR:file = " + file + "; assetManager = " + baseAssetManager);
        }
        ANRTrace.a(53159);
        return value;
    }
}
