/*
 * Wraps one group update as a named task. The group is fixed at construction, and execute hands it
 * to StickerRepository.INSTANCE.updateGroup.
 */
package com.elrovio.studio.sticker;

import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

/**
 * 通过 StickerRepository 更新贴纸分组的任务
 */
public final class GroupSaveTask extends NamedTask {

    final StickerGroup group;

    /**
     * Package-private; the key is passed straight to NamedTask.
     */
    GroupSaveTask(StickerGroup group, String key) {
        super(key);
        this.group = group;
    }

    @Override
    public void execute() {
        ANRTrace.enter(18749);
        StickerRepository.INSTANCE.updateGroup(group);
        ANRTrace.exit(18749);
    }

}
