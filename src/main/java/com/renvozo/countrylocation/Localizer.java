/*
 * start resets both flags and posts timeoutTask on a main-looper handler. It then runs
 * startLocating, which calls startLookup and then loadFromAssets, and that last step is empty by
 * default. Every outcome goes through finish(), which lets only the first of success, failure or
 * time-out through and removes the pending time-out. Coordinate updates skip finish and may reach
 * the listener any number of times. A null listener drops events silently.
 */
package com.renvozo.countrylocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One way of finding the user's country (GPS, IP, time zone, SIM, or a chain of them). start
 * arms the timeout (options' timeout, in ms) and begins locating; the result is reported once
 * to the listener: success, failure or time-out, whichever comes first.
 */
public abstract class Localizer {

    public enum Type {
        GPS, IP, TIMEZONE, SIM
    }

    protected final Context context;
    protected final LocationOptions options;
    /**
     * Main looper, so the time-out runs on the main thread whichever thread called start.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copied once at construction, in milliseconds as postDelayed takes it.
     */
    protected final int timeout;
    protected CountryLocationListener listener;

    /**
     * volatile so a flag set on one thread is seen by others without locking.
     */
    private volatile boolean cancelled;
    private volatile boolean finished;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            handleTimeout();
        }
    };

    public Localizer(Context context, LocationOptions options) {
        // Prefers the application context, falling back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        this.timeout = options.getTimeout();
    }

    public void setListener(CountryLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Reset so the same instance can run again and report one more result.
        cancelled = false;
        finished = false;
        // Zero or less posts nothing, so only success or failure ends the run; example: 5000 fires
        // five seconds after start.
        if (timeout > 0) {
            handler.postDelayed(timeoutTask, timeout);
        }
        startLocating();
    }

    /** The localizer's own way of locating; GPS, IP, SIM and time zone each override one step. */
    protected void startLocating() {
        startLookup();
    }

    protected void startLookup() {
        loadFromAssets();
    }

    protected void loadFromAssets() {
    }

    /**
     * Stops the time-out but does not mark the run finished, so a later notifySuccess or
     * notifyFailed still reaches the listener.
     */
    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(timeoutTask);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    protected void handleTimeout() {
        if (finish()) {
            // A time-out also marks the run cancelled, so isCancelled returns true afterwards.
            cancelled = true;
            if (listener != null) {
                listener.onTimeOut();
            }
        }
    }

    protected void notifySuccess(Type from, String country, LocationBean bean) {
        if (finish() && listener != null) {
            listener.onSuccessed(from, country, bean);
        }
    }

    protected void onSuccess(Type from, String country, LocationBean bean) {
        notifySuccess(from, country, bean);
    }

    protected void notifyFailed() {
        if (finish() && listener != null) {
            listener.onFailed();
        }
    }

    protected void onFailed() {
        notifyFailed();
    }

    /**
     * Not gated by finish: updates reach the listener before or after the result, longitude first.
     */
    protected void notifyLocationChanged(double longitude, double latitude) {
        if (listener != null) {
            listener.onLocationChanged(longitude, latitude);
        }
    }

    protected void updateLocation(double longitude, double latitude) {
        notifyLocationChanged(longitude, latitude);
    }

    /** True the first time only: the result is reported once. */
    private synchronized boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        handler.removeCallbacks(timeoutTask);
        return true;
    }
}
