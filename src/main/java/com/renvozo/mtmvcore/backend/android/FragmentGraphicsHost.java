/*
 * Implemented by the fragment so that AndroidFragmentApplication can store and fetch its graphics;
 * detachGraphics clears them by passing null.
 */
package com.renvozo.mtmvcore.backend.android;

/**
 * A fragment that hosts the engine's GL view keeps the graphics (its player view) that its
 * {@link AndroidFragmentApplication} makes for it: setGraphics sets it, getGraphics reads it.
 */
public interface FragmentGraphicsHost {

    void setGraphics(AndroidFragmentGraphics playerView);

    AndroidFragmentGraphics getGraphics();
}
