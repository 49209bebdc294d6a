/*
 * Main-thread runnable that shows the teeth-correction failure message as a short toast; one
 * shared instance with no state is posted each time correction fails.
 */
package com.elrovio.studio.effectrender;

import app.toast.ToastUtils;

import com.res.ANRTrace;
import com.res.provider.ResSTRING;

/**
 * 牙齿矫正失败调用。
 *
 */
final class TeethFailTipTask implements Runnable {
    public static final TeethFailTipTask INSTANCE;

    static {
        ANRTrace.e(41220);
        INSTANCE = new TeethFailTipTask();
        ANRTrace.a(41220);
    }

    @Override
    public final void run() {
        ANRTrace.e(41219);
        ToastUtils.showShortRes(ResSTRING.t_edit_teethcorrection_fail_tip);
        ANRTrace.a(41219);
    }
}
