/*
 * Hears an EglThread's context being created, then before and after its release; each callback
 * does nothing by default.
 */
package com.renvozo.library.rendercore.engine.egl;

import com.renvozo.library.device.egl.EglCore;

public class EglStateListener {

    public void onEglContextCreated(EglCore eglCore) {
    }

    public void onEglContextReleased() {
    }

    public void beforeEglContextReleased() {
    }
}
