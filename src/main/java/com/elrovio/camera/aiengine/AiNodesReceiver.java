package com.elrovio.camera.aiengine;

import com.renvozo.library.camera.node.LifecycleNode;

/**
 * A camera node that takes results from the AI engine; AiEngineDetectorManager walks the node
 * server's lifecycle nodes, asks each such node which detections it wants and hands it the
 * results of each frame.
 */
public interface AiNodesReceiver extends LifecycleNode {
}
