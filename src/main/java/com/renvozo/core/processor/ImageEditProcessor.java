/*
 * Static wrappers that hand image-editing operations (cropping, orientation changes, vertical
 * stretching, sharpening, and mask-based fill and alpha mixing) to native code, mostly by passing
 * the native handle of a NativeBitmap. The Java side checks at most for a null bitmap or
 * rectangle, converts or clamps arguments into the form the native call takes, and returns the
 * native result. The boolean-returning methods time the native call with System.currentTimeMillis
 * and log the elapsed milliseconds with the bitmap size through NDebug. Every method opens with
 * ANRTrace.e and closes each of its return paths with ANRTrace.a using the same number.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class ImageEditProcessor extends NativeBaseClass {
	private static native void nativeGetFillImageWithGrid(long image, long mask,
			int[] outGrid);
	
	private static native void nativeMixPortraitAlphaWithMask(long srcBitmap, long maskBitmap, int x, int y, int width, int height);
	
	private static native boolean nativeCut(long instance, int x, int y, int w, int h);
	private static native boolean nativeCutWithExif(long instance, float ratiox, float ratioy, float ratiow, float ratioh, int exif);
	private static native boolean nativeRotate(long instance, int degree, float rIntensity);
	private static native boolean nativeRotateRegion(long instance, int degree, float rIntensity);
	private static native boolean nativeVerticleStretch(long instance, float beta, float ratioMin, float ratioMax);
	private static native boolean nativeSmartSharpen(long instance, float intensity);
	private static native boolean nativeSmartSharpen_bitmap(Bitmap sBitmap, float intensity);
	
	/**
	 * Allocates the four-element array that the native call fills from the image and mask handles,
	 * then returns it; any slot the native side leaves untouched stays 0.
	 */
	public static int[] GetFillImageWithGrid(NativeBitmap img, NativeBitmap mask) {
		ANRTrace.e(47871);
		int[] outGrid = new int[4];
		nativeGetFillImageWithGrid(img.nativeInstance(), mask.nativeInstance(),
				outGrid);
		ANRTrace.a(47871);
		return outGrid;
	}
	
	/**
	 * Passes both native handles and the x, y, width, height region straight through, with no
	 * checks or clamping here.
	 */
	public static void MixPortraitAlphaWithMask(NativeBitmap srcBitmap, NativeBitmap maskBitmap,int x, int y, int width, int height) {
		ANRTrace.e(47872);
		nativeMixPortraitAlphaWithMask(srcBitmap.nativeInstance(), maskBitmap.nativeInstance(), x, y, width, height);
		ANRTrace.a(47872);
	}

	/**
	 * Crops using a rectangle given as fractions of the bitmap size: each fraction is scaled to
	 * pixels, rounded, clamped to the bitmap bounds and passed to nativeCut.
	 */
	public static boolean cut(NativeBitmap bitmap, RectF rect) {
		ANRTrace.e(47863);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor cut, bitmap is null");
			ANRTrace.a(47863);
			return false;
		}
		
		boolean ret = false;
		{
			// Adding 0.5 before the int cast rounds non-negative products to the nearest pixel:
			// with a width of 1000, a left of 0.2504 gives 250.4 + 0.5 = 250.9, which truncates to
			// 250, while 0.2506 gives 251.
			int rectX = (int) (rect.left * bitmap.getWidth() + 0.5f);
			int rectY = (int) (rect.top * bitmap.getHeight() + 0.5f);
			// Right and bottom are scaled like left and top with no subtraction, so the last two
			// native arguments are the scaled edge positions.
			int rectW = (int) (rect.right * bitmap.getWidth() + 0.5f);
			int rectH = (int) (rect.bottom * bitmap.getHeight() + 0.5f);
			
			// Clamping to [0, size] pulls out-of-range fractions back inside the image: a right of
			// 1.3 on a 1000-wide bitmap gives 1300, which becomes 1000, and a left of -0.1 gives
			// -99, which becomes 0.
			rectX = Math.max(0, Math.min(bitmap.getWidth(), rectX));
			rectW = Math.max(0, Math.min(bitmap.getWidth(), rectW));
			rectY = Math.max(0, Math.min(bitmap.getHeight(), rectY));
			rectH = Math.max(0, Math.min(bitmap.getHeight(), rectH));
			
			ret = nativeCut(bitmap.nativeInstance(), rectX, rectY, rectW, rectH);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutProcessor("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47863);
		return ret;
	}
	
	/**
	 * Pixel-rectangle overload: both arguments must be non-null, and the edges are clamped to the
	 * bitmap bounds before nativeCut.
	 */
	public static boolean cut(NativeBitmap bitmap, Rect rect) {
		ANRTrace.e(47864);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor cut, bitmap is null");
			ANRTrace.a(47864);
			return false;
		}
		
		if(rect == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor cut, rect is null");
			ANRTrace.a(47864);
			return false;
		}
		
		boolean ret = false;
		{
			// The clamped values are written back into the caller's Rect, so the caller sees the
			// adjusted edges after the call.
			rect.left = Math.max(0, Math.min(bitmap.getWidth(), rect.left));
			rect.right = Math.max(0, Math.min(bitmap.getWidth(), rect.right));
			rect.top = Math.max(0, Math.min(bitmap.getHeight(), rect.top));
			rect.bottom = Math.max(0, Math.min(bitmap.getHeight(), rect.bottom));

			ret = nativeCut(bitmap.nativeInstance(), rect.left, rect.top, rect.right, rect.bottom);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutProcessor("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47864);
		return ret;
	}
	
	/**
	 * Passes the RectF fields to native code unscaled, as fractions, together with an orientation
	 * code folded into 0..8.
	 */
	public static boolean cutWithExif(NativeBitmap bitmap, RectF rect,int exifOrientation) {
		ANRTrace.e(47862);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor cut, bitmap is null");
			ANRTrace.a(47862);
			return false;
		}
		
		boolean ret = false;
		{
			// Non-positive codes are negated and reduced mod 9: -3 becomes 3, -10 becomes 1, and 0
			// stays 0.
			if(exifOrientation <= 0) {
				exifOrientation = -exifOrientation % 9; 
			}
			// Codes of 9 or more are reduced mod 9, so 12 becomes 3 and 9 becomes 0; after both
			// steps the code lies in 0..8.
			if(exifOrientation >= 9) {
				exifOrientation = exifOrientation % 9;
			}
			ret = nativeCutWithExif(bitmap.nativeInstance(), rect.left, rect.top, rect.right, rect.bottom,exifOrientation);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutWithExif("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47862);
		return ret;
	}
	
	/**
	 * Turns the flip array into a type code from 1 to 8 and applies it natively with rIntensity; a
	 * null array, or one matching none of the patterns, gives type 0.
	 */
	public static boolean rotate(NativeBitmap bitmap, float[] flip,float rIntensity){
		ANRTrace.e(47865);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor rotate,bitmap is null");
			ANRTrace.a(47865);
			return false;
		}
		
		boolean ret = false;
		{
			int type = 0;
			// Only indices 0, 1, 3 and 4 are read, so a non-null array needs at least five
			// entries. Values of ±1 at 0 and 4 give types 1 to 4, and values of ±1 at 1 and 3 give
			// 5 to 8; the 0 and 4 tests run first. For example, {-1,0,0,0,1} gives 2 and
			// {0,1,0,-1,0} gives 8.
			if (flip != null) {
				if (flip[0] == 1 && flip[4] == 1) {
					type = 1;
				} else if (flip[0] == -1 && flip[4] == 1) {
					type = 2;
				} else if (flip[0] == -1 && flip[4] == -1) {
					type = 3;
				} else if (flip[0] == 1 && flip[4] == -1) {
					type = 4;
				} else if (flip[1] == 1 && flip[3] == 1) {
					type = 7;
				} else if (flip[1] == -1 && flip[3] == 1) {
					type = 6;
				} else if (flip[1] == -1 && flip[3] == -1) {
					type = 5;
				} else if (flip[1] == 1 && flip[3] == -1) {
					type = 8;
				}
			}
			ret = nativeRotate(bitmap.nativeInstance(), type,rIntensity);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutProcessor("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47865);
		return ret;
	}
	
	/**
	 * The int is clamped to 0..8 and used directly as the type code, with intensity 0, so 90
	 * becomes 8 and -90 becomes 0.
	 */
	public static boolean rotate(NativeBitmap bitmap, int degree){
		ANRTrace.e(47866);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor rotate,bitmap is null");
			ANRTrace.a(47866);
			return false;
		}
		
		boolean ret = false;
		{
			int type = Math.max(0, Math.min(8, degree));
			ret = nativeRotate(bitmap.nativeInstance(), type, 0);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutProcessor("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47866);
		return ret;
	}
	
	/**
	 * Maps flip to a type code exactly as rotate(NativeBitmap, float[], float) does, but applies
	 * it with nativeRotateRegion.
	 */
	public static boolean rotateCenterCut(NativeBitmap bitmap, float[] flip,float rIntensity){
		ANRTrace.e(47867);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor rotateCenterCut,bitmap is null");
			ANRTrace.a(47867);
			return false;
		}
		
		boolean ret = false;
		{
			int type = 0;
			if (flip != null) {
				if (flip[0] == 1 && flip[4] == 1) {
					type = 1;
				} else if (flip[0] == -1 && flip[4] == 1) {
					type = 2;
				} else if (flip[0] == -1 && flip[4] == -1) {
					type = 3;
				} else if (flip[0] == 1 && flip[4] == -1) {
					type = 4;
				} else if (flip[1] == 1 && flip[3] == 1) {
					type = 7;
				} else if (flip[1] == -1 && flip[3] == 1) {
					type = 6;
				} else if (flip[1] == -1 && flip[3] == -1) {
					type = 5;
				} else if (flip[1] == 1 && flip[3] == -1) {
					type = 8;
				}
			}
			ret = nativeRotateRegion(bitmap.nativeInstance(), type,rIntensity);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore cutProcessor("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47867);
		return ret;
	}
	
	/**
	 * All three ratios pass through unchecked; only a null bitmap is rejected.
	 */
	public static boolean stretchVerticle(NativeBitmap bitmap,float ratioVal,float ratioScaleLeft,float ratioScaleRight){
		ANRTrace.e(47868);
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor stretchVerticle,bitmap is null");
			ANRTrace.a(47868);
			return false;
		}
		
		boolean ret = false;
		{
			ret = nativeVerticleStretch(bitmap.nativeInstance(), ratioVal,ratioScaleLeft,ratioScaleRight);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore stretchVerticle("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47868);
		return ret;
	}
	
    /**
     * Sharpens through the NativeBitmap's handle, passing intensity through unchecked.
     */
    public static boolean smartSharpen(NativeBitmap bitmap,float intensity){
    	ANRTrace.e(47869);
    	long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor stretchVerticle,bitmap is null");
			ANRTrace.a(47869);
			return false;
		}
		
		boolean ret = false;
		{
			ret = nativeSmartSharpen(bitmap.nativeInstance(), intensity);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore smartSharpen("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47869);
		return ret;
	}
    
    /**
     * Overload for an android Bitmap, which the native call receives as the object itself rather
     * than as a handle.
     */
    public static boolean smartSharpen(Bitmap bitmap,float intensity){
    	ANRTrace.e(47870);
    	long begin = System.currentTimeMillis();
		if (bitmap == null) {
			NDebug.e(NDebug.TAG, "ERROR:ImageEditProcessor stretchVerticle,bitmap is null");
			ANRTrace.a(47870);
			return false;
		}
		
		boolean ret = false;
		{
			ret = nativeSmartSharpen_bitmap(bitmap, intensity);
		}
		long end = System.currentTimeMillis();
		String strUsedTime = "effectcore smartSharpen("+bitmap.getWidth()+"*"+bitmap.getHeight()+") use" + (end - begin) + " ms";
		NDebug.i(NDebug.TAG,strUsedTime);
		ANRTrace.a(47870);
		return ret;
	}
}
