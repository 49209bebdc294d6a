/*
 * Applies an automatic enhancement, chosen by a scene code and a strength, to a Bitmap or a
 * NativeBitmap in place. Both overloads follow one path: reject a null image, take either a
 * face-driven route or a single native filter call, log the elapsed milliseconds and return the
 * result of the route taken. The Bitmap overload passes the Java object to native code, while the
 * NativeBitmap overload passes its native handle.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class SmartBeautyProcessor extends NativeBaseClass {
	/**
	 * Scene codes are passed unchanged to the native filter; SCENARIO_PERSON is the only one the
	 * Java side tests.
	 */
	public static final int SCENARIO_NONE = 0;
	public static final int SCENARIO_AUTO = 1;
	public static final int SCENARIO_PERSON = 2;
	public static final int SCENARIO_FOOD = 3;
	public static final int SCENARIO_STILL = 4;
	public static final int SCENARIO_SCENE = 5;
	public final int SCENARIO_DEFOG = 6;

	private static native boolean nativeSmartFilter(long src, int scene, float level);
	private static native boolean nativeSmartFilter_bitmap(Bitmap src, int scene, float level);

	public static boolean smartBeauty(Bitmap src, FaceData faceData, InterPoint pInterPoint, int scene, float level) {
		ANRTrace.e(47876);
		if(src == null) {
			NDebug.i(NDebug.TAG, "effectcore smartBeauty bitmap is null.");
			// Each return is preceded by ANRTrace.a with the same id that ANRTrace.e received on
			// entry.
			ANRTrace.a(47876);
			return false;
		}
		boolean retval = false;
		long start = System.currentTimeMillis();
		if(src != null) {

			// The face route runs only when all four conditions hold, so a person scene with zero
			// faces or no InterPoint falls through to the native filter with scene 2. Level drives
			// the slimming, while lazyBeauty runs at a fixed 1.0 and only its result is returned.
			if (scene == SCENARIO_PERSON && faceData != null && faceData.getFaceCount() > 0
					&& pInterPoint != null) {
				FaceSlimProcessor.autoSlimFace(src, pInterPoint, level);
				retval = BeautyProcessor.lazyBeauty(src, 1.0f);
			} else {
				retval = nativeSmartFilter_bitmap(src, scene, level);
			}
		}
		long end = System.currentTimeMillis();
		NDebug.i(NDebug.TAG,
				"effectcore simpleBeauty("+ src.getWidth()+"*"+src.getHeight() +") use"
						+ (end - start) + " ms");
		ANRTrace.a(47876);
		return retval;
	}

	public static boolean smartBeauty(NativeBitmap src,
			FaceData faceData, 
			InterPoint pInterPoint,
			int scene, float level) {
		ANRTrace.e(47876);
		if(src == null) {
			NDebug.i(NDebug.TAG, "effectcore smartBeauty bitmap is null.");
			ANRTrace.a(47876);
			return false;
		}
		boolean retval = false;
		long start = System.currentTimeMillis();
		if(src != null) {

			if (scene == SCENARIO_PERSON && faceData != null && faceData.getFaceCount() > 0
					&& pInterPoint != null) {
				FaceSlimProcessor.autoSlimFace(src, pInterPoint, level);
				retval = BeautyProcessor.lazyBeauty(src, 1.0f);
			} else {
				// The native filter receives the image's native handle here, where the Bitmap
				// overload passes the Bitmap itself.
				retval = nativeSmartFilter(src.nativeInstance(), scene, level);
			}
		}
		long end = System.currentTimeMillis();
		NDebug.i(NDebug.TAG,
				"effectcore simpleBeauty("+ src.getWidth()+"*"+src.getHeight() +") use"
						+ (end - start) + " ms");
		ANRTrace.a(47876);
		return retval;
	}

}
