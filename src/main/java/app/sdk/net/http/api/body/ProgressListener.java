package app.sdk.net.http.api.body;

/**
 * The progress of a request body being sent: bytes written of the total.
 */
public interface ProgressListener {
    void onProgress(long current, long total);
}
