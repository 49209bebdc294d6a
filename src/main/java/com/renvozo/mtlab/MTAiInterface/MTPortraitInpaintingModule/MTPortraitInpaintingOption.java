/*
 * Holds portrait-inpainting settings (an inherited option bit mask plus the removeMotley,
 * useDlMethod and transitionInside flags) and mirrors them into a native instance made in the
 * constructor and freed in finalize. Java fields take effect only when syncOption pushes them.
 * syncOption() writes all four to this object's instance, while syncOption(long) writes the same
 * four into a caller-supplied instance through separate Enable-named native calls. clearOption
 * puts the mask back to 0 and the flags back to true, then clears the native side.
 */
package com.renvozo.mtlab.MTAiInterface.MTPortraitInpaintingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineNativeBase;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTPortraitInpaintingOption extends MTAiEngineOption {
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptionParas {
    }

    /**
     * Bit flags for option; OR them together, e.g. ENABLE_INPAINTING | ENABLE_TIME gives 0x5.
     */
    public static final long MT_PORTRAIT_INPAINTING_ENABLE_NONE = 0x00000000;
    public static final long MT_PORTRAIT_INPAINTING_ENABLE_INPAINTING = 0x00000001;
    public static final long MT_PORTRAIT_INPAINTING_ENABLE_DEPEND_OUTSIDE = 0x00000002;
    public static final long MT_PORTRAIT_INPAINTING_ENABLE_TIME = 0x00000004;

    /**
     * Native handle owned by this object; it stays 0 until nativeCreateInstance returns.
     */
    private long mNativeInstance = 0;
    /**
     * All three flags default to true, the same value clearOption restores.
     */
    public boolean removeMotley = true;
    public boolean useDlMethod = true;
    public boolean transitionInside = true;

	public MTPortraitInpaintingOption(){
		super();
        if (0 == mNativeInstance) {
            MTAiEngineNativeBase.handleUnsatisfiedLinkError(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(48436);
                    mNativeInstance = nativeCreateInstance();
                    ANRTrace.a(48436);
                }
            });
        }
	}

    @Override
	protected void finalize() throws Throwable {
        ANRTrace.e(48446);
		try {
            // The finally block runs super.finalize even if freeing the native instance throws.
            nativeDestroyInstance(mNativeInstance);
		} finally {
			super.finalize();
            ANRTrace.a(48446);
		}
	}

	public int detectorType() {
        ANRTrace.e(48447);
        ANRTrace.a(48447);
        // Fixed type code for this option class; the ornament option returns 10 and the watermark
        // option 21.
        return 16;
	}

	public long getNativeInstance() {
        ANRTrace.e(48448);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.a(48448);
        return nativeInstance;
	}

	public void clearOption() {
        ANRTrace.e(48449);
		// Java state is reset before nativeClearOption, so a failure in the native call still
		// leaves the fields at their defaults.
		this.option = 0;

		this.removeMotley = true;
		this.useDlMethod = true;
		this.transitionInside = true;

		nativeClearOption(mNativeInstance);
        ANRTrace.a(48449);
	}

	public void syncOption() {
        ANRTrace.e(48450);
        nativeSetRemoveMotley(mNativeInstance, this.removeMotley);
        // useDlMethod is sent through nativeSetInpaintingMethod, and the mask goes last.
        nativeSetInpaintingMethod(mNativeInstance, this.useDlMethod);
        nativeSetTransitionInside(mNativeInstance, this.transitionInside);
		nativeSetOption(mNativeInstance, this.option);
        ANRTrace.a(48450);
	}

	public void syncOption(long nativeInstance) {
        ANRTrace.e(48451);
        // Unlike the ornament option, which sends only the mask here, all three flags also reach
        // the given instance.
        nativeEnableDetectPortraitInpainting(nativeInstance, this.option);
        nativeSetEnableRemoveMotley(nativeInstance, this.removeMotley);
        nativeSetEnableInpaintingMethod(nativeInstance, this.useDlMethod);
        nativeSetEnableTransitionInside(nativeInstance, this.transitionInside);
        ANRTrace.a(48451);
	}

	private static native long nativeCreateInstance();

	private static native void nativeDestroyInstance(long nativeInstance);

	private static native void nativeSetOption(long nativeInstance, long option);

    private static native void nativeSetRemoveMotley(long nativeInstance, boolean removeMotley);

    private static native void nativeSetInpaintingMethod(long nativeInstance, boolean useDlMethod);

	private static native void nativeClearOption(long nativeInstance);

	private static native void nativeEnableDetectPortraitInpainting(long nativeInstance, long option);

    private static native void nativeSetEnableRemoveMotley(long nativeInstance, boolean removeMotley);

    private static native void nativeSetEnableInpaintingMethod(long nativeInstance, boolean useDlMethod);

    private static native void nativeSetTransitionInside(long nativeInstance,
                                                                      boolean transitionInside);

    private static native void nativeSetEnableTransitionInside(long nativeInstance,
                                                               boolean transitionInside);
}
