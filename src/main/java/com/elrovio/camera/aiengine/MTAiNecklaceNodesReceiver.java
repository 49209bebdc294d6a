package com.elrovio.camera.aiengine;

/** A node that needs the neck points, which the detection engine adds to its face result. */
public interface MTAiNecklaceNodesReceiver extends AiNodesReceiver {

    boolean isNeckEnabled();
}
