/*
 * Serves as the entry point to a native library. Loading the class loads the MTAiInterface
 * library, getInstance hands out a single lazily created instance, and each of its methods
 * forwards the call to a static native function and returns that result unchanged. Because the
 * natives are static, the instance itself carries no state.
 */
package com.renvozo.mtlab;

import android.content.Context;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public class MTlabKit {
    public static final int MODE_NONE = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_VIDEO = 2;

    /**
     * FLAG_BASE is 1 << 8 = 256, so the four level flags are 257 through 260, which cannot clash
     * with the MODE values 0 to 2.
     */
    public static final int FLAG_BASE = 1 << 8;
    public static final int FLAG_LEVEL_ONE = FLAG_BASE + 1;
    public static final int FLAG_LEVEL_TWO = FLAG_BASE + 2;
    public static final int FLAG_LEVEL_THREE = FLAG_BASE + 3;
    public static final int FLAG_LEVEL_FOUR = FLAG_BASE + 4;

    private static MTlabKit instance = null;

    static {
        ANRTrace.e(48165);
        System.loadLibrary("MTAiInterface");
        ANRTrace.a(48165);
    }

    private MTlabKit(){}

    public static MTlabKit getInstance() {
        ANRTrace.e(48161);
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null)
            instance = new MTlabKit();
        MTlabKit mTlabKit = instance;
        ANRTrace.a(48161);
        return mTlabKit;
    }

    /**
     * initialize mtlab
     * @param context : context
     * @param registerInfo: register info
     * @return error code
     */
    public int init(@NonNull Context context, @NonNull String registerInfo, @NonNull String rootDir,
        @NonNull String aid, String alg_config_file) {
        ANRTrace.e(48162);
        // The native error code is returned as is; getDetailsErrorCode queries the native side for
        // more detail.
        int nativeInit = nativeInit(context, registerInfo, rootDir, aid, alg_config_file);
        ANRTrace.a(48162);
        return nativeInit;
    }

    /**
     * get register info
     * @return register info
     */
    public String getRegisterInfo(int flag) {
        ANRTrace.e(48163);
        String nativeGetRegisterInfo = nativeGetRegisterInfo(flag);
        ANRTrace.a(48163);
        return nativeGetRegisterInfo;
    }

    /**
     * get detailed error code
     * @return detailed error code
     */
    public String getDetailsErrorCode() {
        ANRTrace.e(48164);
        String nativeGetDetailsErrorCode = nativeGetDetailsErrorCode();
        ANRTrace.a(48164);
        return nativeGetDetailsErrorCode;
    }

    private static native int nativeInit(Context context, String registerInfo, String rootDir,
        String aid, String alg_config_file);
    private static native String nativeGetRegisterInfo(int flag);
    private static native String nativeGetDetailsErrorCode();
}
