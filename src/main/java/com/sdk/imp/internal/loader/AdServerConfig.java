package com.sdk.imp.internal.loader;

/**
 * Where ad requests go. The host app sets its ad server once at start-up (AdxManagerFactory);
 * the scheme defaults to https, and {@link #useHttp} switches to plain http for test servers.
 */
public final class AdServerConfig {

    private static volatile String scheme = "https";
    private static volatile String host = "adx.ads.example";
    private static volatile int port = -1;
    private static volatile String path = "/v1/ads";

    /** Used when the configured scheme is neither http nor https. */
    public static volatile boolean useHttp = false;

    /** Request timeout in seconds when the caller gives none. */
    public static final int DEFAULT_TIMEOUT_SECONDS = 15;

    private AdServerConfig() {
    }

    public static void setServer(String newScheme, String newHost, int newPort, String newPath) {
        // The scheme is taken as given, unlike host and path, which keep their old value when
        // empty.
        scheme = newScheme;
        if (newHost != null && !newHost.isEmpty()) {
            host = newHost;
        }
        // The port is always replaced, even when negative.
        port = newPort;
        if (newPath != null && !newPath.isEmpty()) {
            // "v2/ads" becomes "/v2/ads".
            path = newPath.startsWith("/") ? newPath : "/" + newPath;
        }
    }

    public static String getScheme() {
        return scheme;
    }

    public static String getHost() {
        return host;
    }

    public static int getPort() {
        return port;
    }

    public static String getPath() {
        return path;
    }
}
