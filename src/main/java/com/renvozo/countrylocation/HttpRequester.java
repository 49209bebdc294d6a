/*
 * Sends one HTTP request and returns the response body as a single string. request uses POST when
 * params are given and GET otherwise. It opens a connection with equal connect and read timeouts,
 * writes any params as a form body, and reads the body only for status 200. Other statuses yield
 * null, any exception yields "error", and the finally block closes the streams and disconnects.
 */
package com.renvozo.countrylocation;

import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpRequester {

    /**
     * The one timeout value, in milliseconds, serves as both the connect and the read timeout.
     */
    private static HttpURLConnection openConnection2(String uri, String method, int connectTimeout)
            throws IOException {
        ANRTrace.e(59949);
        URL url = new URL(uri);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(connectTimeout);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        ANRTrace.a(59949);
        return connection;
    }

    // Writes the params as a form body: key=value pairs joined by '&', values not encoded.
    private static void writeParams(HashMap<String, Object> params, DataOutputStream os) {
        ANRTrace.e(59950);
        StringBuilder sb = new StringBuilder();
        // Null params write nothing at all.
        if (params != null) {
            boolean isFirst = true;
            // HashMap iteration order decides the pair order. For example, {a=1, b=x} may be
            // written as "a=1&b=x" or "b=x&a=1".
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append('&');
                }
                sb.append(entry.getKey());
                sb.append('=');
                // StringBuilder.append turns a null value into the text "null".
                sb.append(entry.getValue());
            }
            try {
                // writeBytes keeps only the low eight bits of each char, so only ASCII text passes
                // through unchanged.
                os.writeBytes(sb.toString());
            } catch (IOException e2) {
                // Wrapping the IOException in an unchecked exception lets it reach request's
                // catch, which turns it into "error".
                RuntimeException exception = new RuntimeException(e2);
                ANRTrace.a(59950);
                throw exception;
            }
        }
        ANRTrace.a(59950);
    }

    public String request(String url, HashMap<String, Object> params, int connectTimeout) {
        HttpURLConnection connection = null;
        DataOutputStream os = null;
        BufferedReader reader = null;
        String result = null;
        try {
            ANRTrace.e(59948);
            String method = "GET";
            if (params != null) {
                method = "POST";
            }
            connection = HttpRequester.openConnection2(url, method, connectTimeout);
            connection.connect();
            os = new DataOutputStream(connection.getOutputStream());
            HttpRequester.writeParams(params, os);
            os.flush();
            // Any status other than 200 leaves result null.
            if (connection.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charset.defaultCharset()));
                String line = null;
                StringBuilder builder = new StringBuilder();
                // readLine drops line terminators, so the lines of a multi-line body are joined
                // with no separator.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                result = builder.toString();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // A caller tells the cases apart this way: null means a non-200 status, "error" means
            // an exception.
            result = "error";
        } finally {
            // Close failures are ignored so that the remaining cleanup still runs.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e3) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e4) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            ANRTrace.a(59948);
        }
        return result;
    }
}
