/*
 * Gathers the lines from OkHttp's logging interceptor for one exchange into a buffer and prints
 * them as a single block under the given tag. The buffer is cleared when a line opens a POST or
 * GET request. It is printed when the response end marker arrives. Lines from other request
 * methods are appended to whatever the buffer already holds.
 */
package com.renvozo.http.log;

import android.text.TextUtils;

import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import app.log.core.LogPrinter;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder buffer = new StringBuilder();
    private String tag;

    public HttpLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        ANRTrace.e(20338);
            if (TextUtils.isEmpty(message)) {
            ANRTrace.a(20338);
            return;
        }
        // Only POST and GET start markers clear the buffer. It is not cleared after printing, so
        // it keeps growing until the next such line.
        if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
            this.buffer.setLength(0);
        }
        // A line that looks like a JSON object or array is passed to Gson as a String. Gson writes
        // it as a quoted JSON string literal with its inner quotes escaped, not as reformatted
        // JSON.
        if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
            message = GsonUtils.getGson().toJson(message);
        }
        this.buffer.append(message + "\n");
        String line = message;
        // the whole exchange is printed once the response has ended
        if (line.startsWith("<-- END HTTP")) {
            LogPrinter.tag(this.tag).print(this.buffer.toString());
        }
        ANRTrace.a(20338);
    }
}
