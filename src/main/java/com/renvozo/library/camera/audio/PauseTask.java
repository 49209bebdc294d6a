/*
 * Runnable that passes the processor held by its RecorderTaskHolder to
 * AudioProcessor.notifyRecordStop when run.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

class PauseTask implements Runnable {
    final RecorderTaskHolder task;

    PauseTask(RecorderTaskHolder task) {
        this.task = task;

    }

    @Override
    public void run() {
        ANRTrace.begin(43811);
        AudioProcessor.notifyRecordStop(task.processor);
        ANRTrace.end(43811);
    }
}
