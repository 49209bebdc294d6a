/*
 * Plays a local MP4 file onto a Surface through an Android MediaPlayer, driven by a small state
 * machine on its own HandlerThread. Callers set a goal state. StateController keeps that goal in
 * its state field and the state actually reached in its targetState field. Each State object's
 * request picks the next hop toward the goal, and its execute performs that hop on the
 * MediaPlayer. A hop that succeeds calls the new state's request, so a chain such as IDLE,
 * INITIALIZED, PREPARED, STARTED runs step by step until the goal is reached or a precondition
 * stops it. Reached states go to StateListener, and while STARTED a 200 ms loop reports position
 * to ProgressListener.
 */
package com.sdk.imp.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import app.network.StringUtils;
import app.network.ThreadUtils;

import java.io.FileInputStream;
import java.util.HashMap;

/**
 * MediaPlayer adapted for Mp4 format
 */
public class Mp4Player {

    private static final String TAG = "Mp4Player";

    /**
     * State codes shared by the goal and the reached state; STATE_UNKNOWN has no State object, so
     * createState returns null for it and dispatching it does nothing.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_RELEASED = 7;
    public static final int STATE_ERROR = 8;
    public static final int STATE_UNKNOWN = 9;

    private Context context;
    /**
     * Set to null by releasePlayer and recreated by IdleState.execute, so the other users check
     * for null first.
     */
    private MediaPlayer player;
    private StateController controller;
    /**
     * Read only in InitializedState.execute, so a change takes effect the next time a data source
     * is configured.
     */
    private boolean audioEnabled = true;

    private StateListener stateListener;
    private ProgressListener progressListener;

    /**
     * InitializedState refuses to run unless StringUtils.fileExists accepts this path, and then
     * opens it as a file descriptor.
     */
    private String dataPath;
    private boolean autoPlay;
    /**
     * Filled from MediaPlayer.getDuration during prepare unless already above zero; reported as
     * the total in every progress callback.
     */
    private int duration;
    /**
     * Kept within 0 to 1 by setVolume2 and applied by InitializedState; the 0.5 defaults from the
     * constructor apply otherwise.
     */
    private float leftVolume;
    private float rightVolume;
    /**
     * Only ever false in this class, since only the constructor assigns it; passed to setLooping
     * during initialization.
     */
    private boolean looping;
    private OnErrorListener errorListener;

    /**
     * Creates the player and a StateController, which starts a new playback thread; both the goal
     * and the reached state begin at IDLE.
     */
    public Mp4Player(Context context) {
        this.context = context;
        player = new MediaPlayer();
        controller = new StateController();

        autoPlay = true;
        looping = false;
        leftVolume = 0.5f;
        rightVolume = 0.5f;
    }

    /**
     * Set the surface
     */
    public void setSurface2(Surface surface) {
        // Stores the surface on the playback thread; a null surface forces the ERROR state, while
        // a non-null one re-dispatches so a chain that stopped for lack of a surface can resume.
        controller.updateSurface(surface);
    }

    /**
     * Sets the goal on the playback thread and dispatches the reached state's request step toward
     * it; from ERROR or RELEASED the request step first returns to IDLE, which creates a fresh
     * MediaPlayer.
     */
    public void setTargetState(int state) {
        controller.setTargetStateAsync(state);
    }

    public void setDataSource2(String dataSource) {
        // Null or empty paths are ignored and the previous path is kept.
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        dataPath = dataSource;
        // Only a controller whose goal is still IDLE starts automatically; otherwise the current
        // state is re-dispatched so the existing goal is pursued with the new path.
        if (autoPlay && Mp4Player.getState(controller) == STATE_IDLE) {
            // Sets the goal to STARTED, then queues an IDLE hop; both run on the playback thread
            // in that order, and the IDLE request step walks toward STARTED once a surface and the
            // file are present.
            setTargetState(STATE_STARTED);
            Mp4Player.requestState(controller, STATE_IDLE);
        } else {
            controller.dispatchCurrentState();
        }
    }

    public void setVolume2(float left, float right) {
        // Each channel is clamped to 0..1 before storing, e.g. (-0.2, 1.5) is stored as (0, 1).
        if (left < 0) {
            leftVolume = 0;
        } else if (left > 1) {
            leftVolume = 1;
        } else {
            leftVolume = left;
        }

        if (right < 0) {
            rightVolume = 0;
        } else if (right > 1) {
            rightVolume = 1;
        } else {
            rightVolume = right;
        }

        // A live player, when one exists, is also updated at once; any exception from it is
        // swallowed.
        if (player != null) {
            try {
                player.setVolume(left, right);
            } catch (Exception w) {
            }
        }
    }

