/*
 * Loads the native libraries its subclasses rely on once, during class initialization, and offers
 * a helper that runs a Runnable while catching a missing native method. Each library loads in its
 * own try block, so a failure is printed and loading goes on with the next name.
 */
package com.renvozo.core.processor;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class MTuneNativeBaseClass {
	static {
        ANRTrace.e(49063);
        loadMTFilterLibrary();
        ANRTrace.a(49063);
	}
	
	protected static void loadMTFilterLibrary()
	{
        ANRTrace.e(49061);
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("mttypes");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("BeautyPlusEffectTools");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("mtune");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        ANRTrace.a(49061);
	}
	
	/**
	 * Runs the Runnable on the calling thread. Only UnsatisfiedLinkError is caught and printed;
	 * any other throwable propagates.
	 */
	protected static void trySyncRunNativeMethod(Runnable runnable)
	{
        ANRTrace.e(49062);
		try 
		{
			runnable.run();
		}
		catch (UnsatisfiedLinkError e) 
		{
			e.printStackTrace();
		}
        ANRTrace.a(49062);
	}
}
