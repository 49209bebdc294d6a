/*
 * Both surface callbacks have empty bodies; a subclass may override either one.
 */
package com.renvozo.mtlab.beautyplus.magicpen;

public class RenderListener {

    public void onSurfaceChanged() {
    }

    public void onSurfaceCreated() {
    }
}
