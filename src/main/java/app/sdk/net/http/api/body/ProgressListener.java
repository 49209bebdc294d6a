package app.sdk.net.http.api.body;

public interface ProgressListener {
}
