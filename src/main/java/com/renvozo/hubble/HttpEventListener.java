/*
 * Records per-request timings and connection details from OkHttp call events into a RequestMetrics
 * record, forwards every event to an optional wrapped listener, and reports finished records
 * through HubbleImpl.notifyFinishEvent. The int state field remembers the last phase reached; when
 * a phase's start event arrives while state is already past it, the attempt counts as a retry in
 * tryNum and may cancel the call once the session timeout has passed. A redirect detected in
 * responseBodyEnd reports the current record and starts a new one, and redirectPending tells the
 * following events that they belong to the new leg. Calls are also cancelled when Hubble is
 * disabled or the URL is blacklisted, with codes 444 and 445 left in the record.
 */
package com.renvozo.hubble;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.renvozo.dns.MTFastdns;
import com.renvozo.dns.MTFastdnsFactory;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.report.RecentRequestCache;
import com.renvozo.hubble.report.UrlBlacklist;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.ConnectionBuilder;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEventListener extends EventListener {
    private static volatile boolean listenerLogged = false;

    //DNS CACHE 状态
    //-1:未初始化
    //0: 无法加载mtdns之类的class 1: 有dns cache 10: 无mtdns实例 11: 无dns cache 12: 其他异常
    //只有检查异常时的结果会被缓存
    private static volatile int dnsCacheStatus = -1;

    /**
     * Queries the fast DNS instance on every call and returns 1 when the host is cached, 11 when
     * it is not, and 10 when there is no instance. A thrown Throwable gives 0 for a missing class
     * and 12 for anything else, and that code is stored, so a first NoClassDefFoundError makes
     * every later call return 0 without querying again.
     */
    private static int dnsCacheStatus(String hostname) {
        if (dnsCacheStatus != -1) return dnsCacheStatus;
        try {
            MTFastdns fastdns = MTFastdnsFactory.getMTFastdnsInstance();
            if (fastdns == null) {
                return 10;
            }
            if (fastdns.isHostCached(hostname)) return 1;
            return 11;
        } catch (Throwable e) {
            Log.d("HLog", "FastDNS check dnsCache exception." + e.toString());
            int status = 12;
            // Separates an absent DNS library from other runtime failures of the lookup.
            if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
                status = 0;
            }
            dnsCacheStatus = status;
        }

        return dnsCacheStatus;

    }

    /**
     * 此时状态的整数
     */
    public static final int STATE_IDLE = 0;
    /**
     * Values rise in OkHttp's event order, so each retry check compares state with the value of
     * its own phase; redirects reset state to STATE_CALL_START so the next leg starts clean.
     */
    public static final int STATE_CALL_START = 1;
    public static final int STATE_DNS_START = 2;
    public static final int STATE_DNS_END = 3;
    public static final int STATE_HTTPS_CONNECT_START = 4;
    public static final int STATE_SECURE_CONNECT_START = 5;
    public static final int STATE_RESERVED_6 = 6;
    public static final int STATE_HTTP_CONNECT_START = 7;
    public static final int STATE_CONNECT_END = 8;
    public static final int STATE_CONNECTION_ACQUIRED = 9;
    public static final int STATE_REQUEST_HEADERS_START = 10;
    public static final int STATE_REQUEST_HEADERS_END = 11;
    public static final int STATE_REQUEST_BODY_START = 12;
    public static final int STATE_REQUEST_BODY_END = 13;
    public static final int STATE_RESPONSE_HEADERS_START = 14;
    public static final int STATE_RESPONSE_HEADERS_END = 15;
    public static final int STATE_RESPONSE_BODY_START = 16;
    public static final int STATE_RESPONSE_BODY_END = 17;
    public static final int STATE_RESERVED_18 = 18;
    public static final int STATE_CONNECTION_RELEASED = 19;

    /**
     * 当前状态
     */
    private int state = STATE_IDLE;
    /**
     * Null when the caller passed EventListener.NONE, which makes every forwarding block below a
     * no-op.
     */
    private EventListener delegate;
    /**
     * Record for the current leg; replaced after each redirect, so one call can report several
     * records.
     */
    private RequestMetrics metrics;
    /**
     * Set when a redirect leg is closed, and cleared by whichever of dnsStart, connectionAcquired,
     * requestHeadersStart or connectionReleased runs next.
     */
    private boolean redirectPending = false;
    /**
     * Result of NetUtils.isHubbleBuild for the most recently acquired connection; feeds
     * reuseState.
     */
    private boolean connectionReused = false;
    /**
     * 连接复用状态
     */
    private int reuseState = 0;

    private HttpEventListener(EventListener delegate) {
        this.delegate = (delegate == EventListener.NONE) ? null : delegate;
        this.metrics = new RequestMetrics();
    }

    /**
     * Wraps the given listener in a new instance with its own record; the ready message is logged
     * only while the flag is unset.
     */
    public static EventListener create(EventListener delegate) {
        if (!listenerLogged) {
            Log.d("HLog", "okHttpPlugin listener ok");
            listenerLogged = true;
        }
        return new HttpEventListener(delegate);
    }

    /**
     * Acts only when timing is enabled and response headers have not completed (end time after a
     * non-zero start time). For example, with requestStartTime 1000, sessionTimeout 5000 and a
     * retry at 6500, 5500 >= 5000, so the record is marked canceled and the call is cancelled.
     */
    private void cancelIfTimedOut(RequestMetrics metrics, Call call) {
        if (!HubbleConfig.timing) {
            return;
        }
        if (metrics.responseStartTime > 0 && metrics.responseEndTime > metrics.responseStartTime) {
            return;
        }
        if (SystemClock.elapsedRealtime() - metrics.requestStartTime >= HubbleConfig.sessionTimeout) {
            metrics.isCanceled = true;
            call.cancel();
        }
    }

    @Override
    public void callStart(Call call) {
        HttpUrl httpUrl = call.request().url();
        metrics.url = httpUrl.toString();
        metrics.host = httpUrl.host();
        metrics.port = httpUrl.port();
        metrics.requestDate = System.currentTimeMillis();
        // requestDate is wall-clock time for reporting; requestStartTime is monotonic and is the
        // base for the timeout check.
        metrics.requestStartTime = SystemClock.elapsedRealtime();

        if (delegate != null) {
            delegate.callStart(call);
        }

        // The delegate has already seen callStart, so it still receives the cancelled call's later
        // events.
        if (!Hubble.enabled) {
            call.cancel();
            metrics.sslReused = false;
            metrics.responseCode = 444;
            metrics.isNewConnection = false;
            metrics.dnsCached = false;
        }

        state = STATE_CALL_START;
    }

    /**
     * Reports the finished call; for a redirect the delegate's callEnd is not invoked.
     */
    public void finishCall(Call call, boolean redirect) {
        // Reports only when a connection was acquired; requestHeadersStart backfills that time, so
        // only calls that reach neither event finish unreported.
        if (metrics.getConnectionAcquiredTime() != 0) {
            metrics.eventTime = SystemClock.elapsedRealtime();
            metrics.attachClientAndNetInfo(Hubble.getContext(), call);
            metrics.connType = reuseState;
            metrics.isHttpUrlConnection = ConnectionBuilder.isHttpUrlConnection(call, HubbleImpl.getHttpClient());
            HubbleImpl.notifyFinishEvent(metrics);

        }
        // On a redirect leg the delegate is not told the call ended, because OkHttp keeps running
        // the same call.
        if (!redirect && delegate != null) {
            delegate.callEnd(call);
        }

        // Puts state above every phase value, so any event arriving after the end passes the retry
        // checks.
        state = Integer.MAX_VALUE;
    }

    @Override
    public void callEnd(Call call) {
        metrics.updateNetworkState();
        finishCall(call, false);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Unlike finishCall, reports even when no connection was acquired, and also stores the
        // failed record in RecentRequestCache.
        metrics.updateNetworkState();
        metrics.eventTime = SystemClock.elapsedRealtime();
        metrics.exception = ioe;
        metrics.connType = reuseState;
        metrics.attachClientAndNetInfo(Hubble.getContext(), call);
        metrics.recordEventTime();
        metrics.isHttpUrlConnection = ConnectionBuilder.isHttpUrlConnection(call, HubbleImpl.getHttpClient());
        // add this fail case into cache
        RecentRequestCache.getInstance().add(metrics);
        if (delegate != null) {
            delegate.callFailed(call, ioe);
        }

        HubbleImpl.notifyFinishEvent(metrics);

        state = Integer.MAX_VALUE;
    }

    // Domain Name Resolve Related
    @Override
    public void dnsStart(Call call, String domainName) {
        // Cancelling does not stop this method; the record still gets DNS timing and the 445 code.
        if (UrlBlacklist.isBlackUrl(metrics.url)) {
            call.cancel();
            metrics.responseCode = 445;
        }

        metrics.updateNetworkState();
        metrics.dnsStartTime = SystemClock.elapsedRealtime();
        metrics.dnsCache = dnsCacheStatus(domainName);
        // Reuse and cache flags start false for each resolution attempt.
        metrics.sslReused = false;
        metrics.isNewConnection = false;
        metrics.dnsCached = false;
        if (delegate != null) {
            delegate.dnsStart(call, domainName);
        }

        // A second lookup after CALL_START adds a try and checks the session timeout.
        if (state > STATE_CALL_START) { // retry
            metrics.tryNum++;
            cancelIfTimedOut(metrics, call);
        }
        // The new leg has begun with a DNS lookup, so the redirect marker is consumed here.
        if (redirectPending) {
            redirectPending = false;
        }
        state = STATE_DNS_START;
    }

    @Override
    public void dnsEnd(Call call, String domainName, @Nullable List<InetAddress> inetAddressList) {
        metrics.dnsEndTime = SystemClock.elapsedRealtime(); // timestamp
        metrics.ipAddresses = inetAddressList;

        if (delegate != null) {
            delegate.dnsEnd(call, domainName, inetAddressList);
        }

        state = STATE_DNS_END;
    }

    // Socket connection Related
    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        metrics.connectStartTime = SystemClock.elapsedRealtime();
        metrics.remoteAddress = address;
        metrics.proxy = proxy;
        metrics.sslReused = false;
        metrics.isNewConnection = false;
        if (delegate != null) {
            delegate.connectStart(call, address, proxy);
        }

        // A repeated connect, for example after connectFailed left state at 4 or 7, exceeds
        // STATE_DNS_END and counts as a retry.
        if (state > STATE_DNS_END) {
            metrics.tryNum++;
            cancelIfTimedOut(metrics, call);
        }
        // The scheme of the recorded URL picks which start state is used.
        state = URLUtil.isHttpsUrl(metrics.url) ? // is https ?
                STATE_HTTPS_CONNECT_START : STATE_HTTP_CONNECT_START;
    }

    @Override
    public void secureConnectStart(Call call) {
        metrics.secureStartTime = SystemClock.elapsedRealtime();
        metrics.sslReused = false;
        if (delegate != null) {
            delegate.secureConnectStart(call);
        }

        // The first TLS start on an https URL finds state equal to 4 and is not counted; any later
        // one is.
        if (state > STATE_HTTPS_CONNECT_START) {
            metrics.tryNum++;
            cancelIfTimedOut(metrics, call);
        }
        state = STATE_SECURE_CONNECT_START;
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        metrics.secureEndTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.secureConnectEnd(call, handshake);
        }

        // Leaving state at 7 lets connectEnd move on to STATE_CONNECT_END as for plain HTTP, while
        // a repeated secureConnectStart still sees 7 > 4.
        state = STATE_HTTP_CONNECT_START;
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, @Nullable Proxy proxy,
                           @Nullable Protocol protocol) {
        metrics.connectEndTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.connectEnd(call, address, proxy, protocol);
        }

        state = STATE_CONNECT_END;

    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, @Nullable Proxy proxy,
                              @Nullable Protocol protocol, @Nullable IOException ioe) {
        // State is left unchanged so the next connectStart counts the attempt as a retry.
        metrics.updateNetworkState();
        metrics.eventTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.connectFailed(call, address, proxy, protocol, ioe);
        }
    }


    // Request Related
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Cancelling does not stop this method, so the connection details are still recorded.
        if (UrlBlacklist.isBlackUrl(metrics.url)) {
            call.cancel();
            metrics.responseCode = 445;
        }
        // This time is what finishCall checks before reporting.
        metrics.markConnectionAcquired();
        metrics.updateNetworkState();
        // Taken from the connection itself, which also covers pooled connections for which
        // connectStart never ran.
        metrics.protocol = connection.protocol();
        metrics.handshake = connection.handshake();
        metrics.proxy = connection.route().proxy();
        metrics.remoteAddress = connection.route().socketAddress();
        if (delegate != null) {
            delegate.connectionAcquired(call, connection);
        }

        // notice connection reusing
        connectionReused = NetUtils.isHubbleBuild(connection);

        // After a redirect the reuse state restarts from 0 or 1 for the new leg.
        if (redirectPending) {
            redirectPending = false;
            reuseState = connectionReused ? 1 : 0;
        } else {
            /* state = 0 init
             * state = 1 reuse
             * state = 2 blocked reuse
             */
            // adjust reusing state
            if (reuseState == 1 && !connectionReused) {
                // A leg that started on a reused connection but later acquired a new one becomes
                // 2, for example 1 then not reused gives 2.
                reuseState = 2;
            } else if (reuseState != 2) {
                // Once reuseState is 2 it stays 2 for the rest of the leg.
                reuseState = connectionReused ? 1 : 0;
            }
        }

        // Acquiring again after STATE_CONNECT_END counts a retry, but here no timeout check
        // follows.
        if (state > STATE_CONNECT_END) {
            metrics.tryNum++;
        }
        state = STATE_CONNECTION_ACQUIRED;
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        metrics.lastReadTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.connectionReleased(call, connection);
        }
        // The release that follows a redirect resets reuse tracking and state, so the next leg's
        // events are not counted as retries.
        if (redirectPending) {
            reuseState = 0;
            state = STATE_CALL_START;
            redirectPending = false;
        } else {
            state = STATE_CONNECTION_RELEASED;
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        metrics.requestHeadersStartTime = SystemClock.elapsedRealtime();
        // fall back when no connection acquired time was recorded
        if (metrics.getConnectionAcquiredTime() == 0) {
            metrics.markConnectionAcquired();
        }
        if (delegate != null) {
            delegate.requestHeadersStart(call);
        }
        // A redirect leg that goes straight to headers on a pooled connection consumes the marker
        // here.
        if (redirectPending) {
            redirectPending = false;
        }
        state = STATE_REQUEST_HEADERS_START;
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        metrics.requestHeadersEndTime = SystemClock.elapsedRealtime();
        metrics.requestHeaders = request.headers();
        // Replaces the URL with the one actually sent, including the Location value seeded after a
        // redirect.
        metrics.url = request.url().toString();
        metrics.method = request.method();
        if (delegate != null) {
            delegate.requestHeadersEnd(call, request);
        }

        state = STATE_REQUEST_HEADERS_END;
    }

    @Override
    public void requestBodyStart(Call call) {
        metrics.requestBodyStartTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.requestBodyStart(call);
        }

        state = STATE_REQUEST_BODY_START;
    }

    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {
        metrics.requestBodyEndTime = SystemClock.elapsedRealtime();
        metrics.sendBytes = bytesWritten;
        if (delegate != null) {
            delegate.requestBodyEnd(call, bytesWritten);
        }

        state = STATE_REQUEST_BODY_END;
    }

    // Response Related
    @Override
    public void responseHeadersStart(Call call) {
        // A non-zero start here is part of the condition that stops cancelIfTimedOut from acting.
        metrics.responseStartTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.responseHeadersStart(call);
        }

        state = STATE_RESPONSE_HEADERS_START;
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        metrics.responseEndTime = SystemClock.elapsedRealtime();
        metrics.responseCode = response.code();
        metrics.responseHeaders = response.headers();
        String cdn = response.header("CDN");
        // Each header is read by its usual name first, then by the lowercase name when the first
        // lookup is empty.
        if (TextUtils.isEmpty(cdn)) {
            cdn = response.header("cdn");
        }
        metrics.cdn = cdn;
        String contentType = response.header("Content-Type");
        if (TextUtils.isEmpty(contentType)) {
            contentType = response.header("content-type");
        }
        metrics.contentType = contentType;
        String connection = response.header("Connection");
        if (TextUtils.isEmpty(connection)) {
            connection = response.header("connection");
        }
        metrics.connectionType = connection;
        if (delegate != null) {
            delegate.responseHeadersEnd(call, response);
        }

        state = STATE_RESPONSE_HEADERS_END;
    }

    @Override
    public void responseBodyStart(Call call) {
        metrics.bodyStartTime = SystemClock.elapsedRealtime();
        if (delegate != null) {
            delegate.responseBodyStart(call);
        }
        state = STATE_RESPONSE_BODY_START;
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        metrics.bodyEndTime = SystemClock.elapsedRealtime();
        metrics.receiveBytes = bytesRead;
        if (delegate != null) {
            delegate.responseBodyEnd(call, bytesRead);
        }

        // a redirect finishes the current record and starts a new one for the next url
        if (metrics.isRedirect()) {
            final String headerLocation = "location";
            String location = null;
            final String emptyUrl = "emptyUrl";
            String orgHost = null;
            int orgPort = -1;

            if (metrics != null && metrics.responseHeaders != null) {
                location = metrics.responseHeaders.get(headerLocation);
                if (location != null) {
                    location = location.trim();
                }
                if (location != null && location.startsWith("/")) {
                    StringBuilder sb = new StringBuilder(metrics.getDecodedUrl());
                    sb.append(location);
                    location = sb.toString();
                }
            }

            // A null or empty location is recorded as "emptyUrl".
            metrics.location = TextUtils.isEmpty(location) ? emptyUrl : location;
            if (URLUtil.isNetworkUrl(location)) {
                Uri uri = Uri.parse(location);
                String host = uri.getHost();
                String scheme = uri.getScheme();
                int port = uri.getPort();
                if (port == -1) {
                    port = URLUtil.isHttpsUrl(location) ? 443 : 80;
                }

                // A missing host or scheme is only logged; the new record still gets the null
                // value.
                if (host == null || scheme == null) {
                    LoggerHolder.getLogger().warn("invalid host[" + host + "] and scheme[" + scheme + "] name from 302 url[" + location + "]");
                }

                metrics.location = TextUtils.isEmpty(location) ? emptyUrl : location;
                //record next request url
                orgHost = host;
                orgPort = port;

            } else {
                // A non-network location leaves the next record with a null host and port -1.
                LoggerHolder.getLogger().warn("invalid 302 url : " + location);
            }

            // Reports the finished leg before the record is replaced; the delegate keeps waiting
            // for the real callEnd.
            finishCall(call, true);
            metrics = null;

            redirectPending = true;
            // The fresh record is seeded with the redirect target and new start times; its other
            // fields keep their defaults until events of the next leg fill them.
            metrics = new RequestMetrics();
            metrics.url = location;
            metrics.host = orgHost;
            metrics.port = orgPort;
            metrics.requestStartTime = SystemClock.elapsedRealtime();
            metrics.requestDate = System.currentTimeMillis();
            metrics.updateNetworkState();

        }

        // Returning to STATE_CALL_START keeps the next leg's first lookup from counting as a
        // retry.
        state = redirectPending ? STATE_CALL_START : STATE_RESPONSE_BODY_END;
    }
}
