package com.renvozo.library.renderer.engine;

public class DisplayRenderer {

    public static void pause() {
    }

    public static void resume() {
    }
}
