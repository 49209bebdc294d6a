package com.sdk.imp.request;

import com.sdk.imp.internal.loader.Ad;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of loading a position's ads: the ads, or the error code (0 with ads).
 */
public class AdListResult {
    private final List<Ad> ads;
    private final int errorCode;

    /**
     * An error result always has an empty list, never null.
     */
    public AdListResult(int errorCode) {
        this.ads = Collections.emptyList();
        this.errorCode = errorCode;
    }

    /**
     * The list is stored as passed and the error code is 0.
     */
    public AdListResult(List<Ad> ads) {
        this.ads = ads;
        this.errorCode = 0;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
