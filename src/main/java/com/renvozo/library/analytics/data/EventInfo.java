/*
 * Carries one analytics event as an immutable set of nine values: id, type, source, two
 * time/duration pairs, a params string and device info. Instances come only from EventInfoBuilder.
 * Its setters store values one by one, and its add methods gather key/value pairs into a JSON
 * object through JsonStore.Editor. At build time that object becomes the params text, unless a
 * non-empty params string was set directly.
 */
package com.renvozo.library.analytics.data;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.res.ANRTrace;

import java.util.Map;

import org.json.JSONObject;

/**
 * All fields are final and set once in the private constructor, so an instance cannot change after
 * build returns.
 */
public class EventInfo {
    private final String deviceInfo;
    private final long duration;
    private final String eventId;
    private final int eventSource;
    private final int eventType;
    /**
     * Holds the string given to setParams, or the JSON text of the collected pairs, or null when
     * the builder got neither.
     */
    private final String params;
    private final long time;
    private final long usingDuration;
    private final long usingTime;

    /**
     * Reached only from EventInfoBuilder.build; values are stored as given, with no range or null
     * checks.
     */
    private EventInfo(String eventId, int eventType, int eventSource, long time, long duration, long usingTime, long usingDuration, String params, String deviceInfo) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventSource = eventSource;
        this.time = time;
        this.duration = duration;
        this.usingTime = usingTime;
        this.usingDuration = usingDuration;
        this.params = params;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Each getter returns inside try so the finally block closes the ANRTrace section after the
     * field is read; every getter and setter in this file has this shape.
     */
    public String getDeviceInfo() {
        try {
            ANRTrace.begin(54619);
            return this.deviceInfo;
        } finally {
            ANRTrace.end(54619);
        }
    }

    public long getDuration() {
        try {
            ANRTrace.begin(54615);
            return this.duration;
        } finally {
            ANRTrace.end(54615);
        }
    }

    public String getEventId() {
        try {
            ANRTrace.begin(54611);
            return this.eventId;
        } finally {
            ANRTrace.end(54611);
        }
    }

    public int getEventSource() {
        try {
            ANRTrace.begin(54613);
            return this.eventSource;
        } finally {
            ANRTrace.end(54613);
        }
    }

    public int getEventType() {
        try {
            ANRTrace.begin(54612);
            return this.eventType;
        } finally {
            ANRTrace.end(54612);
        }
    }

    public String getParams() {
        try {
            ANRTrace.begin(54618);
            return this.params;
        } finally {
            ANRTrace.end(54618);
        }
    }

    public long getTime() {
        try {
            ANRTrace.begin(54614);
            return this.time;
        } finally {
            ANRTrace.end(54614);
        }
    }

    public long getUsingDuration() {
        try {
            ANRTrace.begin(54617);
            return this.usingDuration;
        } finally {
            ANRTrace.end(54617);
        }
    }

    public long getUsingTime() {
        try {
            ANRTrace.begin(54616);
            return this.usingTime;
        } finally {
            ANRTrace.end(54616);
        }
    }

    @Override
    public String toString() {
        try {
            ANRTrace.begin(54620);
            // Prints all nine fields in constructor order, with null strings shown as "null". For
            // example, an event with id "e1" and type 2 and nothing else set gives "EventInfo
            // [eventId=e1, eventType=2, eventSource=0, time=0, ...]".
            return "EventInfo " + '[' + "eventId=" + this.eventId + ", " + "eventType=" + this.eventType + ", " + "eventSource=" + this.eventSource + ", " + "time=" + this.time + ", " + "duration=" + this.duration + ", " + "usingTime=" + this.usingTime + ", " + "usingDuration=" + this.usingDuration + ", " + "params=" + this.params + ", " + "deviceInfo=" + this.deviceInfo + ']';
        } finally {
            ANRTrace.end(54620);
        }
    }

    /**
     * Mutable builder; any field never set stays at the Java default, so the built EventInfo gets
     * 0 for numbers and null for strings.
     */
    public static final class EventInfoBuilder {
        private String deviceInfo;
        private long duration;
        private String eventId;
        private int eventSource;
        private int eventType;
        /**
         * Created lazily by the first addParam call; if it stays null, no pair was ever added, and
         * build leaves params untouched.
         */
        private JsonStore.Editor jsonParams;
        private String params;
        private long time;
        private long usingDuration;
        private long usingTime;

