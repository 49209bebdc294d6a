/*
 * Sends events to Firebase Analytics and maps conditional user properties to and from Firebase's
 * AnalyticsConnector under the fixed origin "app". Both Firebase handles are looked up on first
 * use and cached; a failed lookup leaves the field null and is tried again on the next call. Every
 * Firebase call is wrapped so any Throwable is swallowed, and each method quietly does nothing
 * when Firebase is unavailable. UserProperty values are copied field by field in each direction.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FirebaseEventSink implements EventSink {
    /**
     * The same origin is written by setUserProperty and queried by getUserProperties, so
     * properties set here are the ones read back.
     */
    private static final String APP_ORIGIN = "app";

    private final Context context;

    private FirebaseAnalytics firebaseAnalytics;
    private com.google.firebase.analytics.connector.AnalyticsConnector internalAnalytics;

    private static final Object lock;

    static {
        ANRTrace.e(55239);
        lock = new Object();
        ANRTrace.a(55239);
    }

    public FirebaseEventSink(Context context) {
        this.context = context;
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
        ANRTrace.e(55234);
        if (firebaseAnalytics == null) {
            try {
                // Any Throwable leaves the field null, so the lookup is retried on the next call
                // instead of being cached as a failure.
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            } catch (Throwable ignored) {
            }
        }

        FirebaseAnalytics result = firebaseAnalytics;
        ANRTrace.a(55234);
        return result;
    }

    private com.google.firebase.analytics.connector.AnalyticsConnector getInternalAnalytics() {
        ANRTrace.e(55233);
        if (internalAnalytics == null) {
            try {
                // Same retry rule as getFirebaseAnalytics: only a non-null connector is kept.
                internalAnalytics = com.google.firebase.analytics.connector.AnalyticsConnectorImpl.getInstance();
            } catch (Throwable ignored) {
            }
        }

        com.google.firebase.analytics.connector.AnalyticsConnector result = internalAnalytics;
        ANRTrace.a(55233);
        return result;
    }

    /**
     * 记录事件
     */
    @Override
    public void logEvent(@NonNull String name, @Nullable Bundle parameters) {
        ANRTrace.e(55235);
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();

        // With no FirebaseAnalytics instance the event is dropped.
        if (firebaseAnalytics != null) {
            try {
                firebaseAnalytics.logEvent(name, parameters);
            } catch (Throwable ignored) {
            }
        }
        ANRTrace.a(55235);
    }

    /**
     * 设置用户属性
     */
    @Override
    public void setUserProperty(@NonNull UserProperty property) {
        ANRTrace.e(55236);
        com.google.firebase.analytics.connector.AnalyticsConnector internalAnalytics = getInternalAnalytics();

        if (internalAnalytics != null) {
            // Only origin, creation time, name, value and time-to-live are set; every other field
            // of ConditionalUserProperty keeps its default.
            com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty internalProperty = new com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty();

            internalProperty.origin = APP_ORIGIN;
            internalProperty.creationTimestamp = property.creationTimestamp;
            internalProperty.name = property.name;
            internalProperty.value = property.value;
            internalProperty.timeToLive = property.timeToLive;

            try {
                internalAnalytics.setConditionalUserProperty(internalProperty);
            } catch (Throwable ignored) {
            }
        }
        ANRTrace.a(55236);
    }

    /**
     * 清除用户属性
     */
    @Override
    public void clearUserProperty(@NonNull String name) {
        ANRTrace.e(55237);
        com.google.firebase.analytics.connector.AnalyticsConnector internalAnalytics = getInternalAnalytics();

        if (internalAnalytics != null) {
            try {
                //noinspection ConstantConditions
                internalAnalytics.clearConditionalUserProperty(name, null, null);
            } catch (Throwable ignored) {
            }
        }
        ANRTrace.a(55237);
    }

    /**
     * 获取用户属性
     */
    @Override
    public List<UserProperty> getUserProperties() {
        ANRTrace.e(55238);
        com.google.firebase.analytics.connector.AnalyticsConnector internalAnalytics = getInternalAnalytics();

        if (internalAnalytics != null) {
            List<com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty> internalProperties;

            try {
                internalProperties = internalAnalytics.getConditionalUserProperties(APP_ORIGIN, "");
            } catch (Throwable t) {
                // Each return path calls ANRTrace.a first, so the ANRTrace.e call above is always
                // paired.
                ANRTrace.a(55238);
                return Collections.emptyList();
            }

            int count = internalProperties.size();

            List<UserProperty> properties = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty internalProperty = internalProperties.get(i);

                // Origin is not copied back; only the four fields UserProperty shares with the
                // connector's type.
                UserProperty property = new UserProperty();

                property.creationTimestamp = internalProperty.creationTimestamp;
                property.name = internalProperty.name;
                property.value = internalProperty.value;
                property.timeToLive = internalProperty.timeToLive;

                properties.add(property);
            }

            ANRTrace.a(55238);
            return properties;
        }

        ANRTrace.a(55238);
        // No connector available gives an empty immutable list rather than null.
        return Collections.emptyList();
    }
}
