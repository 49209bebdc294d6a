/*
 * Holds the outcome of one request as built by RequestMetrics.toRecord and renders it two ways.
 * toJsonPair fills a JSONObject and adds up the values returned by NetUtils.putValueToJson into a
 * size estimate, which it returns beside the object. toString writes a multi-line text summary.
 * Durations default to -1 for not measured, and toString prints 0 as reused. Error context is
 * written to JSON only when errorCode is nonzero.
 */
package com.renvozo.hubble.metrics;

import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.stat.NetInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.internal.Version;

import org.json.JSONObject;

/**
 * 一条网络请求记录需要保存打点，帮助我们统计数据
 *
 */
public class RequestRecord {

    /**
     * 业务层面的错误码
     */
    public int errorCode = 0;

    /**
     * 请求地址
     */
    public String url;
    /**
     * Query part split off the url by toRecord; serialized only when errorCode is nonzero.
     */
    public String[] requestParams;

    /**
     * 请求发起的时间点
     */
    public long requestDate = -1;

    /**
     * 等待connection从连接池中获得的时间,近似代表连接池流转时间
     */
    public long awaitTime = -1;

    /**
     * 多次尝试时，总耗时减去各阶段耗时后的剩余时间
     */
    public long tryTime = -1;
    /**
     * 0 when DNS was cached, -1 when its stamps were missing.
     */
    public long dnsTime = -1;

    /**
     * 域名解析结果
     */
    public String[] dnsResult;

    /**
     * CDN信息
     */
    public String cdn;

    /**
     * DNS缓存标记，非0时才写入
     */
    public int dnsCache;

    /**
     * 网络状态信息
     */
    public NetInfo netInfo;

    /**
     * 三次握手时间
     */
    public long tcpTime = -1;

    /**
     * SSL握手时间
     */
    public long sslTime = -1;

    /**
     * These stay -1 unless measured; toString prints them only when positive.
     */
    public long sendTime = -1;
    public long firstPacketTime = -1;
    public long remainPacketTime = -1;

    /**
     * 请求总耗时
     */
    public long requestTime = -1;
    public int tryNum = 1;
    /**
     * Defaults to 0 here, but toRecord copies responseCode, which is -1 when no response code was
     * stored.
     */
    public int httpCode;

    /**
     * 发送字节数
     */
    public long sendBytes = -1;

    /**
     * 接收字节数
     */
    public long receiveBytes = -1;

    /**
     * 请求相关
     * @see RequestMetrics
     */
    public String method;
    public int connectionType;
    public String connectionTypeName;
    public String contentType;
    public boolean proxy;
    public String tlsVersion;
    public String cipherSuite;
    public String ip;
    public String protocol;
    /**
     * Set at construction; toRecord assigns it again from the same call.
     */
    public String httpLib = Version.userAgent();

    /**
     * 重定向后的地址
     */
    public String location = null;
    public boolean isHttpUrlConnection = false;

    /**
     * 当前请求的错误堆栈文本信息
     */
    public String stacktrace;
    public String exceptionName;
    public String exceptionDetail;
    public String[] requestHeaders;
    public String[] responseHeaders;

    public RequestRecord() {}

