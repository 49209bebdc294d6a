/*
 * A producer of camera frames for rendering. Implementers must supply only four methods: the error
 * listener, the node server, release and the state. Every other call defaults to doing nothing or
 * to returning null or false, so a producer without a given feature needs no code for it.
 */
package com.renvozo.library.imagereader;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.rendercore.engine.RenderResult;

public interface FrameProducer {

    default void handleShareContextError() {
    }

    default void setSkipFirstFrame(boolean enabled) {
    }

    default void setFeatureEnabled(boolean enabled) {
    }

    void setErrorListener(ErrorListener value);

    default void onPreviewFrame(byte[] bytes, int value, int value2) {
    }

    default void produce(FrameData frameData) {
    }

    default void notifyFrameEnd(int value, FrameData frameData) {
    }

    default String getTag() {
        return null;
    }

    default void onRenderResult(RenderResult renderResult) {
    }

    void setNodesServer(NodeServer nodesServer);

    void release();

    default void stop() {
    }

    default void refresh() {
    }

    String getState();

    default boolean isPaused() {
        return false;
    }

    /**
     * Nested in an interface, this class is implicitly public and static. Its methods are all
     * empty, so a subclass overrides only the events it wants.
     */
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

    /**
     * By default the listener is not kept and null comes back, so callers must allow for a null
     * result.
     */
    default Object addFrameFlowListener(FrameFlowListener value) {
        return null;
    }
}
