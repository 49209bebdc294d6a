/*
 * A static hook that takes an event reporter, stores nothing and returns null.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.statistics2.EventReporter;

public class ReporterListener {

    public static Object setReporter(EventReporter eventReporter) {
        return null;
    }
}
