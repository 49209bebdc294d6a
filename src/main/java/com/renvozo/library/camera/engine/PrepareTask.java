/*
 * Runs one producer's prepare step as a named task, guarded by the producer's state string and its
 * engine's state. A producer that is not yet prepared is prepared only when its engine reports
 * GL_CREATED. It runs the supplied action, or onPrepare when none is given, and then
 * finishPrepare. A producer that has already finished preparing just has its prepare-finished
 * notice dispatched again.
 */
package com.renvozo.library.camera.engine;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.task.NamedRunnable;
import com.res.ANRTrace;

class PrepareTask extends NamedRunnable {
    /**
     * May be null, in which case producer.onPrepare runs in its place.
     */
    final Runnable prepareAction;
    final BaseProducer producer;

    PrepareTask(BaseProducer baseProducer, String str, Runnable runnable) {
        super(str);
        this.producer = baseProducer;
        this.prepareAction = runnable;
    }

    @Override
    public void execute() {
        ANRTrace.enter(46725);
        // Any state other than these two makes the task do nothing.
        if ("STATE_NOT_PREPARED".equals(this.producer.state)) {
            // When the engine is not GL_CREATED, prepare is skipped with only a warning and the
            // producer stays STATE_NOT_PREPARED; nothing in this task retries.
            if ("GL_CREATED".equals(this.producer.engine.getState())) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(this.producer.getName(), "[LifeCycle]runPrepare start");
                }
                if (this.prepareAction == null) {
                    this.producer.onPrepare();
                } else {
                    this.prepareAction.run();
                }
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(this.producer.getName(), "[LifeCycle]runPrepare end");
                }
                // Runs only after the action returns; if the action throws, both finishPrepare and
                // the trace exit below are skipped.
                this.producer.finishPrepare();
            } else if (ThrottledCameraLog.isEnabled()) {
                BaseProducer baseProducer = this.producer;
                String str = "[LifeCycle]want run prepare but current engine state is ";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append(this.producer.engine.getState());
                ThrottledCameraLog.warn(baseProducer.getName(), stringBuilder.toString());
            }
        } else if ("STATE_PREPARE_FINISH".equals(this.producer.state)) {
            BaseProducer.dispatchPrepareFinished(this.producer);
        }
        ANRTrace.exit(46725);
    }
}
