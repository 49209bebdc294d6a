/*
 * Reads video properties, duration and frames through a decoder from VideoDecoderFactory, and
 * makes scaled thumbnails with Android's MediaMetadataRetriever. Each decoder-based method creates
 * its own decoder, opens the path, reads from it, then closes and releases it in a finally block,
 * so calls share no decoder state. getFrameThumbAtTime holds one static lock while it extracts a
 * frame and passes it to scaleBitmap, which uses computeScaleRatio to fit inside or cover a target
 * box. Failures are logged and returned as null or -1 rather than thrown.
 */
package com.renvozo.media.tools.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.renvozo.media.tools.utils.debug.Logger;
import com.res.ANRTrace;

import java.io.File;

/**
 * Static helper: its only shared state is the thumbnail lock below.
 */
public class VideoFrameTool {
    private static final String TAG = "MVEditorTool";
    /**
     * Monitor held by getFrameThumbAtTime for the whole life of its MediaMetadataRetriever, so at
     * most one retriever from this class runs at a time; no other method takes it.
     */
    private static final Object frameThumbLock;

    static {
        // The lock is created between a begin/end pair with the same number, the same bracketing
        // each method below uses.
        ANRTrace.begin(58498);
        frameThumbLock = new Object();
        ANRTrace.end(58498);
    }

    /**
     * 检查视频的路径是否有效
     *
     * @param sourceVideoPath 源视频文件路径
     * @return 视频路径是否有效，true - 有效 false - 无效
     */
    private static boolean isVideoPathValid(final String sourceVideoPath) {
        ANRTrace.begin(58493);
        Logger.debug("[" + TAG + "]checkVideoPathValid:" + sourceVideoPath);
        boolean result = false;
        // A null or empty path short-circuits before a File is built; only exists() is checked, so
        // a path to a directory also passes.
        if (!TextUtils.isEmpty(sourceVideoPath) && new File(sourceVideoPath).exists()) {
            result = true;
        }
        // end is called before the single return so that begin and end stay paired on both
        // outcomes.
        ANRTrace.end(58493);
        return result;
    }

    /**
     * 获取视频的信息
     *
     * @param context         用于创建解码器
     * @param sourceVideoPath 源视频文件路径
     *
     * @return 包含视频信息的对象，视频打开失败时为null
     */
    public static VideoInfo extractVideoPropertyInfo(Context context, String sourceVideoPath) {
        ANRTrace.begin(58494);
        Logger.debug("[" + TAG + "]extractVideoPropertyInfo:" + sourceVideoPath);
        VideoEditor decoder = null;
        VideoInfo videoInfo = null;
        try {
            // A fresh decoder for every call; the finally below closes and releases it, so the
            // caller never owns it.
            decoder = VideoDecoderFactory.createDecoder(context);
            final boolean isOpen = decoder.open(sourceVideoPath);
            Logger.debug("[" + TAG + "]extractVideoPropertyInfo isOpen:" + isOpen);
            // If open fails, videoInfo stays null, which is the documented failure result.
            if (isOpen) {
                // The object is assigned before the getters run, so if one of them throws, the
                // catch returns it with the fields set so far and the rest left at zero.
                videoInfo = new VideoInfo();
                videoInfo.setAverageFrameRate(decoder.getAverFrameRate());
                // The decoder duration is narrowed to float here, while getVideoDuration below
                // reads the same getter and scales it by 1000 into a long.
                videoInfo.setVideoDuration((float) decoder.getVideoDuration());//get video duration time
                videoInfo.setAudioStreamDuration(decoder.getAudioStreamDuration());//get audio total duration
                videoInfo.setVideoStreamDuration(decoder.getVideoStreamDuration());//get video total duration
                videoInfo.setShowWidth(decoder.getShowWidth());//get show frame width
                videoInfo.setShowHeight(decoder.getShowHeight());//get show frame height
                videoInfo.setVideoRotation(decoder.getVideoRotation());//get video rotation
                videoInfo.setVideoBitrate(decoder.getVideoBitrate());//get video bit rate
                videoInfo.setVideoHeight(decoder.getVideoHeight());//get video height
                videoInfo.setVideoWidth(decoder.getVideoWidth());//get video width
            }
        } catch (Exception e) {
            Logger.error("[" + TAG + "]" + e.getMessage());
        } finally {
            // Disposal is close then release inside one try; errors here are only logged, so an
            // already built result is still returned.
            if (decoder != null) {
                try {
                    decoder.close();
                    decoder.release();
                } catch (Exception e) {
                    Logger.error("[" + TAG + "]" + e.getMessage());
                }
            }
            // end is in finally, so it runs after success, a failed open and an exception alike.
            ANRTrace.end(58494);
        }
        return videoInfo;
    }

