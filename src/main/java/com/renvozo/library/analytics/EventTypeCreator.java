/*
 * Rebuilds an EventType from a parcel by reading one int and using it as an index into
 * EventType.values(), so the writer must store the ordinal. An out-of-range value throws
 * ArrayIndexOutOfBoundsException.
 */
package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.res.ANRTrace;

final class EventTypeCreator implements Parcelable.Creator<EventType> {
    EventTypeCreator() {
    }

    @Override
    public EventType createFromParcel(Parcel in) {
        ANRTrace.begin(51868);
        EventType type = EventType.values()[in.readInt()];
        ANRTrace.end(51868);
        return type;
    }

    @Override
    public EventType[] newArray(int size) {
        ANRTrace.begin(51869);
        EventType[] types = new EventType[size];
        ANRTrace.end(51869);
        return types;
    }
}
