/*
 * Supplies a fixed list of four AbTrafficRule entries through the single shared INSTANCE, and
 * getExperiments builds a fresh list on every call.
 */
package com.elrovio.statistics;

import androidx.annotation.NonNull;

import com.renvozo.library.abtest.cache.AbTrafficRule;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AbTestConfig {

    public static final AbTestConfig INSTANCE = new AbTestConfig();

    private AbTestConfig() {}

    @NonNull
    public final List<AbTrafficRule> getExperiments() {
        // All four rules share the second argument 1270, and their ten-value arrays are each
        // sorted ascending, lie within 0 to 99 and do not overlap one another.
        return CollectionsKt.listOf(new AbTrafficRule[]{
                new AbTrafficRule(9586, 1270, new int[]{2, 5, 12, 41, 67, 80, 90, 92, 96, 99}),
                new AbTrafficRule(9587, 1270, new int[]{0, 7, 15, 31, 39, 51, 60, 77, 88, 97}),
                new AbTrafficRule(9584, 1270, new int[]{22, 25, 47, 56, 58, 59, 62, 66, 75, 95}),
                new AbTrafficRule(9585, 1270, new int[]{10, 19, 26, 28, 37, 44, 45, 49, 57, 94})
        });
    }
}
