/*
 * Fixed set of five levels, 3 through 7, each exposing its number; the private constructor means
 * no other instances can exist.
 */
package com.renvozo.library.gid.config;

public final class LevelCode {
    public final int value;

    private LevelCode(int value) {
        this.value = value;
    }

    public static final LevelCode LEVEL_SEVEN = new LevelCode(7);
    public static final LevelCode LEVEL_SIX = new LevelCode(6);
    public static final LevelCode LEVEL_FIVE = new LevelCode(5);
    public static final LevelCode LEVEL_FOUR = new LevelCode(4);
    public static final LevelCode LEVEL_THREE = new LevelCode(3);
}
