package com.elrovio.widget;

/**
 * Main-thread task that marks the held video view completed.
 */
public final class CompletionTask implements Runnable {

    /**
     * The task keeps this view reachable for as long as it is queued.
     */
    public final MTVideoView videoView;

    public CompletionTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.complete();
    }
}
