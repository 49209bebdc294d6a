package com.elrovio.camera.aiengine;

/**
 * A camera node that takes results from the AI engine; AiEngineDetectorManager asks each such node
 * of the node server which detections it wants and hands it the results of each frame.
 */
public interface AiNodesReceiver {
}
