/*
 * Turns Activity lifecycle callbacks into ContentResolver inserts, so whatever reads the provider
 * learns of each lifecycle step. Each TaskCallback method casts its event and forwards it to a
 * matching notify method. That method builds the content URI for its task name through
 * ProviderContract and hands it to insertTask. insertTask adds a "key" query parameter naming the
 * process and the activity, then inserts an empty ContentValues, so the data travels in the URI
 * rather than in the values. An exception from the insert is caught and logged, as is a null
 * result.
 */
package com.renvozo.library.gid.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.library.gid.base.proxy.activity.ActivityKey;
import com.renvozo.library.gid.base.task.TaskCallback;

/**
 * 使用ContentProvider传递数据，将Activity生命周期任务插入ContentProvider。
 */
public final class ActivityTaskNotifier implements TaskCallback {
    private static final String TAG = "ActivityTask";

    /**
     * The key is "pid:id", so process 4321 with activity id 7 gives "4321:7", and equal activity
     * ids from different processes stay distinct.
     */
    private String buildKey(EventHolder<ActivityKey> event) {
        StringBuilder builder = new StringBuilder();
        builder.append(android.os.Process.myPid()).append(":").append(event.value.id);
        return builder.toString();
    }

    private void insertTask(String uriString, EventHolder<ActivityKey> event) {
        String key = buildKey(event);
        Uri uri = Uri.parse(uriString).buildUpon()
                .appendQueryParameter(ProviderContract.KEY, key)
                .build();

        ContentValues values = new ContentValues();

        // This stays null if insert throws, so a thrown exception and a provider returning null
        // both end in the same error log.
        Uri result = null;
        ContentResolver resolver = GidContext.getInstance().getContext().getContentResolver();
        try {
            result = resolver.insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            Logger.error(TAG, "OptionTask failed:" + uriString);
        }
    }

    public void notifyCreate(EventHolder<ActivityKey> event) {
        String uri = ProviderContract.buildUri(GidContext.getInstance().getContext(), ProviderContract.CREATE);
        insertTask(uri, event);
    }

    public void notifyDestroy(EventHolder<ActivityKey> event) {
        String uri = ProviderContract.buildUri(GidContext.getInstance().getContext(), ProviderContract.DESTROY);
        insertTask(uri, event);
    }

    public void notifyStop(EventHolder<ActivityKey> event) {
        String uri = ProviderContract.buildUri(GidContext.getInstance().getContext(), ProviderContract.STOP);
        insertTask(uri, event);
    }

    public void notifyStart(EventHolder<ActivityKey> event) {
        String uri = ProviderContract.buildUri(GidContext.getInstance().getContext(), ProviderContract.START);
        insertTask(uri, event);
    }

    /**
     * Events must be EventHolder instances whose value is an ActivityKey, but the cast checks only
     * the EventHolder part; a wrong value type fails later, when buildKey reads value.id.
     */
    @Override
    public void create(final Object event) {
        notifyCreate((EventHolder<ActivityKey>) event);
    }

    @Override
    public void onStart(final Object event) {
        notifyStart((EventHolder<ActivityKey>) event);
    }

    @Override
    public void onStop(final Object event) {
        notifyStop((EventHolder<ActivityKey>) event);
    }

    @Override
    public void onDestroy(final Object event) {
        notifyDestroy((EventHolder<ActivityKey>) event);
    }
}
