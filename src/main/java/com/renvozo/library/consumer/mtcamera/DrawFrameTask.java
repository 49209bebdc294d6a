/*
 * An executor task that draws one frame for a camera frame consumer from a captured controller
 * state. It records a wait statistic when the state's wait flag is set and starts the
 * "render_total" timer before picking one of the consumer's routines.
 */
package com.renvozo.library.consumer.mtcamera;

import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

class DrawFrameTask extends ExecutorTask {
    final ControllerState state;
    final CameraFrameConsumer consumer;

    DrawFrameTask(CameraFrameConsumer consumer, String name, ControllerState state) {
        super(name);
        this.consumer = consumer;
        this.state = state;
    }

    @Override
    public void run() {
        if (state.snapshot.wait.enabled) {
            CameraStatistics.getStatistics().getRecorder().record("wait_render", 9);
        }
        state.timing.start("render_total");
        // Only the "STATE_PREPARE_FINISH" state with no stop in progress reaches processing;
        // anything else goes to the copy handler with -1 and no message.
        if (CameraFrameConsumer.getCurrentState(consumer).equals("STATE_PREPARE_FINISH") && !CameraFrameConsumer.isStopping(consumer)) {
            if (!CameraFrameConsumer.getFrameSource(consumer).isReady()) {
                // An unready frame source is reported with -1 and the callback's state, and
                // processing is skipped.
                CameraFrameConsumer.handleFrame(consumer, -1, state, "consumer draw frame but engine state is " + CameraFrameConsumer.getRenderCallback(consumer).getState());
                return;
            }
            CameraFrameConsumer.processFrameTask(consumer, state); //渲染开始
        } else {
            CameraFrameConsumer.handleFrameCopy(consumer, -1, state, null);
        }
    }
}
