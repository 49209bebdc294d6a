package com.elrovio.video.render;

import android.view.View;

import com.elrovio.video.ScaleMode;

/**
 * Works out a render view's measured size from the space its parent gives, the video's size and
 * rotation, and the scale mode: the frame fits inside (FIT_CENTER), covers the space (CENTER_CROP)
 * or takes it all (FIT_XY). The display size, when set, is the space used instead of the parent's.
 */
final class VideoSizeHelper {

    private int videoWidth;
    private int videoHeight;
    private int displayWidth;
    private int displayHeight;
    private int rotation;
    @ScaleMode
    private int scaleMode = ScaleMode.FIT_CENTER;
    private int width;
    private int height;

    void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    void setDisplaySize(int displayWidth, int displayHeight) {
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
    }

    void setScaleMode(@ScaleMode int scaleMode) {
        this.scaleMode = scaleMode;
    }

    void setRotation(int rotation) {
        this.rotation = rotation;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // A set display size overrides the space the parent gives, one side at a time.
        int spaceWidth = displayWidth > 0 ? displayWidth : View.MeasureSpec.getSize(widthMeasureSpec);
        int spaceHeight = displayHeight > 0 ? displayHeight : View.MeasureSpec.getSize(heightMeasureSpec);
        // A view turned by 90 or 270 degrees lays the frame out across the other side.
        boolean turned = rotation % 180 != 0;
        int frameWidth = turned ? videoHeight : videoWidth;
        int frameHeight = turned ? videoWidth : videoHeight;
        // With no known video size or space, or in FIT_XY, the view takes all the space, swapped
        // back when turned.
        if (frameWidth <= 0 || frameHeight <= 0 || spaceWidth <= 0 || spaceHeight <= 0
                || scaleMode == ScaleMode.FIT_XY) {
            width = turned ? spaceHeight : spaceWidth;
            height = turned ? spaceWidth : spaceHeight;
            return;
        }
        // Space 1080x1920, frame 1920x1080: FIT_CENTER scales by min(0.5625, 1.78) to 1080x608;
        // CENTER_CROP by 1.78 to 3413x1920.
        float scale = scaleMode == ScaleMode.CENTER_CROP
                ? Math.max(spaceWidth / (float) frameWidth, spaceHeight / (float) frameHeight)
                : Math.min(spaceWidth / (float) frameWidth, spaceHeight / (float) frameHeight);
        int fittedWidth = Math.round(frameWidth * scale);
        int fittedHeight = Math.round(frameHeight * scale);
        // Swapped back to the view's own axes, since the rotation turns the view.
        width = turned ? fittedHeight : fittedWidth;
        height = turned ? fittedWidth : fittedHeight;
    }
}
