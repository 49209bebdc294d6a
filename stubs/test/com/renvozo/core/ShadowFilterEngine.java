package com.renvozo.core;

import com.renvozo.parse.FilterDataHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's filter engine (its native library is absent here): a parsed filter config is a handle
 * that names its file, and the filter renderer keeps the config of the filter data it is given.
 */
public final class ShadowFilterEngine {

    private static final List<String> parsed = new CopyOnWriteArrayList<>();

    /** The config of the filter the renderer draws, null for none. */
    public static volatile String rendered;

    private ShadowFilterEngine() {
    }

    /** The filter parser: the handle of a config is its place in the parsed list, from 1. */
    @Implements(FilterDataHelper.class)
    public static class Parser {
        @Implementation
        protected static long nativeParse(String materialDir, String configPath, int filterId, int size) {
            parsed.add(configPath);
            return parsed.size();
        }
    }

    /** The filter renderer. */
    @Implements(MTFilterGLRender.class)
    public static class Renderer {
        @Implementation
        protected boolean nSetFilterData(long instance, long filterData) {
            rendered = filterData == 0 ? null : parsed.get((int) filterData - 1);
            return true;
        }
    }
}
