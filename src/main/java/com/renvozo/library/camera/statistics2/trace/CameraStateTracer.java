/*
 * An EventTracer that also takes camera facts as empty defaults: capture and output type, aspect
 * ratio, picture and preview size, and open and switch results. It redeclares start, and gives
 * clear, close and open empty bodies, so clear here no longer calls resetEvent.
 */
package com.renvozo.library.camera.statistics2.trace;

import com.renvozo.library.camera.MTCamera;
import java.util.Map;
import org.json.JSONObject;

public interface CameraStateTracer extends EventTracer {

    default void setCaptureType(boolean captureOrigin, boolean captureEffect) {
    }

    default void setOutputType(boolean fboOutput) {
    }

    default void setRatio(MTCamera.AspectRatio ratio) {
    }

    default void setPictureSize(int width, int height) {
    }

    default void onCameraOpened(boolean isSuccess, boolean isBack) {
    }

    default void onCameraSwitched(boolean isBack) {
    }

    default void onAspectRatioSet(MTCamera.AspectRatio ratio) {
    }

    default void onPreviewSizeSet(int width, int height) {
    }

    void start();

    default void clear() {
    }

    default void close() {
    }

    default void open() {
    }

}
