package com.elrovio.studio.sticker;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

/**
 * Background task that adds one sticker to the repository.
 * 通过 StickerRepository 更新贴纸的任务 (when made with update = true)
 */
public final class StickerSaveTask extends NamedTask {

    final Sticker sticker;

    /**
     * True when the sticker already stands in the repository and is updated instead of added.
     */
    final boolean update;

    StickerSaveTask(Sticker sticker, String name) {
        this(sticker, name, false);
    }

    StickerSaveTask(Sticker sticker, String name, boolean update) {
        super(name);
        this.sticker = sticker;
        this.update = update;
    }

    /**
     * Persists the sticker through the repository singleton, so the write happens off the caller's
     * path.
     */
    @Override
    public void execute() {
        if (update) {
            ANRTrace.enter(15445);
            StickerRepository.INSTANCE.updateSticker(sticker);
            ANRTrace.exit(15445);
            return;
        }
        ANRTrace.e(3401);
        StickerRepository.INSTANCE.addSticker(sticker);
        ANRTrace.a(3401);
    }
}
