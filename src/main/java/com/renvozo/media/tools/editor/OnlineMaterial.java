/*
 * Wraps a media-processing backend behind a guarded public API. Public methods check whether a
 * file is open, call the protected do* hooks that subclasses implement, and turn status codes,
 * exceptions or a closed state into booleans, zeros or nulls. The required order is open(path),
 * then queries, cut, reverse or abort, then close(); calling open on an instance that is already
 * open closes it first. Concat, remux, combine, thumbnail generation, audio conversion and
 * resampling do not check the open state. Calls share the output bitrate, crop mode, watermark
 * list and cached stream durations and frame rate.
 */
package com.renvozo.media.tools.editor;

import android.graphics.Bitmap;

import com.renvozo.media.tools.editor.util.Checks;
import com.renvozo.media.tools.utils.debug.Logger;

import java.io.File;
import java.util.ArrayList;

public abstract class OnlineMaterial {
    private static final String TAG = "f";

    static final int VIDEO_EDITER_PROGRESS_BEGAN = 1;
    static final int VIDEO_EDITER_PROGRESS_CHANGED = 2;
    static final int VIDEO_EDITER_PROGRESS_ENDED = 3;
    static final int VIDEO_EDITER_PROGRESS_CANCELED = 4;

    private Listener listener;
    /**
     * Package-private, so other code in this package can also change it; every guarded method
     * reads it to choose between calling a hook and returning a default.
     */
    boolean isOpened;
    /**
     * Starts with capacity 2. In this class only setGlobalWatermark adds to it, and close() does
     * not clear it.
     */
    ArrayList<Watermark> watermarks = new ArrayList<Watermark>(2);
    /**
     * Set only by the reverseVideo methods, and true only when the hook returns exactly 0. A
     * positive status makes reverseVideo return true but leaves this false, and a thrown failure
     * leaves it unchanged.
     */
    public boolean isWorkNormal ;
    public boolean hardwareExceptionFlag = false;

    /**
     * These values 0, 1 and 2 line up with the None, True and Max values listed in the comment on
     * mode.
     */
    public final int AV_NORMAL = 0;
    public final int AV_SCALE_REGULAR = 1;
    public final int AV_SCALE_MAX = 2;
    protected long mFramePerSecond ;
    protected long mHlfFrameDelta;
    protected long mLastVideoPts = -1;
    /**
     * Caches for the stream getters below. Each getter refreshes its cache only while the file is
     * open, so after close() it returns the value from the last open query, or 0 if it was never
     * queried.
     */
    private long mVideoStreamDuration;
    private long mAudioStreamDuration;
    private float mRealframeRate;
    private float mAverframeRate;
    protected float mOutFrameRate = 0;
    protected int mOutVideoRotate;
    public  int mode;      //裁剪模式,None = 0,  True = 1, Max = 2,

