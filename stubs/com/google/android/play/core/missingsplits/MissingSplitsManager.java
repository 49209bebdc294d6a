/*
 * Stand-in for Play Core's missing-splits check (com.google.android.play.core.missingsplits),
 * which no registry serves. The app here is installed whole, so no split is ever missing.
 */
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {
    boolean disableAppIfMissingRequiredSplits();
}
