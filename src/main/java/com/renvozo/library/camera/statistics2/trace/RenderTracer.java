package com.renvozo.library.camera.statistics2.trace;

import java.util.Map;
import org.json.JSONObject;

public interface RenderTracer {

    void setPictureSize(int width, int height);

    void setCameraType(int type);

    void start();

    boolean isStarted();

    void beginTrace(String tag);

    long endTrace(String tag);

    void reset();

    boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams);

    void putParams(JSONObject jsonObject);

    void clear();

    void close();

    void open();

    void startItem(int type);

    boolean isItemStarted(int type);

    long endItemWithInfo(String key, int type, String id);

    long endItem(String key, int type);

    long endItemAt(String key, int type, String id, Long duration);

    long endItemWithResult(String key, int type, boolean success, String id, Long duration);

    void setRenderType(int renderType);

    void setRenderSize(int width, int height);
}
