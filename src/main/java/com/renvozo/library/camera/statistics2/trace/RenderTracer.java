/*
 * An EventTracer that also takes picture size, render size, camera type and render type as empty
 * defaults; clear, close and open are empty, so clear skips resetEvent.
 */
package com.renvozo.library.camera.statistics2.trace;

import java.util.Map;
import org.json.JSONObject;

public interface RenderTracer extends EventTracer {

    default void setPictureSize(int width, int height) {
    }

    default void setCameraType(int type) {
    }

    void start();

    default void clear() {
    }

    default void close() {
    }

    default void open() {
    }

    default void setRenderType(int renderType) {
    }

    default void setRenderSize(int width, int height) {
    }
}
