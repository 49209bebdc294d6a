package okhttp3;

/**
 * Lives in OkHttp's package to read the client a call was made with (RealCall's package-private
 * field). Hubble installs its own client behind HttpURLConnection (OkUrlFactory), so a call made
 * with that client came from an HttpURLConnection.
 */
public final class ConnectionBuilder {

    private ConnectionBuilder() {
    }

    public static boolean isHttpUrlConnection(Call call, OkHttpClient urlConnectionClient) {
        // A null client, or a Call that is not a RealCall, is never counted as coming from
        // HttpURLConnection.
        if (urlConnectionClient == null || !(call instanceof RealCall)) {
            return false;
        }
        // Identity, not equals: only that exact client instance counts.
        return ((RealCall) call).client == urlConnectionClient;
    }
}
