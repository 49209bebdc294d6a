/*
 * Plain mutable record of playback settings: the enabled, playing and loop flags, a clip range, a
 * loop range and a position. Simple setters change it without any checks.
 */
package com.renvozo.media.mtmvcore;

public class PlaybackState {
    public boolean enabled = false;
    public boolean playing = false;
    public boolean loopEnabled = false;
    public long clipStart = 0;
    /**
     * Defaults to -1 while clipStart is 0. setClipRange does not check that start comes before
     * end.
     */
    public long clipEnd = -1;
    public long loopStart = 0;
    public long loopEnd = 0;
    public long position = 0;

    public void stop() {
        playing = false;
    }

    /**
     * Only the flag changes; loopStart and loopEnd keep their values until setLoopRange sets them
     * and the flag again.
     */
    public void disableLoop()
    {
        loopEnabled = false;
    }

    public void play() {
        playing = true;
    }

    public void setLoopRange(long start, long end) {
        loopStart = start;
        loopEnd = end;
        loopEnabled = true;
    }

    public void setPosition(long ms) {
        position = ms;
    }

    public void setClipRange(long start, long end) {
        clipStart = start;
        clipEnd = end;
    }

    public void setEnabled(boolean on) {
        enabled = on;
    }
}
