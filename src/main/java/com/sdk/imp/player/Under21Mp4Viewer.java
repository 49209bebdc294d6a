/*
 * Plays an MP4 file by giving the view's SurfaceHolder to a SurfaceHolderMp4Player when the
 * surface is created, and taking it away when the surface is destroyed. setDataSource records the
 * video size for onMeasure, whose fit and crop arithmetic uses Mp4Viewer's scale constants.
 * Signals from VastReceiver, registered while attached, can pause running playback on host start
 * and resume it on the next resume signal unless it completed. Listener setters route to the
 * player's own setters, whose names differ from Mp4Player's.
 */
package com.sdk.imp.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sdk.api.ApiConfig;
import com.sdk.imp.VastReceiver;
import com.sdk.imp.ViewUtils;
import com.sdk.utils.internal.DeviceUtils;

import java.io.File;

/**
 * SurfaceView variant of Mp4Viewer that drives SurfaceHolderMp4Player through the SurfaceHolder callbacks.
 * Commands, states and measuring match Mp4Viewer.
 */
@android.annotation.TargetApi(14)
public class Under21Mp4Viewer extends SurfaceView implements VastReceiver.ReceiverListener,
        SurfaceHolder.Callback {

    public Under21Mp4Viewer(Context context) {
        super(context);
        initView();
    }

    public Under21Mp4Viewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Under21Mp4Viewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls initView, so the methods that skip the null check still find the
     * player set.
     */
    private SurfaceHolderMp4Player player;

    private void initView() {
        player = new SurfaceHolderMp4Player(getContext());
        // With this callback, surfaceCreated and surfaceDestroyed are the only places the player
        // gains or loses its display.
        getHolder().addCallback(this);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setFocusable(false);
    }

    @SuppressWarnings("unused")
    private static final String TAG = "Under21Mp4Viewer";

    /**
     * Uses Mp4Viewer's constants, so values given to setScaleType mean the same in both views;
     * crop is the default.
     */
    private int scaleType = Mp4Viewer.SCALE_CROP;

    private int videoWidth;
    private int videoHeight;
    private String dataSource;

    /**
     * Marks a pause made by onHostStarted so onResumeSignal restarts only that pause, not one from
     * pause().
     */
    private boolean autoPlayPending = false;
    private Mp4Viewer.VolumeChangeListener volumeListener;

    @Override
    public void onResumeSignal(Intent intent) {

        if(player!=null) {
            // A player in the state complete() requests stays stopped, and the pending flag is
            // cleared only when playback restarts.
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
    public void onHostStarted(Intent intent) {
        boolean backgroundFlag = DeviceUtils.getBackgroundFlag(ApiConfig.getContext());
        if(player!=null) {
            // The state checked is the one start() requests; with the background flag set,
            // playback keeps running and nothing is marked pending.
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
     * Commands pass the same target-state values as Mp4Viewer, so callers can drive both views
     * alike.
     */
    public void pause() {
        player.setTargetState(4);
    }

    public void stop() {
        player.setTargetState(7);
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getTargetState() {
        return player.getState();
    }

    public void reset() {
        player.setTargetState(0);
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    /**
     * The checks match Mp4Viewer; an exception from the size probe or from setDataSource3 yields
     * false, possibly after the sizes were already stored.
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
            player.setDataSource3(path);

        } catch ( Exception illegalArgumentException) {
            return false;
        }

        return true;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume3(leftVolume, rightVolume);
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
        // Each attach registers with VastReceiver and adds this listener; detach removes the
        // listener first, then unregisters.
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
        // With a video size of zero, both scaling branches are skipped and the spec sizes stand.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);


        if (scaleType == Mp4Viewer.SCALE_FIT) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                if (this.videoWidth * height > width * this.videoHeight) {
                    // Fit example: a 640x480 video in a 480x480 view gives 640*480 > 480*480, so
                    // height = 480*480/640 + 1 = 361.
                    height = width * this.videoHeight / this.videoWidth + 1;
                } else if (this.videoWidth * height < width * this.videoHeight) {
                    width = height * this.videoWidth / this.videoHeight + 1;
                }
            }
        } else if (scaleType == Mp4Viewer.SCALE_CROP) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                if (this.videoWidth * height > width * this.videoHeight) {
                    // Crop example: the same 640x480 video in 480x480 gives width = 480*640/480 +
                    // 1 = 641, wider than the view.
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

        // Only apps targeting API 23 or lower get the color; for others the call is skipped.
        if(getContext().getApplicationInfo().targetSdkVersion <= 23)
            super.setBackgroundColor(color);
    }

    public void setDuration(int duration) {
        if(player!=null) {
            // Mp4Viewer passes the same value to setDurationValue; this player takes it through
            // setDuration.
            player.setDuration(duration);
        }
    }

    public void setMp4ErrorListener(MediaPlayer.OnErrorListener errorListener) {
        player.setErrorListener(errorListener);
    }

    public void setMp4ProgressListener(Mp4Player.ProgressListener sizeListener) {
        // Mp4Viewer passes this listener to the player's progress setter; here it goes to the
        // video size setter of SurfaceHolderMp4Player.
        player.setVideoSizeListener(sizeListener);
    }

    public void setMp4StateListener(Mp4Player.StateListener stateChangedListener) {
        // The state listener goes to the player's progress setter, while in Mp4Viewer it reaches
        // setStateListener.
        player.setProgressListener(stateChangedListener);
    }

    public void setOnSystemVolumeChangedListener(Mp4Viewer.VolumeChangeListener volumeListener){
        this.volumeListener = volumeListener;
    }

    /**
     * No layout is requested; the new mode applies on the next measure pass.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setSupportAudio(boolean val) {
        player.setAudioEnabled(val);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(player!=null) {
            // The player gets the holder only after the surface exists, and surfaceDestroyed
            // clears it with null before the surface goes away.
            player.setDisplay2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(player!=null) {
            player.setDisplay2(null);
        }
    }
}
