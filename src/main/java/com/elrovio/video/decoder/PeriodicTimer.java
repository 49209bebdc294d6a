/*
 * Runs onTick repeatedly on the main thread, spaced by intervalMillis, using a Handler on the main
 * Looper and a single message id. Nothing is sent at construction. restart() queues an immediate
 * tick, and after that PeriodicTimerHandler queues each next tick through scheduleNext before it
 * calls onTick. cancel() removes the pending message, which ends the chain.
 */
package com.elrovio.video.decoder;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class PeriodicTimer {
    @NonNull
    private final Handler handler;
    private final long intervalMillis;
    private final int messageId;

    public static final int getMessageId(PeriodicTimer timer) {
        return timer.messageId;
    }

    public static final void scheduleNext(PeriodicTimer timer) {
        timer.scheduleDelayed();
    }

    // Called on the main thread each time the timer fires
    public abstract void onTick();

    private final void scheduleDelayed() {
        // Removing first keeps at most one tick message queued, so repeated scheduling never
        // stacks extra ticks.
        this.cancel();
        this.handler.sendEmptyMessageDelayed(this.messageId, this.intervalMillis);
    }

    public final void cancel() {
        this.handler.removeMessages(this.messageId);
    }

    public final void restart() {
        this.handler.removeMessages(this.messageId);
        this.handler.sendEmptyMessage(this.messageId);
    }

    @NonNull
    public final Handler getHandler() {
        return this.handler;
    }

    public final long getIntervalMillis() {
        return this.intervalMillis;
    }

    public PeriodicTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.messageId = 1;
        // The handler is created last, after intervalMillis and messageId are set, because it
        // reads them when messages arrive.
        this.handler = new PeriodicTimerHandler(this, Looper.getMainLooper());
    }
}
