package com.renvozo.library.camera.node.impl;

import com.renvozo.library.render.dispatch.DetectRequest;
import com.renvozo.library.render.dispatch.DetectResult;

public class FrameDispatchNode {

    public static boolean handlesTag(Object value) {
        return false;
    }

    public static Object dispatch(DetectRequest detectRequest, DetectResult detectResult) {
        return null;
    }
}
