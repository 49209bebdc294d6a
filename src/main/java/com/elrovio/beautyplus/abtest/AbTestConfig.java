package com.elrovio.beautyplus.abtest;

/**
 * A score-dialog experiment configured in the app itself: ABTestDataEnum names its class and
 * ABTestManager creates it by reflection, so each implementation needs a no-argument constructor.
 */
public interface AbTestConfig extends ScoreConfig {
}
