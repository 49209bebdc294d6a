package com.elrovio.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How much of a list item is on screen, as reported to the home module holders:
 * {@link #HIDDEN} (0) not visible, {@link #PARTIAL} (1) partly visible, {@link #VISIBLE} (2)
 * wholly visible.
 */
@IntDef({ActionType.HIDDEN, ActionType.PARTIAL, ActionType.VISIBLE})
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
    // Lint accepts only these three values where the annotation marks an int.
    int HIDDEN = 0;
    int PARTIAL = 1;
    int VISIBLE = 2;
}
