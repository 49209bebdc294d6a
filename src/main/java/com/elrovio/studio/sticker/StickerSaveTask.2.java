package com.elrovio.studio.sticker;

import com.elrovio.util.TaskExecutor.NamedTask;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

/**
 * 通过 StickerRepository 更新贴纸的任务
 */
public final class StickerSaveTask extends NamedTask {

    final Sticker sticker;

    StickerSaveTask(Sticker sticker, String key) {
        super(key);
        this.sticker = sticker;
    }

    /**
     * Persists the sticker through the repository singleton, so the write happens off the caller's
     * path.
     */
    @Override
    public void execute() {
        ANRTrace.enter(15445);
        StickerRepository.INSTANCE.updateSticker(sticker);
        ANRTrace.exit(15445);
    }
}
