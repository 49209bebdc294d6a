/*
 * Runnable that sets the captured sticker on StickerManager's selected sticker LiveData. LiveData
 * requires setValue to run on the main thread, so this runnable must run there.
 */
package com.elrovio.studio.sticker;

import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

final class SelectedStickerRunnable implements Runnable {
    final Sticker sticker;

    SelectedStickerRunnable(Sticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        ANRTrace.e(30805);
        StickerManager.getSelectedStickerLiveData(StickerManager.INSTANCE).setValue(this.sticker);
        ANRTrace.a(30805);
    }
}
