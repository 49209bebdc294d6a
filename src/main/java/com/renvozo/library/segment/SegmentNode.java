/*
 * The default for each callback asks for no segment and ignores each event, so an implementer
 * overrides only the kinds it needs.
 */
package com.renvozo.library.segment;

public interface SegmentNode {

    default boolean isAirSegmentRequired() {
        return false;
    }

    default boolean isHairSegmentRequired() {
        return false;
    }

    default boolean isBodySegmentRequired() {
        return false;
    }

    default void beforeDetectorInit(boolean enabled) {
    }

    /**
     * The air segment mask of the current frame: its texture and size.
     */
    default void onAirSegmentResult(int textureId, int width, int height) {
    }

    /**
     * Takes the same texture id, width and height arguments as onAirSegmentResult.
     */
    default void onHairSegmentResult(int textureId, int width, int height) {
    }

    default void onBodySegmentResult(int textureId, int width, int height) {
    }
}
