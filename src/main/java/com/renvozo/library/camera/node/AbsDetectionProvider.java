package com.renvozo.library.camera.node;

import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import java.util.Map;

public abstract class AbsDetectionProvider implements Node2 {

    public abstract String getProviderTag();

    public abstract void setNodesServer(NodeServer nodesServer);

    /**
     * The node server hands itself to each node it adds; a provider keeps it through setNodesServer.
     */
    @Override
    public void setNodeServer(NodeServer nodeServer) {
        setNodesServer(nodeServer);
    }

    public abstract void consumeData(Object data, SessionState sessionSnap);

    public abstract void recycle(Object o);

    public abstract Object produceData(FrameState frameState, Map<String, Object> map);

    public abstract boolean isDataRequired();

    public abstract int getRenderOrder();

    public abstract String getName();

    public abstract NodeServer getNodesServer();
}
