package com.elrovio.widget;

/**
 * Main-thread task that marks the held video view prepared once its player is.
 */
public final class PreparedTask implements Runnable {

    public final MTVideoView videoView;

    public PreparedTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // Runs on the main thread, so notifyPrepared may touch the view.
        videoView.notifyPrepared();
    }
}
