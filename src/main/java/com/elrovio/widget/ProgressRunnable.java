package com.elrovio.widget;

import android.os.Handler;
import android.os.Looper;

import com.elrovio.util.MainThread2;

/**
 * Runs on the video view's player thread from the moment it starts: the first run prepares the
 * player and marks the view initialized; every run then reports the playback progress and comes
 * back after PROGRESS_INTERVAL ms, until the thread quits on release.
 */
public final class ProgressRunnable implements Runnable {

    private static final long PROGRESS_INTERVAL = 100L;

    public final MTVideoView videoView;
    private boolean prepared;

    public ProgressRunnable(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        // Only the first run prepares the player; later runs only report progress.
        if (!prepared) {
            prepared = true;
            videoView.prepare();
            MainThread2.runOnMainThread(videoView::initialize);
        }
        videoView.progress();
        Looper looper = Looper.myLooper();
        // Without a looper nothing is reposted, so progress is reported once.
        if (looper != null) {
            // Reposts itself every 100 ms; once the thread quits, no further run follows.
            new Handler(looper).postDelayed(this, PROGRESS_INTERVAL);
        }
    }
}
