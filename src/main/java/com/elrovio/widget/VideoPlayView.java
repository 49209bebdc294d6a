/*
 * Keeps the requested video source pending until the TextureView's surface exists, then builds a
 * fresh MediaPlayer on that surface, either straight from setSource or from
 * onSurfaceTextureAvailable. Each start releases the previous player first, so at most one player
 * runs at a time. When preparation finishes, the texture is scaled for the current mode, playback
 * starts muted and the ready callback runs. Losing the surface releases both the player and the
 * surface; detaching releases only the player.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

/**
 * Plays a short silent video in a loop (feature introductions in dialogs), from the assets, a file
 * or a uri. The ready callback runs once the first frame can be shown. Mode 0 fits the whole video
 * into the view, mode 1 fills the view and crops what sticks out.
 */
public class VideoPlayView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "VideoPlayView";
    public static final int MODE_FIT = 0;
    public static final int MODE_CROP = 1;

    /**
     * The current player; it is replaced on each start and is null when nothing plays.
     */
    private MediaPlayer player;
    /**
     * Wraps the SurfaceTexture while it exists; a non-null value lets setSource start playing at
     * once.
     */
    private Surface surface;
    private int mode = MODE_FIT;
    @Nullable
    private OnTextureAvailableListener textureListener;
    /** The source waiting for the surface: an asset path, a file path or a uri. */
    private String pendingAsset;
    /**
     * The public setters set at most one of the three; startPlayer checks the asset first, then
     * the file, then the uri.
     */
    private String pendingFile;
    private Uri pendingUri;
    @Nullable
    private Runnable readyCallback;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        setOpaque(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Re-applies the scale to the playing video; without a player, the new mode takes effect
        // at the next prepare.
        if (player != null) {
            applyTransform(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    public void setOnTextureAvailableListener(@Nullable OnTextureAvailableListener listener) {
        this.textureListener = listener;
    }

    public void setAssetSource(String assetPath, @Nullable Runnable onReady) {
        setSource(assetPath, null, null, onReady);
    }

    public void setFileSource(String path, @Nullable Runnable onReady) {
        setSource(null, path, null, onReady);
    }

    public void setUriSource(String uri, @Nullable Runnable onReady) {
        // A null uri leaves all three sources null, which only stops the current player.
        setSource(null, null, uri == null ? null : Uri.parse(uri), onReady);
    }

    private void setSource(String asset, String file, Uri uri, @Nullable Runnable onReady) {
        pendingAsset = asset;
        pendingFile = file;
        pendingUri = uri;
        readyCallback = onReady;
        if (surface != null) {
            startPlayer();
        }
    }

    private void startPlayer() {
        releasePlayer();
        if (pendingAsset == null && pendingFile == null && pendingUri == null) {
            return;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            if (pendingAsset != null) {
                // Assets are read through a descriptor with an offset and a length, because an
                // asset is a slice of a larger file; the descriptor is closed once the player has
                // its source.
                AssetFileDescriptor descriptor = getContext().getAssets().openFd(pendingAsset);
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            } else if (pendingFile != null) {
                mediaPlayer.setDataSource(pendingFile);
            } else {
                mediaPlayer.setDataSource(getContext(), pendingUri);
            }
            mediaPlayer.setSurface(surface);
            // The looping flag is read here, so changing it later only affects the next player
            // started.
            mediaPlayer.setLooping(needLooping);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    applyTransform(mp.getVideoWidth(), mp.getVideoHeight());
                    mp.start();
                    Runnable callback = readyCallback;
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play video", e);
            releasePlayer();
        }
    }

    private void applyTransform(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Waits until the view is laid out and the video size is known; the prepare, size-change
        // and setMode paths call this again.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scaleX = (float) viewWidth / videoWidth;
        float scaleY = (float) viewHeight / videoHeight;
        // Any mode other than MODE_CROP fits the video.
        float scale = mode == MODE_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        // The texture is stretched to the view first; undo that and apply the chosen scale.
        Matrix matrix = new Matrix();
        // For example, a 1000x500 view and a 400x400 video give scales 2.5 and 1.25. Fit uses
        // 1.25, so the matrix scales x by 0.5 and y by 1.0 and shows a centred 500x500 picture.
        // Crop uses 2.5, scaling x by 1.0 and y by 2.0, which cuts off the top and bottom.
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // The texture listener hears about the surface before playback starts.
        if (textureListener != null) {
            textureListener.onTextureAvailable();
        }
        startPlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (player != null) {
            applyTransform(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }


    /** Whether the clip starts over when it ends (the default). */
    private boolean needLooping = true;

    public boolean getNeedLooping() {
        return needLooping;
    }

    public void setNeedLooping(boolean needLooping) {
        this.needLooping = needLooping;
    }

    /** Plays the clip at [path]: a file when one exists there, else the app's asset of that name. */
    public void loadAnimation(String path, @Nullable Runnable onReady) {
        // A null path falls through to the asset branch and so plays nothing.
        if (path != null && new java.io.File(path).isFile()) {
            setFileSource(path, onReady);
        } else {
            setAssetSource(path, onReady);
        }
    }

    public interface OnTextureAvailableListener {
        void onTextureAvailable();
    }
}
