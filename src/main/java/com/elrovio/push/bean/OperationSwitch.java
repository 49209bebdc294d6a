/*
 * Public-field holder with no logic. Versions are kept as strings, and nothing here compares them
 * or interprets versionRangeType.
 */
package com.elrovio.push.bean;

/**
 * A switch of the operation config: whether it is on, for the app versions in its range
 * (versionRangeType says how minVersion and maxVersion apply).
 */
public class OperationSwitch {
    public boolean enabled;
    public int versionRangeType;
    public String minVersion;
    public String maxVersion;
    /** For the AR button picture: the AR group the picture stands for (a number, as text). */
    public String arGroupNumber;
}
