/*
 * Wraps a native timeline so Java code can assemble and configure it. The static initializer loads
 * the native libraries and then runs native_init, and each constructor calls native_setup. Most
 * public methods are native calls or thin wrappers that turn Java objects into raw pointers
 * (getCPtr or getNativeContext) before calling a private native overload. Groups, background
 * music, watermarks, subtitles, VFX tracks, shaders and volume are all handled this way. release
 * clears mNativeContext and, only when swigCMemOwn is set, frees the native side once; finalize
 * throws while nativeReleased is false.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.renvozo.mtmvcore.application.media.MTVFXTrack;
import com.res.ANRTrace;

@Keep
public class MTMVTimeLine {

    public static native void setSeed(long seed);

    static {
        ANRTrace.begin(57808);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.end(57808);
    }

    private static native void native_init();

    private native void native_setup(long seed);

    private native void native_finalize();

    private native long nativeGetBgm();

    private native void setBgm(long bgiVideo);

    private native void native_cleanup();

    private native float nativeGetVolume();

    private native void nativeSetVolume(float volume);

    private native void setShaderDrawRenderer(ShaderRenderer renderer);

    private native void setShaderDrawFunc(long func);

    private native void setTailFactory(long factory);

    private native long getTextTemplateManager_native();

    private native void removeWatermark(long watermark);

    private native int setWatermark(long watermark);

    private native int addWatermark(long watermark);

    private native boolean insertGroupBefore(long group, long atGroup);

    private native long getGroup_native(int pos);

    private native void pushFrontGroup(long group);

    private native void pushBackGroup(long group);

    private native boolean removeGroup(long group);

    /**
     * Handle read by getNativeTimeLine, which treats 0 as released or failed setup. release sets
     * it back to 0 whether or not this object owns the native timeline.
     */
    @Keep
    private long mNativeContext;
    /**
     * Becomes true only inside release, right after native_finalize. finalize throws while it is
     * still false.
     */
    protected boolean nativeReleased = false;

    /**
     * Passes 0 to native_setup and sets swigCMemOwn, so a later release will call native_finalize.
     */
    public MTMVTimeLine() {
        native_setup(0);
        swigCMemOwn = true;
    }

    /**
     * This field has no initializer, so it starts false. Only the no-argument constructor, or the
     * two-argument one given true, makes release free the native timeline.
     */
    protected boolean swigCMemOwn;

    /**
     * Leaves swigCMemOwn false. release then only zeroes mNativeContext: it skips native_finalize
     * and leaves nativeReleased false.
     */
    public MTMVTimeLine(long timeLine) {
        native_setup(timeLine);
    }

    /**
     * With cMemoryOwn false, release behaves as for the single-argument constructor. With true, it
     * behaves as for the no-argument one.
     */
    public MTMVTimeLine(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        native_setup(cPtr);
    }

    public native long setGlobalShader(int type);

    public native void removeGlobalShader(long shaderHandle);

    public native void removeShaderByOrder(int order);

    public native void removeShader(long shaderHandle);

    public native long setShader(int layer, int type);

    public native long addShaderByPlanA(int layer, int type, long shaderA, long shaderB);

    public native long addShaderByPlanB(int order, int type, long shaderA, long shaderB);

    public native long getDuration();

    public native void setBackgroundType(int backgroundType);

    public native void setBackgroundColor(int red, int green, int blue);

    public native void setEnableBeauty(boolean enableBeauty, int level);

    public native void setEnableSoftFocus(boolean enableSoftFocus);

    public native void setSoftFocusBlur(float softFocusBlur);

    public native void setSoftFocusMaskFile(String maskFileName, boolean centerOriginSrc);

    public native void setDarkCornerFile(String darkConerFile, boolean useMaskAlpha);

    public native void setEnableDarkCorner(boolean bEnableDarkCorner, float beauty_level);

    public native void setAudioFadeIn(int node);

    public native void setAudioFadeOut(int node);

    public native void setEnableInnerShader(boolean enableShader);

    public native void setBeautyArea(boolean areaType);

    /**
     * func must be non-null. setShaderDrawFunc receives the native context from getNativeContext,
     * not the Java object.
     */
    public void setExternalShaderDrawFunc(ShaderDrawFunc func) {
        ANRTrace.begin(57795);
        setShaderDrawFunc(func.getNativeContext());
        ANRTrace.end(57795);
    }

    public native void setInnerShaderParam(float mixNumSat,
                                           float mixMR,
                                           float mixMG,
                                           float mixMB,
                                           float mixMinValue,
                                           float mixMaxValue);

    public native void setInnerShaderParam(int type, float intensity);

    @Deprecated
    public native void setLiveFilter(String type);

    public native long getTransitionPositions()[];

    public native void setTransitionFactory(long factor, int endOffSet);

    public native void setTransitionFactoryWithNoDel(long factor, int endOffSet);

    public native void setUniformValue(int type, String target, float num);

    public native void setUniformValue(int type, String target, int x, int y, float[] array);

    public native void setUniformValue(int type, String target, int len, int[] array);

    public native boolean hasTransition();

    public void cleanup() {
        ANRTrace.begin(57786);
        native_cleanup();
        ANRTrace.end(57786);
    }

    /**
     * Synchronized so two threads cannot both pass the ownership check. Clearing swigCMemOwn first
     * makes a second call skip the free, and nativeReleased guards native_finalize as well.
     * mNativeContext is zeroed in every case, so any later getNativeTimeLine throws.
     */
    public void release() {
        synchronized (this) {
            ANRTrace.begin(57785);
            // Only free the native timeline when this object owns it.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                if (!nativeReleased) {
                    native_finalize();
                    nativeReleased = true;
                }
            }
            mNativeContext = 0;
            ANRTrace.end(57785);
        }
    }

    /**
     * Returns the handle while it is non-zero. Once release has run, or if the handle was never
     * set, it throws RuntimeException; ANRTrace.end runs before the throw.
     */
    public long getNativeTimeLine() {
        ANRTrace.begin(57787);
        if (mNativeContext != 0) {
            ANRTrace.end(57787);
            return mNativeContext;
        }
        RuntimeException exception = new RuntimeException("MTMVTimeLine has been released or native setup failure");
        ANRTrace.end(57787);
        throw exception;
    }

    /**
     * When nativeReleased is true, this defers to Object.finalize. Otherwise it ends the trace and
     * throws a RuntimeException that names release.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(57788);
        if (nativeReleased) {
            super.finalize();
        } else {
            RuntimeException exception = new RuntimeException("MTMVTimeLine native res leak, please call func `release`");
            ANRTrace.end(57788);
            throw exception;
        }
        ANRTrace.end(57788);
    }

    public boolean isNativeReleased() {
        ANRTrace.begin(57784);
        boolean released = nativeReleased;
        ANRTrace.end(57784);
        return released;
    }

    /**
     * Each of the four group wrappers converts its MTMVGroup with MTMVGroup.getCPtr and calls the
     * private native overload of the same name. insertGroupBefore and removeGroup return the
     * native boolean unchanged.
     */
    public void pushFrontGroup(MTMVGroup group) {
        ANRTrace.begin(57789);
        pushFrontGroup(MTMVGroup.getCPtr(group));
        ANRTrace.end(57789);
    }

    public void pushBackGroup(MTMVGroup group) {
        ANRTrace.begin(57790);
        pushBackGroup(MTMVGroup.getCPtr(group));
        ANRTrace.end(57790);
    }

    public boolean insertGroupBefore(MTMVGroup group, MTMVGroup aim) {
        ANRTrace.begin(57791);
        boolean insertGroupBefore = insertGroupBefore(MTMVGroup.getCPtr(group), MTMVGroup.getCPtr(aim));
        ANRTrace.end(57791);
        return insertGroupBefore;
    }

    public boolean removeGroup(MTMVGroup group) {
        ANRTrace.begin(57792);
        boolean removeGroup = removeGroup(MTMVGroup.getCPtr(group));
        ANRTrace.end(57792);
        return removeGroup;
    }

    /**
     * A 0 pointer from nativeGetBgm means no background track and yields null. Otherwise each call
     * builds a new MTITrack around the pointer, so two calls return different Java objects.
     */
    public MTITrack getBgm() {
        ANRTrace.begin(57794);
        long nativeBgm = nativeGetBgm();
        MTITrack track = null;
        if (nativeBgm != 0) {
            track = new MTITrack(nativeBgm);
        }
        ANRTrace.end(57794);
        return track;
    }

    /**
     * Takes an MTMVTrack but converts it with the base-class MTITrack.getCPtr, which is also used
     * for watermarks and VFX tracks.
     */
    public void setBgm(MTMVTrack bgm) {
        ANRTrace.begin(57793);
        setBgm(MTITrack.getCPtr(bgm));
        ANRTrace.end(57793);
    }

    /**
     * A 0 pointer returns null. Any other value is wrapped in a new MTTextTemplateManager on each
     * call.
     */
    public MTTextTemplateManager getTextTemplateManager() {
        ANRTrace.begin(57798);
        long ptr = getTextTemplateManager_native();
        if (ptr == 0) {
            ANRTrace.end(57798);
            return null;
        }
        MTTextTemplateManager manager = new MTTextTemplateManager(ptr);
        ANRTrace.end(57798);
        return manager;
    }

    /**
     * The watermark is converted as a track pointer, and the int that addWatermark returns
     * natively is passed back unchanged.
     */
    public int addWatermark(MTWatermark watermark) {
        ANRTrace.begin(57800);
        int addWatermark = addWatermark(MTITrack.getCPtr(watermark));
        ANRTrace.end(57800);
        return addWatermark;
    }

    @Deprecated
    public int setWatermark(MTWatermark watermark) {
        ANRTrace.begin(57799);
        int sWatermark = setWatermark(MTITrack.getCPtr(watermark));
        ANRTrace.end(57799);
        return sWatermark;
    }

    public void removeWatermark(MTWatermark watermark) {
        ANRTrace.begin(57801);
        removeWatermark(MTITrack.getCPtr(watermark));
        ANRTrace.end(57801);
    }

    public void setTailFactory(BaseTailFactory tailFactory) {
        ANRTrace.begin(57802);
        setTailFactory(BaseTailFactory.getCPtr(tailFactory));
        ANRTrace.end(57802);
    }

    /**
     * A null renderer skips the native call, so the renderer set earlier stays in place.
     */
    public void setExternalShaderRenderer(ShaderRenderer renderer) {
        ANRTrace.begin(57807);
        if (renderer == null) {
            ANRTrace.end(57807);
        } else {
            setShaderDrawRenderer(renderer);
            ANRTrace.end(57807);
        }
    }

    public float getVolume() {
        ANRTrace.begin(57804);
        float nativeGetVolume = nativeGetVolume();
        ANRTrace.end(57804);
        return nativeGetVolume;
    }

    /**
     * Volume type codes. The deprecated getVolume(int) and setVolume(float, int) below take an int
     * volumeType.
     */
    public static final int MTMV_VOLUME_OF_BACKGROUND_MUSIC = 1;
    public static final int MTMV_VOLUME_OF_VIDEO_ORIGINAL_SOUND = 0;
    public static final int MTMV_VOLUME_VFX_MUSIC = 2;

    /**
     * FloatRange is only a lint hint; this method passes the value to native without clamping it.
     */
    public void setVolume(@FloatRange(from = 0, to = 1) float volume) {
        ANRTrace.begin(57803);
        nativeSetVolume(volume);
        ANRTrace.end(57803);
    }

    @Deprecated
    public native float getVolume(int volumeType);

    @Deprecated
    public native void setVolume(float volume, int volumeType);

    private native void addSubtitle(long subtitle);

    /**
     * Passes the subtitle's raw handle from MTSubtitle.getNativeContext, not a getCPtr pointer;
     * removeSubtitle does the same.
     */
    public void addSubtitle(@NonNull MTSubtitle subtitle) throws IllegalStateException {
        ANRTrace.begin(57796);
        addSubtitle(subtitle.getNativeContext());
        ANRTrace.end(57796);
    }

    private native void removeSubtitle(long subtitle);

    public void removeSubtitle(@NonNull MTSubtitle subtitle) throws IllegalStateException {
        ANRTrace.begin(57797);
        removeSubtitle(subtitle.getNativeContext());
        ANRTrace.end(57797);
    }

    private native void addVFXTrack(long vfxTrack);

    /**
     * Converts the VFX track with MTITrack.getCPtr and adds or removes it through the private
     * native overloads.
     */
    public void addVFXTrack(MTVFXTrack track) {
        ANRTrace.begin(57805);
        addVFXTrack(MTITrack.getCPtr(track));
        ANRTrace.end(57805);
    }

    private native void removeVFXTrack(long vfxTrack);

    public void removeVFXTrack(MTVFXTrack track) {
        ANRTrace.begin(57806);
        removeVFXTrack(MTITrack.getCPtr(track));
        ANRTrace.end(57806);
    }

    public native int getGroupNum();

    public native MTMVGroup[] getGroups();

    public native void removeAllGroups();

}
