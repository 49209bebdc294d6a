package com.renvozo.library.analytics.observer;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface ActivityEvent {
    void onForeground();

    void onBackground();
}
