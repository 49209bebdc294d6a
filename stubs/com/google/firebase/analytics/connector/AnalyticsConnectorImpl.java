/*
 * Stand-in for Firebase, which no registry serves: the members the app calls. There is no
 * Firebase server here, so nothing is sent, no id is found (the tasks that would bring one
 * fail), and remote config keeps the defaults the app sets.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the conditional user properties in memory, where the real one hands them to analytics. */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private static AnalyticsConnectorImpl instance;
    private final List<ConditionalUserProperty> properties = new ArrayList<>();

    public static synchronized AnalyticsConnector getInstance() {
        if (instance == null) {
            instance = new AnalyticsConnectorImpl();
        }
        return instance;
    }

    @Override
    public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        clearConditionalUserProperty(property.name, null, null);
        properties.add(property);
    }

    @Override
    public synchronized void clearConditionalUserProperty(String userPropertyName, String clearEventName,
                                                          Bundle clearEventParams) {
        for (int i = properties.size() - 1; i >= 0; i--) {
            if (properties.get(i).name.equals(userPropertyName)) {
                properties.remove(i);
            }
        }
    }

    @Override
    public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin,
                                                                                   String propertyNamePrefix) {
        List<ConditionalUserProperty> found = new ArrayList<>();
        for (ConditionalUserProperty property : properties) {
            if (origin.equals(property.origin) && property.name.startsWith(propertyNamePrefix)) {
                found.add(property);
            }
        }
        return found;
    }
}
