/*
 * Shows an MP4 file on a TextureView by wrapping each new SurfaceTexture in a Surface and handing
 * it to an Mp4Player, with playback commands forwarded as target-state values. setDataSource
 * checks the file and reads its video size, which onMeasure then uses to fit or crop the view to
 * the video's aspect ratio. While attached to a window the view listens to VastReceiver. A
 * host-started signal can pause running playback and mark it pending, and a later resume signal
 * starts it again unless it was completed. System volume broadcasts go on to an optional
 * VolumeChangeListener.
 */
package com.sdk.imp.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.sdk.api.ApiConfig;
import com.sdk.imp.VastReceiver;
import com.sdk.imp.ViewUtils;
import com.sdk.utils.internal.DeviceUtils;

import java.io.File;

@android.annotation.TargetApi(14)
public class Mp4Viewer extends TextureView implements VastReceiver.ReceiverListener {
    private static final String TAG = "Mp4Viewer";

    /**
     * Scale modes read by onMeasure; any other value, SCALE_NONE included, leaves the spec-derived
     * size unchanged.
     */
    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;
    public static final int SCALE_CROP = 2;
    /**
     * Defaults to cropping, so without setScaleType the view fills both dimensions and overflows
     * on one.
     */
    private int scaleType = SCALE_CROP;

    /**
     * Video size in pixels from setDataSource; zero until a file is loaded, which turns off aspect
     * scaling in onMeasure.
     */
    private int videoWidth;
    private int videoHeight;
    private String dataSource;
    private Mp4Player player;
    private Surface surface;

    private VolumeChangeListener volumeListener;

    /**
     * Set only when onHostStarted pauses playback and cleared when onResumeSignal restarts it, so
     * resume restarts only a pause this view made itself, not one made through pause().
     */
    private boolean autoPlayPending = false;

    public Mp4Viewer(Context context) {
        super(context);
        initView();
    }

    public Mp4Viewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Mp4Viewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every constructor calls initView, so the player exists afterwards, and the command
        // methods call it without a null check.
        player = new Mp4Player(getContext());
        // With this listener, the Surface reaches the player only once the TextureView has a
        // SurfaceTexture.
        this.setSurfaceTextureListener(surfaceListener);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setFocusable(false);
    }

    @Override
    public void onResumeSignal(Intent intent) {
        if (player!=null) {
            // 6 is the value complete() requests; a video in that state is not restarted even if a
            // pause was pending.
            if (player.getState() != 6 && autoPlayPending) {
                autoPlayPending = false;
                start();
            }
        }

    }

    @Override
    public void onPauseSignal(Intent intent) {
    }

    @Override
    public void onHostStarted(Intent intent){
        boolean backgroundFlag = DeviceUtils.getBackgroundFlag(ApiConfig.getContext());
        if (player!=null) {
            // 3 is the value start() requests; with the background flag set, playback keeps
            // running and nothing is marked pending.
            if (player.getState() == 3 && !backgroundFlag) {
                autoPlayPending = true;
                pause();
            }
        }
    }

    @Override
    public void onVolumeBroadcast(Intent intent) {
        if(volumeListener != null){
            volumeListener.onSystemVolumeChanged();
        }
    }

    /**
     * Each command only passes a target-state value to Mp4Player; getTargetState returns
     * player.getState(), not the last value passed.
     */
    public void pause() {
        player.setTargetState(4);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getTargetState() {
        return player.getState();
    }

    public void stop() {
        player.setTargetState(7);
    }

    public void reset() {
        player.setTargetState(0);
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    /**
     * Returns false for a null or empty path, a path with no file, or any exception while reading
     * the size or handing the path to the player. The sizes are stored before the player call, so
     * they can hold this file's values even when false is returned. No layout is requested, so the
     * new size applies at the next measure pass.
     */
    public boolean setDataSource(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else if (!(new File(path)).exists()) {
            return false;
        }

        try {
            videoWidth = ViewUtils.getVideoWidth(path);
            videoHeight = ViewUtils.getVideoHeight(path);
            player.setDataSource2(path);

        } catch ( Exception illegalArgumentException) {
            return false;
        }

        return true;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume2(leftVolume, rightVolume);
    }

    public void start() {
        player.setTargetState(3);
    }

    public void complete() {
        player.setTargetState(6);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with onDetachedFromWindow, which removes the listener before unregistering the
        // receiver.
        VastReceiver.register(getContext());
        VastReceiver.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            VastReceiver.removeListener(this);
            VastReceiver.unregister(getContext());
        } catch (Throwable e) {
            // detaching must never crash the host view
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize yields the spec size for EXACTLY and AT_MOST, and the video size only for
        // UNSPECIFIED.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);


        if (scaleType == SCALE_FIT) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                // Cross-multiplying compares aspect ratios without division: a 1920x1080 video in
                // a 1080x1920 view gives 3686400 > 1166400, so the video is wider than the view.
                if (this.videoWidth * height > width * this.videoHeight) {
                    // Fit shrinks the other side: height = 1080*1080/1920 + 1 = 608, giving
                    // 1080x608 inside the view; the +1 follows integer truncation.
                    height = width * this.videoHeight / this.videoWidth + 1;
                } else if (this.videoWidth * height < width * this.videoHeight) {
                    width = height * this.videoWidth / this.videoHeight + 1;
                }
            }
        } else if (scaleType == SCALE_CROP) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                if (this.videoWidth * height > width * this.videoHeight) {
                    // Crop grows a side instead: the same 1920x1080 video in 1080x1920 gives width
                    // = 1920*1920/1080 + 1 = 3414, so the view measures 3414x1920 and the excess
                    // lies beyond the parent.
                    width = height * this.videoWidth / this.videoHeight + 1;
                } else if (this.videoWidth * height < width * this.videoHeight) {
                    height = width * this.videoHeight / this.videoWidth + 1;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setAutoPlay(boolean b) {
        if(player!=null) {
            player.setAutoPlay(b);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // TextureView throws on a non-null background drawable for apps targeting above API 23, so
        // the color is applied only at or below that level and dropped otherwise.
        if(getContext().getApplicationInfo().targetSdkVersion <= 23)
            super.setBackgroundColor(color);
    }

    public void setDuration(int duration) {
        if(player!=null) {
            player.setDurationValue(duration);
        }
    }

    public void setMp4ErrorListener(MediaPlayer.OnErrorListener errorListener) {
        player.setErrorListener(errorListener);
    }

    public void setMp4ProgressListener(Mp4Player.ProgressListener sizeListener) {
        player.setProgressListener(sizeListener);
    }

    public void setMp4StateListener(Mp4Player.StateListener stateChangedListener) {
        player.setStateListener(stateChangedListener);
    }

    public void setOnSystemVolumeChangedListener(VolumeChangeListener volumeListener){
        this.volumeListener = volumeListener;
    }

    /**
     * No layout is requested here; the new mode applies at the next measure pass.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setSupportAudio(boolean val) {
        player.setAudioEnabled(val);
    }

    private TextureView.SurfaceTextureListener surfaceListener =
            new TextureView.SurfaceTextureListener(){
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    if(player!=null) {
                        // Kept in a field so onSurfaceTextureDestroyed can release it.
                        surface = new Surface(surfaceTexture);
                        player.setSurface2(surface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if(player!=null){
                        // The player is detached before the Surface is released, so it is never
                        // left holding a released Surface.
                        player.setSurface2(null);
                    }
                    if (surface != null) {
                        surface.release();
                        surface = null;
                    }
                    // Returning true lets the view release the SurfaceTexture.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            };

    public interface VolumeChangeListener {
        void onSystemVolumeChanged();
    }
}
