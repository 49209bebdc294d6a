/*
 * Wraps the platform media player with its own record of the playback state, so calls reach the
 * superclass only from states where this class lets them through and otherwise do nothing. Most
 * methods check mState, update it around the call to the superclass, and log any exception through
 * TestLog instead of throwing it. Players made by newInstance recover from errors by resetting
 * themselves. The expected order is setDataSource, then prepare or prepareAsync, then start,
 * pause, seekTo or stop, and finally release.
 */
package com.renvozo.hwbusinesskit.core.widget;

import android.media.MediaPlayer;

import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.res.ANRTrace;

import java.io.FileDescriptor;
import java.io.IOException;

public class AVMediaPlayer extends MediaPlayer {

    private volatile int mState = STATE_IDLE;

    /**
     * The only way to record STATE_COMPLETED is setState, because no other method here writes it.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_STARTED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int STATE_ERROR = 8;
    public static final int STATE_END = 9;

    public static AVMediaPlayer newInstance() {
        ANRTrace.e(61317);
        AVMediaPlayer avMediaPlayer = new AVMediaPlayer();
        // The listener marks ERROR and then calls reset, which on success moves the state to IDLE,
        // so after an error the player accepts a new setDataSource. Returning true tells the
        // platform the error was handled, so the completion listener is not called.
        avMediaPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ANRTrace.e(61150);
                if (mp != null) {
                    // The cast holds because this listener is only attached to the instance
                    // created above.
                    AVMediaPlayer avMediaPlayer = (AVMediaPlayer) mp;
                    avMediaPlayer.setState(AVMediaPlayer.STATE_ERROR);
                    avMediaPlayer.reset();
                    ANRTrace.a(61150);
                    return true;
                }
                ANRTrace.a(61150);
                return false;
            }
        });
        ANRTrace.a(61317);
        return avMediaPlayer;
    }

    /**
     * Compares the recorded state, not the native one. For example, judgeState(STATE_STARTED) is
     * true right after start() even if the native start threw.
     */
    public boolean judgeState(int state) {
        ANRTrace.e(61319);
        boolean matches = this.mState == state;
        ANRTrace.a(61319);
        return matches;
    }

    /**
     * Writes the state with no check. This is how a state this class never sets itself gets
     * recorded, such as PREPARED after prepareAsync, or COMPLETED.
     */
    public void setState(int state) {
        ANRTrace.e(61318);
        mState = state;
        ANRTrace.a(61318);
    }

