package com.renvozo.library.gid.base.proxy;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface AppLifecycleListener {
    /**
     * The app as a whole came to the front, not a single activity.
     */
    void onForeground();

    void onBackground();
}
