/*
 * Configures skin-analysis detection through a bit mask of enabled analyses, a definition
 * threshold and two int arrays. It owns a handle to a native option object that is created in the
 * constructor and destroyed in finalize. syncOption() pushes only the mask to that handle, while
 * syncOption(long) pushes the mask, the threshold and both arrays to a handle the caller supplies.
 * clearOption zeroes the mask on both the Java and the native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinMicroModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTSkinMicroOption extends MTAiEngineOption {
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface OptionParas{}
	
	/**
	 * Each flag is a single bit to OR into option; for example, PORES|OIL = 4|16384 = 16388. Bits
	 * are not in declaration order: BLACKHEADS is bit 3 and PORES is bit 2, and TIME (bit 16) is
	 * declared before OIL (14) and DEFINITION (15). All shifts go up to bit 17, which fits in an
	 * int, so widening to long changes no value.
	 */
	public static final long MT_SKINMICRO_ENABLE_NONE = 0;
	public static final long MT_SKINMICRO_ENABLE_RESIDUE_MAKEUP = 1<<0;			// 彩妆残留
	public static final long MT_SKINMICRO_ENABLE_RESIDUE_FIBER = 1<<1;			// 纤维残留
	public static final long MT_SKINMICRO_ENABLE_BLACKHEADS = 1<<3;				// 粉刺
	public static final long MT_SKINMICRO_ENABLE_PORES = 1<<2;					// 毛孔
	public static final long MT_SKINMICRO_ENABLE_PIGMENT = 1<<4;				// 色素
	public static final long MT_SKINMICRO_ENABLE_WATEROIL = 1<<5;				// 水油
	public static final long MT_SKINMICRO_ENABLE_SENSITIVE = 1<<6;				// 敏感
	public static final long MT_SKINMICRO_ENABLE_SUNSCREEN_JUDGE = 1<<7;		// 日晒指数，防晒效果分析
	public static final long MT_SKINMICRO_ENABLE_SUNSCREEN_VALUE = 1<<8;		// 日晒指数，指数输出
	public static final long MT_SKINMICRO_ENABLE_COMPLEXION_GRADE = 1<<9;		// 肤色分级
	public static final long MT_SKINMICRO_ENABLE_SKIN_CELL = 1<<10;				// 角质检测
	public static final long MT_SKINMICRO_ENABLE_RBXR = 1<<11;					// 红血丝
	public static final long MT_SKINMICRO_ENABLE_RBXB = 1<<12;
	public static final long MT_SKINMICRO_ENABLE_RBXX = 1<<13;
	public static final long MT_SKINMICRO_ENABLE_TIME = 1<<16;					// 模块运行时间
	public static final long MT_SKINMICRO_ENABLE_OIL = 1<<14;				// 油分布
	public static final long MT_SKINMICRO_ENABLE_DEFINITION = 1<<15;		// 清晰度
	public static final long MT_SKINMICRO_ENABLE_DLSKINGROOVE = 1<<17;			// 皮肤纹理

	/**
	 * This handle comes from nativeCreateInstance and is passed to each native call made on this
	 * object's own settings.
	 */
	private long mNativeInstance;
	public float definition_threshold = (float)0.145;
	public int[] vol_data = null;
	public int[] water_data = null;
	/**
	 * The zero check is always true right after the assignment above, so every object creates its
	 * own native instance.
	 */
	public MTSkinMicroOption()
	{
		super();
		mNativeInstance = 0;

		if(0==mNativeInstance)
		{
			mNativeInstance = nativeCreateInstance();
		}
	}

	/**
	 * super.finalize runs in the finally block even if nativeDestroyInstance throws.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		ANRTrace.e(48274);
		try
		{
			nativeDestroyInstance(mNativeInstance);
		}
		finally
		{
			super.finalize();
			ANRTrace.a(48274);
		}
	}

	@Override
	public int detectorType()
	{
		ANRTrace.e(48275);
		ANRTrace.a(48275);
		return 20;
	}

	@Override
	public long getNativeInstance()
	{
		ANRTrace.e(48276);
		long mNativeInstance = this.mNativeInstance;
		ANRTrace.a(48276);
		return mNativeInstance;
	}

	@Override
	public void clearOption()
	{
		ANRTrace.e(48277);
		this.option = 0;
		nativeClearOption(this.mNativeInstance);
		ANRTrace.a(48277);
	}

	@Override
	public void syncOption()
	{
		ANRTrace.e(48278);
		nativeSetOption(mNativeInstance, option);
		ANRTrace.a(48278);
	}

	/**
	 * Sends the settings to the handle the caller supplies rather than to mNativeInstance.
	 * vol_data and water_data are passed as they are, including their null defaults.
	 */
	public void syncOption(long nativeInstance) {
		ANRTrace.e(48279);
		nativeEnableDetectSkinMicro(nativeInstance, option);
		nativeSetDefinitionThreshold(nativeInstance, definition_threshold);
		nativeSetVolData(nativeInstance, vol_data);
		nativeSetWaterData(nativeInstance, water_data);
		ANRTrace.a(48279);
	}
	
	private static native long nativeCreateInstance();
	private static native void nativeDestroyInstance(long instance);
	private static native void nativeSetOption(long instance, long option);
	private static native void nativeClearOption(long instance);
	private static native void nativeEnableDetectSkinMicro(long instance, long option);
	private static native void nativeSetVolData(long instance, int[] vol_data);
	private static native void nativeSetWaterData(long instance, int[] water_data);
	private static native void nativeSetDefinitionThreshold(long instance, float threshold);
}
