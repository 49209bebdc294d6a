/*
 * Times a camera switch from start to the switch_camera_sdk step and tags the report with the
 * switch direction.
 */
package com.renvozo.library.camera.statistics.event;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchCameraEvent extends StatisticsEvent {
    private Boolean switchToFront;

    public SwitchCameraEvent(EventSession eventSession, EventListener listener) {
        super("switch_camera", eventSession, listener);
    }

    @Override
    public void start() {
        setStartIndex(3);
        super.beginEvent(1);
    }

    @Override
    public boolean endEventDefault() {
        return super.endEvent(0, "switch_camera_sdk");
    }

    public void setSwitchToFront(Boolean switchToFront) {
        this.switchToFront = switchToFront;
    }

    @Override
    protected boolean fillExtraData(JSONObject commonData, JSONObject statisticsData, JSONObject reportData)
            throws JSONException {
        super.fillExtraData(commonData, statisticsData, reportData);
        // Without a direction set, the common fields are still filled but false is returned; true
        // maps to front_to_back and false to the other value.
        if (switchToFront == null) {
            return false;
        }
        commonData.put("switch_camera_type", switchToFront ? "front_to_back" : "back_to_font");
        return true;
    }
}