        /**
         * Copies each usable entry into the pending params, turning values into text with
         * toString. It skips entries whose key is empty or whose value is null or empty, so {a=5,
         * b=null, ""=x} adds only a="5". A null or empty ContentValues adds nothing.
         */
        public EventInfoBuilder addContentValues(ContentValues contentValues) {
            ANRTrace.begin(54417);
            if (contentValues != null) {
                if (contentValues.size() != 0) {
                    for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
                        String key = (String) entry.getKey();
                        String obj = entry.getValue() == null ? null : entry.getValue().toString();
                        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(obj))) {
                            addParam(key, obj);
                        }
                    }
                }
            }
            ANRTrace.end(54417);
            return this;
        }

        /**
         * Unlike the bulk adders, this does no filtering: key and value go straight to the JSON
         * editor, which is created on first use.
         */
        public EventInfoBuilder addParam(String key, String value) {
            ANRTrace.begin(54417);
            if (this.jsonParams == null) {
                this.jsonParams = JsonStore.edit(new JSONObject());
            }
            this.jsonParams.put(key, value);
            ANRTrace.end(54417);
            return this;
        }

        /**
         * Applies the same filtering as addContentValues to rule entries: null entries and entries
         * with an empty key or value are skipped.
         */
        public EventInfoBuilder addParams(IntentFilterRule.RuleEntry[] entries) {
            ANRTrace.begin(54417);
            if (entries != null) {
                if (entries.length != 0) {
                    for (IntentFilterRule.RuleEntry entry : entries) {
                        if (!(entry == null || TextUtils.isEmpty(entry.key) || TextUtils.isEmpty(entry.value))) {
                            addParam(entry.key, entry.value);
                        }
                    }
                }
            }
            ANRTrace.end(54417);
            return this;
        }

        /**
         * Build writes the serialized pairs back into params, so a second build on the same
         * builder reuses that text even if more pairs were added in between. For example,
         * setParams("") plus addParam("k","v") yields the JSON text of the pairs, while
         * setParams("x") plus the same pair yields "x".
         */
        public EventInfo build() {
            ANRTrace.begin(54418);
            // Explicitly set params take precedence over the collected key/value pairs
            if (TextUtils.isEmpty(this.params) && this.jsonParams != null) {
                this.params = this.jsonParams.get().toString();
            }
            EventInfo eventInfo = new EventInfo(this.eventId, this.eventType, this.eventSource, this.time, this.duration, this.usingTime, this.usingDuration, this.params, this.deviceInfo);
            ANRTrace.end(54418);
            return eventInfo;
        }

        /**
         * Setters store the value unchecked and return this so calls can be chained before build.
         */
        public EventInfoBuilder setDeviceInfo(String deviceInfo) {
            try {
                ANRTrace.begin(54416);
                this.deviceInfo = deviceInfo;
                return this;
            } finally {
                ANRTrace.end(54416);
            }
        }

        public EventInfoBuilder setDuration(long duration) {
            try {
                ANRTrace.begin(54412);
                this.duration = duration;
                return this;
            } finally {
                ANRTrace.end(54412);
            }
        }

        public EventInfoBuilder setEventId(String eventId) {
            try {
                ANRTrace.begin(54408);
                this.eventId = eventId;
                return this;
            } finally {
                ANRTrace.end(54408);
            }
        }

        public EventInfoBuilder setEventSource(int eventSource) {
            try {
                ANRTrace.begin(54410);
                this.eventSource = eventSource;
                return this;
            } finally {
                ANRTrace.end(54410);
            }
        }

        public EventInfoBuilder setEventType(int eventType) {
            try {
                ANRTrace.begin(54409);
                this.eventType = eventType;
                return this;
            } finally {
                ANRTrace.end(54409);
            }
        }

        /**
         * A null or empty value here lets build fall back to the pairs collected by the add
         * methods.
         */
        public EventInfoBuilder setParams(String params) {
            try {
                ANRTrace.begin(54415);
                this.params = params;
                return this;
            } finally {
                ANRTrace.end(54415);
            }
        }

        public EventInfoBuilder setTime(long time) {
            try {
                ANRTrace.begin(54411);
                this.time = time;
                return this;
            } finally {
                ANRTrace.end(54411);
            }
        }

        public EventInfoBuilder setUsingDuration(long usingDuration) {
            try {
                ANRTrace.begin(54414);
                this.usingDuration = usingDuration;
                return this;
            } finally {
                ANRTrace.end(54414);
            }
        }

        public EventInfoBuilder setUsingTime(long usingTime) {
            try {
                ANRTrace.begin(54413);
                this.usingTime = usingTime;
                return this;
            } finally {
                ANRTrace.end(54413);
            }
        }
    }
}
