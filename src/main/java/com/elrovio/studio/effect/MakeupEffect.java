/*
 * Bitmap effect collecting makeup materials in two two-level SparseArrays, each keyed first by a
 * set key and then by material type: one for materials and one for colour materials. A single
 * special material is kept apart under type key 14. Both put methods copy each input set and send
 * key 14 to the special material, but only putMakeupMaterials clears it when its input lacks that
 * key, so the order of the two calls decides what survives. isEnabled scans all of this for a
 * non-zero alpha, and the nested MakeupResultMapper flattens the same data into a string map.
 */
package com.elrovio.studio.effect;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.camera.xcamera.util.SelfieStatistics;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MakeupEffect extends BitmapEffect {
    /**
     * One shared mapper, built in the static initializer.
     */
    public static final MakeupResultMapper HELPER;
    @Nullable
    private MakeupMaterial specialMaterial;
    /**
     * Final and handed out directly by getColorMaterials, so callers edit this same instance.
     */
    @NonNull
    private final SparseArray<SparseArray<MakeupMaterial>> colorMaterials;
    @NonNull
    private final SparseArray<SparseArray<MakeupMaterial>> makeupMaterials;
    /**
     * Only stored and returned here; neither isEnabled nor the mapper reads it.
     */
    private int intensity;

    public static final class MakeupResultMapper {
        private MakeupResultMapper() {
        }

        public MakeupResultMapper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Walks makeup sets by position and pairs each with the colour set at the same position,
         * not the same key, or with null when there are fewer colour sets. For example, makeup
         * keys {0, 3} and colour key {3}: position 0 pairs makeup set 0 with colour set 3, and
         * position 1 gets null. Later putAll calls overwrite earlier entries on duplicate keys,
         * and the special material's entries go in last.
         */
        @NonNull
        public final HashMap<String, String> toMap(@NonNull MakeupEffect effectResult) {
            ANRTrace.enter(33790);
            Intrinsics.checkParameterIsNotNull(effectResult, "effectResult");
            HashMap<String, String> hashMap = new HashMap<>(16);
            SparseArray<SparseArray<MakeupMaterial>> makeupMaterials = effectResult.getMakeupMaterials();
            int size = makeupMaterials.size();
            for (int i2 = 0; i2 < size; i2++) {
                SparseArray<MakeupMaterial> sparseArray = makeupMaterials.valueAt(i2);
                SparseArray<MakeupMaterial> sparseArray2 = null;
                if (effectResult.getColorMaterials().size() > i2) {
                    sparseArray2 = effectResult.getColorMaterials().valueAt(i2);
                }
                hashMap.putAll(SelfieStatistics.Companion.buildMakeupStats(sparseArray, sparseArray2, i2));
            }
            MakeupMaterial specialMaterial = effectResult.getSpecialMaterial();
            if (specialMaterial != null) {
                MakeupMaterialHelper.Companion companion = MakeupMaterialHelper.Companion;
                hashMap.put(companion.getMaterialIdLabel(14), specialMaterial.getDisplayId());
                hashMap.put(companion.getSliderLabel(14), String.valueOf(specialMaterial.getAlphaFor(0)));
            }
            ANRTrace.exit(33790);
            return hashMap;
        }
    }

    static {
        ANRTrace.enter(9143);
        HELPER = new MakeupResultMapper(null);
        ANRTrace.exit(9143);
    }

    /**
     * A new makeup effect starts with no trial uses; both outer arrays start empty.
     */
    public MakeupEffect() {
        setTrialCount(0);
        this.makeupMaterials = new SparseArray<>();
        this.colorMaterials = new SparseArray<>();
    }

    public final void setSpecialMaterial(@Nullable MakeupMaterial makeupMaterial) {
        ANRTrace.enter(9137);
        this.specialMaterial = makeupMaterial;
        ANRTrace.exit(9137);
    }

    public final void setIntensity(int i2) {
        ANRTrace.enter(9133);
        this.intensity = i2;
        ANRTrace.exit(9133);
    }

    /**
     * Enabled when the special material has a non-zero alpha, or when any material in any set, or
     * a lipstick or blush colour, has one. Alpha is read per set using the set's position, not its
     * key. With nothing stored it returns false.
     */
    @Override
    public boolean isEnabled() {
        ANRTrace.enter(9142);
        MakeupMaterial makeupMaterial = this.specialMaterial;
        if (makeupMaterial != null) {
            if (makeupMaterial == null) {
                Intrinsics.throwNpe();
            }
            // The special material's alpha is always read at index 0, whatever set it came from.
            if (makeupMaterial.getAlphaFor(0) != 0) {
                ANRTrace.exit(9142);
                return true;
            }
        }
        int size = this.makeupMaterials.size();
        for (int i2 = 0; i2 < size; i2++) {
            SparseArray<MakeupMaterial> sparseArray = this.makeupMaterials.valueAt(i2);
            int size2 = sparseArray.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (sparseArray.valueAt(i3).getAlphaFor(i2) != 0) {
                    ANRTrace.exit(9142);
                    return true;
                }
            }
        }
        // Lipstick and blush (the slider types) are picked as colours, which carry their own alpha.
        for (int i2 = 0; i2 < this.colorMaterials.size(); i2++) {
            SparseArray<MakeupMaterial> sparseArray = this.colorMaterials.valueAt(i2);
            for (int i3 = 0; i3 < sparseArray.size(); i3++) {
                if (MakeupMaterialHelper.Companion.isSliderType(sparseArray.keyAt(i3)) && sparseArray.valueAt(i3).getAlphaFor(i2) != 0) {
                    ANRTrace.exit(9142);
                    return true;
                }
            }
        }
        ANRTrace.exit(9142);
        return false;
    }

    @NonNull
    public final SparseArray<SparseArray<MakeupMaterial>> getColorMaterials() {
        ANRTrace.enter(9135);
        SparseArray<SparseArray<MakeupMaterial>> sparseArray = this.colorMaterials;
        ANRTrace.exit(9135);
        return sparseArray;
    }

    @NonNull
    public final SparseArray<SparseArray<MakeupMaterial>> getMakeupMaterials() {
        ANRTrace.enter(9134);
        SparseArray<SparseArray<MakeupMaterial>> sparseArray = this.makeupMaterials;
        ANRTrace.exit(9134);
        return sparseArray;
    }

    @Nullable
    public final MakeupMaterial getSpecialMaterial() {
        ANRTrace.enter(9136);
        MakeupMaterial makeupMaterial = this.specialMaterial;
        ANRTrace.exit(9136);
        return makeupMaterial;
    }

    @Nullable
    public final SparseArray<MakeupMaterial> getColorMaterialSet(int i2) {
        ANRTrace.enter(9139);
        // Looks up by set key, not position; returns null when no set has that key.
        SparseArray<MakeupMaterial> sparseArray = this.colorMaterials.get(i2);
        ANRTrace.exit(9139);
        return sparseArray;
    }

    @Nullable
    public final SparseArray<MakeupMaterial> getMakeupMaterialSet(int i2) {
        ANRTrace.enter(9138);
        SparseArray<MakeupMaterial> sparseArray = this.makeupMaterials.get(i2);
        ANRTrace.exit(9138);
        return sparseArray;
    }

    public final int getIntensity() {
        ANRTrace.enter(9132);
        int i2 = this.intensity;
        ANRTrace.exit(9132);
        return i2;
    }

    /**
     * Stores a fresh SparseArray under key i2, replacing any earlier set there. Adding or removing
     * keys in the caller's array later does not change it, though the material objects are shared.
     * Key 14 sets the special material, but its absence leaves any earlier special material in
     * place.
     */
    public final void putColorMaterials(int i2, @NonNull SparseArray<MakeupMaterial> sparseArray) {
        ANRTrace.enter(9141);
        Intrinsics.checkParameterIsNotNull(sparseArray, "applyMakeupColorMaterials");
        SparseArray<SparseArray<MakeupMaterial>> sparseArray2 = this.colorMaterials;
        SparseArray<MakeupMaterial> sparseArray3 = new SparseArray<>();
        int size = sparseArray.size();
        for (int i3 = 0; i3 < size; i3++) {
            int keyAt = sparseArray.keyAt(i3);
            if (keyAt == 14) {
                this.specialMaterial = sparseArray.valueAt(i3);
            } else {
                sparseArray3.put(keyAt, sparseArray.valueAt(i3));
            }
        }
        sparseArray2.put(i2, sparseArray3);
        ANRTrace.exit(9141);
    }

    /**
     * Like putColorMaterials, but input without key 14 clears the special material. For example,
     * {1:a, 14:b} stores {1:a} with special b; a later {1:c} stores {1:c} and sets special to
     * null.
     */
    public final void putMakeupMaterials(int i2, @NonNull SparseArray<MakeupMaterial> sparseArray) {
        ANRTrace.enter(9140);
        Intrinsics.checkParameterIsNotNull(sparseArray, "applyMakeupMaterials");
        SparseArray<SparseArray<MakeupMaterial>> sparseArray2 = this.makeupMaterials;
        SparseArray<MakeupMaterial> sparseArray3 = new SparseArray<>();
        int size = sparseArray.size();
        boolean z = false;
        for (int i3 = 0; i3 < size; i3++) {
            int keyAt = sparseArray.keyAt(i3);
            if (keyAt == 14) {
                this.specialMaterial = sparseArray.valueAt(i3);
                z = true;
            } else {
                sparseArray3.put(keyAt, sparseArray.valueAt(i3));
            }
        }
        sparseArray2.put(i2, sparseArray3);
        if (!z) {
            this.specialMaterial = null;
        }
        ANRTrace.exit(9140);
    }
}
