package com.renvozo.mtlab.arkernelinterface.utils;

import com.res.ANRTrace;

/**
 * function： UTF类转化
 */
public class ARKernelUnicodeConvertJNI {

    /**
     * function： UTF-8转化为UTF-32
     *
     * @param u8       UTF-8 string
     * @return int[]   UTF-32 string
     */
    public static int[] UTF8ToUTF32(String u8) {
        // Conversion runs in native code; behaviour on null or malformed input is decided there.
        ANRTrace.e(59378);
        int[] u32 = nativeUTF8ToUTF32(u8);
        ANRTrace.a(59378);
        return u32;
    }

    /**
     * function： UTF-8转化为UTF-32
     *
     * @param utf8    UTF-8 string
     * @return int[]   UTF-32 string
     */
    public static int[] UTF8ToUTF32Byte(byte[] utf8) {
        // Same conversion as UTF8ToUTF32, but it takes raw UTF-8 bytes instead of a Java String.
        ANRTrace.e(59379);
        int[] u32 = nativeUTF8ToUTF32Byte(utf8);
        ANRTrace.a(59379);
        return u32;
    }

    /**
     * function： UTF-32转化为UTF-8
     *
     * @param u32     UTF-32 string
     * @return String  UTF-8 string
     */
    public static String UTF32ToUTF8(int[] u32) {
        // Inverse of UTF8ToUTF32: each int is treated as one UTF-32 code unit.
        ANRTrace.e(59380);
        String u8 = nativeUTF32ToUTF8(u32);
        ANRTrace.a(59380);
        return u8;
    }

    private static native int[] nativeUTF8ToUTF32(String u8);
    private static native int[] nativeUTF8ToUTF32Byte(byte[] utf8);
    private static native String nativeUTF32ToUTF8(int[] u32);
}
