package com.elrovio.beautyplus.data;

/**
 * Launch count of the current seven-day window, kept as JSON in the settings, so the third launch
 * within seven days is reported once.
 */
public class ActiveUserRecord {

    /** Start of the window, in milliseconds. */
    public long startTime;

    /** Launches counted in the window. */
    public int activeCount;

    /** Whether this window's third launch has been reported. */
    public boolean reported;
}
