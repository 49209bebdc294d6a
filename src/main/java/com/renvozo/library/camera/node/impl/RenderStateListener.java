/*
 * Prepare and stop callbacks for a render partner, both doing nothing by default.
 */
package com.renvozo.library.camera.node.impl;

public interface RenderStateListener {

    default void onPrepareRenderPartner() {
    }

    default void onStopRenderPartner() {
    }
}
