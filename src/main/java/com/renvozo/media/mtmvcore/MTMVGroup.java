/*
 * Wraps a native group of tracks under the same handle and lifetime rules as the track wrapper.
 * Loading the class runs native_init, and each instance goes through native_setup. release is
 * synchronized, runs once and zeroes the handle, and finalize throws if release never ran. Outside
 * the package and subclasses, groups come from newPictureGroup and newVideoGroup, and tracks are
 * added by their native handle.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.res.ANRTrace;

public class MTMVGroup {
    protected boolean nativeReleased = false;

    @Keep
    protected long mNativeContext;

    static {
        ANRTrace.enter(57632);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.exit(57632);
    }

    protected MTMVGroup(long cPtr) {
        native_setup(cPtr);
    }

    private static native long createPictureGroup(long cPtr);

    public static MTMVGroup newPictureGroup(long cPtr) {
        ANRTrace.enter(57629);
        long mClsPtr = createPictureGroup(cPtr);
        // A 0 handle from native creation gives null, so callers must check the result. Any other
        // value goes to the constructor and on to native_setup.
        MTMVGroup group = mClsPtr ==0? null:new MTMVGroup(mClsPtr);
        ANRTrace.exit(57629);
        return group;
    }

    private static native long createVideoGroup(long cPtr);

    public static MTMVGroup newVideoGroup(long cPtr) {
        ANRTrace.enter(57628);
        long mClsPtr = createVideoGroup(cPtr);
        MTMVGroup group = mClsPtr ==0? null:new MTMVGroup(mClsPtr);
        ANRTrace.exit(57628);
        return group;
    }

    public static long getCPtr(MTMVGroup obj) {
        ANRTrace.enter(57624);
        // Null maps to 0, and so does a released group, because release zeroes mNativeContext.
        long cPtr = (obj == null) ? 0 : obj.mNativeContext;
        ANRTrace.exit(57624);
        return cPtr;
    }

    private static native void native_init();

    private native void native_setup(long obj);

    private native long getTrack_native(int trackid);

    private native boolean addTrack(long trackptr);

    public boolean addTrackObject(MTITrack track) {
        ANRTrace.enter(57630);
        // A null or released track has handle 0, and that is what the native addTrack then
        // receives. Its boolean result is returned unchanged.
        boolean added = addTrack(MTITrack.getCPtr(track));
        ANRTrace.exit(57630);
        return added;
    }

    public boolean isNativeReleased() {
        ANRTrace.enter(57625);
        boolean released = nativeReleased;
        ANRTrace.exit(57625);
        return released;
    }

    /**
     * Runs native_cleanup only, and nativeReleased stays false, so release is still needed.
     */
    public void cleanup(){
        ANRTrace.enter(57627);
        native_cleanup();
        ANRTrace.exit(57627);
    }

    private native void native_cleanup();

    /**
     * Throws for an unreleased group and skips super.finalize. The exception flags the leak but
     * frees nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(57631);
        if (nativeReleased) {
            super.finalize();
            ANRTrace.exit(57631);
        } else {
            RuntimeException e = new RuntimeException("MTMVGroup native res leak, please call func `release`");
            ANRTrace.exit(57631);
            throw e;
        }
    }

    private native void native_finalize();

    public void release() {
        // Locked so that concurrent release calls run native_finalize at most once. The handle is
        // zeroed on every call.
        synchronized (this) {
            ANRTrace.enter(57626);
            if (!nativeReleased) {
                native_finalize();
                nativeReleased = true;
            }
            mNativeContext = 0;
            ANRTrace.exit(57626);
        }
    }

    public native long getTotalTime();

    public native boolean removeTrack(int trackid);

    public native int getGroupType();

    public native float getSpeed();

    public native int getGroupID();

    public native void recycle();

    public native void setStartPos(long msec);

    public final native long getStartPos();

    public native int getTrackNum();

    public native void setDuration(long msec);

    public native long getDuration();

    public native void setZOrder(int z);

    public native void changeZOrder(int z);

    public native MTITrack[] getTracks();

    public native void setSpeed(float speed);

    public native float getVolume();

    public native void setVolume(float volume);

    public native void setVisible(boolean visible);

    public native boolean isVisible();
}
