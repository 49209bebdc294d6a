/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.storage;

/** Where uploads keep their progress between runs. */
public interface Recorder {
    /** Forgets what was kept under key. */
    void del(String key);
}
