/*
 * Restores a Permission from a parcel by taking one int as its position in Permission.values(), so
 * the parcel must hold the ordinal. A value outside that range throws
 * ArrayIndexOutOfBoundsException.
 */
package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.res.ANRTrace;

final class PermissionCreator implements Parcelable.Creator<Permission> {
    PermissionCreator() {
    }

    @Override
    public Permission createFromParcel(Parcel in) {
        ANRTrace.begin(51663);
        Permission permission = Permission.values()[in.readInt()];
        ANRTrace.end(51663);
        return permission;
    }

    @Override
    public Permission[] newArray(int size) {
        ANRTrace.begin(51664);
        Permission[] permissions = new Permission[size];
        ANRTrace.end(51664);
        return permissions;
    }
}
