/*
 * Replays stored user properties from the rows that QueryPropertiesTask reads. Each row is parsed
 * as JSON, and its first key is set as a user property on the current analytics handle.
 */
package com.renvozo.library.hwanalytics.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class RecoveryPropertiesCallback extends Lambda implements Function1 {

    public static final RecoveryPropertiesCallback INSTANCE;

    static {
        ANRTrace.begin(49448);
        INSTANCE = new RecoveryPropertiesCallback();
        ANRTrace.end(49448);
    }

    RecoveryPropertiesCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.begin(49446);
        invoke((List<String>)o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(49446);
        return unit;
    }

    public final void invoke(@NonNull List<String> list) {
        ANRTrace.begin(49447);
        try {
            for (String exception : list) {
                JSONObject jsonObject = new JSONObject(exception);
                Iterator<String> keys = jsonObject.keys();
                // Only the first key is read, so {"plan":"pro"} becomes
                // setUserProperty("plan","pro"); for "{}", next() throws NoSuchElementException.
                String value = keys.next();
                FirebaseAnalytics analytics = FirebaseManager.INSTANCE.getAnalytics();
                if (analytics != null) {
                    analytics.setUserProperty(value, jsonObject.getString(value));
                }
            }
        } catch (JSONException e) {
            // A malformed row stops the loop, so later rows are not applied, and the wrapped
            // exception is thrown on the calling thread.
            throw new RuntimeException(e);
        }
        ANRTrace.end(49447);
    }
}
