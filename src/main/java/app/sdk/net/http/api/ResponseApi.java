package app.sdk.net.http.api;

import java.util.List;
import java.util.Map;

/**
 * What a caller may read from an HTTP response (HttpResponse): status, headers.
 */
public interface ResponseApi {
    /**
     * One value by name. getHeaders gives every value of every header.
     */
    String getHeader(String name);

    int getStatusCode();

    Map<String, List<String>> getHeaders();
}
