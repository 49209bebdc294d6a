package com.renvozo.library.renderarch.arch.input.camerainput;

import android.media.MediaActionSound;

/**
 * The camera's own action sounds (MediaActionSound): the number is the sound, 0 the shutter click.
 */
public class SoundPlayer {
    /**
     * One sound object per player, held until release. Do not play or load after releasing it.
     */
    private final MediaActionSound sound = new MediaActionSound();

    public void play(int value) {
        sound.play(value);
    }

    public void release() {
        sound.release();
    }

    /**
     * Loading a sound ahead of play keeps its first play from lagging.
     */
    public void load(int value) {
        sound.load(value);
    }

    public static class SuppressLint {
    }
}
