/*
 * Moves activity lifecycle notifications off the calling thread. dispatch wraps the activity's
 * IntentSignature in an Event together with an action code and posts a DispatchTask to the
 * AnalyticsExecutor singleton. When the task runs, it picks one of four handlers by that code.
 * Each handler passes the same Event to both the start-listener and stop-listener groups taken
 * from the TeemoContext singleton. Created and started notify the start group first, while stopped
 * and destroyed notify the stop group first.
 */
package com.renvozo.library.analytics.activity2;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.intent.IntentSignature;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

final class ActivityAsyncDispatcher {
    private static final String TAG = "ActivityAsyncDispatcher";

    // Actions: 1 created, 2 started, 3 stopped, 4 destroyed.
    private class DispatchTask implements Runnable {
        /**
         * Each task builds its own Event around the signature it was given.
         */
        Event<IntentSignature> entry;
        int action;

        DispatchTask(IntentSignature activityInfo, int i) {
            this.entry = new Event<>(activityInfo);
            this.action = i;
        }

        @Override
        public void run() {
            ANRTrace.e(54777);
            // Codes outside 1 to 4, such as 0 or 5, fall through to the warning branch and reach
            // no listener.
            if (this.action == 1) {
                ActivityAsyncDispatcher.dispatchCreated(ActivityAsyncDispatcher.this, this.entry);
            } else if (this.action == 2) {
                ActivityAsyncDispatcher.dispatchStarted(ActivityAsyncDispatcher.this, this.entry);
            } else if (this.action == 3) {
                ActivityAsyncDispatcher.dispatchStopped(ActivityAsyncDispatcher.this, this.entry);
            } else if (this.action == 4) {
                ActivityAsyncDispatcher.dispatchDestroyed(ActivityAsyncDispatcher.this, this.entry);
            } else {
                AnalyticsLog.warn("ActivityAsyncDispatcher", "What are you want todo?");
            }
            ANRTrace.a(54777);
        }
    }

    /**
     * Static bridge that lets the inner task call the private handler on the outer instance; the
     * other three dispatch methods have the same shape.
     */
    static void dispatchCreated(ActivityAsyncDispatcher dispatcher, Event<IntentSignature> event) {
        ANRTrace.e(54393);
        dispatcher.handleCreated(event);
        ANRTrace.a(54393);
    }

    static void dispatchStarted(ActivityAsyncDispatcher dispatcher, Event<IntentSignature> event) {
        ANRTrace.e(54394);
        dispatcher.handleStarted(event);
        ANRTrace.a(54394);
    }

    static void dispatchStopped(ActivityAsyncDispatcher dispatcher, Event<IntentSignature> event) {
        ANRTrace.e(54395);
        dispatcher.handleStopped(event);
        ANRTrace.a(54395);
    }

    static void dispatchDestroyed(ActivityAsyncDispatcher dispatcher, Event<IntentSignature> event) {
        ANRTrace.e(54396);
        dispatcher.handleDestroyed(event);
        ANRTrace.a(54396);
    }

    /**
     * Start listeners are notified before stop listeners here and in handleStarted.
     */
    private void handleCreated(Event<IntentSignature> activityInfoEvent) {
        ANRTrace.e(54389);
        // The context is looked up when the task runs, not when dispatch was called.
        TeemoContext context = TeemoContext.getInstance();
        context.getStartListeners().create(activityInfoEvent);
        context.getStopListeners().create(activityInfoEvent);
        ANRTrace.a(54389);
    }

    /**
     * Stop listeners are notified first here and in handleStopped, the reverse of the created and
     * started order.
     */
    private void handleDestroyed(Event<IntentSignature> activityInfoEvent) {
        ANRTrace.e(54392);
        TeemoContext context = TeemoContext.getInstance();
        context.getStopListeners().onDestroy(activityInfoEvent);
        context.getStartListeners().onDestroy(activityInfoEvent);
        ANRTrace.a(54392);
    }

    private void handleStarted(Event<IntentSignature> activityInfoEvent) {
        ANRTrace.e(54390);
        TeemoContext context = TeemoContext.getInstance();
        context.getStartListeners().onStart(activityInfoEvent);
        context.getStopListeners().onStart(activityInfoEvent);
        ANRTrace.a(54390);
    }

    private void handleStopped(Event<IntentSignature> activityInfoEvent) {
        ANRTrace.e(54391);
        TeemoContext context = TeemoContext.getInstance();
        context.getStopListeners().onStop(activityInfoEvent);
        context.getStartListeners().onStop(activityInfoEvent);
        ANRTrace.a(54391);
    }

    /**
     * Returns once the task is posted; the listeners run later, when the executor runs the task.
     */
    void dispatch(IntentSignature activityInfo, int action) {
        ANRTrace.e(54388);
        AnalyticsExecutor.getInstance().post(new DispatchTask(activityInfo, action));
        ANRTrace.a(54388);
    }
}
