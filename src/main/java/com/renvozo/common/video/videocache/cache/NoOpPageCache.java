/*
 * A PageCache that stores nothing: put and release only open and close a trace section, and get
 * returns null for every url, so each lookup is a miss.
 */
package com.renvozo.common.video.videocache.cache;

import com.renvozo.common.video.videocache.CacheEntry;
import com.res.ANRTrace;

public class NoOpPageCache implements PageCache {

    @Override
    public void put(String url, CacheEntry entry) {
        try {
            ANRTrace.begin(62108);
        } finally {
            ANRTrace.end(62108);
        }
    }

    @Override
    public CacheEntry get(String url) {
        try {
            ANRTrace.begin(62107);
            // Null is the miss result; the finally block still ends the trace section after the
            // return value is computed.
            return null;
        } finally {
            ANRTrace.end(62107);
        }
    }

    @Override
    public void release() {
        try {
            ANRTrace.begin(62109);
        } finally {
            ANRTrace.end(62109);
        }
    }
}