    /**
     * Does nothing here; subclasses may override it.
     */
    public void release() {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * A new instance starts closed, with rotation 0 and mode 0.
     */
    public OnlineMaterial() {
        isOpened = false;
        mOutVideoRotate = 0;
        mode = 0;
    }


    /**
     * Subclass hooks. The public wrappers call them after their own checks; duration, cut, concat,
     * remux, combine, reverse and rotation catch any Throwable, but frame, size, stream, codec,
     * thumbnail and segment lookups let exceptions through.
     */
    protected abstract double doGetVideoDuration();

    protected abstract Bitmap doGetVideoFrame(float time, int width, int height);

	protected abstract void doAbort();

	protected abstract boolean doCutVideo(VideoSetParams cutVideoSetParams) throws Exception;

	protected abstract void doClose();

    protected abstract int doconcatVideo(VideoSetParams params) ;

    protected abstract float[] doGetConcatSegmentDuration();

    protected abstract int doGetShowHeight();

    protected abstract int doGetVideoHeight();

	protected abstract int doGetVideoRotation();

    protected abstract int doGetShowWidth();

    protected abstract long doGetVideoStreamDuration();

    protected abstract long doGetAudioStreamDuration();

    protected abstract float doGetAverFramerate();

    protected abstract int doGetVideoWidth();

	protected abstract boolean doIsAborted();

	protected abstract boolean doOpen(String filename);

    protected abstract int doReverseVideo(String path, int startTime);

    protected abstract int doReverseVideo(VideoSetParams params);
    protected abstract int doremuxStripMedia(String inFile, String outFile, int mediaType);

    protected abstract int doCombineMedia(String videoFile , String audioFile);

    protected abstract int doGetStreamNum();

    protected abstract String doGetCodecName(int whichStrem);

    protected abstract int doGenerateThumb(String video, String outputDir, double[] requestPts, int imageWidth);

    /**
     * Public abstract operations that callers reach directly, with no open-state guard or
     * exception handling in this class.
     */
    public abstract int convertAudio(String input, String output, int outputSampleRate, int outputChannels, int outputSampleFmt);

    public abstract int cutVideo(String input, String output, float startTime, float duration);

    public abstract int stripVideo(String input, String output, float startTime, float duration);
    public abstract void initResample(int inputSampleRate,  int inputChannels, int inputSampleFmt,
                                         int outputSampleRate, int outputChannels, int outputSampleFmt);
    public abstract byte[] resample(byte[] inSamples, int inputSamples, int[] outInfo);
    public abstract int resample(byte[] inSamples, int inputSamples, byte[] outBuffer, int[] outInfo);
    public abstract int getNextResampleOutBufferSizeWithNextInputSize(int nextInputSize);
    public abstract int getNextResampleOutBufferSizeWithNextInputSamples(int nextInputSamples);
    public abstract void abortCombineMedia();
    public abstract int getVideoRGBAFrameSize();

    public boolean isAborted() {
        return doIsAborted();
    }

    /**
     * Because of short-circuiting, nothing is queried or logged when the file is closed. A failing
     * duration hook yields 0.0 and so false, but exceptions from the width or height hooks
     * propagate.
     */
    public boolean isAvailable() {
        return isOpened && getVideoWidth() > 0 && getVideoHeight() > 0 && getVideoDuration() > 0.0;
    }

    /**
     * A null path returns false before any state changes.
     */
    public boolean open(String path) {
        if (path == null) {
            return false;
        }
        // Closing happens before the existence check. For example, after a successful
        // open("a.mp4"), calling open on a missing path closes a.mp4 and returns false, leaving
        // the instance closed.
        if (isOpened) {
            close();
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        try {
            // Any Throwable from doOpen, including errors, is turned into a failed open.
            isOpened = doOpen(path);
        } catch (Throwable e) {
            e.printStackTrace();
            isOpened = false;
        }
        return isOpened;
    }

    /**
     * Safe to call repeatedly because doClose runs only while open. If doClose throws, isOpened
     * stays true.
     */
    public void close() {
        if (!isOpened) {
            return;
        }
        doClose();
        isOpened = false;
    }

    /**
     * Unlike the other guards, which log and return a default, this throws IllegalStateException
     * when no file is open.
     */
    public void abort() throws Exception {
        if (isOpened) {
            doAbort();
            return;
        }
        throw new IllegalStateException("Please open file first, then abort");
    }

    public double getVideoDuration() {
        if (!isOpened) {
            Logger.warn(TAG, "video not opened");
            return 0.0;
        }
        // 0.0 stands for both the closed case and a failing hook, so callers cannot tell them
        // apart.
        double duration = 0.0;
        try {
            duration = doGetVideoDuration();

        } catch (Throwable e) {
            e.printStackTrace();
        }

        Logger.debug(TAG, "duration " + duration);
        return duration;
    }

    public Bitmap getVideoBitmap(float time) {
        if (!isOpened) {
            Logger.warn(TAG, "Please open file first");
            return null;
        }
        // Passes -1 for width and height. Exceptions from doGetVideoFrame are not caught here.
        return doGetVideoFrame(time, -1, -1);
    }

    public Bitmap getVideoBitmap(float time, int width, int height) {
        if (!isOpened) {
            Logger.warn(TAG, "Please open file first");
            return null;
        }

        return doGetVideoFrame(time, width, height);
    }

    public boolean cutVideo(VideoSetParams cutVideoSetParams) {
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(cutVideo)");
            return false;
        }

        // A positive bitrate from the params overwrites videoOutputBitrate, so any value set
        // through setVideoOutputBitrate is replaced whenever a cut carries a bitrate; zero or
        // negative leaves the earlier value in place.
        if (cutVideoSetParams.bitrate > 0){
            videoOutputBitrate = cutVideoSetParams.bitrate;
        }
        // Bitrate and mode are applied before the outFile null check, so a call rejected for a
        // null outFile still changes both.
        setMode(cutVideoSetParams.getCropType());

        if (cutVideoSetParams.outFile == null) {
            return false;
        }

        try {
            // doCutVideo declares Exception, and any Throwable it throws becomes false.
            return doCutVideo(cutVideoSetParams);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * Has no open-state check. Any non-negative status counts as success, and a thrown failure
     * leaves status at -1, so the result is false.
     */
    public boolean concatVideo(VideoSetParams params) {
        int status = -1;
        try {
            status = doconcatVideo(params);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return status >= 0;
    }

    /**
     * Only a status of exactly 0 counts as success here, so a positive status is a failure, unlike
     * in concat and combine. A null params throws inside the try and yields false.
     */
    public boolean remuxStripMedia(VideoSetParams params) {
        int status = -1;
        try {
            status = doremuxStripMedia(params.getInFile(), params.outFile, params.stripType);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return status == 0;
    }

    public boolean combineMedia(String videoFile , String audioFile){
        int status = -1;
        try {
            status = doCombineMedia(videoFile , audioFile);
            // Only negative returned statuses are logged, for example -3 logs and returns false.
            // Thrown failures print a stack trace instead.
            if (status < 0) {
                Logger.info("[" + TAG + "]" + "JAVA combiner failed: " + status);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return status >= 0;
    }

    /**
     * Neither the open state nor exceptions are handled here, so a throwing hook propagates to the
     * caller.
     */
    public boolean generateThumb(String videoPath, String outputDir, double[] requestPts,
            int imageWidth) {
        int status = -1;
        status = doGenerateThumb(videoPath, outputDir, requestPts, imageWidth);
        return status >= 0;
    }

    /**
     * Returns whatever array the hook gives, with no guard.
     */
    public float[] getConcatSegmentDuration() {
        float[] duration;
        duration = doGetConcatSegmentDuration();
        return duration;
    }

    /**
     * Returns 0 when closed. Hook exceptions are not caught.
     */
    public int getStreamNums() {
        int streamNums = 0;
        if (isOpened) {
            streamNums = doGetStreamNum();
        } else {
            Logger.warn(TAG, "Get stream number ,but video not opened");
        }
        return streamNums;
    }

    /**
     * Returns null when closed.
     */
    public String getCodeName(int streamIndex) {
        String codecName = null;
        if (isOpened) {
            codecName = doGetCodecName(streamIndex);
        } else {
            Logger.warn(TAG, "Get codec name ,but video not opened");
        }
        return codecName;
    }

	public boolean reverseVideo(VideoSetParams reverseVideoSetParams) {
        int status = -1;

        if (!isOpened) {
            Logger.warn(TAG, "video not opened[reverseVideo]");
            return false;
        }

        try {
            // For example, status 1 returns true with isWorkNormal false, status -2 returns false
            // with isWorkNormal false, and an exception returns false with isWorkNormal keeping
            // its earlier value.
            status = doReverseVideo(reverseVideoSetParams);
            isWorkNormal = status == 0;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return status >= 0;
	}

    @Deprecated
	public boolean reverseVideo(String inputUrl, int complexity) {
        int status = -1;

        if (!isOpened) {
            Logger.warn(TAG, "video not opened[reverseVideo]");
            return false;
        }

        try {
            Logger.warn(TAG, inputUrl + "  doReverseVideo " + complexity);
            // complexity is passed as the int argument that the hook declares as startTime.
            status = doReverseVideo(inputUrl, complexity);
            isWorkNormal =status == 0;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return status >= 0;
    }

    @Deprecated
    public void setGlobalWatermark(Bitmap watermark, float x, float y, float width, float height) {
        // Must run after a successful open; the state is tested through Checks.checkState before
        // the watermark is built.
        Checks.checkState(isOpened, "Set global watermark must be set after video open success~!");
        Watermark wm = Watermark.create(watermark, x, y, width, height);
        // The range covers the whole file. If the duration hook fails, the end is 0.0.
        wm.setTimeRange(0.0, getVideoDuration());
        watermarks.add(wm);
    }

    /**
     * setListener stores a single listener, and this class itself never invokes its callbacks.
     */
    public interface Listener {

        void onProgress(OnlineMaterial video, double current, double total);

        void onBegan(OnlineMaterial video);

        void onCanceled(OnlineMaterial video);

        void onEnded(OnlineMaterial video);
    }

    /**
     * Starts at 0 until setVideoOutputBitrate or a cut with a positive bitrate sets it.
     */
    private long videoOutputBitrate;

    public int getVideoRotation() {
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getVideoRotation)");
            return 0;
        }
        // Returns 0 both when closed and when the hook throws.
        int videoRotation = 0;
        try {
            videoRotation = doGetVideoRotation();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return videoRotation;
    }

    public int getVideoWidth() {
        if (!isOpened) {
            Logger.warn(TAG, "video not opened [getVideoWidth()]");
            return 0;
        }
        // Not wrapped in a try, so hook exceptions propagate; the show and height getters behave
        // the same way.
        return doGetVideoWidth();
    }

    public int getShowWidth(){
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getShowWidth())");
            return 0;
        }
        return doGetShowWidth();
    }

    public int getVideoHeight() {
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getVideoHeight)");
            return 0;
        }
        return doGetVideoHeight();
    }

    public int getShowHeight(){
        if (!isOpened) {
            Logger.warn(TAG, "video not opened[getShowHeight]");
            return 0;
        }
        return doGetShowHeight();
    }

    public float getAverFrameRate(){
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getVideoHeight)");
        }else {
            // Cached like the stream durations above, so a closed instance returns the last value
            // read while open.
            mAverframeRate= doGetAverFramerate();
        }
        return mAverframeRate;
    }

    public long getVideoStreamDuration(){
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getVideoHeight)");
        }else {
            mVideoStreamDuration= doGetVideoStreamDuration();
        }
        return mVideoStreamDuration;
    }

