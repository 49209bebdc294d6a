/*
 * Forwards each page lifecycle event to a content provider as an insert. Each callback picks an
 * action name ("create", "start", "stop", "destroy"), and ProviderUris.buildUri turns it into a
 * URI for that action. insertRecord then adds a key query parameter and puts the page name, event
 * time and intent signature into the row. Failures are logged and not rethrown.
 */
package com.renvozo.library.analytics.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.renvozo.library.analytics.core.data.ListenerList;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.intent.IntentSignature;
import com.renvozo.library.analytics.core.provider.ProviderUris;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public final class ActivityTaskInscriber implements ListenerList {
    private static final String TAG = "ActivityTask";

    public ActivityTaskInscriber() {
    }

    /**
     * Builds "pid:flags", so records from different processes do not collide; for example, pid
     * 1234 and flags 5678 give "1234:5678".
     */
    private String buildRecordKey(Event<IntentSignature> event) {
        ANRTrace.e(52064);
        StringBuilder builder = new StringBuilder();
        builder.append(android.os.Process.myPid());
        builder.append(":");
        builder.append(event.data.flags);
        String key = builder.toString();
        ANRTrace.a(52064);
        return key;
    }

    private void insertRecord(String url, Event<IntentSignature> event) {
        ANRTrace.e(52065);
        String eventKey = buildRecordKey(event);
        // The key travels as a query parameter rather than as a column value.
        Uri recordUri = Uri.parse(url).buildUpon().appendQueryParameter("key", eventKey).build();
        ContentValues values = new ContentValues();
        values.put("name", event.data.tag);
        values.put("time", event.time);
        values.put("intent", event.data.getSignature());
        ContentResolver resolver = TeemoContext.getInstance().getContext().getContentResolver();
        Uri result = null;
        // An exception leaves result null, so it is both printed and reported by the log below.
        try {
            result = resolver.insert(recordUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            AnalyticsLog.error(TAG, "OptionTask failed:" + url);
        }
        ANRTrace.a(52065);
    }

    public void sendCreate(Event<IntentSignature> event) {
        ANRTrace.e(52060);
        insertRecord(ProviderUris.buildUri(TeemoContext.getInstance().getContext(), "create"), event);
        ANRTrace.a(52060);
    }

    public void sendDestroy(Event<IntentSignature> event) {
        ANRTrace.e(52063);
        insertRecord(ProviderUris.buildUri(TeemoContext.getInstance().getContext(), "destroy"), event);
        ANRTrace.a(52063);
    }

    public void sendStop(Event<IntentSignature> event) {
        ANRTrace.e(52062);
        insertRecord(ProviderUris.buildUri(TeemoContext.getInstance().getContext(), "stop"), event);
        ANRTrace.a(52062);
    }

    public void sendStart(Event<IntentSignature> event) {
        ANRTrace.e(52061);
        insertRecord(ProviderUris.buildUri(TeemoContext.getInstance().getContext(), "start"), event);
        ANRTrace.a(52061);
    }

    @Override
    public void onStart(Object arg) {
        ANRTrace.e(52068);
        sendStart((Event<IntentSignature>) arg);
        ANRTrace.a(52068);
    }

    @Override
    public void onStop(Object arg) {
        ANRTrace.e(52067);
        sendStop((Event<IntentSignature>) arg);
        ANRTrace.a(52067);
    }

    @Override
    public void onDestroy(Object arg) {
        ANRTrace.e(52066);
        sendDestroy((Event<IntentSignature>) arg);
        ANRTrace.a(52066);
    }

    /**
     * As in the other callbacks, the argument must be an Event<IntentSignature>, or the cast
     * throws.
     */
    @Override
    public void create(Object arg) {
        ANRTrace.e(52069);
        sendCreate((Event<IntentSignature>) arg);
        ANRTrace.a(52069);
    }
}
