package com.elrovio.video.decoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handler bound to one timer: each matching message queues the next tick and then runs onTick.
 */
public final class PeriodicTimerHandler extends Handler {
    final PeriodicTimer timer;

    PeriodicTimerHandler(PeriodicTimer timer, Looper looper) {
        super(looper);
        this.timer = timer;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        ANRTrace.e(42404);
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        // Other message ids are ignored, so only the timer's own messages keep the cycle going.
        if (msg.what == PeriodicTimer.getMessageId(this.timer)) {
            // Rescheduling before onTick means the interval counts from the start of the tick, and a
            // cancel() called inside onTick removes the tick queued here.
            PeriodicTimer.scheduleNext(this.timer);
            this.timer.onTick();
        }
        ANRTrace.a(42404);
    }
}
