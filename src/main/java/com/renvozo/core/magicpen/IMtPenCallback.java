/*
 * Surface callbacks with empty bodies; subclasses override the ones they need.
 */
package com.renvozo.core.magicpen;

public class IMtPenCallback {

    public void onSurfaceChanged() {
    }

    public void onSurfaceCreated() {
    }
}
