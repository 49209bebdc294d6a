/*
 * Stand-in for Google Play services' BitmapTeleporter (com.google.android.gms.common.data), which
 * no registry serves: what BitmapTeleporterCreator reads back from a Parcel, a bitmap handed over
 * through a file descriptor.
 */
package com.google.android.gms.common.data;

import android.os.ParcelFileDescriptor;

public class BitmapTeleporter {
    final int versionCode;
    final ParcelFileDescriptor descriptor;
    final int type;

    BitmapTeleporter(int versionCode, ParcelFileDescriptor descriptor, int type) {
        this.versionCode = versionCode;
        this.descriptor = descriptor;
        this.type = type;
    }
}
