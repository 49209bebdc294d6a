/*
 * Joins a player with a texture surface, and either may come first: bindPlayer hands the player to
 * the surface if one exists, and onSurfaceCreated hands the surface to a player already held. The
 * binder is kept from the surface callbacks and dropped when the surface is destroyed, and the
 * player is then detached from it. A player that is replaced or unbound loses its surface, so it
 * stops drawing here. XPlayer moves its one player between these views through bindPlayer.
 */
package com.elrovio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.decoder.AbstractVideoPlayer;
import com.elrovio.video.render.RenderCallback;
import com.elrovio.video.render.RenderTextureView;
import com.elrovio.video.render.SurfaceBinder;

/**
 * The view a video is drawn into: a texture view whose surface is handed to the player bound to
 * it, as soon as both exist.
 */
public class XVideoRenderView extends FrameLayout implements RenderCallback {

    @NonNull
    private final RenderTextureView textureView;
    @Nullable
    private AbstractVideoPlayer player;
    @Nullable
    private SurfaceBinder binder;

    public XVideoRenderView(@NonNull Context context) {
        this(context, null);
    }

    public XVideoRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new RenderTextureView(context);
        textureView.setRenderCallback(this);
        textureView.prepare();
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public AbstractVideoPlayer getPlayer() {
        return player;
    }

    /** Draws this player's video from now on; null unbinds the one there was. */
    public void bindPlayer(@Nullable AbstractVideoPlayer player) {
        AbstractVideoPlayer old = this.player;
        // Only a different outgoing player loses its surface; binding the same player again leaves
        // its output alone.
        if (old != null && old != player) {
            old.setSurface(null);
        }
        this.player = player;
        if (player != null) {
            // The texture view takes the player's current video size before drawing, so a video
            // already playing elsewhere gets its size right away.
            textureView.setVideoSize(player.getVideoWidth(), player.getVideoHeight());
            if (binder != null) {
                binder.bind(player);
            }
        }
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        textureView.setVideoSize(videoWidth, videoHeight);
    }

    public void setScaleMode(int scaleMode) {
        textureView.setScaleMode(scaleMode);
    }

    @Override
    public void onSurfaceCreated(@NonNull SurfaceBinder binder, int width, int height) {
        this.binder = binder;
        if (player != null) {
            binder.bind(player);
        }
    }

    @Override
    public void onSurfaceChanged(@NonNull SurfaceBinder binder, int format, int width, int height) {
        // Only the binder is stored here; the player is not bound again.
        this.binder = binder;
    }

    @Override
    public void onSurfaceDestroyed(@NonNull SurfaceBinder binder) {
        this.binder = null;
        // The player drops the surface that is gone; the next onSurfaceCreated binds it again.
        if (player != null) {
            player.setSurface(null);
        }
    }
}
