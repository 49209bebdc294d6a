/*
 * Runnable singleton that validateAndSelectImage posts to the main handler when the ratio check
 * returns code 2; each run shows the short image_bad toast.
 */
package com.elrovio.mypage.album;

import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import app.toast.ToastUtils;

final class ShowImageBadToast implements Runnable {
    public static final ShowImageBadToast INSTANCE;

    static {
        ANRTrace.e(23715);
        INSTANCE = new ShowImageBadToast();
        ANRTrace.a(23715);
    }

    @Override
    public final void run() {
        ANRTrace.e(23714);
        ToastUtils.showShortRes(ResSTRING.image_bad);
        ANRTrace.a(23714);
    }
}
