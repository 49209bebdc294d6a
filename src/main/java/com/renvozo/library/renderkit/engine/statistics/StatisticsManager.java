package com.renvozo.library.renderkit.engine.statistics;

public class StatisticsManager {

    public static Object getInstance() {
        return null;
    }
}
