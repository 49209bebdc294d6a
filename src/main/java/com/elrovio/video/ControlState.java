/*
 * Four play states checked only at compile time (source-retained IntDef); XPlayer maps the
 * decoder's playing and paused states onto them.
 */
package com.elrovio.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Play state the player tells its covers.
 */
@IntDef({ControlState.IDLE, ControlState.PLAYING, ControlState.PAUSED, ControlState.COMPLETED})
@Retention(RetentionPolicy.SOURCE)
public @interface ControlState {
    int IDLE = 0;
    int PLAYING = 1;
    int PAUSED = 2;
    int COMPLETED = 3;
}
