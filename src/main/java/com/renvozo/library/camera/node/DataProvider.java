package com.renvozo.library.camera.node;

import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.observer.EventBus;
import com.renvozo.library.analytics.observer.InfoEvent;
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

    public abstract void setNodesServer(NodeServer nodesServer);

    /**
     * The node server hands itself to each node it adds; a provider keeps it through setNodesServer.
     */
    @Override
    public void setNodeServer(NodeServer nodeServer) {
        setNodesServer(nodeServer);
    }

    public abstract NodeServer getNodesServer();

    public abstract void trackEvent(IntentFilterRule rule);

    public abstract void setEventBus(EventBus<InfoEvent> listener);
}
