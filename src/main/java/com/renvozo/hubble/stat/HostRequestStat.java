/*
 * Collects statistics for one host and checks how that host is requested. update is the entry
 * point: it tracks the newest read time, binds the first request's OkHttpClient through a weak
 * reference and feeds the request into the totals of RequestStatBase. For hosts NetUtils does not
 * exclude, it then warns when a different or replaced client is used, or when a plain HTTP URL is
 * redirected to the same HTTPS URL. Warnings are logged as errors and shown as a toast at most
 * once per host, through a static list shared by all instances.
 */
package com.renvozo.hubble.stat;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.metrics.RequestRecord;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 单个host请求耗时统计汇总
 */
public class HostRequestStat extends RequestStatBase {

    private String host;

    private String name;

    /**
     * Holds the largest lastReadTime seen, so a request that arrives late with an older time does
     * not move it back.
     */
    private long lastTime = 0; // 最后一次更新此统计的时间

    private String lastUrl; // 最近一次更新此统计所使用的url. 不包含 get 参数
    private WeakReference<OkHttpClient> clientRef; // 对应的okHttpClient

    private String lastClientDesc; // 最近一次更新此统计所使用的url 所使用的client 的描述
    // 所有网络请求host, 避免重复提示 Please use the same OkHttpClient..., 只用host做比较, host 数量太多时会清除最旧的数据
    private static List<String> warnedHosts = new LinkedList<>();
    /**
     * Size limit for warnOnce's shared host list; past it the oldest host is dropped.
     */
    public static final int HOST_LOG_LIMIT = 10;

    public HostRequestStat(String host, String name) {
        this.host = host;
        this.name = name;
    }

    /**
     * Relies on update having set clientRef first. If the weakly held client was collected, it
     * rebinds to this request's client and reports the replacement only when a previous
     * description exists; the description and URL are refreshed only if the new client is alive.
     * Otherwise it compares clients by identity and warns on a different instance, keeping the
     * originally bound client.
     */
    private void checkClient(RequestMetrics requestMetrics) {

        OkHttpClient customClient = clientRef.get();
        OkHttpClient now = null;
        if (customClient == null) {
            clientRef = requestMetrics.okHttpClient;
            now = clientRef.get();
            if (!TextUtils.isEmpty(lastClientDesc)) {
                String msg = "The previous OkHttpClient has been GC. \nhost[" + host + "]. \n" +
                        "OkHttpClient \n" +
                        "previous:" + lastClientDesc + ". \n" +
                        "now:" + NetUtils.describeClient(now);

                // The log line has its newlines removed and gets both URLs; the toast keeps the
                // newlines and has no URLs.
                String logMsg = msg.replace("\n", "") + " url[" + "pre=" + lastUrl + ", now=" + requestMetrics.getUrlWithoutQuery() + "]";
                LoggerHolder.getLogger().error(logMsg);
                warnOnce(host, msg);
            }


            if(now != null){
                lastClientDesc = NetUtils.describeClient(now);
                lastUrl = requestMetrics.getUrlWithoutQuery();
            }
            return;
        }

        now = requestMetrics.okHttpClient.get();
        // A request whose client is already collected cannot be compared, so it is skipped.
        if (now == null) {
            return;
        }
        if (customClient != now) {
            String msg = "Please use the same OkHttpClient to request the url which has the same host[" + host + "]. \n" +
                    "OkHttpClient \n" +
                    "previous:" + lastClientDesc + ". \n" +
                    "now:" + NetUtils.describeClient(now);

            String logMsg = msg.replace("\n", "") + " url[" + "previous=" + lastUrl + ", now=" + requestMetrics.getUrlWithoutQuery() + "]";
            LoggerHolder.getLogger().error(logMsg);
            warnOnce(host, msg);
        }
    }

    private void checkHttpsRedirect(RequestMetrics requestMetrics) {
        String locationUrl = requestMetrics.location;
        // Location values that are not network URLs, such as relative paths, end the check.
        if (!URLUtil.isNetworkUrl(locationUrl)) {
            return;
        }
        Pair<String, String[]> locationPair = NetUtils.splitUrlQuery(locationUrl);
        String requestUrlNoQuery = requestMetrics.url;

        HttpUrl locationHttpUrl = HttpUrl.parse(locationPair.first);
        if (locationHttpUrl == null) {
            return;
        }
        String locationHttpsNoQuery = locationHttpUrl.url().toString(); // 服务器返回的 location
        boolean isPreviousUrlHttp = URLUtil.isHttpUrl(requestUrlNoQuery);
        boolean isLocationHttps = URLUtil.isHttpsUrl(locationHttpsNoQuery);

        if (isPreviousUrlHttp && isLocationHttps) {
            StringBuilder builder = new StringBuilder();

            // Only the location gets a slash, so a slash present in the request but missing in the
            // location still matches; the reverse does not.
            if (requestUrlNoQuery.endsWith("/") && !locationHttpsNoQuery.endsWith("/")) {
                builder.append(locationHttpsNoQuery).append("/");
                locationHttpsNoQuery = builder.toString();
            }

            String tempUrl = requestUrlNoQuery.replace("http://", "https://");

            if (tempUrl.equals(locationHttpsNoQuery)) {
                String msg = "Please request HTTPS url. " + requestUrlNoQuery;
                warnOnce(host, msg);
                LoggerHolder.getLogger().error(msg + " 302-> " + locationHttpsNoQuery + " OkHttpClient " + lastClientDesc);
            }
        }
    }

    /**
     * Each host is warned once. With a limit of 10, adding an 11th host evicts the first, which
     * could then be warned again.
     */
    public static void warnOnce(String host, String msg) {
        if (warnedHosts.contains(host)) {
            return;
        }
        NetUtils.showToast(msg);
        warnedHosts.add(host);
        if (warnedHosts.size() > HOST_LOG_LIMIT) {
            warnedHosts.remove(0);
        }
    }

    @Override
    public String buildReport() {
        // A collected client prints as okHttpClient@0.
        OkHttpClient customClient = clientRef.get();
        int hashCode = customClient == null ? 0 : customClient.hashCode();

        StringBuilder logs = new StringBuilder();
        logs.append(name).append(" all request stat : ");
        logs.append(" okHttpClient@").append(Integer.toHexString(hashCode));
        logs.append("\n");

        logs.append(super.buildReport());

        return logs.toString();
    }

    public String getName() {
        return name;
    }

    public void update(RequestMetrics request, RequestRecord record) {
        lastTime = Math.max(lastTime, request.lastReadTime);

        // Only the first update binds the client and its description; later changes are handled by
        // checkClient.
        if (clientRef == null) {
            clientRef = request.okHttpClient;
            OkHttpClient customClient = clientRef.get();
            if (customClient != null) {
                lastClientDesc = NetUtils.describeClient(customClient);
            }
            lastUrl = request.url;
        }

        record(request, record); // 记录请求 info 到 metrics

        // Excluded hosts are still recorded; only the client and redirect checks are skipped.
        if (!NetUtils.isExcludedHost(host)) {
            checkClient(request);
            checkHttpsRedirect(request);
        }

    }

    /**
     * Returns null if no request has bound a client yet or the client was collected.
     */
    public OkHttpClient getClient(){
        if(clientRef == null){
            return null;
        }

        Object local = clientRef.get();
        if(local instanceof OkHttpClient){
            return (OkHttpClient)local;
        }
        return null;
    }

    public long getLastTime() {
        return lastTime;
    }
}
