package com.renvozo.media.encoder;

import android.view.Surface;

public class AVEncoder {
    public static int ErrorCode;
    private int maxDurationMs;
    private AVEncoder.FrameSize videoSize;
    public static int ErrorCode;

    public static void setDebugMode(int value) {
    }

    public static void stopAndWait() {
    }

    public static void release() {
    }

    public static void prepareAndStartSync() {
    }

    public void writeAudioData(byte[] bytes, int value) {
    }

    public void initDrainThread() {
    }

    public void setMaxDurationMs(int value) {
        this.maxDurationMs = value;
    }

    public Surface createVideoInputSurface() {
        return null;
    }

    public void startEncoders() {
    }

    public AVEncoder.FrameSize getVideoSize() {
        return videoSize;
    }

    public void onVideoPts(long time) {
    }

    public static int getMaxEncodeWidth(int value) {
        return 0;
    }

    public static int getMaxEncodeHeight(int value) {
        return 0;
    }

    public static void setDebugMode(int value) {
    }

    public static void stopAndWait() {
    }

    public static void release() {
    }

    public static void prepareAndStartSync() {
    }

    public void writeAudioData(byte[] bytes, int value) {
    }

    public void initDrainThread() {
    }

    public void setMaxDurationMs(int value) {
        this.maxDurationMs = value;
    }

    public Surface createVideoInputSurface() {
        return null;
    }

    public void startEncoders() {
    }

    public AVEncoder.FrameSize getVideoSize() {
        return videoSize;
    }

    public void onVideoPts(long time) {
    }

    public static int getMaxEncodeWidth(int value) {
        return 0;
    }

    public static int getMaxEncodeHeight(int value) {
        return 0;
    }
}
