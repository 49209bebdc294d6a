package com.renvozo.valnovia.web.scripts;

/**
 * What a store answers to the page's purchase scripts: the error codes, and the prefix that marks
 * a product id as this store's ("googleplay." + the store's own id).
 */
public final class ScriptResponses {
    /**
     * Strip this prefix before calling StoreChannel, for example "googleplay.abc" becomes "abc".
     */
    public static final String SKU_PREFIX = "googleplay.";

    /**
     * The codes start at 1.
     */
    public static final int ERROR_CANCELLED = 1;
    public static final int ERROR_PLAY_CONNECT = 2;
    public static final int ERROR_PURCHASE = 3;
    public static final int ERROR_VALIDATE = 4;

    private ScriptResponses() {
    }
}
