/*
 * Times an aspect ratio switch up to the switch_ratio_sdk step. The preview tracer callback
 * supplies the old and new ratios, setRatioChanged supplies whether the size changed, and all of
 * these are written when the report is filled.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics2.trace.PreviewTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchRatioEvent extends StatisticsEvent implements PreviewTracer {

    private String fromRatio;
    private String toRatio;
    private boolean sizeChanged;

    public SwitchRatioEvent(EventSession eventSession, EventListener listener) {
        super("switch_ratio", eventSession, listener);
    }

    @Override
    public void start() {
        setStartIndex(3);
        super.beginEvent(1);
    }

    @Override
    public boolean endEventDefault() {
        return super.endEvent(0, "switch_ratio_sdk");
    }

    public void setRatioChanged(boolean ratioChanged, boolean viewChanged) {
        // Either flag marks the switch as a size change.
        sizeChanged = ratioChanged || viewChanged;
    }

    @Override
    protected boolean fillExtraData(JSONObject commonData, JSONObject statisticsData, JSONObject reportData)
            throws JSONException {
        super.fillExtraData(commonData, statisticsData, reportData);
        commonData.put("switch_ratio_change_size", sizeChanged);
        reportData.put("change_from", fromRatio);
        reportData.put("change_after", toRatio);
        return true;
    }

    @Override
    public void onRatioChanged(MTCamera.AspectRatio ratio, MTCamera.AspectRatio oldRatio) {
        // String.valueOf turns a null ratio into the text null rather than failing.
        fromRatio = String.valueOf(oldRatio);
        toRatio = String.valueOf(ratio);
    }
}
