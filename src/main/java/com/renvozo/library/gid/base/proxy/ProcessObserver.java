package com.renvozo.library.gid.base.proxy;

/**
 * Told once a process has registered with the gid SDK; the holder carries the process id.
 */
public interface ProcessObserver {
    /**
     * process.value is the id of the process that registered.
     */
    void onProcessStarted(EventHolder<String> process);
}
