package com.elrovio.widget;

/**
 * Player-thread task that silences the held video view's player.
 */
public final class MuteTask implements Runnable {

    /**
     * The task keeps this view reachable for as long as it is queued.
     */
    public final MTVideoView videoView;

    public MuteTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.mute();
    }
}
