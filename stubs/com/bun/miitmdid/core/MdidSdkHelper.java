/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, com.bun.supplier), which no registry serves:
 * the members the app calls. This device has no OAID service, so no id is found.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public final class MdidSdkHelper {
    /** The SDK's code for a device whose maker it does not support. */
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    private MdidSdkHelper() {
    }

    /** The listener is not called: no supplier answers on this device. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
