/*
 * Holds one shared instance whose init() installs one of two memory hooks by platform level: below
 * Android 8.0 (API 26) it installs GCSemiSpaceTrimmer with 0.9f, 60000L and null, otherwise it
 * initializes Patrons with the app context; any Exception from either is printed and swallowed.
 */
package com.elrovio.beautyplus.leakhook;

import android.os.Build;
import android.util.Log;

import com.alibaba.android.patronus.Patrons;
import com.res.ANRTrace;
import com.tencent.matrix.hook.memory.GCSemiSpaceTrimmer;

import app.core.context.AppContext;

public final class LeakHookInitializer {

    public static final LeakHookInitializer INSTANCE;

    static {
        ANRTrace.e(4389);
        INSTANCE = new LeakHookInitializer();
        ANRTrace.a(4389);
    }

    private LeakHookInitializer() {
    }

    public final void init() {
        ANRTrace.e(4388);
        try {
            Log.d("dev", ">>>>>>MemoryLeakHooker>>>>初始化>>>>");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                GCSemiSpaceTrimmer.INSTANCE.install(0.9f, 60000L, null);
            } else {
                Patrons.init(AppContext.getContext(), null);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        ANRTrace.a(4388);
    }
}
