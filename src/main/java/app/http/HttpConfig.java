/*
 * Holds the settings that HttpClientManager.buildClient applies when deriving a client: three
 * timeouts in milliseconds, an optional DNS resolver, executor service and connection pool, and an
 * SSL flag. A new config copies the static timeout defaults, 60000 ms each, and starts with SSL
 * off and DNS, pool and executor null.
 */
package app.http;

import com.res.ANRTrace;

import java.util.concurrent.ExecutorService;

import okhttp3.ConnectionPool;
import okhttp3.Dns;

public final class HttpConfig {
    /**
     * Public and non-final: a change affects only configs and managers created afterwards.
     */
    public static long DEFAULT_CONNECT_TIMEOUT;
    public static long DEFAULT_READ_TIMEOUT;
    public static long DEFAULT_WRITE_TIMEOUT;
    /**
     * Null keeps the base client's pool.
     */
    private ConnectionPool connectionPool;
    private long connectTimeout;
    /**
     * Null makes buildClient use Dns.SYSTEM.
     */
    private Dns dns;
    /**
     * When set, buildClient wraps it in a new Dispatcher.
     */
    private ExecutorService executorService;
    private long readTimeout;
    /**
     * When true, buildClient installs a socket factory backed by the platform trust store.
     */
    private boolean sslEnabled;
    private long writeTimeout;

    static {
        ANRTrace.enter(56045);
        DEFAULT_CONNECT_TIMEOUT = 60000;
        DEFAULT_READ_TIMEOUT = 60000;
        DEFAULT_WRITE_TIMEOUT = 60000;
        ANRTrace.exit(56045);
    }

    public ConnectionPool getConnectionPool() {
        ANRTrace.enter(56041);
        ConnectionPool connectionPool = this.connectionPool;
        ANRTrace.exit(56041);
        return connectionPool;
    }

    public Dns getDns() {
        ANRTrace.enter(56044);
        Dns dns = this.dns;
        ANRTrace.exit(56044);
        return dns;
    }

    public ExecutorService getExecutorService() {
        ANRTrace.enter(56039);
        ExecutorService executorService = this.executorService;
        ANRTrace.exit(56039);
        return executorService;
    }

    public long getConnectTimeout() {
        ANRTrace.enter(56032);
        long connectTimeout = this.connectTimeout;
        ANRTrace.exit(56032);
        return connectTimeout;
    }

    public long getReadTimeout() {
        ANRTrace.enter(56034);
        long readTimeout = this.readTimeout;
        ANRTrace.exit(56034);
        return readTimeout;
    }

    public long getWriteTimeout() {
        ANRTrace.enter(56036);
        long writeTimeout = this.writeTimeout;
        ANRTrace.exit(56036);
        return writeTimeout;
    }

    public boolean isSslEnabled() {
        ANRTrace.enter(56038);
        boolean sslEnabled = this.sslEnabled;
        ANRTrace.exit(56038);
        return sslEnabled;
    }

    public void setConnectionPool(ConnectionPool connectionPool) {
        ANRTrace.enter(56042);
        this.connectionPool = connectionPool;
        ANRTrace.exit(56042);
    }

    public void setDns(Dns dns) {
        ANRTrace.enter(56043);
        this.dns = dns;
        ANRTrace.exit(56043);
    }

    public void setExecutorService(ExecutorService executorService) {
        ANRTrace.enter(56040);
        this.executorService = executorService;
        ANRTrace.exit(56040);
    }

    /**
     * Milliseconds; OkHttp treats 0 as no timeout.
     */
    public void setConnectTimeout(long connectTimeout) {
        ANRTrace.enter(56031);
        this.connectTimeout = connectTimeout;
        ANRTrace.exit(56031);
    }

    public void setReadTimeout(long readTimeout) {
        ANRTrace.enter(56033);
        this.readTimeout = readTimeout;
        ANRTrace.exit(56033);
    }

    public void setWriteTimeout(long writeTimeout) {
        ANRTrace.enter(56035);
        this.writeTimeout = writeTimeout;
        ANRTrace.exit(56035);
    }

    public void setSslEnabled(boolean enabled) {
        ANRTrace.enter(56037);
        this.sslEnabled = enabled;
        ANRTrace.exit(56037);
    }

    /**
     * Defaults are copied here, so later changes to the static fields do not affect this object.
     */
    public HttpConfig() {
        this.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        this.readTimeout = DEFAULT_READ_TIMEOUT;
        this.writeTimeout = DEFAULT_WRITE_TIMEOUT;
        this.sslEnabled = false;
        this.dns = null;
    }
}
