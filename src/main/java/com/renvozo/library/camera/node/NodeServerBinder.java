package com.renvozo.library.camera.node;

/**
 * A camera listener that can be bound to the node server its node is kept in; the listener
 * interfaces share this one binding call.
 */
public interface NodeServerBinder {

    /**
     * Empty, so a listener that does not override it ignores the server; CameraEventListener
     * overrides it.
     */
    default void bindServer(NodeServer nodeServer) {
    }
}
