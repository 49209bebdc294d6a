/*
 * Wraps one Android MediaPlayer that is rebuilt on every prepareAsync, and the stored source picks
 * its data. MediaPlayer callbacks feed duration, video size, buffered position and completion into
 * the inherited state and listener hooks. The prepared flag guards every call that needs a
 * prepared player, and playWhenPrepared decides whether preparation ends in start, so a pause or
 * stop during preparation keeps the video from starting. A seek asked for before preparation is
 * parked and applied by start, and a surface is remembered so each new player receives it.
 */
package com.elrovio.video.decoder;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.PlaySource;
import com.elrovio.video.VideoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The video player over Android's MediaPlayer: it plays the source it is given once prepared,
 * keeps position, duration, buffering and video size, and tells its listeners (prepared,
 * buffering, progress, completion, error, state).
 */
public final class MediaVideoPlayer extends AbstractVideoPlayer {

    /**
     * Replaced on each prepareAsync and nulled by reset; when it is null, start prepares from the
     * stored source.
     */
    @Nullable
    private MediaPlayer mediaPlayer;
    @Nullable
    private PlaySource source;
    @Nullable
    private Surface surface;
    /**
     * True only between the prepared callback and the next error, stop or reset; position, pause,
     * seek and speed calls check it before touching the player.
     */
    private boolean prepared;
    /**
     * Set by start, retry and prepareAsync, cleared by pause and stop, and read once when
     * preparation finishes.
     */
    private boolean playWhenPrepared = true;

    /** The source the next prepareAsync plays. */
    @Override
    public void setPlayerListener(@NonNull PlaySource source) {
        this.source = source;
    }

    @Nullable
    public PlaySource getSource() {
        return source;
    }

    @Override
    public void prepareAsync() {
        PlaySource playSource = source;
        if (playSource == null) {
            return;
        }
        // Releases any previous player and zeroes position and buffering first, so only one
        // MediaPlayer is held at a time.
        reset();
        playWhenPrepared = true;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            // A file descriptor wins over a path, and only its offset and length range is played;
            // when both are missing the cover path is used.
            if (playSource.getFileDescriptor() != null) {
                player.setDataSource(playSource.getFileDescriptor().getFileDescriptor(),
                        playSource.getFileDescriptor().getStartOffset(), playSource.getFileDescriptor().getLength());
            } else if (!TextUtils.isEmpty(playSource.getPath())) {
                player.setDataSource(playSource.getPath());
            } else {
                player.setDataSource(playSource.getCoverPath());
            }
        } catch (Exception e) {
            // A data source failure ends preparation here: listeners get MEDIA_ERROR_UNKNOWN and
            // no callbacks are wired.
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            return;
        }
        // A surface set before this player existed is attached now.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            setDuration(mp.getDuration());
            Function1<Integer, Unit> onPrepared = getOnPrepared();
            if (onPrepared != null) {
                onPrepared.invoke(getDuration());
            }
            // If pause or stop ran during preparation, this flag is false and the video stays
            // prepared but not started.
            if (playWhenPrepared) {
                start();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> setVideoSize(width, height));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            // Converts the percent into milliseconds of the duration read at preparation; for
            // example, 200000 ms at 37 percent gives 74000.
            setBufferedPosition(getDuration() * percent / 100);
            Function1<Integer, Unit> onBuffering = getOnBuffering();
            if (onBuffering != null) {
                onBuffering.invoke(percent);
            }
        });
        player.setOnCompletionListener(mp -> {
            // Pins the position to the end so progress reads full, then the state returns to idle.
            setCurrentPosition(getDuration());
            updateState(VideoState.STATE_IDLE);
            Function1<Integer, Unit> onCompletion = getOnCompletion();
            if (onCompletion != null) {
                onCompletion.invoke(getDuration());
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            notifyError(what);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }
    }

    private void notifyError(int what) {
        prepared = false;
        updateState(VideoState.STATE_IDLE);
        Function1<Integer, Unit> onError = getOnError();
        if (onError != null) {
            onError.invoke(what);
        }
    }

    @Override
    public void start() {
        playWhenPrepared = true;
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            // The new player's prepared callback calls start again, because playWhenPrepared is
            // now true.
            prepareAsync();
        } else if (prepared) {
            // A seek parked before preparation is applied once and then cleared, so a later start
            // does not jump back; while still preparing, only the flag is set.
            if (getSeekPosition() > 0) {
                player.seekTo(getSeekPosition());
                setSeekPosition(0);
            }
            player.start();
            updateState(VideoState.STATE_PLAYING);
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        MediaPlayer player = mediaPlayer;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            // Caches the paused position so the inherited getter returns it without asking the
            // player.
            setCurrentPosition(player.getCurrentPosition());
            updateState(VideoState.STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        playWhenPrepared = false;
        MediaPlayer player = mediaPlayer;
        // After this, the player stays assigned but prepared is false, so start alone does not
        // play; retry or prepareAsync must run again.
        if (player != null && prepared) {
            player.stop();
        }
        prepared = false;
        setCurrentPosition(0);
        updateState(VideoState.STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer player = mediaPlayer;
        return player != null && prepared && player.isPlaying();
    }

    /** Where playback is, in milliseconds; also reported to the progress listener. */
    @Override
    public int getCurrentPosition() {
        MediaPlayer player = mediaPlayer;
        if (player != null && prepared) {
            // Polling this getter is what drives the progress listener; before preparation it
            // returns the cached value and reports nothing.
            setCurrentPosition(player.getCurrentPosition());
            Function2<Integer, Integer, Unit> onProgress = getOnProgressUpdate();
            if (onProgress != null) {
                onProgress.invoke(super.getCurrentPosition(), getDuration());
            }
        }
        return super.getCurrentPosition();
    }

    /** Milliseconds; before the player is prepared the position is kept for the start. */
    @Override
    public void seekTo(int second) {
        MediaPlayer player = mediaPlayer;
        if (player != null && prepared) {
            // The cache is updated at once, without waiting for the seek to finish.
            player.seekTo(second);
            setCurrentPosition(second);
        } else {
            // Kept until start applies it, and a later call overwrites an earlier one.
            setSeekPosition(second);
        }
    }

    @Override
    public void setSurface(@Nullable Surface surface) {
        this.surface = surface;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setDisplay(@Nullable SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setVolume(float volume) {
        setStereoVolume(volume, volume);
    }

    @Override
    public void setStereoVolume(float v1, float v2) {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // Without a player the volume is not kept, so it has to be set again after
            // prepareAsync.
            player.setVolume(v1, v2);
        }
    }

    /** Speed in percent of normal (100). */
    @Override
    public void setSpeed(int speed) {
        MediaPlayer player = mediaPlayer;
        // PlaybackParams needs API 23; on older devices or before preparation the call does
        // nothing and is not remembered. A speed of 150 becomes 1.5f.
        if (player != null && prepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed / 100f));
        }
    }

    /** Plays the same source again from its start. */
    @Override
    public void retry() {
        // Clears any parked seek so the new player begins at zero.
        setSeekPosition(0);
        playWhenPrepared = true;
        prepareAsync();
    }

    @Override
    public void reset() {
        MediaPlayer player = mediaPlayer;
        // The field is nulled before release so later calls see no player.
        mediaPlayer = null;
        prepared = false;
        if (player != null) {
            player.release();
        }
        setCurrentPosition(0);
        setBufferedPosition(0);
        updateState(VideoState.STATE_IDLE);
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public void destroy() {
        reset();
        // With no source, prepareAsync and start do nothing until setPlayerListener supplies one.
        source = null;
        surface = null;
    }
}
