/*
 * Stateless Runnable shared through INSTANCE; running it shows a short toast from the string
 * resource cur_filter_no_support_makeup. It holds no fields, so the single instance can be posted
 * any number of times.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import app.toast.ToastUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class UnsupportedMakeupNotifierAlt implements Runnable {
    /**
     * Created once in the static initializer and reused by every caller.
     */
    public static final UnsupportedMakeupNotifierAlt INSTANCE;

    static {
        ANRTrace.e(8240);
        INSTANCE = new UnsupportedMakeupNotifierAlt();
        ANRTrace.a(8240);
    }

    UnsupportedMakeupNotifierAlt() {
    }

    @Override
    public final void run() {
        ANRTrace.e(8239);
        ToastUtils.showShortRes(ResSTRING.cur_filter_no_support_makeup);
        ANRTrace.a(8239);
    }
}
