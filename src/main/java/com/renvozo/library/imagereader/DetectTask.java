/*
 * Runs one camera node's detection on an executor thread during a parallel pass, then joins the
 * detector's shared barrier so the thread waiting in detectAll can continue.
 */
package com.renvozo.library.imagereader;

import com.renvozo.library.camera.node.CameraNode;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.res.ANRTrace;

class DetectTask extends ExecutorTask {
    final CameraNode node;
    final FrameState frameState;
    final FrameInfo result;
    final ParallelDetector detector;

    DetectTask(ParallelDetector parallelDetector, String str, CameraNode cameraNode, FrameState frameState, FrameInfo frameInfo) {
        super(str);
        this.detector = parallelDetector;
        this.node = cameraNode;
        this.frameState = frameState;
        this.result = frameInfo;
    }

    @Override
    public void execute() {
        ANRTrace.e(46058);
        // Even when the node no longer needs detection, the task still reaches the barrier below;
        // returning early would leave the waiting thread one party short and blocked.
        if (this.node.isDetectionRequired()) {
            this.detector.runNode(this.frameState, this.result, this.node);
        }
        this.detector.awaitBarrier();
        ANRTrace.a(46058);
    }
}
