package com.renvozo.library.gid.base.thread;

/**
 * A manager whose state is loaded by init() (subclasses load, then call super.init()). A reader
 * that comes before the load runs it on its own thread, once.
 */
public abstract class BaseManager implements Initializable {

    /**
     * Does nothing here; subclasses load their state first, then call this.
     */
    @Override
    public void init() {
    }

    /**
     * Double-checked: the check outside the lock skips locking once loaded, and the check inside
     * stops two threads loading.
     */
    protected void ensureInitialized() {
        if (isInitialized()) {
            return;
        }
        synchronized (this) {
            if (!isInitialized()) {
                init();
            }
        }
    }
}
