/*
 * Fans each EventSink call out to a list of sinks, in list order, and merges the user properties
 * they report by property name. The list passed to the constructor is used as it stands for every
 * call.
 */
package app.analytics.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CompositeEventSink implements EventSink {
    private final List<EventSink> sinks;

    public CompositeEventSink(List<EventSink> sinks) {
        this.sinks = sinks;
    }

    /**
     * 记录事件
     */
    @Override
    public void logEvent(@NonNull String name, @Nullable Bundle parameters) {
        ANRTrace.e(55210);
        // Sinks are called one after another, so an exception thrown by one sink keeps the later
        // sinks from receiving the call.
        for (int i = 0; i < sinks.size(); i++) {
            sinks.get(i).logEvent(name, parameters);
        }
        ANRTrace.a(55210);
    }

    /**
     * 设置用户属性
     */
    @Override
    public void setUserProperty(@NonNull UserProperty property) {
        ANRTrace.e(55211);
        for (int i = 0; i < sinks.size(); i++) {
            sinks.get(i).setUserProperty(property);
        }
        ANRTrace.a(55211);
    }

    /**
     * 清除用户属性
     */
    @Override
    public void clearUserProperty(@NonNull String name) {
        ANRTrace.e(55212);
        for (int i = 0; i < sinks.size(); i++) {
            sinks.get(i).clearUserProperty(name);
        }
        ANRTrace.a(55212);
    }

    /**
     * 获取用户属性
     */
    @NonNull
    @Override
    public List<UserProperty> getUserProperties() {
        ANRTrace.e(55213);
        // Keyed by name, so a duplicate from a later sink replaces an earlier one: if sinks 0 and
        // 1 both report "tier", sink 1's entry is kept.
        Map<String, UserProperty> properties = new HashMap<>();

        for (int i = 0; i < sinks.size(); i++) {
            List<UserProperty> userProperties = sinks.get(i).getUserProperties();

            for (int j = 0; j < userProperties.size(); j++) {
                UserProperty property = userProperties.get(j);
                properties.put(property.name, property);
            }
        }

        // Order follows HashMap iteration, not the order of the sinks.
        List<UserProperty> result = new ArrayList<>(properties.values());
        ANRTrace.a(55213);
        return result;
    }
}
