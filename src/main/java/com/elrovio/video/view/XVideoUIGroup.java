/*
 * Fans each player event out to every cover, in the order the covers were added, and gives covers
 * commands that act only through the container set by setContainer. Until that container is set,
 * or once it is set to null, start, pause, seek, position and full-screen calls do nothing and
 * isPlaying answers false. Playback queries go through XPlayer, so they also answer false when
 * another container holds the player. The controls hide on the main thread HIDE_DELAY ms after the
 * last showControls or resetHideTimer.
 */
package com.elrovio.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.VideoTransitionHelper;
import com.elrovio.video.XPlayer;
import com.elrovio.video.cover.CoverControl;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over a video that its covers (title, controls, gestures) put their views into. It
 * hands the player's events on to the covers, runs the player for them (start, pause, seek,
 * full screen) and hides the controls a while after the last touch.
 */
public class XVideoUIGroup extends FrameLayout {

    /** How long the controls stay after the last touch. */
    private static final long HIDE_DELAY = 3000L;

    /**
     * Dispatches walk this list in order; a cover added twice is told every event twice.
     */
    private final List<CoverControl> covers = new ArrayList<>();
    /**
     * Bound to the main looper, so the hide always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance is kept so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hideControls = () -> dispatchControlsVisibility(false);
    @Nullable
    private XVideoContainer container;
    @Nullable
    private VideoTransitionHelper fullScreenHelper;

    public XVideoUIGroup(@NonNull Context context) {
        super(context);
    }

    public XVideoUIGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setContainer(@Nullable XVideoContainer container) {
        this.container = container;
    }

    /** Puts the cover over the video. */
    public void addCover(@NonNull CoverControl cover) {
        covers.add(cover);
        cover.attachTo(this);
    }

    public void dispatchControlsVisibility(boolean visible) {
        for (CoverControl cover : covers) {
            cover.onControlsVisibilityChanged(visible);
        }
    }

    public void showControls() {
        dispatchControlsVisibility(true);
        resetHideTimer();
    }

    public void resetHideTimer() {
        // Removing first keeps at most one hide pending, so each touch starts the 3000 ms count
        // over instead of an older post hiding the controls early.
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, HIDE_DELAY);
    }

    public boolean isPlaying() {
        return container != null && XPlayer.INSTANCE.isPlayingIn(container);
    }

    public void start() {
        if (container != null) {
            container.resume();
        }
    }

    public void pause() {
        if (container != null) {
            container.pause();
        }
    }

    public void seekTo(int position) {
        if (container != null) {
            XPlayer.INSTANCE.seekTo(container, position);
        }
    }

    /** Tells the covers where playback is now. */
    public void updatePosition() {
        if (container != null) {
            // XPlayer returns 0 when another container holds the player, so covers are then told
            // position 0.
            dispatchPosition(XPlayer.INSTANCE.getPosition(container));
        }
    }

    /** Grows the video over the whole page, or puts it back. */
    public void setFullScreen(boolean fullScreen) {
        if (container == null) {
            return;
        }
        if (fullScreen) {
            // The helper is kept so the exit animates with the same one that entered.
            fullScreenHelper = new VideoTransitionHelper(container);
            fullScreenHelper.animateIn();
        } else if (fullScreenHelper != null) {
            fullScreenHelper.animateOut();
            fullScreenHelper = null;
        }
    }

    public void dispatchPosition(int position) {
        for (CoverControl cover : covers) {
            cover.onPositionChanged(position);
        }
    }

    public void dispatchDuration(int duration) {
        for (CoverControl cover : covers) {
            cover.onDurationChanged(duration);
        }
    }

    public void dispatchPlayState(int state) {
        for (CoverControl cover : covers) {
            cover.onPlayStateChanged(state);
        }
    }

    public void dispatchPlaying(int state) {
        for (CoverControl cover : covers) {
            cover.onPlayingChanged(state);
        }
    }

    public void dispatchLoading(int loadingState) {
        for (CoverControl cover : covers) {
            cover.onLoadingChanged(loadingState);
        }
    }

    public void dispatchVideoSize(int width, int height) {
        for (CoverControl cover : covers) {
            cover.onVideoSizeChanged(width, height);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending hide so the main looper keeps no callback into a detached view.
        handler.removeCallbacks(hideControls);
    }
}
