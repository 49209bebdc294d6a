/*
 * Base of a node that produces, consumes and recycles per-frame data; it keeps only the node
 * server it was added to and leaves the data steps abstract.
 */
package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import java.util.Map;

public abstract class DataProvider implements Node {

    public abstract int getRenderOrder();

    public abstract Object produceData(FrameState state, Map<String, Object> infoBus);

    public abstract void consumeData(Object data, SessionState session);

    public abstract boolean isDataRequired();

    public abstract void recycle(Object data);

    public abstract String getName();

    public abstract String getProviderTag();

    /**
     * Null until setNodesServer or setNodeServer is called.
     */
    private NodeServer nodesServer;

    /** Keeps the node server the provider was added to. */
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    /**
     * The node server hands itself to each node it adds; a provider keeps it through setNodesServer.
     */
    @Override
    public void setNodeServer(NodeServer nodeServer) {
        // Forwarding makes both setter names store the same field.
        setNodesServer(nodeServer);
    }

    public NodeServer getNodesServer() {
        return nodesServer;
    }
}
