/*
 * Stacks three full-size children and sends playback to the shared XPlayer.INSTANCE, passing
 * itself so the player knows which container holds it. Every start goes through setPlaySource,
 * which reloads and shows the cover. Pause, stop and release act on the player only when
 * isIn(this) is true, but stop and release show the cover either way. When the player is
 * elsewhere, resume replays the stored source.
 */
package com.elrovio.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrovio.video.PlaySource;
import com.elrovio.video.XPlayer;

/**
 * A place a video plays in: the render view, the cover image shown until the video plays, and
 * the UI group its covers sit in. Playback itself is the one {@link XPlayer}'s, lent to whichever
 * container plays.
 */
public class XVideoContainer extends FrameLayout {

    @NonNull
    private final XVideoRenderView videoRenderView;
    @NonNull
    private final ImageView coverView;
    @NonNull
    private final XVideoUIGroup uiGroup;
    /**
     * Lets resume restart this video after another container has taken the shared player.
     */
    @Nullable
    private PlaySource playSource;

    public XVideoContainer(@NonNull Context context) {
        this(context, null);
    }

    public XVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutParams fill = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // FrameLayout draws its children in the order they are added, so the render view sits at
        // the bottom, the cover over it and the UI group on top.
        videoRenderView = new XVideoRenderView(context);
        addView(videoRenderView, fill);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each child gets its own copy of the params, because addView keeps the object it is
        // given.
        addView(coverView, new LayoutParams(fill));
        uiGroup = new XVideoUIGroup(context);
        uiGroup.setContainer(this);
        addView(uiGroup, new LayoutParams(fill));
    }

    @NonNull
    public XVideoRenderView getVideoRenderView() {
        return videoRenderView;
    }

    @NonNull
    public XVideoUIGroup getUiGroup() {
        return uiGroup;
    }

    @Nullable
    public PlaySource getPlaySource() {
        return playSource;
    }

    /** The video to play here; its cover shows until it plays. */
    public void setPlaySource(@Nullable PlaySource source) {
        // A null source is stored, but the old cover stays as it was.
        playSource = source;
        if (source != null) {
            loadCover(source.getCoverPath());
        }
    }

    public void loadCover(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            // Clearing the Glide request first stops a load that is still running from filling the
            // view after it has been blanked.
            Glide.with(coverView).clear(coverView);
            coverView.setImageDrawable(null);
        } else {
            Glide.with(coverView).load(path).into(coverView);
        }
        showCover(true);
    }

    /** The cover image, with the drawable shown while it loads (and in its place when there is none). */
    public void setCoverImage(@Nullable String path, @Nullable android.graphics.drawable.Drawable placeholder) {
        if (TextUtils.isEmpty(path)) {
            Glide.with(coverView).clear(coverView);
        }
        coverView.setImageDrawable(placeholder);
        if (!TextUtils.isEmpty(path)) {
            Glide.with(coverView).load(path).placeholder(placeholder).into(coverView);
        }
        showCover(true);
    }

    public void showCover(boolean show) {
        coverView.setVisibility(show ? VISIBLE : GONE);
    }

    public void play(@NonNull PlaySource source) {
        setPlaySource(source);
        XPlayer.INSTANCE.play(this, source);
    }

    /** Plays the source here, without sound when mute is set (a video that starts by itself in a list). */
    public void play(@NonNull PlaySource source, boolean mute) {
        play(source);
        // The volume is set on the shared player after play. The one-argument play never resets
        // it, so a later call to that overload keeps whatever volume was set last.
        XPlayer.INSTANCE.setVolume(mute ? 0f : 1f);
    }

    /** Plays on from where it paused, or its source from the start. */
    public void resume() {
        if (XPlayer.INSTANCE.isIn(this)) {
            XPlayer.INSTANCE.resume();
        } else if (playSource != null) {
            play(playSource);
        }
    }

    public void pause() {
        // A container that does not hold the player does nothing here, so it cannot pause a video
        // playing in another container.
        if (XPlayer.INSTANCE.isIn(this)) {
            XPlayer.INSTANCE.pause();
        }
    }

    public void stop() {
        if (XPlayer.INSTANCE.isIn(this)) {
            XPlayer.INSTANCE.stop();
        }
        showCover(true);
    }

    public void release() {
        if (XPlayer.INSTANCE.isIn(this)) {
            XPlayer.INSTANCE.release();
        }
        showCover(true);
    }
}
