/*
 * Queues analytics events on one background worker thread and forwards them to whichever sink is
 * current when each task runs. init installs a Firebase-backed sink once; until then, queued
 * events find no sink and are dropped. The executor runs tasks one at a time in submission order,
 * so events and runOnExecutor actions keep their call order.
 */
package com.renvozo.library.analytics.track;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上报管理入口，默认单线程上报
 */
public final class AnalyticsManager implements EventSink {

    public static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private static EventSink sink;

    /**
     * One worker thread, so queued tasks never overlap and run in the order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static boolean initialized;

    static {
        //降低线程优先级
        executor.execute(ThreadPriorityTask.INSTANCE);
    }

    private AnalyticsManager() {

    }

    // static accessors for the current sink
    public static final EventSink getSink(AnalyticsManager manager) {
        // The manager argument is ignored; the sink is shared static state.
        return sink;
    }

    public static final void setSink(AnalyticsManager manager, EventSink newSink) {
        sink = newSink;
    }

    @Override
    public void logEvent(@NonNull String event) {
        executor.execute(new SingleEventTask(event));
    }

    @Override
    public void logEventWithParams(@NonNull String event,
                                   @NonNull Map<String, String> paramMap) {
        executor.execute(new MapEventTask(event, paramMap));
    }

    @Override
    public void logEventWithParam(@NonNull String event,
                                  @NonNull String key, @NonNull String value) {
        executor.execute(new KeyValueEventTask(event, key, value));
    }

    public final void init(@NonNull String gid, @NonNull Context context) {
        // Repeat calls keep the first sink, so a later gid or context has no effect.
        if (initialized) {
            return;
        }
        sink = new FirebaseEventTracker(gid, context);
        initialized = true;
    }

    public final void runOnExecutor(@NonNull Function0<Unit> action) {
        executor.execute(new ActionRunnable(action));
    }
}
