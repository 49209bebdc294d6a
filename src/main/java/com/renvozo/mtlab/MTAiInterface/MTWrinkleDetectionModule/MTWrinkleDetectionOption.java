/*
 * Holds the wrinkle detection settings on the Java side and passes them into native code. A native
 * option handle is created when the object is built and destroyed in finalize. syncOption() writes
 * the inherited option bit mask and the four model types into that handle. syncOption(long) writes
 * the bit mask plus the dilation, mask-threshold, refine, filter and tag values into a separate
 * native handle supplied by the caller. The fields reach native code only as arguments of these
 * sync calls, so callers set them first and sync afterwards.
 */
package com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 皱纹检测参数类
 */
@SuppressWarnings({"SameParameterValue", "JniMissingFunction"})
public class MTWrinkleDetectionOption extends MTAiEngineOption {
	// 检测选项配置
	public static final long MT_WRINKLE_DETECTION_ENABLE_NONE = 0x0000;
	// Each enable flag is a distinct bit, so several can be OR-ed into option. For example,
	// FOREHEAD | EYE | NECK gives 0x0001 | 0x0002 | 0x0008 = 0x000B. NONE is 0, the same value
	// clearOption() resets option to.
	public static final long MT_WRINKLE_DETECTION_ENABLE_FOREHEAD = 0x0001;
	public static final long MT_WRINKLE_DETECTION_ENABLE_EYE = 0x0002;
	public static final long MT_WRINKLE_DETECTION_ENABLE_NASO = 0x0004; //鼻唇
	public static final long MT_WRINKLE_DETECTION_ENABLE_NECK = 0x0008;
	public static final long MT_WRINKLE_DETECTION_ENABLE_DEPEND_OUTSIDE_FACE = 0x0010; //额头、法令纹、颈纹检测是否要用脸挡住
	public static final long MT_WRINKLE_DETECTION_ENABLE_DEPEND_OUTSIDE_SKIN_MASK = 0x0020; // 是否依赖皮肤区域
	public static final long MT_WRINKLE_DETECTION_ENABLE_TIME = 0x0040;

	// 参数配置
	public int nasoModelType = MT_WD_NASO_MODEL_RAW;
	// The model type fields take the MT_WD_*_MODEL_* constants below. The naso and neck types
	// define only RAW and MEDIUM, while eye and forehead also define LARGE; RAW is 0 for each type
	// and is the starting value of every one of these fields.
	public int neckModelType = MT_WD_NECK_MODEL_RAW;
	public int eyeModelType = MT_WD_EYE_MODEL_RAW;
	public int foreheadModelType = MT_WD_FOREHEAD_MODEL_RAW;

	// The dilation, threshold, refine, filter and tag fields are sent only by syncOption(long),
	// never by syncOption().
	public int dilationForehead = 0;//额头皱纹膨胀，越大说明越强烈
	public int dilationEyeLeft = 0;//left eye皱纹膨胀，越大说明越强烈，和右眼调节幅度保持一致
	public int dilationEyeRight = 0;//right eye皱纹膨胀，越大说明越强烈，和左眼调节幅度保持一致
	public int dilationNasoLeft = 0;//left 唇皱纹膨胀，越大说明越强烈，和右侧调节幅度保持一致
	public int dilationNasoRight = 0;//right 唇皱纹膨胀，越大说明越强烈，和左侧调节幅度保持一致
	public int dilationNeck = 0;//neck 皱纹膨胀，越大说明越强烈

	public int maskThreshold = -1;// -1: default
	public int refineForehead = 90;//额细化强度
	public int refineNeck = 125;//颈细化强度
	public int filterMin = 5;
	public int tagForehead = 80;
	public int tagEye = 120;
	public int tagNaso = 160;
	public int tagNeck = 200;
	public int largeEdge = 640;

	// These annotation types declare no members and have SOURCE retention, so they are dropped
	// from the compiled class and carry no checked set of values.
	@Retention(RetentionPolicy.SOURCE)
	public @interface WDNasoModelType {
	}

	public static final int MT_WD_NASO_MODEL_RAW = 0; //鼻唇
	public static final int MT_WD_NASO_MODEL_MEDIUM = 1;

	@Retention(RetentionPolicy.SOURCE)
	public @interface WDNeckModelType {
	}

	public static final int MT_WD_NECK_MODEL_RAW = 0; //颈
	public static final int MT_WD_NECK_MODEL_MEDIUM = 1;

	@Retention(RetentionPolicy.SOURCE)
	public @interface WDEyeModelType {
	}

	/**
	 * 皱纹检测-眼部
	 */
	public static final int MT_WD_EYE_MODEL_RAW = 0; //压缩
	public static final int MT_WD_EYE_MODEL_MEDIUM = 1;
	public static final int MT_WD_EYE_MODEL_LARGE = 2;

	@Retention(RetentionPolicy.SOURCE)
	public @interface WDForeheadModelType {
	}

	public static final int MT_WD_FOREHEAD_MODEL_RAW = 0; //压缩的额头
	public static final int MT_WD_FOREHEAD_MODEL_MEDIUM = 1;
	public static final int MT_WD_FOREHEAD_MODEL_LARGE = 2;

	// 类型
	@Retention(RetentionPolicy.SOURCE)
	public @interface OptionParas {
	}

	// Handle of the native option object. It is 0 until nativeCreateInstance assigns it, and it is
	// the handle used by syncOption(), clearOption(), getNativeInstance() and finalize.
	private long mNativeInstance;

