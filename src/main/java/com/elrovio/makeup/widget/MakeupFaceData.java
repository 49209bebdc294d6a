/*
 * Holds per-face state: a face rectangle, an index, selection and touch flags, and an on/off
 * switch for each feature type. Every getter and setter wraps its field access in paired
 * ANRTrace.e and ANRTrace.a calls that share one number.
 */
package com.elrovio.makeup.widget;

import android.graphics.RectF;
import android.util.SparseArray;

import com.res.ANRTrace;

import java.io.Serializable;

public class MakeupFaceData implements Serializable, Cloneable {

    public static final int FEATURE_TYPE_EYEBLOW = 1;
    public static final int FEATURE_TYPE_EYE = 2;
    public static final int FEATURE_TYPE_CHEEK = 3;
    public static final int FEATURE_TYPE_MOUTH = 4;
    public static final int FEATURE_TYPE_EYE_NOPUPI = 5;
    /**
     * One past the last feature type, used as the exclusive upper bound when seeding switches, so
     * types 1 through 5 are covered.
     */
    public static final int FEATURE_TYPE_SUM = 6;

    /**
     * Stays -1 until setIndex is called.
     */
    private int mIndex = -1;
    private RectF mFaceRect;
    private boolean mIsSelected;
    private boolean mIsTouched;
    private int mMakeupId;
    private SparseArray<Integer> mEffectAlphas;
    private SparseArray<Boolean> mPartFeatureOnOff = new SparseArray<>();

    public MakeupFaceData() {
        this(null);
    }

    public MakeupFaceData(RectF rect) {
        // Turns every feature type on; a new type must stay below FEATURE_TYPE_SUM to be seeded.
        for (int i = FEATURE_TYPE_EYEBLOW; i < FEATURE_TYPE_SUM; i++) {
            mPartFeatureOnOff.put(i, true);
        }
        // A null rect becomes an empty RectF, so the face rectangle is non-null right after
        // construction.
        if (rect == null) {
            rect = new RectF();
        }
        mFaceRect = rect;
    }

    public RectF getFaceRect() {
        ANRTrace.e(24830);
        RectF rectF = mFaceRect;
        ANRTrace.a(24830);
        return rectF;
    }

    public int getIndex() {
        ANRTrace.e(24828);
        int i = mIndex;
        ANRTrace.a(24828);
        return i;
    }

    public boolean isSelected() {
        ANRTrace.e(24832);
        boolean b = mIsSelected;
        ANRTrace.a(24832);
        return b;
    }

    public boolean isTouched() {
        ANRTrace.e(24834);
        boolean b = mIsTouched;
        ANRTrace.a(24834);
        return b;
    }

    /**
     * Stores the reference as given, with no null replacement or copy.
     */
    public void setFaceRect(RectF mFaceRect) {
        ANRTrace.e(24831);
        this.mFaceRect = mFaceRect;
        ANRTrace.a(24831);
    }

    public void setIndex(int mIndex) {
        ANRTrace.e(24829);
        this.mIndex = mIndex;
        ANRTrace.a(24829);
    }

    public void setIsSelected(boolean mIsSelected) {
        ANRTrace.e(24833);
        this.mIsSelected = mIsSelected;
        ANRTrace.a(24833);
    }

    public void setIsTouched(boolean mIsTouched) {
        ANRTrace.e(24835);
        this.mIsTouched = mIsTouched;
        ANRTrace.a(24835);
    }


}
