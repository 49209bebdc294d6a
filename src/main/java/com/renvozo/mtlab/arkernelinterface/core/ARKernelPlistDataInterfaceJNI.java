/*
 * Wraps one native handle for parsed plist effect data and forwards each query, playback and state
 * call to a private native method that takes the handle. getPartControl turns the native list of
 * part-control handles into Java part-control wrappers, choosing a subclass by part type, and
 * builds a fresh array on every call. Custom parameters are read once from native code into a
 * cached map, which setIsDelete drops along with the handle. The background-music methods are thin
 * forwards that keep no Java-side state.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelHairDaubControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import java.util.HashMap;
import java.util.Map;

public class ARKernelPlistDataInterfaceJNI extends ARKernelInterfaceNativeBasicClass {
	/**
	 * Native handle; after setIsDelete sets it to 0, getCustomParamMap returns null and every
	 * other method passes 0 to native code.
	 */
	private long nativeInstance = 0;
	private Map<String, String> mCustomParamMap;

	/**
	 * Unlike the part-control wrapper, construction makes no native call and only stores the
	 * handle.
	 */
	public ARKernelPlistDataInterfaceJNI(long instance) {
		nativeInstance = instance;
		mCustomParamMap = null;
	}

	/**
	 * Detaches this wrapper from its native data by zeroing the handle and dropping the cached
	 * map; it makes no native call, so it frees nothing itself.
	 */
	public void setIsDelete() {
		com.res.ANRTrace.e(59619);
		nativeInstance = 0;
		mCustomParamMap = null;
		com.res.ANRTrace.a(59619);
	}

	public long getNativeInstance() {
		com.res.ANRTrace.e(59620);
		long instance = nativeInstance;
		com.res.ANRTrace.a(59620);
		return instance;
	}

	public long getPlistTag() {
		com.res.ANRTrace.e(59621);
		long nativeGetPlistTag = nativeGetPlistTag(nativeInstance);
		com.res.ANRTrace.a(59621);
		return nativeGetPlistTag;
	}

	public void controlResetState() {
		com.res.ANRTrace.e(59622);
		nativeControlResetState(nativeInstance);
		com.res.ANRTrace.a(59622);
	}

	public void resetState() {
		com.res.ANRTrace.e(59623);
		nativeResetState(nativeInstance);
		com.res.ANRTrace.a(59623);
	}

	/**
	 * Each call builds new wrappers, so two calls return different objects for the same native
	 * parts. A scratch wrapper made with handle 0 is pointed at each handle in turn to read its
	 * part type: 1 gives a static part control, 110 a hair daub control, and any other type the
	 * plain part control. For example, handles of types 1, 5 and 110 give static, plain and hair
	 * daub in that order. An empty native list returns null, not an empty array.
	 */
	public ARKernelPartControlInterfaceJNI[] getPartControl() {
		com.res.ANRTrace.e(59624);
		long[] nativeInstances = nativeGetPartControl(nativeInstance);
		int count = nativeInstances.length;
		if (count <= 0) {
			com.res.ANRTrace.a(59624);
			return null;
		}
		ARKernelPartControlInterfaceJNI[] result = new ARKernelPartControlInterfaceJNI[count];
		ARKernelPartControlInterfaceJNI paramCheck = new ARKernelPartControlInterfaceJNI(0);
		for (int i = 0; i < count; i++) {
			// Switching the scratch wrapper's handle also makes it enumerate that part's parameter
			// controls, and the constructor below does so again for the wrapper that is kept.
			paramCheck.setNativeInstance(nativeInstances[i]);
			int partType = paramCheck.getPartType();
			if (partType == 1) {
				result[i] = new ARKernelStaticPartControlInterfaceJNI(nativeInstances[i]);
			} else if (partType != 110) {
				result[i] = new ARKernelPartControlInterfaceJNI(nativeInstances[i]);
			} else {
				result[i] = new ARKernelHairDaubControlInterfaceJNI(nativeInstances[i]);
			}
		}
		com.res.ANRTrace.a(59624);
		return result;
	}

	public boolean prepare() {
		com.res.ANRTrace.e(59625);
		boolean nativePrepare = nativePrepare(nativeInstance);
		com.res.ANRTrace.a(59625);
		return nativePrepare;
	}

	@Deprecated
	public void release() {
		com.res.ANRTrace.e(59626);
		nativeRelease(nativeInstance);
		com.res.ANRTrace.a(59626);
	}

	public boolean isPrepare() {
		com.res.ANRTrace.e(59627);
		boolean nativeIsPrepare = nativeIsPrepare(nativeInstance);
		com.res.ANRTrace.a(59627);
		return nativeIsPrepare;
	}

	public boolean isApply() {
		com.res.ANRTrace.e(59628);
		boolean nativeIsApply = nativeIsApply(nativeInstance);
		com.res.ANRTrace.a(59628);
		return nativeIsApply;
	}

	public void setApply(boolean apply) {
		com.res.ANRTrace.e(59629);
		nativeSetApply(nativeInstance, apply);
		com.res.ANRTrace.a(59629);
	}

	public boolean hasBGM() {
		com.res.ANRTrace.e(59630);
		boolean nativeHasBGM = nativeHasBGM(nativeInstance);
		com.res.ANRTrace.a(59630);
		return nativeHasBGM;
	}

	public void playBGM() {
		com.res.ANRTrace.e(59631);
		nativePlayBGM(nativeInstance);
		com.res.ANRTrace.a(59631);
	}

	public void pauseBGM() {
		com.res.ANRTrace.e(59632);
		nativePauseBGM(nativeInstance);
		com.res.ANRTrace.a(59632);
	}

	public void replayBGM() {
		com.res.ANRTrace.e(59633);
		nativeReplayBGM(nativeInstance);
		com.res.ANRTrace.a(59633);
	}

	public void stopBGM() {
		com.res.ANRTrace.e(59634);
		nativeStopBGM(nativeInstance);
		com.res.ANRTrace.a(59634);
	}

	/**
	 * The position is passed on unchanged as a float; its unit and range are decided by native
	 * code.
	 */
	public void seekBGM(float position) {
		com.res.ANRTrace.e(59635);
		nativeSeekBGM(nativeInstance, position);
		com.res.ANRTrace.a(59635);
	}

	public float getBGMPosition() {
		com.res.ANRTrace.e(59636);
		float nativeGetBGMPosition = nativeGetBGMPosition(nativeInstance);
		com.res.ANRTrace.a(59636);
		return nativeGetBGMPosition;
	}

	public void setBGMPath(String path) {
		com.res.ANRTrace.e(59637);
		nativeSetBGMPath(nativeInstance, path);
		com.res.ANRTrace.a(59637);
	}

	public String getBGMPath() {
		com.res.ANRTrace.e(59638);
		String nativeGetBGMPath = nativeGetBGMPath(nativeInstance);
		com.res.ANRTrace.a(59638);
		return nativeGetBGMPath;
	}

	public String getConfigBGMPath() {
		com.res.ANRTrace.e(59639);
		String nativeGetConfigBGMPath = nativeGetConfigBGMPath(nativeInstance);
		com.res.ANRTrace.a(59639);
		return nativeGetConfigBGMPath;
	}

	public int getLayer() {
		com.res.ANRTrace.e(59641);
		int nativeGetLayer = nativeGetLayer(nativeInstance);
		com.res.ANRTrace.a(59641);
		return nativeGetLayer;
	}

	public void setLayer(int layer) {
		com.res.ANRTrace.e(59640);
		nativeSetLayer(nativeInstance, layer);
		com.res.ANRTrace.a(59640);
	}

	public boolean isSpecialFacelift() {
		com.res.ANRTrace.e(59642);
		boolean nativeIsSpecialFacelift = nativeIsSpecialFacelift(nativeInstance);
		com.res.ANRTrace.a(59642);
		return nativeIsSpecialFacelift;
	}

	public boolean isSpecialMakeup() {
		com.res.ANRTrace.e(59643);
		boolean nativeIsSpecialMakeup = nativeIsSpecialMakeup(nativeInstance);
		com.res.ANRTrace.a(59643);
		return nativeIsSpecialMakeup;
	}

	public int getDefaultAlpha() {
		com.res.ANRTrace.e(59644);
		int nativeGetDefaultAlpha = nativeGetDefaultAlpha(nativeInstance);
		com.res.ANRTrace.a(59644);
		return nativeGetDefaultAlpha;
	}

	public boolean isParseSuccess() {
		com.res.ANRTrace.e(59645);
		boolean nativeIsParseSuccess = nativeIsParseSuccess(nativeInstance);
		com.res.ANRTrace.a(59645);
		return nativeIsParseSuccess;
	}

	public int getErrorCode() {
		com.res.ANRTrace.e(59646);
		int nativeGetErrorCode = nativeGetErrorCode(nativeInstance);
		com.res.ANRTrace.a(59646);
		return nativeGetErrorCode;
	}

	public boolean GetIsNeedDataType(int dataType) {
		com.res.ANRTrace.e(59647);
		boolean nativeGetIsNeedDataRequireType = nativeGetIsNeedDataRequireType(nativeInstance, dataType);
		com.res.ANRTrace.a(59647);
		return nativeGetIsNeedDataRequireType;
	}

	/**
	 * Same lazy loading as in the part-control wrapper: a 0 handle gives null, and the first call
	 * turns the native flat key/value array into a map, so ["k","v"] becomes {k=v}. A null or
	 * odd-length array caches an empty map, and non-string elements throw ClassCastException.
	 */
	public Map<String, String> getCustomParamMap() {
		com.res.ANRTrace.e(59648);
		if (nativeInstance == 0) {
			com.res.ANRTrace.a(59648);
			return null;
		}
		if (mCustomParamMap == null) {
			int pos;
			mCustomParamMap = new HashMap();
			Object[] mapObjs = nativeGetCustomParamMap(nativeInstance);
			if (mapObjs != null && 0 == mapObjs.length % 2) {
				int end = mapObjs.length;
				pos = 0;
				while (true) {
					// With an even length, stopping at end - 1 keeps pos + 1 inside the array for
					// the last pair.
					if (pos >= end - 1) {
						break;
					}
					mCustomParamMap.put((String) mapObjs[pos], (String) mapObjs[pos + 1]);
					pos += 2;
				}
			}
		}
		Map<String, String> map = mCustomParamMap;
		com.res.ANRTrace.a(59648);
		return map;
	}

	/**
	 * Writes to native data only; the cached map keeps whatever it held until setIsDelete clears
	 * it.
	 */
	public void insertCustomParam(String key, String value) {
		com.res.ANRTrace.e(59649);
		nativeInsertCustomParam(nativeInstance, key, value);
		com.res.ANRTrace.a(59649);
	}

	public boolean getIsSupportMultiplyInstance() {
		com.res.ANRTrace.e(59650);
		boolean nativeGetIsSupportMultiplyInstance = nativeGetIsSupportMultiplyInstance(nativeInstance);
		com.res.ANRTrace.a(59650);
		return nativeGetIsSupportMultiplyInstance;
	}

	/**
	 * The JSON text comes straight from native code; nothing here parses or caches it.
	 */
	public String getPlistDataJSONBuffer() {
		com.res.ANRTrace.e(59651);
		String nativeGetPlistDataJSONBuffer = nativeGetPlistDataJSONBuffer(nativeInstance);
		com.res.ANRTrace.a(59651);
		return nativeGetPlistDataJSONBuffer;
	}

	/**
	 * Returns whatever figure native code reports, with no Java-side caching or conversion.
	 */
	public long getMemoryUsage() {
		com.res.ANRTrace.e(59652);
		long nativeGetMemoryUsage = nativeGetMemoryUsage(nativeInstance);
		com.res.ANRTrace.a(59652);
		return nativeGetMemoryUsage;
	}

	private native long nativeCreateInstance();

	private native void nativeDestroyInstance(long instance);

	private native void nativeControlResetState(long instance);

	private native String nativeGetBGMPath(long instance);

	private native float nativeGetBGMPosition(long instance);

	private native String nativeGetConfigBGMPath(long instance);

	private native Object[] nativeGetCustomParamMap(long instance);

	private native int nativeGetDefaultAlpha(long instance);

	private native int nativeGetErrorCode(long instance);

	private native boolean nativeGetIsNeedDataRequireType(long instance, int dataType);

	private native boolean nativeGetIsSupportMultiplyInstance(long instance);

	private native int nativeGetLayer(long instance);

	private native long nativeGetMemoryUsage(long instance);

	private native long[] nativeGetPartControl(long instance);

	private native String nativeGetPlistDataJSONBuffer(long instance);

	private native long nativeGetPlistTag(long instance);

	private native boolean nativeHasBGM(long instance);

	private native void nativeInsertCustomParam(long instance, String key, String value);

	private native boolean nativeIsApply(long instance);

	private native boolean nativeIsParseSuccess(long instance);

	private native boolean nativeIsPrepare(long instance);

	private native boolean nativeIsSpecialFacelift(long instance);

	private native boolean nativeIsSpecialMakeup(long instance);

	private native void nativePauseBGM(long instance);

	private native void nativePlayBGM(long instance);

	private native boolean nativePrepare(long instance);

	private native void nativeRelease(long instance);

	private native void nativeReplayBGM(long instance);

	private native void nativeResetState(long instance);

	private native void nativeSeekBGM(long instance, float position);

	private native void nativeSetApply(long instance, boolean apply);

	private native void nativeSetBGMPath(long instance, String path);

	private native void nativeSetLayer(long instance, int layer);

	private native void nativeStopBGM(long instance);
}
