package com.renvozo.library.renderarch.arch.input.camerainput;

public class SoundPlayer {

    public void play(int value) {
    }

    public void release() {
    }

    public void load(int value) {
    }

    public static class SuppressLint {
    }
}
