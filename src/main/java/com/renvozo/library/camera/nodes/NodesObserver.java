/*
 * Makes a node also a node-server binder whose setNodeServer default passes the server straight to
 * bindServer, so implementers supply only bindServer.
 */
package com.renvozo.library.camera.nodes;

import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.NodeServerBinder;

/**
 * A node that keeps the node server it is bound to.
 */
public interface NodesObserver extends Node, NodeServerBinder {

    /** The node server hands itself to each node it adds: the observer binds to it. */
    @Override
    default void setNodeServer(NodeServer nodeServer) {
        bindServer(nodeServer);
    }
}
