package com.sdk.imp;

/**
 * What the viewer did with a video ad; sent as the sub type of the matching BS_* event report.
 */
public final class AdEventType {
    /**
     * Each value is the sub type of the BS_* event of the same name.
     */
    public static final int IMPRESSION = 1;
    public static final int SKIP = 2;
    public static final int REPLAY = 3;
    public static final int FINISHED = 4;
    public static final int LEARN_MORE = 5;

    private AdEventType() {
    }
}
