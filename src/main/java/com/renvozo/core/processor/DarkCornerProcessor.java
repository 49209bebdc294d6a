/*
 * Applies one of a fixed set of corner-darkening textures to an image by mapping an integer type
 * to a texture asset path and handing it to native code, together with one shared blend image and
 * an alpha. There are two parallel paths: one for a NativeBitmap handle and one for an Android
 * Bitmap. In each, the two-argument form supplies alpha 1.0 and forwards to the three-argument
 * form, which checks for null, dispatches on type, calls native code and logs the elapsed time. A
 * separate overload skips the type lookup and takes a texture path from the caller.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class DarkCornerProcessor extends NativeBaseClass {

	/**
	 * Alpha used by the two-argument overloads, so darkCorner(bmp, type) behaves as
	 * darkCorner(bmp, type, 1.0f).
	 */
	private static final float DEFAULT_ALPHA = 1.0f;
    /**
     * Accepted type codes. The numbering has gaps (no 3, 9 or 10), and each code selects the asset
     * path below with the same number; for example TYPE_ANJIAO_12 selects A12.jpg. Any other int
     * falls to the default branch of the switch.
     */
    public final static int TYPE_ANJIAO_1   = 1;

    public final static int TYPE_ANJIAO_2   = 2;
    public final static int TYPE_ANJIAO_4   = 4;

    public final static int TYPE_ANJIAO_5   = 5;
    public final static int TYPE_ANJIAO_6   = 6;
    public final static int TYPE_ANJIAO_7   = 7;
    public final static int TYPE_ANJIAO_8   = 8;

    public final static int TYPE_ANJIAO_11  = 11;
    public final static int TYPE_ANJIAO_12  = 12;
    public final static int TYPE_ANJIAO_13  = 13;
    public final static int TYPE_ANJIAO_14  = 14;
    public final static int TYPE_ANJIAO_15  = 15;
    public final static int TYPE_ANJIAO_16  = 16;
    public final static int TYPE_ANJIAO_17  = 17;
    public final static int TYPE_ANJIAO_18  = 18;
    public final static int TYPE_ANJIAO_19  = 19;
    

    /**
     * Texture paths are passed as plain strings to the native calls; nothing on the Java side
     * checks that the files exist.
     */
    private final static String SUCAI_ANJIAO_1 = "assets/style/A01.jpg";
    private final static String SUCAI_ANJIAO_2 = "assets/style/A02.jpg";
    private final static String SUCAI_ANJIAO_4 = "assets/style/A04.jpg";
    private final static String SUCAI_ANJIAO_5 = "assets/style/A05.jpg";
    private final static String SUCAI_ANJIAO_6 = "assets/style/A06.jpg";
    private final static String SUCAI_ANJIAO_7 = "assets/style/A07.jpg";
    private final static String SUCAI_ANJIAO_8 = "assets/style/A08.jpg";

    private final static String SUCAI_ANJIAO_11 = "assets/style/A11.jpg";
    private final static String SUCAI_ANJIAO_12 = "assets/style/A12.jpg";
    private final static String SUCAI_ANJIAO_13 = "assets/style/A13.jpg";
    private final static String SUCAI_ANJIAO_14 = "assets/style/A14.jpg";
    private final static String SUCAI_ANJIAO_15 = "assets/style/A15.jpg";
    private final static String SUCAI_ANJIAO_16 = "assets/style/A16.jpg";
    private final static String SUCAI_ANJIAO_17 = "assets/style/A17.jpg";
    private final static String SUCAI_ANJIAO_18 = "assets/style/A18.jpg";
    private final static String SUCAI_ANJIAO_19 = "assets/style/A19.jpg";

    /**
     * Blend image passed as the second file to every native call in this class, whatever the type,
     * including the path-based overload.
     */
    private final static String SUCAI_BLEND = "assets/style/PSMultiply100.png";
    
    /**
     * Two native entry points take the same texture, blend and alpha arguments: the first takes
     * the long handle from NativeBitmap.nativeInstance(), the second takes an Android Bitmap
     * object.
     */
    private static native boolean nativeDarkCorner(long nativeBitmap, String sucai_filename, String blend_filename, float alpha);
    private static native boolean nativeDarkCorner_bitmap(Bitmap bmp, String sucai_filename, String blend_filename, float alpha);

    /**
     * Uses DEFAULT_ALPHA, so the effect is applied with alpha 1.0.
     */
    public static boolean darkCorner(final NativeBitmap ndkBmp, int type) 
    {
    	return darkCorner(ndkBmp, type, DEFAULT_ALPHA);
    }
    
    /**
     * sucai_filename(素材_文件名下同)
     * blend_filename(模式图片)
     */
    public static boolean darkCorner(final NativeBitmap ndkBmp, int type, float alpha) 
    {
        // A null bitmap is logged and reported as false before any timing or native work; this is
        // the only case in which this overload returns false.
        if (ndkBmp == null) {
            NDebug.i(NDebug.TAG, "effectcore darkCorner bitmap is null.");
        	return false;
        }
        // Starts the wall-clock measurement that is reported in the log line after the switch.
        long tstart = System.currentTimeMillis();
        if(null != ndkBmp) {
            // The cases differ only in the texture path; the blend image and alpha are the same
            // for all of them. Adding a type means adding a constant, an asset path, and a case
            // both here and in the Bitmap overload, or the new code lands in default.
            switch (type) {
                case TYPE_ANJIAO_1:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_1,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_2:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_2,  SUCAI_BLEND, alpha);
                    break;    
                case TYPE_ANJIAO_4:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_4,  SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_5:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_5,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_6:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_6,  SUCAI_BLEND, alpha);
                    break;    
                case TYPE_ANJIAO_7:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_7,  SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_8:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_8,  SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_11:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_11, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_12:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_12, SUCAI_BLEND, alpha);
                    break;    
                case TYPE_ANJIAO_13:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_13, SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_14:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_14, SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_15:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_15, SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_16:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_16, SUCAI_BLEND, alpha);
                    break;     
                case TYPE_ANJIAO_17:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_17, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_18:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_18, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_19:
                    nativeDarkCorner(ndkBmp.nativeInstance(), SUCAI_ANJIAO_19, SUCAI_BLEND, alpha);
                    break;                    
                // An unrecognized type skips the native call, so the image is left unchanged, but
                // the method still logs and returns true.
                default:
                    break;
            }
        }
        // Logs the size and duration; for a 1080*1920 image processed in 35 ms with type 5, the
        // message ends with "(1080*1920)  type=5 use35 ms".
        long tstop = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore darkCorner(" + ndkBmp.getWidth() + "*" + ndkBmp.getHeight() + ")  type=" + type + " use" + (tstop - tstart) + " ms");
        // The native call's boolean is not consulted, so true means only that the bitmap was
        // non-null.
        return true;
    }

    /**
     * Bitmap counterpart of the two-argument NativeBitmap overload, again using alpha 1.0.
     */
    public static boolean darkCorner(final Bitmap bmp, int type) {
    	return darkCorner(bmp, type, DEFAULT_ALPHA);
    }
    
    /**
     * Follows the same null check, type dispatch, timing and return rules as the NativeBitmap
     * overload, but passes the Bitmap object itself to nativeDarkCorner_bitmap. The two switches
     * must list the same types for both paths to behave alike.
     */
    public static boolean darkCorner(final Bitmap bmp, int type, float alpha) {
        if (bmp == null) {
        	NDebug.i(NDebug.TAG, "effectcore darkCorner bitmap is null.");
        	return false;
        }
        long tstart = System.currentTimeMillis();
        if(null != bmp) {
            switch (type) {
                case TYPE_ANJIAO_1:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_1,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_2:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_2,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_4:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_4,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_5:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_5,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_6:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_6,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_7:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_7,  SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_8:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_8,  SUCAI_BLEND, alpha);
                    break;                    
                case TYPE_ANJIAO_11:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_11, SUCAI_BLEND, alpha);
                    break;   
                case TYPE_ANJIAO_12:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_12, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_13:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_13, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_14:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_14, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_15:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_15, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_16:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_16, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_17:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_17, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_18:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_18, SUCAI_BLEND, alpha);
                    break;
                case TYPE_ANJIAO_19:
                    nativeDarkCorner_bitmap(bmp, SUCAI_ANJIAO_19, SUCAI_BLEND, alpha);
                    break;
                default:
                    break;
            }
        }
        long tstop = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore darkCorner(" + bmp.getWidth() + "*" + bmp.getHeight() + ")  type=" + type + " use" + (tstop - tstart) + " ms");
        return true;
    }
    
    /**
     * Takes the texture path from the caller instead of a type code and returns the native call's
     * result directly, with no logging or timing.
     */
    public static boolean darkCorner(final NativeBitmap ndkBmp, String path, float alpha) {
        return nativeDarkCorner(ndkBmp.nativeInstance(), path,  SUCAI_BLEND, alpha);
    }
    
}
