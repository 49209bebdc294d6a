/*
 * Plays a local MP4 file into a SurfaceHolder by stepping an Android MediaPlayer through a state
 * machine that mirrors the player's own lifecycle. Callers give a surface, a data source and a
 * target state, and each request is posted to a private HandlerThread. There, the object for the
 * current state runs syncState() to choose the next state, and that state's perform() makes the
 * MediaPlayer call; on success it syncs again, so the chain walks one state at a time until the
 * target is reached or a step fails. State objects and the current state change only on that
 * worker thread, and listener reports are moved to the main thread. A failed step publishes
 * STATE_ERROR, which frees the player and the surface.
 */
package com.sdk.imp.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.annotation.ApiLevel;
import app.network.StringUtils;
import app.network.ThreadUtils;

import java.io.FileInputStream;
import java.util.HashMap;

public class SurfaceHolderMp4Player
{
    private static final String TAG = "Mp4Player";

    /**
     * The state numbers are also the keys of the state cache and the values passed to the progress
     * listener.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1; // setDataSource
    public static final int STATE_PREPARED = 2;  // prepare
    public static final int STATE_STARTED = 3;   // start
    public static final int STATE_PAUSED = 4;    // pause
    public static final int STATE_PLAYBACK_COMPLETED = 5; // onCompletion
    public static final int STATE_STOPPED = 6;  // stop
    public static final int STATE_RELEASED = 7; // release
    public static final int STATE_ERROR = 8;    // onError

    private Context context;
    /**
     * Null after a release or an error until IdleState builds a new one; getCurrentPosition,
     * seekTo and setVolume3 read it on the caller's thread while the worker thread may replace it.
     */
    private MediaPlayer mediaPlayer;
    private boolean autoPlay;
    /**
     * Applied through setLooping when InitializedState runs; the constructor sets it to false.
     */
    private boolean looping;
    private float volumeLeft;
    private float volumeRight;
    /**
     * Milliseconds; 0 means unknown, and then PreparedState fills it in from the player after
     * prepare().
     */
    private int duration;
    private OnErrorListener errorListener;
    /**
     * progressListener receives state numbers through onStateChanged, and videoSizeListener
     * receives (duration, position) pairs through onProgress.
     */
    private Mp4Player.StateListener progressListener;
    private Mp4Player.ProgressListener videoSizeListener;
    /**
     * Read only by InitializedState, so a change takes effect at the next initialize and not on a
     * player that is already playing.
     */
    private boolean audioEnabled = true;

    private StateMachine stateMachine;
    private String dataSource;

    public SurfaceHolderMp4Player(Context context)
    {
        this.context = context;
        // A MediaPlayer is created up front; IdleState makes a new one only after release or
        // error.
        mediaPlayer = new MediaPlayer();
        // Creating the machine starts this player's own HandlerThread, on which every transition
        // runs.
        stateMachine = new StateMachine();
        autoPlay = true;
        looping = false;
        // These half volumes apply only when the player is next initialized, unless setVolume3
        // changes them first.
        volumeLeft = (float) 0.5;
        volumeRight = (float) 0.5;
    }

