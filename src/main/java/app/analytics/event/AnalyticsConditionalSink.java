/*
 * Forwards each event to AnalyticsSdk.trackEvent as one flat array of rule entries. The entries
 * are built first from each properties map entry under an "up." prefix, then from each event
 * parameter under its own key with its value turned into a string. The user-property methods only
 * make the ANRTrace calls, and getUserProperties returns an empty list.
 */
package app.analytics.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnalyticsConditionalSink implements EventSink {
    private static final String PREFS_NAME = "meituRemoteAnalyticsConditionalUserProperty";

    private final Context context;
    private final ExecutorService executor;

    private final Handler mainHandler;
    /**
     * A ConcurrentHashMap lets logEvent iterate without ConcurrentModificationException if another
     * thread writes to it meanwhile.
     */
    private final Map<String, String> properties = new ConcurrentHashMap<>();

    private final SharedPreferences preferences;

    public AnalyticsConditionalSink(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        mainHandler = new Handler(Looper.getMainLooper());

        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 记录事件
     */
    @Override
    public void logEvent(@NonNull String name, @Nullable Bundle parameters) {
        ANRTrace.e(55276);
        // A null Bundle counts as zero parameters, which also keeps the keySet loop below from
        // running on null.
        int propertyCount = parameters != null ? parameters.size() : 0;

        // Sized to the exact number of entries that will be added.
        List<com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry> entries = new ArrayList<>(properties.size() + propertyCount);

        for (Map.Entry<String, String> entry : properties.entrySet()) {
            // A property "tier" with value "gold" becomes the entry "up.tier"="gold", keeping
            // property keys apart from parameter keys.
            entries.add(new com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry("up." + entry.getKey(), entry.getValue()));
        }

        if (propertyCount > 0) {
            for (String key : parameters.keySet()) {
                Object obj = parameters.get(key);

                // String.valueOf renders any value as text, e.g. an int 3 becomes "3" and a null
                // value becomes "null".
                entries.add(new com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry(key, String.valueOf(obj)));
            }
        }

        AnalyticsSdk.trackEvent(
            name,
            entries.toArray(new com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry[0])
        );
        ANRTrace.a(55276);
    }

    /**
     * 设置用户属性
     */
    @Override
    public void setUserProperty(@NonNull UserProperty property) {
        ANRTrace.e(55277);
        ANRTrace.a(55277);
    }

    /**
     * 清除用户属性
     */
    @Override
    public void clearUserProperty(@NonNull String name) {
        ANRTrace.e(55278);
        ANRTrace.a(55278);
    }

    /**
     * 获取用户属性
     */
    @Override
    public List<UserProperty> getUserProperties() {
        ANRTrace.e(55279);
        // Collections.emptyList is immutable, so callers cannot add to the returned list.
        List<UserProperty> result = Collections.emptyList();
        ANRTrace.a(55279);
        return result;
    }
}
