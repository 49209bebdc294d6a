/*
 * Builds an A/B config from the device itself. It hashes the first device identifier with CRC32
 * and reduces the hash to a bucket from 0 to 9999. It then gives the device one item, of type 2,
 * for each group whose codes contain that bucket. The timeout is always zero, so this config never
 * expires. Its JSON is encoded lazily from its own items only, so the type-3 outputs hold empty
 * arrays.
 */
package com.renvozo.library.abtesting;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.zip.CRC32;

class DeviceAbConfig extends AbConfigBase {
    private static final String TAG;

    static {
        ANRTrace.e(51718);
        TAG = DeviceAbConfig.class.getSimpleName();
        ANRTrace.a(51718);
    }

    public DeviceAbConfig(TeemoContext context, AbGroup[] groups) {
        super();

        this.needsRefresh = true;

        // Without groups or a device id, codes stays null and every query treats the config as
        // empty.
        if (groups == null || groups.length == 0) {
            return;
        }

        long mac = computeDeviceHash(context);
        if (mac < 0L) {
            return;
        }

        // For example, a hash of 3000123456 casts to -1294843840, whose absolute value 1294843840
        // gives bucket 3840.
        int baseCode = Math.abs((int) mac);
        ArrayList<AbCodeItem> assignedCodes = new ArrayList<AbCodeItem>(groups.length);
        // Evaluate and add all of the effective ab_codes
        for (int i = 0; i < groups.length; i++) {
            if (groups[i].containsCode(baseCode % 10000)) {
                assignedCodes.add(new AbCodeItem(groups[i].groupId, 2));
            }
        }
        this.codes = assignedCodes.toArray(new AbCodeItem[assignedCodes.size()]);
        this.lastAccessTime = System.currentTimeMillis();
        // A zero timeout disables the expiring logic
        this.timeoutMillis = 0L;
        this.needsRefresh = true;
    }

    private static long computeDeviceHash(TeemoContext context) {
        ANRTrace.e(51717);
        long hash;

        String[] deviceIds;
        // From API level 29 the Android IDs are used; older releases use the IMEIs.
        if (Build.VERSION.SDK_INT >= 29) {
            deviceIds = EventDeviceInfoHelper.getAndroidIds(context);
        } else {
            deviceIds = EventDeviceInfoHelper.getImeis(context);
        }

        if (TextUtils.isEmpty(deviceIds[0])) {
            ANRTrace.a(51717);
            return -1L;
        }

//      Compute the identifier's hash to get a numeric code to compare with ab codes' data
        CRC32 crc32 = new CRC32();
        // The string is hashed with getBytes() in the default charset. CRC32 values are never
        // negative, so -1 can only mean that no identifier was found.
        crc32.update(deviceIds[0].getBytes());
        hash = crc32.getValue();

        ANRTrace.a(51717);
        return hash;
    }

    @Override
    public String[] getJsonCodes() {
        synchronized (this) {
            ANRTrace.e(51716);
            if (needsRefresh) {
                needsRefresh = false;
                // getJsonCodes and toString share this cache and flag, so whichever runs first
                // after a change does the re-encode.
                cachedJsonCodes = encodeCodes(null, this);
            }
            ANRTrace.a(51716);
            return cachedJsonCodes;
        }
    }

    @Override
    public String toString() {
        synchronized (this) {
            ANRTrace.e(51715);
            if (needsRefresh) {
                needsRefresh = false;
                cachedJsonCodes = encodeCodes(null, this);
            }

            ANRTrace.a(51715);
            return cachedJsonCodes[0];
        }
    }
}
