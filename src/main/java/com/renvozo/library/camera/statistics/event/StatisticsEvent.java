/*
 * Times a named operation and reports it as a JSON metric. beginEvent stores a start time in the
 * shared EventSession, recordStepAt times numbered steps each from the end of the step before, and
 * endEvent computes the total and passes it to reportEvent, which builds the payload and hands it
 * to the EventListener. Step indices must arrive in strict order, tracked in stepIndex, and any
 * call out of order resets the whole event. Pending keys are extra spans timed through the
 * session; the next begin or reset drops them unless they were removed first. With
 * markPendingFinish set, endEvent defers the report until reportPending or report is called.
 */
package com.renvozo.library.camera.statistics.event;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.util.Debug;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.trace.EventTracer;
import com.renvozo.library.camera.statistics2.trace.StatisticsProvider;
import com.renvozo.library.trace.EngineClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件打点
 * 1.提供一系列接口
 * 1）打开关闭
 * 2）计算时间
 * 3）生成打点信息
 * 2.提供子接口实现
 */
public class StatisticsEvent implements EventTracer {

    protected static final String LOG_TAG = "StatisticsEvent";
    public static final String TOTAL_TIME = "total_time";
    public static final String ACTIONS = "actions";
    public static final String METRIC = "metric";
    public static final String LABEL = "label";

    private final EventSession statisticsData;
    private String eventName;
    private String statisticsName;
    private boolean enabled = true;
    /**
     * Last step index accepted. -1 means no ordered sequence is running; setStartIndex sets it to
     * 0 so that index 1 is expected next.
     */
    private int stepIndex = -1;
    private boolean debugEnabled = false;
    /**
     * Step names with their end timestamps in EngineClock units; a step with index k takes entry
     * k-2 as its start.
     */
    private final List<Pair<String, Long>> steps;
    /**
     * Step durations in milliseconds, keyed by name. A repeated name overwrites the earlier
     * duration while steps still grows by one entry.
     */
    private final Map<String, Long> stepDurations;
    /**
     * Keys of extra spans whose start times live in the session; the list keeps each key once.
     */
    private List<String> pendingKeys;
    private boolean pendingFinish;
    /**
     * Set when endEvent finished while pendingFinish was on; reportPending only sends while this
     * is true.
     */
    private boolean pendingReport;
    private JSONObject baseJson;
    private JSONObject extData;
    private EventListener listener;
    private boolean reportEnabled = true;
    private String traceId;
    /**
     * Index that an endEvent call with index 0 resolves to; resetEvent sets it back to 0.
     */
    private int startIndex;

