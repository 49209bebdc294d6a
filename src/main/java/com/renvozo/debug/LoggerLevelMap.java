/*
 * Builds a table that maps each Logger.LoggerLevel ordinal to a fixed 1-based code, filled once
 * when the class is initialized.
 */
package com.renvozo.debug;

import com.res.ANRTrace;

/**
 * LoggerLevel枚举 map
 **/
class LoggerLevelMap {

    static final int[] ordinalMap;

    static {
        ANRTrace.enter(57434);
        // Sized from values(), so every ordinal is a valid index; a level not assigned below keeps
        // 0.
        ordinalMap = new int[Logger.LoggerLevel.values().length];
        // Each assignment has its own catch, so a constant absent at run time leaves only its own
        // slot at 0 instead of failing class initialization.
        try {
            ordinalMap[Logger.LoggerLevel.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[Logger.LoggerLevel.VERBOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[Logger.LoggerLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[Logger.LoggerLevel.Logger.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[Logger.LoggerLevel.WARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[Logger.LoggerLevel.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        ANRTrace.exit(57434);
    }
}
