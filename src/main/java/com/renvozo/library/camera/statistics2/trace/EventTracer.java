package com.renvozo.library.camera.statistics2.trace;

import java.util.Map;
import org.json.JSONObject;

public interface EventTracer {

    boolean endEventDefault();

    void start();

    long recordStepNoTag(String name, int stepIndex);

    long recordStepWithTag(String name, int stepIndex, String traceId);

    long recordStep(String name, int stepIndex, String traceId, Long time);

    long recordStepAt(String name, int stepIndex, boolean checkStep, String traceId, Long time);

    long getStepDuration(String name);

    void addPendingKey(String key);

    void markPendingFinish();

    boolean reportPending(Map<String, String> label, Map<String, Long> metric, Map<String, String> baggage);

    void resetEvent();

    boolean checkStepIndex(int stepIndex);

    void close();

    void open();

    void setExtData(JSONObject extData);

    void setStartIndex(int index);

    boolean isStarted();

    void beginTrace(String key);

    long endTrace(String key);

    void reset();

    boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams);

    void putParams(JSONObject jsonObject);

    void clear();

    void startItem(int itemPos);

    boolean isItemStarted(int itemPos);

    long endItemWithInfo(String key, int itemPos, String stepInfo);

    long endItem(String key, int itemPos);

    long endItemAt(String key, int itemPos, String stepInfo, Long timeStamp);

    long endItemWithResult(String key, int itemPos, boolean success, String stepInfo, Long timeStamp);
}
