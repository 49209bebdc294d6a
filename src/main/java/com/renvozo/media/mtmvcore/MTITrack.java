/*
 * Wraps one native track through a handle in mNativeContext. Loading the class loads the native
 * libraries and runs native_init once. Nearly every feature is a native method on that object,
 * covering timing, volume, transform, masking, frame capture and image hooks. cleanup does not end
 * the lifetime: release must run once before collection, after which the handle is 0, so getCPtr
 * and the callback setters built on it pass 0 to native code. finalize throws if release never
 * ran.
 */
package com.renvozo.media.mtmvcore;

import android.graphics.Bitmap;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.res.ANRTrace;

import java.util.Map;

@Keep
public class MTITrack {

    public static final int AUDIO_TIMESCALE_MODE_DEFAULT = 0;
    public static final int AUDIO_TIMESCALE_MODE_SOLA = 1;
    /**
     *  mask background types
     */
    public static final int MT_BACKGROUND_COLOR = 1;
    public static final int MT_BACKGROUND_GAUSS = 2;
    public static final int MT_BACKGROUND_TEXTURE = 3;
    public static final int MT_BACKGROUND_CLARITY = 4;

    /**
     * Event codes: kEventUnknown is -1, kEventInteraction is 0, and the track codes run from 1 to
     * 4, with kTrackFrameCaptured last.
     */
    public static final int kEventInteraction = 0;
    public static final int kEventUnknown = -1;
    public static final int kTrackFrameCaptured = 4;
    public static final int kTrackInitialized = 1;
    public static final int kTrackOnEnter = 2;
    public static final int kTrackOnExit = 3;

    /**
     * Set only by release, right after native_finalize, and read by finalize and isNativeReleased.
     */
    protected boolean nativeReleased = false;

    @Keep
    protected long mNativeContext;

    static {
        ANRTrace.enter(57411);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.exit(57411);
    }

    /**
     * The pointer goes straight to native_setup, and no Java code here assigns mNativeContext.
     */
    protected MTITrack(long cPtr) {
        native_setup(cPtr);
    }

    public static long getCPtr(MTITrack obj) {
        ANRTrace.enter(57397);
        // A null track maps to handle 0, and so does a released one, because release zeroes
        // mNativeContext.
        long cPtr = (obj == null) ? 0 : obj.mNativeContext;
        ANRTrace.exit(57397);
        return cPtr;
    }

    private static native void native_init();

    private native void native_setup(long obj);

    /**
     * Reports only the Java flag, which becomes true once release has run native_finalize.
     */
    public boolean isNativeReleased() {
        ANRTrace.enter(57396);
        boolean released = nativeReleased;
        ANRTrace.exit(57396);
        return released;
    }

    /**
     * Throws when an unreleased track is collected and skips super.finalize. The exception only
     * flags the leak and frees nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(57410);
        if (nativeReleased) {
            super.finalize();
            ANRTrace.exit(57410);
        } else {
            RuntimeException e = new RuntimeException("MTITrack native res leak, please call func `release`");
            ANRTrace.exit(57410);
            throw e;
        }
    }

    /**
     * Runs native_cleanup but leaves nativeReleased false, so release is still required
     * afterwards.
     */
    public void cleanup() {
        ANRTrace.enter(57399);
        native_cleanup();
        ANRTrace.exit(57399);
    }

    private native void native_cleanup();

    private native void native_finalize();

    public void release() {
        // The lock makes the check and the set one step, so two threads calling release at once
        // run native_finalize at most once.
        synchronized (this) {
            ANRTrace.enter(57398);
            if (!nativeReleased) {
                native_finalize();
                nativeReleased = true;
            }
            // Zeroed even on a repeated call, so every later getCPtr on this track returns 0.
            mNativeContext = 0;
            ANRTrace.exit(57398);
        }
    }

    public native void recycle();

    public native float getSpeed();

    public native float getVolume();

    private native void nativeCleanVolumeArray();

    /**
     * 清空本逐帧音量设置
     */
    public void cleanVolumeArray() {
        ANRTrace.enter(57402);
        nativeCleanVolumeArray();
        ANRTrace.exit(57402);
    }

