/*
 * Declares a single method that reports an int texture id.
 */
package com.renvozo.mtmvcore.backend.android.offscreen;

public interface OffscreenStateListener {

    int getTextureId();
}
