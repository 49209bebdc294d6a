/*
 * Times quitting the camera, ends at the after_camera_release step and derives the render-resource
 * release time for the report. A successful end, or a direct notifyQuit call, informs the optional
 * quit listener. Step recording and duration reads are locked on this event, and each duration is
 * also passed to the pause-step log helper.
 */
package com.renvozo.library.camera.statistics.event;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.statistics2.BuglyLogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class QuitCameraEvent extends StatisticsEvent {

    private QuitListener listener2;

    public QuitCameraEvent(EventSession eventSession, EventListener listener) {
        super("quit_camera", eventSession, listener);
    }

    @Override
    protected boolean fillExtraData(JSONObject commonData, JSONObject statisticsData, JSONObject reportData)
            throws JSONException {
        super.fillExtraData(commonData, statisticsData, reportData);
        if (statisticsData.has("before_render_release")) {
            long internalReleaseTime = 0;
            if (statisticsData.has("internal_release")) {
                internalReleaseTime = statisticsData.getLong("internal_release");
            }
            // before_render_release minus internal_release, or all of it when no internal_release
            // was recorded; 80 and 30 give 50.
            statisticsData.put("gl_resource_release", statisticsData.getLong("before_render_release")
                    - internalReleaseTime);
        }
        return true;
    }

    @Override
    public boolean endEventDefault() {
        final boolean end = super.endEvent(0, "after_camera_release");
        // The listener hears only about ends that super.endEvent accepted.
        if (end) {
            // Reading the field once means a listener cleared between the null check and the call
            // cannot cause a null dereference.
            QuitListener listener = listener2;
            if (listener != null) {
                listener.onQuit();
            }
        }
        return end;
    }

    @Override
    public void start() {
        setStartIndex(4);
        super.beginEvent(1);
    }

    public void notifyQuit() {
        QuitListener listener = listener2;
        if (listener != null) {
            listener.onQuit();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setListener(QuitListener listener2) {
        this.listener2 = listener2;
    }


    public interface QuitListener {
        void onQuit();
    }

    @Override
    public long recordStepAt(@NonNull String eventStep, int eventReason, boolean queue, String firstName, Long
            firstValue) {
        // Locking keeps the base step and the log call together for this event.
        synchronized (this) {
            long eventTimeConsuming = super.recordStepAt(eventStep, eventReason, queue, firstName, firstValue);
            BuglyLogHelper.logPauseStep(eventStep, eventTimeConsuming);
            return eventTimeConsuming;
        }
    }

    @Override
    public long getStepDuration(String eventName) {
        synchronized (this) {
            long eventTimeConsuming = super.getStepDuration(eventName);
            BuglyLogHelper.logPauseStep(eventName, eventTimeConsuming);
            return eventTimeConsuming;
        }
    }
}
