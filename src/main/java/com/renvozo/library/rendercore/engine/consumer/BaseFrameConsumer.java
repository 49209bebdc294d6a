/*
 * Holds FrameFlowListener, the callbacks a frame flow reports through; each one does nothing, so a
 * subclass overrides only the events it needs.
 */
package com.renvozo.library.rendercore.engine.consumer;
import com.renvozo.library.rendercore.engine.RenderResult;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;

public class BaseFrameConsumer {

    public static class FrameFlowListener {

        public void onPrepared() {
        }

        public void onRenderResult(RenderResult result, boolean handled) {
        }

        /**
         * CameraInputSource calls this when a frame fails, and the frame here can be null.
         */
        public void onError(int code, FrameData frame, String message) {
        }

        public void onStopped() {
        }

        public void onRestarted() {
        }

        public void onFinish(int code, FrameData frame) {
        }
    }
}
