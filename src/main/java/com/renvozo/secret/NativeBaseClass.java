/*
 * Loads the mtcrypt native library, trying System.loadLibrary first and then ReLinker when a
 * context is set. The static initializer runs this when the class, or a subclass such as MtSecret,
 * is first initialized. The retry paths in MtSecret call it again.
 */
package com.renvozo.secret;

import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.res.ANRTrace;

public class NativeBaseClass {

    /**
     * Never throws, since each failure is logged and swallowed, so callers notice a missing
     * library only when their next native call throws.
     */
    public static void loadSecretLibrary() {
        ANRTrace.e(56746);
        try {
            System.loadLibrary("mtcrypt");
        } catch (Throwable e) {
            Log.e("loadSecretLibrary", " System load mtcrypt error");
            e.printStackTrace();
            // ReLinker needs a Context, so this fallback is skipped until MTCryptConfig.mContext
            // is set.
            if (MTCryptConfig.mContext != null) {
                try {
                    ReLinker.loadLibrary(MTCryptConfig.mContext, "mtcrypt");
                } catch (Throwable e2) {
                    Log.e("loadSecretLibrary", "ReLinker load mtcrypt error");
                    e2.printStackTrace();
                }
            } else {
                Log.e("MtSecret", "loadSecretLibrary, mContext == null");
            }
        }
        ANRTrace.a(56746);
    }

    static  {
        ANRTrace.e(56747);
        loadSecretLibrary();
        ANRTrace.a(56747);
    }

}