    public long getAudioStreamDuration(){
        if (!isOpened) {
            Logger.warn(TAG, "video not opened(getVideoHeight)");
        }else {
            mAudioStreamDuration= doGetAudioStreamDuration();
        }
        return mAudioStreamDuration;
    }

    /**
     * Returns 0 when closed. The bitrate getters are not cached, and hook exceptions propagate.
     */
    public long getAudioBitrate(){
        if (!isOpened){
            return  0;
        }
        return _getAudioBitrate();
    }

    protected abstract long _getAudioBitrate();

    public long getVideoBitrate(){
        if (!isOpened){
            return 0;
        }
        return _getVideoBitrate();
    }

    protected abstract long _getVideoBitrate();

    public int getMode() {
        // mode is also a public field, so it can change without going through setMode.
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void addCombineAudioSourceFile(String audioUrl, boolean loop){
        try {
            // Uses a volume of 1.0f. Any failure is printed and swallowed, so the caller gets no
            // signal.
            addCombineAudioSrcFile(audioUrl , loop , 1.0f);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public void addCombineAudioSourceFileWithVolume(String audioUrl, boolean loop , float volume){
        try {
            addCombineAudioSrcFile(audioUrl , loop , volume);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    protected abstract void addCombineAudioSrcFile(String audioUrl, boolean loop, float volume);

    /**
     * Codes 0 to 4 are packed formats and 5 to 9 are their planar forms in the same order, so each
     * planar code is the packed code plus 5; for example S16 is 1 and S16P is 6.
     */
    public static final int SAMPLE_FMT_U8 = 0;//8位无符号整型
    public static final int SAMPLE_FMT_S16 = 1;//16位有符号整型
    public static final int SAMPLE_FMT_S32 = 2;//32位有符号整型
    public static final int SAMPLE_FMT_FLT = 3;//32位浮点数
    public static final int SAMPLE_FMT_DBL = 4;//64位浮点数
    public static final int SAMPLE_FMT_U8P = 5;//8位无符号整型平面
    public static final int SAMPLE_FMT_S16P = 6;//16位有符号整型平面
    public static final int SAMPLE_FMT_S32P = 7;//32位有符号整型平面
    public static final int SAMPLE_FMT_FLTP = 8;//32位浮点数平面
    public static final int SAMPLE_FMT_DBLP = 9;//64位浮点数平面

    /**
     * The int argument widens into a long field; cutVideo may later overwrite it with a params
     * bitrate.
     */
    public void setVideoOutputBitrate(int videoOutputBitrate) {
        this.videoOutputBitrate = videoOutputBitrate;
    }

    public long getVideoOutputBitrate() {
        return videoOutputBitrate;
    }
    /**
     * Does nothing here; subclasses may override it.
     */
    public void setNeedFillAudioTrack(boolean isFill){
    }

    /**
     * REVERSE_MEDIA (3) equals the bitwise OR of REVERSE_AUDIO_ONLY (1) and REVERSE_VIDEO_ONLY
     * (2).
     */
    public static final int REVERSE_NONE = 0;
    public static final int REVERSE_AUDIO_ONLY = 1;
    public static final int REVERSE_VIDEO_ONLY = 2;
    public static final int REVERSE_MEDIA = 3;

}
