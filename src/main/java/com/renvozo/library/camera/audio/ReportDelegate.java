/*
 * Forwards JSON events to an EventReporter that may be set at any time; while none is set, or
 * after it is set to null, events are dropped.
 */
package com.renvozo.library.camera.audio;

import com.res.ANRTrace;

import com.renvozo.library.camera.statistics2.EventReporter;

import org.json.JSONObject;

public class ReportDelegate {
    private volatile EventReporter reporter;

    public void setReporter(EventReporter reporter) {
        ANRTrace.enter(44081);
        this.reporter = reporter;
        ANRTrace.exit(44081);
    }

    public void report(String name, JSONObject object, String sample) {
        ANRTrace.enter(44082);
        // Read once into a local so a concurrent setReporter cannot null it between the check and
        // the call.
        EventReporter reporter = this.reporter;
        if (reporter == null) {
            ANRTrace.exit(44082);
            return;
        }
        reporter.reportJson(name, object, sample);
        ANRTrace.exit(44082);
    }
}
