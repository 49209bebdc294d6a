/*
 * Holds the option sets for the image-matrix layer, one enum for each of pinch, scroll, long
 * press, double tap and single tap. Each set includes NONE. The three tap enums list the same
 * seven zoom choices in the same order.
 */
package com.renvozo.widget.layeredimageview.layer;

/**
 * What the image-matrix layer does for each gesture; {@link ImageMatrixLayerActionMap} maps these to its cases.
 */
public class ImageMatrixLayer {

    public enum PinchAction {
        SCALE,
        NONE
    }

    /**
     * BOTH_SINGLE_AND_MULTIPLE names the two drag options above it together.
     */
    public enum ScrollAction {
        SINGLE_POINTER_DRAG,
        MULTIPLE_POINTERS_DRAG,
        BOTH_SINGLE_AND_MULTIPLE,
        NONE
    }

    public enum LongPressAction {
        ZOOM_IN_TO_MAX_SCALE,
        ZOOM_OUT_TO_MIN_SCALE,
        ZOOM_IN_STEP_BY_STEP,
        ZOOM_OUT_STEP_BY_STEP,
        RESTORE,
        SCALE_MAX_OR_RESTORE,
        SCALE_MIN_OR_RESTORE,
        NONE
    }

    public enum DoubleTapAction {
        ZOOM_IN_TO_MAX_SCALE,
        ZOOM_OUT_TO_MIN_SCALE,
        ZOOM_IN_STEP_BY_STEP,
        ZOOM_OUT_STEP_BY_STEP,
        RESTORE,
        SCALE_MAX_OR_RESTORE,
        SCALE_MIN_OR_RESTORE,
        NONE
    }

    public enum SingleTapAction {
        ZOOM_IN_TO_MAX_SCALE,
        ZOOM_OUT_TO_MIN_SCALE,
        ZOOM_IN_STEP_BY_STEP,
        ZOOM_OUT_STEP_BY_STEP,
        RESTORE,
        SCALE_MAX_OR_RESTORE,
        SCALE_MIN_OR_RESTORE,
        NONE
    }
}
