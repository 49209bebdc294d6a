/*
 * Declares one callback that receives a session's state together with an FBO cache.
 */
package com.renvozo.library.consumer.mtcamera;

import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public interface RenderEngine {

    void onOutputTexture(SessionState sessionState, FboCache fboCache);
}
