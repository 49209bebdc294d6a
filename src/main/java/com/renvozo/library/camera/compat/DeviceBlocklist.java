/*
 * Reports whether the running device, named as manufacturer and model joined by one space, is in a
 * fixed two-entry list that is filled once at class load and only read afterwards.
 */
package com.renvozo.library.camera.compat;

import android.os.Build;

import com.res.ANRTrace;

public class DeviceBlocklist {

    // 以 "厂商 机型" 的形式匹配
    private static final String[] BLOCK_FOR_SUPPORT_TAKE_PICTURE_SIZE;

    static {
        ANRTrace.begin(46151);
        BLOCK_FOR_SUPPORT_TAKE_PICTURE_SIZE = new String[] {
                "nubia NX531J",
                "vivo vivo Y22iL"
        };
        ANRTrace.end(46151);
    }

    public static boolean isBlockedDevice() {
        ANRTrace.begin(46150);
        String model = Build.MANUFACTURER + " " + Build.MODEL;
        for (int i = 0; i < BLOCK_FOR_SUPPORT_TAKE_PICTURE_SIZE.length; i++) {
            String item = BLOCK_FOR_SUPPORT_TAKE_PICTURE_SIZE[i];
            // The match is exact and case-sensitive: manufacturer "vivo" with model "vivo Y22iL"
            // gives "vivo vivo Y22iL", which is a hit.
            if (item.contentEquals(model)) {
                ANRTrace.end(46150);
                return true;
            }
        }
        ANRTrace.end(46150);
        return false;
    }
}