    /**
     * Listener callbacks always run on the main thread, whichever thread reports.
     */
    private void dispatchVideoSize(final int width, final int height)
    {
        ThreadUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The listener is read when the runnable runs on the main thread, so a listener
                // cleared before then gets no report.
                if (videoSizeListener != null)
                    videoSizeListener.onProgress(width, height);
            }
        });
    }

    private void dispatchProgress(final int progress)
    {
        ThreadUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                // As above, a progress listener set to null before this runs misses the state
                // report.
                if (progressListener != null)
                    progressListener.onStateChanged(progress);
            }
        });
    }

    public void setDisplay2(SurfaceHolder surfaceHolder)
    {
        stateMachine.setDisplay3(surfaceHolder);
    }

    public void setTargetState(int state)
    {
        // Only records the target; the move happens later on the worker thread. For example,
        // target 4 (paused) from idle walks IDLE → INITIALIZED → PREPARED → STARTED → PAUSED, so
        // start() is called just before pause().
        stateMachine.setTarget(state);
    }

    public void setDataSource3(String source)
    {
        // An empty source is ignored and keeps any earlier source.
        if (TextUtils.isEmpty(source))
            return;

        dataSource = source;
        // With autoplay on and no target set yet, a new source sets the target to STATE_STARTED
        // and drives the chain from idle; otherwise it only re-syncs from the current state.
        if (autoPlay && stateMachine.readTargetState() == STATE_IDLE) {
            setTargetState(3);
            // The target write and this idle step are both posted, and they run on the worker
            // thread in that order.
            stateMachine.transitionTo(STATE_IDLE);
        } else {
            // A source that arrives after the surface lets a chain that was waiting at
            // InitializedState try again.
            stateMachine.dispatchState();
        }
    }

    /**
     * Volumes are stored clamped to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0; the stored values
     * are used the next time the player is initialized.
     */
    public void setVolume3(float left, float right)
    {
        if (left < 0)
            volumeLeft = 0;
        else if(left > 1)
            volumeLeft = 1;
        else
            volumeLeft = left;

        if (right < 0)
            volumeRight = 0;
        else if(right > 1)
            volumeRight = 1;
        else
            volumeRight = right;

        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(left, right);
            } catch (Exception ex) {
                //
            }
        }
    }

    public int getCurrentPosition()
    {
        int position = 0;
        // Returns 0 when there is no player, for example after an error or a release; the ticker
        // also calls this on the worker thread.
        if (mediaPlayer != null)
            position = mediaPlayer.getCurrentPosition();

        return position;
    }

    /**
     * Returns the requested target state, not the state the player has reached.
     */
    public int getState()
    {
        return stateMachine.readTargetState();
    }

    public void seekTo(int progress)
    {
        // The position is in milliseconds; an exception from a player that cannot seek in its
        // current state is swallowed.
        try {
            if (mediaPlayer != null)
                mediaPlayer.seekTo(progress);
        } catch (Exception ex) {
            //
        }
    }

    public void setAutoPlay(boolean enabled)
    {
        // Only later setDataSource3 calls read this flag.
        autoPlay = enabled;
    }

    public void setDuration(int duration)
    {
        // A positive value here stops PreparedState from reading the media's own duration; the
        // ticker and the completion report both send this value.
        this.duration = duration;
    }

    public void setErrorListener(OnErrorListener errorListener)
    {
        this.errorListener = errorListener;
    }

    public void setVideoSizeListener(Mp4Player.ProgressListener videoSizeListener)
    {
        this.videoSizeListener = videoSizeListener;
    }

    public void setProgressListener(Mp4Player.StateListener progressListener)
    {
        this.progressListener = progressListener;
    }

    public void setAudioEnabled(boolean enabled)
    {
        this.audioEnabled = enabled;
    }

    private class StateMachine
    {
        /**
         * Written only on the worker thread by setDisplay3 and cleared by releaseSurface;
         * InitializedState needs it to be non-null.
         */
        private SurfaceHolder surfaceHolder;
        private PlaybackThread workerThread;
        /**
         * Only the worker thread touches this map, because createState is called only from posted
         * runnables.
         */
        private HashMap<Integer, PlayerState> states;
        private int currentState;
        /**
         * Written on the worker thread in setTarget but read on the caller's thread by getState
         * and setDataSource3.
         */
        private int targetState;

        public StateMachine()
        {
            states = new HashMap<Integer, PlayerState>();
            workerThread = new PlaybackThread();
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }

        private int readTargetState()
        {
            return targetState;
        }

        private void transitionTo(final int state)
        {
            // Every transition runs on the worker thread, so state objects, currentState and the
            // MediaPlayer calls they make are touched by one thread only; posting from that thread
            // runs the step at once instead of queueing it.
            workerThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // A state whose perform() returns false does not sync, so the chain toward the
                    // target stops there; the failing states already set STATE_ERROR themselves.
                    PlayerState playerState = createState(state);
                    // Because post runs inline on the worker thread, a whole chain such as IDLE →
                    // INITIALIZED → PREPARED → STARTED happens as nested calls inside one posted
                    // task.
                    if (playerState != null)
                        if (playerState.perform())
                            playerState.syncState();
                }
            });
        }

        /**
         * State objects are created once per state number and cached; an unknown number returns
         * null and that transition does nothing.
         */
        private PlayerState createState(int state)
        {
            PlayerState playerState = null;
            // The cached objects hold no data of their own and read everything from the machine
            // and the outer player, so reusing them across runs is harmless.
            if (states.containsKey(state))
                playerState = states.get(state);
            else {
                switch (state) {
                    case STATE_IDLE:
                        playerState = new IdleState();
                        break;
                    case STATE_INITIALIZED:
                        playerState = new InitializedState();
                        break;
                    case STATE_PREPARED:
                        playerState = new PreparedState();
                        break;
                    case STATE_STARTED:
                        playerState = new StartedState();
                        break;
                    case STATE_PAUSED:
                        playerState = new PausedState();
                        break;
                    case STATE_PLAYBACK_COMPLETED:
                        playerState = new PlaybackCompletedState();
                        break;
                    case STATE_STOPPED:
                        playerState = new StoppedState();
                        break;
                    case STATE_RELEASED:
                        playerState = new ReleasedState();
                        break;
                    case STATE_ERROR:
                        playerState = new ErrorState();
                        break;
                }
                if (playerState != null)
                    states.put(state, playerState);
            }

            return playerState;
        }

        private int readCurrentState()
        {
            return currentState;
        }

        private void postCurrentState(final int state)
        {
            workerThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // currentState is written only on the worker thread, so a setCurrentState()
                    // call made there is seen at once by the next perform() in the chain.
                    currentState = state;
                }
            });
        }

        /**
         * Posting the ticker runs it at once when already on the worker thread; removal only drops
         * a tick still waiting in the queue.
         */
        void scheduleProgressUpdates(boolean enable)
        {
            // Enabling on the worker thread runs the ticker inline; setCurrentState has already
            // recorded STATE_STARTED by then, so the ticker's first run reposts itself.
            if (enable)
                workerThread.post(progressTicker);
            else
                workerThread.remove(progressTicker);
        }

        public SurfaceHolder getSurfaceHolder()
        {
            return surfaceHolder;
        }

        /**
         * Re-runs syncState() of the current state against the latest target, which takes one step
         * toward the target without performing the current state again.
         */
        public void dispatchState()
        {
            workerThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // If the object for the current state is not cached yet it is created here; an
                    // unknown number gives null and nothing happens.
                    PlayerState playerState = createState(currentState);
                    if (playerState != null)
                        playerState.syncState();
                }
            });
        }

        /**
         * The surface is released only on API 14 and above; on every level the reference is
         * dropped so the next initialize needs a new surface.
         */
        public void releaseSurface()
        {
            if (surfaceHolder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Surface surface = surfaceHolder.getSurface();
                    // Surface.release() drops this app's reference to the surface; the holder
                    // field is cleared just below.
                    surface.release();
                }
                surfaceHolder = null;
            }
        }

        /**
         * The surface is set on the worker thread; a null surface sends the machine to
         * STATE_ERROR, any other surface lets a waiting chain continue.
         */
        public void setDisplay3(final SurfaceHolder surfaceHolder)
        {
            workerThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    StateMachine.this.surfaceHolder = surfaceHolder;
                    if (StateMachine.this.surfaceHolder == null) {
                        // Only the error object runs here; the chain stops there until a later
                        // target or surface dispatches again.
                        transitionTo(STATE_ERROR);
                    } else {
                        dispatchState();
                    }
                }
            });
        }

        /**
         * The target is written on the worker thread and then synced, so requests are applied in
         * the order they were posted.
         */
        public void setTarget(final int state)
        {
            workerThread.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Setting the same target twice is harmless: the second sync finds the current
                    // state already matching, and those branches request nothing.
                    targetState = state;
                    dispatchState();
                }
            });
        }

        // reports progress every 200 ms while playback is started
        private Runnable progressTicker = new Runnable()
        {
            @Override
            public void run()
            {
                // Reports the known duration and the current position; the ticker only reposts
                // itself while the state is STATE_STARTED.
                int duration = getDuration5(SurfaceHolderMp4Player.this);
                int curPosition = getCurrentPosition();
                reportVideoSize(SurfaceHolderMp4Player.this, duration, curPosition);
                // currentState is read on the worker thread, which is where it is written, so a
                // pause, stop or completion ends the loop at the next tick; remove() also drops a
                // tick that may still be queued.
                if (currentState == STATE_STARTED)
                    workerThread.postDelayed(this, 200);
                else
                    workerThread.remove(this);
            }
        };
    }

    /**
     * perform() tries to move the player into this state and tells whether it got there;
     * syncState() compares the target with this state and requests one step closer.
     */
    private abstract class PlayerState
    {
        public abstract String getName();

        public abstract boolean syncState();

        public abstract boolean perform();

        public void requestState(int state)
        {
            // Goes through transitionTo, so on the worker thread the next state runs inline before
            // this call returns.
            if (stateMachine != null)
                stateMachine.transitionTo(state);
        }

        /**
         * Publishes a state: records it, reports it to the progress listener, starts or stops the
         * 200 ms ticker, and on STATE_ERROR drops the MediaPlayer so the next IdleState builds a
         * new one.
         */
        public void setCurrentState(int state)
        {
            // postCurrentState runs inline on the worker thread, so the state is recorded before
            // the listener report and the ticker check below.
            stateMachine.postCurrentState(state);
            reportProgress(SurfaceHolderMp4Player.this, state);
            if (state == STATE_STARTED)
                stateMachine.scheduleProgressUpdates(true);
            else
                stateMachine.scheduleProgressUpdates(false);

            if (state == STATE_ERROR) {
                // releasePlayer also drops the surface, so after an error InitializedState cannot
                // succeed again until setDisplay2 provides a new holder.
                releasePlayer();
            }
        }

        /**
         * reset() before release() brings the player back to its idle state before it is freed;
         * nulling the field is what makes IdleState create a fresh player later.
         */
        public void releasePlayer()
        {
            // Locks this state object, not the outer player, so it only excludes other callers on
            // the same state instance.
            synchronized (this) {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // Inside the null check, so a second release neither touches the player again
                    // nor releases the surface again.
                    stateMachine.releaseSurface();
                }
            }
        }
    }

    private class IdleState extends PlayerState
    {
        @Override
        public boolean perform()
        {
            // A released or errored player leaves mediaPlayer null, so the idle step is also where
            // a new player is created.
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();

            // reset() is only needed when leaving some other state; an already idle player is left
            // untouched and no state change is reported.
            if (stateMachine.readCurrentState() != SurfaceHolderMp4Player.STATE_IDLE) {
                mediaPlayer.reset();
                // Reporting STATE_IDLE also stops the progress ticker, because the state is not
                // STATE_STARTED.
                setCurrentState(STATE_IDLE);
            }
            return true;
        }

        /**
         * From idle every playing target goes through STATE_INITIALIZED first; a target of
         * STATE_IDLE or STATE_ERROR stops the chain here.
         */
        @Override
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            switch (targetState) {
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PREPARED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_STOPPED:
                case STATE_INITIALIZED:
                    // Even target STATE_STOPPED begins with initialize, since stop() needs a
                    // prepared player: IDLE → INITIALIZED → PREPARED → STOPPED.
                    requestState(STATE_INITIALIZED);
                    break;
                case STATE_RELEASED:
                    // A release target skips the whole chain and frees the player straight from
                    // idle.
                    requestState(STATE_RELEASED);
            }

            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_IDLE";
        }
    }

    private class InitializedState extends PlayerState
    {
        @SuppressWarnings("deprecation")
        @ApiLevel(14)
        @Override
        public boolean perform()
        {
            // The surface is read on the worker thread, the same thread on which setDisplay3
            // writes it.
            SurfaceHolder surfaceHolder = stateMachine.getSurfaceHolder();
            // Initialization needs an idle player, a surface and a data source; if any is missing
            // it returns false and the chain waits until setDisplay2() or setDataSource3()
            // dispatches again.
            if (mediaPlayer != null && stateMachine.readCurrentState() == STATE_IDLE &&
                    surfaceHolder != null && StringUtils.isNotEmpty(dataSource)) {
                try {
                    // Audio is routed to the music stream only when audio is on and one channel is
                    // above zero; otherwise the player is started muted.
                    if (audioEnabled && (volumeLeft > 0 || volumeRight > 0)) {
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setVolume(volumeLeft, volumeRight);
                    } else {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                    mediaPlayer.setLooping(looping);
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
                    {
                        public boolean onError(final MediaPlayer mp, final int what, final int extra)
                        {
                            // The error callback can arrive on another thread, so the state change
                            // is posted to the worker thread while the outside listener is called
                            // right here.
                            stateMachine.workerThread.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // This also frees the player and the surface through
                                    // setCurrentState; the failed step that was running does not
                                    // sync, so the machine rests in STATE_ERROR until a later
                                    // dispatch.
                                    setCurrentState(STATE_ERROR);
                                }
                            });
                            try {
                                // The listener is read on the callback's thread; anything it
                                // throws is logged, so the callback still returns true.
                                if (errorListener != null)
                                    errorListener.onError(mp, what, extra);
                            } catch (Throwable t) {
                                Log.d(TAG, "media player onError: " + t.getMessage());
                            }
                            // true: the error is handled here, so onCompletion is not also called
                            return true;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                    {
                        public void onCompletion(MediaPlayer mp)
                        {
                            // Completion is likewise moved to the worker thread; the final report
                            // passes the duration twice so listeners see the position at the end.
                            stateMachine.workerThread.post(new Runnable()
                            {
                                public void run()
                                {
                                    setCurrentState(STATE_PLAYBACK_COMPLETED);
                                }
                            });
                            reportVideoSize(SurfaceHolderMp4Player.this, getDuration5(SurfaceHolderMp4Player.this), getDuration5(SurfaceHolderMp4Player.this));
                        }
                    });
                    mediaPlayer.setDisplay(surfaceHolder);

                    // The file is opened by path and handed over as a descriptor; the stream can
                    // be closed right after setDataSource() returns.
                    FileInputStream inputStream = new FileInputStream(dataSource);
                    mediaPlayer.setDataSource(inputStream.getFD());
                    inputStream.close();
                    setCurrentState(STATE_INITIALIZED);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    setCurrentState(STATE_ERROR);
                    return false;
                }
            }
            return false;
        }

        /**
         * Any playing target moves on to preparing; target STATE_IDLE steps back to idle.
         */
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PAUSED:
                    case STATE_PLAYBACK_COMPLETED:
                    case STATE_PREPARED:
                    case STATE_STOPPED:
                        // For example, target STATE_PAUSED goes on to prepare here and is only
                        // paused after it has started.
                        requestState(STATE_PREPARED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                }
            } else {
                // Target STATE_IDLE sends the chain back to IdleState, which calls reset() because
                // the current state is no longer idle.
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_INITIALIZED";
        }
    }

    private class PreparedState extends PlayerState
    {
        public boolean perform()
        {
            // prepare() is only valid after initialize or stop, which is why StoppedState leads
            // back here before starting again.
            if (mediaPlayer != null && (stateMachine.readCurrentState() == STATE_INITIALIZED ||
                    stateMachine.readCurrentState() == STATE_STOPPED)) {
                try {
                    // prepare() blocks until the media is ready; because it runs on the worker
                    // thread, the caller's thread is not held up.
                    mediaPlayer.prepare();
                    // The media duration is read only when none was set with setDuration(); values
                    // of a day or more (24 * 3600 * 1000 = 86,400,000 ms) are stored as 0.
                    if (getDuration5(SurfaceHolderMp4Player.this) <= 0) {
                        // A -1 from getDuration (no duration available) is stored as it is and
                        // stays <= 0, so the next prepare reads it again.
                        storeDuration(SurfaceHolderMp4Player.this, mediaPlayer.getDuration());
                        if (getDuration5(SurfaceHolderMp4Player.this) >= 24 * 3600 * 1000)
                            storeDuration(SurfaceHolderMp4Player.this, 0);
                        Log.d(TAG, "media player getDuration " + getDuration5(SurfaceHolderMp4Player.this));
                    }
                    setCurrentState(STATE_PREPARED);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    setCurrentState(STATE_ERROR);
                    return false;
                }
            }
            return false;
        }

        /**
         * From prepared, STARTED, PAUSED and PLAYBACK_COMPLETED all go through start; a target of
         * STATE_IDLE or STATE_INITIALIZED resets to idle.
         */
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE && targetState != STATE_INITIALIZED) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PAUSED:
                    case STATE_PLAYBACK_COMPLETED:
                        // Paused and completed cannot be entered straight from prepared, so target
                        // STATE_PAUSED calls start() and then pause().
                        requestState(STATE_STARTED);
                        break;
                    case STATE_STOPPED:
                        requestState(STATE_STOPPED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                }
            } else {
                // Going back to idle resets the player, so reaching STATE_INITIALIZED again means
                // setting the data source anew.
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_PREPARED";
        }
    }

    private class StartedState extends PlayerState
    {
        public boolean perform()
        {
            // start() is allowed from prepared, paused or completed; being started already counts
            // as success, any other state becomes STATE_ERROR.
            if (mediaPlayer != null && (stateMachine.readCurrentState() == STATE_PREPARED ||
                    stateMachine.readCurrentState() == STATE_PAUSED  ||
                    stateMachine.readCurrentState() == STATE_PLAYBACK_COMPLETED)) {
                mediaPlayer.start();
                setCurrentState(STATE_STARTED);
                return true;
            } else if (stateMachine.readCurrentState() == STATE_STARTED) {
                // Already playing: no new report is made and the running ticker is left alone.
                return true;
            } else {
                setCurrentState(STATE_ERROR);
                return false;
            }
        }

        /**
         * Target STATE_PREPARED is reached by stopping, since StoppedState then prepares again.
         */
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE && targetState != STATE_INITIALIZED) {
                // Target STATE_PLAYBACK_COMPLETED has no case, so nothing is requested; completion
                // arrives only from the player's completion callback.
                switch (targetState) {
                    case STATE_PREPARED:
                    case STATE_STOPPED:
                        requestState(STATE_STOPPED);
                        break;
                    case STATE_STARTED:
                        // The target has been reached, so the chain ends.
                        break;
                    case STATE_PAUSED:
                        requestState(STATE_PAUSED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                }
            } else {
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_STARTED";
        }
    }

    private class PausedState extends PlayerState
    {
        public boolean perform()
        {
            // Pausing is only allowed while started; any other state becomes STATE_ERROR.
            if (mediaPlayer != null && stateMachine.readCurrentState() == STATE_STARTED) {
                // pause() keeps the position, so a later start() resumes from there; reporting
                // STATE_PAUSED also stops the ticker.
                mediaPlayer.pause();
                setCurrentState(STATE_PAUSED);
                return true;
            } else {
                setCurrentState(STATE_ERROR);
                return false;
            }
        }

        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE && targetState != STATE_INITIALIZED) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PLAYBACK_COMPLETED:
                        // Resuming goes straight back through start() without preparing again.
                        requestState(STATE_STARTED);
                        break;
                    case STATE_PREPARED:
                    case STATE_STOPPED:
                        // A prepared target cannot be reached from paused directly, so the chain
                        // stops first and StoppedState prepares again.
                        requestState(STATE_STOPPED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                }
            } else {
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_PAUSED";
        }
    }

    private class PlaybackCompletedState extends PlayerState
    {
        public boolean perform()
        {
            // Only reached from the completion callback path; it reports completion without
            // calling the player.
            if (mediaPlayer != null && stateMachine.readCurrentState() == STATE_STARTED) {
                setCurrentState(STATE_PLAYBACK_COMPLETED);
                return true;
            } else {
                setCurrentState(STATE_ERROR);
                return false;
            }
        }

        /**
         * The completion callback records this state without syncing, so these rules only run at
         * the next dispatch, for example from setTargetState; if the target is still
         * STATE_STARTED, that call plays the file again.
         */
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE && targetState != STATE_INITIALIZED) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PAUSED:
                        requestState(STATE_STARTED);
                        break;
                    case STATE_PREPARED:
                    case STATE_STOPPED:
                        requestState(STATE_STOPPED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                }
            } else {
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_PLAYBACK_COMPLETED";
        }
    }

    private class StoppedState extends PlayerState
    {
        public boolean perform()
        {
            // stop() is allowed from prepared, started, paused or completed; from any other state
            // this becomes STATE_ERROR.
            if (mediaPlayer != null && (
                        stateMachine.readCurrentState() == STATE_PREPARED ||
                        stateMachine.readCurrentState() == STATE_STARTED  ||
                        stateMachine.readCurrentState() == STATE_PAUSED ||
                        stateMachine.readCurrentState() == STATE_PLAYBACK_COMPLETED)) {
                // After stop() the player must be prepared again before it can start; reporting
                // STATE_STOPPED also stops the ticker.
                mediaPlayer.stop();
                setCurrentState(STATE_STOPPED);
                return true;
            } else {
                setCurrentState(STATE_ERROR);
                return false;
            }
        }

        /**
         * A stopped player must be prepared again before it can start, so every playing target
         * goes to STATE_PREPARED.
         */
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_IDLE && targetState != STATE_INITIALIZED) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PAUSED:
                    case STATE_PLAYBACK_COMPLETED:
                    case STATE_PREPARED:
                        requestState(STATE_PREPARED);
                        break;
                    case STATE_RELEASED:
                        requestState(STATE_RELEASED);
                        break;
                    case STATE_STOPPED:
                        // The target has been reached, so nothing is requested and the player
                        // stays stopped.
                        break;
                }
            } else {
                // Idle resets the player, which needs the data source and a surface again before
                // it can play.
                requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_STOPPED";
        }
    }


    private class ReleasedState extends PlayerState
    {
        @Override
        public boolean perform()
        {
            // Releasing twice is avoided by checking the current state; releasePlayer() also frees
            // the surface.
            if (stateMachine.readCurrentState() != STATE_RELEASED) {
                // releasePlayer skips its work when mediaPlayer is already null, for example after
                // an error that freed it.
                releasePlayer();
                setCurrentState(STATE_RELEASED);
            }
            return true;
        }

        /**
         * Any target other than STATE_RELEASED restarts from idle, where a new MediaPlayer is
         * created.
         */
        @Override
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            if (targetState != STATE_RELEASED) {
                switch (targetState) {
                    case STATE_STARTED:
                    case STATE_PAUSED:
                    case STATE_PLAYBACK_COMPLETED:
                    case STATE_PREPARED:
                    case STATE_STOPPED:
                    case STATE_IDLE:
                    case STATE_INITIALIZED:
                        // Idle then builds a new MediaPlayer, but InitializedState also needs a
                        // new surface, because the release dropped the old one.
                        requestState(STATE_IDLE);
                        break;
                }
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_RELEASED";
        }
    }

    private class ErrorState extends PlayerState
    {
        @Override
        public boolean perform()
        {
            if (stateMachine.readCurrentState() != STATE_ERROR) {
                // setCurrentState(STATE_ERROR) frees the player; when the state is already
                // STATE_ERROR, the player was freed at that point.
                setCurrentState(STATE_ERROR);
            }
            return true;
        }

        /**
         * Every known target restarts from idle, which builds a new player; the error state itself
         * is not a target here and stays put.
         */
        @Override
        public boolean syncState()
        {
            int targetState = stateMachine.readTargetState();
            switch (targetState) {
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_PREPARED:
                case STATE_STOPPED:
                case STATE_IDLE:
                case STATE_INITIALIZED:
                case STATE_RELEASED:
                    // For example, target STATE_STARTED after an error goes to IDLE, which builds
                    // a new player, and then waits at INITIALIZED until setDisplay2 supplies a
                    // surface.
                    requestState(STATE_IDLE);
            }
            return true;
        }

        @Override
        public String getName()
        {
            return "STATE_ERROR";
        }
    }

    /**
     *
     * HandlerThread 管理设备工作线程
     */
    private class PlaybackThread
    {
        private static final String threadNamePrefix = "Mp4Thread_";
        /**
         * post runs work inline when it is called on this thread, while postDelayed and remove
         * always go through the handler's queue.
         */
        private HandlerThread thread;
        private Handler handler;

        private PlaybackThread()
        {
            // The start time makes each player's worker thread name distinct.
            thread = new HandlerThread(threadNamePrefix + System.currentTimeMillis());
            thread.start();
            // getLooper() waits until the started thread has prepared its looper, so the handler
            // is bound to a live looper.
            handler = new Handler(thread.getLooper());
        }

        /**
         * Thread ids are compared so work posted from the worker thread runs inline, which keeps a
         * chain of transitions in order without waiting on the queue.
         */
        private boolean isOnThread()
        {
            return thread.getId() == Thread.currentThread().getId();
        }

        private void queueDelayed(Runnable runnable, int ms)
        {
            handler.postDelayed(runnable, ms);
        }

        private void runOrQueue(Runnable runnable)
        {
            if (isOnThread())
                runnable.run();
            else
                handler.post(runnable);
        }

        private void removeQueued(Runnable runnable)
        {
            // removeCallbacks matches the same Runnable object, which works for the ticker because
            // it is a single field that is reused.
            handler.removeCallbacks(runnable);
        }

        void post(Runnable runnable)
        {
            runOrQueue(runnable);
        }

        void postDelayed(Runnable runnable, int ms)
        {
            queueDelayed(runnable, ms);
        }

        void remove(Runnable runnable)
        {
            removeQueued(runnable);
        }
    }

    /**
     * Static accessors over the player's fields; the state classes and the ticker use
     * getDuration5, storeDuration, reportProgress and reportVideoSize.
     */
    static Mp4Player.StateListener getProgressListener(SurfaceHolderMp4Player player2)
    {
        return player2.progressListener;
    }

    static StateMachine getStateMachine(SurfaceHolderMp4Player player2)
    {
        return player2.stateMachine;
    }

    static void reportProgress(SurfaceHolderMp4Player player2, int progress)
    {
        player2.dispatchProgress(progress);
    }

    static MediaPlayer getMediaPlayer(SurfaceHolderMp4Player player2)
    {
        return player2.mediaPlayer;
    }

    static MediaPlayer setMediaPlayer(SurfaceHolderMp4Player player2, MediaPlayer mediaPlayer)
    {
        player2.mediaPlayer = mediaPlayer;
        // Returns the player it stored, which may be null.
        return mediaPlayer;
    }

    static Mp4Player.ProgressListener getVideoSizeListener(SurfaceHolderMp4Player player)
    {
        return player.videoSizeListener;
    }

    static String getDataSource(SurfaceHolderMp4Player player)
    {
        return player.dataSource;
    }

    static boolean isAudioEnabled(SurfaceHolderMp4Player player)
    {
        return player.audioEnabled;
    }

    static float getVolumeLeft(SurfaceHolderMp4Player player)
    {
        return player.volumeLeft;
    }

    static float getVolumeRight(SurfaceHolderMp4Player player)
    {
        return player.volumeRight;
    }

    static boolean isLooping(SurfaceHolderMp4Player player)
    {
        return player.looping;
    }

    static OnErrorListener getErrorListener(SurfaceHolderMp4Player player)
    {
        return player.errorListener;
    }

    /**
     * Milliseconds; 0 until setDuration or a prepare stores a value, and possibly -1 after a
     * prepare that found no duration.
     */
    static int getDuration5(SurfaceHolderMp4Player player)
    {
        return player.duration;
    }

    static int storeDuration(SurfaceHolderMp4Player player, int duration)
    {
        player.duration = duration;
        // Returns the value now stored, so a caller sees 0 after an oversized duration has been
        // cleared.
        return player.duration;
    }

    static void reportVideoSize(SurfaceHolderMp4Player player2, int duration, int currentPosition)
    {
        // The pair reaches videoSizeListener.onProgress on the main thread as (duration,
        // currentPosition), both in milliseconds.
        player2.dispatchVideoSize(duration, currentPosition);
    }
}
