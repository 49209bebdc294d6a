package com.elrovio.puzzle.patchedworld;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The one that edits a puzzle, as its PatchedWorldView sees it: told of the touches a patch
 * takes part in, and of the world shrinking when a patch is picked up (detached) and growing back
 * when it is put down (attached).
 */
public interface WorldAwareComponent {

    /** A touch on a patch that says it is interacting. */
    void onPatchTouch(@Nullable PatchView patch, @NonNull MotionEvent event);

    /** The world grew back after a patch was put down. */
    void onPatchAttached(@NonNull PatchedWorldView view);

    /** The world shrank as a patch was picked up. */
    void onPatchDetached(@NonNull PatchedWorldView view);
}
