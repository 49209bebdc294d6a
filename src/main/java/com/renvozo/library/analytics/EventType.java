package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of an analytics event: an action of the user, a debug record, one logged
 * automatically, or an image event. It travels in a Parcel as its ordinal.
 */
public enum EventType implements Parcelable {
    ACTION, DEBUG, AUTO, IMAGE;

    public static final Parcelable.Creator<EventType> CREATOR = new EventTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constant travels as its ordinal, so reordering or inserting constants changes what
        // readers of existing parcels get.
        dest.writeInt(ordinal());
    }
}
