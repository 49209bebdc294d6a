package com.elrovio.widget;

/**
 * Player-thread task that restores the held video view's volume.
 */
public final class UnmuteTask implements Runnable {

    /**
     * The task keeps this view reachable for as long as it is queued.
     */
    public final MTVideoView videoView;

    public UnmuteTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.unmute();
    }
}
