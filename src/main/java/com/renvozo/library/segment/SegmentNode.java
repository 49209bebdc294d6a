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
}
