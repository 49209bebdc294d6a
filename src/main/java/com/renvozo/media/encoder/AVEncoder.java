/*
 * Keeps recording settings given through its setters, plus a record callback and an audio
 * callback, and declares the error codes, the frame size holder and the listener and callback
 * classes that an encoder user extends. Of the instance methods, only the setters,
 * setMaxDurationMs and getVideoSize read or write fields. The other methods have empty bodies.
 * createVideoInputSurface and addListener return null.
 */
package com.renvozo.media.encoder;

import com.renvozo.library.camera.audio.VideoRecordInfo;

import android.view.Surface;

public class AVEncoder {
    private int maxDurationMs;
    private AVEncoder.FrameSize videoSize;
    private boolean segmentEnabled;
    private int videoCodecType;
    private String audioOutputPath;
    private String videoOutputPath;
    /**
     * Segment lengths, frame rate, bitrates, sample rate and I-frame interval are held as Object,
     * so any boxed number or null is accepted as it is, with no range check.
     */
    private Object audioSegmentLength;
    private Object videoSegmentLength;
    private String outputPath;
    private Object videoIFrameInterval;
    private Object videoFrameRate;
    private Object videoBitrate;
    private Object audioBitrate;
    private Object audioSampleRate;
    private int audioChannelCount;

    public void setSegmentEnabled(boolean enabled) {
        this.segmentEnabled = enabled;
    }

    public void setVideoCodecType(int value) {
        this.videoCodecType = value;
    }

    public void setAudioOutputPath(String text) {
        this.audioOutputPath = text;
    }

    public void setVideoOutputPath(String text) {
        this.videoOutputPath = text;
    }

    public void setAudioSegmentLength(Object value) {
        this.audioSegmentLength = value;
    }

    public void setVideoSegmentLength(Object value) {
        this.videoSegmentLength = value;
    }

    public void setOutputPath(String text) {
        this.outputPath = text;
    }

    public void setVideoSize(int value, int value2) {
    }

    public void setVideoIFrameInterval(Object value) {
        this.videoIFrameInterval = value;
    }

    public void setVideoFrameRate(Object value) {
        this.videoFrameRate = value;
    }

    public void setVideoBitrate(Object value) {
        this.videoBitrate = value;
    }

    public void setAudioBitrate(Object value) {
        this.audioBitrate = value;
    }

    public void setAudioSampleRate(Object value) {
        this.audioSampleRate = value;
    }

    public void setAudioChannelCount(int value) {
        this.audioChannelCount = value;
    }
    private RecordCallback recordCallback;
    private AudioCallback audioCallback;

    public Object addListener(EncoderListener value) {
        return null;
    }

    /**
     * Both callback setters return this typed as Object, so chaining another call needs a cast
     * back to AVEncoder.
     */
    public Object setRecordCallback(RecordCallback value) {
        this.recordCallback = value;
        return this;
    }

    public Object setAudioCallback(AudioCallback value) {
        this.audioCallback = value;
        return this;
    }
    /**
     * Error codes the encoder reports to its listener (0 is success).
     */
    public static class ErrorCode {
        /**
         * Codes are grouped by phase: -1 for a runtime failure, then the -100, -200 and -300
         * ranges for prepare, start and stop.
         */
        public static final int ERROR_RUNTIME_EXCEPTION = -1;
        public static final int PREPARE_ERROR_ILLEGAL_OUTPUT_PATH = -100;
        public static final int START_ERROR_UNKNOWN = -200;
        public static final int STOP_ERROR_FIRST_FRAME_TIMEOUT = -300;
    }

    /**
     * A plain width and height pair in pixels, the type getVideoSize returns.
     */
    public static class FrameSize {
        public int width;
        public int height;
    }

    /**
     * Every callback here has an empty body, so a subclass overrides only the events it cares
     * about and the rest are ignored.
     */
    public static class EncoderListener {

        public void onFileAvailable() {
        }

        public void onStart(int errorCode) {
        }

        public void onStop(int errorCode) {
        }

        public void onPrepared(int errorCode) {
        }

        public void onProgress(long l) {
        }

        public void onStop() {
        }

        public void onBufferAvailable(int bufferIndex) {
        }

        public void onDataWritten(int length) {
        }

        public void onFirstFrame() {
        }

        public void onStarted(int status) {
        }

        public void onStopped(int result) {
        }

        public void onError(int status) {
        }

        public void onEncoderStatusError(int status, String message) {
        }

        public void onRecordStart(int cameraId) {
        }

        public void onRecordProgress(long startTime, long progress) {
        }

        public void onRecordStop(int cameraId) {
        }

        public void onRecordRelease() {
        }

        public void onRecordInfo(int cameraId, String text) {
        }

        public void onRecordPrepare(int cameraId) {
        }

        public void onRecordError(int cameraId, String msg, Exception e) {
        }
    }

    /**
     * Empty defaults as in EncoderListener; onRecordFinish receives the finished recording's info
     * object.
     */
    public static class RecordCallback {

        public void onVideoShouldStart() {
        }

        public void onVideoShouldStop() {
        }

        public void onProgress(long timeUpdate) {
        }

        public void onRecordError(String message) {
        }

        public void onRecordFinish(VideoRecordInfo videoRecordInfo) {
        }

        public void onRecordStart() {
        }


    }

    /**
     * Empty defaults for the audio side's start and stop signals.
     */
    public static class AudioCallback {

        public void onAudioShouldStart() {
        }

        public void onAudioShouldStop() {
        }
    }

    /**
     * The static controls belong to no instance and have empty bodies, so calling them changes
     * nothing here.
     */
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

    /**
     * Returns 0 for any argument, as getMaxEncodeHeight does.
     */
    public static int getMaxEncodeWidth(int value) {
        return 0;
    }

    public static int getMaxEncodeHeight(int value) {
        return 0;
    }

}
