/*
 * Extends EventReporter with one call that reports whether the camera preview is stuck, passing
 * the constructor's callback up to the superclass.
 */
package com.renvozo.library.camera.statistics2;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public class PreviewStatistics extends EventReporter {

    public PreviewStatistics(@NonNull EventReporter.ReportCallback callback) {
        super(callback);
    }

    /**
     * The flag is sent as text, "1" when stuck and "0" otherwise.
     */
    public void reportPreviewStuck(boolean isPreviewStuck) {
        ANRTrace.begin(47146);
        getReporter().onReportError("preview_stuck", "is_stuck", isPreviewStuck ? "1" : "0");
        ANRTrace.end(47146);
    }
}
