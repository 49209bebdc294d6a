/*
 * Wraps a native media-editing object held as a long pointer. Every instance method except release
 * and finalize forwards to a static MediaEditJNI function, passing the pointer and this object,
 * and returns the native result unchanged. Each method, static or not, wraps its call between
 * ANRTrace.e and ANRTrace.a with the same numeric id. The pointer comes either from the
 * no-argument constructor, which owns it, or from a caller with an explicit ownership flag.
 * release deletes it only when owned and then zeroes it, and finalize calls release. Progress
 * listeners cross the native boundary as pointers wrapped in MediaFilterProgressListener objects.
 */
package com.renvozo.media.tools.filter;

import com.renvozo.media.tools.editor.VideoFilterEdit;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MediaFilter {
    /**
     * True when release must delete the native object. It is cleared before deletion, so a later
     * release cannot delete it a second time.
     */
    protected transient boolean ownsNative;
    /**
     * Raw native pointer, set once by the constructor and zeroed only by release. Forwarding
     * methods read it without any check, so a call made after release passes 0 to native code.
     */
    private transient long nativeHandle;

    /**
     * Allocates a new native object through MediaEditJNI.new_MediaFilter and marks it owned, so
     * release will delete it.
     */
    public MediaFilter() {
        this(MediaEditJNI.new_MediaFilter(), true);
    }

    /**
     * Wraps an existing pointer without allocating anything. cMemoryOwn decides whether release
     * deletes it or only forgets it.
     */
    protected MediaFilter( final long cPtr, boolean cMemoryOwn) {
        this.ownsNative = cMemoryOwn;
        this.nativeHandle = cPtr;
    }

    /**
     * Static, so no MediaFilter pointer is involved. Native code builds a callback tied to the
     * given VideoFilterEdit and returns it as a long.
     */
    public static long createJniCallback( VideoFilterEdit instance ) {
        ANRTrace.e(58555);
        long callback = MediaEditJNI.MediaFilter_CreateJniCallBack( instance );
        ANRTrace.a(58555);
        return callback;
    }

    /**
     * Accepts null and returns 0 for it, otherwise the stored pointer, which is itself 0 once
     * release has run. MediaFilterProgressListener uses it to pass a filter into its native event
     * calls.
     */
    protected static long getHandle( final MediaFilter first) {
        ANRTrace.e(58552);
        long temp;
        if ( first == null ) {
            temp = 0;
        }
        else {
            temp = first.nativeHandle;
        }
        ANRTrace.a(58552);
        return temp;
    }

    /**
     * Show and real dimensions come from separate native getters, and this class does no scaling
     * or rotation math of its own.
     */
    public int getMediaShowWidth() {
        ANRTrace.e(58571);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getMediaShowWidth(nativeHandle, this);
        ANRTrace.a(58571);
        return intValue;
    }

    public long getMediaVideoRate() {
        ANRTrace.e(58579);
        long mediaVideoRate;
        mediaVideoRate = MediaEditJNI.MediaFilter_getMediaVideoRate(nativeHandle, this);
        ANRTrace.a(58579);
        return mediaVideoRate;
    }

    public int getMediaShowHeight() {
        ANRTrace.e(58570);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getMediaShowHeight(nativeHandle, this);
        ANRTrace.a(58570);
        return intValue;
    }

    /**
     * The count is forwarded unchanged. This method and the next differ only in which native
     * function they reach: one is named for input samples, the other for input size.
     */
    public int getNextResampleOutBufferSizeWithNextInputSamples(final int value) {
        ANRTrace.e(58597);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getNextResampleOutBufferSizeWithNextInputSamples(nativeHandle, this, value);
        ANRTrace.a(58597);
        return intValue;
    }

    public int getNextResampleOutBufferSizeWithNextInputSize(final int value) {
        ANRTrace.e(58598);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getNextResampleOutBufferSizeWithNextInputSize(nativeHandle, this, value);
        ANRTrace.a(58598);
        return intValue;
    }

    public MediaFilterProgressListener getProgressListener() {
        ANRTrace.e(58582);
        // A zero pointer from native code becomes null. Otherwise a non-owning wrapper is built,
        // so releasing it never deletes the native listener. Each call creates a new Java object,
        // even when the pointer is the same.
        final long _result1 = MediaEditJNI.MediaFilter_getProgressListener(nativeHandle, this);
        final MediaFilterProgressListener _result2;
        if ( _result1 == 0 ) {
            _result2 = null;
        }
        else {
            _result2 = new MediaFilterProgressListener( _result1, false );
        }
        ANRTrace.a(58582);
        return _result2;
    }

    public float getRealFrameRate() {
        ANRTrace.e(58575);
        float realFrameRate;
        realFrameRate = MediaEditJNI.MediaFilter_getRealFrameRate(nativeHandle, this);
        ANRTrace.a(58575);
        return realFrameRate;
    }

    public float getReverseEnd() {
        ANRTrace.e(58605);
        float reverseEnd;
        reverseEnd = MediaEditJNI.MediaFilter_getReverseEnd(nativeHandle, this);
        ANRTrace.a(58605);
        return reverseEnd;
    }

    public int getReverseMedia() {
        ANRTrace.e(58586);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getReverseMedia(nativeHandle, this);
        ANRTrace.a(58586);
        return intValue;
    }

    public float getReverseStart() {
        ANRTrace.e(58606);
        float reverseStart;
        reverseStart = MediaEditJNI.MediaFilter_getReverseStart(nativeHandle, this);
        ANRTrace.a(58606);
        return reverseStart;
    }

    public int getStreamNum() {
        ANRTrace.e(58617);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getStreamNum(nativeHandle, this);
        ANRTrace.a(58617);
        return intValue;
    }

    public int getVideoStreamDuration() {
        ANRTrace.e(58609);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getVideoStreamDuration(nativeHandle, this);
        ANRTrace.a(58609);
        return intValue;
    }

    public String getCodecName(final int value) {
        ANRTrace.e(58618);
        String codecName;
        codecName = MediaEditJNI.MediaFilter_getCodecName(nativeHandle, this, value);
        ANRTrace.a(58618);
        return codecName;
    }

    /**
     * Returns the native status code as is; nothing here interprets or checks it.
     */
    public int init() {
        ANRTrace.e(58556);
        int init;
        init = MediaEditJNI.MediaFilter_init(nativeHandle, this);
        ANRTrace.a(58556);
        return init;
    }

    public int initInFile(final String str0) {
        ANRTrace.e(58591);
        int initInFile;
        initInFile = MediaEditJNI.MediaFilter_initInFile(nativeHandle, this, str0);
        ANRTrace.a(58591);
        return initInFile;
    }

    public int initOutFileWithoutEncode(final String str0) {
        ANRTrace.e(58602);
        int initOutFileWithoutEncode;
        initOutFileWithoutEncode = MediaEditJNI.MediaFilter_initOutFileWithoutEncode(nativeHandle, this, str0);
        ANRTrace.a(58602);
        return initOutFileWithoutEncode;
    }

    /**
     * Sends the source and destination rate, channel count and format in that order. The method is
     * void, so native failures are not reported through it.
     */
    public void initResample(final int srcSampleRate, final int srcChannels, final int srcFmt, final int dstSampleRate, final int dstChannels, final int dstFmt) {
        ANRTrace.e(58596);
        MediaEditJNI.MediaFilter_initResample(nativeHandle, this, srcSampleRate, srcChannels, srcFmt, dstSampleRate, dstChannels, dstFmt);
        ANRTrace.a(58596);
    }

    public int load(final String str0) {
        ANRTrace.e(58559);
        int load;
        load = MediaEditJNI.MediaFilter_load(nativeHandle, this, str0);
        ANRTrace.a(58559);
        return load;
    }

    /**
     * Returns the native boolean directly, and the path and long are forwarded without any checks.
     */
    public boolean open( final String str0, final long mrange0) {
        ANRTrace.e(58557);
        boolean open;
        open = MediaEditJNI.MediaFilter_open(nativeHandle, this, str0, mrange0);
        ANRTrace.a(58557);
        return open;
    }

    public int process() {
        ANRTrace.e(58560);
        int process;
        process = MediaEditJNI.MediaFilter_process(nativeHandle, this);
        ANRTrace.a(58560);
        return process;
    }

    public float getProgress() {
        ANRTrace.e(58562);
        float result = MediaEditJNI.MediaFilter_progress(nativeHandle, this);
        ANRTrace.a(58562);
        return result;
    }

    public int quickCropVideo(final float value0, final float value1) {
        ANRTrace.e(58583);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_quickCropVideo(nativeHandle, this, value0, value1);
        ANRTrace.a(58583);
        return intValue;
    }

    public int remuxStripMedia(final String str0, final String str1, final int value0, final long value1) {
        ANRTrace.e(58607);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_remuxStripMedia(nativeHandle, this, str0, str1, value0, value1);
        ANRTrace.a(58607);
        return intValue;
    }

    /**
     * Both arrays are handed to native code as objects. Because Java arrays are references, a
     * value native code stores in dstSize is visible to the caller after the call returns.
     */
    public int resample( final byte[] src, final int srcSize, final byte[] dst, final int[] dstSize) {
        ANRTrace.e(58599);
        int resample;
        resample = MediaEditJNI.MediaFilter_resample(nativeHandle, this, src, srcSize, dst, dstSize);
        ANRTrace.a(58599);
        return resample;
    }

    /**
     * The crop, scale and output setters all return native status codes uninterpreted and forward
     * their arguments in the order given.
     */
    public int setCropPos(final int value0, final int value1) {
        ANRTrace.e(58564);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setCropPos(nativeHandle, this, value0, value1);
        ANRTrace.a(58564);
        return intValue;
    }

    public int setCropResolution(final int value0, final int value1) {
        ANRTrace.e(58565);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setCropResolution(nativeHandle, this, value0, value1);
        ANRTrace.a(58565);
        return intValue;
    }

    public int setCropTime(final float value0, final float value1) {
        ANRTrace.e(58566);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setCropTime(nativeHandle, this, value0, value1);
        ANRTrace.a(58566);
        return intValue;
    }

    /**
     * Only signals native code; the pointer and the ownership flag stay as they are.
     */
    public boolean abort() {
        ANRTrace.e(58561);
        boolean abort;
        abort = MediaEditJNI.MediaFilter_abort(nativeHandle, this);
        ANRTrace.a(58561);
        return abort;
    }

    /**
     * Sends both the listener's pointer (0 for null, via MediaFilterProgressListener.getHandle)
     * and the listener object. No Java field in this class stores the listener.
     */
    public void setListener( final MediaFilterProgressListener first) {
        ANRTrace.e(58615);
        MediaEditJNI.MediaFilter_listener_set(nativeHandle, this, MediaFilterProgressListener.getHandle(first), first);
        ANRTrace.a(58615);
    }

    /**
     * Void, so the caller gets no indication whether anything was stopped.
     */
    public void abortCombineMedia() {
        ANRTrace.e(58594);
        MediaEditJNI.MediaFilter_abortCombineMedia(nativeHandle, this);
        ANRTrace.a(58594);
    }

    public int setMinEdge(final int min_edge) {
        ANRTrace.e(58611);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setMinEdge(nativeHandle, this, min_edge);
        ANRTrace.a(58611);
        return intValue;
    }

    /**
     * Forwards the path, the loop flag and the volume unchanged; nothing is returned.
     */
    public void addCombineAudioSrcFile(final String str0, final boolean canLoop, final float volume) {
        ANRTrace.e(58593);
        MediaEditJNI.MediaFilter_addCombineAudioSrcFile(nativeHandle, this, str0, canLoop, volume);
        ANRTrace.a(58593);
    }

    public void setNeedFillAudioTrack(final boolean canFill) {
        ANRTrace.e(58613);
        MediaEditJNI.MediaFilter_setNeedFillAudioTrack(nativeHandle, this, canFill);
        ANRTrace.a(58613);
    }

    public int addConcatInVideo(final String videoPath) {
        ANRTrace.e(58590);
        int addConcatInVideo;
        addConcatInVideo = MediaEditJNI.MediaFilter_addConcatInVideo(nativeHandle, this, videoPath);
        ANRTrace.a(58590);
        return addConcatInVideo;
    }

    public int setOutFileName(final String str0) {
        ANRTrace.e(58569);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setOutFileName(nativeHandle, this, str0);
        ANRTrace.a(58569);
        return intValue;
    }

    public int cancelReverseMedia() {
        ANRTrace.e(58587);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_cancelReverseMedia(nativeHandle, this);
        ANRTrace.a(58587);
        return intValue;
    }

    public int setOutVideoFrameRate(final float value0) {
        ANRTrace.e(58567);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setOutVideoFrameRate(nativeHandle, this, value0);
        ANRTrace.a(58567);
        return intValue;
    }

    /**
     * Runs when the object is collected and delegates to release, so an owned native object is
     * freed even if release is never called explicitly.
     */
    @Override
    protected void finalize() {
        ANRTrace.e(58553);
        release();
        ANRTrace.a(58553);
    }

    /**
     * Calls native close but leaves the pointer and ownership flag unchanged; only release deletes
     * the native object.
     */
    public void close() {
        ANRTrace.e(58558);
        MediaEditJNI.MediaFilter_close(nativeHandle, this);
        ANRTrace.a(58558);
    }

    public int setOutResolution(final int value0, final int value1) {
        ANRTrace.e(58568);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setOutResolution(nativeHandle, this, value0, value1);
        ANRTrace.a(58568);
        return intValue;
    }

    /**
     * Three paths and a long are forwarded in order, and the native status code is returned.
     */
    public int combineMedia(final String str0, final String str1, final String str2, final long value0) {
        ANRTrace.e(58595);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_combineMedia(nativeHandle, this, str0, str1, str2, value0);
        ANRTrace.a(58595);
        return intValue;
    }

    public int setOutVideoBitrate(final long videoBitrate) {
        ANRTrace.e(58612);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setOutVideoBitrate(nativeHandle, this, videoBitrate);
        ANRTrace.a(58612);
        return intValue;
    }

    public int concatVideo(final String path, final long offset) {
        ANRTrace.e(58592);
        int concatVideo;
        concatVideo = MediaEditJNI.MediaFilter_concatVideo(nativeHandle, this, path, offset);
        ANRTrace.a(58592);
        return concatVideo;
    }

    /**
     * Uses the same pointer-plus-object pattern as setListener but reaches a separate native entry
     * point; getProgressListener reads it back through its own getter.
     */
    public void setProgressListener( final MediaFilterProgressListener first) {
        ANRTrace.e(58581);
        MediaEditJNI.MediaFilter_setProgressListener(nativeHandle, this, MediaFilterProgressListener.getHandle(first), first);
        ANRTrace.a(58581);
    }

    /**
     * Takes both file paths and the target sample rate, channel count and bit depth as arguments,
     * all forwarded unchanged.
     */
    public int convertAudio(final String srcFilePath, final String dstFilePath, final int sampleRate, final int channelNum, final int bitDepth) {
        ANRTrace.e(58600);
        int convertAudio;
        convertAudio = MediaEditJNI.MediaFilter_convertAudio(nativeHandle, this, srcFilePath, dstFilePath, sampleRate, channelNum, bitDepth);
        ANRTrace.a(58600);
        return convertAudio;
    }

    public int setReverseInterval(final float value0, final float value1) {
        ANRTrace.e(58604);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setReverseInterval(this.nativeHandle, this, value0, value1);
        ANRTrace.a(58604);
        return intValue;
    }

    public int cutVideo(final String inPutFile, final String outPutFile, final float start, final float end) {
        ANRTrace.e(58601);
        int cutVideo;
        cutVideo = MediaEditJNI.MediaFilter_cutVideo(nativeHandle, this, inPutFile, outPutFile, start, end);
        ANRTrace.a(58601);
        return cutVideo;
    }

    public int setReverseMedia(final int value0) {
        ANRTrace.e(58585);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setReverseMedia(nativeHandle, this, value0);
        ANRTrace.a(58585);
        return intValue;
    }

    /**
     * Synchronized so that two callers, one possibly finalize, cannot both pass the pointer to
     * delete_MediaFilter. The flag is cleared before deletion and the pointer zeroed after, so any
     * later call sees 0 and does nothing. A non-owning wrapper only forgets its pointer.
     */
    public synchronized void release() {
        ANRTrace.e(58554);
        if (this.nativeHandle != 0) {
            if (this.ownsNative) {
                this.ownsNative = false;
                MediaEditJNI.delete_MediaFilter(this.nativeHandle);
            }
            this.nativeHandle = 0;
        }
        ANRTrace.a(58554);
    }

    public int setScaleModel(final int width, final int height, final int inWidth, final int inHeight) {
        ANRTrace.e(58584);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setScaleModel(nativeHandle, this, width, height, inWidth, inHeight);
        ANRTrace.a(58584);
        return intValue;
    }

    /**
     * The positions array is passed whole to native code. Width and height are long here, while
     * the crop and resolution setters take int.
     */
    public int generateThumb(final String inPath, final String outPath, final double[] positions, final long width, final long height) {
        ANRTrace.e(58614);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_generateThumb(this.nativeHandle, this, inPath, outPath, positions, width, height);
        ANRTrace.a(58614);
        return intValue;
    }

    public int setWatermark(final String str0, final int value0, final int value1, final int value2, final int value3, final float value4, final float value5) {
        ANRTrace.e(58563);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_setWatermark(nativeHandle, this, str0, value0, value1, value2, value3, value4, value5);
        ANRTrace.a(58563);
        return intValue;
    }

    public int getAudioStreamDuration() {
        ANRTrace.e(58610);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getAudioStreamDuration(nativeHandle, this);
        ANRTrace.a(58610);
        return intValue;
    }

    public int stripVideo(final String srcFilePath, final String distFilePath, final float range, final float offset, final long streamIndex) {
        ANRTrace.e(58608);
        int stripVideo;
        stripVideo = MediaEditJNI.MediaFilter_stripVideo(nativeHandle, this, srcFilePath, distFilePath, range, offset, streamIndex);
        ANRTrace.a(58608);
        return stripVideo;
    }

    public float getAverFrameRate() {
        ANRTrace.e(58577);
        float averFrameRate;
        averFrameRate = MediaEditJNI.MediaFilter_getAverFrameRate(nativeHandle, this);
        ANRTrace.a(58577);
        return averFrameRate;
    }

    /**
     * Returns the float array produced by native code without copying or checking it.
     */
    public float[] getConcatSegmentDuration() {
        ANRTrace.e(58576);
        float[] concatSegmentDuration;
        concatSegmentDuration = MediaEditJNI.MediaFilter_getConcatSegmentDuration(nativeHandle, this);
        ANRTrace.a(58576);
        return concatSegmentDuration;
    }

    public int getFileInfo() {
        ANRTrace.e(58603);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getFileInfo(nativeHandle, this);
        ANRTrace.a(58603);
        return intValue;
    }

    /**
     * The buffer object itself goes to native code along with the float and two ints, all in the
     * order given.
     */
    public int getFrameRGBAData(final float value0, final ByteBuffer str0, final int value1, final int value2) {
        ANRTrace.e(58589);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getFrameRGBAData(nativeHandle, this, value0, str0, value1, value2);
        ANRTrace.a(58589);
        return intValue;
    }

    /**
     * Both arguments are arrays, so values native code stores in them reach the caller after
     * return.
     */
    public int getFrameRGBASize(final int[] value0, final int[] value1) {
        ANRTrace.e(58588);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getFrameRGBASize(nativeHandle, this, value0, value1);
        ANRTrace.a(58588);
        return intValue;
    }

    /**
     * Follows the same zero-to-null rule as getProgressListener, but through the native field
     * accessor that pairs with setListener. The returned wrapper does not own its pointer.
     */
    public MediaFilterProgressListener getListener() {
        ANRTrace.e(58616);
        final long _result1 = MediaEditJNI.MediaFilter_listener_get(this.nativeHandle, this);
        MediaFilterProgressListener _result2 = null;
        if (_result1 != 0) {
            _result2 = new MediaFilterProgressListener(_result1, false);
        }
        ANRTrace.a(58616);
        return _result2;
    }

    public long getMediaAudioRate() {
        ANRTrace.e(58580);
        long mediaAudioRate;
        mediaAudioRate = MediaEditJNI.MediaFilter_getMediaAudioRate(nativeHandle, this);
        ANRTrace.a(58580);
        return mediaAudioRate;
    }

    public double getMediaDuration() {
        ANRTrace.e(58574);
        double mediaDuration;
        mediaDuration = MediaEditJNI.MediaFilter_getMediaDuration(nativeHandle, this);
        ANRTrace.a(58574);
        return mediaDuration;
    }

    public int getMediaRealHeight() {
        ANRTrace.e(58572);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getMediaRealHeight(nativeHandle, this);
        ANRTrace.a(58572);
        return intValue;
    }

    public int getMediaRealWidth() {
        ANRTrace.e(58573);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getMediaRealWidth(nativeHandle, this);
        ANRTrace.a(58573);
        return intValue;
    }

    public int getMediaRotate() {
        ANRTrace.e(58578);
        int intValue;
        intValue = MediaEditJNI.MediaFilter_getMediaRotate(nativeHandle, this);
        ANRTrace.a(58578);
        return intValue;
    }
}
