/*
 * Two preset server regions, each pairing a refresh endpoint with the names of its two preference
 * files.
 */
package com.renvozo.library.gid.config;

public class ServerRegion {
    private static final String OVERSEAS_REGION = "oversease";
    private static final String CHINA_REGION = "china";

    private static final String OVERSEAS_URL = "https://gid-overseas.example/refresh_gid";
    private static final String CHINA_URL = "https://gid-china.example/refresh_gid";

    private static final String GID_PREFS_FILE = "GidPrefs" + ".mo";
    private static final String SHARE_PREFS_FILE = "SharePrefs" + ".mo";

    public static ServerRegion OVERSEAS_INSTANCE = new ServerRegion(OVERSEAS_URL, OVERSEAS_REGION + GID_PREFS_FILE, OVERSEAS_REGION + SHARE_PREFS_FILE);
    /**
     * File names join the region prefix to the base name, giving chinaGidPrefs.mo and
     * chinaSharePrefs.mo here, so the two regions never share a file name.
     */
    public static ServerRegion CHINA_INSTANCE = new ServerRegion(CHINA_URL, CHINA_REGION + GID_PREFS_FILE, CHINA_REGION + SHARE_PREFS_FILE);

    private String url;
    private String gidPrefsFile;
    private String sharePrefsFile;

    /**
     * Package-private, so only code in this package can define further regions.
     */
    ServerRegion(String url, String gidPrefsFile, String sharePrefsFile) {
        this.url = url;
        this.gidPrefsFile = gidPrefsFile;
        this.sharePrefsFile = sharePrefsFile;
    }

    public String getGidPrefsFile() {
        return gidPrefsFile;
    }

    public String getSharePrefsFile() {
        return sharePrefsFile;
    }

    public String getUrl() {
        return url;
    }

}
