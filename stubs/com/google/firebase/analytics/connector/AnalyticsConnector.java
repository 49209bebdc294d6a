/*
 * Stand-in for Firebase, which no registry serves: the members the app calls. There is no
 * Firebase server here, so nothing is sent, no id is found (the tasks that would bring one
 * fail), and remote config keeps the defaults the app sets.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.List;

public interface AnalyticsConnector {
    void setConditionalUserProperty(ConditionalUserProperty property);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix);

    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public long timeToLive;
        public long creationTimestamp;
    }
}
