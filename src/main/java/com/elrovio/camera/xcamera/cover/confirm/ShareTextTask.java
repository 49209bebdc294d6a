/*
 * Pro launch delegate built by ShareActionListener: the launch string goes to ProLaunchDelegate,
 * while the owning listener and the text are kept here, and the pro result callback has no effect.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.res.ANRTrace;

public final class ShareTextTask extends ProLaunchDelegate {
    final ShareActionListener owner;
    final String shareText;

    ShareTextTask(String str, ShareActionListener shareActionListener, String shareText) {
        super(str);
        this.owner = shareActionListener;
        this.shareText = shareText;
    }

    @Override
    public void onProResult(boolean z) {
        ANRTrace.e(32701);
        ANRTrace.a(32701);
    }
}
