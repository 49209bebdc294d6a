/*
 * Base of a detection provider that runs once per frame in three steps. process produces the
 * provider's data and stores it in the frame's result map under its tag, sendDetectedData passes
 * the stored data to consumeData with the session state, and onRenderFinished hands it to recycle.
 * The node's generic questions are answered from the provider's own abstract methods, such as
 * isDataRequired and getRenderOrder.
 */
package com.renvozo.library.camera.node;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.imagereader.ParallelDetector;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import java.util.Map;

public abstract class AbsDetectionProvider extends CameraNode implements Node {

    public abstract String getProviderTag();

    /** The detector runs a provider on a frame while the provider wants data. */
    @Override
    public boolean isDetectionRequired() {
        return isDataRequired();
    }

    /**
     * The detector's run on one frame: what the provider produces is kept in the frame's result
     * holder under its tag, where the capture's listeners read it.
     */
    @Override
    public void process(FrameState frameState, FrameInfo frameInfo) {
        // frameInfo.result must be a ParallelDetector.ResultHolder, or the cast throws
        // ClassCastException.
        Map<String, Object> values = ((ParallelDetector.ResultHolder) frameInfo.result).values;
        // produceData gets the same map it writes into, as the map stands before this provider's
        // entry is added.
        Object data = produceData(frameState, values);
        // A null result adds nothing to the map.
        if (data != null) {
            values.put(getProviderTag(), data);
        }
    }

    /** A provider's result is kept under its tag. */
    @Override
    public String getDataKey() {
        return getProviderTag();
    }

    /** Each provider takes its own frame's result, before the renderers draw. */
    @Override
    public boolean isDetectedDataRequired() {
        return true;
    }

    @Override
    public void sendDetectedData(Object value, SessionState sessionState) {
        consumeData(value, sessionState);
    }

    /** Once the frame is drawn, the provider may take back its result. */
    @Override
    public void onRenderFinished(Object value) {
        recycle(value);
    }

    public abstract void setNodesServer(NodeServer nodesServer);

    /**
     * The node server hands itself to each node it adds; a provider keeps it through setNodesServer.
     */
    @Override
    public void setNodeServer(NodeServer nodeServer) {
        // setNodesServer is abstract here, so each concrete provider decides where the server is
        // kept.
        setNodesServer(nodeServer);
    }

    public abstract void consumeData(Object data, SessionState sessionSnap);

    public abstract void recycle(Object o);

    public abstract Object produceData(FrameState frameState, Map<String, Object> map);

    public abstract boolean isDataRequired();

    /** The frame data the provider reads, as the detector's feature flags (1 the camera's YUV data, 2 the RGBA image). */
    public abstract int getRenderOrder();

    /** The detector prepares the frame data its providers read. */
    @Override
    public int getRequiredFeatures() {
        return getRenderOrder();
    }

    public abstract String getName();

    public abstract NodeServer getNodesServer();
}
