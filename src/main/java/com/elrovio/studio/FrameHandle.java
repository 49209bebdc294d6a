package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A handle on a corner of the focus box (scale, rotate, delete): a marker whose type is the corner
 * it sits on (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), drawn with an icon-font text.
 */
public class FrameHandle extends CircleTextMarker {

    public FrameHandle(int posOrIndex, @NonNull String iconFontString, @Nullable Integer iconRes) {
        super(posOrIndex, iconFontString, iconRes);
    }

    /** The default-argument form: bit 4 of the mask leaves the icon out. */
    public FrameHandle(int posOrIndex, @NonNull String iconFontString, @Nullable Integer iconRes, int mask,
            @Nullable DefaultConstructorMarker marker) {
        // Only the bit valued 4 is read. A mask of 4 or 6 drops iconRes, a mask of 3 keeps it, and
        // the marker is never read.
        this(posOrIndex, iconFontString, (mask & 4) != 0 ? null : iconRes);
    }
}
