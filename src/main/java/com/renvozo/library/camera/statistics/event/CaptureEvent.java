/*
 * Reports one photo capture as a "capture_event" statistics event. start() opens the event at step
 * 1 with an end index of 15, and endEventDefault() closes it at that index, naming the final gap
 * "dispatcher_effect_image_ext". The setters fill fields that fillExtraData writes into the
 * report, so they must be called before the end call that sends it. resetEvent never clears these
 * fields, so a setter that ignores its input leaves the previous capture's value in place.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics2.trace.CameraStateTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照打点
 */
public class CaptureEvent extends StatisticsEvent implements CameraStateTracer {

    @CaptureTypeAnnotation
    private String captureType;
    private String outputType;
    private String ratio;
    private long pictureHeight;
    private long pictureWidth;

    public CaptureEvent(
            EventSession statisticsData,
            EventListener listener) {
        super("capture_event", statisticsData, listener);
    }

    @Override
    public void start() {
        // resetEvent puts the start index back to 0, so it is set again on every start. Setting it
        // also puts stepIndex at 0, which is what lets beginEvent(1) pass the order check.
        setStartIndex(15);
        super.beginEvent(1);
    }

    @Override
    public boolean endEventDefault() {
        // Index 0 resolves to the start index 15. The order check passes only when steps 1 through
        // 13 were recorded, which leaves 14 as the last accepted index; otherwise the event is
        // dropped and false is returned.
        return super.endEvent(
                0,
                "dispatcher_effect_image_ext");
    }

    @Override
    protected boolean fillExtraData(JSONObject eventData, JSONObject eventValueData, JSONObject baggageValues) throws JSONException {
        super.fillExtraData(eventData, eventValueData, baggageValues);
        // org.json removes a key whose value is null, so an unset capture type or ratio is left
        // out of the label.
        eventData.put("capture_type", captureType);
        eventData.put("ratio", ratio);
        eventValueData.put("picture_photo_width", pictureWidth);
        eventValueData.put("picture_photo_height", pictureHeight);
        eventData.put("is_out_fbo", outputType);
        return true;
    }

    @Override
    public void setCaptureType(boolean captureOrigin, boolean captureEffect) {
        // With both flags false no branch runs, and the earlier capture type is kept.
        if (captureEffect && captureOrigin) {
            captureType = CaptureTypeAnnotation.EFFECT_ORIGIN;
        } else if (captureEffect) {
            captureType = CaptureTypeAnnotation.EFFECT;
        } else if (captureOrigin) {
            captureType = CaptureTypeAnnotation.ORIGIN;
        }
    }

    @Override
    public void setOutputType(boolean fboOutput) {
        outputType = fboOutput ? OutputTypeAnnotation.FBO :
                OutputTypeAnnotation.BITMAP;

    }

    @Override
    public void setRatio(MTCamera.AspectRatio ratio) {
        if (ratio != null) {
            this.ratio = ratio.toString();
        }
    }

    @Override
    public void setPictureSize(int width, int height) {
        this.pictureWidth = width;
        this.pictureHeight = height;
    }

    private @interface CaptureTypeAnnotation {
        String ORIGIN = "origin";
        String EFFECT = "effect";
        String EFFECT_ORIGIN = "effect_origin";
    }

    private @interface OutputTypeAnnotation {
        String FBO = "fbo";
        String BITMAP = "bitmap";
    }

    /**
     * Starts the capture event under the given trace id (the camera session's id).
     */
    public void start(String traceId) {
        setTraceId(traceId);
        start();
    }
}
