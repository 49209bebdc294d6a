package com.elrovio.widget;

/**
 * Main-thread task that marks the held video view stopped after a player error.
 */
public final class ErrorTask implements Runnable {

    /**
     * The task keeps this view reachable for as long as it is queued.
     */
    public final MTVideoView videoView;

    public ErrorTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.stop();
    }
}
