/*
 * Measures how long each call through the rest of the chain takes and reports that time, and any
 * exception, to an optional StatsListener. An exception is passed to recordError and then
 * rethrown. Because the timing sits in finally, a failed call reports both an error and a
 * duration.
 */
package app.net.interceptor;

import app.sdk.net.http.api.StatsListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计接口访问耗时(网络接口拦截器)
 * Error：异常统计单独处理，不和耗时统计处理分离
 */
@SuppressWarnings("Duplicates")
public class TimingInterceptor implements Interceptor {

    private StatsListener listener;

    public void setListener(StatsListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        // Stays null if chain.request() throws, which is why the URL lookups below check it.
        Request request = null;
        final long startNs = System.nanoTime();
        try {
            request = chain.request();
            response = chain.proceed(request);
        } catch (final Exception e) {
            if(listener != null) {
                String url = null;
                if(request != null && request.url() != null) {
                    url = request.url().toString();
                }
                listener.recordError(url, e);
            }
            throw e;        // 不处理原有异常机制
        } finally {
            final long endNs = System.nanoTime();
            if(listener != null) {
                String url = null;
                if(request != null && request.url() != null) {
                    url = request.url().toString();
                }
                // Nanoseconds divided by 1e6 give milliseconds; for example, 2,500,000 ns is
                // reported as 2.5.
                listener.recordTime(url, (float)((endNs - startNs) / 1.0e6));
            }
        }
        return response;
    }
}
