package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the app lets analytics collect; each maps to the Switcher of the same name. It travels in
 * a Parcel as its ordinal.
 */
public enum Permission implements Parcelable {
    /**
     * These constants are parcelled by ordinal, so new ones go at the end to keep existing
     * parcels' meaning.
     */
    NETWORK, LOCATION, WIFI, APP_LIST;

    public static final Parcelable.Creator<Permission> CREATOR = new PermissionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
