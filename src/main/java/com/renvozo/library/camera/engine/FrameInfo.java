package com.renvozo.library.camera.engine;

/**
 * What the detectors found on one frame, carried with the frame to the nodes after rendering:
 * result is the detectors' result holder, detectedData the holder handed to the nodes, rotation
 * the frame's rotation in degrees. Pooled and reused frame after frame.
 */
public class FrameInfo {
    /**
     * Both holders are typed Object, so a reader must know each holder's type to use it.
     */
    public Object result;
    public Object detectedData;
    public int rotation;
}
