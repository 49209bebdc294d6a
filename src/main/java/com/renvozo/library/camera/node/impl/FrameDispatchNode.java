package com.renvozo.library.camera.node.impl;

import com.renvozo.library.render.dispatch.DetectRequest;
import com.renvozo.library.render.dispatch.DetectResult;

/**
 * An effect node that takes over the detect/copy pass for the requests whose tag it handles.
 */
public interface FrameDispatchNode {

    /**
     * Asked for each request; only a true answer makes this node the one that dispatches it.
     */
    boolean handlesTag(Object tag);

    /**
     * Draws the request into the result; true when it made the copy.
     */
    boolean dispatch(DetectRequest request, DetectResult result);
}
