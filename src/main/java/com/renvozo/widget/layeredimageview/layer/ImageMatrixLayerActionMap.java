/*
 * Builds, once when the class is first used, five lookup tables that turn the ordinal of an
 * ImageMatrixLayer action enum constant into a fixed case number. Each table is sized by its
 * enum's values() length, so every ordinal has a slot. Slots for constants not listed here stay 0,
 * and numbering starts at 1 so 0 can mean no match. Every store sits in its own try that swallows
 * NoSuchFieldError, so a constant missing at run time leaves its slot 0 and the remaining stores
 * still run.
 */
package com.renvozo.widget.layeredimageview.layer;

import com.res.ANRTrace;

// Maps the ordinals of ImageMatrixLayer's action enums to their switch case indices
class ImageMatrixLayerActionMap {

    static final int[] pinchMap;
    static final int[] scrollMap;
    static final int[] longPressMap;
    static final int[] doubleTapMap;
    static final int[] singleTapMap;

    static {
        ANRTrace.e(42497);
        // The case number depends only on the constant, not on its position:
        // pinchMap[PinchAction.NONE.ordinal()] reads 2 wherever NONE is declared.
        pinchMap = new int[ImageMatrixLayer.PinchAction.values().length];
        try {
            pinchMap[ImageMatrixLayer.PinchAction.SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            pinchMap[ImageMatrixLayer.PinchAction.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }

        // Scroll actions take 1 to 4, with NONE last at 4.
        scrollMap = new int[ImageMatrixLayer.ScrollAction.values().length];
        try {
            scrollMap[ImageMatrixLayer.ScrollAction.SINGLE_POINTER_DRAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scrollMap[ImageMatrixLayer.ScrollAction.MULTIPLE_POINTERS_DRAG.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            scrollMap[ImageMatrixLayer.ScrollAction.BOTH_SINGLE_AND_MULTIPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            // NONE maps to 4 here but to 2 in pinchMap and 8 in the tap tables, so numbers are
            // only comparable within one table.
            scrollMap[ImageMatrixLayer.ScrollAction.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }


        // The long-press, double-tap and single-tap tables use the same eight constant names with
        // the same numbers, 1 for ZOOM_IN_TO_MAX_SCALE through 8 for NONE, so equal numbers match
        // equally named constants across the three tables.
        longPressMap = new int[ImageMatrixLayer.LongPressAction.values().length];
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.SCALE_MAX_OR_RESTORE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.SCALE_MIN_OR_RESTORE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            longPressMap[ImageMatrixLayer.LongPressAction.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }

        // Same numbering as longPressMap, over DoubleTapAction.
        doubleTapMap = new int[ImageMatrixLayer.DoubleTapAction.values().length];
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.SCALE_MAX_OR_RESTORE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.SCALE_MIN_OR_RESTORE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            doubleTapMap[ImageMatrixLayer.DoubleTapAction.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }

        // Same numbering again, over SingleTapAction; a constant in this enum without a store here
        // reads 0.
        singleTapMap = new int[ImageMatrixLayer.SingleTapAction.values().length];
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.ZOOM_IN_TO_MAX_SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.ZOOM_OUT_TO_MIN_SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.ZOOM_IN_STEP_BY_STEP.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.ZOOM_OUT_STEP_BY_STEP.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.RESTORE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.SCALE_MAX_OR_RESTORE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.SCALE_MIN_OR_RESTORE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            singleTapMap[ImageMatrixLayer.SingleTapAction.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        ANRTrace.a(42497);
    }
}