    public StatisticsEvent(String eventName,
                           EventSession statisticsData,
                           EventListener listener) {
        this.eventName = eventName;
        this.listener = listener;
        this.statisticsData = statisticsData;
        steps = new ArrayList<>();
        stepDurations = new HashMap<>(4);
        pendingKeys = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("camera_sdk_op-")
                .append(eventName);
        // Target name passed to onReport. It is fixed here, so a later setEventName does not
        // change it.
        statisticsName = stringBuilder.toString();
        try {
            // Template for every report; reportEvent copies it so the actions array here stays
            // empty.
            baseJson = new JSONObject(
                    "{\"category\":\"metric\",\"name\": \"camera_sdk_op\",\"actions\":[]}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the session's start time and duration for every pending key, then forgets the keys.
     * Any span still open is lost.
     */
    private void flushPendingKeys() {
        if (pendingKeys.size() > 0) {
            for (int i = 0; i < pendingKeys.size(); i++) {
                statisticsData.removeStartTime(pendingKeys.get(i));
                statisticsData.removeDuration(pendingKeys.get(i));
            }
            pendingKeys.clear();
        }
    }

    // Builds the metric event from the recorded steps and hands it to the listener.
    private boolean reportEvent(long totalTime, Map<String, String> label, Map<String, Long> metric, Map<String, String> baggage) {
        if (reportEnabled) {
            // Returns without a reset, so steps and pending keys stay until the next begin or
            // reset.
            if (totalTime <= 0) {
                return false;
            }

            try {
                JSONObject event = new JSONObject(baseJson.toString());
                JSONObject eventValues = new JSONObject();
                JSONObject eventData = new JSONObject();
                JSONObject baggageValues = new JSONObject();

                eventData.put("function", eventName);

                // Only step durations of 0 or more count. For example, steps a=30 and b=20 give a
                // sub total of 50.
                long sumSubTime = 0;
                JSONObject eventValueData = new JSONObject();
                if (stepDurations.size() > 0) {
                    for (Map.Entry<String, Long> entry : stepDurations.entrySet()) {
                        String name = entry.getKey();
                        Long time = entry.getValue();
                        if (time != null) {
                            if (time >= 0) {
                                eventValueData.put(name, time);
                                sumSubTime += time;
                            }
                        }
                    }
                }

                // Pending spans appear only when their stored duration is above 0, and they are
                // not added to either total.
                if (pendingKeys.size() > 0) {
                    for (int i = 0; i < pendingKeys.size(); i++) {
                        long pendingTime = statisticsData
                                .getDuration(pendingKeys.get(i));
                        if (pendingTime > 0) {
                            eventValueData.put(pendingKeys.get(i), pendingTime);
                        }
                    }
                }

                // Metric values raise both totals. Continuing the example, m=5 with totalTime 100
                // gives sub_event_total_time 55 and total_time 105.
                if (metric != null && metric.size() > 0) {

                    for (Map.Entry<String, Long> entry : metric.entrySet()) {
                        String name = entry.getKey();
                        Long time = entry.getValue();
                        if (time != null) {
                            if (time >= 0) {
                                totalTime += time;
                                sumSubTime += time;
                                eventValueData.put(name, time);
                            }
                        }
                    }
                }

                eventValueData.put("sub_event_total_time", sumSubTime);
                eventValueData.put(TOTAL_TIME, totalTime);

                if (label != null && label.size() > 0) {

                    for (Map.Entry<String, String> entry : label.entrySet()) {
                        String name = entry.getKey();
                        String value = entry.getValue();
                        // Empty or null values are skipped, so they never reach the label.
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        eventData.put(name, value);
                    }
                }

                if (baggage != null && baggage.size() > 0) {

                    for (Map.Entry<String, String> entry : baggage.entrySet()) {
                        String name = entry.getKey();
                        String value = entry.getValue();
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        baggageValues.put(name, value);
                    }
                }

                // A subclass can veto the report by returning false, which drops the event's
                // recorded data.
                boolean baggageReady = fillExtraData(eventData, eventValueData, baggageValues);
                if (!baggageReady) {
                    resetEvent();
                    return false;
                }

                eventValues.put(LABEL, eventData);
                eventValues.put(METRIC, eventValueData);

                event.put("baggage", baggageValues);
                event.getJSONArray(ACTIONS).put(eventValues);

                int state = BuglyLogHelper.getState();
                // The fetch state is reported as its own event before the metric, and only for -1,
                // 0 or 1. Setting it to -2 afterwards keeps the same state from being sent again
                // by the next report.
                if (state == -1 ||
                        state == 0 || state == 1) {
                    Map<String, String> params = new HashMap<>(2);
                    params.put("result", state + "");
                    listener.onEvent("camera_sdk_fetch_remote", params);
                }
                BuglyLogHelper.setState(-2);
                // extData is cleared only when a report is actually handed over, so it carries
                // into the next event otherwise.
                if (statisticsData.shouldReport() && listener != null) {
                    BuglyLogHelper.checkEventTimeout(eventName, totalTime);
                    listener.onReport(event, statisticsName);
                    extData = null;
                }
                // Every path through here resets, whether or not the session allowed the report,
                // and true is still returned.
                resetEvent();
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // With reporting off, the run is discarded but the listener is told it was skipped.
            resetEvent();
            if (statisticsData.shouldReport()) {
                if (listener != null) {
                    listener.onReportSkipped();
                }
            }
        }
        return true;
    }

    /**
     * startIndex goes back to 0, so a subclass that uses another end index must set it before each
     * begin.
     */
    private void resetState() {
        stepIndex = -1;
        startIndex = 0;
    }

    private void clearData() {
        steps.clear();
        stepDurations.clear();
    }

    @Override
    public boolean endEventDefault() {
        return endEvent(0, null);
    }

    /**
     * Returns false when collection is off, the order check fails, no start time exists, or the
     * report is deferred. Otherwise it returns the result of reportEvent.
     */
    public boolean endEvent(int stepIndex, String stepName) {
        synchronized (this) {
            if (!enabled ||
                    !statisticsData.collectOpened() ||
                    !statisticsData.collectEventOpened()) {
                return false;
            }

            // Index 0 means "use startIndex". For a plain start() that value is 0, and
            // checkStepOrder accepts 0 while stepIndex is still -1.
            if (stepIndex == 0) {
                stepIndex = startIndex;
            }

            // needSetIndex is false here, so ending does not advance stepIndex; a mismatch still
            // resets the event.
            if (checkStepOrder(stepIndex, false)) {
                Long startTime = statisticsData.getStartTime(eventName);
                if (startTime == null) {
                    if (Debug.isEnabled()) {
                        Debug.logStatistics(LOG_TAG,
                                "[StatisticsLog]do not have a start time,event name:" + eventName);
                    }
                    resetEvent();
                    return false;
                }

                long endTime = EngineClock.now();
                long totalTime = EngineClock.toMillis(endTime - startTime);
                // With debugEnabled set, a run of 10 s or more is recorded as a timeout instead of
                // being reported, and true is returned.
                if (debugEnabled &&
                        totalTime >= 10000) {
                    if (Debug.isEnabled()) {
                        Debug.logStatistics(LOG_TAG,
                                "[StatisticsLog]eventStatistics,log a error time consuming:" +
                                        totalTime +
                                        ",event name:" +
                                        eventName);
                    }
                    if (Debug.isEnabled()) {
                        Debug.logWarning(LOG_TAG,
                                "[StatisticTest]事件打点结束，超过最大时间:"
                                        + CameraStatistics.describeEvent(eventName)
                                        + ",耗时:" + totalTime);
                    }
                    statisticsData.removeStartTime(eventName);
                    statisticsData.removeDuration(eventName);
                    statisticsData.recordTimeout(eventName, totalTime);
                    resetEvent();
                    return true;
                }

                BuglyLogHelper.logByName(eventName, "e");
                // The value returned by the session for this end is what the report uses as its
                // total time.
                final long event = statisticsData.markEnd(eventName, endTime);
                if (stepDurations.size() > 0) {
                    if (TextUtils.isEmpty(stepName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(eventName).append("_last");
                        stepName = sb.toString();
                    }
                    // Adds a final step from the last recorded step up to endTime, so the steps
                    // together span the whole event. Its index, size+1, fits the order check only
                    // when every step name was distinct.
                    recordStepAt(stepName, stepDurations.size() + 1, true, null, endTime);
                }

                statisticsData.recordStepDurations(stepDurations);
                if (Debug.isEnabled()) {
                    Debug.logStatistics(LOG_TAG,
                            "[StatisticsLog]eventStatistics,event:"
                                    + eventName
                                    + " end time consuming:" + totalTime);
                }
                if (Debug.isEnabled()) {
                    Debug.logInfo(
                            LOG_TAG,
                            "[StatisticTest]事件打点结束:"
                                    + CameraStatistics.describeEvent(eventName)
                                    + ",耗时:" + totalTime);
                }
                // The data stays in place; reportPending later reads the session's duration for
                // this event.
                if (pendingFinish) {
                    pendingReport = true;
                    return false;
                }

                return reportEvent(event, null, null, null);
            } else {
                return false;
            }
        }
    }

    @Override
    public void start() {
        beginEvent(0);
    }

    /**
     * With index 0 a plain start is accepted only while stepIndex is -1. With index 1 it needs
     * setStartIndex to have set stepIndex to 0.
     */
    public void beginEvent(int stepIndex) {
        synchronized (this) {
            if (!enabled ||
                    !statisticsData.collectOpened() ||
                    !statisticsData.collectEventOpened()) {
                if (Debug.isEnabled()) {
                    Debug.logStatistics(LOG_TAG,
                            "[StatisticsLog]event:" +
                                    eventName +
                                    " start fail,mEnable:" +
                                    enabled +
                                    ",mEventStatisticsData.collectOpened():" +
                                    statisticsData.collectOpened() +
                                    ",mEventStatisticsData.collectEventOpened():" +
                                    statisticsData.collectEventOpened());
                }
                return;
            }

            if (Debug.isEnabled()) {
                Debug.logStatistics(LOG_TAG,
                        "[StatisticsLog]event:" +
                                eventName +
                                " start");
            }
            // A failed check has already reset the event, so nothing further is cleared here.
            if (!checkStepIndex(stepIndex)) {
                return;
            }
            // A new start discards earlier steps and open pending spans before the fresh start
            // time is stored.
            clearData();
            flushPendingKeys();

            BuglyLogHelper.logByName(eventName, "s");
            statisticsData.markStart(eventName);
        }
    }

    @Override
    public long recordStepNoTag(@NonNull String name, int stepIndex) {
        return recordStepAt(name, stepIndex, true, null, null);
    }

    @Override
    public long recordStepWithTag(@NonNull String name, int stepIndex, String traceId) {
        return recordStepAt(name, stepIndex, true, traceId, null);
    }

    @Override
    public long recordStep(@NonNull String name, int stepIndex, String traceId, Long time) {
        return recordStepAt(name, stepIndex, true, traceId, time);
    }

    @Override
    public long recordStepAt(@NonNull String name, int stepIndex, boolean checkStep, String traceId, Long time) {
        synchronized (this) {
            if (stepIndex <= 0) {
                return -1;
            }

            // The check is against stepIndex+1. After setStartIndex, stepIndex is 0; recording
            // step 1 checks 1, advances to 1, and step 2 checks 2 next.
            if (checkStep &&
                    !checkStepIndex(stepIndex + 1)) {
                return -1;
            }

            // A null or empty id leaves the earlier trace id in place.
            setTraceId(traceId);

            Long startTimeLong;
            if (stepIndex == 1) {
                startTimeLong = statisticsData.getStartTime(eventName);
            } else {
                // Step k needs exactly k-1 earlier steps; a gap or a repeat drops the whole event.
                if (steps.size() != stepIndex - 1) {
                    resetEvent();
                    return -1;
                }
                startTimeLong = steps.get(stepIndex - 2).second;
            }

            if (startTimeLong == null) {
                return -1;
            }

            BuglyLogHelper.logByCode(eventName, stepIndex);
            // A given time of 0 or less counts as absent, and the current clock is used instead.
            Long endTime = time == null ? null : time > 0 ? time : null;
            if (endTime == null) {
                endTime = EngineClock.now();
            }

            long totalTime = EngineClock.toMillis(endTime - startTimeLong);
            stepDurations.put(name, totalTime);
            steps.add(new Pair<>(name, endTime));
            return totalTime;
        }
    }

    @Override
    public long getStepDuration(String name) {
        synchronized (this) {
            // Reads the session's elapsed time for the name; this instance's own steps are not
            // consulted.
            long start = statisticsData.getElapsedTime(name);
            return start;
        }
    }

    @Override
    public void addPendingKey(String key) {
        synchronized (this) {
            // A key is listed once, but calling again restarts its span.
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key);
            }
            statisticsData.markStart(key);
        }
    }

    @Override
    public void markPendingFinish() {
        pendingFinish = true;
    }

    @Override
    public boolean reportPending(Map<String, String> label, Map<String, Long> metric, Map<String, String> baggage) {
        synchronized (this) {
            if (!pendingReport) {
                return false;
            }
            // The total comes from the session's stored duration for the event; a value of 0 or
            // less cancels the deferred report.
            long start = statisticsData.getDuration(eventName);
            if (start <= 0) {
                pendingReport = false;
                return false;
            }
            return reportEvent(start, label, metric, baggage);
        }
    }

    protected void setEventName(String eventName) {
        this.eventName = eventName;
    }

    protected String getEventName() {
        return this.eventName;
    }

    @Override
    public void resetEvent() {
        synchronized (this) {
            if (Debug.isEnabled()) {
                Debug.logStatistics(LOG_TAG,
                        "[StatisticsLog]event:"
                                + eventName
                                + " clear a start log");
            }
            statisticsData.removeStartTime(eventName);
            statisticsData.removeDuration(eventName);
            pendingReport = false;
            BuglyLogHelper.logByName(eventName, "c");
            resetState();
            clearData();
            flushPendingKeys();
        }
    }

    @Override
    public boolean checkStepIndex(int stepIndex) {
        synchronized (this) {
            return checkStepOrder(stepIndex, true);
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            if (Debug.isEnabled()) {
                Debug.logStatistics(LOG_TAG,
                        "[StatisticsLog]event:"
                                + eventName
                                + " close!");
            }
            // Later begin and end calls return early until open() is called, and the current run
            // is discarded.
            enabled = false;
            resetEvent();
        }
    }

    @Override
    public void open() {
        synchronized (this) {
            if (Debug.isEnabled()) {
                Debug.logStatistics(LOG_TAG,
                        "[StatisticsLog]event:"
                                + eventName
                                + " open!");
            }
            enabled = true;
        }
    }

    // Steps must arrive in order; an out-of-order step drops the whole event.
    public boolean checkStepOrder(int stepIndex, boolean needSetIndex) {
        synchronized (this) {
            // Starting from -1, index 0 passes without advancing. From stepIndex 3, only 4 passes;
            // anything else resets the event and returns false.
            if (this.stepIndex < 0 && stepIndex == 0) {
                return true;
            } else {
                if (this.stepIndex + 1 == stepIndex) {
                    if (needSetIndex) {
                        this.stepIndex += 1;
                    }
                    return true;
                }
            }

            resetEvent();
            return false;
        }
    }

    @Override
    public void setExtData(@NonNull JSONObject extData) {
        synchronized (this) {
            this.extData = extData;
        }
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    @Override
    public void setStartIndex(int index) {
        synchronized (this) {
            this.startIndex = index;
            this.stepIndex = 0;
        }
    }

    public void setTraceId(String traceId) {
        // Empty ids are ignored, so a trace id once set stays until a non-empty one replaces it.
        if (!TextUtils.isEmpty(traceId)) {
            this.traceId = traceId;
        }
    }

    protected boolean fillExtraData(JSONObject eventData, JSONObject eventValueData, JSONObject baggageValues) throws JSONException {
        // Only the baggage is touched, and this base version always allows the report.
        if (extData != null ||
                !TextUtils.isEmpty(traceId)) {
            if (extData != null) {
                baggageValues.put("extData", extData);
            }
            if (!TextUtils.isEmpty(traceId)) {
                baggageValues.put("trace_id", traceId);
            }
        }
        return true;
    }

    public boolean hasStartTime() {
        return statisticsData.getStartTime(eventName) != null;
    }

    protected EventSession getStatisticsData() {
        return statisticsData;
    }

    /**
     * Receives the finished report, the notice that a report was skipped, and separate named
     * events such as the fetch state.
     */
    public interface EventListener extends StatisticsProvider {

        void onReportSkipped();

        void onEvent(String name, Map<String, String> data);

        void onReport(JSONObject json, String target);
    }

    /**
     * Ends a span started with addPendingKey: its duration is stored under the key and the key
     * is no longer pending, so the next begin does not drop it.
     */
    public void removePendingKey(String key) {
        synchronized (this) {
            // Only a key that was still pending gets its span ended in the session; unknown keys
            // are ignored.
            if (pendingKeys.remove(key)) {
                statisticsData.markEnd(key);
            }
        }
    }

    /**
     * Sends the report that a pending finish deferred, if there is one.
     */
    public boolean report() {
        // Empty maps mean only the recorded steps, pending spans and extra data go into the
        // report.
        return reportPending(new HashMap<>(), new HashMap<>(), new HashMap<>());
    }
}
