/*
 * Gives a node container lifecycle and autofocus hooks. Each container callback checks at run time
 * whether the same object also implements CameraStateListener. If it does, the callback passes its
 * arguments on to the matching onContainer method; otherwise it does nothing. The autofocus hooks
 * and the server setter are empty, and getNodesServer returns null.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.NodeServer;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;

/**
 * A camera node that follows the camera's container and focus. A node that follows the container
 * under the onContainer* names (CameraStateListener) hears the container's lifecycle there.
 */
public interface FocusEventListener extends com.renvozo.library.camera.node.Node {

    /**
     * Overriding any of these container callbacks stops the forward unless the override calls
     * FocusEventListener.super for the same method.
     */
    default void onViewCreated(CameraContainer cameraContainer, Bundle bundle) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerViewCreated(cameraContainer, bundle);
        }
    }

    /**
     * onCreate forwards to onContainerCreate; CameraStateListener's onCameraCreated, with the same
     * argument types, gets nothing from this path.
     */
    default void onCreate(CameraContainer cameraContainer, Bundle bundle) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerCreate(cameraContainer, bundle);
        }
    }

    default void onResume(CameraContainer cameraContainer) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerResume(cameraContainer);
        }
    }

    default void onPause(CameraContainer cameraContainer) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerPause(cameraContainer);
        }
    }

    default void onStart(CameraContainer cameraContainer) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerStart(cameraContainer);
        }
    }

    default void onStop(CameraContainer cameraContainer) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerStop(cameraContainer);
        }
    }

    default void onDestroy(CameraContainer cameraContainer) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerDestroy(cameraContainer);
        }
    }

    default void onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle) {
        if (this instanceof CameraStateListener) {
            ((CameraStateListener) this).onContainerSaveInstanceState(cameraContainer, bundle);
        }
    }

    /**
     * The setter drops the server and the getter returns null, so a node that keeps its server
     * must override both.
     */
    default void setNodesServer(NodeServer nodesServer) {
    }

    default NodeServer getNodesServer() {
        return null;
    }

    default void onFocusEnd() {
    }

    default void onAutoFocusSuccess(MTCamera camera) {
    }

    default void onAutoFocusCanceled(MTCamera camera) {
    }

    default void onAutoFocusStart(MTCamera camera) {
    }

    default void onAutoFocusFailed(MTCamera camera) {
    }
}
