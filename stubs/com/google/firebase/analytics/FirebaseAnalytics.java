/*
 * Stand-in for Firebase, which no registry serves: the members the app calls. There is no
 * Firebase server here, so nothing is sent, no id is found (the tasks that would bring one
 * fail), and remote config keeps the defaults the app sets.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.NoServerException;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Drops the event; Firebase Analytics queues it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void setUserId(String id) {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void resetAnalyticsData() {
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forException(new NoServerException("the app instance id"));
    }
}
