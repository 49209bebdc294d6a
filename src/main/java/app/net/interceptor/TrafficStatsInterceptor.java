/*
 * Reports the remote IP address and port of the connection each request used to an optional
 * StatsListener. This is reported only after proceed returns normally.
 */
package app.net.interceptor;

import app.sdk.net.http.api.StatsListener;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计单链接的连接地址(网络接口拦截器)
 * Error：请求异常时不记录，异常可在TimingInterceptor统计异常时统计
 */
public class TrafficStatsInterceptor implements Interceptor {

    private StatsListener listener;

    public void setListener(StatsListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public Response intercept(Chain chain) throws IOException{
        final Request request = chain.request();
        String url = null;
        if(request != null && request.url() != null) {
            url = request.url().toString();
        }
        // Chain.connection() is null for application interceptors, so this line needs the
        // interceptor installed as a network interceptor.
        InetSocketAddress ipAddress = chain.connection().route().socketAddress();
        final Response response;
        response = chain.proceed(request);
        // If proceed throws, the exception propagates and no connection is recorded.
        if(listener != null)
            listener.recordConnection(url, ipAddress.getAddress(), ipAddress.getPort());
        return response;
    }
}
