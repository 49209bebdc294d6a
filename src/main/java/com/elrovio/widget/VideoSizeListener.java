package com.elrovio.widget;

import android.media.MediaPlayer;

/**
 * Hands the player's video size changes to the held video view.
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final MTVideoView videoView;

    public VideoSizeListener(MTVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The player may report 0x0 when it has no video size yet; the values pass on unchanged.
        videoView.handleVideoSizeChanged(mp, width, height);
    }
}
