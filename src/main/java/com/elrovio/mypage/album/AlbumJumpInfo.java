/*
 * Immutable holder of what is passed when opening an image from the album: the album setting, the
 * image info, an optional extra Bundle and the selected face index. It follows the Kotlin
 * data-class shape, with componentN accessors for destructuring, copy and a mask-driven
 * default-argument constructor. copy$default also uses the mask, and equals, hashCode and toString
 * cover all four fields. Mask bits map to parameters in order: 1 setting, 2 info, 4 bundle, 8 face
 * index.
 */
package com.elrovio.mypage.album;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("WeakerAccess")
public final class AlbumJumpInfo {

    /**
     * 相册配置
     */
    @NonNull
    private final AlbumSetting albumSetting;

    /**
     * 图片信息
     */
    @NonNull
    private final CAImageInfo info;

    /**
     * 额外参数
     */
    @Nullable
    private final Bundle extraBundle;

    /**
     * 选中面孔索引
     */
    private final int selectFaceIndex;

    public AlbumJumpInfo(
        @NonNull AlbumSetting albumSetting,
        @NonNull CAImageInfo info,
        @Nullable Bundle extraBundle,
        int selectFaceIndex) {
        this.albumSetting = albumSetting;
        this.info = info;
        this.extraBundle = extraBundle;
        this.selectFaceIndex = selectFaceIndex;
    }

    /**
     * Only bits 4 and 8 have defaults. For example, mask 12 gives a null bundle and face index 0,
     * and bits 1 and 2 change nothing. The marker argument is ignored.
     */
    public AlbumJumpInfo(AlbumSetting setting, CAImageInfo info, Bundle bundle, int selectFaceIndex, int defaultsMask,
        DefaultConstructorMarker marker) {
        // 按掩码位使用默认参数
        this(setting, info, (defaultsMask & 4) != 0 ? null : bundle, (defaultsMask & 8) != 0 ? 0 : selectFaceIndex);
    }

    /**
     * Each set bit keeps that field from jumpInfo instead of the argument. Mask 8 takes the new
     * setting, info and bundle but keeps the old face index, and mask 15 returns an equal copy.
     */
    public static AlbumJumpInfo copy$default(AlbumJumpInfo jumpInfo, AlbumSetting setting, CAImageInfo info, Bundle bundle,
        int selectFaceIndex, int defaultsMask, Object marker) {
        ANRTrace.e(24262);
        if ((defaultsMask & 1) != 0) {
            setting = jumpInfo.albumSetting;
        }
        if ((defaultsMask & 2) != 0) {
            info = jumpInfo.info;
        }
        if ((defaultsMask & 4) != 0) {
            bundle = jumpInfo.extraBundle;
        }
        if ((defaultsMask & 8) != 0) {
            selectFaceIndex = jumpInfo.selectFaceIndex;
        }
        // Goes through copy, so the result is always a new instance even when every field is kept.
        AlbumJumpInfo copied = jumpInfo.copy(setting, info, bundle, selectFaceIndex);
        ANRTrace.a(24262);
        return copied;
    }

    @NonNull
    public final AlbumSetting getAlbumSetting() {
        ANRTrace.e(24253);
        AlbumSetting setting = albumSetting;
        ANRTrace.a(24253);
        return setting;
    }

    @NonNull
    public final CAImageInfo getImageInfo() {
        ANRTrace.e(24254);
        CAImageInfo imageInfo = info;
        ANRTrace.a(24254);
        return imageInfo;
    }

    @Nullable
    public final Bundle getExtraBundle() {
        ANRTrace.e(24255);
        Bundle bundle = extraBundle;
        ANRTrace.a(24255);
        return bundle;
    }

    public final int getSelectFaceIndex() {
        ANRTrace.e(24256);
        int faceIndex = selectFaceIndex;
        ANRTrace.a(24256);
        return faceIndex;
    }

    /**
     * component1 to component4 return the fields in declaration order, matching the getters.
     */
    @NonNull
    public final AlbumSetting component1() {
        ANRTrace.e(24257);
        AlbumSetting setting = albumSetting;
        ANRTrace.a(24257);
        return setting;
    }

    @NonNull
    public final CAImageInfo component2() {
        ANRTrace.e(24258);
        CAImageInfo imageInfo = info;
        ANRTrace.a(24258);
        return imageInfo;
    }

    @Nullable
    public final Bundle component3() {
        ANRTrace.e(24259);
        Bundle bundle = extraBundle;
        ANRTrace.a(24259);
        return bundle;
    }

    public final int component4() {
        ANRTrace.e(24260);
        int faceIndex = selectFaceIndex;
        ANRTrace.a(24260);
        return faceIndex;
    }

    /**
     * Field references, including the Bundle, are passed into the new instance as they are.
     */
    @NonNull
    public final AlbumJumpInfo copy(@NonNull AlbumSetting setting, @NonNull CAImageInfo info, @Nullable Bundle bundle,
        int selectFaceIndex) {
        ANRTrace.e(24261);
        AlbumJumpInfo copied = new AlbumJumpInfo(setting, info, bundle, selectFaceIndex);
        ANRTrace.a(24261);
        return copied;
    }

    @NonNull
    public String toString() {
        ANRTrace.e(24263);
        String text = "AlbumJumpInfo(albumSetting=" + this.albumSetting + ", info=" + this.info + ", extraBundle=" + this.extraBundle + ", selectFaceIndex=" + this.selectFaceIndex + ")";
        ANRTrace.a(24263);
        return text;
    }

    /**
     * Combines the four fields in declaration order with multiplier 31, using 0 for a null
     * reference. For example, with all three object hashes 0 and face index 2, the result is 2.
     * Fields that are equal under equals give the same hash.
     */
    public int hashCode() {
        ANRTrace.e(24264);
        AlbumSetting setting = this.albumSetting;
        int settingHash = setting != null ? setting.hashCode() : 0;
        CAImageInfo imageInfo = this.info;
        int bundleHash = 0;
        int infoHash = imageInfo != null ? imageInfo.hashCode() : 0;
        Bundle bundle = this.extraBundle;
        if (bundle != null) {
            bundleHash = bundle.hashCode();
        }

        int faceIndex = this.selectFaceIndex;
        ANRTrace.a(24264);
        return (((settingHash * 31 + infoHash) * 31 + bundleHash) * 31) + faceIndex;
    }

    /**
     * Same reference is equal at once; otherwise every field must match, with Intrinsics.areEqual
     * comparing the nullable fields.
     */
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(24265);
        if (this != other) {
            if (other instanceof AlbumJumpInfo) {
                AlbumJumpInfo jumpInfo = (AlbumJumpInfo) other;
                // All four fields must match; the face index is compared as a plain int.
                if (Intrinsics.areEqual(this.albumSetting, jumpInfo.albumSetting) && Intrinsics.areEqual(this.info, jumpInfo.info) && Intrinsics.areEqual(this.extraBundle, jumpInfo.extraBundle) && this.selectFaceIndex == jumpInfo.selectFaceIndex) {
                    ANRTrace.a(24265);
                    return true;
                }
            }
            ANRTrace.a(24265);
            return false;
        } else {
            ANRTrace.a(24265);
            return true;
        }
    }
}
