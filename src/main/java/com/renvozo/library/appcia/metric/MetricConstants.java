/*
 * Static wrappers that forward each call to Metric.keys and expose the same JSON field names;
 * unlike Metric, this class carries no RestrictTo annotation.
 */
package com.renvozo.library.appcia.metric;

import androidx.annotation.NonNull;

public final class MetricConstants {

    @NonNull
    public static String getActions() {
        return Metric.keys.getActions();
    }

    @NonNull
    public static String getLabel() {
        return Metric.keys.getLabel();
    }

    @NonNull
    public static String getMetric() {
        return Metric.keys.getMetric();
    }

    @NonNull
    public static String getCategory() {
        return Metric.keys.getCategory();
    }

    @NonNull
    public static String getName() {
        return Metric.keys.getName();
    }
}
