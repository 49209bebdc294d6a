/*
 * Holds five lookup tables, one for each GestureImageView action enum (pinch, scroll, long press,
 * double tap, single tap). Each table maps a constant's ordinal to a fixed case number starting at
 * 1. All five are filled once in the static initializer and are not written afterwards. The
 * long-press, double-tap and single-tap tables share one numbering: ZOOM_IN_TO_MAX_SCALE 1,
 * ZOOM_OUT_TO_MIN_SCALE 2, ZOOM_IN_STEP_BY_STEP 3, ZOOM_OUT_STEP_BY_STEP 4, RESTORE 5, NONE 6.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import com.res.ANRTrace;

 class ActionOrdinals {
    static final int[] pinchOrdinals;
    static final int[] scrollOrdinals;
    static final int[] longPressOrdinals;
    static final int[] doubleTapOrdinals;
    static final int[] singleTapOrdinals;
    static {
        ANRTrace.enter(27346);
        // The table is sized from values() so every ordinal has a slot. A slot left unassigned
        // reads 0, which none of the listed constants use, so 0 marks an unmapped constant.
        pinchOrdinals = new int[GestureImageView.PinchAction.values().length];

        try {
            // NoSuchFieldError is caught per constant, so a constant missing at run time leaves
            // only its own slot at 0 and the rest of the initializer still runs.
            pinchOrdinals[GestureImageView.PinchAction.SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {

        }
        try {
            pinchOrdinals[GestureImageView.PinchAction.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {

        }

        // In the scroll table SINGLE_POINTER_DRAG is 1, MULTIPLE_POINTERS_DRAG is 2 and NONE is 3;
        // the numbers follow the order of these assignments, not the enum's own ordinals.
        scrollOrdinals = new int[GestureImageView.ScrollAction.values().length];
        try {
            scrollOrdinals[GestureImageView.ScrollAction.SINGLE_POINTER_DRAG.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {

        }
        try {
            scrollOrdinals[GestureImageView.ScrollAction.MULTIPLE_POINTERS_DRAG.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {

        }
        try {
            scrollOrdinals[GestureImageView.ScrollAction.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {

        }

        // The long-press table has six numbered entries, and if the enum has more constants than
        // these, their slots stay 0.
        longPressOrdinals = new int[GestureImageView.LongPressAction.values().length];
        try {
            longPressOrdinals[GestureImageView.LongPressAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {

        }
        try {
            longPressOrdinals[GestureImageView.LongPressAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {

        }
        try {
            longPressOrdinals[GestureImageView.LongPressAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {

        }
        try {
            longPressOrdinals[GestureImageView.LongPressAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {

        }
        try {
            longPressOrdinals[GestureImageView.LongPressAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError5) {

        }
        try {
            longPressOrdinals[GestureImageView.LongPressAction.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError6) {
        }

        // The double-tap table is numbered exactly like the long-press one, so equal numbers name
        // equally named constants in both.
        doubleTapOrdinals = new int[GestureImageView.DoubleTapAction.values().length];
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {

        }
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {

        }
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {

        }
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {

        }
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError5) {

        }
        try {
            doubleTapOrdinals[GestureImageView.DoubleTapAction.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError6) {

        }

        // The single-tap table is again numbered 1 to 6 in the same order.
        singleTapOrdinals = new int[GestureImageView.SingleTapAction.values().length];
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {

        }
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {

        }
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {

        }
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {

        }
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError5) {

        }
        try {
            singleTapOrdinals[GestureImageView.SingleTapAction.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError6) {
        }
        // This line is reached even when some constants are missing, because every assignment
        // swallows its own NoSuchFieldError.
        ANRTrace.exit(27346);
    }
}
