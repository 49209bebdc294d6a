/*
 * Persists the camera's makeup choices in a lazily created SharedPrefStore and rebuilds them on
 * read. Each per-type value is stored under a key made of a fixed prefix followed by the type
 * number, and a read falls back to a per-type default when nothing is stored. saveMakeups and
 * saveColors walk the fixed types list and write an id and an alpha for each entry. getBeautyItems
 * and getColorItems walk the same list and return only types whose id is not NONE_ID. The
 * pre-release key and the vertical-guide flag sit in the same store under fixed keys.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.bean.SelectedMakeupColorData;
import com.elrovio.camera.xcamera.bean.SelectedMakeupMaterialData;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MakeupConfig {

    /**
     * Single shared instance built in the static block; the constructor is private and the save
     * methods write through it.
     */
    public static final MakeupConfig INSTANCE;

    /**
     * Marker id for no selection: the defaults return it for most types, saveMakeups writes it for
     * absent types, and both item getters skip any type whose stored id equals it.
     */
    @NonNull
    public static final String NONE_ID = "-1";

    /**
     * Fallback beauty alpha for types without their own default, and the value saveMakeups writes
     * when a type has no material.
     */
    public static final int DEFAULT_ALPHA = -500;

    private static final String ID_KEY_PREFIX = "KEY_NEW_SAVE_MAKEUP_ID";

    private static final String COLOR_ID_KEY_PREFIX = "KEY_NEW_SAVE_MAKEUP_COLOR_ID";

    private static final String COLOR_ALPHA_KEY_PREFIX = "KEY_NEW_SAVE_MAKEUP_COLOR_ALPHA";

    /**
     * Unlike the other three prefixes this one ends with an underscore, so type 3 is stored under
     * KEY_NEW_CAMERA_BEAUTY_ALPHA_3 while its makeup id is under KEY_NEW_SAVE_MAKEUP_ID3.
     */
    private static final String BEAUTY_ALPHA_KEY_PREFIX = "KEY_NEW_CAMERA_BEAUTY_ALPHA_";

    /**
     * Types that the save and load methods walk, in this order, which is also the order of
     * getBeautyItems' result. Types 23 and 5 hit the default branches, so their ids default to
     * NONE_ID, their beauty alpha to DEFAULT_ALPHA and their color alpha to 0.
     */
    private static final int[] types;

    /**
     * Kotlin Lazy holding the preference store, so the store is created on the first getSpConfig
     * call rather than at class load.
     */
    private static final Lazy spConfig$delegate;

    static {
        ANRTrace.e(14093);
        INSTANCE = new MakeupConfig();
        spConfig$delegate = LazyKt.lazy(MakeupConfigSpConfigInitializer.INSTANCE);
        types = new int[]{3, 4, 7, 10, 14, 11, 9, 23, 5};
        ANRTrace.a(14093);
    }

    private MakeupConfig() {
    }

    /**
     * Used only as the fallback when no beauty alpha is stored: types 3 and 10 give 20, type 9
     * gives 70, type 11 gives 60, and every other type, including the explicit 4, 7 and 14 cases,
     * gives DEFAULT_ALPHA.
     */
    private final int defaultBeautyAlpha(int type) {
        int alpha;
        ANRTrace.e(14090);
        switch (type) {
            case 3:
                alpha = 20;
                break;
            case 4:
                alpha = DEFAULT_ALPHA;
                break;
            case 7:
                alpha = DEFAULT_ALPHA;
                break;
            case 9:
                alpha = 70;
                break;
            case 10:
                alpha = 20;
                break;
            case 11:
                alpha = 60;
                break;
            case 14:
                alpha = DEFAULT_ALPHA;
                break;
            default:
                alpha = DEFAULT_ALPHA;
                break;
        }
        ANRTrace.a(14090);
        return alpha;
    }

    /**
     * Reads the stored color alpha for a type; e.g. type 10 with nothing saved yields
     * defaultColorAlpha(10), which is 55.
     */
    private final int getColorAlpha(int type) {
        ANRTrace.e(14086);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(COLOR_ALPHA_KEY_PREFIX);
        sb.append(type);
        int alpha = spConfig.getInt2(sb.toString(), defaultColorAlpha(type));
        ANRTrace.a(14086);
        return alpha;
    }

    /**
     * Looks up the color id under the type's key with defaultColorId as the fallback; the
     * Intrinsics check throws if the store hands back null.
     */
    private final String getColorId(int type) {
        ANRTrace.e(14084);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(COLOR_ID_KEY_PREFIX);
        sb.append(type);
        String id = spConfig.getString2(sb.toString(), defaultColorId(type));
        Intrinsics.checkNotNullExpressionValue(id, "spConfig.getString(KEY_T\u2026keupColorDefaultId(type))");
        ANRTrace.a(14084);
        return id;
    }

    /**
     * Same lookup as getColorId but under the makeup-id prefix with defaultMakeupId as the
     * fallback.
     */
    private final String getMakeupId(int type) {
        ANRTrace.e(14081);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(ID_KEY_PREFIX);
        sb.append(type);
        String id = spConfig.getString2(sb.toString(), defaultMakeupId(type));
        Intrinsics.checkNotNullExpressionValue(id, "spConfig.getString(KEY_T\u2026NewMakeupDefaultId(type))");
        ANRTrace.a(14081);
        return id;
    }

    /**
     * Every read and write goes through here, so the store is built once, on first use, by the
     * Lazy delegate.
     */
    private final SharedPrefStore getSpConfig() {
        ANRTrace.e(14072);
        SharedPrefStore sharedPrefStore = (SharedPrefStore) spConfig$delegate.getValue();
        ANRTrace.a(14072);
        return sharedPrefStore;
    }

    /**
     * Private counterpart of getMakeupId; saveMakeups is its only caller, so makeup ids change
     * only as part of a full save.
     */
    private final void setMakeupId(int type, String id) {
        ANRTrace.e(14082);
        getSpConfig().putString2(ID_KEY_PREFIX + type, id);
        ANRTrace.a(14082);
    }

    /**
     * Type 3 gives 40, type 10 gives 55, any other type 0; public, and also the fallback inside
     * getColorAlpha.
     */
    public final int defaultColorAlpha(int type) {
        int alpha;
        ANRTrace.e(14092);
        if (type == 3) {
            alpha = 40;
        } else if (type != 10) {
            alpha = 0;
        } else {
            alpha = 55;
        }
        ANRTrace.a(14092);
        return alpha;
    }

    /**
     * Fallback color id per type; types 3, 4, 9 and 10 have a preset id, and every other value,
     * listed or not, maps to NONE_ID.
     */
    @NonNull
    public final String defaultColorId(int type) {
        String str;
        ANRTrace.e(14091);
        switch (type) {
            case 3:
                str = "BP_LIC_00000002";
                break;
            case 4:
                str = "BP_EBC_00000003";
                break;
            case 5:
            case 6:
            case 8:
            case 12:
            case 13:
            default:
                str = "-1";
                break;
            case 7:
                str = "-1";
                break;
            case 9:
                str = "BP_ELC_00000002";
                break;
            case 10:
                str = "BP_BLC_00000001";
                break;
            case 11:
                str = "-1";
                break;
            case 14:
                str = "-1";
                break;
        }
        ANRTrace.a(14091);
        return str;
    }

    /**
     * Fallback makeup id per type; only types 3 and 11 have a preset id and all others map to
     * NONE_ID, so with nothing saved getBeautyItems yields entries for just those two types.
     */
    @NonNull
    public final String defaultMakeupId(int type) {
        String str;
        ANRTrace.e(14089);
        switch (type) {
            case 3:
                str = "BP_LIP_00000002";
                break;
            case 4:
                str = "-1";
                break;
            case 5:
            case 6:
            case 8:
            default:
                str = "-1";
                break;
            case 7:
                str = "-1";
                break;
            case 9:
                str = "-1";
                break;
            case 10:
                str = "-1";
                break;
            case 11:
                str = "BP_CON_00000002";
                break;
            case 14:
                str = "-1";
                break;
        }
        ANRTrace.a(14089);
        return str;
    }

    @NonNull
    public final String getPreRelease() {
        ANRTrace.e(14074);
        String preRelease = getSpConfig().getString2("makeup_pre_release", "");
        Intrinsics.checkNotNullExpressionValue(preRelease, "spConfig.getString(\"makeup_pre_release\", \"\")");
        ANRTrace.a(14074);
        return preRelease;
    }

    /**
     * Stored beauty alpha for a type, else defaultBeautyAlpha; e.g. type 9 with nothing saved
     * gives 70, and type 23 gives DEFAULT_ALPHA.
     */
    public final int getBeautyAlpha(int type) {
        ANRTrace.e(14079);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(BEAUTY_ALPHA_KEY_PREFIX);
        sb.append(type);
        int alpha = spConfig.getInt2(sb.toString(), defaultBeautyAlpha(type));
        ANRTrace.a(14079);
        return alpha;
    }

    @Nullable
    public final SparseArray<SelectedMakeupColorData> getColorItems() {
        ANRTrace.e(14076);
        SparseArray<SelectedMakeupColorData> sparseArray = new SparseArray<>();
        for (int i : types) {
            String colorId = getColorId(i);
            if (!Intrinsics.areEqual(colorId, "-1")) {
                sparseArray.put(i, new SelectedMakeupColorData(i, colorId, getColorAlpha(i)));
            }
        }
        ANRTrace.a(14076);
        return sparseArray;
    }

    @Nullable
    public final List<SelectedMakeupMaterialData> getBeautyItems() {
        ANRTrace.e(14075);
        List<SelectedMakeupMaterialData> arrayList = new ArrayList<>();
        for (int i : types) {
            String makeupId = getMakeupId(i);
            if (!Intrinsics.areEqual(makeupId, "-1")) {
                SelectedMakeupMaterialData selectedMakeupMaterialData = new SelectedMakeupMaterialData(i, makeupId, getBeautyAlpha(i));
                arrayList.add(selectedMakeupMaterialData);
            }
        }
        ANRTrace.a(14075);
        return arrayList;
    }

    public final boolean isShowVerticalGuide() {
        ANRTrace.e(14077);
        // True when the flag has never been stored.
        boolean show = getSpConfig().getBoolean2("isShowMakeupVerticalGuide", true);
        ANRTrace.a(14077);
        return show;
    }

    public final void setColorAlpha(int type, int alpha) {
        ANRTrace.e(14085);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(COLOR_ALPHA_KEY_PREFIX);
        sb.append(type);
        spConfig.putInt2(sb.toString(), alpha);
        ANRTrace.a(14085);
    }

    public final void setColorId(int type, @Nullable String id) {
        ANRTrace.e(14083);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(COLOR_ID_KEY_PREFIX);
        sb.append(type);
        spConfig.putString2(sb.toString(), id);
        ANRTrace.a(14083);
    }

    /**
     * A null array writes nothing and keeps the old values. Otherwise every type in the list is
     * rewritten: a missing type gets an empty color id and alpha 0, a present one its online id
     * and copied original alpha.
     */
    public final void saveColors(@Nullable SparseArray<MakeupMaterial> sparseArray) {
        ANRTrace.e(14087);
        if (sparseArray != null) {
            for (int i : types) {
                MakeupMaterial makeupMaterial = sparseArray.get(i);
                if (makeupMaterial == null) {
                    INSTANCE.setColorId(i, "");
                    INSTANCE.setColorAlpha(i, 0);
                } else {
                    INSTANCE.setColorId(i, makeupMaterial.getSafeOnlineId());
                    INSTANCE.setColorAlpha(i, makeupMaterial.getOriginalAlphaCopy());
                }
            }
        }
        ANRTrace.a(14087);
    }

    /**
     * Mirror of saveColors for beauty materials, except that a missing type is reset to
     * DEFAULT_ALPHA and NONE_ID, so getBeautyItems drops it on the next read; for each type the
     * alpha is written before the id.
     */
    public final void saveMakeups(@Nullable SparseArray<MakeupMaterial> sparseArray) {
        ANRTrace.e(14088);
        if (sparseArray != null) {
            for (int i : types) {
                MakeupMaterial makeupMaterial = sparseArray.get(i);
                if (makeupMaterial == null) {
                    INSTANCE.setBeautyAlpha(i, DEFAULT_ALPHA);
                    INSTANCE.setMakeupId(i, "-1");
                } else {
                    INSTANCE.setBeautyAlpha(i, makeupMaterial.getOriginalAlphaCopy());
                    INSTANCE.setMakeupId(i, makeupMaterial.getSafeOnlineId());
                }
            }
        }
        ANRTrace.a(14088);
    }

    public final void setBeautyAlpha(int type, int alpha) {
        ANRTrace.e(14080);
        SharedPrefStore spConfig = getSpConfig();
        StringBuilder sb = new StringBuilder();
        sb.append(BEAUTY_ALPHA_KEY_PREFIX);
        sb.append(type);
        spConfig.putInt2(sb.toString(), alpha);
        ANRTrace.a(14080);
    }

    /**
     * The Intrinsics check throws on a null key before anything is written.
     */
    public final void setPreRelease(@NonNull String key) {
        ANRTrace.e(14073);
        Intrinsics.checkNotNullParameter(key, "key");
        getSpConfig().putString2("makeup_pre_release", key);
        ANRTrace.a(14073);
    }

    public final void setShowVerticalGuide(boolean show) {
        ANRTrace.e(14078);
        getSpConfig().putBoolean2("isShowMakeupVerticalGuide", show);
        ANRTrace.a(14078);
    }

    /** The scroll tips are the vertical style guide: shown until turned off once. */
    public final boolean isScrollTipsEnabled() {
        return isShowVerticalGuide();
    }

    /**
     * Writes the same preference flag as setShowVerticalGuide.
     */
    public final void setScrollTipsEnabled(boolean enabled) {
        setShowVerticalGuide(enabled);
    }
}
