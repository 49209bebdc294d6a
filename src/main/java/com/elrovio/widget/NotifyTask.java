package com.elrovio.widget;

/**
 * Player-thread task that starts playback once the view is initialized.
 */
public final class NotifyTask implements Runnable {

    /**
     * The task keeps this view reachable for as long as it is queued.
     */
    public final MTVideoView videoView;

    public NotifyTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.play();
    }
}
