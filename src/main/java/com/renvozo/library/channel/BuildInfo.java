package com.renvozo.library.channel;

/**
 * The build facts that the packaging step wrote into the app's channel data.
 */
public interface BuildInfo {
    /**
     * Each value is text, as the packaging step wrote it.
     */
    String getBuildTimestamp();

    String getBuildNumber();

    String getProjectName();

    String getBuildType();

    /** The build's id (the app style the packaging step named), null when none was written. */
    String getBuildId();
}
