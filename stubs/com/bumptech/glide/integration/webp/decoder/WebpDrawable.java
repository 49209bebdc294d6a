/*
 * Stand-in for Glide's WebP integration (com.bumptech.glide.integration.webp), which no registry
 * serves: the members the app calls. Its decoder (StreamWebpDecoder, registered by
 * WebpGlideLibraryModule) reads an animated WebP into this drawable: the first frame as Android's
 * own decoder reads it, drawn for each frame, and the frames' durations and loop count written in
 * the file, which time its play. Every other picture loads as a still image as before.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/** An animated WebP: played, it steps through its frames' durations for its loop count (0 in the file: forever), then stops. */
public class WebpDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private final int[] durations;
    private final int intrinsicLoopCount;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::nextFrame;
    private boolean running;
    private int loopCount;
    private int frameIndex;
    private int loopsPlayed;

    WebpDrawable(Bitmap frame, int[] durations, int intrinsicLoopCount) {
        this.frame = frame;
        this.durations = durations;
        this.intrinsicLoopCount = intrinsicLoopCount;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        frameIndex = 0;
        loopsPlayed = 0;
        invalidateSelf();
        handler.postDelayed(nextFrame, durations[0]);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** How many times a start plays the frames: 0 (the default) as the file says, below 0 forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getFrameCount() {
        return durations.length;
    }

    private void nextFrame() {
        if (++frameIndex == durations.length) {
            int loops = loopCount == 0 ? intrinsicLoopCount : loopCount;
            if (++loopsPlayed == loops) {
                frameIndex--;
                running = false;
                return;
            }
            frameIndex = 0;
        }
        invalidateSelf();
        handler.postDelayed(nextFrame, durations[frameIndex]);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Every frame draws this one bitmap, whatever frameIndex says; the real drawable shows
        // each decoded frame.
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
