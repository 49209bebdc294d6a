/*
 * Callback for ARCore session create, close, pause and resume; every method has an empty default,
 * so implementers override only what they need.
 */
package com.renvozo.library.arcore.core.callback;
import com.renvozo.library.arcore.ArCoreCamera;
import com.google.ar.core.Session;

public interface ArSessionListener {

    default void onArSessionCreated(ArCoreCamera frameSource, Session session, ArCoreCamera.CameraProvider provider) {
    }

    default void onArSessionClosed() {
    }

    default void onArSessionPaused() {
    }

    default void onArSessionResumed() {
    }
}
