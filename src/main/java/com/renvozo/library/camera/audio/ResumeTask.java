/*
 * Runnable that passes the processor held by its RecorderTaskHolder to
 * AudioProcessor.notifyRecordError when run.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

class ResumeTask implements Runnable {
    final RecorderTaskHolder task;

    ResumeTask(RecorderTaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        ANRTrace.begin(44255);
        AudioProcessor.notifyRecordError(task.processor);
        ANRTrace.end(44255);
    }
}
