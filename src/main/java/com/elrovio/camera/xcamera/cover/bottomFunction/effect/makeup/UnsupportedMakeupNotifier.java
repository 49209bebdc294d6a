/*
 * Stateless Runnable shared through INSTANCE; running it shows a short toast with the string
 * resource cur_filter_no_support_makeup. Because it holds no state, one instance can be posted
 * repeatedly.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import app.toast.ToastUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class UnsupportedMakeupNotifier implements Runnable {
    /**
     * Created once in the static initializer and reused by every caller.
     */
    public static final UnsupportedMakeupNotifier INSTANCE;

    static {
        ANRTrace.e(39427);
        INSTANCE = new UnsupportedMakeupNotifier();
        ANRTrace.a(39427);
    }

    UnsupportedMakeupNotifier() {
    }

    @Override
    public final void run() {
        ANRTrace.e(39426);
        ToastUtils.showShortRes(ResSTRING.cur_filter_no_support_makeup);
        ANRTrace.a(39426);
    }
}
