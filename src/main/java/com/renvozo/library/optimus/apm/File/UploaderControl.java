/*
 * Stateless static shortcuts, each forwarding straight to one MtUploader static method inside an
 * ANRTrace bracket. Nothing is checked or stored here.
 */
package com.renvozo.library.optimus.apm.File;

import com.renvozo.mtuploader.MtUploader;
import com.res.ANRTrace;

public class UploaderControl {
    /**
     * The argument goes to setMaxConcurrency, not to any log setting.
     */
    public static void setLogLevel(int maxConcurrency) {
        ANRTrace.begin(55589);
        MtUploader.setMaxConcurrency(maxConcurrency);
        ANRTrace.end(55589);
    }

    public static void reset() {
        ANRTrace.begin(55590);
        MtUploader.requestClose();
        ANRTrace.end(55590);
    }

    public static void setDebugMode(boolean enabled) {
        ANRTrace.begin(55591);
        MtUploader.setLoggerEnable(enabled);
        ANRTrace.end(55591);
    }

    public static void stop() {
        ANRTrace.begin(55592);
        MtUploader.enablePreStrategy();
        ANRTrace.end(55592);
    }
}