	public MTWrinkleDetectionOption() {
		// On a freshly built object the handle is still 0, so this check passes during
		// construction.
		if (0 == mNativeInstance) {
			// Creation runs inside a Runnable handed to
			// MTAiEngineNativeBase.handleUnsatisfiedLinkError. If that Runnable does not complete,
			// mNativeInstance keeps the value 0.
			MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
				@Override
				public void run() {
					ANRTrace.e(48698);
					mNativeInstance = nativeCreateInstance();
					ANRTrace.a(48698);
				}
			});
		}
	}

	// Releases the native handle when the object is collected.
	@Override
	protected void finalize() throws Throwable {
		ANRTrace.e(48455);
		try {
			// If creation never assigned the handle, 0 is what gets passed here.
			nativeDestroyInstance(mNativeInstance);
		} finally {
			// Because this call sits in finally, super.finalize still runs if the native destroy
			// throws.
			super.finalize();
			ANRTrace.a(48455);
		}
	}

	@Override
	public void clearOption() {
		ANRTrace.e(48458);
		// Both copies of the mask are cleared. Resetting the Java field means a later syncOption()
		// cannot send the old bits back. The native instance is cleared directly, without waiting
		// for a sync.
		option = 0L;
		nativeClearOption(mNativeInstance);
		ANRTrace.a(48458);
	}

	@Override
	public int detectorType() {
		ANRTrace.e(48456);
		// Returns a fixed detector type of 31 for every instance of this option class.
		int result = 31;
		ANRTrace.a(48456);
		return result;
	}

	@Override
	public long getNativeInstance() {
		// Returns 0 when native creation did not run.
		ANRTrace.e(48457);
		long result = mNativeInstance;
		ANRTrace.a(48457);
		return result;
	}

	@Override
	public void syncOption() {
		ANRTrace.e(48460);
		// Each value is read from its field at the moment of this call. A field changed afterwards
		// needs another syncOption() before native code receives it.
		nativeSetOption(mNativeInstance, option);
		nativeSetMTWDNasoModelType(mNativeInstance, nasoModelType);
		nativeSetMTWDNeckModelType(mNativeInstance, neckModelType);
		nativeSetMTWDEyeModelType(mNativeInstance, eyeModelType);
		nativeSetMTWDForeheadModelType(mNativeInstance, foreheadModelType);
		ANRTrace.a(48460);
	}

	// Unlike syncOption(), this writes into the handle passed in rather than mNativeInstance. It
	// sends the mask through nativeEnableDetectWrinkleDetection instead of nativeSetOption. The
	// four model types are not sent here.
	public void syncOption(long nativeThisInstance) {
		ANRTrace.e(48459);
		// The same option bit mask used by syncOption() is sent first, followed by the six
		// dilation values and then the threshold, refine, filter and tag values.
		nativeEnableDetectWrinkleDetection(nativeThisInstance, option);
		nativeSetDilationForehead(nativeThisInstance, dilationForehead);
		nativeSetDilationEyeLeft(nativeThisInstance, dilationEyeLeft);
		nativeSetDilationEyeRight(nativeThisInstance, dilationEyeRight);
		nativeSetDilationNasoLeft(nativeThisInstance, dilationNasoLeft);
		nativeSetDilationNasoRight(nativeThisInstance, dilationNasoRight);
		nativeSetDilationNeck(nativeThisInstance, dilationNeck);

		nativeSetMaskThreshold(nativeThisInstance, maskThreshold);
		nativeSetRefineForehead(nativeThisInstance, refineForehead);
		nativeSetRefineNeck(nativeThisInstance, refineNeck);
		nativeSetFilterMin(nativeThisInstance, filterMin);
		nativeSetTagForehead(nativeThisInstance, tagForehead);
		nativeSetTagEye(nativeThisInstance, tagEye);
		nativeSetTagNaso(nativeThisInstance, tagNaso);
		nativeSetTagNeck(nativeThisInstance, tagNeck);
		ANRTrace.a(48459);
	}

	/*define the native method */
	private static native long nativeCreateInstance();

	private static native void nativeDestroyInstance(long thiz);

	private static native void nativeClearOption(long thiz);

	private static native void nativeSetOption(long thiz, long option);

	private static native void nativeSetMTWDForeheadModelType(long thiz, int foreheadModelType);

	private static native void nativeSetMTWDEyeModelType(long thiz, int eyeModelType);

	private static native void nativeSetMTWDNasoModelType(long thiz, int nasoModelType);

	private static native void nativeSetMTWDNeckModelType(long thiz, int neckModelType);

	private static native void nativeEnableDetectWrinkleDetection(long thiz, long option);

	private static native void nativeSetDilationForehead(long thiz, int dilationForehead);

	private static native void nativeSetDilationEyeLeft(long thiz, int dilationEyeLeft);

	private static native void nativeSetDilationEyeRight(long thiz, int dilationEyeRight);

	private static native void nativeSetDilationNasoLeft(long thiz, int dilationNasoLeft);

	private static native void nativeSetDilationNasoRight(long thiz, int dilationNasoRight);

	private static native void nativeSetDilationNeck(long thiz, int dilationNeck);

	private static native void nativeSetMaskThreshold(long thiz, int maskThreshold);

	private static native void nativeSetRefineForehead(long thiz, int refineForehead);

	private static native void nativeSetRefineNeck(long thiz, int refineNeck);

	private static native void nativeSetFilterMin(long thiz, int filterMin);

	private static native void nativeSetTagForehead(long thiz, int tagForehead);

	private static native void nativeSetTagEye(long thiz, int tagEye);

	private static native void nativeSetTagNaso(long thiz, int tagNaso);

	private static native void nativeSetTagNeck(long thiz, int tagNeck);

}
