package com.renvozo.parse;

/**
 * Parses a filter config plist into FilterData. A path without a material directory is read from
 * the app's assets.
 */
public class FilterDataHelper {

    static {
        // Loads the native parser once, when the class is first used; every method here calls into
        // it.
        System.loadLibrary("mtfilterparse");
    }

    public static FilterData parserFilterData(String configPath) {
        return parserFilterData("", configPath, 0, 0);
    }

    public static FilterData parserFilterData(String materialDir, String configPath) {
        return parserFilterData(materialDir, configPath, 0, 0);
    }

    /**
     * materialDir: where the filter's images are; filterId: the filter's id in its config;
     * size: the size the filter's lookup images are scaled to, 0 for their own.
     */
    public static FilterData parserFilterData(String materialDir, String configPath, int filterId, int size) {
        // A null material directory is passed on as an empty string, so the native side never gets
        // null for it.
        return new FilterData(nativeParse(materialDir == null ? "" : materialDir, configPath, filterId, size));
    }

    private static native long nativeParse(String materialDir, String configPath, int filterId, int size);
}
