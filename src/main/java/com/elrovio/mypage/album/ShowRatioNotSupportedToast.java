/*
 * Runnable singleton that validateAndSelectImage posts to the main handler for any nonzero
 * ratio-check code other than 2; each run shows the short t_not_support_ratio toast.
 */
package com.elrovio.mypage.album;

import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import app.toast.ToastUtils;

final class ShowRatioNotSupportedToast implements Runnable {
    public static final ShowRatioNotSupportedToast INSTANCE;

    static {
        ANRTrace.e(29421);
        INSTANCE = new ShowRatioNotSupportedToast();
        ANRTrace.a(29421);
    }

    @Override
    public final void run() {
        ANRTrace.e(29420);
        ToastUtils.showShortRes(ResSTRING.t_not_support_ratio);
        ANRTrace.a(29420);
    }
}
