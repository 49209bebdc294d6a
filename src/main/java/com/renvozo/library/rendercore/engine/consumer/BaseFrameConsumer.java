package com.renvozo.library.rendercore.engine.consumer;

public class BaseFrameConsumer {

    public static class FrameFlowListener {
    }
}
