package com.renvozo.media.tools.editor;

import android.graphics.Bitmap;

public interface VideoEditor {

    boolean open(String text);

    Object getVideoDuration();

    int getVideoWidth();

    int getVideoHeight();

    void close();

    boolean concatVideo(VideoSetParams videoSetParams);

    Object getAverFrameRate();

    long getAudioStreamDuration();

    long getVideoStreamDuration();

    int getShowWidth();

    int getShowHeight();

    int getVideoRotation();

    Object getVideoBitrate();

    void release();

    Bitmap getVideoBitmap(float amount, int value, int value2);
}
