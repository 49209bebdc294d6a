/*
 * prepare only calls doPrepare, whose body brackets trace calls and changes no state.
 */
package com.elrovio.camera.xcamera;

import com.res.ANRTrace;

public final class XCameraHelperKt {
    public static final void prepare() {
        ANRTrace.begin(41724);
        doPrepare();
        ANRTrace.end(41724);
    }

    private static final void doPrepare() {
        ANRTrace.begin(41723);
        ANRTrace.end(41723);
    }
}