    private native void nativeSetVolumeAtTime(float volume, long fileStartTime);

    /**
     * 设置某一帧的音量（逐帧设置）
     * @param volume 音量值
     * @param time 帧时间
     */
    public void setVolumeAtTime(@FloatRange(from = 0, to = 1) float volume, @IntRange(from = 0) long time) {
        // FloatRange and IntRange are lint hints only, so out-of-range values reach the native
        // call unchanged.
        ANRTrace.enter(57401);
        nativeSetVolumeAtTime(volume, time);
        ANRTrace.exit(57401);
    }

    /**
     * @deprecated 没有逐帧设置效果；
     * Please use {@link #setVolumeAtTime(float, long)} instead.
     */
    @Deprecated
    public void setVolume(float volume) {
        ANRTrace.enter(57400);
        // Writes a single per-frame entry at time 0 without clearing earlier entries;
        // cleanVolumeArray does the clearing.
        setVolumeAtTime(volume, 0);
        ANRTrace.exit(57400);
    }

    private native boolean nativeSetVolumeRampFromStartVolume(float from, float to, long startTime, long timeRange);

    /**
     * 设置从 startTime 时刻开始，在 timeRange 时间范围内，音量由 from 变化到 to
     *
     * @param from  范围：[0, 1]
     * @param to    范围：[0, 1]
     * @param startTime     范围：[0, ...)
     * @param timeRange     范围：[0, ...)
     */
    public boolean setVolumeRampFromStartVolume(@FloatRange(from = 0, to = 1) float from,
                                                       @FloatRange(from = 0, to = 1) float to,
                                                       @IntRange(from = 0) long startTime,
                                                       @IntRange(from = 0) long timeRange) {
        ANRTrace.enter(57403);
        // The native success flag is returned unchanged.
        boolean result = nativeSetVolumeRampFromStartVolume(from, to, startTime, timeRange);
        ANRTrace.exit(57403);
        return result;
    }

    private native void nativeCleanVolumeTimeRange();

    /**
     * 清空音量渐变设置
     */
    public void cleanVolumeTimeRange() {
        ANRTrace.enter(57404);
        nativeCleanVolumeTimeRange();
        ANRTrace.exit(57404);
    }

    public native void changeZOrder(int z);

    public native void setZOrder(int z);

    public native int getZOrder();

    public native void setSpeed(float speed);

    public native void setStartPos(long msec);

    public native long getStartPos() throws IllegalStateException;

    public native void setDuration(long msec);

    public native long getDuration();

    public native void setPlayDuration(long duration);

    public native void setFileStartTime(long msec);

    public native long getFileStartTime();

    public native void setUseColor(boolean useColor);

    public native void setTextColor(int r, int g, int b);

    public native void setCenter(float x, float y);

    public native void setRotateAngle(float angle);

    public native void setScale(float scale);

    public native void setScale(float x, float y);

    public native float getCenterX();

    public native float getCenterY();

    public native float getScaleX();

    public native float getScaleY();

    public native float getRotateAngle();

    public native float getBoundingWidth();

    public native float getBoundingHeight();

    public native float getWidth();

    public native float getHeight();

    public static final int TrackBindNone = 0;
    public static final int TrackBindNormal = 1;
    public static final int TrackBindScaled = 2;

    public native void setWidthAndHeight(float width, float height);

    public native void setUV(float left, float top, float right, float bottom);

    public native void setScaleType(int scaleType);

    public native void setTextureRect(float left, float top, float right, float bottom);

    /**
     * 获取单个track中所有mask
     * 可以通过mask中的mRect和mTransform进行坐标变换
     * img_coord = mask_matrix * track_matrix^-1 * (pix_coord, 1)
     *
     * @return MTBoundingBox数组
     */
    public native MTBoundingBox[] getBoundingMsg(float x, float y);

    public native void setFlip(int flipMode);

    public native int getFlip();

    public native void setAlphaPremultiplied(boolean premultiplied);

