package com.renvozo.library.camera.extension;

import com.renvozo.library.camera.node.AbsDetectionProvider;
import com.renvozo.library.camera.node.NodeServer;

/**
 * A feature a camera screen adds to its camera (SimpleCameraViewModel.createExtraFeature): a
 * detection provider that works on the camera's frames, keeping the node server that adds it.
 */
public abstract class ExtraFeature extends AbsDetectionProvider {

    private NodeServer nodesServer;

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        // Only stored: the node server hands itself in when it adds this feature, and
        // getNodesServer returns null before that.
        this.nodesServer = nodesServer;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }
}
