package com.renvozo.library.segment;

import com.renvozo.library.camera.util.executor.ExecutorTask;

/**
 * Prepares one segment model's GPU shader file off the main thread.
 */
class ModelLoadTask extends ExecutorTask {

    private final SegmentDetector detector;
    private final int shaderIndex;

    ModelLoadTask(SegmentDetector detector, String name, int shaderIndex) {
        super(name);
        this.detector = detector;
        this.shaderIndex = shaderIndex;
    }

    /**
     * Runs on the executor's thread, so the main thread is not held up; the index goes to
     * detector.loadModel unchanged.
     */
    @Override
    public void execute() {
        detector.loadModel(shaderIndex);
    }
}
