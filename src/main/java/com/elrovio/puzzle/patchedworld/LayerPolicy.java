package com.elrovio.puzzle.patchedworld;

/**
 * Where a patch is drawn among the others: in the order the template lists it, above or below
 * its anchor patch, or on top of or below all of them. The int is the value the template's
 * layer_policy attribute and the parcel carry.
 */
public enum LayerPolicy {
    /**
     * The ints are fixed explicitly rather than taken from ordinals, so reordering constants keeps
     * stored values valid.
     */
    FOLLOW_SEQUENCE(0),
    ON_TOP_OF(1),
    BELOW(2),
    TOP(3),
    BOTTOM(4);

    private final int policyInt;

    LayerPolicy(int policyInt) {
        this.policyInt = policyInt;
    }

    public int getPolicyInt() {
        return policyInt;
    }

    /** The policy with this int; an unknown one follows the sequence. */
    public static LayerPolicy enumOf(int policyInt) {
        for (LayerPolicy policy : values()) {
            if (policy.policyInt == policyInt) {
                return policy;
            }
        }
        // An unknown value such as 9 gives the same policy as 0.
        return FOLLOW_SEQUENCE;
    }
}
