package com.renvozo.library.camera.statistics2.trace;

import com.renvozo.library.camera.MTCamera;
import java.util.Map;
import org.json.JSONObject;

public interface CameraStateTracer {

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

    default boolean isStarted() {
        return false;
    }

    default void beginTrace(String key) {
    }

    default long endTrace(String key) {
        return 0L;
    }

    default void reset() {
    }

    default boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
        return false;
    }

    default void putParams(JSONObject params) {
    }

    default void clear() {
    }

    default void close() {
    }

    default void open() {
    }

    default void startItem(int type) {
    }

    default boolean isItemStarted(int type) {
        return false;
    }

    default long endItemWithInfo(String key, int type, String id) {
        return 0L;
    }

    default long endItem(String key, int type) {
        return 0L;
    }

    default long endItemAt(String key, int type, String id, Long duration) {
        return 0L;
    }

    default long endItemWithResult(String key, int type, boolean success, String id, Long duration) {
        return 0L;
    }
}
