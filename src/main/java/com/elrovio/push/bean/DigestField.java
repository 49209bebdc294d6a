package com.elrovio.push.bean;

/**
 * The selfie page entrance config: its digest (a new one replaces the stored entrance) and the
 * entrance itself.
 */
public class DigestField {
    public String md5;
    public VersionRange entrance;

    /** An entrance shown to the app versions in its range. */
    public static class VersionRange {
        public int versionRule;
        public String minVersion;
        public String maxVersion;
        public String iconLink;
        public String link;
    }
}
