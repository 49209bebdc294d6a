/*
 * Holds a single process-wide OkHttp setup and hands out request objects and cached service
 * instances. A caller configures a ClientBuilder, calls build() to produce the OkHttpClient, and
 * passes the builder to init. Until both have happened, isInitialized is false and the request
 * factories only log an error. Every client built by a ClientBuilder shares the singleton's
 * dispatcher, which runs on TaskExecutor's executor, and its connection pool. The host getters
 * pick base URLs from the pre-release and test-environment flags or from app resources, and each
 * method pairs an ANRTrace.enter with an exit of the same id on every return path.
 */
package app.net;

import app.core.context.AppContext;

import com.elrovio.util.AppTools;
import com.elrovio.util.TaskExecutor;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ApiClient {
    public static final String BETA_PRE_HOST = "https://betapre.api.photoapp.vendor.example";
    public static final String BETA_HOST = "https://beta.api.photoapp.vendor.example";
    public static final String PRE_HOST = "https://pre.api.photoapp.vendor.example";
    /**
     * Assigned once in the static block below, so it holds the API base URL as it was when the
     * class loaded and does not follow later changes.
     */
    public static final String DEFAULT_HOST;
    public static final String BETA_MR_HOST = "https://api-beta.mr.vendor.example";
    public static final String INTL_MR_HOST = "https://api-intl.mr.vendor.example";
    public static final String TEST_CENTER_HOST = "https://testcenter.studio.example";
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static ApiClient instance;
    /**
     * Created with the singleton and given to every client that ClientBuilder.build produces, so
     * the queued calls scanned by cancelByTag and hasPendingCall include requests from all those
     * clients.
     */
    private Dispatcher mTaskDispatcher = new Dispatcher(TaskExecutor.getExecutor());
    /**
     * Can be replaced through setConnectionPool, but build reads it only at build time, so a
     * replacement affects only clients built afterwards.
     */
    private ConnectionPool mConnectionPool = new ConnectionPool();
    private ApiClient.ClientBuilder builder;

    static {
        // AppContext must already hold a context when this class is first loaded, because the
        // default host is read from it here.
        ANRTrace.enter(1688);
        DEFAULT_HOST = AppTools.getApiBaseUrl(AppContext.getContext());
        ANRTrace.exit(1688);
    }

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        ANRTrace.enter(1668);
        try {
            // This is the unsynchronized fast path; the second null check inside the lock stops
            // two threads that both saw null from each creating an instance.
            if (instance == null) {

                synchronized (ApiClient.class) {
                    if (instance == null) {
                        instance = new ApiClient();
                    }
                    return instance;
                }
            }
            return instance;
        } finally {
            ANRTrace.exit(1668);
        }
    }

    /**
     * Only logs an error, so callers carry on even when init or build has not run.
     */
    private void checkInitialized() {
        ANRTrace.enter(1683);
        if (!isInitialized()) {
            NetUtils.logError("check has init before use it!");
        }
        ANRTrace.exit(1683);
    }

    /**
     * The two flags select one of four hosts: pre-release plus test gives BETA_PRE_HOST,
     * pre-release alone gives PRE_HOST, test alone gives BETA_HOST, and neither gives
     * DEFAULT_HOST.
     */
    public static String getHost() {
        ANRTrace.enter(1671);
        if (PreReleaseConfig.isVerifiedOutsideFormal()) {
            if (MaterialApi.Companion.isTestEnvironment()) {
                String str = BETA_PRE_HOST;
                ANRTrace.exit(1671);
                return str;
            } else {
                String str2 = PRE_HOST;
                ANRTrace.exit(1671);
                return str2;
            }
        } else if (MaterialApi.Companion.isTestEnvironment()) {
            String str3 = BETA_HOST;
            ANRTrace.exit(1671);
            return str3;
        } else {
            String str4 = DEFAULT_HOST;
            ANRTrace.exit(1671);
            return str4;
        }
    }

    /**
     * With beta set, this returns the fixed beta address written below; otherwise it returns the
     * material service host from resources, the same value getMrHost(false) gives.
     */
    public static String getNewMrHost(boolean beta) {
        ANRTrace.enter(1672);
        if (beta) {
            ANRTrace.exit(1672);
            return "https://api-beta.mr.studio.example";
        }
        ANRTrace.exit(1672);
        return getMaterialServiceHost();
    }

    /**
     * Works like getNewMrHost, except that the beta case returns BETA_MR_HOST.
     */
    public static String getMrHost(boolean beta) {
        ANRTrace.enter(1670);
        String str = beta ? BETA_MR_HOST : getMaterialServiceHost();
        ANRTrace.exit(1670);
        return str;
    }

    /** The maker's material server (its MR hosts): the setting material_service_host. */
    private static String getMaterialServiceHost() {
        return AppContext.getContext().getString(ResSTRING.material_service_host);
    }

    /**
     * Delegates to ServiceCache, so repeated calls can return the same cached object, and the
     * result is null when the class cannot be instantiated.
     */
    public static <T> T getService(Class<T> clz) {
        ANRTrace.enter(1674);
        T service = ServiceCache.getInstance().getService(clz);
        ANRTrace.exit(1674);
        return service;
    }

    @SuppressLint("RestrictedApi")
    public static void init(ClientBuilder builder) {
        ANRTrace.enter(1681);
        NetUtils.checkNotNull(builder);
        getInstance().builder = builder;
        ANRTrace.exit(1681);
    }

    /**
     * Only calls still waiting in the shared dispatcher's queue are matched and cancelled; calls
     * already running are left alone. Tags are compared with equals against each request's tag.
     */
    public void cancelByTag(Object tag) {
        ANRTrace.enter(1679);
        if (tag == null) {
            ANRTrace.exit(1679);
            return;
        }

        List<Call> queuedCalls = getClient().dispatcher().queuedCalls();
        for (Call call : queuedCalls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        ANRTrace.exit(1679);
    }

    /**
     * The init check only logs, so a DownloadRequest is created even when the client is not ready.
     */
    public DownloadRequest getRequest(String url) {
        ANRTrace.enter(1678);
        checkInitialized();
        DownloadRequest request = new DownloadRequest(url);
        ANRTrace.exit(1678);
        return request;
    }

    public ParamGetRequest putRequest(String url) {
        ANRTrace.enter(1675);
        checkInitialized();
        ParamGetRequest request = new ParamGetRequest(url);
        ANRTrace.exit(1675);
        return request;
    }

    public ClientBuilder getBuilder() {
        ANRTrace.enter(1673);
        checkInitialized();
        ClientBuilder clientBuilder = builder;
        ANRTrace.exit(1673);
        return clientBuilder;
    }

    public ConnectionPool getConnectionPool() {
        ANRTrace.enter(1684);
        ConnectionPool connectionPool = this.mConnectionPool;
        ANRTrace.exit(1684);
        return connectionPool;
    }

    /**
     * Returns the client of the builder passed to init; that client stays null until build() has
     * run on the builder.
     */
    public OkHttpClient getClient() {
        ANRTrace.enter(1669);
        checkInitialized();
        OkHttpClient client = ClientBuilder.getClient(builder);
        ANRTrace.exit(1669);
        return client;
    }

    public boolean isInitialized() {
        ANRTrace.enter(1682);
        // True only when init has supplied a builder and build() has set that builder's client.
        boolean z = (builder == null || ClientBuilder.getClient(builder) == null) ? false : true;
        ANRTrace.exit(1682);
        return z;
    }

    /**
     * Scans the queue the same way cancelByTag does but stops at the first match. Running calls
     * are not counted, so this can return false while a request with the tag is in flight.
     */
    public boolean hasPendingCall(String tag) {
        ANRTrace.enter(1680);
        if (tag == null) {
            ANRTrace.exit(1680);
            return false;
        }

        List<Call> queuedCalls = getClient().dispatcher().queuedCalls();
        for (Call call : queuedCalls) {
            if (tag.equals(call.request().tag())) {
                ANRTrace.exit(1680);
                return true;
            }
        }
        ANRTrace.exit(1680);
        return false;
    }

    public JsonPostRequest newJsonPostRequest(String url) {
        ANRTrace.enter(1676);
        checkInitialized();
        JsonPostRequest request = new JsonPostRequest(url);
        ANRTrace.exit(1676);
        return request;
    }

    public void setConnectionPool(ConnectionPool connectionPool) {
        ANRTrace.enter(1685);
        this.mConnectionPool = connectionPool;
        ANRTrace.exit(1685);
    }

    @Deprecated
    public MultipartPostRequest newMultipartRequest(String url) {
        ANRTrace.enter(1677);
        checkInitialized();
        MultipartPostRequest multipartPostRequest = new MultipartPostRequest(url);
        ANRTrace.exit(1677);
        return multipartPostRequest;
    }

    /**
     * These two accessors let ClientBuilder.build read the given instance's shared dispatcher and
     * pool.
     */
    static Dispatcher getDispatcher(ApiClient api) {
        ANRTrace.enter(1686);
        Dispatcher dispatcher = api.mTaskDispatcher;
        ANRTrace.exit(1686);
        return dispatcher;
    }

    static ConnectionPool getConnectionPoolOf(ApiClient api) {
        ANRTrace.enter(1687);
        ConnectionPool connectionPool = api.mConnectionPool;
        ANRTrace.exit(1687);
        return connectionPool;
    }

    /**
     * Collects interceptors, the connect timeout and a default callback, and turns them into an
     * OkHttpClient on build(). Settings changed after build() reach the client only if build()
     * runs again.
     */
    public static class ClientBuilder {
        private java.util.ArrayList<Interceptor> interceptors;
        private OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        private BaseRequest.Callback callback;
        private OkHttpClient client;

        /**
         * Null interceptors are ignored. The list is created on first use and keeps insertion
         * order, which is the order build registers them.
         */
        public ClientBuilder addInterceptor(Interceptor interceptor) {
            ANRTrace.enter(8682);
            if (interceptor != null) {
                if (interceptors == null) {
                    interceptors = new ArrayList<>();
                }
                interceptors.add(interceptor);
            }
            ANRTrace.exit(8682);
            return this;
        }

        /**
         * Goes straight to the OkHttp builder, so it must be set before build() to take effect.
         */
        public ClientBuilder setConnectTimeout(long seconds) {
            ANRTrace.enter(8683);
            okHttpBuilder.connectTimeout(seconds, TimeUnit.SECONDS);
            ANRTrace.exit(8683);
            return this;
        }

        public ClientBuilder setCallback(BaseRequest.Callback callback) {
            ANRTrace.enter(8681);
            this.callback = callback;
            ANRTrace.exit(8681);
            return this;
        }

        public BaseRequest.Callback getCallback() {
            ANRTrace.enter(8684);
            BaseRequest.Callback callback = this.callback;
            ANRTrace.exit(8684);
            return callback;
        }

        /**
         * Nothing is stored per builder; this returns the same flag-based host as
         * ApiClient.getHost.
         */
        public String getHost() {
            ANRTrace.enter(8685);
            String host = ApiClient.getHost();
            ANRTrace.exit(8685);
            return host;
        }

        public ClientBuilder build() {
            ANRTrace.enter(8686);
            // Registered as network interceptors, so OkHttp runs them for each request sent over
            // the network, including each redirect hop, but not for responses served from cache.
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    NetUtils.logDebug("add interceptor -> " + interceptor.getClass().getSimpleName());
                    okHttpBuilder.addNetworkInterceptor(interceptor);
                }
            }
            // Share the client-wide dispatcher and connection pool
            okHttpBuilder.dispatcher(ApiClient.getDispatcher(ApiClient.getInstance()));
            okHttpBuilder.connectionPool(ApiClient.getConnectionPoolOf(ApiClient.getInstance()));
            // Both ordinary redirects and redirects between HTTP and HTTPS are followed
            // automatically.
            okHttpBuilder.followRedirects(true);
            okHttpBuilder.followSslRedirects(true);
            // Only after this assignment does ApiClient.isInitialized see a non-null client for
            // this builder.
            client = okHttpBuilder.build();
            ANRTrace.exit(8686);
            return this;
        }

        static OkHttpClient getClient(ClientBuilder builder) {
            ANRTrace.enter(8687);
            OkHttpClient client = builder.client;
            ANRTrace.exit(8687);
            return client;
        }
    }
}
