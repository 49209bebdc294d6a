/*
 * Handles the result of the delegate that LoginRequestObserver dispatches. A true result sets the
 * activity view model's subscribe result event to true, and a false result changes nothing.
 */
package com.elrovio.store.sticker;

import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.res.ANRTrace;

public final class LoginResultCallback extends ProLaunchDelegate {
    final LoginRequestObserver outer;

    LoginResultCallback(LoginRequestObserver observer, String str) {
        super(str);
        this.outer = observer;
    }

    @Override
    public void onProResult(boolean z) {
        ANRTrace.enter(28322);
        if (z) {
            StickerStoreActivity.getViewModelOf(this.outer.activity).getSubscribeResultEvent().setValue(true);
        }
        ANRTrace.exit(28322);
    }
}
