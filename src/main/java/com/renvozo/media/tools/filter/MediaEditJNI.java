/*
 * Declares the Java side of the native MediaEdit library as static methods with no Java bodies.
 * Most of them take a long first and a MediaFilter or MediaFilterProgressListener object second.
 * Paths are passed as Strings, and times and ranges mostly as floats. Results come back as int,
 * long, float, double, boolean, String or float[]. The JVM binds each method to a native symbol
 * built from the package, class and method name, so renaming, moving or overloading any of them
 * needs a matching change in the library.
 */
package com.renvozo.media.tools.filter;

import com.renvozo.media.tools.editor.VideoFilterEdit;
import java.nio.ByteBuffer;

public class MediaEditJNI {

    static {
        // Runs once, when the class is first initialized, and the platform maps the name to
        // libMediaEdit.so. If the library cannot be loaded, the error fails class initialization,
        // and no method here can be called after that.
        System.loadLibrary("MediaEdit");
    }

    /**
     * Under the JNI naming rules, each underscore in these method names appears as _1 in the
     * native symbol. The four progress-listener methods share the long, listener, long,
     * MediaFilter shape; only the changed one adds two doubles.
     */
    public final static native void MediaFilterProgressListener_MediaFilterProgressBegan(long time, MediaFilterProgressListener mediaFilterProgressListener, long time2, MediaFilter mediaFilter);

    public final static native void MediaFilterProgressListener_MediaFilterProgressCanceled(long time, MediaFilterProgressListener mediaFilterProgressListener, long time2, MediaFilter mediaFilter);

    public final static native void MediaFilterProgressListener_MediaFilterProgressChanged(long time, MediaFilterProgressListener mediaFilterProgressListener, long time2, MediaFilter mediaFilter, double amount, double amount2);

    public final static native void MediaFilterProgressListener_MediaFilterProgressEnded(long time, MediaFilterProgressListener mediaFilterProgressListener, long time2, MediaFilter mediaFilter);

    /**
     * Like delete_MediaFilter, this method takes only a long and returns nothing. The member-style
     * methods, by contrast, also pass their Java object.
     */
    public final static native void delete_MediaFilterProgressListener(long time);

    /**
     * Takes no arguments and returns a long. Its name mirrors delete_MediaFilter, which takes a
     * long.
     */
    public final static native long new_MediaFilter();

    /**
     * The only method here that takes a VideoFilterEdit, the one editor class this file imports;
     * it returns a long.
     */
    public final static native long MediaFilter_CreateJniCallBack(VideoFilterEdit videoFilterEdit);

    public final static native int MediaFilter_getMediaShowWidth(long time, MediaFilter mediaFilter);

