package com.elrovio.widget;

/**
 * Player-thread task that starts the held video view playing again, as when its page comes back.
 */
public final class RefreshTask implements Runnable {

    public final MTVideoView videoView;

    public RefreshTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // Same call as NotifyTask; the two differ only in when they are posted.
        videoView.play();
    }
}
