/*
 * Static holder for global media settings. The class cannot be instantiated, and loading it only
 * loads the native libraries. Most members are native getters and setters for output size,
 * bitrates, codecs, frame rate, TS paths and feature switches, plus muxing and file-check helpers.
 * The two hardware encoder limit queries are the only Java logic: they forward to AVEncoder and
 * turn any exception into a logged 0.
 */
package com.renvozo.media.mtmvcore;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.RectF;

import androidx.annotation.Keep;

import com.renvozo.debug.Logger;
import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.renvozo.media.encoder.AVEncoder;
import com.res.ANRTrace;

@Keep
public final class MTMVConfig {
    public static final int HWAVCEncoder = 0;
    public static final int HWHEVCEncoder = 1;
    public static final int HWMPEG4Encoder = 2;
    public static InjectJavaLogCallback sJavaLogCallback;

    // 禁止构造函数，这是个工具类
    private MTMVConfig() {

    }

    static {
        // Unlike the handle-owning wrappers, no native_init call follows, since this class keeps
        // no per-object native state.
        ANRTrace.enter(57136);
        GlxNativesLoader.loadLibraries();
        ANRTrace.exit(57136);
    }

    public static int getHWEncoderMaxWidth(int encoderType) {
        ANRTrace.enter(57134);
        int maxWidth = 0;
        try {
            maxWidth = AVEncoder.getMaxEncodeWidth(encoderType);
        } catch (Exception e) {
            Logger.i("getMaxEncodeWidth failed with Exception:" + e.toString());
            // A failed query and an AVEncoder result of 0 both return 0, so callers cannot tell
            // them apart.
            maxWidth = 0;
        }
        ANRTrace.exit(57134);
        return maxWidth;
    }

    public static int getHWEncoderMaxHeight(int encoderType) {
        ANRTrace.enter(57135);
        int maxHeight = 0;
        try {
            maxHeight = AVEncoder.getMaxEncodeHeight(encoderType);
        } catch (Exception e) {
            Logger.i("getMaxEncodeHeight failed with Exception:" + e.toString());
            maxHeight = 0;
        }
        ANRTrace.exit(57135);
        return maxHeight;
    }

    public static native void echoVersion();

    public static native void setMVSize(int width, int height);

    public static native boolean isVertical();

    public static native int getMVShortSide();

    public static native int getMVSizeWidth();

    public static native int getMVSizeHeight();

    public static native void setAudioOutputBitrate(long bitrate);

    public static native void setVideoOutputBitrate(long bitrate);

    public static native void setVideoOutputFrameRate(int frameRate);

    public static native void setVideoVBVBufSize(int bufsize);

    public static native void setVideoGop(int gop);

    public static native void setContext(Context ctx);

    public static native void setLogLevel(int Level);

    public static native boolean getEnableCleanCodecPools();

    public static native boolean getEnablePlugInVFX();

    public static native boolean getEnableMediaCodec();

    public static native void addMetaData(String key, String value);

    public static native boolean getEnableCleanPlayerCachedFrame();

    public static native void setEnableCleanPlayerCachedFrame(boolean enableCleanPlayerCachedFrame);

    public static native void setEnableCleanCodecPools(boolean enableCleanCodecPools);

    public static native void setEnablePlugInVFX(boolean enablePlugInVFX);

    public static native void setEnableMediaCodec(boolean enableMediaCodec);

    public static native boolean getEnableMSAA();

    public static native void setEnableMSAA(boolean enableMSAA);

    public static native void setInjectLogLevel(int level);

    public static native void setMaxDecoderSize(int size);

    public static native int getMaxDecoderSize();

    public static native int getVideoOutputCodec();

    public static native void setVideoOutputCodec(int codecType);

    /**
     * @brief 设置视频输出的CRF；
     * @param crf CRF值
     */
    public static native void setVideoCRF(float crf);
    public static native float getVideoCRF();
    /**
     * Takes InjectLogCallback, while sJavaLogCallback is typed InjectJavaLogCallback, although
     * both interfaces have the same signature.
     */
    public static native void setInjectLog(InjectLogCallback finc);


    public static native void setAssetManager(AssetManager mAssets);

    public static native RectF GetMVShowRect();

    public static native String getMaterialPath();

    public static native void setMaterialPath(String mMaterialRootPath);

    public static native void setVideoVBVBitrateRange(int range_min, int range_max);

    public static native void setTSSegmentDuration(float duration);

    public static native float getTSSegmentDuration();

    public static native long getAudioOutputBitrate();

    public static native long getVideoOutputBitrate();

    public static native int getVideoVBVBufSize();

    public static native int getVideoVBVMinBitrate();

    public static native int getVideoVBVMaxBitrate();

    public static native int getVideoGop();

    public static native int getVideoOutputFrameRate();

    public static native void setVideoTSPath(String tsPath);

    public static native void setAudioTSPath(String tsPath);

    public static native String getVideoTSPath();

    public static native String getAudioTSPath();

    public static native int fastMuxAudio(String audio, String video, String out, double output_start_time, double output_duration);

    public static native int parseCompletenessAtFilePath(String inputFilePath, long startPosInFile, long endPosInFile);

    public static native boolean registerEGLContext();

    @FunctionalInterface
    @Keep
    public interface InjectLogCallback {
        void injectLogfunc(int level, String tag);
    }

    @FunctionalInterface
    @Keep
    public interface InjectJavaLogCallback {
        void injectLogfunc(int level, String tag);
    }
}
