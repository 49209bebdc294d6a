package com.elrovio.widget;

/**
 * Main-thread task run for each new frame: the surface then shows video, so the view is marked surface-ready.
 */
public final class FrameUpdateTask implements Runnable {

    public final MTVideoView videoView;

    public FrameUpdateTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // Runs for every frame, so surfaceReady must tolerate repeated calls.
        videoView.surfaceReady();
    }
}
