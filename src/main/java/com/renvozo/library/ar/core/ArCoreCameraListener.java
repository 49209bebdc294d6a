/*
 * Declares two empty nested classes named after ARCore's Session and TrackingState.
 */
package com.renvozo.library.ar.core;

public interface ArCoreCameraListener {

    public class Session {
    }

    public class TrackingState {
    }
}
