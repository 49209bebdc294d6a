package com.renvozo.library.abtest.thread;

/**
 * A preferences holder loaded by init() (subclasses load, then call super.init()). Readers wait
 * for the load; one that comes before it runs the load itself, once.
 */
public abstract class PrefsManager implements Initializable {
    private volatile boolean initialized;

    @Override
    public void init() {
        synchronized (this) {
            // Subclasses must call this after loading. Until then, waitForInit runs the load
            // again.
            initialized = true;
            notifyAll();
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    protected void waitForInit() {
        // This lock-free check works because initialized is volatile: a true value also makes the
        // load's earlier writes visible.
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                // Runs the load on the reader's thread. The second check keeps it to one run.
                init();
            }
        }
    }
}
