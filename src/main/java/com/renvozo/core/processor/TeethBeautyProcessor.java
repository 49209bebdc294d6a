/*
 * Whitens teeth in a Bitmap or NativeBitmap, either through a native landmark-driven routine or
 * through a colour lookup table. When asked, the landmark overloads first check, face by face,
 * that the ratio-space landmarks from index 84 on lie inside the image, and they skip the native
 * call if any point lies outside. The lookup path applies the table at strength 1.0. Each public
 * method logs its elapsed time and returns false on null input or when the native step is skipped.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.util.ArrayList;

public class TeethBeautyProcessor extends NativeBaseClass {
	/**
	 * The lookup table name that both whiteProc overloads pass to FilterProcessor.renderLutProc.
	 */
	private static final String lut_teeth = "style/whiteLut";

	private static native boolean nativeAutoTeethBeautyOptim_bitmap(Bitmap src, long pInterPoint, float level);
	private static native boolean nativeAutoTeethBeautyOptim(long src, long pInterPoint, float level);

	public static boolean autoTeethBeautyOptim(Bitmap src, InterPoint pInterPoint,
													FaceData data, float level, boolean checkFaceRatio) {
		ANRTrace.e(47743);
		boolean retval = false;
		if (src != null) {
			long start = System.currentTimeMillis();
			// Starts as true, so the native step runs with no landmark check when checkFaceRatio
			// is off, FaceData is null or there are no faces.
			boolean c = true;
			if(checkFaceRatio && data!=null && data.getFaceCount()>0){
				c = true;
				//遍历人脸，检查点集是否都在图片范围内
				int facecount = data.getFaceCount();
				for (int i = 0; i < facecount; i++) {
					// Each face is fetched in turn, so every face is checked.
					ArrayList<PointF>  FaceLandmark = data.getFaceLandmarkRatio(i, 2);
					//遍历检查点集范围
					for (int ii = 84; ii < FaceLandmark.size(); ii++){
						float x = FaceLandmark.get(ii).x;
						float y = FaceLandmark.get(ii).y;
						// Ratio coordinates must lie in [0,1] on both axes. A point at (1.02, 0.5)
						// sets c to false, and nothing sets it back, so one bad point on any face
						// cancels the whole operation.
						if (x<0 || y<0 || x>1 || y>1){
							c= false;
							break;
						}
					}
				}
			}
			if(c){
				// A missing InterPoint is passed as handle 0 rather than rejected, so the native
				// routine still runs.
				long ipInstance = 0;
				if(pInterPoint != null)
					ipInstance = pInterPoint.nativeInstance();
				retval = nativeAutoTeethBeautyOptim_bitmap(src,ipInstance, level);
			}
			// The timing covers the range check as well as the native call.
			long end = System.currentTimeMillis();
			NDebug.i(NDebug.TAG,
					"effectcore autoTeethBeautyOptim("+ src.getWidth()+"*"+src.getHeight() +") use" + (end - start) + " ms");

		}else
			NDebug.i(NDebug.TAG, "effectcore autoTeethBeautyOptim bitmap is null.");
		ANRTrace.a(47743);
		return retval;
	}

	public static boolean autoTeethBeautyOptim(NativeBitmap src, InterPoint pInterPoint,
													FaceData data, float level, boolean checkFaceRatio) {
		ANRTrace.e(47743);
		boolean retval = false;
		if (src != null) {
			long start = System.currentTimeMillis();
			boolean c = true;
			if(checkFaceRatio && data!=null && data.getFaceCount()>0){
				c = true;
				//遍历人脸，检查点集是否都在图片范围内
				int facecount = data.getFaceCount();
				for (int i = 0; i < facecount; i++) {
					// Same range check as the Bitmap overload, reading each face in turn.
					ArrayList<PointF>  FaceLandmark = data.getFaceLandmarkRatio(i, 2);
					//遍历检查点集范围
					for (int ii = 84; ii < FaceLandmark.size(); ii++){
						float x = FaceLandmark.get(ii).x;
						float y = FaceLandmark.get(ii).y;
						if (x<0 || y<0 || x>1 || y>1){
							c= false;
							break;
						}
					}
				}
			}
			if(c){
				// The image goes to native code as a handle here, while the Bitmap overload passes
				// the Java object itself.
				long inst = src.nativeInstance();
				long ipInstance = 0;
				if(pInterPoint != null)
					ipInstance = pInterPoint.nativeInstance();
				retval = nativeAutoTeethBeautyOptim(inst, ipInstance, level);
			}
			long end = System.currentTimeMillis();
			NDebug.i(NDebug.TAG,
					"effectcore autoTeethBeautyOptim("+ src.getWidth()+"*"+src.getHeight() +") use" + (end - start) + " ms");

		}else
			NDebug.i(NDebug.TAG, "effectcore autoTeethBeautyOptim bitmap is null.");
		ANRTrace.a(47743);
		return retval;
	}

	public static boolean whiteProc(Bitmap src) {
		ANRTrace.e(47745);
		boolean retval = false;
		long timeA = System.currentTimeMillis();
		if (null != src) {
			// The result comes straight from renderLutProc, which is always called with the teeth
			// table at strength 1.0.
			retval = FilterProcessor.renderLutProc(src, lut_teeth, 1.0f);
			long timeB = System.currentTimeMillis();
			NDebug.i(NDebug.TAG, "effectcore TeethBeautyProcessor(" + src.getWidth() + "*" + src.getHeight()
					+ ") use" + (timeB - timeA) + " ms");
		} else {
			NDebug.e(NDebug.TAG, "ERROR:TeethBeautyProc whiteProc,input image is null");
		}
		ANRTrace.a(47745);
		return retval;
	}

	public static boolean whiteProc(NativeBitmap src) {
		ANRTrace.e(47744);
		boolean retval = false;
		long timeA = System.currentTimeMillis();
		if (null != src) {
			// Same lookup call as the Bitmap overload; only the image type and the trace id
			// differ.
			retval = FilterProcessor.renderLutProc(src, lut_teeth, 1.0f);
			long timeB = System.currentTimeMillis();
			NDebug.i(NDebug.TAG, "effectcore TeethBeautyProcessor(" + src.getWidth() + "*" + src.getHeight()
					+ ") use" + (timeB - timeA) + " ms");
		} else {
			NDebug.e(NDebug.TAG, "ERROR:TeethBeautyProc whiteProc,input image is null");
		}
		ANRTrace.a(47744);
		return retval;
	}
}