    /**
     * Acts only from IDLE. On failure the state stays IDLE and the exception is only logged, so
     * judgeState(STATE_INITIALIZED) tells the caller whether it worked.
     */
    public void setDataSource(String path) {
        ANRTrace.e(61320);
        if (mState == STATE_IDLE) {
            try {
                super.setDataSource(path);
                mState = STATE_INITIALIZED;
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61320);
    }

    /**
     * Follows the same IDLE-only rule as the path variant, and exceptions from the superclass are
     * logged here rather than reaching the caller.
     */
    public void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException {
        ANRTrace.e(61321);
        if (mState == STATE_IDLE) {
            try {
                super.setDataSource(fd);
                mState = STATE_INITIALIZED;
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61321);
    }

    /**
     * Follows the same IDLE-only rule; offset and length select the byte range within fd that
     * holds the media.
     */
    public void setDataSource(FileDescriptor fd, long offset, long length) {
        ANRTrace.e(61322);
        if (mState == STATE_IDLE) {
            try {
                super.setDataSource(fd, offset, length);
                mState = STATE_INITIALIZED;
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61322);
    }

    @Override
    public void prepare() {
        ANRTrace.e(61323);
        // PREPARING is set before the blocking call. If that call throws, the state stays
        // PREPARING, so later prepare, start and seekTo calls are ignored until reset.
        if (mState == STATE_INITIALIZED) {
            mState = STATE_PREPARING;
            try {
                super.prepare();
                mState = STATE_PREPARED;
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61323);
    }

    @Override
    public void prepareAsync() {
        ANRTrace.e(61324);
        // Leaves the state at PREPARING, and nothing here moves it to PREPARED, so start() acts
        // only after setState(STATE_PREPARED).
        if (mState == STATE_INITIALIZED) {
            mState = STATE_PREPARING;
            try {
                super.prepareAsync();
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61324);
    }

    public void seekTo(int msec) {
        ANRTrace.e(61325);
        // Outside these three states the seek is silently dropped, including after stop,
        // completion or error.
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED) {
            try {
                super.seekTo(msec);
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61325);
    }

    public void start() {
        ANRTrace.e(61326);
        // COMPLETED is accepted so a finished clip can be started again. The state is written
        // before the native call.
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mState = STATE_STARTED;
            try {
                super.start();
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61326);
    }

    public void pause() {
        ANRTrace.e(61327);
        // PREPARED is let through too, so prepare followed by pause leaves
        // judgeState(STATE_PAUSED) true.
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED) {
            mState = STATE_PAUSED;
            try {
                super.pause();
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61327);
    }

    public void stop() {
        ANRTrace.e(61328);
        // Passed on from every state except IDLE, ERROR and END, including INITIALIZED and
        // PREPARING. Afterwards prepare() is ignored because it needs INITIALIZED, so reset is
        // needed before playing again.
        if (mState != STATE_IDLE && mState != STATE_ERROR && mState != STATE_END) {
            mState = STATE_STOPPED;
            try {
                super.stop();
            } catch (Exception e) {
                TestLog.log(e);
            }
        }
        ANRTrace.a(61328);
    }

    public boolean isPlaying() {
        ANRTrace.e(61329);
        boolean playing;
        // These states answer false without asking the native player. In any other state the
        // native answer is returned, and an exception also gives false.
        if (mState == STATE_IDLE || mState == STATE_ERROR || mState == STATE_END || mState == STATE_STOPPED) {
            playing = false;
            ANRTrace.a(61329);
            return playing;
        }
        try {
            boolean isPlaying = super.isPlaying();
            ANRTrace.a(61329);
            return isPlaying;
        } catch (Exception e) {
            TestLog.log(e);
            playing = false;
            ANRTrace.a(61329);
            return playing;
        }
    }

    public int getDuration() {
        ANRTrace.e(61330);
        // Returns -1 outside these states, such as after stop or completion, and also when the
        // native call throws.
        if (mState == STATE_INITIALIZED || mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED) {
            try {
                int duration = super.getDuration();
                ANRTrace.a(61330);
                return duration;
            } catch (Exception e) {
                TestLog.log(e);
                ANRTrace.a(61330);
                return -1;
            }
        }
        ANRTrace.a(61330);
        return -1;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        ANRTrace.e(61331);
        // Has no state check: the call is passed on in any state, and failures are only logged.
        try {
            super.setVolume(leftVolume, rightVolume);
        } catch (Exception e) {
            TestLog.log(e);
        }
        ANRTrace.a(61331);
    }

    public void reset() {
        ANRTrace.e(61332);
        try {
            // IDLE is recorded only after reset succeeds, so a failed reset keeps the old state,
            // including ERROR when reached from the error listener.
            super.reset();
            mState = STATE_IDLE;
        } catch (Exception e) {
            TestLog.log(e);
        }
        ANRTrace.a(61332);
    }

    @Override
    public void release() {
        ANRTrace.e(61333);
        // END is set first so that, even if release throws, every state-guarded method treats the
        // player as finished. Throwable is caught here, not just Exception.
        mState = STATE_END;
        try {
            super.release();
        } catch (Throwable th) {
            TestLog.log(th);
        }
        ANRTrace.a(61333);
    }

    public boolean isReadyToPlay() {
        ANRTrace.e(61334);
        boolean ready;
        // True in PREPARED, STARTED, PAUSED, COMPLETED and STOPPED; false in IDLE, INITIALIZED,
        // PREPARING, ERROR and END.
        if (mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_COMPLETED || mState == STATE_STOPPED) {
            ready = true;
            ANRTrace.a(61334);
            return ready;
        }
        ready = false;
        ANRTrace.a(61334);
        return ready;
    }
}
