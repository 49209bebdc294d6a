/*
 * Wraps a native segmentation object whose handle is created in the constructor and passed, with
 * the method arguments, to each instance method. setImage supplies the image with optional face
 * data and face segment; addPoints, setBrushRadius, undo, redo and reset then act on that same
 * handle, and finalize releases it. The static mask helpers work only on the bitmap they are given
 * and never touch the handle. Every method brackets its work with ANRTrace.e and ANRTrace.a using
 * a matching number.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.util.ArrayList;

public class ImageSegment extends NativeBaseClass {
	/**
	 * Native handle assigned once by nativeCreate in the constructor and released by finalizer in
	 * finalize.
	 */
	protected long nativeImageSegment;	
	public ImageSegment() {
		trySyncRunNativeMethod(new Runnable() {
			@Override
			public void run() {
				ANRTrace.e(47978);
				nativeImageSegment = nativeCreate();
				ANRTrace.a(47978);
			}
		});
	}
	private static native long nativeCreate();

	private static native double nativeInitWithImage(long instance,long imgInstance, long faceData, long faceSegment,
	                                             int switchFaceSegStatus, int minScreenWidth, int minScreenHeight,
	                                             int screenRotate, int brushRaiuds,boolean pointSize,boolean isPortrait);
	private static native boolean nativeUndo(long instance,Bitmap bitmap,int Undolevels);
	private static native boolean nativeRedo(long instance,Bitmap bitmap,int redolevels);
	private static native void nativeSetBrushRadius(long instance,int radius);
	private static native boolean nativeAddPoints(long instance,float data[],boolean  type,boolean isLocalScaleBack, Bitmap maskbitmap, Bitmap mask);
	private static native void nativeReset(long instance);
	private static native void nativeProcessMaskToAlpha(Bitmap bitmap,int degree);
	private static native void nativeProcessMaskToAlphaByColor(Bitmap bitmap,int degree);
	private static native void nativeGetMaskWithFocus(long instance,float inX, float inY);
	private static native void finalizer(long instance);
	
	/**
	 * Returns 0.0 without calling native code when image is null; a null faceData or faceSegment
	 * is sent as handle 0, and any other result comes straight from nativeInitWithImage.
	 */
	public double setImage(NativeBitmap image, FaceData faceData, InterPoint faceSegment, int switchFaceSegStatus, int minScreenWidth, int minScreenHeight,
             int screenRotate, int brushRaiuds,boolean pointSize,boolean isPortrait) {
		ANRTrace.e(47991);
		if(image == null) {
			ANRTrace.a(47991);
			return 0.0;
		}
		double dRet = nativeInitWithImage(nativeImageSegment,image.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(),
									faceSegment == null ? 0 : faceSegment.nativeInstance(), switchFaceSegStatus,
									minScreenWidth, minScreenHeight, screenRotate, brushRaiuds,pointSize,isPortrait);
		ANRTrace.a(47991);
		return dRet;	
	}
	
	/**
	 * A null target bitmap returns false without a native call; Undolevels is passed through
	 * unchecked.
	 */
	public boolean undo(Bitmap bitmap,int Undolevels){
		ANRTrace.e(47994);
		boolean ret =false;
		if(bitmap != null){
		    ret = nativeUndo(nativeImageSegment,bitmap,Undolevels);
		}
		ANRTrace.a(47994);
		return ret;
	}
	
	/**
	 * Follows the same rule as undo: a null bitmap gives false and no native call.
	 */
	public boolean redo(Bitmap bitmap,int redolevels){
		ANRTrace.e(47995);
		boolean ret = false;
		if(bitmap != null){
			ret = nativeRedo(nativeImageSegment,bitmap,redolevels);
		}
		ANRTrace.a(47995);
		return ret;
	}
	
	public void setBrushRadius(int raiuds){
		ANRTrace.e(47992);
		nativeSetBrushRadius(nativeImageSegment,raiuds);
		ANRTrace.a(47992);
	}
	
	/**
	 * Flattens the list into an interleaved x, y float array twice the list's length and passes it
	 * with the flags and bitmaps. A null list gives false without a native call, while an empty
	 * list still sends a zero-length array.
	 */
	public boolean addPoints(ArrayList<PointF> outList,boolean  autoMask,boolean isLocalScaleBack, Bitmap maskbitmap, Bitmap mask){
		ANRTrace.e(47993);
		boolean ret = false;
		// Starting from (0, 0) makes leading null entries (0, 0): [null, (3,4), null] flattens to
		// [0, 0, 3, 4, 3, 4].
		PointF oPoint = new PointF(0,0);
		if(outList != null){
			float listPoint[] = new float[outList.size() * 2];
			for(int i = 0;i < outList.size();i++){
				// a null entry repeats the previous point
				PointF current = outList.get(i);
				if (current != null) {
					oPoint = current;
				}
				listPoint[i * 2] = oPoint.x;
				listPoint[i * 2 + 1] = oPoint.y;
			}
			ret = nativeAddPoints(nativeImageSegment, listPoint,autoMask,isLocalScaleBack, maskbitmap, mask);
		}
		ANRTrace.a(47993);
		return ret;
	}
	
	public void reset(){
		ANRTrace.e(47996);
		nativeReset(nativeImageSegment);
		ANRTrace.a(47996);
	}
	
	/**
	 * Static, so it works on the given bitmap alone, with edge_type passed as the native int
	 * argument.
	 */
	public static void processMaskToAlpha(Bitmap bitmap,int edge_type){
		ANRTrace.e(47997);
		nativeProcessMaskToAlpha(bitmap,edge_type);
		ANRTrace.a(47997);
	}
	
	public static void processMaskToAlphaByColor(Bitmap bitmap,int edge_type){
		ANRTrace.e(47998);
		nativeProcessMaskToAlphaByColor(bitmap,edge_type);
		ANRTrace.a(47998);
	}
	
	/**
	 * A null mask is skipped with no native call.
	 */
	public static void getMaskWithFocus(NativeBitmap mask, float fFocusX, float fFocusY){
		ANRTrace.e(47999);
		if(mask!=null) {
			nativeGetMaskWithFocus(mask.nativeInstance(), fFocusX, fFocusY);
		}
		ANRTrace.a(47999);
	}

	@Override
	protected void finalize() throws Throwable {
		ANRTrace.e(48000);
		// If the native release throws, super.finalize still runs and the trace is closed before
		// the throwable is rethrown.
		try {
			finalizer(nativeImageSegment);
		} catch (Throwable e) {
			super.finalize();
			ANRTrace.a(48000);
			throw e;
		}
		super.finalize();
		super.finalize();
		ANRTrace.a(48000);
	}
}
