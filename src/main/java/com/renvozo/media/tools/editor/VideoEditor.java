package com.renvozo.media.tools.editor;

import com.elrovio.camera.animation.FloatAnimator;

import android.graphics.Bitmap;

public interface VideoEditor {

    boolean open(String text);

    Object getVideoDuration();

    int getVideoWidth();

    int getVideoHeight();

    void close();

    default boolean concatVideo(VideoSetParams videoSetParams) {
        return false;
    }

    Object getAverFrameRate();

    long getAudioStreamDuration();

    long getVideoStreamDuration();

    int getShowWidth();

    int getShowHeight();

    int getVideoRotation();

    Object getVideoBitrate();

    void release();

    default Bitmap getVideoBitmap(float amount, int value, int value2) {
        return null;
    }

    void doClose();

    boolean doOpen(String filePath);

    long doGetVideoStreamDuration();

    long doGetAudioStreamDuration();

    int doGetStreamNum();

    double doGetVideoDuration();

    int doGetVideoRotation();

    int doGetVideoWidth();

    int doGetVideoHeight();

    int doGetShowWidth();

    int doGetShowHeight();

    boolean doCutVideo(VideoSetParams params) throws Exception;

    boolean doIsAborted();

    void doAbort();

    String doGetCodecName(int i);

    Bitmap doGetVideoFrame(float second, int destWidth, int destHeight);

    int getVideoRGBAFrameSize();

    void abortCombineMedia();

    void addCombineAudioSrcFile(String strSrcFile, boolean bVideo, float scaleFactor);

    int stripVideo(String strSrcFile, String outFile, float startMs, float endMs);

    int doconcatVideo(VideoSetParams params);

    int addConcatVideo(String strSrcFile);

    int doCombineMedia(String strSrcFile, String outFile);

    void initResample(int i, int i1, int i2, int i3, int i4, int i5);

    int getNextResampleOutBufferSizeWithNextInputSamples(int nInputSize);

    int getNextResampleOutBufferSizeWithNextInputSize(int i);

    int resample(byte[] src, int srcSize, byte[] dst, int[] dstSize);

    byte[] resample(byte[] src, int srcSize, int[] outSize);

    long _getAudioBitrate();

    long _getVideoBitrate();

    int doReverseVideo(String strSrcFile, int lFlag);

    int doReverseVideo(VideoSetParams params);

    int cutVideo(String strSrcFile, String outFile, float startMs, float endMs);

    float[] doGetConcatSegmentDuration();

    int doremuxStripMedia(String strSrcFile, String outFile, int flag);

    float doGetAverFramerate();

    int convertAudio(String strSrcFile, String outFile, int nSamplerate, int nChannels, int nSamplePerChannel);

    int doGenerateThumb(String filePath, String outputDir, double[] timeStamps, int size);

    public interface Listener {

        default void onStart(FloatAnimator floatAnimator) {
        }

        default void onCancel(FloatAnimator floatAnimator) {
        }

        default void onRepeat(FloatAnimator floatAnimator) {
        }

        default void onEnd(FloatAnimator floatAnimator) {
        }

        default void onUpdate(float fraction, float value) {
        }

        void onBegan(VideoEditor videoEditor);

        void onEnded(VideoEditor videoEditor);

        void onProgress(VideoEditor videoEditor, double duration, double durationTotal);

        void onCanceled(VideoEditor videoEditor);
    }
}
