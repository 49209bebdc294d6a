package app.sdk.net.http.api;

import java.net.InetAddress;

/**
 * Hears the network statistics of each request (the timing and traffic interceptors).
 */
public interface StatsListener {
    void recordConnection(String url, InetAddress address, int port);

    /** How long the request took, in milliseconds. */
    void recordTime(String url, float millis);

    /**
     * Each report carries the url, so timing, address and error can be tied to one request.
     */
    void recordError(String url, Exception e);
}
