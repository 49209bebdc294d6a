/*
 * Times taking a picture up to the system_callback step and adds the camera API type and picture
 * size to the report; both values arrive through the render tracer callbacks.
 */
package com.renvozo.library.camera.statistics.event;

import android.text.TextUtils;

import com.renvozo.library.camera.statistics2.trace.RenderTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照相关事件
 */

public class TakePictureEvent extends StatisticsEvent implements RenderTracer {

    private String cameraType;
    private long pictureWidth;
    private long pictureHeight;

    public TakePictureEvent(EventSession eventSession, EventListener listener) {
        super("take_picture_event", eventSession, listener);
    }

    @Override
    public void start() {
        setStartIndex(4);
        super.beginEvent(1);
    }

    @Override
    protected boolean fillExtraData(JSONObject commonData, JSONObject statisticsData, JSONObject reportData)
            throws JSONException {
        super.fillExtraData(commonData, statisticsData, reportData);
        // camera_type is left out until setCameraType has been called, while width and height are
        // always written and stay 0 if never set.
        if (!TextUtils.isEmpty(cameraType)) {
            commonData.put("camera_type", cameraType);
        }
        statisticsData.put("picture_photo_width", pictureWidth);
        statisticsData.put("picture_photo_height", pictureHeight);
        return true;
    }

    @Override
    public void setPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    @Override
    public boolean endEventDefault() {
        return super.endEvent(0, "system_callback");
    }

    @Override
    public void setCameraType(int type) {
        String cameraTypeName;
        // Only 1 maps to Camera1; 0, 2 or any other value is reported as Camera2.
        if (type == 1) {
            cameraTypeName = "Camera1";
        } else {
            cameraTypeName = "Camera2";
        }
        cameraType = cameraTypeName;
    }
}
