/*
 * Wraps one native part-control handle, held as a long, and forwards each getter and setter to a
 * private native method that takes that handle. On construction and on every setNativeInstance
 * call it rebuilds a typed array of parameter-control wrappers from the handle's native
 * parameter-control handles. The same handle change drops the cached custom-parameter map and
 * parameter-table dictionary, so both getters reload them from the new handle on next use. The
 * parameter-control array is filled eagerly, while the two caches are filled lazily by their
 * getters. release only forwards the handle to nativeRelease and leaves the field as it is.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.Param.ARKernelParamTableDictJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamCheckControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamStringControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamValueControlJNI;

import java.util.HashMap;
import java.util.Map;

public class ARKernelPartControlInterfaceJNI extends ARKernelInterfaceNativeBasicClass {
	/**
	 * Native handle passed to every native call; when it is 0, getCustomParamMap returns null, and
	 * the other methods pass it to native code unchanged.
	 */
	protected long nativeInstance = 0;
	/**
	 * Typed wrappers built by updateParamControl, one per native parameter-control handle in
	 * native order; null when the native list is empty.
	 */
	private ARKernelParamControlJNI[] mParamControls = null;
	/**
	 * Lazily built copy of the native key/value pairs; null means not yet loaded, and both the
	 * constructor and setNativeInstance reset it.
	 */
	private Map<String, String> mCustomParamMap;
	/**
	 * Filled on first use. The setter clears it when the handle changes.
	 */
	private ARKernelParamTableDictJNI mParamTableDict;

	/**
	 * Builds the parameter-control wrappers straight away, so the native side is queried for the
	 * given handle during construction, even when that handle is 0.
	 */
	public ARKernelPartControlInterfaceJNI(long nativeInstance) {
		this.nativeInstance = nativeInstance;
		updateParamControl();
		mCustomParamMap = null;
		mParamTableDict = null;
	}

	/**
	 * Rebuilds mParamControls for the new handle and clears both caches so getCustomParamMap and
	 * getParamTableDict read from the new handle; arrays handed out earlier by getParamControl
	 * keep their old wrappers.
	 */
	public void setNativeInstance(long nativeInstance) {
		com.res.ANRTrace.e(59483);
		this.nativeInstance = nativeInstance;
		updateParamControl();
		mCustomParamMap = null;
		mParamTableDict = null;
		com.res.ANRTrace.a(59483);
	}

	public long getNativeInstance() {
		com.res.ANRTrace.e(59482);
		long instance = nativeInstance;
		com.res.ANRTrace.a(59482);
		return instance;
	}

	public boolean prepare() {
		com.res.ANRTrace.e(59484);
		boolean nativePrepare = nativePrepare(nativeInstance);
		com.res.ANRTrace.a(59484);
		return nativePrepare;
	}

	public void release() {
		com.res.ANRTrace.e(59485);
		nativeRelease(nativeInstance);
		com.res.ANRTrace.a(59485);
	}

	public String getPartTypeToString() {
		com.res.ANRTrace.e(59486);
		String nativeGetPartTypeToString = nativeGetPartTypeToString(nativeInstance);
		com.res.ANRTrace.a(59486);
		return nativeGetPartTypeToString;
	}

	public int getPartType() {
		com.res.ANRTrace.e(59487);
		int nativeGetPartType = nativeGetPartType(nativeInstance);
		com.res.ANRTrace.a(59487);
		return nativeGetPartType;
	}

	public int getPartID() {
		com.res.ANRTrace.e(59488);
		int nativeGetPartID = nativeGetPartID(nativeInstance);
		com.res.ANRTrace.a(59488);
		return nativeGetPartID;
	}

	public int getPartLayer() {
		com.res.ANRTrace.e(59489);
		int nativeGetPartLayer = nativeGetPartLayer(nativeInstance);
		com.res.ANRTrace.a(59489);
		return nativeGetPartLayer;
	}

	public int getPartControlLayer() {
		com.res.ANRTrace.e(59490);
		int nativeGetPartControlLayer = nativeGetPartControlLayer(nativeInstance);
		com.res.ANRTrace.a(59490);
		return nativeGetPartControlLayer;
	}

	public void setPartControlLayer(int layer) {
		com.res.ANRTrace.e(59491);
		nativeSetPartControlLayer(nativeInstance, layer);
		com.res.ANRTrace.a(59491);
	}

	public boolean getPartControlVisible() {
		com.res.ANRTrace.e(59492);
		boolean nativeGetPartControlVisible = nativeGetPartControlVisible(nativeInstance);
		com.res.ANRTrace.a(59492);
		return nativeGetPartControlVisible;
	}

	public void setPartControlVisible(boolean visiable) {
		com.res.ANRTrace.e(59493);
		nativeSetPartControlVisible(nativeInstance, visiable);
		com.res.ANRTrace.a(59493);
	}

	public void partControlResetState() {
		com.res.ANRTrace.e(59494);
		nativePartControlResetState(nativeInstance);
		com.res.ANRTrace.a(59494);
	}

	public void resetState() {
		com.res.ANRTrace.e(59495);
		nativeResetState(nativeInstance);
		com.res.ANRTrace.a(59495);
	}

	/**
	 * Returns the field itself, not a copy, so every call until the next handle change yields the
	 * same wrapper objects.
	 */
	public ARKernelParamControlJNI[] getParamControl() {
		com.res.ANRTrace.e(59496);
		ARKernelParamControlJNI[] paramControls = mParamControls;
		com.res.ANRTrace.a(59496);
		return paramControls;
	}

	/**
	 * Returns null without a native call while the handle is 0. Otherwise the first call asks
	 * native code for a flat array of alternating keys and values and stores each pair, so
	 * ["a","1","b","2"] becomes {a=1, b=2}, and a later duplicate key overwrites an earlier one. A
	 * null or odd-length array leaves an empty map, which is still cached and returned on later
	 * calls. Elements that are not strings throw ClassCastException.
	 */
	public Map<String, String> getCustomParamMap() {
		com.res.ANRTrace.e(59498);
		if (nativeInstance == 0) {
			com.res.ANRTrace.a(59498);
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
					// With an even length the last pair starts at end - 2, so stopping at end - 1
					// keeps pos + 1 inside the array.
					if (pos >= end - 1) {
						break;
					}
					mCustomParamMap.put((String) mapObjs[pos], (String) mapObjs[pos + 1]);
					pos += 2;
				}
			}
		}
		Map<String, String> map = mCustomParamMap;
		com.res.ANRTrace.a(59498);
		return map;
	}

	/**
	 * Writes only to the native side; a map already cached by getCustomParamMap is not changed by
	 * this call.
	 */
	public void insertCustomParam(String key, String value) {
		com.res.ANRTrace.e(59499);
		nativeInsertCustomParam(nativeInstance, key, value);
		com.res.ANRTrace.a(59499);
	}

	public boolean isApply() {
		com.res.ANRTrace.e(59500);
		boolean nativeIsApply = nativeIsApply(nativeInstance);
		com.res.ANRTrace.a(59500);
		return nativeIsApply;
	}

	public void setApply(boolean apply) {
		com.res.ANRTrace.e(59501);
		nativeSetApply(nativeInstance, apply);
		com.res.ANRTrace.a(59501);
	}

	public String getCustomName() {
		com.res.ANRTrace.e(59502);
		String nativeGetCustomName = nativeGetCustomName(nativeInstance);
		com.res.ANRTrace.a(59502);
		return nativeGetCustomName;
	}

	public int[] getFaceIDs() {
		com.res.ANRTrace.e(59503);
		int[] nativeGetFaceIDs = nativeGetFaceIDs(nativeInstance);
		com.res.ANRTrace.a(59503);
		return nativeGetFaceIDs;
	}

	public void setFaceIDs(int[] faceIDs) {
		com.res.ANRTrace.e(59504);
		nativeSetFaceIDs(nativeInstance, faceIDs);
		com.res.ANRTrace.a(59504);
	}

	public int getGenderType() {
		com.res.ANRTrace.e(59505);
		int nativeGetGenderType = nativeGetGenderType(nativeInstance);
		com.res.ANRTrace.a(59505);
		return nativeGetGenderType;
	}

	public void setGenderType(int genderType) {
		com.res.ANRTrace.e(59506);
		nativeSetGenderType(nativeInstance, genderType);
		com.res.ANRTrace.a(59506);
	}

	public float getFaceIDAlpha(int faceID) {
		com.res.ANRTrace.e(59508);
		float nativeGetFaceIDAlpha = nativeGetFaceIDAlpha(nativeInstance, faceID);
		com.res.ANRTrace.a(59508);
		return nativeGetFaceIDAlpha;
	}

	public void setFaceIDAlpha(int faceID, float alpha) {
		com.res.ANRTrace.e(59507);
		nativeSetFaceIDAlpha(nativeInstance, faceID, alpha);
		com.res.ANRTrace.a(59507);
	}

	public int getParamTableType() {
		com.res.ANRTrace.e(59509);
		int nativeGetParamTableType = nativeGetParamTableType(nativeInstance);
		com.res.ANRTrace.a(59509);
		return nativeGetParamTableType;
	}

	/**
	 * Asks native code for the dictionary handle only while nothing is cached. A 0 result leaves
	 * the field null, so the next call asks again. A non-zero result is wrapped once, and that
	 * same wrapper is returned until the handle changes.
	 */
	public ARKernelParamTableDictJNI getParamTableDict() {
		com.res.ANRTrace.e(59510);
		if (mParamTableDict == null) {
			long nativeParamTableDictInstance = nativeGetParamTableDict(nativeInstance);
			if (nativeParamTableDictInstance != 0) {
				mParamTableDict = new ARKernelParamTableDictJNI();
				mParamTableDict.setNativeInstance(nativeParamTableDictInstance);
			}
		}
		ARKernelParamTableDictJNI paramTableDict = mParamTableDict;
		com.res.ANRTrace.a(59510);
		return paramTableDict;
	}

	/**
	 * Uses one scratch ARKernelParamControlJNI to read each handle's parameter type, then creates
	 * the matching subclass for that slot: 1 slider, 2 check, 3 string, 4 color, 9 value, and any
	 * other type the plain base class. For example, native handles whose types are 2 and 7 give a
	 * check control followed by a base control.
	 */
	private void updateParamControl() {
		com.res.ANRTrace.e(59497);
		long[] nativeInstances = nativeGetParamControl(nativeInstance);
		int count = nativeInstances.length;
		// An empty native list sets the array to null rather than to an empty array, so callers of
		// getParamControl must check for null.
		if (count <= 0) {
			mParamControls = null;
			com.res.ANRTrace.a(59497);
			return;
		}
		mParamControls = new ARKernelParamControlJNI[count];
		ARKernelParamControlJNI paramCheck = new ARKernelParamControlJNI();
		for (int i = 0; i < count; i++) {
			paramCheck.setNativeInstance(nativeInstances[i]);
			if (paramCheck.getParamType() == 1) {
				mParamControls[i] = new ARKernelParamSliderControlJNI();
			} else if (paramCheck.getParamType() == 2) {
				mParamControls[i] = new ARKernelParamCheckControlJNI();
			} else if (paramCheck.getParamType() == 3) {
				mParamControls[i] = new ARKernelParamStringControlJNI();
			} else if (paramCheck.getParamType() == 4) {
				mParamControls[i] = new ARKernelParamColorControlJNI();
			} else if (paramCheck.getParamType() == 9) {
				mParamControls[i] = new ARKernelParamValueControlJNI();
			} else {
				mParamControls[i] = new ARKernelParamControlJNI();
			}
			// Each typed wrapper gets the real handle; the scratch wrapper only served to pick the
			// class and is pointed back at 0 so it holds no live handle once the loop ends.
			mParamControls[i].setNativeInstance(nativeInstances[i]);
			paramCheck.setNativeInstance(0);
		}
		com.res.ANRTrace.a(59497);
	}

	private native long nativeCreateInstance();

	private native void nativeDestroyInstance(long instance);

	private native String nativeGetCustomName(long instance);

	private native Object[] nativeGetCustomParamMap(long instance);

	private native float nativeGetFaceIDAlpha(long instance, int faceID);

	private native int[] nativeGetFaceIDs(long instance);

	private native int nativeGetGenderType(long instance);

	private native long[] nativeGetParamControl(long instance);

	private native long nativeGetParamTableDict(long instance);

	private native int nativeGetParamTableType(long instance);

	private native int nativeGetPartControlLayer(long instance);

	private native boolean nativeGetPartControlVisible(long instance);

	private native int nativeGetPartID(long instance);

	private native int nativeGetPartLayer(long instance);

	private native int nativeGetPartType(long instance);

	private native String nativeGetPartTypeToString(long instance);

	private native void nativeInsertCustomParam(long instance, String key, String value);

	private native boolean nativeIsApply(long instance);

	private native void nativePartControlResetState(long instance);

	private native boolean nativePrepare(long instance);

	private native void nativeRelease(long instance);

	private native void nativeResetState(long instance);

	private native void nativeSetApply(long instance, boolean apply);

	private native void nativeSetFaceIDAlpha(long instance, int faceID, float alpha);

	private native void nativeSetFaceIDs(long instance, int[] faceIDs);

	private native void nativeSetGenderType(long instance, int genderType);

	private native void nativeSetPartControlLayer(long instance, int layer);

	private native void nativeSetPartControlVisible(long instance, boolean visible);
}
