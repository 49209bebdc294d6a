/*
 * Holds float values keyed by int param type in a SparseArray that stays null until the first
 * putParam or setParams, and carries them through a Parcel. A null array and an empty one both
 * report size 0 and isEmpty true, and getParam returns null for either.
 */
package com.elrovio.camera.param;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamType;
import com.res.ANRTrace;

public final class FaceLiftParams implements Parcelable {

    /**
     * setParams stores the caller's array itself, so later changes made through either reference
     * are seen by both; it may also reset the field to null.
     */
    private SparseArray<Float> params;

    public FaceLiftParams() {
    }

    /**
     * Reads the array in the form writeToParcel writes it, so the two must stay in step; the
     * ParamFlagEnum class loader is the one handed to readSparseArray.
     */
    public FaceLiftParams(Parcel in) {
        this.params = in.readSparseArray(ARKernelParamType.ParamFlagEnum.class.getClassLoader());
    }

    public SparseArray<Float> getParams() {
        ANRTrace.e(23312);
        SparseArray<Float> sparseArray = params;
        ANRTrace.a(23312);
        return sparseArray;
    }

    /**
     * Returns null both when no array exists and when the key is absent, which applySliderParam
     * treats as no value for that slider.
     */
    public Float getParam(int paramType) {
        ANRTrace.e(23315);
        if (this.params != null) {
            Float f = this.params.get(paramType);
            ANRTrace.a(23315);
            return f;
        }
        ANRTrace.a(23315);
        return null;
    }

    public int getParamCount() {
        ANRTrace.e(23310);
        SparseArray<Float> sparseArray = this.params;
        int size = sparseArray == null ? 0 : sparseArray.size();
        ANRTrace.a(23310);
        return size;
    }

    public boolean isEmpty() {
        ANRTrace.e(23311);
        SparseArray<Float> sparseArray = this.params;
        boolean z = sparseArray == null || sparseArray.size() == 0;
        ANRTrace.a(23311);
        return z;
    }

    public void setParams(SparseArray<Float> params) {
        ANRTrace.e(23313);
        this.params = params;
        ANRTrace.a(23313);
    }

    /**
     * The array is created lazily with an initial capacity of 12; put replaces any existing value
     * under the same key, so for duplicate keys the last value wins.
     */
    public void putParam(int paramType, float value) {
        ANRTrace.e(23314);
        if (this.params == null) {
            this.params = new SparseArray<>(12);
        }
        this.params.put(paramType, value);
        ANRTrace.a(23314);
    }

    public int describeContents() {
        ANRTrace.e(23316);
        ANRTrace.a(23316);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ANRTrace.e(23317);
        dest.writeSparseArray(this.params);
        ANRTrace.a(23317);
    }

    /**
     * CREATOR delegates to parseParcel, which calls the Parcel constructor, and to createArray,
     * which allocates a plain array of the requested size.
     */
    public static final Creator<FaceLiftParams> CREATOR;

    static {
        ANRTrace.e(23318);
        CREATOR = new Creator<FaceLiftParams>() {
            @Override
            public FaceLiftParams createFromParcel(Parcel source) {
                ANRTrace.e(7745);
                FaceLiftParams createFromParcel = parseParcel(source);
                ANRTrace.a(7745);
                return createFromParcel;
            }

            public FaceLiftParams parseParcel(Parcel in) {
                ANRTrace.e(7742);
                FaceLiftParams faceLiftParams = new FaceLiftParams(in);
                ANRTrace.a(7742);
                return faceLiftParams;
            }

            @Override
            public FaceLiftParams[] newArray(int size) {
                ANRTrace.e(7744);
                FaceLiftParams[] faceLiftParamsArr = createArray(size);
                ANRTrace.a(7744);
                return faceLiftParamsArr;
            }

            public FaceLiftParams[] createArray(int size) {
                ANRTrace.e(7743);
                FaceLiftParams[] faceLiftParamsArr = new FaceLiftParams[size];
                ANRTrace.a(7743);
                return faceLiftParamsArr;
            }
        };
        ANRTrace.a(23318);
    }
}
