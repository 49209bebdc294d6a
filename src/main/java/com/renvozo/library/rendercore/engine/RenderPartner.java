package com.renvozo.library.rendercore.engine;

import com.renvozo.library.camera.engine.BaseProducer;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.rendercore.engine.input.CameraInputSource;
import com.renvozo.library.rendercore.engine.input.InputSource;

public class RenderPartner {
    private InputSource input;
    private FrameProducer producer;
    private CameraFrameConsumer consumer;
    private boolean renderEnabled;
    private EventReporter eventReporter;
    private NodeServer nodesServer;
    private boolean invalid;

    /**
     * The three parts are kept as given. The consumer must not be null, since prepare and release
     * call it directly.
     */
    public RenderPartner(InputSource input, FrameProducer producer, CameraFrameConsumer consumer) {
        this.input = input;
        this.producer = producer;
        this.consumer = consumer;
    }

    public InputSource getInput() {
        return input;
    }

    public FrameProducer getProducer() {
        return producer;
    }

    public CameraFrameConsumer getConsumer() {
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

    /**
     * Stops the flow from its source on: the input, then the producer, then the consumer, each on
     * its engine thread.
     */
    public void release() {
        // Only a CameraInputSource input is stopped. Any other InputSource is left as it is.
        if (input instanceof CameraInputSource) {
            ((CameraInputSource) input).stop();
        }
        // Likewise, only a producer that is a BaseProducer is stopped.
        if (producer instanceof BaseProducer) {
            ((BaseProducer) producer).stop();
        }
        consumer.stop();
    }

    /**
     * Prepares the flow from its end on, so that each part is ready before frames reach it: the
     * consumer, the producer, then the input.
     */
    public void prepare() {
        consumer.start();
        // The producer starts before the input, so frames the input hands on find it started.
        if (producer instanceof BaseProducer) {
            ((BaseProducer) producer).start();
        }
        // The input starts last, because from here frames may flow.
        if (input instanceof CameraInputSource) {
            ((CameraInputSource) input).start();
        }
    }
}
