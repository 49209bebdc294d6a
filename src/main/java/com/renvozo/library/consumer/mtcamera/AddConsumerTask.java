/*
 * An executor task that captures a dispatcher and an output receiver at construction. When run, it
 * hands the receiver to the dispatcher's add routine, then writes an info log line if camera
 * logging is enabled.
 */
package com.renvozo.library.consumer.mtcamera;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.render.core.output.OutputReceiver;

class AddConsumerTask extends ExecutorTask {
    final ConsumerDispatcher dispatcher;
    final OutputReceiver receiver;

    AddConsumerTask(ConsumerDispatcher dispatcher, String name, OutputReceiver receiver) {
        super(name);
        this.dispatcher = dispatcher;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ConsumerDispatcher.forwardAddOutputReceiver(dispatcher, receiver);
        if (CameraLog.isEnabled()) {
            CameraLog.info("ConsumerDispatcher", "added in render thread");
        }
    }
}
