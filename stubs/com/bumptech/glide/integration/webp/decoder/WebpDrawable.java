/*
 * Stand-in for Glide's WebP integration (com.bumptech.glide.integration.webp), which no registry
 * serves: the members the app calls. Its animated-WebP decoder is native code that is not here,
 * so no decoder is registered and Glide never hands back a WebpDrawable: a WebP loads as a still
 * image through Android's own decoder. The classes stay for the app's type checks.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animated WebP; with no frames decoded it draws nothing and stays on frame 0 of 1. */
public class WebpDrawable extends Drawable implements Animatable {
    private boolean running;
    private int loopCount;

    WebpDrawable() {
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getFrameIndex() {
        return 0;
    }

    public int getFrameCount() {
        return 1;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
