/*
 * Collects the timestamps and connection details of one HTTP call as its phases happen, then turns
 * them into a RequestRecord through toRecord. Each phase has a start and an end stamp, and zero
 * means that point has not been reached yet. The constructor and markConnectionAcquired take their
 * stamps from SystemClock.elapsedRealtime. recordEventTime closes the first open phase with
 * eventTime. Calling it before toRecord keeps that phase's duration from coming out as -1, because
 * elapsedBetween returns -1 whenever an endpoint is missing or out of order.
 */
package com.renvozo.hubble.metrics;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import com.renvozo.hubble.Hubble;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.stat.NetInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Version;

/**
 * 负责网络相关指标的采集包装类
 *
 */
public class RequestMetrics {

    /**
     * 对象创建时记录的时间
     */
    public long startTime;

    /**
     * 最近一次事件的时间，用于补齐尚未结束的阶段
     */
    public long eventTime;

    /**
     * 当前链接的具体IP相关信息
     */
    public InetSocketAddress remoteAddress;

    /**
     * 本次请求需要使用的链接获取开始时间
     */
    public long requestStartTime;

    /**
     * 请求发起的时间点
     */
    public long requestDate;

    /**
     * 成功获取到Connection的时间
     */
    private long connectionAcquiredTime;

    /**
     * Phase stamps: zero means not reached, which both recordEventTime and elapsedBetween depend
     * on.
     */
    public long dnsStartTime;
    public long dnsEndTime;
    public List<InetAddress> ipAddresses;
    /**
     * While true, toRecord reports dnsTime as 0 and ignores the dns stamps.
     */
    public boolean dnsCached = true;
    public int dnsCache;
    /**
     * getConnectDuration measures only when this is false and returns 0 while it stays true.
     */
    public boolean isNewConnection = true;
    public long connectStartTime;
    /**
     * Together with an https url, this makes toRecord report sslTime as 0.
     */
    public boolean sslReused = true;
    public long secureStartTime;
    public long secureEndTime;
    public long connectEndTime;
    public String url;
    public String host;
    public int port = -1;
    public String method;
    public Protocol protocol;
    public String contentType;
    public String cdn;
    public String connectionType;
    public int connType = 0;
    public Proxy proxy;
    public Handshake handshake;
    public NetInfo netInfo;

    /**
     * 请求相关时间
     */
    public long sendStartTime;
    public long requestBodyStartTime;
    public long requestBodyEndTime;
    public long firstPacketStartTime;
    public long responseStartTime;
    public long firstPacketEndTime;
    public long responseEndTime;
    public long bodyStartTime;
    public long bodyEndTime;

    public long requestHeadersStartTime;
    public long requestHeadersEndTime;

    /**
     * 最后一个网络包返回的时间
     */
    public long lastReadTime;

    /**
     * A value above 1 makes toRecord compute tryTime; otherwise tryTime stays -1.
     */
    public int tryNum = 1;
    /**
     * Stays -1 until a response code is stored; getErrorCode and isRedirect both read it.
     */
    public int responseCode = -1;

    public long sendBytes;
    public long receiveBytes;
    public IOException exception;
    /**
     * Weak, so keeping these metrics does not keep the client from being garbage collected.
     */
    public WeakReference<OkHttpClient> okHttpClient;
    public String stackTrace;
    public Headers requestHeaders;
    public Headers responseHeaders;
    public String location = null;
    public int redirectCount;
    public boolean isHttpUrlConnection = false;
    public boolean isCanceled = false;
    /**
     * 为true时生成记录会附带异常堆栈
     */
    public boolean needStackTrace = false;

    public RequestMetrics() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns -1 unless both stamps are positive and in order, e.g. (100, 250) gives 150, (0, 250)
     * gives -1, (300, 250) gives -1 and equal stamps give 0.
     */
    private static long elapsedBetween(long startTime, long endTime) {
        return startTime > 0L && endTime > 0L && startTime <= endTime ? endTime - startTime : -1L;
    }

    /**
     * Host addresses in list order; gives an empty array, not null, when no list is set.
     */
    private String[] getIpAddressStrings() {
        if (this.ipAddresses != null && this.ipAddresses.size() != 0) {
            String[] strings = new String[this.ipAddresses.size()];

            for (int i = 0; i < strings.length; ++i) {
                strings[i] = this.ipAddresses.get(i).getHostAddress();
            }

            return strings;
        }

        return new String[0];
    }

    /**
     * Response codes 444 and 445 take precedence over any exception; otherwise an exception is
     * mapped by NetUtils, and no exception gives 0.
     */
    private int getErrorCode() {
        // 444、445 直接作为错误码返回
        if (this.responseCode == 444) {
            return 444;
        }

        if (this.responseCode == 445) {
            return 445;
        }

        if (this.exception != null) {
            int error = NetUtils.getErrorCode(this.exception);
            // 被取消的请求把 1004 转为 446
            if (isCanceled && error == 1004) {
                error = 446;
            }
            return error;
        } else {
            return 0;
        }
    }

