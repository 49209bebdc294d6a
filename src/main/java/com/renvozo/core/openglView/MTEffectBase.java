/*
 * Offers init and release hooks, both with empty bodies.
 */
package com.renvozo.core.openglView;

public class MTEffectBase {

    public void release() {
    }

    public void init() {
    }
}
