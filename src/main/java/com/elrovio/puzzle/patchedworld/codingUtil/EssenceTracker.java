package com.elrovio.puzzle.patchedworld.codingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tells whether an object changed on one dimension since it was submitted, by comparing the
 * digests that {@link DefaultConstants} computes from its {@link CacheField}s.
 */
public final class EssenceTracker {

    private final DefaultConstants digester;
    /**
     * Until submit is called, update compares against NO_DIGEST.
     */
    private int submittedDigest = DefaultConstants.NO_DIGEST;

    public EssenceTracker(@NonNull Class targetClass, @NonNull String dimension) {
        digester = DefaultConstants.getInstance(targetClass, dimension);
    }

    /** Takes the target's present state as the one later updates compare with. */
    public void submit(@Nullable Object target) {
        submittedDigest = digester.digest(target);
    }

    /**
     * True when the target's state differs from the submitted one; with commit, its present state
     * becomes the one compared with from now on.
     */
    public boolean update(@Nullable Object target, boolean commit) {
        int digest = digester.digest(target);
        // Only the int digests are compared, so two states with equal digests count as unchanged.
        boolean changed = digest != submittedDigest;
        if (commit) {
            // Without commit, repeated calls keep reporting the change against the last submitted
            // state.
            submittedDigest = digest;
        }
        return changed;
    }
}
