package com.elrovio.video;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.video.decoder.MediaVideoPlayer;
import com.elrovio.video.view.XVideoContainer;
import com.elrovio.video.view.XVideoUIGroup;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one video player of the app, lent to one container at a time: it plays a container's
 * source, moves its picture to another container without stopping, and tells the playing
 * container's covers what it does.
 */
public final class XPlayer {

    /**
     * Every container goes through this one instance and its single MediaVideoPlayer, so a new
     * play takes the video from the container that had it.
     */
    public static final XPlayer INSTANCE = new XPlayer();

    private final MediaVideoPlayer player = new MediaVideoPlayer();
    @Nullable
    private XVideoContainer container;

    private XPlayer() {
        // The listeners read container when the event fires, so events reach whichever container
        // holds the player then; with none, they are dropped.
        player.setOnStateChanged(state -> {
            XVideoContainer current = container;
            if (current != null) {
                // The size is set and the cover hidden only once playing starts, so while
                // preparing the cover stays over the empty view.
                if (state == VideoState.STATE_PLAYING) {
                    current.getVideoRenderView().setVideoSize(player.getVideoWidth(), player.getVideoHeight());
                    current.showCover(false);
                }
                current.getUiGroup().dispatchPlaying(state);
                // Covers get both the raw VideoState and a ControlState; any state other than
                // playing or paused maps to IDLE.
                current.getUiGroup().dispatchPlayState(state == VideoState.STATE_PLAYING ? ControlState.PLAYING
                        : state == VideoState.STATE_PAUSED ? ControlState.PAUSED : ControlState.IDLE);
            }
            return Unit.INSTANCE;
        });
        player.setOnPrepared(duration -> {
            XVideoContainer current = container;
            if (current != null) {
                current.getUiGroup().dispatchDuration(duration);
                current.getUiGroup().dispatchVideoSize(player.getVideoWidth(), player.getVideoHeight());
            }
            return Unit.INSTANCE;
        });
        player.setOnCompletion(duration -> {
            XVideoContainer current = container;
            if (current != null) {
                current.getUiGroup().dispatchPlayState(ControlState.COMPLETED);
            }
            return Unit.INSTANCE;
        });
        player.setOnBuffering(percent -> {
            XVideoContainer current = container;
            if (current != null) {
                current.getUiGroup().dispatchLoading(percent);
            }
            return Unit.INSTANCE;
        });
    }

    /** Plays the source in this container, taking the player from the one that had it. */
    public void play(@NonNull XVideoContainer target, @NonNull PlaySource source) {
        // Attach comes first so that the view's surface is already bound for the new MediaPlayer,
        // and the IDLE sent by reset goes to the target.
        attach(target);
        player.setPlayerListener(source);
        player.prepareAsync();
        // Loading 0 tells the covers a load began; buffering percentages follow from the player.
        target.getUiGroup().dispatchLoading(0);
    }

    /** The volume of the video being played, 0 (silent) to 1. */
    public void setVolume(float volume) {
        // Goes only to the MediaPlayer made by the last prepareAsync; with none yet, nothing is
        // set.
        player.setVolume(volume);
    }

    /**
     * Moves the playing video from one container to the other without stopping it, then runs
     * onSwitched. Nothing moves when the first container does not have the player.
     */
    public void switchContainer(@NonNull XVideoContainer from, @NonNull XVideoContainer to, @Nullable Function0<Unit> onSwitched) {
        // Only the current holder can hand the video over; a container that lost it cannot take it
        // back this way.
        if (container != from) {
            return;
        }
        // The source moves too, so resume on the new container can play it again if needed.
        to.setPlaySource(from.getPlaySource());
        attach(to);
        // No prepared or playing event comes for a video already running, so the new view gets the
        // size here.
        to.getVideoRenderView().setVideoSize(player.getVideoWidth(), player.getVideoHeight());
        if (player.isPlaying()) {
            XVideoUIGroup group = to.getUiGroup();
            group.dispatchDuration(player.getDuration());
            group.dispatchPlaying(VideoState.STATE_PLAYING);
        }
        if (onSwitched != null) {
            onSwitched.invoke();
        }
    }

    private void attach(@NonNull XVideoContainer target) {
        XVideoContainer old = container;
        // Unbinding clears the player's surface on the old view; attaching the same container
        // again skips this.
        if (old != null && old != target) {
            old.getVideoRenderView().bindPlayer(null);
        }
        container = target;
        target.getVideoRenderView().bindPlayer(player);
    }

    /** The downloaded copy of an online video when there is one, else the online address. */
    @NonNull
    public String getPlayPath(@NonNull String onlinePath) {
        // The cache file is found by the last path segment only: "/a/b/clip.mp4" and "/c/clip.mp4"
        // both look for "clip.mp4".
        String name = Uri.parse(onlinePath).getLastPathSegment();
        // With an empty or missing segment there is no lookup and the online path is played.
        if (!TextUtils.isEmpty(name)) {
            File cached = new File(StoragePaths.getVideoCacheDirectory(), name);
            if (cached.isFile()) {
                return cached.getAbsolutePath();
            }
        }
        return onlinePath;
    }

    public boolean isIn(@NonNull XVideoContainer target) {
        return container == target;
    }

    public boolean isPlayingIn(@NonNull XVideoContainer target) {
        return container == target && player.isPlaying();
    }

    /**
     * A container that does not hold the player gets 0, not the position it had.
     */
    public int getPosition(@NonNull XVideoContainer target) {
        return container == target ? player.getCurrentPosition() : 0;
    }

    public void seekTo(@NonNull XVideoContainer target, int position) {
        if (container == target) {
            player.seekTo(position);
        }
    }

    /**
     * These act on whichever container holds the player; XVideoContainer checks isIn before
     * calling them.
     */
    public void resume() {
        player.resume();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    /** Lets go of the video and of the container it played in. */
    public void release() {
        XVideoContainer old = container;
        // Cleared before releasing so the IDLE that reset sends finds no container.
        container = null;
        if (old != null) {
            old.getVideoRenderView().bindPlayer(null);
        }
        // The MediaVideoPlayer stays usable: its source is kept and the next play makes a new
        // MediaPlayer.
        player.release();
    }

    /** Whether the app's video is playing now. */
    public static final class PlayerState {

        private PlayerState() {
        }

        public static boolean isPlaying() {
            return INSTANCE.player.isPlaying();
        }
    }
}
