/*
 * Named task that syncs online data, reloads StickerManager from the repository, and then pulls
 * online data if the manager is still not marked loaded.
 */
package com.elrovio.studio.sticker;

import android.database.sqlite.SQLiteDiskIOException;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

public final class StickerReloadTask extends NamedTask {

    StickerReloadTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        ANRTrace.e(24385);
        try {
            StickerManager.INSTANCE.syncOnlineData();
            StickerManager.reloadFromRepository(StickerManager.INSTANCE);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        if (!StickerManager.isLoaded(StickerManager.INSTANCE)) {
            StickerManager.INSTANCE.pullOnlineData();
        }
        ANRTrace.a(24385);
    }
}
