package com.elrovio.puzzle.patchedworld;

import androidx.annotation.Nullable;

/**
 * A condition on a patch: the world and its view lay out, scale or collect only the patches a
 * filter matches (PatchView's neighbour filters find the patches beside or under a dragged one).
 */
public interface PatchFilter {

    /**
     * A null patch may be passed, and each filter decides whether null matches.
     */
    boolean matches(@Nullable VisualPatch patch);
}
