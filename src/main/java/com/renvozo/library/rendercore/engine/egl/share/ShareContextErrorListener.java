/*
 * Callback for an error with a shared EGL context; it does nothing by default.
 */
package com.renvozo.library.rendercore.engine.egl.share;

public class ShareContextErrorListener {

    public void onShareContextError() {
    }
}
