/*
 * Assigns a device to experiment codes from a set of traffic rules. For each rule, the constructor
 * hashes the device's Android ID together with the rule's salt, reduces the hash modulo 100 to a
 * bucket, and keeps the rule's code when the rule lists that bucket. The chosen codes go into the
 * inherited codes array and the object is left dirty. The first getValues or toString call then
 * builds the values through buildValues, passing this object as the second argument.
 */
package com.renvozo.library.abtest.cache;

import android.text.TextUtils;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.util.DeviceInfoHelper;
import com.res.ANRTrace;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class AbAssignment extends AbCacheBase {
    private static final String TAG;

    static {
        ANRTrace.e(50611);
        TAG = AbAssignment.class.getSimpleName();
        ANRTrace.a(50611);
    }

    public AbAssignment(ABTestCore abtestCore, AbTrafficRule[] trafficRules) {
        // Set before the early return so that an instance built from no rules is still dirty.
        dirty = true;
        if (trafficRules == null || trafficRules.length == 0) {
            return;
        }
        
        ArrayList<AbCode> list = new ArrayList<>(trafficRules.length);
        for(int i = 0; i < trafficRules.length; i++) {
            // get bucket by hash
            long hash = hashBucket(abtestCore, trafficRules[i].salt);
            // Example: a missing Android ID makes hashBucket return -1, so the bucket is 1 and
            // only rules that list bucket 1 match.
            int bucket = (int)(Math.abs(hash) % 100);
            
            // check whether bucket is in rule
            if (trafficRules[i].containsBucket(bucket)) {
                list.add(new AbCode(trafficRules[i].code));
            }
        }
        codes = list.toArray(new AbCode[list.size()]);
        lastAccess = System.currentTimeMillis();
        timeout = 0;
        dirty = true; 
    }

    /**
     * Hashes the Android ID followed by the salt's decimal digits with 128-bit Murmur3 and returns
     * the first 64 bits; for example, ID "abc" with salt 7 hashes "abc7". Returns -1 when the ID
     * is empty.
     */
    private static long hashBucket(ABTestCore abtestCore, int salt) {
        ANRTrace.e(50610);
        String seed = DeviceInfoHelper.getAndroidId(abtestCore);
        if (TextUtils.isEmpty(seed)) {
            ANRTrace.a(50610);
            return -1;
        }
        
        HashFunction hf = Hashing.murmur3_128();
        StringBuilder builder = new StringBuilder();
        builder.append(seed).append(salt);
        long hash = hf.hashString(builder.toString(), Charset.forName("UTF-8")).asLong();
        ANRTrace.a(50610);
        return hash;
    }

    @Override
    public String[] getValues() {
        synchronized(this) {
            ANRTrace.e(50609);
            // The values are rebuilt only once after each change, and the lock keeps two callers
            // from both rebuilding.
            if (dirty) {
                dirty = false;
                values = buildValues(null, this);
            }
            ANRTrace.a(50609);
            return values;
        }
    }
    
    @Override
    public String toString() {
        synchronized(this) {
            ANRTrace.e(50608);
            if (dirty) {
                dirty = false;
                values = buildValues(null, this);
            }
            ANRTrace.a(50608);
            return values[0];
        }
    }
}