    /**
     * 获取视频的第一帧bitmap
     *
     * @param context         用于创建解码器
     * @param sourceVideoPath 源视频文件路径
     *
     * @return 视频第一帧的bitmap
     */
    @SuppressWarnings("unused")
    public static Bitmap getFirstFrame(Context context, String sourceVideoPath) {
        ANRTrace.begin(58489);
        Logger.debug("[" + TAG + "]getFirstFrame:");
        // Position 0 with no requested size, delegated through getFrameAtPosition.
        Bitmap frame = getFrameAtPosition(context, sourceVideoPath, 0);
        ANRTrace.end(58489);
        return frame;
    }

    /**
     * 获取视频的指定位置的帧Bitmap
     *
     * @param context         用于创建解码器
     * @param sourceVideoPath 源视频文件路径
     * @param seekPos         需要提取的视频帧时间
     *
     * @return 在指定的seek时间下视频帧的bitmap
     */
    @SuppressWarnings("unused")
    public static Bitmap getFrameAtPosition(Context context, String sourceVideoPath, float seekPos) {
        ANRTrace.begin(58491);
        // Passes -1 for both dimensions; how getVideoBitmap treats those values is up to the
        // decoder.
        Bitmap frame = getFrameAtPositionSized(context, sourceVideoPath, seekPos, -1, -1);
        ANRTrace.end(58491);
        return frame;
    }

    /**
     * 获取视频的指定位置的帧Bitmap
     *
     * @param context         用于创建解码器
     * @param sourceVideoPath 源视频文件路径
     * @param seekPos         需要提取的视频帧时间
     * @param specifiedWidth  需要提取的bitmap的宽
     * @param specifiedHeigth 需要提取的bitmap的高
     *
     * @return 在指定的seek时间下视频帧的bitmap
     */
    public static Bitmap getFrameAtPositionSized(Context context, String sourceVideoPath, float seekPos,
                                                 int specifiedWidth, int specifiedHeigth) {
        ANRTrace.begin(58490);
        Logger.debug("[" + TAG + "]getFrameAtPos:" + sourceVideoPath + " seekPos:" + seekPos + "specifiedWidth:" + specifiedWidth
                + "specifiedHeight:" + specifiedHeigth);
        Bitmap bitmap = null;
        VideoEditor decoder = null;
        try {
            decoder = VideoDecoderFactory.createDecoder(context);
            final boolean state = decoder.open(sourceVideoPath);
            Logger.debug("[" + TAG + "]state:" + state);
            // A failed open returns null without calling getVideoBitmap; an exception also leaves
            // bitmap null.
            if (state) {
                bitmap = decoder.getVideoBitmap(seekPos, specifiedWidth, specifiedHeigth);
            }
        } catch (Exception e) {
            Logger.error("[" + TAG + "]" + e.getMessage());
        } finally {
            if (decoder != null) {
                try {
                    decoder.close();
                    decoder.release();
                } catch (Exception e) {
                    Logger.error("[" + TAG + "]" + e.getMessage());
                }
            }
        }
        Logger.debug("[" + TAG + "]frame:" + bitmap);
        ANRTrace.end(58490);
        return bitmap;
    }

