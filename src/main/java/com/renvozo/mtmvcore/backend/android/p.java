package com.renvozo.mtmvcore.backend.android;

/**
 * A fragment that hosts the engine's GL view keeps the graphics (its player view) that its
 * {@link j_2} makes for it: o sets it, p reads it.
 */
public interface p {

    void o(AndroidFragmentGraphics playerView);

    AndroidFragmentGraphics p();
}
