/*
 * Runnable that, when run, calls runOnUiThreadTask on the given WebActivity through its
 * BaseActivity type.
 */
package com.elrovio.beautyplus.web;

import com.elrovio.beautyplus.BaseActivity;

public final class WebActivityRunnable implements Runnable {
    public final WebActivity webActivity;

    public WebActivityRunnable(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public final void run() {
        ((BaseActivity) webActivity).runOnUiThreadTask();
    }
}
