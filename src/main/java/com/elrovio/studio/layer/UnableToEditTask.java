/*
 * A single shared Runnable that, when run, shows a long toast with the space_unable_to_edit string
 * resource; INSTANCE is created once, when the class initializes.
 */
package com.elrovio.studio.layer;

import app.toast.ToastUtils;

import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class UnableToEditTask implements Runnable {
    public static final UnableToEditTask INSTANCE;

    static {
        ANRTrace.enter(33583);
        INSTANCE = new UnableToEditTask();
        ANRTrace.exit(33583);
    }

    @Override
    public final void run() {
        ANRTrace.enter(33582);
        ToastUtils.showLongRes(ResSTRING.space_unable_to_edit);
        ANRTrace.exit(33582);
    }
}
