package com.renvozo.library.camera.statistics2.trace;

import java.util.Map;
import org.json.JSONObject;

public interface RenderTracer {

    default void setPictureSize(int width, int height) {
    }

    default void setCameraType(int type) {
    }

    void start();

    default boolean isStarted() {
        return false;
    }

    default void beginTrace(String tag) {
    }

    default long endTrace(String tag) {
        return 0L;
    }

    default void reset() {
    }

    default boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
        return false;
    }

    default void putParams(JSONObject jsonObject) {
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

    default void setRenderType(int renderType) {
    }

    default void setRenderSize(int width, int height) {
    }
}
