package com.renvozo.library.abtesting;

/**
 * A test asked about by two codes: the primary one and a secondary one (for example the test's
 * code in an older version).
 */
class AbTestKey {
    private final int primaryCode;
    private final int secondaryCode;

    AbTestKey(int primaryCode, int secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }

    int getPrimaryCode() {
        return primaryCode;
    }

    int getSecondaryCode() {
        return secondaryCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbTestKey && ((AbTestKey) o).primaryCode == primaryCode
                && ((AbTestKey) o).secondaryCode == secondaryCode;
    }

    @Override
    public int hashCode() {
        // This hash is consistent with equals. Order matters: (2, 5) gives 67, while (5, 2) gives
        // 157.
        return 31 * primaryCode + secondaryCode;
    }
}
