/*
 * Wraps one MTMVPlayer supplied by the caller, registering its prepared, completion, info, save
 * and error callbacks at construction and forwarding each as a PlaybackListener event. Callers
 * drive it with preview calls (seekAndPrepare, start, pause, seeks) or export calls (startSave,
 * prepareSave); both load a timeline and call prepareAsync, and the player's save mode decides
 * which callbacks pass through. Two java.util.Timer instances poll every 100 ms on their own
 * threads: one reports playback position from construction until release, the other reports save
 * percentage from save begin until save end or cancel. activeFlag is cleared when a save is set up
 * and set again by the error handler.
 */
package app.device;

import android.util.Log;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.renvozo.utils.system.SystemUtils;
import com.renvozo.mtmvcore.application.MTMVPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerManager {
    public final static String TAG = PlayerManager.class.getSimpleName();
    private MTMVPlayer player;
    /**
     * Stored by seekAndPrepare and read in the info handler to decide whether playback starts on
     * its own.
     */
    private boolean startOnPrepared;
    /**
     * Each task and timer pair is replaced by its start method and cancelled and nulled by its
     * stop method.
     */
    private TimerTask positionTask;
    private Timer positionTimer;
    private TimerTask saveTask;
    private Timer saveTimer;
    private PlaybackListener listener;

    /**
     * Only the two timer tasks synchronize on this object, while they read listener and player.
     */
    private final Object lock = new Object();
    /**
     * Direct buffer handed to the player for the first frame; null until allocated and again after
     * releaseFirstFrameBuffer.
     */
    private ByteBuffer firstFrameBuffer = null;
    /**
     * Set true in initPlayer and false by startSave and prepareSave; the error handler's
     * getAndSet(true) lets only the first matching error after a save setup stop the player.
     */
    private AtomicBoolean activeFlag = new AtomicBoolean(false);

    public PlayerManager(MTMVPlayer player) {
        this.player = player;
        initPlayer();
    }

    /**
     * Hardware mode is set only on API 18 or later. The position timer starts here, before any
     * prepare, but it reports only while isPlaying is true.
     */
    private void initPlayer() {
        if (SystemUtils.isApi18OrLater) {
            player.setHardwareMode(DeviceModels.isFeatureEnabled());
        }

        activeFlag.set(true);
        startPositionTimer();

        player.setOnPreparedListener(new MTMVPlayer.PreparedListener() {
            @Override
            public void onPrepared(MTMVPlayer player) {
                Debug.e(TAG, "MTMVPlayer.onPrepared");
                notifyPrepared();
            }
        });

        player.setOnCompletionListener(new MTMVPlayer.CompletionListener() {
            @Override
            public void onCompletion(MTMVPlayer player) {
                Debug.e(TAG, "MTMVPlayer.onCompletion");
                // In save mode completion is not forwarded, so the end of an export is reported
                // only through onSaveEnded.
                if (!player.getSaveMode()) {
                    notifyCompletion(player);
                }
            }
        });

        player.setOnInfoListener(new MTMVPlayer.InfoListener() {
            @Override
            public boolean onInfo(MTMVPlayer player, int what, int extra) {
                Debug.e(TAG, "MTMVPlayerManager.onInfo");
                switch (what) {
                    // Auto-start needs all four conditions: not in save mode, startOnPrepared
                    // requested, a listener present and that listener not busy. onRenderStart is
                    // sent whether or not playback was started.
                    case 3:
                        if (!PlayerManager.this.player.getSaveMode() &&
                                startOnPrepared && listener != null && !listener.isBusy()) {
                            PlayerManager.this.player.start();
                            notifyVideoStart();
                        }

                        notifyRenderStart();
                        break;
                    // Code 4 only forwards onFrameReady; every code returns false.
                    case 4:
                        if (listener != null) {
                            listener.onFrameReady();
                        }
                        break;
                }
                return false;
            }
        });

        player.setOnSaveInfoListener(new MTMVPlayer.SaveInfoListener() {
            @Override
            public void onSaveBegan(MTMVPlayer player) {
                Debug.debug(TAG, "MTMVPlayerManager.onSaveBegan");
                notifySaveBegan();
                // The progress timer is scheduled with no delay before player.start, so polling is
                // already running when export playback begins.
                startSaveTimer();
                player.start();
            }

            @Override
            public void onSaveCanceled(MTMVPlayer player) {
                // Cancel and end both stop the progress timer before notifying, so no
                // onSaveProgress is sent by a task that has been cancelled.
                stopSaveTimer();
                notifySaveCancelled();
                Debug.debug(TAG, "MTMVPlayerManager.onSaveCanceled");
            }

            @Override
            public void onSaveEnded(MTMVPlayer player) {
                Debug.debug(TAG, "MTMVPlayerManager.onSaveEnded");
                stopSaveTimer();
                notifySaveEnded();
            }

            @Override
            public void onSaveSegmentReady(MTMVPlayer player, String s) {

            }

            @Override
            public void onSaveSegmentComplete(MTMVPlayer player) {

            }
        });

        player.setOnErrorListener(new MTMVPlayer.ErrorListener() {
            @Override
            public boolean onError(MTMVPlayer player, int what, int extra) {
                Debug.debug(TAG, "MTMVPlayerManager.onError what:" + what);
                // Code 65537 is consumed by returning true, and onError is not sent. The player is
                // stopped and onStopped sent only while activeFlag is false, that is, after
                // startSave or prepareSave, and only once per setup. Any other code sends onError
                // and returns false.
                if (what == 65537) {
                    if (!activeFlag.getAndSet(true)) {
                        Debug.debug(TAG, "MTMVPlayerManager.onError what: stop");
                        PlayerManager.this.player.stop();
                        notifyStopped();
                    }
                    return true;
                }
                notifyError();
                return false;
            }
        });
    }

    public void pause() {
        if (null != player && player.isPlaying()) {
            player.pause();
            notifyVideoPause();
        }
    }

    /**
     * Size is four bytes per pixel, so 720 by 1280 gives 3,686,400 bytes. If allocation throws,
     * the field keeps its previous value, and that older buffer is still passed to the player if
     * it is non-null.
     */
    public void allocateFirstFrameBuffer(int width, int height) {
        // 分配首帧缓冲
        try {
            firstFrameBuffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        } catch (Exception e) {
            Debug.printThrowable(e);
        }

        if (firstFrameBuffer != null) {
            // 设置保存首帧
            player.setFirstFrameSaveBuffer(firstFrameBuffer, width, height, 1);
        }
    }

    /**
     * A null player or timeline makes this a no-op and leaves startOnPrepared unchanged. Otherwise
     * the player is stopped, given the timeline, taken out of save mode, prepared and then sought
     * with the accurate flag set.
     */
    public void seekAndPrepare(MTMVTimeLine timeLine, long timestamp, boolean startOnPrepared) {
        if (player == null || timeLine == null) {
            return;
        }

        this.startOnPrepared = startOnPrepared;
        player.stop();
        player.setTimeLine(timeLine);
        player.setSaveMode(false);
        player.prepareAsync();
        player.seekTo(timestamp, true);
        notifySeekStarted();
    }

    /**
     * Exceptions from the preparation steps are logged rather than thrown to the caller.
     */
    public void prepareFromStart(MTMVTimeLine timeLine, boolean startOnPrepared) {
        try {
            seekAndPrepare(timeLine, 0, startOnPrepared);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Unlike prepareSave, this does not stop the player first, and it forces hardware mode off.
     * Exceptions are logged and not rethrown.
     */
    public void startSave(MTMVTimeLine timeLine, String savePath) {
        if (timeLine != null && player != null) {
            try {
                activeFlag.set(false);
                player.setHardwareMode(false);
                player.setSaveMode(true);
                player.setVideSavePath(savePath);
                player.setTimeLine(timeLine);
                player.prepareAsync();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Stops both timers and drops the listener. The player itself is not stopped or released here,
     * and the first-frame buffer is released separately.
     */
    public void release() {
        stopPositionTimer();
        stopSaveTimer();
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * clear only resets position and limit; dropping the reference leaves the memory to the
     * garbage collector.
     */
    public void releaseFirstFrameBuffer() {
        if (firstFrameBuffer != null) {
            firstFrameBuffer.clear();
            firstFrameBuffer = null;
        }
    }

    /**
     * Stops the player before switching to save mode and keeps the current hardware mode;
     * exceptions are not caught.
     */
    public void prepareSave(MTMVTimeLine timeLine, String savePath) {
        if (timeLine != null && player != null) {
            activeFlag.set(false);
            player.stop();
            player.setSaveMode(true);
            player.setVideSavePath(savePath);
            player.setTimeLine(timeLine);
            player.prepareAsync();
        }
    }

    public void endTouchSeek(long timestamp) {
        if (player != null) {
            player.touchSeekEnd(timestamp);
        }
    }

    public void beginTouchSeek() {
        if (player != null) {
            player.touchSeekBegin();
        }
    }

    /**
     * Passes false as the accurate flag; seekToAccurate passes true.
     */
    public void seekTo(long timestampInMilli) {
        if (player != null) {
            player.seekTo(timestampInMilli,false);
        }
    }

    public void seekToAccurate(long timestampInMilli) {
        if (player != null) {
            player.seekTo(timestampInMilli,true);
        }
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setVolume(float volume) {
        if (null != player) {
            player.setVolume(volume);
        }
    }

    public void start() {
        if (player != null) {
            player.start();
            notifyVideoStart();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                notifyVideoPause();
            } else {
                player.start();
                notifyVideoStart();
            }
        }
    }

    /**
     * Returns -1 when there is no player.
     */
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return -1;
    }

    public MTMVPlayer getPlayer() {
        return player;
    }

    public ByteBuffer getFirstFrameBuffer() {
        return firstFrameBuffer;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Each call creates a new Timer, whose thread runs until cancelled, so release must be called
     * to end polling. The task runs at once and then every 100 ms.
     */
    private void startPositionTimer() {
        positionTimer = new Timer();

        if (positionTask != null) {
            positionTask.cancel();
            positionTask = null;
        }

        positionTask = new PositionTask();
        positionTimer.schedule(positionTask, 0, 100);
    }

    private void stopPositionTimer() {
        if (positionTask != null) {
            positionTask.cancel();
            positionTask = null;
        }
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    /**
     * Same scheme as the position timer, with SaveProgressTask polling every 100 ms.
     */
    private void startSaveTimer() {
        saveTimer = new Timer();
        if (saveTask != null) {
            saveTask.cancel();
            saveTask = null;
        }
        saveTask = new SaveProgressTask();
        saveTimer.schedule(saveTask, 0, 100);
    }

    private void stopSaveTimer() {
        if (saveTask != null) {
            saveTask.cancel();
            saveTask = null;
        }
        if (saveTimer != null) {
            saveTimer.cancel();
            saveTimer = null;
        }
    }

    private void notifyCompletion(MTMVPlayer player) {
        if (listener != null) {
            listener.onCompletion(player);
        }
    }

    private void notifyError() {
        if (listener != null) {
            listener.onError();
        }
    }

    private void notifyPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    private void notifyRenderStart() {
        if (listener != null) {
            listener.onRenderStart();
        }
    }

    private void notifySaveBegan() {
        if (listener != null) {
            listener.onSaveBegan();
        }
    }

    private void notifySaveCancelled() {
        if (listener != null) {
            listener.onSaveCancelled();
        }
    }

    private void notifySaveEnded() {
        if (listener != null) {
            listener.onSaveEnded();
        }
    }

    private void notifySeekStarted() {
        if (listener != null) {
            listener.onSeekStarted();
        }
    }

    private void notifyStopped() {
        if (listener != null) {
            listener.onStopped();
        }
    }

    private void notifyVideoPause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    private void notifyVideoStart() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    /**
     * Callbacks arrive on player callback threads and, for progress, on the timer threads.
     */
    public interface PlaybackListener {

        boolean isBusy();

        void onCompletion(MTMVPlayer player);

        void onError();

        void onFrameReady();

        void onPlaybackProgress(long currentPosition, long totalLength);

        void onPrepared();

        void onRenderStart();

        void onSaveBegan();

        void onSaveCancelled();

        void onSaveEnded2();

        /**
         * The default forwards to onSaveEnded2, so implementers supply onSaveEnded2 and
         * notifySaveEnded reaches it through this method.
         */
        default void onSaveEnded() {
            onSaveEnded2();
        }

        void onSaveProgress(int curPercent);

        void onSeekStarted();

        void onStopped();

        void onVideoPause();

        void onVideoStart();
    }

    private class PositionTask extends TimerTask {
        @Override
        public void run() {
            synchronized (lock) {
                // Copying the listener into a local makes the null check and the call use the same
                // reference.
                PlaybackListener current = listener;
                if (isPlaying() && current != null) {
                    current.onPlaybackProgress(player.getCurrentPosition(), player.getDuration());
                }
            }
        }
    }

    private class SaveProgressTask extends TimerTask {
        @Override
        public void run() {
            synchronized (lock) {
                PlaybackListener current = listener;
                if (player != null && player.getSaveMode() && current != null) {
                    // Position 4500 and duration 9000 give 4500 / 9000 * 100 = 50. Float division
                    // means a zero duration yields Infinity, cast to Integer.MAX_VALUE and clamped
                    // to 100, or NaN for 0/0, cast to 0.
                    int curPercent = (int) (player.getCurrentPosition() * 1.0f / (player.getDuration()) * 100);
                    if (curPercent > 100) {
                        curPercent = 100;
                    }
                    current.onSaveProgress(curPercent);
                }
            }
        }
    }
}
