/*
 * Sends HttpRequest objects through one shared OkHttp client, either handing them to OkHttp's
 * dispatcher or running them on the caller's thread. The constructor builds the base client with
 * default timeouts, redirects, connection retry, two application interceptors and one network
 * interceptor. updateConfig replaces that base client, while the *WithConfig methods derive a
 * per-call client through buildClient and leave the base unchanged. Before sending, prepareRequest
 * links the handler to the request and, for range downloads, registers the file path with the
 * resume interceptor. enqueueCall and executeCall store each OkHttp Call on its request, and
 * cancelAll2 and cancelByTag act on the base client's dispatcher.
 */
package app.http;

import android.text.TextUtils;

import com.res.ANRTrace;

import app.sdk.net.http.api.ResponseHandler;
import app.sdk.net.http.api.StatsListener;
import app.download.range.RangeDownloadTask;
import app.download.store.LogHelper;
import app.net.interceptor.ResumeInterceptor;
import app.net.interceptor.TimingInterceptor;
import app.net.interceptor.TrafficStatsInterceptor;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientManager {
    private static final String TAG;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile HttpClientManager instance;
    /**
     * Base client used by calls without a config and as the template in buildClient; updateConfig
     * replaces it.
     */
    private OkHttpClient okHttpClient;
    /**
     * The interceptors are kept as fields so prepareRequest and clearInterceptors can reach the
     * same objects that were installed in the client.
     */
    private TrafficStatsInterceptor networkInterceptor;
    private ResumeInterceptor retryInterceptor;
    private TimingInterceptor logInterceptor;

    static {
        ANRTrace.enter(55990);
        TAG = HttpClientManager.class.getSimpleName();
        ANRTrace.exit(55990);
    }

    /**
     * Package-level accessor so the anonymous default callback can log with the class tag.
     */
    static String getTag() {
        ANRTrace.enter(55989);
        String tag = TAG;
        ANRTrace.exit(55989);
        return tag;
    }

    /**
     * If buildRequest throws, no Call is created: the error reaches the handler's callback as an
     * IOException with only the message and a null Call, or is just logged when there is no
     * handler.
     */
    private final void enqueueCall(HttpRequest request, final ResponseHandler handler, OkHttpClient httpClient) {
        ANRTrace.enter(55980);
        Request okRequest;
        try {
            okRequest = request.buildRequest();
        } catch (Exception e) {
            if (handler == null) {
                LogHelper.logger.warn(TAG, "not set callback . use default callback onFailure " + e.getMessage());
            } else {
                handler.getCallback().onFailure(null, new IOException(e.getMessage()));
            }
            ANRTrace.exit(55980);
            return;
        }
        Call call = httpClient.newCall(okRequest);
        request.setCall(call);
        if (handler == null) {
            // Without a handler, a callback is still needed because OkHttp's enqueue takes one; it
            // only logs.
            call.enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    ANRTrace.enter(56001);
                    LogHelper.logger.warn(HttpClientManager.getTag(), "not set callback . use default callback onFailure " + e.getMessage());
                    ANRTrace.exit(56001);
                }

                public void onResponse(Call call, Response response) throws IOException {
                    ANRTrace.enter(56002);
                    LogHelper.logger.debug(HttpClientManager.getTag(), "not set callback . use default callback onResponse");
                    // Closing the response releases its body and connection; leaving it open would
                    // keep the connection out of the pool.
                    response.close();
                    ANRTrace.exit(56002);
                }
            });
        } else {
            call.enqueue(handler.getCallback());
        }
        ANRTrace.exit(55980);
    }

    /**
     * Blocks the calling thread; exceptions from buildRequest or execute propagate, and the
     * returned Response is still open.
     */
    private final Response executeCall(HttpRequest request, OkHttpClient httpClient) throws IOException {
        ANRTrace.enter(55979);
        Call call = httpClient.newCall(request.buildRequest());
        request.setCall(call);
        Response response = call.execute();
        ANRTrace.exit(55979);
        return response;
    }

    /**
     * Returns the shared instance, created once under a class lock; the constructor is public, so
     * separate instances can also exist.
     */
    public static HttpClientManager getInstance() {
        ANRTrace.enter(55976);
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                try {
                    if (instance == null) {
                        instance = new HttpClientManager();
                    }
                } catch (Throwable throwable) {
                    ANRTrace.exit(55976);
                    throw throwable;
                }
            }
        }
        HttpClientManager httpClientManager = instance;
        ANRTrace.exit(55976);
        return httpClientManager;
    }

    /**
     * Timeouts are read from HttpConfig's static defaults at this moment. TimingInterceptor is
     * added first, so it wraps ResumeInterceptor; the network interceptor runs on every network
     * exchange, including redirects and retries.
     */
    public HttpClientManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(HttpConfig.DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(HttpConfig.DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(HttpConfig.DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        this.logInterceptor = new TimingInterceptor();
        this.retryInterceptor = new ResumeInterceptor();
        this.networkInterceptor = new TrafficStatsInterceptor();
        builder.addInterceptor(this.logInterceptor);
        builder.addInterceptor(this.retryInterceptor);
        builder.addNetworkInterceptor(this.networkInterceptor);
        this.okHttpClient = builder.build();
    }

    /**
     * Does nothing if either argument is null. The range registration happens only when the
     * handler is a RangeDownloadTask, the request has a context, the task's file path is non-empty
     * and the traffic interceptor field is set.
     */
    private void prepareRequest(HttpRequest httpRequest, ResponseHandler responseHandler) {
        ANRTrace.enter(55988);
        if (!(httpRequest == null || responseHandler == null)) {
            responseHandler.setTask(httpRequest);
            if (responseHandler instanceof RangeDownloadTask) {
                if (!(httpRequest.getContext() == null || TextUtils.isEmpty(((RangeDownloadTask) responseHandler).getFilePath()) || this.networkInterceptor == null)) {
                    this.retryInterceptor.putRecordedRange(httpRequest, ((RangeDownloadTask) responseHandler).getFilePath());
                }
            }
        }
        ANRTrace.exit(55988);
    }

    /**
     * Starts from newBuilder of the current base, so interceptors, redirect and retry settings,
     * dispatcher and pool carry over unless the config overrides them. The config's three timeouts
     * always replace the base ones, and a null DNS falls back to Dns.SYSTEM rather than to the
     * base client's resolver. A null config fails with a NullPointerException at the first getter.
     */
    private OkHttpClient buildClient(HttpConfig config) {
        ANRTrace.enter(55978);
        OkHttpClient requestClient = this.okHttpClient;
        if (requestClient == null) {
            NullPointerException nullPointerException = new NullPointerException("okhttpclient instance is null.");
            ANRTrace.exit(55978);
            throw nullPointerException;
        }
        OkHttpClient.Builder builder = requestClient.newBuilder();
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);
        Dns dns;
        if (config.getDns() != null) {
            dns = config.getDns();
        } else {
            dns = Dns.SYSTEM;
        }
        builder.dns(dns);
        if (config.getExecutorService() != null) {
            // A new Dispatcher means calls made with this client are not in the base dispatcher,
            // so cancelAll2 and cancelByTag do not reach them.
            builder.dispatcher(new Dispatcher(config.getExecutorService()));
        }
        if (config.getConnectionPool() != null) {
            builder.connectionPool(config.getConnectionPool());
        }
        // When enabled, server certificates are checked against the platform's trusted certificates.
        if (config.isSslEnabled()) {
            // If any of the three exceptions occurs, or no X509TrustManager is found, the error is
            // at most logged and the builder keeps the base client's socket factory, so the
            // request still goes out.
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default store.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = null;
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
                if (trustManager != null) {
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    // Null key managers mean no client certificate is presented; a null
                    // SecureRandom selects the default source.
                    sslContext.init(null, new TrustManager[]{trustManager}, null);
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    if (socketFactory != null) {
                        builder.sslSocketFactory(socketFactory, trustManager);
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                LogHelper.logger.warn(e);
            } catch (KeyManagementException e) {
                LogHelper.logger.warn(e);
            } catch (KeyStoreException e) {
                LogHelper.logger.warn(e);
            }
        }
        OkHttpClient client = builder.build();
        ANRTrace.exit(55978);
        return client;
    }

    /**
     * Cancels every queued and running call in the base client's dispatcher, including those of
     * derived clients that share it; synchronized on this like cancelByTag.
     */
    public void cancelAll2() {
        synchronized (this) {
            ANRTrace.enter(55986);
            this.okHttpClient.dispatcher().cancelAll();
            ANRTrace.exit(55986);
        }
    }

    /**
     * Queued calls are cancelled before running ones; a request matches when its tag equals the
     * argument, so a null argument matches nothing.
     */
    public void cancelByTag(Object tag) {
        synchronized (this) {
            ANRTrace.enter(55987);
            Iterator it = this.okHttpClient.dispatcher().queuedCalls().iterator();
            while (it.hasNext()) {
                Call call = (Call) it.next();
                Object objTag = call.request().tag();
                if (objTag != null && objTag.equals(tag)) {
                    LogHelper.logger.debug(TAG, "cancelByTag in queuedCalls: " + call.request().url().toString());
                    call.cancel();
                }
            }
            it = this.okHttpClient.dispatcher().runningCalls().iterator();
            while (it.hasNext()) {
                Call call = (Call) it.next();
                Object objTag = call.request().tag();
                if (objTag != null && objTag.equals(tag)) {
                    LogHelper.logger.debug(TAG, "cancelByTag in runningCalls: " + call.request().url().toString());
                    call.cancel();
                }
            }
            ANRTrace.exit(55987);
        }
    }

    /**
     * Calls already started keep the client they were made with; only later calls use the new one.
     * Dispatcher and pool settings persist from earlier updates unless the new config sets them
     * again.
     */
    public void updateConfig(HttpConfig config) {
        ANRTrace.enter(55977);
        if (this.okHttpClient == null) {
            NullPointerException nullPointerException = new NullPointerException("okhttpclient instance is null.");
            ANRTrace.exit(55977);
            throw nullPointerException;
        } else if (config == null) {
            NullPointerException nullPointerException = new NullPointerException("parameters is null.");
            ANRTrace.exit(55977);
            throw nullPointerException;
        } else {
            this.okHttpClient = buildClient(config);
            ANRTrace.exit(55977);
        }
    }

    /**
     * Returns at once; the handler's callback is invoked later by OkHttp.
     */
    public void enqueue(HttpRequest httpRequest, ResponseHandler responseHandler) {
        ANRTrace.enter(55984);
        prepareRequest(httpRequest, responseHandler);
        enqueueCall(httpRequest, responseHandler, this.okHttpClient);
        ANRTrace.exit(55984);
    }

    /**
     * A null config uses the base client unchanged.
     */
    public void enqueueWithConfig(HttpRequest httpRequest, ResponseHandler responseHandler, HttpConfig httpConfig) {
        ANRTrace.enter(55985);
        prepareRequest(httpRequest, responseHandler);
        OkHttpClient requestClient = this.okHttpClient;
        if (httpConfig != null) {
            requestClient = buildClient(httpConfig);
        }
        enqueueCall(httpRequest, responseHandler, requestClient);
        ANRTrace.exit(55985);
    }

    /**
     * Synchronous; any failure is thrown to the caller instead of being passed to a handler.
     */
    public HttpResponse execute(HttpRequest httpRequest) throws Exception {
        ANRTrace.enter(55981);
        HttpResponse httpResponse = new HttpResponse(httpRequest, executeCall(httpRequest, this.okHttpClient));
        ANRTrace.exit(55981);
        return httpResponse;
    }

    public HttpResponse executeWithConfig(HttpRequest httpRequest, HttpConfig httpConfig) throws Exception {
        ANRTrace.enter(55982);
        OkHttpClient requestClient = this.okHttpClient;
        if (httpConfig != null) {
            requestClient = buildClient(httpConfig);
        }
        HttpResponse httpResponse = new HttpResponse(httpRequest, executeCall(httpRequest, requestClient));
        ANRTrace.exit(55982);
        return httpResponse;
    }

    /**
     * Runs the call on the caller's thread despite the name. The handler must be non-null, as both
     * paths call it. Exceptions from onSuccess are caught too and routed to onCancel or onError.
     */
    public void sendAsync(HttpRequest httpRequest, ResponseHandler responseHandler) {
        ANRTrace.enter(55983);
        try {
            prepareRequest(httpRequest, responseHandler);
            responseHandler.onSuccess(new HttpResponse(httpRequest, executeCall(httpRequest, this.okHttpClient)));
        } catch (Exception e) {
            // A request cancelled through its Call, as by cancelByTag, reports onCancel instead of
            // onError.
            if (httpRequest.isCanceled()) {
                responseHandler.onCancel(httpRequest);
            } else {
                responseHandler.onError(httpRequest, e);
            }
        }
        ANRTrace.exit(55983);
    }

    public void sendAsyncWithConfig(HttpRequest httpRequest, ResponseHandler responseHandler, HttpConfig httpConfig) {
        ANRTrace.enter(55983);
        try {
            prepareRequest(httpRequest, responseHandler);
            OkHttpClient requestClient = this.okHttpClient;
            if (httpConfig != null) {
                // Failures while building the derived client also end up in onError.
                requestClient = buildClient(httpConfig);
            }
            responseHandler.onSuccess(new HttpResponse(httpRequest, executeCall(httpRequest, requestClient)));
        } catch (Exception e) {
            if (httpRequest.isCanceled()) {
                responseHandler.onCancel(httpRequest);
            } else {
                responseHandler.onError(httpRequest, e);
            }
        }
        ANRTrace.exit(55983);
    }

    /**
     * Sets the same listener on the timing and traffic interceptors; the resume interceptor gets
     * none. Clients derived with newBuilder keep these interceptors, so the listener applies to
     * them too.
     */
    public void clearInterceptors(StatsListener listener) {
        ANRTrace.enter(55975);
        if (this.logInterceptor != null) {
            this.logInterceptor.setListener(listener);
        }
        if (this.networkInterceptor != null) {
            this.networkInterceptor.setListener(listener);
        }
        ANRTrace.exit(55975);
    }
}
