package com.elrovio.widget;

/**
 * Player-thread task that moves the held video view's player to msec.
 */
public final class SeekTask implements Runnable {

    public final MTVideoView videoView;
    /**
     * Target position in milliseconds, fixed when the task is made.
     */
    public final int msec;

    public SeekTask(MTVideoView videoView, int msec) {
        this.videoView = videoView;
        this.msec = msec;
    }

    @Override
    public final void run() {
        videoView.seekTo(msec);
    }
}
