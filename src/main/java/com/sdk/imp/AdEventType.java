package com.sdk.imp;

/**
 * What the viewer did with a video ad, as its tracking reports it.
 */
public enum AdEventType {
    IMPRESSION, SKIP, REPLAY, FINISHED, LEARN_MORE
}
