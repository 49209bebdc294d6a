/*
 * An EventTracer with a callback that takes the new and old aspect ratio; clear, close and open
 * get empty bodies, so clear skips resetEvent.
 */
package com.renvozo.library.camera.statistics2.trace;

import com.renvozo.library.camera.MTCamera;
import java.util.Map;
import org.json.JSONObject;

public interface PreviewTracer extends EventTracer {

    void onRatioChanged(MTCamera.AspectRatio ratio, MTCamera.AspectRatio oldRatio);

    void start();

    default void clear() {
    }

    default void close() {
    }

    default void open() {
    }

}
