/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.dns;

public final class Record {
    public static final int TYPE_A = 1;

    public final String value;
    public final int type;
    public final int ttl;
    public final long timeStamp;

    public Record(String value, int type, int ttl, long timeStamp) {
        this.value = value;
        this.type = type;
        this.ttl = ttl;
        this.timeStamp = timeStamp;
    }
}