    public final static native long MediaFilter_getMediaVideoRate(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getMediaShowHeight(long time, MediaFilter mediaFilter);

    /**
     * Both resample-size queries take one int besides the long and MediaFilter pair and return an
     * int. One names the int as a sample count, the other as a size.
     */
    public final static native int MediaFilter_getNextResampleOutBufferSizeWithNextInputSamples(long time, MediaFilter mediaFilter, int value);

    public final static native int MediaFilter_getNextResampleOutBufferSizeWithNextInputSize(long time, MediaFilter mediaFilter, int value);

    public final static native long MediaFilter_getProgressListener(long time, MediaFilter mediaFilter);

    public final static native float MediaFilter_getRealFrameRate(long time, MediaFilter mediaFilter);

    public final static native float MediaFilter_getReverseEnd(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getReverseMedia(long time, MediaFilter mediaFilter);

    public final static native float MediaFilter_getReverseStart(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getStreamNum(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getVideoStreamDuration(long time, MediaFilter mediaFilter);

    /**
     * The only method returning a String; it takes an int index alongside the pair.
     */
    public final static native String MediaFilter_getCodecName(long time, MediaFilter mediaFilter, int value);

    public final static native int MediaFilter_init(long time, MediaFilter mediaFilter);

    /**
     * initInFile and initOutFileWithoutEncode each add one String path to the pair and return an
     * int.
     */
    public final static native int MediaFilter_initInFile(long time, MediaFilter mediaFilter, String text);

    public final static native int MediaFilter_initOutFileWithoutEncode(long time, MediaFilter mediaFilter, String text);

    public final static native void MediaFilter_initResample(long time, MediaFilter mediaFilter, int value, int value2, int value3, int value4, int value5, int value6);

    public final static native int MediaFilter_load(long time, MediaFilter mediaFilter, String text);

    /**
     * One of only two methods returning boolean, the other being abort. It adds a String and a
     * second long to the pair.
     */
    public final static native boolean MediaFilter_open(long time, MediaFilter mediaFilter, String text, long time2);

    public final static native int MediaFilter_process(long time, MediaFilter mediaFilter);

    public final static native float MediaFilter_progress(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_quickCropVideo(long time, MediaFilter mediaFilter, float amount, float amount2);

    public final static native int MediaFilter_remuxStripMedia(long time, MediaFilter mediaFilter, String text, String text2, int value, long time2);

    /**
     * Takes two byte arrays, an int and an int array. Native code can write into Java arrays
     * passed to it, so their contents may change across the call.
     */
    public final static native int MediaFilter_resample(long time, MediaFilter mediaFilter, byte[] bytes, int value, byte[] bytes2, int[] ints);

    public final static native int MediaFilter_setCropPos(long time, MediaFilter mediaFilter, int value, int value2);

    public final static native int MediaFilter_setCropResolution(long time, MediaFilter mediaFilter, int value, int value2);

    public final static native int MediaFilter_setCropTime(long time, MediaFilter mediaFilter, float amount, float amount2);

    public final static native boolean MediaFilter_abort(long time, MediaFilter mediaFilter);

    /**
     * listener_set and setProgressListener have the same parameter shape: the pair, then a long
     * and a MediaFilterProgressListener.
     */
    public final static native void MediaFilter_listener_set(long time, MediaFilter mediaFilter, long time2, MediaFilterProgressListener mediaFilterProgressListener);

    public final static native void MediaFilter_abortCombineMedia(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_setMinEdge(long time, MediaFilter mediaFilter, int value);

    public final static native void MediaFilter_addCombineAudioSrcFile(long time, MediaFilter mediaFilter, String text, boolean enabled, float amount);

    public final static native void MediaFilter_setNeedFillAudioTrack(long time, MediaFilter mediaFilter, boolean enabled);

    /**
     * addConcatInVideo adds one path and returns an int, while concatVideo below takes a String
     * and a long.
     */
    public final static native int MediaFilter_addConcatInVideo(long time, MediaFilter mediaFilter, String text);

    public final static native int MediaFilter_setOutFileName(long time, MediaFilter mediaFilter, String text);

    public final static native int MediaFilter_cancelReverseMedia(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_setOutVideoFrameRate(long time, MediaFilter mediaFilter, float amount);

    public final static native void MediaFilter_close(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_setOutResolution(long time, MediaFilter mediaFilter, int value, int value2);

    /**
     * combineMedia takes three Strings and a long. addCombineAudioSrcFile and abortCombineMedia
     * are its companions by name.
     */
    public final static native int MediaFilter_combineMedia(long time, MediaFilter mediaFilter, String text, String text2, String text3, long time2);

    public final static native int MediaFilter_setOutVideoBitrate(long time, MediaFilter mediaFilter, long time2);

    public final static native int MediaFilter_concatVideo(long time, MediaFilter mediaFilter, String text, long time2);

    public final static native void MediaFilter_setProgressListener(long time, MediaFilter mediaFilter, long time2, MediaFilterProgressListener mediaFilterProgressListener);

    public final static native int MediaFilter_convertAudio(long time, MediaFilter mediaFilter, String text, String text2, int value, int value2, int value3);

    public final static native int MediaFilter_setReverseInterval(long time, MediaFilter mediaFilter, float amount, float amount2);

    public final static native int MediaFilter_cutVideo(long time, MediaFilter mediaFilter, String text, String text2, float amount, float amount2);

    public final static native int MediaFilter_setReverseMedia(long time, MediaFilter mediaFilter, int value);

    public final static native void delete_MediaFilter(long time);

    public final static native int MediaFilter_setScaleModel(long time, MediaFilter mediaFilter, int value, int value2, int value3, int value4);

    /**
     * generateThumb takes two Strings, a double array and two longs, the double array matching the
     * parameter of ThumbnailGenerator.generate.
     */
    public final static native int MediaFilter_generateThumb(long time, MediaFilter mediaFilter, String text, String text2, double[] doubles, long time2, long time3);

    public final static native int MediaFilter_setWatermark(long time, MediaFilter mediaFilter, String text, int value, int value2, int value3, int value4, float amount, float amount2);

    public final static native int MediaFilter_getAudioStreamDuration(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_stripVideo(long time, MediaFilter mediaFilter, String text, String text2, float amount, float amount2, long time2);

    public final static native float MediaFilter_getAverFrameRate(long time, MediaFilter mediaFilter);

    /**
     * The only method returning a float array.
     */
    public final static native float[] MediaFilter_getConcatSegmentDuration(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getFileInfo(long time, MediaFilter mediaFilter);

    /**
     * Takes a float, a ByteBuffer and two ints. JNI exposes a buffer's memory address only for
     * direct buffers, so a heap ByteBuffer may give the native side no address to write to.
     */
    public final static native int MediaFilter_getFrameRGBAData(long time, MediaFilter mediaFilter, float amount, ByteBuffer byteBuffer, int value, int value2);

    /**
     * Passes two int arrays, which native code can fill in, and returns an int.
     */
    public final static native int MediaFilter_getFrameRGBASize(long time, MediaFilter mediaFilter, int[] ints, int[] ints2);

    public final static native long MediaFilter_listener_get(long time, MediaFilter mediaFilter);

    public final static native long MediaFilter_getMediaAudioRate(long time, MediaFilter mediaFilter);

    public final static native double MediaFilter_getMediaDuration(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getMediaRealHeight(long time, MediaFilter mediaFilter);

    public final static native int MediaFilter_getMediaRealWidth(long time, MediaFilter mediaFilter);

    /**
     * Like the other getMedia getters, it takes only the pair; this one returns an int.
     */
    public final static native int MediaFilter_getMediaRotate(long time, MediaFilter mediaFilter);
}
