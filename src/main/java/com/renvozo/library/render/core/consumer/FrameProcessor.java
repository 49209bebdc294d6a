package com.renvozo.library.render.core.consumer;

public interface FrameProcessor {
}
