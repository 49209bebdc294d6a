/*
 * Named task that resets a doodle's download state and progress to zero and schedules removal of
 * its image file.
 */
package com.elrovio.studio.doodle;

import com.elrovio.util.NamedTask;
import com.renvozo.template.bean.Doodle;

import java.io.File;

public final class DoodleCleanupTask extends NamedTask {

    final Doodle doodle;

    DoodleCleanupTask(Doodle doodle, String name) {
        super(name);
        this.doodle = doodle;
    }

    @Override
    public void execute() {
        doodle.setDownloadState(0);
        doodle.setDownloadProgress(0);
        // The file is only scheduled for deletion when the VM exits; it is not removed here.
        new File(doodle.getDoodlePath()).deleteOnExit();
    }
}