    /**
     * The first element is the running size estimate, the second the JSON object; keys with fixed
     * conditions below are left out entirely rather than written with default values.
     */
    public Pair<Long, JSONObject> toJsonPair() {
        JSONObject json = new JSONObject();
        long estimateLen = 0L;

        //统计部分
        estimateLen += NetUtils.putValueToJson(json, "url", url);
        estimateLen += NetUtils.putValueToJson(json, "requestDate", requestDate);
        estimateLen += NetUtils.putValueToJson(json, "ip", ip);
        estimateLen += NetUtils.putValueToJson(json, "httpCode", httpCode);
        estimateLen += NetUtils.putValueToJson(json, "cdn", cdn);
        estimateLen += NetUtils.putValueToJson(json, "proxy", proxy);
        estimateLen += NetUtils.putValueToJson(json, "net", netInfo);

        //请求部分
        estimateLen += NetUtils.putValueToJson(json, "method", method);
        estimateLen += NetUtils.putValueToJson(json, "httpLib", httpLib);
        estimateLen += NetUtils.putValueToJson(json, "protocol", protocol);
        estimateLen += NetUtils.putValueToJson(json, "tslVersion", tlsVersion);
        estimateLen += NetUtils.putValueToJson(json, "cipherSuite", cipherSuite);

        //若使用HttpUrlConnection
        if (isHttpUrlConnection) {
            // The key is absent when false, so readers must treat a missing key as false.
            estimateLen += NetUtils.putValueToJson(json, "isHttpUrlConnection", Boolean.TRUE);
        }

        //记录时间
        estimateLen += NetUtils.putValueToJson(json, "tryNum", tryNum);
        estimateLen += NetUtils.putValueToJson(json, "conType", connectionType);
        estimateLen += NetUtils.putValueToJson(json, "awaitTime", awaitTime);
        // Written only when positive, so single attempts (-1) and zero or negative residuals are
        // left out.
        if (tryTime > 0) {
            estimateLen += NetUtils.putValueToJson(json, "tryTime", tryTime);
        }
        estimateLen += NetUtils.putValueToJson(json, "dnsTime", dnsTime);
        // Zero is left out, so a missing key means 0.
        if (dnsCache != 0) {
            estimateLen += NetUtils.putValueToJson(json, "dnsCache", dnsCache);
        }
        estimateLen += NetUtils.putValueToJson(json, "tcpTime", tcpTime);
        estimateLen += NetUtils.putValueToJson(json, "sslTime", sslTime);
        estimateLen += NetUtils.putValueToJson(json, "sendTime", sendTime);
        estimateLen += NetUtils.putValueToJson(json, "firstPacketTime", firstPacketTime);
        estimateLen += NetUtils.putValueToJson(json, "remainPacketTime", remainPacketTime);
        estimateLen += NetUtils.putValueToJson(json, "requestTime", requestTime);

        //回应
        estimateLen += NetUtils.putValueToJson(json, "connectionType", connectionTypeName);
        estimateLen += NetUtils.putValueToJson(json, "contentType", contentType);
        estimateLen += NetUtils.putValueToJson(json, "sendBytes", sendBytes);
        estimateLen += NetUtils.putValueToJson(json, "receiveBytes", receiveBytes);

        //记录重定向地址
        estimateLen += NetUtils.putValueToJson(json, "location", location);

        //DNS IP地址
        estimateLen += NetUtils.putValueToJson(json, "dnsResult", dnsResult);
        //ErrorCode不为0时存储所有的上下文错误信息，便于排查问题
        if (errorCode != 0) {
            estimateLen += NetUtils.putValueToJson(json, "errorCode", errorCode);
            estimateLen += NetUtils.putValueToJson(json, "requestParams", requestParams);
            estimateLen += NetUtils.putValueToJson(json, "requestHeaders", requestHeaders);
            estimateLen += NetUtils.putValueToJson(json, "responseHeaders", responseHeaders);
            estimateLen += NetUtils.putValueToJson(json, "exceptionName", exceptionName);
            estimateLen += NetUtils.putValueToJson(json, "exceptionDetail", exceptionDetail);
            estimateLen += NetUtils.putValueToJson(json, "stacktrace", stacktrace);
        }

        // Two is added once, on top of the per-field sums.
        estimateLen += 2;

        return new Pair<>(estimateLen, json);
    }

    @Override
    public String toString() {
        // A new formatter per call; requestDate is treated as milliseconds since the epoch, in the
        // default time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(timeFormat.format(new Date(requestDate))).append(" ").append(url).append("\n");
        stringBuilder.append(" req(byte)=").append(sendBytes).append(" respCode=").append(httpCode).append(" resp(byte)=").append(receiveBytes);
        if (isHttpUrlConnection) {
            stringBuilder.append(" isHttpUrlConnection=").append(true);
        }
        stringBuilder.append("\n");
        stringBuilder.append(" protocol=").append(this.protocol).append(" method=").append(method);
        if (!TextUtils.isEmpty(tlsVersion)) {
            stringBuilder.append(" tsl=").append(tlsVersion).append(" cipherSuite=").append(cipherSuite);
        }
        if (!TextUtils.isEmpty(cdn)) {
            stringBuilder.append(" cdn=").append(cdn);
        }
        stringBuilder.append(" proxy=").append(proxy).append("\n");
        // "%25s" right-aligns each label in a 25-character column, and await is printed even when
        // -1.
        stringBuilder.append(String.format("%25s %d %n", "await", awaitTime));
        if (tryTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "try", tryTime));
        }

        // For dns, tcp and ssl, a positive value prints the milliseconds, 0 prints "reused", and
        // -1 prints nothing.
        if (dnsTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "dns", dnsTime));
        } else if (dnsTime == 0) {
            stringBuilder.append(String.format("%25s %n", "dns reused"));
        }

        if (tcpTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "tcp", tcpTime));
        } else if (tcpTime == 0) {
            stringBuilder.append(String.format("%25s %n", "tcp reused"));
        }

        if (sslTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "ssl", sslTime));
        } else if (sslTime == 0) {
            stringBuilder.append(String.format("%25s %n", "ssl reused"));
        }

        if (sendTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "send", sendTime));
        }

        if (firstPacketTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "firstPackage", firstPacketTime));
        }

        if (remainPacketTime > 0) {
            stringBuilder.append(String.format("%25s %d %n", "remainPackage", remainPacketTime));
        }

        // The total and connection type are always printed, even when -1.
        stringBuilder.append(String.format("%25s %d %n", "all", requestTime));
        if (tryNum > 1) {
            stringBuilder.append(String.format("%25s %d %n", "allTryNum", tryNum));
        }
        stringBuilder.append(String.format("%25s %d %n", "conType", connectionType));

        // toRecord sets exceptionName to "" when there was no exception, so this line appears only
        // after a failure.
        if (!TextUtils.isEmpty(exceptionName)) {
            stringBuilder.append(this.exceptionName).append(" ").append(this.exceptionDetail).append("\n");
        }
        if (netInfo != null) {
            stringBuilder.append(netInfo.toString()).append("\n");
        }
        return stringBuilder.toString();
    }
}
