package com.renvozo.core.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

import java.util.List;

/**
 * Teeth correction (straightening) of the given faces, one correction level per face. The work is done by the
 * native engine; each face's outcome is appended to results in the order of faceIndexes.
 */
public class TeethCorrectionProcessor extends NativeBaseClass {

	private static native boolean nativeTeethCorrection(Context context, Bitmap src, Bitmap dst, int[] modes,
														 MTFaceResult faceResult, int faceIndex);

	/** The corrected copy of src, or null without an image; a face that fails keeps its pixels. */
	public static Bitmap process(Context context, Bitmap src, int[] modes, MTFaceResult faceResult,
								 Integer[] faceIndexes, List<Boolean> results) {
		if (src == null || src.isRecycled()) {
			return null;
		}
		// src is never written: every face's pass draws into this mutable copy.
		Bitmap dst = src.copy(Bitmap.Config.ARGB_8888, true);
		for (int i = 0; i < faceIndexes.length; i++) {
			// When modes is shorter than faceIndexes, the remaining faces get mode 0; each native
			// call gets a single mode.
			int mode = i < modes.length ? modes[i] : 0;
			// Exactly one entry is appended per face index, on top of anything results already
			// holds. Without faceResult the native engine is not called and false is recorded.
			results.add(faceResult != null && nativeTeethCorrection(context, src, dst, new int[]{mode}, faceResult,
					faceIndexes[i]));
		}
		return dst;
	}
}
