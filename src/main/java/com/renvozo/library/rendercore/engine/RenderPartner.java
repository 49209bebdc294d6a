package com.renvozo.library.rendercore.engine;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.imagereader.FrameProducer;

public class RenderPartner {
    private Object input;
    private FrameProducer producer;
    private Object consumer;
    private boolean renderEnabled;
    private EventReporter eventReporter;
    private NodeServer nodesServer;
    private boolean invalid;

    public Object getInput() {
        return input;
    }

    public FrameProducer getProducer() {
        return producer;
    }

    public Object getConsumer() {
        return consumer;
    }

    public void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void release() {
    }

    public void prepare() {
    }
}
