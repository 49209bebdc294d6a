/*
 * Wraps a native media track: it creates video and music tracks and applies playback speed effects
 * on top of MTITrack. The static factories check the source name, call a native creator, and wrap
 * the pointer unless it is 0. Each instance method passes its own getCPtr pointer and its
 * arguments to a private native method and returns the native result unchanged.
 * getDurationWithShiftEffect is static and works from plain ShiftEffectSegment values with no
 * track at all.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.res.ANRTrace;


@Keep
public class MTMVTrack extends MTITrack{

    /**
     * Plain value holder passed in arrays to getDurationWithShiftEffect. The no-argument
     * constructor sets all four fields to zero, and the four-argument one copies its arguments as
     * given.
     */
    @Keep
    public static class ShiftEffectSegment {
        public ShiftEffectSegment() {
            this.startPos = 0;
            this.endPos = 0;
            this.startSpeed = 0;
            this.endSpeed = 0;
        }
        public ShiftEffectSegment(long startPos, long endPos, float startSpeed, float endSpeed) {
            this.startPos = startPos;
            this.endPos = endPos;
            this.startSpeed = startSpeed;
            this.endSpeed = endSpeed;
        }
        public long startPos;
        public long endPos;
        public float startSpeed;
        public float endSpeed;
    }

    /**
     * A null or empty name throws IllegalArgumentException before any native call. A 0 from
     * createVideoTrack returns null rather than throwing, so callers must null-check. Example:
     * CreateVideoTrack("", 0, 1000, 1) throws.
     */
    public static MTMVTrack CreateVideoTrack(String name, long startPos, long gvDuration, long initialSpeed) {
        ANRTrace.begin(57559);
        if (name == null || name.isEmpty()) {
            ANRTrace.end(57559);
            throw new IllegalArgumentException("source can not be null");
        }
        long pInstance = createVideoTrack(name, startPos, gvDuration, initialSpeed);
        MTMVTrack ret = (pInstance == 0) ? null : new MTMVTrack(pInstance);
        ANRTrace.end(57559);
        return ret;
    }

    /**
     * Applies the same name check and the same 0-to-null rule as CreateVideoTrack, but builds the
     * track through createMusicTrack.
     */
    public static MTMVTrack CreateMusicTrack(String name, long startPos, long gvDuration, long initialSpeed) {
        ANRTrace.begin(57560);
        if (name == null || name.isEmpty()) {
            ANRTrace.end(57560);
            throw new IllegalArgumentException("source can not be null");
        }
        long pInstance = createMusicTrack(name, startPos, gvDuration, initialSpeed);
        MTMVTrack ret = (pInstance == 0) ? null : new MTMVTrack(pInstance);
        ANRTrace.end(57560);
        return ret;
    }

    /**
     * Protected, so outside code obtains tracks from the factories. The pointer is stored by the
     * MTITrack constructor.
     */
    protected MTMVTrack(long pInstance) {
        super(pInstance);
    }

    /**
     * Each instance wrapper passes getCPtr(this) first, because the private native methods take
     * the track pointer as an argument instead of reading a field.
     */
    public long getFilePosition(long rePosition) {
        ANRTrace.begin(57561);
        long filePosition = getFilePosition(MTMVTrack.getCPtr(this), rePosition);
        ANRTrace.end(57561);
        return filePosition;
    }

    public long getEffectClock(long rePosition) {
        ANRTrace.begin(57562);
        long effectClock = getEffectClock(MTMVTrack.getCPtr(this), rePosition);
        ANRTrace.end(57562);
        return effectClock;
    }

    public long getFileDuration() {
        ANRTrace.begin(57563);
        long fileDuration = getFileDuration(MTMVTrack.getCPtr(this));
        ANRTrace.end(57563);
        return fileDuration;
    }

    public double getEffectSpeed(long rePosition) {
        ANRTrace.begin(57564);
        double effectSpeed = getEffectSpeed(MTMVTrack.getCPtr(this), rePosition);
        ANRTrace.end(57564);
        return effectSpeed;
    }

    public void setBezierParam(double speed1, double y1, double speed2, double y2, double speed) {
        ANRTrace.begin(57565);
        setBezierParam(MTMVTrack.getCPtr(this), speed1, y1, speed2, y2, speed);
        ANRTrace.end(57565);
    }

    /**
     * The add methods differ only in the curve parameters they forward: linear takes a mode and a
     * speed, sine takes a speed and a frequency, and Bezier takes two control points plus a speed.
     * Each returns the native long as is.
     */
    public long addLinearSpeedParam(long start, long end, int effectMod, float effectSpeed) {
        ANRTrace.begin(57566);
        long addLinearSpeedParam = addLinearSpeedParam(MTMVTrack.getCPtr(this), start, end, effectMod, effectSpeed);
        ANRTrace.end(57566);
        return addLinearSpeedParam;
    }

    public long addSinSpeedParam(long start, long end, float speed, float freqency) {
        ANRTrace.begin(57567);
        long addSinSpeedParam = addSinSpeedParam(MTMVTrack.getCPtr(this), start, end, speed, freqency);
        ANRTrace.end(57567);
        return addSinSpeedParam;
    }

    public long addBezierSpeedParam(long start, long end, double speed1, double y1, double speed2, double y2, double speed) {
        ANRTrace.begin(57568);
        long addBezierSpeedParam = addBezierSpeedParam(MTMVTrack.getCPtr(this), start, end, speed1, y1, speed2, y2, speed);
        ANRTrace.end(57568);
        return addBezierSpeedParam;
    }

    public void removeSpeedEffect(long speedEffect) {
        ANRTrace.begin(57569);
        removeSpeedEffect(MTMVTrack.getCPtr(this), speedEffect);
        ANRTrace.end(57569);
    }

    /**
     * The insert variants take the same parameters as the matching add method plus one trailing
     * long, which is forwarded unchanged.
     */
    public long insertLinearSpeedParam(long start, long end, int effectMod, float effectSpeed, long speedEffect) {
        ANRTrace.begin(57570);
        long insertLinearSpeedParam = insertLinearSpeedParam(MTMVTrack.getCPtr(this), start, end, effectMod, effectSpeed, speedEffect);
        ANRTrace.end(57570);
        return insertLinearSpeedParam;
    }

    public long insertSinSpeedParam(long start, long end, float speed, float freqency, long remove) {
        ANRTrace.begin(57571);
        long insertSinSpeedParam = insertSinSpeedParam(MTMVTrack.getCPtr(this), start, end, speed, freqency, remove);
        ANRTrace.end(57571);
        return insertSinSpeedParam;
    }

    public long insertBezierSpeedParam(long start, long end, double speed1, double y1, double speed2, double y2, double speed, long remove) {
        ANRTrace.begin(57572);
        long insertBezierSpeedParam = insertBezierSpeedParam(MTMVTrack.getCPtr(this), start, end, speed1, y1, speed2, y2, speed, remove);
        ANRTrace.end(57572);
        return insertBezierSpeedParam;
    }

    /**
     * Java keeps no record of speed effects, so clearing happens entirely on the native side.
     */
    public void clearSpeedEffect() {
        ANRTrace.begin(57573);
        clearSpeedEffect(MTMVTrack.getCPtr(this));
        ANRTrace.end(57573);
    }

    /**
     * Static, so no track instance is needed; the segment array is the only input.
     */
    public static native long getDurationWithShiftEffect(ShiftEffectSegment[] segments);

    /**
     * A 0 returned by either creator is turned into null by the public factories.
     */
    private static native long createVideoTrack(String name, long startPos, long gvDuration, long initialSpeed);

    private static native long createMusicTrack(String name, long startPos, long gvDuration, long initialSpeed);

    private native long getFilePosition(long pInstance, long rePosition);

    private native long getEffectClock(long pInstance, long rePosition);

    private native long getFileDuration(long pInstance);

    private native double getEffectSpeed(long pInstance, long rePosition);

    private native void setBezierParam(long pInstance, double speed1, double y1, double speed2, double y2, double speed);

    private native long addLinearSpeedParam(long pInstance, long start, long end, int effectMod, float effectSpeed);

    private native long addSinSpeedParam(long pInstance, long start, long end, float speed, float freqency);

    private native long addBezierSpeedParam(long pInstance, long start, long end, double speed1, double y1, double speed2, double y2, double speed);

    private native void removeSpeedEffect(long pInstance, long speedEffect);

    private native long insertLinearSpeedParam(long pInstance, long start, long end, int effectMod, float effectSpeed, long speedEffect);

    private native long insertSinSpeedParam(long pInstance, long start, long end, float speed, float freqency, long remove);

    private native long insertBezierSpeedParam(long pInstance, long start, long end, double speed1, double y1, double speed2, double y2, double speed, long remove);

    private native void clearSpeedEffect(long pInstance);
}
