/*
 * Declares the calls the facade forwards to the in-process analytics client: recording events and
 * traces, counting stored events, setting common parameters such as channel, user id, location and
 * A/B values, turning switches and privacy controls on or off, and reading identifiers and status.
 * The interface sets no order of calls, and it leaves storage and upload to its implementations.
 */
package com.renvozo.library.analytics.remote;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.gid.GidRelatedInfo;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.db.EventExtraParams;

import java.util.HashMap;

/**
 * What the analytics facade asks of the client that runs in this process: record events and
 * traces, set the common parameters, switches and privacy controls, and read the ids.
 */
public interface Agent {
    void recordEvent(@NonNull String category, @NonNull String id, String extra, boolean forceUpload, int flags);

    /**
     * Takes any number of categories, so one call can count events over several of them.
     */
    int queryCount(@NonNull String... categories);

    int getCount();

    /**
     * The varargs form gives every listed control the same state; setPrivacyControl below sets one
     * control at a time.
     */
    void setPrivacyControls(boolean enable, PrivacyControl... controls);

    void setPrivacyControl(PrivacyControl privacyControl, boolean enable);

    void setPackageDigits(String digits);

    void setLocation(double latitude, double longitude);

    void setChannel(String channel);

    void setUid(String userId);

    void setExtraParams(HashMap<String, String> extras);

    void setAds(String ads);

    void setAb(String ab);

    void setSwitchesOn(boolean withoutApplicationContext, Switcher... switchOns);

    void setSwitchesOff(boolean withoutApplicationContext, Switcher... switchOffs);

    /**
     * Reads the state of a single switch that the two setters above change.
     */
    boolean isSwitchOn(Switcher switcher);

    void setUri(Uri uri);

    void setCallback(EventExtraParams eventExtraParams);

    void setEnabled(boolean enabled);

    void resetState();

    String getId3();

    String getOaid();

    GidRelatedInfo getGidInfo();

    int getStatus2();

    void requireSupportedOperation(String eventId, String childEventId, String atTimeModel, String withHandler);

    /** Records an event (kept in the local store until uploaded). */
    void setListener(IntentFilterRule event);

    void presetAutoEventParams(String eventName, RuleEntry... entries);

    void onEvent(String id, RuleEntry... entries);

    void onEventInstant(String id, RuleEntry... entries);

    void setDebugEnabled(boolean enabled);

    boolean isTrackingEnabled();

    void deleteKeys(String[] extras);
}
