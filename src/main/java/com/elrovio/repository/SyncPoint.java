/*
 * Describes something that takes part in a SyncTask and can be cancelled, completed and polled;
 * Defaults.isComplete is a fallback that always reports not complete.
 */
package com.elrovio.repository;

import com.res.ANRTrace;

public interface SyncPoint {
    void cancel();

    boolean isComplete();

    void complete();

    final class Defaults {
        public static boolean isComplete(SyncPoint syncPoint) {
            try {
                ANRTrace.start(17749);
                return false;
            } finally {
                ANRTrace.end(17749);
            }
        }
    }
}
