/*
 * Wraps native routines from the mtcrypt library behind static methods: string encoding and
 * decoding with a key, a second-key flag or a key index, RSA encryption and decryption, a
 * byte-array transform, and debug, security and APK checks. Each wrapper calls its native method.
 * If that call throws any Throwable, such as UnsatisfiedLinkError when the library is not loaded,
 * the wrapper calls loadSecretLibrary and tries once more. Every wrapper except ToolMtEncode then
 * logs and returns null or false, while ToolMtEncode retries twice and finally throws. Calling
 * setApplicationContext or loadMtSecretLibrary first gives the library loader a Context for its
 * ReLinker fallback.
 */
package com.renvozo.secret;

import android.content.Context;
import android.util.Log;

import com.res.ANRTrace;

public class MtSecret extends NativeBaseClass {
    /**
     * Shared by DesEnCrypt and both DesDeCrypt overloads: isDecrypt is false only for DesEnCrypt,
     * and plainTextIgnoreOnError is false except through the three-argument DesDeCrypt.
     */
    private static native String nativeMtDesEncode(String str, String key, boolean isDecrypt, boolean plainTextIgnoreOnError);

    private static native String nativeDesVsEncode(String str, boolean isArrayByteToHexString);

    private static native String nativeDesEncodeWithKeyIndex(String str, int keyIndex);

    private static native byte[] nativeMtShiftCryptPre100(byte[] data, boolean decrypt);

    private static native boolean nativeMtShiftCrypt(String str);

    private static native String nativeMtDesEncodeWithSecondKey(String str, String key, boolean isDecrypt, boolean plainTextIgnoreOnError, boolean secondKeyFlag);

    private static native String nativeMtRsaEncrypt(String str, String key);

    private static native String nativeMtRsaDecrypt(String str, String key);

    private static native boolean nativeDebugMode();

    private static native boolean nativeSecurityCheck();

    private static native boolean nativeApkValidate(Context context);

    /**
     * 初始化MTCryptConfig.mContext
     *
     * @param context Application Context
     */
    public static void setApplicationContext(Context context) {
        ANRTrace.e(56720);
        // Only records the context, with no library load here, so native calls still depend on the
        // static load in NativeBaseClass or on the retry inside each wrapper.
        MTCryptConfig.init(context);
        ANRTrace.a(56720);
    }

    /**
     * 初始化MTCryptConfig.mContext并加载加密库
     *
     * @param context Application Context
     */
    public static void loadMtSecretLibrary(Context context) {
        ANRTrace.e(56721);
        // The context is stored before loadSecretLibrary runs because its ReLinker fallback reads
        // MTCryptConfig.mContext and is skipped when that is null.
        MTCryptConfig.init(context);
        loadSecretLibrary();
        ANRTrace.a(56721);
    }

