/*
 * Turns each subscribe event from the store's view model into a LoginResultCallback and dispatches
 * it through a DelegateHolder built on the activity. The Integer value that arrives is ignored.
 */
package com.elrovio.store.sticker;

import androidx.lifecycle.Observer;

import com.elrovio.util.delegate.DelegateHolder;
import com.res.ANRTrace;

final class LoginRequestObserver<T> implements Observer<Integer> {
    final StickerStoreActivity activity;

    LoginRequestObserver(StickerStoreActivity stickerStoreActivity) {
        this.activity = stickerStoreActivity;
    }

    public final void requestLogin(Integer num) {
        ANRTrace.enter(26814);
        new DelegateHolder(this.activity).dispatch(new LoginResultCallback(this, "贴纸商店页"));
        ANRTrace.exit(26814);
    }

    @Override
    public void onChanged(Integer num) {
        ANRTrace.enter(26813);
        requestLogin(num);
        ANRTrace.exit(26813);
    }
}
