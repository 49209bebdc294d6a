package com.elrovio.widget;

import android.media.MediaPlayer;
import android.os.HandlerThread;

/**
 * Player-thread task that releases a player and then quits the thread it ran on.
 */
public final class ReleasePlayerTask implements Runnable {

    public final MediaPlayer mediaPlayer;
    public final HandlerThread playerThread;

    public ReleasePlayerTask(MediaPlayer mediaPlayer, HandlerThread playerThread) {
        this.mediaPlayer = mediaPlayer;
        this.playerThread = playerThread;
    }

    @Override
    public final void run() {
        // Runs on playerThread itself, so the player is released before that thread quits.
        MTVideoView.releasePlayer(mediaPlayer, playerThread);
    }
}
