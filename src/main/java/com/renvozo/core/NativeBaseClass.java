/*
 * Loads a fixed list of native libraries once, when the class is initialized, and offers a helper
 * that retries a native call after loading them again. When MteApplication has a context, each
 * load goes through ReLinker with a shared logger that forwards ReLinker's messages to NDebug
 * under the "relinker" tag. Without a context, System.loadLibrary loads the same names. Subclasses
 * such as MtePosEstimator route native calls through trySyncRunNativeMethod, so an
 * UnsatisfiedLinkError triggers one reload and one retry.
 */
package com.renvozo.core;

import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

public class NativeBaseClass {
	public static ReLinker.Logger logger = new ReLinker.Logger() {
		@Override
		public void log(String message) {
			ANRTrace.e(47878);
			NDebug.d("relinker", message);
			ANRTrace.a(47878);
		}
	};

	static {
		// Runs once, the first time this class or any subclass is initialized, so the libraries
		// are loaded before a subclass constructor makes its first native call.
		ANRTrace.e(47732);
		loadImageEffectsLibrary();
		ANRTrace.a(47732);
	}


	/**
	 * Each library, or group, has its own try block, so a failure is logged and the next load is
	 * still attempted. Both branches load the same names in the same order.
	 */
	public static void loadImageEffectsLibrary() {
		ANRTrace.e(47730);
		// This runs during static initialization, so MteApplication.getInstance() must already
		// return an instance the first time any subclass is touched.
		if (MteApplication.getInstance().getContext() != null) {
			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "fftw3");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libfftw3.so error");
				e.printStackTrace();
			}

			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "mttypes");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmttypes.so error");
				e.printStackTrace();
			}

			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "mtimageloader");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmtimageloader.so error");
				e.printStackTrace();
			}

			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "BeautyPlusEffectTools");
			} catch (Throwable e) {
				Log.e("BeautyPlusEffectTools", "System loadLibrary libBeautyPlusEffectTools.so error");
				e.printStackTrace();
			}

			// These four share one try block. If one throws, the rest of the group is skipped, and
			// the log names mtrteffectcore whichever one failed.
			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "yuv");
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "Manis");
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "MTAiInterface");
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "mtrteffectcore");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmtrteffectcore.so error");
				e.printStackTrace();
			}

			try {
				ReLinker.log(logger).loadLibrary(MteApplication.getInstance().getContext(), "effect_core");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libeffect_core.so error");
				e.printStackTrace();
			}

		} else {
			// Plain System.loadLibrary path, used when no context is available.
			try {
				System.loadLibrary("fftw3");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary error: fftw3");
				e.printStackTrace();
			}

			try {
				System.loadLibrary("mttypes");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmttypes.so error");
				e.printStackTrace();
			}

			try {
				System.loadLibrary("mtimageloader");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmtimageloader.so error");
				e.printStackTrace();
			}

			try {
				System.loadLibrary("BeautyPlusEffectTools");
			} catch (Throwable e) {
				Log.e("BeautyPlusEffectTools", "System loadLibrary libBeautyPlusEffectTools.so error");
				e.printStackTrace();
			}

			try {
				System.loadLibrary("yuv");
				System.loadLibrary("Manis");
				System.loadLibrary("MTAiInterface");
				System.loadLibrary("mtrteffectcore");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libmtrteffectcore.so error");
				e.printStackTrace();
			}

			try {
				System.loadLibrary("effect_core");
			} catch (Throwable e) {
				Log.e("loadImageEffectsLibrary", "System loadLibrary libeffect_core.so error");
				e.printStackTrace();
			}

		}
		ANRTrace.a(47730);
	}

	/**
	 * Runs the task on the calling thread. On UnsatisfiedLinkError it reloads every library and
	 * runs the task exactly once more, so a second link error, or any other exception, reaches the
	 * caller.
	 */
	public static void trySyncRunNativeMethod(Runnable runable) {
		ANRTrace.e(47731);
		try {
			runable.run();
		} catch (UnsatisfiedLinkError unsatisfiedLinkError) {
			// native 库尚未加载时, 重新加载后再执行一次
			loadImageEffectsLibrary();
			runable.run();
		}
		ANRTrace.a(47731);
	}
}
