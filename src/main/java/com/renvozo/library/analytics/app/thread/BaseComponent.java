package com.renvozo.library.analytics.app.thread;

import com.renvozo.library.analytics.thread.InitializableComponent;

/**
 * A part of the SDK whose state is loaded by initialize() (subclasses load, then call
 * super.initialize()). A reader that comes before the load runs it on its own thread, once.
 */
public abstract class BaseComponent implements InitializableComponent {

    @Override
    public void initialize() {
    }

    protected void ensureInitialized() {
        if (isInitialized()) {
            return;
        }
        // The second check under the lock keeps the load to one run. The load runs while this lock
        // is held.
        synchronized (this) {
            if (!isInitialized()) {
                initialize();
            }
        }
    }
}
