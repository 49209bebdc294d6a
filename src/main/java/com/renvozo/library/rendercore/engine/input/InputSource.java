package com.renvozo.library.rendercore.engine.input;

/**
 * A frame input of the camera input engine: the camera input source, or the input pipeline
 * (camera or ARCore) that a render manager's engine feeds.
 */
public interface InputSource {
}
