package com.renvozo.library.imagereader;

import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.rendercore.engine.RenderResult;

public interface FrameProducer {

    void handleShareContextError();

    void setSkipFirstFrame(boolean enabled);

    void setFeatureEnabled(boolean enabled);

    Object setErrorListener(ErrorListener value);

    void onPreviewFrame(byte[] bytes, int value, int value2);

    void produce(FrameData frameData);

    void notifyFrameEnd(int value, FrameData frameData);

    String getTag();

    void onRenderResult(RenderResult renderResult);

    void setNodesServer(NodesServer nodesServer);

    void release();

    void stop();

    void refresh();

    int getState();

    boolean isPaused();

    public class FrameFlowListener {

        public void onPrepared() {
        }

        public void onError(int code, FrameData frame, String message) {
        }

        public void onStopped() {
        }

        public void onFrameStart(FrameData frame) {
        }

        public void onRestarted() {
        }

        public void onFinish(int code, FrameData frame) {
        }

        public void onFrameRequired() {
        }

        public void onRenderResult(RenderResult result, boolean handled) {
        }
    }

    Object addFrameFlowListener(FrameFlowListener value);
}
