package com.renvozo.library.segment;

public interface SegmentNode {

    boolean isAirSegmentRequired();

    boolean isHairSegmentRequired();

    boolean isBodySegmentRequired();

    void beforeDetectorInit(boolean enabled);
}
