package com.renvozo.library.analytics.sdk.content;

/**
 * Per-control state for debug builds, indexed by {@link PrivacyControl#ordinal()}: 1 lets the
 * control's stored switch decide, any other value keeps the control off while debugging. Every
 * control starts at 1, so debug builds behave like release builds until an entry is changed.
 */
public final class PrivacyControlIndex {

    public static final int[] enabledFlags;

    static {
        // Sized from PrivacyControl.values(), so adding a control grows the array, and entries are
        // found by ordinal.
        enabledFlags = new int[PrivacyControl.values().length];
        java.util.Arrays.fill(enabledFlags, 1);
    }

    private PrivacyControlIndex() {
    }
}
