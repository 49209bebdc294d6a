/*
 * Resets a sticker group's download state as a named task. Each sticker's history time, progress
 * and state are set to 0 and written through StickerRepository. The group's download-all flag is
 * then cleared and its download path is passed to File.deleteOnExit.
 */
package com.elrovio.studio.sticker;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import com.elrovio.studio.StudioSettings;

import java.io.File;
import java.util.Iterator;

public final class GroupCleanupTask extends NamedTask {

    final StickerGroup group;

    GroupCleanupTask(StickerGroup group, String name) {
        super(name);
        this.group = group;
    }

    @Override
    public void execute() {
        ANRTrace.e(31714);
        Iterable $this$forEach$iv = group.getStickerList();
        // A null sticker list skips only the per-sticker reset; the group flag and path are still
        // handled.
        if ($this$forEach$iv != null) {
            Iterator iterator = $this$forEach$iv.iterator();

            while (iterator.hasNext()) {
                Sticker sticker = (Sticker) iterator.next();
                sticker.setHistoryTime(0L);
                sticker.setDownloadProgress(0);
                sticker.setDownloadState(0);
                sticker.setContainInHistory(StudioSettings.INSTANCE.getSenaryState());
                StickerRepository.INSTANCE.updateSticker(sticker);
            }
        }

        group.setDownloadAllState(false);
        File file = new File(group.getDownloadPath());
        file.deleteOnExit();
        ANRTrace.a(31714);
    }

}
