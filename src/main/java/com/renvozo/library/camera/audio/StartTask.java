/*
 * Runnable that passes the processor held by its RecorderTaskHolder to
 * AudioProcessor.notifyRecordStart when run.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

class StartTask implements Runnable {
    final RecorderTaskHolder task;

    StartTask(RecorderTaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        ANRTrace.begin(44222);
        AudioProcessor.notifyRecordStart(task.processor);
        ANRTrace.end(44222);
    }
}
