/*
 * Bridges hair effects to native code: each public method rejects null arguments with false, turns
 * the MteDict settings into a float array (and, for the flower-box background, a string array of
 * file paths), and passes the native handles of its bitmaps and face data to a private native
 * method. The two draw overloads differ only in how the source image reaches native code: as an
 * Android Bitmap object or as a NativeBitmap handle. DrawBackground picks one of two native
 * overloads from the flag the converter writes into slot 0. OneMaskToThreeMask needs no dictionary
 * and forwards four handles directly.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

/**
 * @Package: com.renvozo.core.processor
 * @Description: 头发处理核心模块
 */
public class MteHairDrawProcessor extends NativeBaseClass {

    /**
     * Returns false when any argument is null or the dictionary has fewer than 35 entries;
     * otherwise returns the native result. The Bitmap goes to native code as an object, while the
     * other six arguments go as the long handles from nativeInstance().
     */
    public static boolean draw(Bitmap bitmap, FaceData facedata, InterPoint point, NativeBitmap maskbmp, NativeBitmap tempbmp, NativeBitmap outputbmp, MteDict hairDict) {

        if (bitmap == null || facedata == null || point == null || maskbmp == null || outputbmp == null || tempbmp == null || hairDict == null) {
            return false;
        }

        boolean ret;
        float[] paras = null;

        // A null result here means the dictionary was too small to fill slots 0 to 34.
        paras = changeDictToFloatArray(hairDict);
        if (paras == null) {
            return false;
        }

        ret = nativeDraw(bitmap, facedata.nativeInstance(), point.nativeInstance(), maskbmp.nativeInstance(), tempbmp.nativeInstance(), outputbmp.nativeInstance(), paras);

        return ret;
    }

    /**
     * Same checks and parameter array as the Bitmap overload, but the source is passed as a
     * handle, which selects the all-long nativeDraw overload.
     */
    public static boolean draw(NativeBitmap bitmap, FaceData facedata, InterPoint point, NativeBitmap maskbmp, NativeBitmap tempbmp, NativeBitmap outputbmp, MteDict hairDict) {

        if (bitmap == null || facedata == null || point == null || maskbmp == null || outputbmp == null || tempbmp == null || hairDict == null) {
            return false;
        }

        boolean ret;
        float[] paras = null;

        paras = changeDictToFloatArray(hairDict);
        if (paras == null) {
            return false;
        }

        ret = nativeDraw(bitmap.nativeInstance(), facedata.nativeInstance(), point.nativeInstance(), maskbmp.nativeInstance(), tempbmp.nativeInstance(), outputbmp.nativeInstance(), paras);

        return ret;
    }

