package com.elrovio.camera.ardata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.HttpRequest;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.util.Debug.Debug;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A GET request for JSON, run once at a time per tag: {@link RequestTask} sends it, the body is
 * cached, parsed into the subclass's type argument and handed to {@link #handleResponse}.
 * {@link #start()} runs it at most once an hour per tag; {@link #execute()} runs it now.
 */
public abstract class ArBaseRequestTask<T> {

    private static final String TAG = "ArBaseRequestTask";
    private static final String PREFERENCE_NAME = "AR_REQUEST_CACHE";
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final long REQUEST_INTERVAL = 60 * 60 * 1000L;

    /** Tags of the tasks queued and not yet sent. */
    static final Map<String, ArBaseRequestTask> pendingTasks = new ConcurrentHashMap<>();
    /** Tags whose last request has finished, with or without success. */
    static final Map<String, Boolean> taskDoneMap = new ConcurrentHashMap<>();
    /**
     * Static and keyed by tag, so the hourly limit is shared by every instance with that tag.
     */
    private static final Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();

    private final WeakReference<Context> contextRef;
    @Nullable
    private final ResponseListener<T> listener;

    public ArBaseRequestTask(Context context) {
        this(context, null);
    }

    public ArBaseRequestTask(Context context, @Nullable ResponseListener<T> listener) {
        // Only the application context is held, and weakly; once it is gone, execute does nothing.
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
        this.listener = listener;
    }

    @NonNull
    protected abstract String getTag();

    protected abstract String getUrl(Context context);

    /** Whether the raw body is kept (in preferences, under the tag) and logged. */
    protected boolean isCacheable() {
        return false;
    }

    /** Runs on the worker before the request is built. */
    protected void prepare(Context context) {
    }

    protected String getMethod() {
        return "GET";
    }

    protected Map<String, String> getParams() {
        return null;
    }

    protected Map<String, String> getHeaders() {
        return null;
    }

    /**
     * Runs now, skipping the hourly check, but never while a request with the same tag is pending.
     */
    public void execute() {
        Context context = contextRef.get();
        String tag = getTag();
        // A null context drops the call without marking the tag done or stamping its time.
        if (context == null || pendingTasks.containsKey(tag)) {
            return;
        }
        taskDoneMap.put(tag, false);
        // Stamped at send, not on success, so start waits the hour after a failure too unless
        // setLastRequestTime resets it.
        lastRequestTimes.put(tag, System.currentTimeMillis());
        // Marked pending before the request goes out, so a second execute during it returns at
        // once.
        pendingTasks.put(tag, this);
        fetchFromNetwork(context);
    }

    /** Runs the request unless one with the same tag ran within the last hour. */
    public void start() {
        Long last = lastRequestTimes.get(getTag());
        // Inside the hour the call is dropped, not deferred.
        if (last != null && System.currentTimeMillis() - last < REQUEST_INTERVAL) {
            return;
        }
        execute();
    }

    /** A failed request clears the time so that the next start retries at once. */
    protected void setLastRequestTime(long time) {
        lastRequestTimes.put(getTag(), time);
    }

    /** Sends the request on a worker; a subclass with its own client overrides this. */
    protected void fetchFromNetwork(Context context) {
        TaskExecutor.execute(new RequestTask(this, getTag()));
    }

    protected void cacheResponse(Context context, String response) {
        pendingTasks.remove(getTag());
        // Only a cacheable task stores the body, with commit, under its tag; the newest body
        // replaces the last.
        if (isCacheable()) {
            SharedPrefStore.commitString(context, PREFERENCE_NAME, getTag(), response);
        }
    }

    protected void handleResponse(Context context, @Nullable T result) {
        pendingTasks.remove(getTag());
        // Done is set even when the parsed result is null.
        taskDoneMap.put(getTag(), true);
        if (listener != null) {
            listener.onResponse(result);
        }
    }

    protected void handleFailure(HttpRequest request, Exception e) {
        // Only the pending mark is cleared here; the done flag and the listener are left to
        // handleError.
        pendingTasks.remove(getTag());
        Debug.e(TAG, getTag() + " failed: " + e);
    }

    protected void handleError(Context context) {
        taskDoneMap.put(getTag(), true);
        if (listener != null) {
            listener.onError(getTag() + " request failed");
        }
    }

    static WeakReference<Context> getContextRef(ArBaseRequestTask task) {
        return task.contextRef;
    }

    /** The type argument the subclass gives, what the body is parsed into. */
    static Type getResponseType(ArBaseRequestTask task) {
        Class<?> type = task.getClass();
        // Walks up to the direct subclass of ArBaseRequestTask, whose generic superclass carries
        // T.
        while (type != null && type.getSuperclass() != ArBaseRequestTask.class) {
            type = type.getSuperclass();
        }
        if (type != null && type.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        // Object when that subclass extends the raw ArBaseRequestTask with no type argument.
        return Object.class;
    }
}
