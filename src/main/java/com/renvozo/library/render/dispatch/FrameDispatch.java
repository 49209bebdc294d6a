/*
 * A pass that takes one DetectRequest, fills the given DetectResult and answers with a boolean.
 */
package com.renvozo.library.render.dispatch;

public interface FrameDispatch {

    boolean dispatch(DetectRequest request, DetectResult result);
}
