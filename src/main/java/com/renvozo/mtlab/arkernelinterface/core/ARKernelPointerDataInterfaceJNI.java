/*
 * Owns a native container that collects named pointer values with a type, width and height,
 * creating it in the constructor and destroying it when the object is finalized.
 */
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelPointerDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {
	public ARKernelPointerDataInterfaceJNI() {
		// Creates a native container only while the inherited handle is still 0, so a handle the
		// base class has already set is kept.
		if (nativeInstance == 0) {
			nativeInstance = nativeCreateInstance();
		}
	}

	@Override
	public void reset() {
		com.res.ANRTrace.e(59572);
		nativeReset(nativeInstance);
		com.res.ANRTrace.a(59572);
	}

	/**
	 * The value goes to native code as a raw long, and the int result comes straight back from
	 * native code.
	 */
	public int pushPointerData(String name, String type, long value, int width, int height) {
		com.res.ANRTrace.e(59573);
		int nativePushPointerData = nativePushPointerData(nativeInstance, name, type, value, width, height);
		com.res.ANRTrace.a(59573);
		return nativePushPointerData;
	}

	/**
	 * The finally block keeps super.finalize running even if destroying the native container
	 * throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		com.res.ANRTrace.e(59571);
		try {
			nativeDestroyInstance(nativeInstance);
		} finally {
			super.finalize();
			com.res.ANRTrace.a(59571);
		}
	}

	private native long nativeCreateInstance();

	private native void nativeDestroyInstance(long instance);

	private native int nativePushPointerData(long instance, String name, String type, long value, int width, int height);

	private native void nativeReset(long instance);
}
