package com.elrovio.widget;

/**
 * Main-thread task after playback starts: reports the position it starts from.
 */
public final class StartPlaybackTask implements Runnable {

    public final MTVideoView videoView;

    public StartPlaybackTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // Runs on the main thread, once, right after playback starts.
        videoView.progress();
    }
}
