/*
 * Runnable that hands the processor's audio buffer to AudioProcessor.dispatchAudio. The buffer's
 * full length is given for both size arguments, and getAudioBuffer is called once per argument.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

class UpdateTask implements Runnable {
    final RecorderTaskHolder task;

    UpdateTask(RecorderTaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        ANRTrace.begin(44225);
        AudioProcessor.dispatchAudio(task.processor, AudioProcessor.getAudioBuffer(task.processor),
                AudioProcessor.getAudioBuffer(task.processor).length,
                AudioProcessor.getAudioBuffer(task.processor).length);
        ANRTrace.end(44225);
    }
}
