/*
 * Holds the settings for a picture shown in a tips dialog: an image given as a path, a Drawable or
 * a Bitmap, a float ratio and an optional click callback that receives the DelegateDialogFragment.
 * Every field can be changed through a plain setter, and each field has two getters that return
 * the same stored value. equals, hashCode and toString all read the same five fields in the same
 * order, so two configs with equal fields compare and hash alike.
 */
package com.elrovio.widget.dialog.delegate.tips;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PictureConfig {

    @Nullable
    private String picturePath;
    @Nullable
    private Drawable drawable;
    @Nullable
    private Bitmap bitmap;
    private float ratio;

    @Nullable
    private Function1<? super DelegateDialogFragment, Unit> onClick;

    /**
     * Defaults leave the three image sources and the callback null and set ratio to 1.0f.
     */
    public PictureConfig() {
        this(null, null,null, 1.0f, null);
    }

    /**
     * No argument is checked, so any mix of path, drawable and bitmap may be set at once; nothing
     * here prefers one source over another.
     */
    public PictureConfig(@Nullable String picturePath, @Nullable Drawable drawable,@Nullable Bitmap bitmap, float ratio, @Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        this.picturePath = picturePath;
        this.drawable = drawable;
        this.bitmap = bitmap;
        this.ratio = ratio;
        this.onClick = onClick;
    }

    @Nullable
    public String getPicturePath() {
        ANRTrace.e(34169);
        ANRTrace.a(34169);
        return picturePath;
    }

    @Nullable
    public Drawable getDrawable() {
        ANRTrace.e(34171);
        ANRTrace.a(34171);
        return drawable;
    }

    @Nullable
    public Bitmap getBitmap() {
        ANRTrace.e(34173);
        ANRTrace.a(34173);
        return bitmap;
    }

    public float getRatio() {
        ANRTrace.e(34175);
        ANRTrace.a(34175);
        return ratio;
    }

    /**
     * The unchecked cast narrows the stored wildcard type. A function that accepts any supertype
     * of DelegateDialogFragment can still be invoked with one, so callers can pass the dialog
     * directly.
     */
    @Nullable
    public Function1<DelegateDialogFragment, Unit> getOnClick() {
        ANRTrace.e(34177);
        ANRTrace.a(34177);
        return (Function1<DelegateDialogFragment, Unit>) onClick;
    }

    /**
     * Returns the same field as getPicturePath. Each Copy getter below mirrors its plain getter
     * and does not duplicate the stored object.
     */
    @Nullable
    public final String getPicturePathCopy() {
        ANRTrace.e(34179);
        ANRTrace.a(34179);
        return picturePath;
    }

    @Nullable
    public final Drawable getDrawableCopy() {
        ANRTrace.e(34180);
        ANRTrace.a(34180);
        return drawable;
    }

    @Nullable
    public final Bitmap getBitmapCopy() {
        ANRTrace.e(34181);
        ANRTrace.a(34181);
        return bitmap;
    }

    public final float getRatioCopy() {
        ANRTrace.e(34182);
        ANRTrace.a(34182);
        return ratio;
    }

    @Nullable
    public final Function1<DelegateDialogFragment, Unit> getOnClickCopy() {
        ANRTrace.e(34183);
        ANRTrace.a(34183);
        return (Function1<DelegateDialogFragment, Unit>) onClick;
    }

    public final void setPicturePath(@Nullable String picturePath) {
        ANRTrace.e(34170);
        this.picturePath = picturePath;
        ANRTrace.a(34170);
    }

    public final void setDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(34172);
        this.drawable = drawable;
        ANRTrace.a(34172);
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.e(34174);
        this.bitmap = bitmap;
        ANRTrace.a(34174);
    }

    public final void setRatio(float ratio) {
        ANRTrace.e(34176);
        this.ratio = ratio;
        ANRTrace.a(34176);
    }

    public final void setOnClick(@Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        ANRTrace.e(34178);
        this.onClick = onClick;
        ANRTrace.a(34178);
    }

    /**
     * Builds a new instance from the arguments alone and never reads the receiver's fields, so
     * every value to keep must be passed in again.
     */
    @NonNull
    public final PictureConfig copy(@Nullable String picturePath, @Nullable Drawable drawable, @Nullable Bitmap bitmap,float ratio, @Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        ANRTrace.e(34184);
        PictureConfig copy = new PictureConfig(picturePath, drawable,bitmap, ratio, onClick);
        ANRTrace.a(34184);
        return copy;
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(34186);
        String result = "PictureConfig(picturePath=" + this.picturePath + ", drawable=" + this.drawable + ", bitmap=" + this.bitmap + ", ratio=" + this.ratio + ", onClick=" + this.onClick + ")";
        ANRTrace.a(34186);
        return result;
    }

    /**
     * Folds the fields with multiplier 31. Null fields add 0 and ratio adds its raw float bits.
     * For the default instance only ratio counts: floatToIntBits(1.0f) is 1065353216, and
     * multiplying it by 31 overflows int to -1333788672, which is the result.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(34187);
        String picturePath = this.picturePath;
        int result = (picturePath != null ? picturePath.hashCode() : 0) * 31;
        Drawable drawable = this.drawable;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Bitmap bitmap = this.bitmap;
        result = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        result = (result + Float.floatToIntBits(this.ratio)) * 31;
        Function1<? super DelegateDialogFragment, Unit> onClick = this.onClick;
        result = result + (onClick != null ? onClick.hashCode() : 0);
        ANRTrace.a(34187);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        ANRTrace.e(34188);
        if (this != object) {
            if (object instanceof PictureConfig) {
                PictureConfig other = (PictureConfig) object;
                // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
                // -0.0f, which matches the bit-based hash. Intrinsics.areEqual treats two nulls as
                // equal and otherwise calls the left field's equals.
                if (Intrinsics.areEqual(this.picturePath, other.picturePath) && Intrinsics.areEqual(this.drawable, other.drawable) && Intrinsics.areEqual(this.bitmap, other.bitmap) && Float.compare(this.ratio, other.ratio) == 0 && Intrinsics.areEqual(this.onClick, other.onClick)) {
                    ANRTrace.a(34188);
                    return true;
                }
            }
            ANRTrace.a(34188);
            return false;
        }
        ANRTrace.a(34188);
        return true;
    }
}
