package com.elrovio.studio.sticker;

import com.elrovio.util.SimpleTask;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

/**
 * Background task that adds one sticker to the repository.
 */
public final class StickerSaveTask extends SimpleTask.NamedTask {

    final Sticker sticker;

    StickerSaveTask(Sticker sticker, String name) {
        super(name);
        this.sticker = sticker;
    }

    @Override
    public void execute() {
        ANRTrace.e(3401);
        StickerRepository.INSTANCE.addSticker(sticker);
        ANRTrace.a(3401);
    }
}
