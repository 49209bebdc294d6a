package com.sdk.imp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared broadcast receiver for all video views: screen and volume broadcasts are passed to
 * every registered {@link ReceiverListener}. The receiver is registered with the first
 * {@link #register} call and unregistered when the last one is matched by {@link #unregister}.
 *
 * <p>Broadcast to callback mapping: ACTION_USER_PRESENT (device unlocked) resumes playback that
 * was paused, ACTION_SCREEN_ON only signals, ACTION_SCREEN_OFF pauses a playing video, and the
 * system volume change lets a view follow the system volume.
 */
public final class VastReceiver extends BroadcastReceiver {

    /** Not in the public SDK, but sent by AudioManager on every stream volume change. */
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    public interface ReceiverListener {
        /** The user unlocked the device. */
        void onResumeSignal(Intent intent);

        /** The screen turned on; the lock screen may still cover the app. */
        void onPauseSignal(Intent intent);

        /** The screen turned off. */
        void onHostStarted(Intent intent);

        /** The system volume changed. */
        void onVolumeBroadcast(Intent intent);
    }

    private static final Object LOCK = new Object();
    /**
     * Listeners are kept apart from registration. A listener gets callbacks only while at least
     * one register call is outstanding.
     */
    private static final List<ReceiverListener> listeners = new ArrayList<>();
    private static VastReceiver instance;
    /**
     * Counts register calls made with a non-null context. Each must be matched by one unregister.
     */
    private static int registerCount;

    private VastReceiver() {
    }

    public static void register(Context context) {
        if (context == null) {
            return;
        }
        synchronized (LOCK) {
            registerCount++;
            if (instance != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(ACTION_VOLUME_CHANGED);
            instance = new VastReceiver();
            // Registered on the application context, so any context of the app can unregister it
            // later.
            context.getApplicationContext().registerReceiver(instance, filter);
        }
    }

    public static void unregister(Context context) {
        if (context == null) {
            return;
        }
        synchronized (LOCK) {
            // Extra unregister calls do not take the count below zero.
            if (registerCount > 0) {
                registerCount--;
            }
            if (registerCount == 0 && instance != null) {
                try {
                    context.getApplicationContext().unregisterReceiver(instance);
                } catch (IllegalArgumentException ignored) {
                    // already unregistered
                }
                instance = null;
            }
        }
    }

    public static void addListener(ReceiverListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (LOCK) {
            // A listener added twice is called once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(ReceiverListener listener) {
        synchronized (LOCK) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs on the main thread, since registration passes no handler.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        List<ReceiverListener> copy;
        synchronized (LOCK) {
            // Callbacks run on a copy, so a listener can add or remove itself during one without a
            // ConcurrentModificationException, and the lock is not held while calling out.
            copy = new ArrayList<>(listeners);
        }
        String action = intent.getAction();
        for (ReceiverListener listener : copy) {
            switch (action) {
                case Intent.ACTION_USER_PRESENT:
                    listener.onResumeSignal(intent);
                    break;
                case Intent.ACTION_SCREEN_ON:
                    listener.onPauseSignal(intent);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    listener.onHostStarted(intent);
                    break;
                case ACTION_VOLUME_CHANGED:
                    listener.onVolumeBroadcast(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
