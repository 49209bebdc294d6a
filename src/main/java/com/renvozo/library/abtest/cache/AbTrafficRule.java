/*
 * Describes one traffic rule: the code to assign, a salt mixed into the device hash, and the
 * bucket numbers that receive the code. Different salts make different hashed strings, so one
 * device can fall into different buckets under different rules.
 */
package com.renvozo.library.abtest.cache;

import com.res.ANRTrace;

public class AbTrafficRule {
    protected int bucketIds[];
    protected int code;
    public int salt;
    public AbTrafficRule(int c, int s, int ids[]) {
        code = c;
        salt = s;
        // The array is stored as given, so later changes to it change which buckets match.
        bucketIds = ids;
    }

    // check whether bucketIds contains the given bucket
    protected boolean containsBucket(int c) {
        ANRTrace.e(50615);
        // A null bucket array matches nothing; otherwise the method scans the array linearly.
        if (bucketIds == null) {
            ANRTrace.a(50615);
            return false;
        }
        for (int i = 0; i < bucketIds.length; i++) {
            if (bucketIds[i] == c) {
                ANRTrace.a(50615);
                return true;
            }
        }
        ANRTrace.a(50615);
        return false;
    }
}
