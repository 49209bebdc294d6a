/*
 * Defines the request contract that concrete clients implement: post3 and get3 each return an
 * HttpResponse, whose package-private fields an implementation in the same package fills directly.
 * The status value records whether a call ran (CODE_OK) or how it failed (connect failure,
 * timeout, other error). The code field holds the server's HTTP reply code. Timeout and retry
 * limits are shared constants for implementations.
 */
package com.renvozo.library.analytics.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Arrays;

/**
 * http 客户端接口
 *
 */
public abstract class HttpClient {
    /**
     * Starting value of the HTTP code before a request gets a reply; it stays -1 when the call
     * throws.
     */
    public static final int CODE_ERROR = -1;

    public static final int CODE_OK = 0;

    public static final int CODE_UNUSED_1 = 1;

    /**
     * 其他请求错误
     */
    public static final int CODE_UNUSED_2 = 2;
    /**
     * 网络连接错误
     */
    public static final int CODE_CONNECT_FAILED = 3;
    /**
     * 网络超时
     */
    public static final int CODE_TIMEOUT = 4;

    /**
     * 最大缓冲区
     */
    public static final int MAX_BUFFER_SIZE = 1 * 64;

    /**
     * 连接超时
     */
    protected static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * 读取超时
     */
    protected static final int READ_TIMEOUT_MS = 10000;

    /**
     * 最大重试次数
     */
    protected static final int MAX_RETRY_COUNT = 3;

    public HttpClient() {
    }

    /**
     * Post 请求
     *
     * @param url  URL
     * @param data 请求体
     * @return Response 响应内容
     */
    public abstract HttpResponse post3(@NonNull String url, @Nullable byte[] data);

    /**
     * Get 请求
     *
     * @param url URL
     * @return Response 响应内容
     */
    public abstract HttpResponse get3(@NonNull String url);

    /**
     * 一次请求的响应结果
     */
    public static class HttpResponse {
        /**
         * 请求状态
         */
        int status;
        /**
         * HTTP 响应码
         */
        int code;
        /**
         * 响应体
         */
        byte[] body;
        /**
         * 请求是否成功执行
         */
        boolean success;

        /**
         * Null when the request threw before any body was read.
         */
        public byte[] getBody() {
            ANRTrace.begin(54862);
            byte[] result = body;
            ANRTrace.end(54862);
            return result;
        }

        public int getStatus() {
            ANRTrace.begin(54860);
            int result = status;
            ANRTrace.end(54860);
            return result;
        }

        /**
         * Returns the HTTP response code, not a buffer size; it is CODE_ERROR (-1) when no reply
         * arrived.
         */
        public int getMaxBufferSize() {
            ANRTrace.begin(54861);
            int result = code;
            ANRTrace.end(54861);
            return result;
        }

        /**
         * In OkHttpHttpClient this is true once any HTTP reply came back, including 4xx or 5xx
         * codes.
         */
        public boolean isSuccess() {
            ANRTrace.begin(54863);
            boolean result = success;
            ANRTrace.end(54863);
            return result;
        }

        @Override
        public String toString() {
            ANRTrace.begin(54864);
            // Only code and body are printed, the body as a decimal byte list such as [72, 105],
            // or "null".
            String result = "HttpResponse{" +
                    "code=" + code +
                    ", body=" + Arrays.toString(body) +
                    '}';
            ANRTrace.end(54864);
            return result;
        }
    }
}
