/*
 * Rebuilds a BitmapTeleporter from its safe-parcel form by reading the object header to find where
 * the object ends, then decoding tagged fields up to that point and passing them to the
 * constructor.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * 从Parcel中读取字段并创建BitmapTeleporter。
 */
public final class BitmapTeleporterCreator implements Parcelable.Creator<BitmapTeleporter> {

    @Override
    public final BitmapTeleporter[] newArray(int i) {
        return new BitmapTeleporter[i];
    }

    @Override
    public final BitmapTeleporter createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop, and the loop reads only up
        // to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        // fileDescriptor
        ParcelFileDescriptor descriptor = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the version code, 2 the file descriptor and 3 the type, and any other id
            // is skipped. A field that never appears keeps its default of 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        type = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(versionCode, descriptor, type);
    }

}
