package com.elrovio.camera.render;

/**
 * Receives the pointers that {@link PointerTracker} follows, in coordinates normalised to the
 * view's width and height (0..1), with the pointer's id. The tracker reports press, move and
 * release; an implementor handles them as touch begin, move and end.
 */
public interface TouchListener {

    void onTouchBegin2(float x, float y, int pointerId);

    void onTouchMove2(float x, float y, int pointerId);

    void onTouchEnd2(float x, float y, int pointerId);

    /**
     * The tracker calls onPress, onMove and onRelease; these defaults forward them, so an
     * implementor overrides only the three touch callbacks above.
     */
    default void onPress(float x, float y, int pointerId) {
        onTouchBegin2(x, y, pointerId);
    }

    default void onMove(float x, float y, int pointerId) {
        onTouchMove2(x, y, pointerId);
    }

    default void onRelease(float x, float y, int pointerId) {
        onTouchEnd2(x, y, pointerId);
    }
}
