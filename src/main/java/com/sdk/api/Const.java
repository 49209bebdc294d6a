package com.sdk.api;

/**
 * Constants of the ad SDK.
 */
public final class Const {

    private Const() {
    }

    /** The events reported about a video card ad, from loading the list to playing. */
    public enum Event {
        /**
         * LOAD_PICKS_AD through GET_VIEW follow loading the list, parsing it and downloading the
         * material.
         */
        LOAD_PICKS_AD_START,
        LOAD_PICKS_AD_SUCCESS,
        LOAD_PICKS_AD_FAIL,
        PARSE_START,
        PARSE_SUCCESS,
        PARSE_FAIL,
        DOWNLOAD_START,
        DOWNLOAD_SUCCESS,
        DOWNLOAD_FAIL,
        GET_VIEW,
        CLICKED,
        /**
         * NativeAd reports BS_LOAD, BS_LOAD_FAIL and CLICKED.
         */
        BS_LOAD,
        BS_LOAD_SUCCESS,
        BS_LOAD_FAIL,
        BS_PRELOAD,
        BS_PRELOAD_SUCCESS,
        BS_PRELOAD_FAIL,
        BS_IMPRESSION,
        BS_SKIP,
        BS_REPLAY,
        BS_FINISHED,
        BS_LEARN_MORE,
        BS_PLAYBACK_ERROR,
        /** A loaded ad was dropped without being shown. */
        BS_ABANDON
    }
}