    /**
     * Unlike draw, tempbmp is not involved; the parameter layout comes from
     * changeBackgroundDictToFloatArray, and srcpath is read only when bFlowerBox is true.
     */
    public static boolean DrawBackground(NativeBitmap src, NativeBitmap mask, NativeBitmap output, MteDict hairDict, String srcpath) {

        if (src == null || mask == null || output == null || hairDict == null) {
            return false;
        }

        float[] paras = null;
        paras = changeBackgroundDictToFloatArray(hairDict);
        if (paras != null) {
            // Slot 0 is 0 exactly when bFlowerBox is false, so the four-float overload is used.
            // Otherwise the five floats go with the path strings, and a missing scPath
            // sub-dictionary (null strings) makes the call return false.
            if (paras[0] == 0) {
                return nativeDrawBackground(src.nativeInstance(), mask.nativeInstance(), output.nativeInstance(), paras);
            } else {
                String[] strings = changeBackgroundDictToStringArray(hairDict, srcpath);
                if (strings != null) {
                    return nativeDrawBackground(src.nativeInstance(), mask.nativeInstance(), output.nativeInstance(), paras, strings);
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Fills three output bitmaps from one input mask in native code; returns false if any of the
     * four is null.
     */
    public static boolean OneMaskToThreeMask(NativeBitmap input, NativeBitmap Hairlowbmp, NativeBitmap Hairmidbmp, NativeBitmap Facelowbmp) {

        if (input == null || Hairlowbmp == null || Hairmidbmp == null || Facelowbmp == null) {
            return false;
        }
        return nativeOneMaskToThreeMask(input.nativeInstance(), Hairlowbmp.nativeInstance(), Hairmidbmp.nativeInstance(), Facelowbmp.nativeInstance());
    }


    /**
     * Writes fixed keys into fixed slots, widening the int values to float. The array length is
     * hairDict.size(), not 35, so a dictionary with 40 entries yields 40 slots with 35 to 39 left
     * at 0.0.
     */
    private static float[] changeDictToFloatArray(MteDict hairDict) {

        if (hairDict == null) {
            return null;
        }

        float[] pParas = null;
        int paralength = hairDict.size();
        // Slots 0 to 34 are all written below, so an array shorter than 35 would throw
        // ArrayIndexOutOfBoundsException. Only the entry count is checked, not whether each key is
        // present.
        if (paralength < 35) {
            return null;
        }

        pParas = new float[paralength];
        pParas[0] = hairDict.intValueForKey("tempR");
        pParas[1] = hairDict.intValueForKey("tempG");
        pParas[2] = hairDict.intValueForKey("tempB");

        pParas[3] = hairDict.intValueForKey("fcH");
        pParas[4] = hairDict.intValueForKey("fcW");

        pParas[5] = hairDict.intValueForKey("ddH");
        pParas[6] = hairDict.intValueForKey("ddW");

        pParas[7] = hairDict.intValueForKey("zcH");
        pParas[8] = hairDict.intValueForKey("zcW");

        pParas[9] = hairDict.intValueForKey("ddLight");
        pParas[10] = hairDict.floatValueForKey("ddAlpha");
        pParas[11] = hairDict.intValueForKey("ddNum");

        pParas[12] = hairDict.intValueForKey("fcLight");
        pParas[13] = hairDict.floatValueForKey("fcAlpha");
        pParas[14] = hairDict.intValueForKey("fcNum");

        pParas[15] = hairDict.intValueForKey("zcLight");
        pParas[16] = hairDict.floatValueForKey("zcAlpha");
        pParas[17] = hairDict.intValueForKey("zcNum");

        pParas[18] = hairDict.intValueForKey("xxW");
        pParas[19] = hairDict.floatValueForKey("xxAlpha");
        pParas[20] = hairDict.intValueForKey("xxNum");

        pParas[21] = hairDict.intValueForKey("Hair_Low");
        pParas[22] = hairDict.intValueForKey("Hair_Mid");
        pParas[23] = hairDict.intValueForKey("Face_Mid");

        pParas[24] = hairDict.floatValueForKey("ggArea");
        pParas[25] = hairDict.intValueForKey("ggLight");
        pParas[26] = hairDict.floatValueForKey("ggAlpha");

        pParas[27] = hairDict.intValueForKey("yhRaid");
        pParas[28] = hairDict.intValueForKey("rsRaid");
        pParas[29] = hairDict.floatValueForKey("DB_Alpha");

        pParas[30] = hairDict.intValueForKey("BpRaid");
        pParas[31] = hairDict.intValueForKey("ssRaid");
        pParas[32] = hairDict.intValueForKey("rhRaid");

        pParas[33] = hairDict.floatValueForKey("rhExtent");
        pParas[34] = hairDict.intValueForKey("rhTh");

        return pParas;
    }

    /**
     * Two layouts, told apart by slot 0: flower box gives [1, FlowerWidth, FlowerHeight,
     * FlowerLeft, FlowerRight]; otherwise [0, BpRaid, ssRaid, yhRaid].
     */
    private static float[] changeBackgroundDictToFloatArray(MteDict hairDict) {
        if (hairDict == null) {
            return null;
        }

        float[] floats;
        if (hairDict.booleanValueForKey("bFlowerBox")) {
            floats = new float[5];
            floats[0] = 1;
            floats[1] = (float) hairDict.intValueForKey("FlowerWidth");
            floats[2] = (float) hairDict.intValueForKey("FlowerHeight");
            floats[3] = (float) hairDict.intValueForKey("FlowerLeft");
            floats[4] = (float) hairDict.intValueForKey("FlowerRight");
        } else {
            floats = new float[4];
            floats[0] = 0;
            floats[1] = (float) hairDict.intValueForKey("BpRaid");
            floats[2] = (float) hairDict.intValueForKey("ssRaid");
            floats[3] = (float) hairDict.intValueForKey("yhRaid");
        }
        return floats;
    }

    /**
     * Index 0 holds the maskPath entry, and each later index holds one scPath entry in index
     * order, every one prefixed with srcpath and "/". For example, an scPath with 2 entries gives
     * 3 strings. Returns null when bFlowerBox is false or scPath is absent.
     */
    private static String[] changeBackgroundDictToStringArray(MteDict hairDict, String srcpath) {
        if (hairDict == null && srcpath == null) {
            return null;
        }

        String[] strings = null;
        if (hairDict.booleanValueForKey("bFlowerBox")) {
            MteDict dict = hairDict.dictForKey("scPath");
            if (dict != null) {
                int size = dict.size();
                strings = new String[size + 1];
                strings[0] = srcpath + "/" + hairDict.stringValueForKey("maskPath");
                for (int i = 1; i < size + 1; i++) {
                    strings[i] = srcpath + "/" + dict.stringValueForIndex(i - 1);
                }
            }
        }

        return strings;
    }

    /**
     * The two nativeDraw overloads differ only in the first parameter: a Bitmap object or a long
     * handle.
     */
    private static native boolean nativeDraw(Bitmap bitmap, long facedata, long point, long maskbmp, long tempbmp, long outputbmp, float[] paras);

    private static native boolean nativeDraw(long bitmap, long facedata, long point, long maskbmp, long tempbmp, long outputbmp, float[] paras);

    /**
     * The overload without strings serves the non-flower-box layout; the one with strings receives
     * the mask path first, then the scPath files.
     */
    private static native boolean nativeDrawBackground(long src, long mask, long output, float[] floats);

    private static native boolean nativeDrawBackground(long src, long mask, long output, float[] floats, String[] strings);

    private static native boolean nativeOneMaskToThreeMask(long input, long Hairlowbmp, long Hairmidbmp, long Facelowbmp);
}
