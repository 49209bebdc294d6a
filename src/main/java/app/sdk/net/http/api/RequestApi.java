/*
 * Declares the setters a caller uses to fill in an HTTP request: typed query, header and form
 * values keyed by name, multipart text, files and byte parts, the target url, and cancelling. Each
 * value type has its own method, so callers pass primitives as they are without converting them
 * first.
 */
package app.sdk.net.http.api;

import java.io.File;

/**
 * What a caller may set on an HTTP request (HttpRequest): url, query, header and form values,
 * files and raw parts, and cancelling it.
 */
public interface RequestApi {
    /**
     * Query setters come one per primitive type, plus one for String.
     */
    void putQueryChar(String name, char value);

    void putQueryByte(String name, byte value);

    void putQueryBoolean(String name, boolean value);

    void putQueryShort(String name, short value);

    void putQueryInt(String name, int value);

    void putQueryLong(String name, long value);

    void putQueryFloat(String name, float value);

    void putQueryDouble(String name, double value);

    void putQueryString(String name, String value);

    /**
     * The header setters cover the primitive types only.
     */
    void putHeaderChar(String name, char value);

    void putHeaderBoolean(String name, boolean value);

    void putHeaderByte(String name, byte value);

    void putHeaderShort(String name, short value);

    void putHeaderInt(String name, int value);

    void putHeaderLong(String name, long value);

    void putHeaderFloat(String name, float value);

    void putHeaderDouble(String name, double value);

    /**
     * The only header method that takes a String value.
     */
    void addHeader(String name, String value);

    void putFormChar(String name, char value);

    void putFormByte(String name, byte value);

    void putFormBoolean(String name, boolean value);

    void putFormShort(String name, short value);

    void putFormInt(String name, int value);

    void putFormLong(String name, long value);

    void putFormFloat(String name, float value);

    void putFormDouble(String name, double value);

    void putFormString(String name, String value);

    /**
     * Takes a content type and the content itself rather than a name and a value.
     */
    void putMultipartString(String type, String content);

    /**
     * Files and byte arrays are attached under a part name, like the form values.
     */
    void putFile(String name, File file);

    void putBytes(String name, byte[] data);

    /**
     * Stops the request.
     */
    void cancel();

    void setUrl(String url);
}
