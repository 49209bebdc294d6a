/*
 * Holds two private string constants, so only this class can read them.
 */
package com.renvozo.library.cpulevel;

public final class LevelStrategyConstants {
    private static final String FALLBACK = "fallback";
    private static final String TAG = "LevelStrategy";
}
