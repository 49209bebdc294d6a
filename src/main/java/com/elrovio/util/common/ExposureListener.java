package com.elrovio.util.common;

/**
 * Told when something is shown: a list item's exposure state and its holder, or a selection and
 * whether the user made it. Implementers write onExposure or accept; callers may call any of the
 * three, each of which reaches the implemented one.
 */
public interface ExposureListener<A, B> {

    /**
     * Overriding onExposure means accept is no longer reached.
     */
    default void onExposure(A state, B target) {
        accept(state, target);
    }

    default void accept(A state, B target) {
    }

    /**
     * onCallback leads to onExposure and then accept; implementing none of them makes all three do
     * nothing.
     */
    default void onCallback(A state, B target) {
        onExposure(state, target);
    }
}
