package com.renvozo.library.rendercore.engine.statistics;

public class StageTracer {

    public static Object getInstance() {
        return null;
    }
}
