/*
 * Wraps a native object whose handle is kept in mNativeContext. Loading the class loads the native
 * libraries and runs native_init once, and each constructor hands its pointer to native_setup.
 * release runs native_finalize and sets the released flag. finalize throws when that flag was
 * never set, so every instance needs an explicit release before it is collected.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.res.ANRTrace;

public class BaseTailFactory {
    protected boolean nativeReleased = false;

    @Keep
    protected long mNativeContext;

    static {
        ANRTrace.enter(57832);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.exit(57832);
    }

    protected BaseTailFactory(long cPtr) {
        native_setup(cPtr);
    }

    public static long getCPtr(BaseTailFactory obj) {
        ANRTrace.enter(57829);
        // A null wrapper maps to handle 0.
        long cPtr = (obj == null) ? 0 : obj.mNativeContext;
        ANRTrace.exit(57829);
        return cPtr;
    }

    private static native void native_init();

    private native void native_setup(long obj);


    private native void native_finalize();

    public void release() {
        ANRTrace.enter(57830);
        native_finalize();
        nativeReleased = true;
        ANRTrace.exit(57830);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(57831);
        if (nativeReleased) {
            super.finalize();
            ANRTrace.exit(57831);
        } else {
            RuntimeException e = new RuntimeException("BaseTailFactory native res leak, please call func `release`");
            ANRTrace.exit(57831);
            throw e;
        }
    }
}