    /**
     * One "name: value" entry per header, with values over 80 characters cut to 80 plus "...", so
     * a 100-character value becomes 83 characters; null or empty headers give null.
     */
    public static String[] formatHeaders(Headers header) {
        if (header != null && header.size() != 0) {
            String[] result = new String[header.size()];
            for (int i = 0; i < header.size(); i++) {
                String name = header.name(i);
                String value = header.value(i);
                if (value.length() > 80) {
                    value = value.substring(0, 80) + "...";
                }
                result[i] = name + ": " + value;
            }
            return result;
        }

        return null;
    }

    /**
     * Only retried calls (tryNum above 1) get a residual; others get -1. Negative phase values
     * count as zero, but await and allTime are used raw, e.g. all 500, await 10, dns 20, tcp -1,
     * ssl 0, send 5, first 100, remain 15 gives 350.
     */
    private long calcResidualTime(long await, long dnsTime, long tcpTime, long sslTime, long sendTime, long firstPacketTime, long remainPacketTime, long allTime) {
        if (this.tryNum > 1) {
            return allTime - await - Math.max(0L, dnsTime) - Math.max(0L, tcpTime) - Math.max(0L, sslTime) - Math.max(0L, sendTime) - Math.max(0L, firstPacketTime) - Math.max(0L, remainPacketTime);
        }

        return -1L;
    }

    public long getConnectionAcquiredTime() {
        return this.connectionAcquiredTime;
    }

    public String getDecodedUrl() {
        return NetUtils.getBaseUrl(this.url);
    }

    /**
     * Closes at most one phase per call, the first open one in the order dns, connect, secure,
     * request headers, first packet, response, body; nothing happens while eventTime is 0. E.g.
     * connectStart 120, secureStart 150, eventTime 180 sets both connectEnd and secureEnd to 180.
     */
    public void recordEventTime() {
        if (this.eventTime > 0L) {
            long currTime = this.eventTime;
            if (this.dnsStartTime > 0L && this.dnsEndTime == 0L) {
                this.dnsEndTime = currTime;
            } else if (this.connectStartTime > 0L && this.connectEndTime == 0L) {
                this.connectEndTime = currTime;
                // An open connect phase can enclose an open secure phase, so both are closed
                // together.
                if (this.secureStartTime > 0L && this.secureEndTime == 0L) {
                    this.secureEndTime = currTime;
                }
            } else if (this.secureStartTime > 0L && this.secureEndTime == 0L) {
                this.secureEndTime = currTime;
            } else if (this.requestHeadersStartTime > 0L && this.requestHeadersEndTime == 0L) {
                this.requestHeadersEndTime = currTime;
            } else if (this.firstPacketStartTime > 0L && this.firstPacketEndTime == 0L) {
                this.firstPacketEndTime = currTime;
            } else if (this.responseStartTime > 0L && this.responseEndTime == 0L) {
                this.responseEndTime = currTime;
            } else if (this.bodyStartTime > 0L && this.bodyEndTime == 0L) {
                this.bodyEndTime = currTime;
            }
        }
    }

    /**
     * When the connection is not new, the time runs from connectStartTime to secureStartTime if
     * set, else to connectEndTime, else -1; e.g. connect 100 and secure 140 give 40.
     */
    public long getConnectDuration() {
        long connect = 0L;

        if (!this.isNewConnection) {
            if (this.connectStartTime <= 0L) {
                connect = -1L;
            } else if (this.secureStartTime > 0L) {
                connect = this.secureStartTime - this.connectStartTime;
            } else if (this.connectEndTime > 0L) {
                connect = this.connectEndTime - this.connectStartTime;
            } else {
                connect = -1L;
            }
        }

        return connect;
    }

    /**
     * The client is kept only when NetUtils finds one; with a null context the network state is
     * not read, and a failure is logged and leaves netInfo unchanged.
     */
    public void attachClientAndNetInfo(Context applicationContext, Call call) {
        OkHttpClient client = NetUtils.getOkHttpClient(call);
        if (client != null) {
            this.okHttpClient = new WeakReference<>(client);
        }

        if (applicationContext != null) {
            try {
                netInfo = NetUtils.getNetworkState(applicationContext);
            } catch (Throwable e) {
                LoggerHolder.getLogger().i("getNetInfo errors.", e);
            }
        }
    }

    /**
     * True only for a 3xx code whose response carries a non-empty location header; OkHttp header
     * lookup ignores case.
     */
    public boolean isRedirect() {
        if (this.responseCode >= 300 && this.responseCode < 400 && this.responseHeaders != null) {
            String location = this.responseHeaders.get("location");
            return !TextUtils.isEmpty(location);
        }

        return false;
    }

    /**
     * False unless dnsCached and isNewConnection are both true; then true for a non-https url or a
     * reused SSL session.
     */
    public boolean isSslRelevant() {
        if (this.dnsCached && this.isNewConnection) {
            return !URLUtil.isHttpsUrl(this.url) || this.sslReused;
        }

        return false;
    }

