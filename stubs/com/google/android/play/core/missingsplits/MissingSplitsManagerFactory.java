/*
 * Stand-in for Play Core's missing-splits check (com.google.android.play.core.missingsplits),
 * which no registry serves. The app here is installed whole, so no split is ever missing.
 */
package com.google.android.play.core.missingsplits;

import android.content.Context;

public final class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        return new MissingSplitsManager() {
            @Override
            public boolean disableAppIfMissingRequiredSplits() {
                return false;
            }
        };
    }
}
