/*
 * Studio delegate launched for the confirmation flow: it passes a path, a router entity and an int
 * to StudioDelegate and keeps the SharePathObserver whose transaction it updates. On studio return
 * it raises the transaction's pendingSkip flag and then resets the confirmation view model with
 * false, so the next finish event skips statistics.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.delegate.process.StudioDelegate;
import com.res.ANRTrace;

public final class PendingSkipTask extends StudioDelegate {
    final SharePathObserver owner;
    final String tag;

    /**
     * Only the second string goes to the superclass, and the first is kept as tag.
     */
    PendingSkipTask(String str, String str2, RouterEntity routerEntity, int i, SharePathObserver sharePathObserver) {
        super(str2, routerEntity, i);
        this.tag = str;
        this.owner = sharePathObserver;
    }

    @Override
    public void onStudioReturned() {
        ANRTrace.e(14695);
        this.owner.transaction.setPendingSkip(true);
        ConfirmTransaction.accessConfirmViewModel(this.owner.transaction).resetState(false);
        ANRTrace.a(14695);
    }
}
