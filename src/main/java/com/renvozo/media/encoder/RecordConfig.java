/*
 * Holds one recording's settings, filled in through the nested builder and read by the video and
 * audio encoders. It also holds one EncoderOptions that both encoders share. Each encoder
 * registers its track through that object when its output format arrives and then writes samples
 * through it. The muxer starts only when the second track is added.
 */
package com.renvozo.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * What one recording is made of: the output file, the video size, codec, bitrate and frame rate,
 * the audio bitrate and format, and, when both TS paths are given, the segment files with their
 * length in seconds. Built with {@link RecordConfigBuilder}.
 */
public class RecordConfig {
    private static final String TAG = "RecordConfig";

    private String outputPath;
    private int videoWidth;
    private int videoHeight;
    private int videoCodecType;
    /**
     * Bitrates stay 0 unless set; build does not check them.
     */
    private int videoBitrate;
    /**
     * Frame rate, I-frame interval (seconds), sample rate and channel count have defaults. The
     * builder has no setter for the last three, so built configs always use 1 s, 44100 Hz and
     * mono.
     */
    private int videoFrameRate = 30;
    private int videoIFrameInterval = 1;
    private int audioBitrate;
    private int audioSampleRate = 44100;
    private int audioChannelCount = 1;
    private String audioOutputPath;
    private String videoOutputPath;
    /**
     * In seconds. The default of 0 leaves segment mode off.
     */
    private float segmentLength;
    /**
     * One per config and final, so both encoders built from the same config write into the same
     * muxer.
     */
    private final EncoderOptions encoderOptions = new EncoderOptions();

    public static class RecordConfigBuilder {
        /**
         * The builder writes into a single config and build returns that same object. Setters
         * called after build still change it, and calling build twice yields the same instance.
         */
        private final RecordConfig config = new RecordConfig();

        public RecordConfigBuilder(String outputPath) {
            config.outputPath = outputPath;
        }

        public RecordConfigBuilder setSize(int width, int height) {
            config.videoWidth = width;
            config.videoHeight = height;
            return this;
        }

        public RecordConfigBuilder setVideoCodec(int codecType) {
            config.videoCodecType = codecType;
            return this;
        }

        public RecordConfigBuilder setVideoBitrate(int bitrate) {
            config.videoBitrate = bitrate;
            return this;
        }

        public RecordConfigBuilder setAudioBitrate(int bitrate) {
            config.audioBitrate = bitrate;
            return this;
        }

        public RecordConfigBuilder setVideoFrameRate(int frameRate) {
            config.videoFrameRate = frameRate;
            return this;
        }

        public RecordConfigBuilder setAudioTsPath(String path) {
            config.audioOutputPath = path;
            return this;
        }

        public RecordConfigBuilder setVideoTsPath(String path) {
            config.videoOutputPath = path;
            return this;
        }

        public RecordConfigBuilder setTsSegmentDuration(float seconds) {
            config.segmentLength = seconds;
            return this;
        }

        /**
         * Fails on a missing output path or a size that is not positive.
         */
        public RecordConfig build() {
            // Both null and empty fail.
            if (TextUtils.isEmpty(config.outputPath)) {
                throw new IllegalArgumentException("output path is empty");
            }
            if (config.videoWidth <= 0 || config.videoHeight <= 0) {
                throw new IllegalArgumentException("illegal video size " + config.videoWidth + "x" + config.videoHeight);
            }
            return config;
        }
    }

    /**
     * The resources a recording holds while it is written: its muxer, made on first use, which
     * starts once the video and the audio track are both added.
     */
    public static class EncoderOptions {
        /**
         * One video track and one audio track.
         */
        private static final int TRACK_COUNT = 2;
        private MediaMuxer muxer;
        private int trackCount;
        private boolean started;

        /**
         * Opened on the first call, using the path given then; a later path is ignored. An
         * IOException is logged and null is returned, and the next call tries again because the
         * field is still null.
         */
        synchronized MediaMuxer getMuxer(String outputPath) {
            if (muxer == null) {
                try {
                    muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                } catch (IOException e) {
                    Log.e(TAG, "cannot open muxer on " + outputPath, e);
                }
            }
            return muxer;
        }

        /**
         * Adds an encoder's track; the muxer starts with the last one. -1 when there is no muxer.
         */
        synchronized int addTrack(String outputPath, MediaFormat format) {
            MediaMuxer target = getMuxer(outputPath);
            if (target == null) {
                return -1;
            }
            int track = target.addTrack(format);
            // Example: the video format arrives first, trackCount becomes 1 and nothing starts;
            // the audio format makes it 2 and the muxer starts.
            if (++trackCount == TRACK_COUNT) {
                target.start();
                started = true;
            }
            return track;
        }

        /**
         * Writes an encoded sample; samples that come before the muxer has started are dropped.
         */
        synchronized void writeSample(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            // A track of -1, from an addTrack that found no muxer, is dropped as well.
            if (started && track >= 0) {
                muxer.writeSampleData(track, data, info);
            }
        }

        /**
         * Clearing the count and the flag lets the next addTrack open a new muxer and count its
         * tracks from zero.
         */
        public synchronized void release() {
            if (muxer != null) {
                muxer.release();
                muxer = null;
            }
            trackCount = 0;
            started = false;
        }
    }

    public EncoderOptions getEncoderOptions() {
        return encoderOptions;
    }

    public MediaMuxer getMuxer() {
        // Opens the muxer on the output path if it is not yet open; returns null when that fails.
        return encoderOptions.getMuxer(outputPath);
    }

    public boolean isSegmentEnabled() {
        // True only when both TS paths are non-empty and the length is positive. For example, a
        // length of 2.0 with one path missing gives false.
        return !TextUtils.isEmpty(audioOutputPath) && !TextUtils.isEmpty(videoOutputPath) && segmentLength > 0;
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

    public float getSegmentLength() {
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

    public int getVideoIFrameInterval() {
        return videoIFrameInterval;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioChannelCount() {
        return audioChannelCount;
    }
}
