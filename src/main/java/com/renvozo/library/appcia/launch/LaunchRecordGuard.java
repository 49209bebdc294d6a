/*
 * Wraps a LaunchRecord as the Metric handed out, wiring the observer into the record at
 * construction and adding a one-way released flag. pause() sets released, after which stop() and
 * resume() are no longer forwarded and isReady() reports false; start(), attach() and toJson()
 * pass straight through.
 */
package com.renvozo.library.appcia.launch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import com.renvozo.library.appcia.metric.Metric;
import com.renvozo.library.appcia.metric.MetricObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LaunchRecordGuard implements Metric {
    private final LaunchRecord record;
    private final MetricObserver callback;
    private final AtomicBoolean released;

    public LaunchRecordGuard(@NonNull LaunchRecord record, @Nullable MetricObserver callback) {
        this.record = record;
        this.callback = callback;
        this.released = new AtomicBoolean(false);
        record.setCallback(callback);
    }

    @Override
    public void start() {
        ANRTrace.begin(52572);
        record.start();
        ANRTrace.end(52572);
    }

    @Override
    public void stop() {
        ANRTrace.begin(52573);
        if (!released.get()) {
            record.stop();
        }
        ANRTrace.end(52573);
    }

    @NonNull
    @Override
    public String getName() {
        ANRTrace.begin(52578);
        ANRTrace.end(52578);
        return "Launch";
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(52576);
        // Short-circuits, so a released guard never consults the record.
        boolean ready = !released.get() && record.isReady();
        ANRTrace.end(52576);
        return ready;
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        ANRTrace.begin(52571);
        JSONObject json = record.toJson();
        ANRTrace.end(52571);
        return json;
    }

    @Override
    public void pause() {
        ANRTrace.begin(52577);
        // Nothing in this class clears the flag again, so after a pause the launch metric can no
        // longer report ready.
        released.set(true);
        ANRTrace.end(52577);
    }

    @Override
    public void resume() {
        ANRTrace.begin(52574);
        if (!released.get()) {
            record.resume();
        }
        ANRTrace.end(52574);
    }

    @Override
    public void attach(@NonNull Context context) {
        ANRTrace.begin(52575);
        record.attach(context);
        ANRTrace.end(52575);
    }
}
