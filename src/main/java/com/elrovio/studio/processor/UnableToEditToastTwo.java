/*
 * Singleton runnable that applyEffectWithParam posts to the main thread when the storage check
 * fails; it shows a long toast.
 */
package com.elrovio.studio.processor;

import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

final class UnableToEditToastTwo implements Runnable {
    public static final UnableToEditToastTwo INSTANCE = new UnableToEditToastTwo();

    @Override
    public final void run() {
        ToastUtils.showLongRes(ResSTRING.space_unable_to_edit);
    }
}
