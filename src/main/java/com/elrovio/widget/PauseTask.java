/*
 * Runnable that, when run, tells the given MTVideoView it is prepared by calling notifyPrepared.
 */
package com.elrovio.widget;

public final class PauseTask implements Runnable {

    public final MTVideoView videoView;

    public PauseTask(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.notifyPrepared();
    }
}
