package app.net.http.client.callback;

public interface RangeCallback {
}
