package com.renvozo.library.camera.nodes;

import com.renvozo.library.camera.node.Node2;
import com.renvozo.library.camera.node.NodeServer;

/**
 * A node that keeps the node server it is bound to.
 */
public interface NodesObserver extends Node2 {

    void bindServer(NodeServer nodeServer);

    /** The node server hands itself to each node it adds: the observer binds to it. */
    @Override
    default void setNodeServer(NodeServer nodeServer) {
        bindServer(nodeServer);
    }
}
