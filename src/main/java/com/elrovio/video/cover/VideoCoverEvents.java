/*
 * Callbacks a video cover receives: control and playing state, position, duration, loading state,
 * video size and controls visibility changes.
 */
package com.elrovio.video.cover;

import com.elrovio.video.ControlState;
import com.elrovio.video.VideoState;

public interface VideoCoverEvents {
    void onControlsVisibilityChanged(boolean visible);

    void onDurationChanged(int duration);

    void onLoadingChanged(int loadingState);

    void onPlayStateChanged(@ControlState int state);

    void onPlayingChanged(@VideoState int state);

    void onPositionChanged(int position);

    void onVideoSizeChanged(int width, int height);
}
