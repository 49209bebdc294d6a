package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Draws the frame of a movable patch in its bounds, on the sides that are switched on.
 */
public interface BorderRenderer {

    /**
     * The flags are in left, top, right, bottom order; a false flag leaves that side undrawn.
     */
    void render(@NonNull Canvas canvas, @NonNull Rect bounds, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom);
}
