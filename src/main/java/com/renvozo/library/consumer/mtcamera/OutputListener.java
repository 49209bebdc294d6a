/*
 * Receives an output texture with its GL render context and session state; by default the call is
 * ignored.
 */
package com.renvozo.library.consumer.mtcamera;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.camera.engine.GlRenderContext;

public interface OutputListener {

    default void outputTexture(GlRenderContext glRenderContext, SessionState sessionState, int textureId) {
    }
}
