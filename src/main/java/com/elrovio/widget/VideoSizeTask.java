package com.elrovio.widget;

/**
 * Main-thread task that fits the held video view's texture to the video's width and height.
 */
public final class VideoSizeTask implements Runnable {

    public final MTVideoView videoView;
    public final int width;
    public final int height;

    public VideoSizeTask(MTVideoView videoView, int width, int height) {
        this.videoView = videoView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Width and height were fixed at construction, so the task applies the size from when it
        // was made.
        videoView.onVideoSizeChange(width, height);
    }
}
