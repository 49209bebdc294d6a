package com.elrovio.beautyplus.data;

/**
 * A save counter kept as JSON in the settings: a is when its window started (ms), b how many
 * saves were counted in it, c whether the event for this window has been sent.
 */
public class SaveStatisticsBean {

    public long a;

    public int b;

    /**
     * Stays true for the rest of the window, so its event is sent once.
     */
    public boolean c;
}