    /**
     * Reads fields without changing them; the stack trace is added if either the argument or the
     * needStackTrace field asks for it.
     */
    public RequestRecord toRecord(boolean needStackTrace) {
        RequestRecord record = new RequestRecord();

        record.errorCode = getErrorCode();
        Pair<String, String[]> urlPair = NetUtils.splitUrlQuery(this.url);
        record.url = urlPair.first;
        record.requestParams = urlPair.second;
        record.requestDate = this.requestDate;
        record.requestHeaders = formatHeaders(this.requestHeaders);
        record.responseHeaders = formatHeaders(this.responseHeaders);
        // An empty string stands for no known remote address.
        record.ip = this.remoteAddress == null ? "" : this.remoteAddress.getAddress().getHostAddress();
        record.method = TextUtils.isEmpty(this.method) ? "" : this.method;
        record.protocol = this.protocol == null ? "" : this.protocol.toString();
        record.proxy = this.proxy != null && this.proxy.type() != Proxy.Type.DIRECT;
        record.tlsVersion = this.handshake == null ? "" : this.handshake.tlsVersion().javaName();
        record.cipherSuite = this.handshake == null ? "" : this.handshake.cipherSuite().javaName();
        record.httpLib = Version.userAgent();
        record.awaitTime = elapsedBetween(this.requestStartTime, this.connectionAcquiredTime);
        record.dnsTime = this.dnsCached ? 0L : elapsedBetween(this.dnsStartTime, this.dnsEndTime);
        record.dnsCache = this.dnsCache;
        record.tcpTime = getConnectDuration();
        // A reused session on an https url gives 0; otherwise the secure stamps decide, and
        // missing stamps (e.g. plain http) give -1.
        record.sslTime = this.sslReused && URLUtil.isHttpsUrl(this.url) ? 0L : elapsedBetween(this.secureStartTime, this.secureEndTime);
        // Sending ends at the later of request-headers end and firstPacketEndTime, and the
        // first-packet phase starts there and runs to responseEndTime; e.g. send 200, headers end
        // 210, first packet end 230, response end 400 give send 30 and first packet 170.
        record.sendTime = elapsedBetween(this.sendStartTime, Math.max(this.requestHeadersEndTime, this.firstPacketEndTime));
        long firstOrRequestEnd = Math.max(this.requestHeadersEndTime, this.firstPacketEndTime);
        record.firstPacketTime = elapsedBetween(firstOrRequestEnd, this.responseEndTime);
        // Remaining and total time both end at the later of lastReadTime and eventTime; the total
        // is counted from requestStartTime, not from startTime.
        record.remainPacketTime = elapsedBetween(this.responseEndTime, Math.max(this.lastReadTime, eventTime));
        record.requestTime = elapsedBetween(this.requestStartTime, Math.max(lastReadTime, eventTime));
        // Uses the durations already stored in the record, so the steps above must run first.
        record.tryTime = calcResidualTime(record.awaitTime, record.dnsTime, record.tcpTime, record.sslTime, record.sendTime, record.firstPacketTime, record.remainPacketTime, record.requestTime);
        record.httpCode = this.responseCode;
        record.cdn = TextUtils.isEmpty(this.cdn) ? "" : this.cdn;
        record.connectionTypeName = TextUtils.isEmpty(this.connectionType) ? "" : this.connectionType;
        record.contentType = TextUtils.isEmpty(this.contentType) ? "" : this.contentType;
        record.sendBytes = this.sendBytes;
        record.receiveBytes = this.receiveBytes;
        record.location = this.location;
        record.tryNum = tryNum;
        record.connectionType = connType;
        record.isHttpUrlConnection = isHttpUrlConnection;
        record.dnsResult = getIpAddressStrings();
        record.exceptionName = this.exception == null ? "" : this.exception.getClass().getSimpleName();
        record.exceptionDetail = this.exception == null ? "" : this.exception.getMessage();

        if (needStackTrace || this.needStackTrace) {
            record.stacktrace = NetUtils.getStackTraceString(this.exception);
        }

        record.netInfo = this.netInfo;
        return record;
    }

    /**
     * Only the first call stamps, so awaitTime measures up to the first acquisition.
     */
    public void markConnectionAcquired() {
        if (this.connectionAcquiredTime == 0L) {
            this.connectionAcquiredTime = SystemClock.elapsedRealtime();
        }

    }

    public String getUrlWithoutQuery() {
        if (this.url == null || this.url.length() == 0) {
            return "";
        }
        int queryStart = this.url.indexOf("?");
        if (queryStart == -1) {
            return url;
        }
        return this.url.substring(0, queryStart);
    }

    /**
     * Re-reads the network state at each phase change, so the record carries the network the
     * request last ran on. A failure keeps the previous value.
     */
    public void updateNetworkState() {
        // With no application context, netInfo keeps its previous value.
        Context context = Hubble.getContext();
        if (context == null) {
            return;
        }
        try {
            netInfo = NetUtils.getNetworkState(context);
        } catch (Throwable e) {
            LoggerHolder.getLogger().i("getNetInfo errors.", e);
        }
    }
}
