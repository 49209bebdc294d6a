/*
 * Holds only requestRender, whose empty body makes the call do nothing.
 */
package com.renvozo.core.magicpen;

public class MtPenGLSurfaceView {

    public void requestRender() {
    }
}
