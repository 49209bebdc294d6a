package com.renvozo.media.encoder;

public class RecordConfig {
    private boolean segmentEnabled;
    private int videoCodecType;
    private String audioOutputPath;
    private String videoOutputPath;
    private Object segmentLength;
    private String outputPath;
    private int videoWidth;
    private int videoHeight;
    private Object videoIFrameInterval;
    private Object videoFrameRate;
    private Object videoBitrate;
    private Object audioBitrate;
    private Object audioSampleRate;
    private int audioChannelCount;
    private Object muxer;

    public static class RecordConfigBuilder {

        public int setSize(int value, int value2) {
            return 0;
        }

        public RecordConfig build() {
            return null;
        }
    }

    public static Object getEncoderOptions() {
        return null;
    }

    public boolean isSegmentEnabled() {
        return segmentEnabled;
    }

    public int getVideoCodecType() {
        return videoCodecType;
    }

    public String getAudioOutputPath() {
        return audioOutputPath;
    }

    public String getVideoOutputPath() {
        return videoOutputPath;
    }

    public Object getSegmentLength() {
        return segmentLength;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public Object getVideoIFrameInterval() {
        return videoIFrameInterval;
    }

    public Object getVideoFrameRate() {
        return videoFrameRate;
    }

    public Object getVideoBitrate() {
        return videoBitrate;
    }

    public Object getAudioBitrate() {
        return audioBitrate;
    }

    public Object getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioChannelCount() {
        return audioChannelCount;
    }

    public Object getMuxer() {
        return muxer;
    }
}