    /**
     * Returns 0 once the player has been released; this also feeds the progress loop.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Returns the goal held in controller.state, not the state the player has reached.
     */
    public int getState() {
        return Mp4Player.getState(controller);
    }

    /**
     * Seeks only when a player exists; any exception from the player is swallowed.
     */
    public void seekTo(int position) {
        try {
            if (player != null) {
                player.seekTo(position);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checked only in setDataSource2, so it must be set before the data source to take effect.
     */
    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    /**
     * Set video duration
     */
    public void setDurationValue(int duration) {
        // A positive value here is kept by PreparedState in place of the player's own duration.
        this.duration = duration;
    }

    /**
     * Set error listener
     */
    public void setErrorListener(OnErrorListener listener) {
        // Called from the player error callback after the move to ERROR has been queued on the
        // playback thread.
        errorListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setAudioEnabled(boolean enableAudio) {
        audioEnabled = enableAudio;
    }

    /**
     * One instance per state code, cached by StateController; request compares the goal with this
     * state and queues the next hop, and execute performs the hop into this state, returning false
     * to end the chain.
     */
    private abstract class State {
        public abstract String getName();

        public abstract boolean execute();

        public abstract boolean request();

        /**
         * Queues the hop on the playback thread, which runs it inline when already there, so a
         * whole chain can complete inside one runnable.
         */
        public void moveTo(int state) {
            if (controller != null) {
                Mp4Player.requestState(controller, state);
            }
        }

        /**
         * Records the reached state, notifies the listener, starts or stops the progress loop, and
         * on ERROR releases the player and surface.
         */
        public void updateState(int state) {
            // On the playback thread this writes targetState at once, so the next execute's
            // precondition already sees it.
            Mp4Player.setTargetStateValue(controller, state);
            notifyState(state);

            // Control progress
            if (state == STATE_STARTED) {
                // The progress loop runs only while the reached state is STARTED.
                controller.setProgressUpdates(true);
            } else {
                controller.setProgressUpdates(false);
            }

            if (state == STATE_ERROR) {
                // After this, player stays null until IdleState.execute creates a new one.
                releasePlayer();
            }
        }

        public void releasePlayer() {
            // Resets before release, then drops both the player and the surface, so a new
            // setSurface2 is needed before the next initialization can pass.
            synchronized (this) {
                if (player != null) {
                    player.reset();
                    player.release();
                    player = null;
                    controller.releaseSurface();
                }
            }
        }
    }

    private class IdleState extends State {
        public String getName() {
            return "STATE_IDLE";
        }

        /**
         * From IDLE, any goal from INITIALIZED to STOPPED goes through INITIALIZED, a RELEASED
         * goal releases directly, and ERROR or unknown goals leave it idle.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                    break;

                case STATE_INITIALIZED:
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_STOPPED:
                    moveTo(STATE_INITIALIZED);
                    break;

                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;

                case STATE_ERROR:

                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Recreates the player after an ERROR or RELEASED release, which makes IDLE the
            // recovery path from both.
            if (player == null) {
                player = new MediaPlayer();
            }

            int targetState = Mp4Player.readTargetState(controller);

            // Execute state change
            if (targetState != STATE_IDLE) {
                // Reset happens only when the reached state is not already IDLE, so an IDLE hop on
                // a fresh player neither resets nor notifies.
                player.reset();
                updateState(STATE_IDLE);
            }

            return true;
        }
    }

    private class ErrorState extends State {
        public String getName() {
            return "STATE_ERROR";
        }

        /**
         * From ERROR, every goal from IDLE to RELEASED goes through IDLE, where a new player is
         * created; an ERROR or unknown goal stays put.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_STOPPED:
                case STATE_RELEASED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            int targetState = Mp4Player.readTargetState(controller);

            // Skipped when already in ERROR, so release and notification happen once per failure.
            if (targetState != STATE_ERROR) {
                updateState(STATE_ERROR);
            }

            return true;
        }
    }

    private class ReleasedState extends State {
        public String getName() {
            return "STATE_RELEASED";
        }

        /**
         * From RELEASED, a goal between IDLE and STOPPED restarts at IDLE with a new player.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_STOPPED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_RELEASED:
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            int targetState = Mp4Player.readTargetState(controller);
            // When already released there is nothing to do; otherwise the player and surface are
            // freed before the state is recorded.
            if (targetState != STATE_RELEASED) {
                releasePlayer();
                updateState(STATE_RELEASED);
            }

            return true;
        }
    }

    private class InitializedState extends State {
        public String getName() {
            return "STATE_INITIALIZED";
        }

        /**
         * After initialization, a goal of PREPARED or later moves to PREPARED, an IDLE goal goes
         * back to IDLE, and RELEASED releases.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_INITIALIZED:
                    break;
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                case STATE_STOPPED:
                    moveTo(STATE_PREPARED);
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        @android.annotation.TargetApi(14)
        public boolean execute() {
            // Make sure we have a surface
            Surface surface = controller.getSurface();

            // Returns false unless a player exists, the reached state is IDLE, a surface is set
            // and the file exists; no error is raised, so the chain resumes on a later dispatch
            // such as from setSurface2.
            if (player == null || Mp4Player.readTargetState(controller) != STATE_IDLE || surface == null || !StringUtils.fileExists(dataPath)) {
                return false;
            }

            try {
                // Configure player volume
                if (audioEnabled && (leftVolume > 0 || rightVolume > 0)) {
                    // Audio goes to the music stream only when enabled and at least one channel is
                    // above zero; otherwise the player is muted, e.g. volumes (0, 0) mute even
                    // with audio enabled.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setVolume(leftVolume, rightVolume);
                } else {
                    player.setVolume(0, 0);
                }

                player.setLooping(looping);

                player.setOnErrorListener(new OnErrorListener() {
                    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
                        // The callback's state change is moved onto the playback thread so it is
                        // serialized with the other hops.
                        Mp4Player.runOnThread(Mp4Player.getThread(controller), new Runnable() {
                            public void run() {
                                updateState(STATE_ERROR);
                            }
                        });

                        try {
                            if (errorListener != null) {
                                errorListener.onError(mediaPlayer, what, extra);
                            }
                        } catch (Throwable e) {
                            Log.d(TAG, "media player onError: " + e.getMessage());
                        }

                        // returning true keeps MediaPlayer from calling the completion listener
                        return true;
                    }
                });

                player.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion(final MediaPlayer mp) {
                        Mp4Player.runOnThread(Mp4Player.getThread(controller), new Runnable() {
                            public void run() {
                                updateState(STATE_PLAYBACK_COMPLETED);
                            }
                        });
                        // Sends a last tick with position equal to duration, e.g. (30000, 30000);
                        // the progress loop itself stops once the reached state leaves STARTED.
                        notifyProgress(duration, duration);
                    }
                });

                player.setSurface(surface);

                // The descriptor is handed to the player before the stream is closed; MediaPlayer
                // no longer needs the caller's descriptor once setDataSource returns.
                FileInputStream inputStream = new FileInputStream(dataPath);
                player.setDataSource(inputStream.getFD());
                inputStream.close();

                // Go to initialized state
                updateState(STATE_INITIALIZED);
            } catch (Exception e) {
                // Any failure while configuring the player or opening the file moves to ERROR,
                // which releases the player.
                e.printStackTrace();
                updateState(STATE_ERROR);
                return false;
            }

            return true;
        }
    }

    private class PreparedState extends State {
        public String getName() {
            return "STATE_PREPARED";
        }

        /**
         * From PREPARED, goals of STARTED, PAUSED or PLAYBACK_COMPLETED go through STARTED, a
         * STOPPED goal stops, and IDLE or INITIALIZED goals reset to IDLE.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_PREPARED:
                    break;
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                    moveTo(STATE_STARTED);
                    break;
                case STATE_STOPPED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Prepares only from INITIALIZED or from STOPPED, since a stopped MediaPlayer must be
            // prepared again before starting.
            if (player == null || (Mp4Player.readTargetState(controller) != STATE_INITIALIZED &&
                    Mp4Player.readTargetState(controller) != STATE_STOPPED)) {
                return false;
            }

            // prepare is synchronous, so it blocks the playback thread and every queued hop waits
            // behind it.
            try {
                // Prepare player
                player.prepare();

                // A duration already above zero, from setDurationValue or an earlier prepare, is
                // kept.
                if (duration <= 0) {
                    duration = player.getDuration();

                    // Values of 24 hours or more (86,400,000 ms) are stored as 0, e.g. 90000 is
                    // kept while 86,400,000 becomes 0.
                    if (duration >= 24 * 60 * 60 * 1000) {
                        duration = 0;
                    }

                    Log.d(TAG, "media player getDuration " + duration);
                }

                updateState(STATE_PREPARED);
            } catch (Exception e) {
                e.printStackTrace();
                updateState(STATE_ERROR);
                return false;
            }

            return true;
        }
    }

    private class StartedState extends State {
        public String getName() {
            return "STATE_STARTED";
        }

        /**
         * While STARTED, a PAUSED goal pauses, a PREPARED or STOPPED goal stops (PREPARED then
         * prepares again via StoppedState), and a PLAYBACK_COMPLETED goal waits for the completion
         * callback.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_PREPARED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_STARTED:
                    break;
                case STATE_PAUSED:
                    moveTo(STATE_PAUSED);
                    break;
                case STATE_PLAYBACK_COMPLETED:
                    break;
                case STATE_STOPPED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Starts from PREPARED, PAUSED or PLAYBACK_COMPLETED; if already STARTED it returns
            // true so the request step still runs, and any other reached state becomes ERROR.
            if (player == null || (Mp4Player.readTargetState(controller) != STATE_PREPARED &&
                    Mp4Player.readTargetState(controller) != STATE_PAUSED &&
                    Mp4Player.readTargetState(controller) != STATE_PLAYBACK_COMPLETED)) {
                if (Mp4Player.readTargetState(controller) == STATE_STARTED) {
                    return true;
                }

                updateState(STATE_ERROR);

                return false;
            }

            player.start();

            updateState(STATE_STARTED);

            return true;
        }
    }

    private class PausedState extends State {
        public String getName() {
            return "STATE_PAUSED";
        }

        /**
         * While PAUSED, STARTED or PLAYBACK_COMPLETED goals resume through STARTED, and PREPARED
         * or STOPPED goals stop.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_PREPARED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_STARTED:
                case STATE_PLAYBACK_COMPLETED:
                    moveTo(STATE_STARTED);
                    break;
                case STATE_PAUSED:
                    break;
                case STATE_STOPPED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Pausing is accepted only from STARTED; a hop here from any other state, or with no
            // player, becomes ERROR.
            if (player == null || Mp4Player.readTargetState(controller) != STATE_STARTED) {
                updateState(STATE_ERROR);

                return false;
            }

            player.pause();

            updateState(STATE_PAUSED);

            return true;
        }
    }

    private class StoppedState extends State {
        public String getName() {
            return "STATE_STOPPED";
        }

        /**
         * From STOPPED, each playing goal from PREPARED through PLAYBACK_COMPLETED needs PREPARED
         * first.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_PREPARED:
                case STATE_STARTED:
                case STATE_PAUSED:
                case STATE_PLAYBACK_COMPLETED:
                    moveTo(STATE_PREPARED);
                    break;
                case STATE_STOPPED:
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Stops from any prepared or playing state; from IDLE, INITIALIZED or STOPPED the hop
            // becomes ERROR.
            if (player == null || (Mp4Player.readTargetState(controller) != STATE_PREPARED &&
                    Mp4Player.readTargetState(controller) != STATE_STARTED &&
                    Mp4Player.readTargetState(controller) != STATE_PAUSED &&
                    Mp4Player.readTargetState(controller) != STATE_PLAYBACK_COMPLETED)) {
                updateState(STATE_ERROR);

                return false;
            }

            player.stop();

            updateState(STATE_STOPPED);

            return true;
        }
    }

    private class PlaybackCompletedState extends State {
        public String getName() {
            return "STATE_PLAYBACK_COMPLETED";
        }

        /**
         * After completion, STARTED or PAUSED goals go through STARTED, which calls start again on
         * the completed player.
         */
        public boolean request() {
            int state = Mp4Player.getState(controller);

            switch (state) {
                case STATE_IDLE:
                case STATE_INITIALIZED:
                    moveTo(STATE_IDLE);
                    break;
                case STATE_PREPARED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_STARTED:
                case STATE_PAUSED:
                    moveTo(STATE_STARTED);
                    break;
                case STATE_PLAYBACK_COMPLETED:
                    break;
                case STATE_STOPPED:
                    moveTo(STATE_STOPPED);
                    break;
                case STATE_RELEASED:
                    moveTo(STATE_RELEASED);
                    break;
                case STATE_ERROR:
                    break;
                case STATE_UNKNOWN:
                default:
                    break;
            }

            return true;
        }

        public boolean execute() {
            // Accepts a hop only from STARTED; the usual way into this state is the completion
            // listener calling updateState directly.
            if (player == null || Mp4Player.readTargetState(controller) != STATE_STARTED) {
                updateState(STATE_ERROR);

                return false;
            }

            updateState(STATE_PLAYBACK_COMPLETED);

            return true;
        }
    }

    /**
     * Holds the goal (state), the reached state (targetState), the surface, the playback thread
     * and the cache of State objects; these fields are changed from runnables on the playback
     * thread.
     */
    private class StateController {
        /**
         * Last state actually reached, written by updateState and read by the execute
         * preconditions and the progress loop.
         */
        private int targetState;
        /**
         * Goal state written by setTargetStateAsync and read by each request step.
         */
        private int state;
        private Surface surface;
        private PlaybackThread playbackThread;
        private HashMap<Integer, State> stateCache;
        private Runnable progressRunnable = new Runnable() {
            public void run() {
                int duration = Mp4Player.this.duration;
                int current = getCurrentPosition();

                notifyProgress(duration, current);

                // Reposts itself 200 ms later while the reached state is STARTED, so ticks arrive
                // at about 0, 200 and 400 ms of playback; otherwise any pending tick is removed.
                if (Mp4Player.getTargetState(StateController.this) == STATE_STARTED) {
                    Mp4Player.postDelayedOnThread(Mp4Player.getThread(StateController.this), this, 200);
                } else {
                    Mp4Player.removeOnThread(Mp4Player.getThread(StateController.this), this);
                }
            }
        };

        public StateController() {
            stateCache = new HashMap<Integer, State>();

            playbackThread = new PlaybackThread();

            targetState = STATE_IDLE;
            state = STATE_IDLE;
        }


        /**
         * Sets the goal and dispatches in the same runnable, so the request step sees the new
         * goal.
         */
        public void setTargetStateAsync(final int state) {
            Mp4Player.runOnThread(playbackThread, new Runnable() {
                public void run() {
                    Mp4Player.setState(StateController.this, state);

                    dispatchCurrentState();
                }
            });
        }

        /**
         * When called on the playback thread the first tick runs inline; turning updates off drops
         * any pending tick.
         */
        void setProgressUpdates(boolean progress) {
            if (progress) {
                Mp4Player.runOnThread(playbackThread, progressRunnable);
            } else {
                Mp4Player.removeOnThread(playbackThread, progressRunnable);
            }
        }


        public Surface getSurface() {
            return surface;
        }


        /**
         * Release surface
         */
        public void releaseSurface() {
            if (surface != null) {
                // Surface.release needs API 14; on older versions only the reference is dropped.
                if (Build.VERSION.SDK_INT >= 14) {
                    surface.release();
                }
                surface = null;
            }
        }

        /**
         * Update surface
         */
        public void updateSurface(final Surface surface) {
            Mp4Player.runOnThread(playbackThread, new Runnable() {
                public void run() {
                    setSurfaceValue(StateController.this, surface);

                    if (readSurface(StateController.this) == null) {
                        requestState(StateController.this, STATE_ERROR);
                    } else {
                        dispatchCurrentState();
                    }
                }
            });
        }

        /**
         * Asks the State object of the reached state to pick the next hop toward the goal; nothing
         * happens for a code with no State object.
         */
        public void dispatchCurrentState() {
            Mp4Player.runOnThread(playbackThread, new Runnable() {
                public void run() {
                    State nextState = getStateObject(StateController.this, getTargetState(StateController.this));

                    if (nextState != null) {
                        nextState.request();
                    }
                }
            });
        }









        /**
         * Runs inline on the playback thread, where updateState calls it, so the reached state is
         * recorded before the next hop checks it.
         */
        private void postTargetState(final int state) {
            Mp4Player.runOnThread(playbackThread, new Runnable() {
                public void run() {
                    storeTargetState(StateController.this, state);
                }
            });
        }

        private int getTargetStateValue() {
            return targetState;
        }

        /**
         * Returns the cached State for a code, creating it on first use; unknown codes yield null
         * and are not cached.
         */
        private State createState(int state) {
            State result = null;

            if (stateCache.containsKey(state)) {
                result = stateCache.get(state);
            } else {
                switch (state) {
                    case STATE_IDLE:
                        result = new IdleState();
                        break;

                    case STATE_INITIALIZED:
                        result = new InitializedState();
                        break;

                    case STATE_PREPARED:
                        result = new PreparedState();
                        break;

                    case STATE_STARTED:
                        result = new StartedState();
                        break;

                    case STATE_PAUSED:
                        result = new PausedState();
                        break;

                    case STATE_PLAYBACK_COMPLETED:
                        result = new PlaybackCompletedState();
                        break;

                    case STATE_STOPPED:
                        result = new StoppedState();
                        break;

                    case STATE_RELEASED:
                        result = new ReleasedState();
                        break;

                    case STATE_ERROR:
                        result = new ErrorState();
                        break;

                    default:
                        result = null;
                }

                if (result != null) {
                    stateCache.put(state, result);
                }
            }

            return result;
        }

        private int readState() {
            return state;
        }

        /**
         * Performs one hop: execute moves into the given state, and only when it returns true does
         * that state's request pick the following hop; false ends the chain until the next
         * dispatch.
         */
        private void requestStateInternal(final int state) {
            Mp4Player.runOnThread(playbackThread, new Runnable() {
                public void run() {
                    State nextState = Mp4Player.getStateObject(StateController.this, state);

                    if (nextState != null) {
                        boolean executed = nextState.execute();
                        if (executed) {
                            nextState.request();
                        }
                    }
                }
            });
        }
    }

    /**
     * Wraps a HandlerThread and a Handler on its looper, so all state work is serialized on one
     * thread; the thread name appends the current time in milliseconds to the prefix.
     */
    private class PlaybackThread {
        private static final String THREAD_NAME_PREFIX = "Mp4Thread_";
        private HandlerThread thread;
        private Handler handler;

        private PlaybackThread() {
            thread = new HandlerThread(THREAD_NAME_PREFIX + System.currentTimeMillis());
            thread.start();

            handler = new Handler(thread.getLooper());
        }


        private boolean isOnThread() {
            boolean onThread = thread.getId() == Thread.currentThread().getId();
            return onThread;
        }

        private void postDelayed(Runnable runnable, int delayMillis) {
            handler.postDelayed(runnable, delayMillis);
        }

        /**
         * Running inline when already on the thread lets nested hops complete at once, depth
         * first, instead of queueing behind other runnables.
         */
        private void runOrPost(Runnable runnable) {
            if (isOnThread()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }

        private void removeCallbacks(Runnable runnable) {
            handler.removeCallbacks(runnable);
        }


    }

    /**
     * The listener field is read when the posted runnable runs, so the listener set at delivery
     * time receives the state.
     */
    private void notifyState(final int state) {
        ThreadUtils.post(new Runnable() {
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * Posted the same way as state changes, with the listener read at delivery time; current is 0
     * once the player has been released.
     */
    private void notifyProgress(final int duration, final int current) {
        ThreadUtils.post(new Runnable() {
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(duration, current);
                }
            }
        });
    }

    /**
     * Receives each reached state code, not the goal.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * Receives the stored duration and the current position as reported by the player.
     */
    public interface ProgressListener {
        void onProgress(int duration, int current);
    }

    /**
     * These static accessors reach into StateController; setState and getState work on the goal,
     * while getTargetState, readTargetState and storeTargetState work on the reached state.
     */
    private static int setState(StateController controller, int state) {
        controller.state = state;
        return controller.state;
    }
    private static PlaybackThread getThread(StateController controller) {
        return controller.playbackThread;
    }
    private static int getTargetState(StateController controller) {
        return controller.targetState;
    }
    /**
     * Goes through postTargetState, so off the playback thread the write is queued instead of
     * applied at once.
     */
    private static void setTargetStateValue(StateController controller, int state) {
        controller.postTargetState(state);
    }
    private static Surface setSurfaceValue(StateController controller, Surface surface) {
        controller.surface = surface;
        return surface;
    }
    private static State getStateObject(StateController controller, int state) {
        return controller.createState(state);
    }
    private static int storeTargetState(StateController controller, int state) {
        controller.targetState = state;
        return controller.targetState;
    }
    private static Surface readSurface(StateController controller) {
        return controller.surface;
    }
    private static int getState(StateController controller) {
        return controller.readState();
    }
    private static void requestState(StateController controller, int state) {
        controller.requestStateInternal(state);
    }
    private static int readTargetState(StateController controller) {
        return controller.getTargetStateValue();
    }
    private static void runOnThread(PlaybackThread playbackThread, Runnable runnable) {
        playbackThread.runOrPost(runnable);
    }
    private static void postDelayedOnThread(PlaybackThread playbackThread, Runnable runnable, int delayMillis) {
        playbackThread.postDelayed(runnable, delayMillis);
    }
    private static void removeOnThread(PlaybackThread playbackThread, Runnable runnable) {
        playbackThread.removeCallbacks(runnable);
    }
}
