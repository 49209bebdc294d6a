/*
 * Smooths wrinkles on an image in one of three ways, each a thin wrapper over a single native
 * call: whole-image smoothing driven by a second Bitmap, a manual clean-up limited to a rectangle,
 * and an automatic clean-up guided by a mask and optional face data. Each method checks its
 * required images for null, logs its elapsed time under the "lier" tag and returns false when it
 * skips the native call.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class WrinkleSmoothProcessor extends NativeBaseClass {
	private static native boolean nativeWrinkleSmooth(long src, Bitmap back, int level);
	private static native boolean nativeWrinkleSmooth_bitmap(Bitmap src, Bitmap back, int level);

	private static native boolean nativeWrinkleCleanerAuto_bitmap(Bitmap src, Bitmap back, Bitmap mask, long faceData, int level);

	private static native boolean nativeWrinkleCleanerManual_bitmap(Bitmap src, Bitmap back, int x, int y, int width, int height, int rsize);

	
	public static boolean wrinkleSmooth(NativeBitmap gegl, Bitmap shader, int level) {
		ANRTrace.e(47821);
		boolean retval = false;
		if (gegl != null && shader != null) {
			long start = System.currentTimeMillis();
			// This overload passes the image by native handle; the Bitmap overload below passes
			// the Java object.
			long inst = gegl.nativeInstance();
			retval = nativeWrinkleSmooth(inst, shader, level);
			NDebug.d("lier", "WrinkleSmoothProcessor wrinkleSmooth ("
					+ gegl.getWidth() + "," + gegl.getHeight() + ") use "
					+ (System.currentTimeMillis() - start) + "ms");
		} else {
			NDebug.e("lier", "ERROR:WrinkleSmoothProcessor wrinkleSmooth data is null");
		}
		ANRTrace.a(47821);
		return retval;
	}
	

	public static boolean wrinkleSmooth(Bitmap src, Bitmap shader, int level) {
		ANRTrace.e(47822);
		boolean retval = false;
		if (src != null && shader != null) {
			long start = System.currentTimeMillis();
			retval = nativeWrinkleSmooth_bitmap(src, shader, level);
			NDebug.d("lier", "WrinkleSmoothProcessor wrinkleSmooth ("
					+ src.getWidth() + "," + src.getHeight() + ")use "
					+ (System.currentTimeMillis() - start) + "ms");
		} else {
			NDebug.e("lier", "ERROR:WrinkleSmoothProcessor wrinkleSmooth data is null");
		}
		ANRTrace.a(47822);
		return retval;
	}

	public static boolean wrinkleCleanerManual(Bitmap src, Bitmap back, Rect rect, int rsize){
		ANRTrace.e(47823);
		boolean retval = false;
		if (src != null && back != null) {
			long start = System.currentTimeMillis();
			// The Rect is flattened to origin and size, so Rect(10, 20, 110, 70) arrives as x 10,
			// y 20, width 100, height 50, and rsize passes through unchanged.
			retval = nativeWrinkleCleanerManual_bitmap(src, back,
					rect.left,rect.top,rect.width(),rect.height(), rsize);
			NDebug.d("lier", "wrinkleCleanerManual ("
					+ src.getWidth() + "," + src.getHeight() + ")use "
					+ (System.currentTimeMillis() - start) + "ms");

		} else {
			NDebug.e("lier", "ERROR:wrinkleCleanerManual, image is null");
		}
		ANRTrace.a(47823);
		return retval;
	}
	
	public static boolean wrinkleCleanerAuto(Bitmap src, Bitmap back, Bitmap mask, FaceData data, int rsize){
		ANRTrace.e(47824);
		boolean retval = false;
		if (src != null && back != null && mask!= null) {
			long start = System.currentTimeMillis();
			// FaceData is optional and is passed as handle 0 when absent, while src, back and mask
			// are all required.
			long faceDataInst = 0;
			if(data != null) {
				faceDataInst = data.nativeInstance();
			}
			// rsize fills the native level parameter.
			retval = nativeWrinkleCleanerAuto_bitmap(src, back, mask, faceDataInst, rsize);
			NDebug.d("lier", "wrinkleCleanerAuto ("
					+ src.getWidth() + "," + src.getHeight() + ")use "
					+ (System.currentTimeMillis() - start) + "ms");

		} else {
			NDebug.e("lier", "ERROR:wrinkleCleanerAuto, image is null");
		}
		ANRTrace.a(47824);
		return retval;
	}
}
