package app.analytics.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Where analytics events and user properties go (Firebase, the conditional store, or several of
 * them through CompositeEventSink).
 */
public interface EventSink {

    /**
     * Parameters may be null for an event without any.
     */
    void logEvent(@NonNull String name, @Nullable Bundle parameters);

    void setUserProperty(@NonNull UserProperty property);

    /**
     * Removes the property by name only.
     */
    void clearUserProperty(@NonNull String name);

    List<UserProperty> getUserProperties();

    /** A user property: its name and value, when it was set, and how long it lives (ms). */
    class UserProperty {
        public String name;
        public Object value;
        public long creationTimestamp;
        /**
         * The fields are public and mutable; a sink that keeps them sees later changes.
         */
        public long timeToLive;
    }
}
