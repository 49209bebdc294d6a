package com.renvozo.library.camera.strategy;

/**
 * The strategy key holder (first and second key, config lookups) under the strategy package's name.
 */
public class StrategyBase extends com.renvozo.library.camera.preview.StrategyBase {
}