    /**
     * 获取视频的指定位置的帧Bitmap
     *
     * @param sourceVideoPath 源视频文件路径
     * @param timeAt          需要提取的视频帧时间，单位为毫秒
     * @param dstWidth        缩放的目标宽
     * @param dstHeight       缩放的目标高
     * @param scaleUp         缩放的模式，传给scaleBitmap
     *
     * @return 在指定的seek时间下视频帧的bitmap
     */
    @SuppressWarnings("unused")
    public static Bitmap getFrameThumbAtTime(final String sourceVideoPath, final long timeAt, final float dstWidth, final float dstHeight, final boolean scaleUp) {
        ANRTrace.begin(58492);
        Logger.debug("[" + TAG + "]getFrameThumbAtPos:" + sourceVideoPath + " timeAt:" + timeAt + " dstWidth:" + dstWidth
                + " dstHeight:" + dstHeight);
        // Only this path-based method checks the file up front, because it does not go through
        // decoder.open; it returns null before taking the lock and ends the trace first.
        if (isVideoPathValid(sourceVideoPath) == false) {
            Logger.error("[" + TAG + "]getBitmapFrameAtTimeFromVideo videoPath is null or file not exist!");
            ANRTrace.end(58492);
            return null;
        }
        Bitmap bitmap = null;
        try {
            // Creating, using and releasing the retriever all happen inside the lock, so
            // concurrent callers wait instead of running retrievers in parallel.
            synchronized (frameThumbLock) {
                Logger.debug("[" + TAG + "]getFrameThumbAtPos Get sGetFrameThumbLockObject lock");
                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                try {
                    mRetriever.setDataSource(sourceVideoPath);
                    // timeAt is in milliseconds and getFrameAtTime takes microseconds, hence the
                    // factor of 1000; OPTION_CLOSEST_SYNC returns the sync frame nearest that
                    // time, which may not be the exact frame. If it returns null, scaleBitmap
                    // returns null.
                    Bitmap temp = mRetriever.getFrameAtTime(timeAt * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Logger.debug("[" + TAG + "]getFrameThumbAtPos temp:" + temp);
                    // recycle=true frees the full-size retrieved frame once the scaled copy
                    // exists; scaleUp=true here means the result fits inside dstWidth by
                    // dstHeight.
                    bitmap = scaleBitmap(temp, dstWidth, dstHeight, scaleUp, true);
                } catch (Exception e) {
                    Logger.error("[" + TAG + "]  Exception   " + e.getMessage());
                } catch (NoClassDefFoundError e) {
                    Logger.error("[" + TAG + "]  NoClassDefFoundError   " + e.getMessage());
                } finally {
                    // release declares IOException, so it must be caught here; it runs whether or
                    // not extraction succeeded.
                    try { mRetriever.release(); } catch (java.io.IOException e) { Logger.error("[" + TAG + "]  release   " + e.getMessage()); }
                }
            }
            Logger.debug("[" + TAG + "]getFrameThumbAtPos result bitmap:" + bitmap);
        } finally {
            ANRTrace.end(58492);
        }
        return bitmap;
    }

    /**
     * 缩放bitmap的工具函数
     *
     * @param bmp       需要缩放的bitmap对象
     * @param dstWidth  缩放的目标宽
     * @param dstHeight 缩放的目标高
     * @param scaleUp   缩放的模式，保持bitmap原始的宽高比 true-缩放后在dstWidth * dstHeight之内
     *                  false-缩放后覆盖dstWidth * dstHeight
     * @param recycle   是否回收原始的bitmap
     *
     * @return 缩放后的bitmap对象
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float dstWidth, float dstHeight, boolean scaleUp, boolean recycle) {
        ANRTrace.begin(58496);
        // A null or already recycled input returns null and recycles nothing.
        if (bmp == null || bmp.isRecycled()) {
            ANRTrace.end(58496);
            return null;
        }

        float srcWidth = bmp.getWidth();
        float srcHeight = bmp.getHeight();

        Bitmap output = null;
        // scaleUp is negated on the way into computeScaleRatio: true here (fit inside) becomes
        // false there (smaller ratio), and false here (cover) becomes true there.
        try {
            // l is the scale
            float l = computeScaleRatio(dstWidth, dstHeight, srcWidth, srcHeight, !scaleUp);

            int targetWidth, targetHeight;
            if (l == 1.0f) {
                // A ratio of exactly 1 still copies into a new mutable ARGB_8888 bitmap, so the
                // output is a separate object that recycling the source below cannot invalidate.
                output = bmp.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // Rounds up so fractional sizes do not come out short; for example, a 133x100
                // source covering 50x50 gets l = 0.5, so width 66.5 becomes 67 and height stays
                // 50.
                targetWidth = (int) Math.ceil(srcWidth * l);
                targetHeight = (int) Math.ceil(srcHeight * l);
                output = Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, true);
            }
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError output stays null, but the source is still recycled below when
            // that is requested.
            Logger.error("[" + TAG + "]" + e.getMessage());
        }
        // Recycling happens after the output is built, whether or not that succeeded, so a caller
        // passing recycle=true must not use bmp afterwards.
        if (recycle && !bmp.isRecycled()) {
            bmp.recycle();
        }
        ANRTrace.end(58496);
        return output;
    }

    /**
     * 计算缩放的ratio
     *
     * @param dstWidth  缩放的目标宽
     * @param dstHeight 缩放的目标高
     * @param srcWidth  原始的宽
     * @param srcHeight 原始的高
     * @param scaleUp   缩放的模式 true-取宽高比例中较大的一个，缩放后覆盖dstWidth与dstHeight
     *                  false-取宽高比例中较小的一个，缩放后在dstWidth与dstHeight之内
     *
     * @return 返回缩放的尺度
     */
    public static float computeScaleRatio(float dstWidth, float dstHeight, float srcWidth, float srcHeight,
                                          boolean scaleUp) {
        ANRTrace.begin(58497);
        float l;
        // Compares aspect ratios by cross-multiplying instead of dividing: srcWidth*dstHeight >
        // srcHeight*dstWidth means the source is relatively wider than the target. For a 400x200
        // source and a 100x100 target, 40000 > 20000. With scaleUp true the test is negated, so l
        // = 100/200 = 0.5 and the 200x100 result covers the box; with false, l = 100/400 = 0.25
        // and the 100x50 result fits inside it. Equal aspects give the same l either way.
        if (scaleUp ? !(srcWidth * dstHeight > srcHeight * dstWidth) : srcWidth * dstHeight > srcHeight * dstWidth) {
            l = dstWidth / srcWidth;
        } else {
            l = dstHeight / srcHeight;
        }
        ANRTrace.end(58497);
        return l;
    }

    /**
     * 获取视频的时长
     *
     * @param context         用于获取应用上下文
     * @param sourceVideoPath 源视频文件路径
     *
     * @return 视频的时长，失败时为-1
     */
    public static long getVideoDuration(final Context context, final String sourceVideoPath) {
        ANRTrace.begin(58495);
        // -1 remains the result when open fails or anything throws, including a
        // NullPointerException from a null context.
        long duration = -1;
        VideoEditor decoder = null;
        try {
            Logger.debug("[" + TAG + "]getVideoDuration path:" + sourceVideoPath);
            // Uses the separate duration factory method and passes the application context instead
            // of the caller's context.
            decoder = VideoDecoderFactory.createDurationDecoder(context.getApplicationContext());
            if (decoder.open(sourceVideoPath)) {
                // The decoder duration is multiplied by 1000 and truncated to long; for example,
                // 2.5 becomes 2500.
                duration = (long) (decoder.getVideoDuration() * 1000);
                Logger.debug("[" + TAG + "]duration:" + duration);
            }
        } catch (Exception e) {
            Logger.error("[" + TAG + "]" + e.getMessage());
        } finally {
            if (decoder != null) {
                try {
                    decoder.close();
                    decoder.release();
                } catch (Exception e) {
                    Logger.error("[" + TAG + "]" + e.getMessage());
                }
            }
            ANRTrace.end(58495);
        }
        return duration;
    }

    /**
     * 视频的信息
     */
    public static class VideoInfo {
        /**
         * Plain mutable holder filled by extractVideoPropertyInfo; unset fields keep Java's zero
         * defaults. Shown and coded dimensions are stored separately, as are the overall duration
         * and the per-stream durations.
         */
        private float videoDuration;
        private float averageFrameRate;
        private float videoStreamDuration;
        private float audioStreamDuration;
        private int videoHeight;
        private int showHeight;
        private int videoWidth;
        private int showWidth;
        private long videoBitrate;
        private int videoRotation;

        /**
         * Each accessor below wraps a plain field read or write in a begin/end pair with its own
         * number and does no validation or conversion.
         */
        public float getAudioStreamDuration() {
            ANRTrace.begin(58457);
            ANRTrace.end(58457);
            return audioStreamDuration;
        }

        public float getVideoDuration() {
            ANRTrace.begin(58455);
            ANRTrace.end(58455);
            return videoDuration;
        }

        public float getAverageFrameRate() {
            ANRTrace.begin(58453);
            ANRTrace.end(58453);
            return averageFrameRate;
        }

        public int getVideoHeight() {
            ANRTrace.begin(58447);
            ANRTrace.end(58447);
            return videoHeight;
        }

        public int getShowHeight() {
            ANRTrace.begin(58451);
            ANRTrace.end(58451);
            return showHeight;
        }

        public int getShowWidth() {
            ANRTrace.begin(58461);
            ANRTrace.end(58461);
            return showWidth;
        }

        public long getVideoBitrate() {
            ANRTrace.begin(58465);
            ANRTrace.end(58465);
            return videoBitrate;
        }

        public int getVideoRotation() {
            ANRTrace.begin(58463);
            ANRTrace.end(58463);
            return videoRotation;
        }

        public float getVideoStreamDuration() {
            ANRTrace.begin(58459);
            ANRTrace.end(58459);
            return videoStreamDuration;
        }

        public int getVideoWidth() {
            ANRTrace.begin(58449);
            ANRTrace.end(58449);
            return videoWidth;
        }

        public void setAudioStreamDuration(float audioStreamDuration) {
            ANRTrace.begin(58458);
            this.audioStreamDuration = audioStreamDuration;
            ANRTrace.end(58458);
        }

        public void setVideoDuration(float videoDuration) {
            ANRTrace.begin(58456);
            this.videoDuration = videoDuration;
            ANRTrace.end(58456);
        }

        public void setAverageFrameRate(float averageFrameRate) {
            ANRTrace.begin(58454);
            this.averageFrameRate = averageFrameRate;
            ANRTrace.end(58454);
        }

        public void setVideoHeight(int videoHeight) {
            ANRTrace.begin(58448);
            this.videoHeight = videoHeight;
            ANRTrace.end(58448);
        }

        public void setShowHeight(int showHeight) {
            ANRTrace.begin(58452);
            this.showHeight = showHeight;
            ANRTrace.end(58452);
        }

        public void setShowWidth(int showWidth) {
            ANRTrace.begin(58462);
            this.showWidth = showWidth;
            ANRTrace.end(58462);
        }

        public void setVideoBitrate(long videoBitrate) {
            ANRTrace.begin(58466);
            this.videoBitrate = videoBitrate;
            ANRTrace.end(58466);
        }

        public void setVideoRotation(int videoRotation) {
            ANRTrace.begin(58464);
            this.videoRotation = videoRotation;
            ANRTrace.end(58464);
        }

        public void setVideoStreamDuration(float videoStreamDuration) {
            ANRTrace.begin(58460);
            this.videoStreamDuration = videoStreamDuration;
            ANRTrace.end(58460);
        }

        public void setVideoWidth(int videoWidth) {
            ANRTrace.begin(58450);
            this.videoWidth = videoWidth;
            ANRTrace.end(58450);
        }
    }
}