    public native void setUniformValue(int type, String name, float value);

    public native void setUniformValue(int type, String name, int width, int height, float[] value);

    public native void setUniformValue(int type, String name, int count, int[] value);


    public native void setWeakEventListener(WeakTrackEventListener listener);

    public native void setTouchCallback(TrackTouchListener touchCallback);

    public native void beginFrameCapture();

    public native Bitmap captureCurrentFrame();

    public native void endFrameCapture();

    public native void setContentRotateAngle(int rotate);

    public native void setInnerShaderParam(float x, float y, float t, float width, float height, float duration);

    public native void setInnerShaderParam(int num, float param);

    public native void setEnableInnerShader(boolean enable);

    public native void setAlpha(float alpha);

    public native void setRepeat(boolean needRepeat);

    public native boolean isRepeat();

    public native void enableMaskBox(boolean enable);

    public native void setMaskBox(float x, float y, float width, float height, int specID);

    public native void setTextureBgColor(int red, int green, int blue, int alpha);

    public native void setMaskColor(int red, int green, int blue, int alpha);

    public native void enableMaskBgAnimationShader(boolean needShader);

    public native void setMaskBgPath(String path);

    public native void setMaskGaussPercent(float percent);

    public native int getTrackID();

    private native void setVFXFuncA(long cPtr, VFXFuncCallback vfxFuncA);

    private native void setVFXFuncB(long cPtr, VFXFuncCallback vfxFuncB);

    private native void set_before_fl_image(long cPtr, before_fl_image beforeFlImage, boolean callOriginFrame);

    private native void set_after_fl_image(long cPtr, after_fl_image afterFlImage);

    public void setVFXFuncA(VFXFuncCallback vfxFuncA) {
        ANRTrace.enter(57405);
        // Passes this track's own handle, so after release the native setter receives 0.
        setVFXFuncA(MTITrack.getCPtr(this), vfxFuncA);
        ANRTrace.exit(57405);
    }

    public void setVFXFuncB(VFXFuncCallback vfxFuncB) {
        ANRTrace.enter(57406);
        setVFXFuncB(MTITrack.getCPtr(this), vfxFuncB);
        ANRTrace.exit(57406);
    }

    public void set_before_fl_image(before_fl_image beforeFlImage) {
        ANRTrace.enter(57407);
        // Same as the two-argument form with callOriginFrame set to false.
        set_before_fl_image(MTITrack.getCPtr(this), beforeFlImage, false);
        ANRTrace.exit(57407);
    }

    public void set_before_fl_image(before_fl_image beforeFlImage, boolean callOriginFrame) {
        ANRTrace.enter(57408);
        set_before_fl_image(MTITrack.getCPtr(this), beforeFlImage, callOriginFrame);
        ANRTrace.exit(57408);
    }

    public void set_after_fl_image(after_fl_image afterFlImage) {
        ANRTrace.enter(57409);
        set_after_fl_image(MTITrack.getCPtr(this), afterFlImage);
        ANRTrace.exit(57409);
    }

    public native void setScissorBox(float left, float top, float right, float bottom);

    public native void setVisible(boolean visible);

    public native boolean isVisible();

    public native void setDrawType(int type);

    public native void setAudioTimescaleMode(int mode);

    public native long addShaderByPlanA(int path, int timestamp, long localStamp, long audioFrq);

    public native long addShaderByPlanB(int path, int timestamp, long localStamp, long audioFrq);

    public native void removeShader(long id);

    public native void removeShaderByOrder(int order);

    public native void setMaterialScale(float scale);

    @FunctionalInterface
    @Keep
    public interface VFXFuncCallback {
        boolean func(int grid_x, int grid_y, int sub_step, int fps, Object natCacheIntArray, Map<String, String> args);
    }

    @FunctionalInterface
    @Keep
    public interface before_fl_image {
        Object func(byte[] srcImage, int width, int height, int grid_x, int grid_y, Map<String, String> args);
    }

    @FunctionalInterface
    @Keep
    public interface after_fl_image {
        void func(Object natCacheIntArray);
    }

}
