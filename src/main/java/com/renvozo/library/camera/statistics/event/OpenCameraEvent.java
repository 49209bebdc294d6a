/*
 * Times opening the camera and reports it only for cold starts. start records whether the shared
 * camera state was already ready, and the first end after a start discards the event if it was not
 * a cold start. The report gets a boot type and a derived render-resource setup time.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.CameraState;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenCameraEvent extends StatisticsEvent {
    private boolean bootChecked;
    private boolean coldBoot;
    private String eventName2 = "open_camera";

    public OpenCameraEvent(EventSession eventSession, EventListener listener) {
        super("open_camera", eventSession, listener);
    }

    @Override
    protected boolean fillExtraData(JSONObject commonData, JSONObject statisticsData, JSONObject reportData)
            throws JSONException {
        super.fillExtraData(commonData, statisticsData, reportData);
        commonData.put("boot_type", coldBoot ? "cold" : "warm");
        if (statisticsData.has("after_render_prepare")) {
            long internalInitTime = 0;
            if (statisticsData.has("internal_init")) {
                internalInitTime = statisticsData.getLong("internal_init");
            }
            // gl_resource_init is after_render_prepare minus internal_init, or the whole value
            // when internal_init is absent; 120 and 45 give 75.
            statisticsData.put("gl_resource_init", statisticsData.getLong("after_render_prepare") - internalInitTime);
        }
        return true;
    }

    @Override
    public boolean endEventDefault() {
        EventSession statisticsData = getStatisticsData();
        boolean hasStarted = statisticsData != null && statisticsData.getStartTime(getEventName()) != null;
        // The check runs once per start; later ends skip it and go straight to the common end.
        if (hasStarted && !bootChecked) {
            bootChecked = true;
            if (!coldBoot) {
                if (ThrottledCameraLog.isLoggable()) {
                    ThrottledCameraLog.debug("StatisticsEvent", "open_camera the current path has not cold-started. ignore");
                }
                resetEvent();
                return false;
            }
        }
        return super.endEvent(0, "open_preview");
    }

    @Override
    public void start() {
        setStartIndex(5);
        // Cold boot means the shared camera state was not ready when this event began.
        coldBoot = !CameraState.getInstance().isReady();
        bootChecked = false;
        super.beginEvent(1);
    }
}
