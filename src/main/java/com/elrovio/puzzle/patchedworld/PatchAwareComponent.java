package com.elrovio.puzzle.patchedworld;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The container of the patch views (PatchedWorldView), as a PatchView sees it: it finds the
 * neighbours a patch overlaps or touches, lays out the neighbours a drag moved, and settles which
 * patch view a touch belongs to.
 */
public interface PatchAwareComponent {

    /** Adds to resultList every patch view whose patch all filters match; true if any was added. */
    boolean collectPatchViews(@NonNull List<PatchView> resultList, @NonNull PatchFilter... filters);

    /** True if some poster photo patch is matched by all filters. */
    boolean hasPosterMatching(@NonNull PatchFilter... filters);

    /** The other poster patch view under the event, to which the asking view hands the touch. */
    PatchView findOtherPosterAt(PatchView interestedPatchView, MotionEvent event);

    /** True if the asking view may take the touch stream. */
    boolean requestTouchOwnership(PatchView askingPatchView, MotionEvent event);

    /** Called when a patch view is brought to the front. */
    void detachPatch(PatchView patchView);

    /** Lays the given patch views out again after their patches moved. */
    void refreshPatches(PatchView... patchViews);
}
