package com.elrovio.studio.sticker;

import com.renvozo.template.bean.Sticker;

/**
 * Marks a sticker's download state (0 not downloaded, 1 downloaded, 2 in progress) for the sticker
 * manager's download callback, which then saves and posts the sticker.
 */
public final class SetDownloadState {

    public static final SetDownloadState INSTANCE = new SetDownloadState();

    private SetDownloadState() {
    }

    public void invoke(Sticker sticker, int state) {
        // The state is stored as given, with no check against 0..2. Saving and posting are left to
        // the sticker manager's callback.
        sticker.setDownloadState(state);
    }
}
