package com.renvozo.media.tools.editor;

public class VideoFilterEdit {
    private Object videoRotation;
    private Object videoWidth;
    private Object videoHeight;
    private Object videoDuration;
    private Object videoStreamDuration;
    private Object audioStreamDuration;
    private Object videoBitrate;
    private Object averFrameRate;
    private Object listener;

    public boolean open(String text) {
        return false;
    }

    public Object getVideoRotation() {
        return videoRotation;
    }

    public Object getVideoWidth() {
        return videoWidth;
    }

    public Object getVideoHeight() {
        return videoHeight;
    }

    public Object getVideoDuration() {
        return videoDuration;
    }

    public Object getVideoStreamDuration() {
        return videoStreamDuration;
    }

    public Object getAudioStreamDuration() {
        return audioStreamDuration;
    }

    public Object getVideoBitrate() {
        return videoBitrate;
    }

    public Object getAverFrameRate() {
        return averFrameRate;
    }

    public void close() {
    }

    public void release() {
    }

    public void setListener(Object value) {
        this.listener = value;
    }

    public void abort() {
    }

    public boolean cutVideo(VideoSetParams videoSetParams) {
        return false;
    }
}
