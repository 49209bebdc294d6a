package com.renvozo.library.input.image;
import com.renvozo.library.camera.node.NodeServer;

/**
 * Both defaults keep nothing: the setter discards its argument and the getter returns null.
 */
public interface NodesServerHolder {

    default void setNodesServer(NodeServer nodesServer) {
    }

    default NodeServer getNodesServer() {
        return null;
    }
}
