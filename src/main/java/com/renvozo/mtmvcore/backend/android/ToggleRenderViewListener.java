/*
 * Both hooks for turning the render view on or off are empty.
 */
package com.renvozo.mtmvcore.backend.android;

public class ToggleRenderViewListener {

    public void enableRenderView() {
    }

    public void disableRenderView() {
    }
}
