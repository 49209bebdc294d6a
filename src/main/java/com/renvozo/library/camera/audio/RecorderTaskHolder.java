package com.renvozo.library.camera.audio;

import com.renvozo.library.camera.util.executor.ExecutorTask;

/**
 * The audio processor's empty-track thread; the start, update, stop and error tasks it posts
 * reach the processor through it.
 */
public class RecorderTaskHolder extends ExecutorTask {
    /**
     * Typed Object but always an AudioProcessor, since only the constructor sets it; execute()
     * casts it back.
     */
    public final Object processor;

    RecorderTaskHolder(AudioProcessor processor, String name) {
        super(name);
        this.processor = processor;
    }

    @Override
    public void execute() {
        ((AudioProcessor) processor).runEmptyTrack(this);
    }
}