    /**
     * A null str logs and returns null without touching native code, while key is passed through
     * unchecked. A first native failure triggers one library load and one retry. If the retry also
     * throws, the error is logged and null is returned, so callers must handle null.
     */
    public static String DesEnCrypt(String str, String key) {
        ANRTrace.e(56722);
        String result;
        if (str != null) {
            try {
                result = nativeMtDesEncode(str, key, false, false);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtDesEncode(str, key, false, false);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtDesEncode fail");
                    result = null;
                }
            }
        } else {
            Log.e("lier", "val is null");
            result = null;
        }
        ANRTrace.a(56722);
        return result;
    }

    /**
     * Same flow as DesEnCrypt with isDecrypt set to true, so null means either a null input or two
     * failed native calls.
     */
    public static String DesDeCrypt(String str, String key) {
        ANRTrace.e(56723);
        String result;
        if (str != null) {
            try {
                result = nativeMtDesEncode(str, key, true, false);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtDesEncode(str, key, true, false);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtDesEncode fail");
                    result = null;
                }
            }
        } else {
            Log.e("lier", "val is null");
            result = null;
        }
        ANRTrace.a(56723);
        return result;
    }

    /**
     * Forwards the caller's plainTextIgnoreOnError to the native routine unchanged; its effect is
     * decided entirely in native code.
     */
    public static String DesDeCrypt(String str, String key, boolean plainTextIgnoreOnError) {
        ANRTrace.e(56724);
        String result;
        if (str != null) {
            try {
                result = nativeMtDesEncode(str, key, true, plainTextIgnoreOnError);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtDesEncode(str, key, true, plainTextIgnoreOnError);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtDesEncode fail");
                    result = null;
                }
            }
        } else {
            Log.e("lier", "val is null");
            result = null;
        }
        ANRTrace.a(56724);
        return result;
    }

    /**
     * iKeyIndex is passed unchanged with no range check here. The null-input branch returns early,
     * so it repeats the ANRTrace.a call that the normal path makes at the end.
     */
    public static String ToolDesEncodeWithKeyIndex(String str, int iKeyIndex) {
        ANRTrace.e(56725);
        String result;
        if (str == null) {
            Log.e("lier", "val is null");
            result = null;
            ANRTrace.a(56725);
            return null;
        }
        try {
            result = nativeDesEncodeWithKeyIndex(str, iKeyIndex);
        } catch (Throwable t) {
            loadSecretLibrary();
            try {
                result = nativeDesEncodeWithKeyIndex(str, iKeyIndex);
            } catch (Throwable t1) {
                Log.e("lier_MtSecret", "nativeDesEncodeWithKeyIndex fail");
                result = null;
            }
        }
        ANRTrace.a(56725);
        return result;
    }

    /**
     * This is the only wrapper that makes up to three native attempts, loading the library before
     * the second and the third. It throws IllegalStateException instead of returning null when all
     * three fail, though a null str still just returns null.
     */
    public static String ToolMtEncode(String str, boolean isArrayByteToHexString) {
        String result = null;
        ANRTrace.e(56726);
        if (str != null) {
            try {
                result = nativeDesVsEncode(str, isArrayByteToHexString);
            } catch (Throwable t) {
                Log.e("lier_MtSecret", "ToolMtEncode fail 1 ");
                try {
                    loadSecretLibrary();
                    result = nativeDesVsEncode(str, isArrayByteToHexString);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "ToolMtEncode fail 2 ");
                    try {
                        loadSecretLibrary();
                        result = nativeDesVsEncode(str, isArrayByteToHexString);
                    } catch (Throwable t2) {
                        Log.e("lier_MtSecret", "ToolMtEncode fail 3");
                        // With a context, the exception message comes from
                        // LinkerTest.findAPKWithLibrary for "mtcrypt"; without one, the exception
                        // carries no message. Both branches call ANRTrace.a before throwing, as
                        // the normal return path does.
                        if (MTCryptConfig.mContext != null) {
                            IllegalStateException runtimeException = new IllegalStateException(LinkerTest.findAPKWithLibrary(MTCryptConfig.mContext, "mtcrypt"));
                            ANRTrace.a(56726);
                            throw runtimeException;
                        }
                        Log.e("lier_MtSecret", "ToolMtEncode, mContext == null");
                        IllegalStateException runtimeException2 = new IllegalStateException();
                        ANRTrace.a(56726);
                        throw runtimeException2;
                    }
                }
            }
        } else {
            Log.e("lier", "val is null");
        }
        ANRTrace.a(56726);
        return result;
    }

    /**
     * Calls the second-key native routine with isDecrypt false; a null str or two failed attempts
     * give null.
     */
    public static String DesEnCryptWithSecondKey(String str, String key, boolean plainTextIgnoreOnError) {
        String result;
        ANRTrace.e(56727);
        if (str != null) {
            try {
                result = nativeMtDesEncodeWithSecondKey(str, key, false, false, plainTextIgnoreOnError);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtDesEncodeWithSecondKey(str, key, false, false, plainTextIgnoreOnError);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtDesEncodeWithSecondKey fail ");
                    result = null;
                }
            }
        } else {
            Log.e("lier", "val is null");
            result = null;
        }
        ANRTrace.a(56727);
        return result;
    }

    /**
     * Decoding counterpart of DesEnCryptWithSecondKey, differing only in passing isDecrypt as
     * true.
     */
    public static String DesDeCryptWithSecondKey(String str, String key, boolean plainTextIgnoreOnError) {
        String result;
        ANRTrace.e(56728);
        if (str != null) {
            try {
                result = nativeMtDesEncodeWithSecondKey(str, key, true, false, plainTextIgnoreOnError);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtDesEncodeWithSecondKey(str, key, true, false, plainTextIgnoreOnError);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtDesEncodeWithSecondKey fail");
                    result = null;
                }
            }
        } else {
            Log.e("lier", "val is null");
            result = null;
        }
        ANRTrace.a(56728);
        return result;
    }

    /**
     * Unlike the key-based string wrappers, both str and key must be non-null here; either null
     * logs and returns null before any native call.
     */
    public static String RsaEnCrypt(String str, String key) {
        String result;
        ANRTrace.e(56729);
        if (str == null || key == null) {
            Log.e("lier", "val is null");
            result = null;
        } else {
            try {
                result = nativeMtRsaEncrypt(str, key);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtRsaEncrypt(str, key);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtRsaEncrypt fail ");
                    result = null;
                }
            }
        }
        ANRTrace.a(56729);
        return result;
    }

    /**
     * Same null checks and single retry as RsaEnCrypt, calling the native decrypt routine instead.
     */
    public static String RsaDeCrypt(String str, String key) {
        String result;
        ANRTrace.e(56730);
        if (str == null || key == null) {
            Log.e("lier", "val is null");
            result = null;
        } else {
            try {
                result = nativeMtRsaDecrypt(str, key);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtRsaDecrypt(str, key);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtRsaDecrypt fail ");
                    result = null;
                }
            }
        }
        ANRTrace.a(56730);
        return result;
    }

    /**
     * Returns the native APK validation result for context, or false when that call throws on both
     * attempts.
     */
    public static boolean mpValidate(Context context) {
        boolean result;
        ANRTrace.e(56731);
        try {
            result = nativeDebugMode();
        } catch (Throwable e) {
            // If nativeDebugMode throws, the library is loaded here, before the validation call
            // below runs.
            result = false;
            loadSecretLibrary();
        }
        // reports the APK as invalid if the APK validation cannot run
        try {
            result = nativeApkValidate(context);
        } catch (Throwable e2) {
            loadSecretLibrary();
            try {
                result = nativeApkValidate(context);
            } catch (Throwable e3) {
                Log.e("lier_MtSecret", "nativeApkValidate fail ");
                result = false;
            }
        }
        ANRTrace.a(56731);
        return result;
    }

    /**
     * Returns false when the check throws twice, so a library that cannot be loaded reads the same
     * as a failed check.
     */
    public static boolean mpScurityCheck() {
        ANRTrace.e(56732);
        boolean result;
        try {
            result = nativeSecurityCheck();
        } catch (Throwable t) {
            loadSecretLibrary();
            try {
                result = nativeSecurityCheck();
            } catch (Throwable t1) {
                Log.e("lier_MtSecret", "nativeSecurityCheck fail ");
                result = false;
            }
        }
        ANRTrace.a(56732);
        return result;
    }

    /**
     * Returns false both for a null str and when both native attempts throw, so a false result
     * cannot tell a native false from a failure.
     */
    public static boolean shiftCrypt(String str) {
        boolean result = false;
        ANRTrace.e(56733);
        if (str != null) {
            try {
                result = nativeMtShiftCrypt(str);
            } catch (Throwable t) {
                loadSecretLibrary();
                try {
                    result = nativeMtShiftCrypt(str);
                } catch (Throwable t1) {
                    Log.e("lier_MtSecret", "nativeMtShiftCrypt fail ");
                }
            }
        } else {
            Log.e("lier", "val is null");
        }
        ANRTrace.a(56733);
        return result;
    }

    /**
     * data goes to native code with no null check, and decrypt is forwarded unchanged. After two
     * failed attempts the method logs and returns null.
     */
    public static byte[] shiftCryptPre100(byte[] data, boolean decrypt) {
        byte[] result;
        ANRTrace.e(56734);
        try {
            result = nativeMtShiftCryptPre100(data, decrypt);
        } catch (Throwable t) {
            loadSecretLibrary();
            try {
                result = nativeMtShiftCryptPre100(data, decrypt);
            } catch (Throwable t1) {
                Log.e("lier_MtSecret", "nativeMtShiftCryptPre100 fail");
                result = null;
            }
        }
        ANRTrace.a(56734);
        return result;
    }

}
