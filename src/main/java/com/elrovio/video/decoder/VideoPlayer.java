/*
 * Contract for a video player. It covers the prepare, play, pause, seek, stop and release
 * lifecycle, output to a Surface or SurfaceHolder, volume and speed, and int-valued accessors for
 * state, position, duration, rotation and audio session. AbstractVideoPlayer backs the accessors
 * with fields and leaves the playback methods to its subclasses.
 */
package com.elrovio.video.decoder;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.PlaySource;

public interface VideoPlayer {

    int getAudioSessionId();

    int getCurrentPosition();

    int getDuration();

    int getState();

    void setDuration(int duration);

    int getSeekPosition();

    void setState(int s);

    void setCurrentPosition(int pos);

    int getBufferedPosition();

    int getRotation();

    void seekTo(int second);

    void setDisplay(@Nullable SurfaceHolder holder);

    void setBufferedPosition(int pos);

    void setSeekPosition(int seekPosition);

    void destroy();

    void setPlayerListener(@NonNull PlaySource action);

    void setRotation(int angle);

    void setVolume(float volume);

    void setSpeed(int speed);

    void setStereoVolume(float v1, float v2);

    void prepareAsync();

    void release();

    void pause();

    boolean isPlaying();

    void reset();

    void resume();

    void retry();

    void setAudioSessionId(int sessionId);

    void setSurface(@Nullable Surface surface);

    void start();

    void stop();

}
