/*
 * Wraps an OkHttp Response together with the HttpRequest that produced it and exposes its status,
 * headers and body. When no response is held, the accessors return null, or -1 for the status,
 * instead of throwing. getBodyBytes, getBodyString, getBodyStream and parseJsonArrayList all read
 * the same OkHttp body, which can be consumed only once, so use just one of them per response and
 * then call close.
 */
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sdk.net.http.api.ResponseApi;
import okhttp3.Response;

/**
 * http返回实体
 */
public class HttpResponse implements ResponseApi {

    private HttpRequest request;
    private Response response;

    public HttpResponse(HttpRequest request, Response response) {
        this.request = request;
        this.response = response;
    }

    public byte[] getBodyBytes() {
        byte[] result = null;

        if (response != null) {
            try {
                // An IOException while reading is printed and null is returned, the same as when
                // no response is held.
                result = response.body().bytes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public InputStream getBodyStream() {
        InputStream result = null;

        if (response != null) {
            result = response.body().byteStream();
        }

        return result;
    }

    public String getBodyString() {
        String result = null;

        if (response != null) {
            try {
                result = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public void close() {
        try {
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            // 关闭失败时忽略
        }
    }

    public HttpRequest getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public String getUrl() {
        // Returns the request's normalized URL, or "" when there is no request.
        return request == null ? "" : request.getUrl();
    }

    @Override
    public String getHeader(String name) {
        if (response != null) {
            return response.header(name);
        }

        return null;
    }

    @Override
    public int getStatusCode() {
        if (response != null) {
            return response.code();
        }

        // -1 marks a missing response and is never a real HTTP status.
        return -1;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        if (response != null) {
            return response.headers().toMultimap();
        }
        return null;
    }
    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    /** Reads the body as a JSON array of the given class; an unreadable body gives an empty list. */
    public <T> ArrayList<T> parseJsonArrayList(Class<T> clazz) {
        ArrayList<T> result = null;
        String body = getBodyString();
        // A null or empty body skips parsing.
        if (body != null && body.length() > 0) {
            try {
                result = new Gson().fromJson(body, TypeToken.getParameterized(ArrayList.class, clazz).getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Gson returns null for a body of "null", and a parse failure also leaves result null;
        // both cases end as a new empty list.
        return result == null ? new ArrayList<T>() : result;
    }
}
