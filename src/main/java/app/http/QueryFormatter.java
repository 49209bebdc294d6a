/*
 * Parameters are joined in list order with '&', and an empty list gives an empty string. For
 * example, [(a, "1"), ("b c", null)] gives "a=1&b+c", because URLEncoder turns a space into '+'.
 */
package app.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Writes parameters as a URL query ("a=1&b=2"), each name and value URL-encoded.
 */
public final class QueryFormatter {
    private QueryFormatter() {
    }

    public static String format(List<? extends NameValue> params, String encoding) {
        StringBuilder sb = new StringBuilder();
        try {
            for (NameValue param : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(param.getName(), encoding));
                if (param.getValue() != null) {
                    sb.append('=').append(URLEncoder.encode(param.getValue(), encoding));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name comes out as an unchecked IllegalArgumentException that
            // wraps the checked one, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }
}
