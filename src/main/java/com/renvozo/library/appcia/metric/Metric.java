/*
 * Defines a metric as a lifecycle module that can also turn itself into JSON. It shares one
 * MetricKeys holder whose getters return the field names used in that JSON.
 */
package com.renvozo.library.appcia.metric;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Metric extends MetricModule {

    /**
     * Interface fields are implicitly public static final, so every implementation and caller
     * reads this same MetricKeys instance.
     */
    MetricKeys keys = MetricKeys.INSTANCE;

    /**
     * Meant to run off the main thread and must never return null.
     */
    @WorkerThread
    @NonNull
    JSONObject toJson();

    final class MetricKeys {

        @NonNull
        private static final String NAME_KEY = "name";

        @NonNull
        private static final String CATEGORY_KEY = "category";

        @NonNull
        private static final String ACTIONS_KEY = "actions";

        @NonNull
        private static final String LABEL_KEY = "label";

        @NonNull
        private static final String METRIC_KEY = "metric";

        /**
         * The private constructor makes this the only instance, and callers reach it through
         * Metric.keys.
         */
        static final MetricKeys INSTANCE = new MetricKeys();

        private MetricKeys() {
        }

        @NonNull
        public final String getName() {
            return NAME_KEY;
        }

        @NonNull
        public final String getCategory() {
            return CATEGORY_KEY;
        }

        @NonNull
        public final String getActions() {
            return ACTIONS_KEY;
        }

        @NonNull
        public final String getLabel() {
            return LABEL_KEY;
        }

        @NonNull
        public final String getMetric() {
            return METRIC_KEY;
        }
    }
}
