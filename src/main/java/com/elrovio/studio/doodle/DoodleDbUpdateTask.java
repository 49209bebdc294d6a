package com.elrovio.studio.doodle;

import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Doodle;

/**
 * Runs on the task executor, off the calling thread, and passes the doodle to
 * DoodleRepository.updateDoodle.
 */
public final class DoodleDbUpdateTask extends NamedTask {

    DoodleDbUpdateTask(Doodle doodle, String name) {
        super(name);
        this.doodle = doodle;
    }

    @Override
    public void execute() {
        DoodleRepository.INSTANCE.updateDoodle(doodle);
    }

    final Doodle doodle;
}
