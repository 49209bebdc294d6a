/*
 * Pairs a chosen doodle material with the category string it was picked under, as an immutable
 * value whose equality needs both parts to match.
 */
package com.elrovio.studio.doodle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.statistics.SpmAnalytics;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 涂鸦素材选中数据
 */
public final class DoodleSelection {
    @NonNull
    private final DoodleMaterial doodle;
    @NonNull
    private final String category;

    public DoodleSelection(@NonNull DoodleMaterial doodleMaterial, @NonNull String category){
        this.doodle = doodleMaterial;
        this.category = category;
    }

    @NonNull
    public final String getCategory() {
        ANRTrace.e(13753);
        try {
            return this.category;
        } finally {
            ANRTrace.a(13753);
        }
    }

    @NonNull
    public final DoodleMaterial getDoodle() {
        ANRTrace.e(13752);
        try {
            return this.doodle;
        } finally {
            ANRTrace.a(13752);
        }
    }

    @NonNull
    public final String getAnalyticsCategoryId() {
        ANRTrace.e(13749);
        try {
            // Builds the analytics id from the category together with the material's id.
            String transCategoryId = SpmAnalytics.transCategoryId(this.category, this.doodle.getId());
            return transCategoryId;
        } finally {
            ANRTrace.a(13749);
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(13750);
        try {
            // Equal only when both the material and the category match; any other object falls
            // back to Object identity and compares false.
            return other instanceof DoodleSelection ? Intrinsics.areEqual(((DoodleSelection) other).doodle, this.doodle) && Intrinsics.areEqual(((DoodleSelection) other).category, this.category): super.equals(other);
        } finally {
            ANRTrace.a(13750);
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.e(13751);
        try {
            // Hashes the material alone; equal selections share an equal material, so this agrees
            // with equals as long as DoodleMaterial's equals and hashCode agree. One material
            // picked under different categories gives the same hash.
            return this.doodle.hashCode();
        } finally {
            ANRTrace.a(13751);
        }
    }

}
