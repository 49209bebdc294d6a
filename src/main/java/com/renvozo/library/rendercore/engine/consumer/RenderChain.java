package com.renvozo.library.rendercore.engine.consumer;

public class RenderChain {

    public static class Receiver {
    }
}
