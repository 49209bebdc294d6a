/*
 * Runs one producer's stop step as a named task. A prepared producer runs the supplied stop
 * action, or onStop when none is given, and then finishStop. An unprepared producer skips straight
 * to finishStop and logs a debug line. Both paths end by clearing the producer's stopping flag, so
 * the flag is cleared whether or not any stop work ran.
 */
package com.renvozo.library.camera.engine;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.NamedRunnable;
import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

class StopTask extends NamedRunnable {
    final Runnable stopAction;
    /**
     * An EngineClock timestamp given by the caller. Subtracting it from EngineClock.now() and
     * converting the result gives the wait in milliseconds before this task ran.
     */
    final long startTime;
    final BaseProducer producer;

    StopTask(BaseProducer baseProducer, String str, long j, Runnable runnable) {
        super(str);
        this.producer = baseProducer;
        this.startTime = j;
        this.stopAction = runnable;
    }

    @Override
    public void execute() {
        ANRTrace.enter(45766);
        if (this.producer.isPrepared()) {
            // Only the producer whose name equals CameraFrameConsumer.TAG reports this wait,
            // logged as the "wait_last_frame_render" pause step.
            if (CameraFrameConsumer.TAG.equals(this.producer.getName())) {
                BuglyLogHelper.logPauseStep("wait_last_frame_render", EngineClock.toMillis(EngineClock.now() - this.startTime));
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(this.producer.getName(), "[LifeCycle]runStop start");
            }
            if (this.stopAction == null) {
                this.producer.onStop();
            } else {
                this.stopAction.run();
            }
            // finishStop comes before the flag is cleared. If the stop action throws, neither call
            // runs and the producer stays marked as stopping.
            BaseProducer.finishStop(this.producer);
            this.producer.setStopping(false);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(this.producer.getName(), "[LifeCycle]set stopping false");
            }
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                BaseProducer baseProducer = this.producer;
                String str = "[LifeCycle]try stop,but state is ";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append(this.producer.state);
                ThrottledCameraLog.debug(baseProducer.getName(), stringBuilder.toString());
            }
            // The same closing calls as the prepared branch, made in the same order.
            BaseProducer.finishStop(this.producer);
            this.producer.setStopping(false);
        }
        ANRTrace.exit(45766);
    }
}
