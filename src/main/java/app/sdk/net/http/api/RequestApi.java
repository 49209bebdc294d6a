package app.sdk.net.http.api;

public interface RequestApi {
}
