/*
 * Accumulates per-request timing and outcome counters and turns them into a text report. record
 * adds one RequestRecord to running totals and counts. computeAverages divides those totals either
 * by every request or only by the requests in which a phase occurred. buildReport refreshes the
 * averages first and formats them into aligned rows. Subclasses use the fields directly: the
 * per-host stat calls record, while the process-wide stat sums host totals instead.
 */
package com.renvozo.hubble.stat;

import com.renvozo.hubble.HubbleConfig;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.log.NetUtils;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.metrics.RequestRecord;

/*
 * 网络请求统计指标
 *
 */

public abstract class RequestStatBase {
    /**
     * Derived values, valid only after computeAverages. Each phase has an Avg over the requests
     * that had the phase and an AllAvg over all requests, while the Rate fields are fractions of
     * requestCount.
     */
    double awaitAvg = 0;
    double tryAvg = 0;
    double tryTotal = 0;
    double dnsAvg = 0;
    double dnsAllAvg = 0;
    double tcpAvg = 0;
    double tcpAllAvg = 0;
    double sslAvg = 0;
    double sslAllAvg = 0;
    double sendAvg = 0;
    double sendAllAvg = 0;
    double firstPacketAvg = 0;
    double firstPacketAllAvg = 0;
    double remainAvg = 0;
    double remainAllAvg = 0;
    double defaultConnRate = 0;
    double hubbleConnRate = 0;
    double changeConnRate = 0;
    double tryNumAvg = 0;
    double reuseRate = 0;
    double netErrorRate = 0;
    double httpErrorRate = 0;
    /**
     * Raw sums in RequestRecord's units, reported as ms, each paired with a count of the requests
     * that contributed a positive value.
     */
    long allTime = 0;
    long awaitTime = 0;
    long tryTime = 0;
    long dnsTime = 0;
    long tcpTime = 0;
    long sslTime = 0;
    long sendTime = 0;
    long firstPacketTime = 0;
    long remainTime = 0;
    int tryCount = 0;
    int dnsCount = 0;
    int tcpCount = 0;
    int sslCount = 0;
    int sendCount = 0;
    int firstPacketCount = 0;
    int remainCount = 0;
    int defaultConnCount = 0;
    int hubbleConnCount = 0;
    int changeConnCount = 0;
    int tryNum = 0;
    int reuseCount = 0;
    int netErrorCount = 0;
    int httpErrorCount = 0;
    int isHttpUrlCount = 0;
    int requestCount = 0;
    /**
     * Mean total request time over all requests.
     */
    double allMs = 0;

    public int getRequestCount() {
        return requestCount;
    }

    /**
     * For four requests with DNS times 0, 0, 20 and 40, dnsTime is 60 and dnsCount is 2, so dnsAvg
     * is 30 while dnsAllAvg is 15. tryTotal is likewise the try time spread over all requests.
     */
    public void computeAverages(){
        allMs = NetUtils.safeRatio(allTime, requestCount);

        awaitAvg = NetUtils.safeRatio(awaitTime, requestCount);
        tryTotal = NetUtils.safeRatio(tryTime, requestCount);
        tryAvg = NetUtils.safeRatio(tryTime, tryCount);
        dnsAllAvg = NetUtils.safeRatio(dnsTime, requestCount);
        dnsAvg = NetUtils.safeRatio(dnsTime, dnsCount);
        tcpAllAvg = NetUtils.safeRatio(tcpTime, requestCount);
        tcpAvg = NetUtils.safeRatio(tcpTime, tcpCount);
        sslAllAvg = NetUtils.safeRatio(sslTime, requestCount);
        sslAvg = NetUtils.safeRatio(sslTime, sslCount);
        sendAllAvg = NetUtils.safeRatio(sendTime, requestCount);
        sendAvg = NetUtils.safeRatio(sendTime, sendCount);
        firstPacketAllAvg = NetUtils.safeRatio(firstPacketTime, requestCount);
        firstPacketAvg = NetUtils.safeRatio(firstPacketTime, firstPacketCount);
        remainAllAvg = NetUtils.safeRatio(remainTime, requestCount);
        remainAvg = NetUtils.safeRatio(remainTime, remainCount);

        defaultConnRate = NetUtils.safeRatio(defaultConnCount, requestCount);
        hubbleConnRate = NetUtils.safeRatio(hubbleConnCount, requestCount);
        changeConnRate = NetUtils.safeRatio(changeConnCount, requestCount);

        tryNumAvg = NetUtils.safeRatio(tryNum, requestCount);
        reuseRate = NetUtils.safeRatio(reuseCount, requestCount);

        netErrorRate = NetUtils.safeRatio(netErrorCount, requestCount);
        httpErrorRate = NetUtils.safeRatio(httpErrorCount, requestCount);
    }

    public void record(RequestMetrics metrics, RequestRecord record) {
        // Negative total and await times are clamped to zero so they cannot lower the sums.
        allTime += Math.max(0, record.requestTime);
        awaitTime += Math.max(0, record.awaitTime);
        // A phase counts only when its time is positive, so a request that skipped the phase does
        // not pull that phase's per-occurrence average towards zero.
        if (record.tryTime > 0) {
            tryTime += record.tryTime;
            tryCount++;
        }
        if (record.dnsTime > 0) {
            dnsTime += record.dnsTime;
            dnsCount++;
        }
        if (record.tcpTime > 0) {
            tcpTime += record.tcpTime;
            tcpCount++;
        }
        if (record.sslTime > 0) {
            sslTime += record.sslTime;
            sslCount++;
        }
        if (record.sendTime > 0) {
            sendTime += record.sendTime;
            sendCount++;
        }
        if (record.firstPacketTime > 0) {
            firstPacketTime += record.firstPacketTime;
            firstPacketCount++;
        }
        if (record.remainPacketTime > 0) {
            remainTime += record.remainPacketTime;
            remainCount++;
        }
        tryNum += record.tryNum;

        // Types other than 0, 1 and 2 fall into no bucket, so the three connection rates can sum
        // to less than 100%.
        switch (record.connectionType) {
            case 0:
                defaultConnCount++;
                break;
            case 1:
                hubbleConnCount++;
                break;
            case 2:
                changeConnCount++;
                break;
        }

        if (record.errorCode != 0) {
            netErrorCount++;
        }
        // HTTP codes 0 to 99 and 500 or above count as errors; -1 and lower, and 100 to 499, do
        // not.
        if ((record.httpCode > -1 && record.httpCode < 100) || record.httpCode >= 500) {
            httpErrorCount++;
        }
        if (record.isHttpUrlConnection) {
            isHttpUrlCount++;
        }

        RequestMetrics request = metrics;
        // A request counts as reused when its metrics report isSslRelevant.
        boolean isReuse = request.isSslRelevant();
        if (isReuse) {
            reuseCount++;
        }

        // Incremented before logging, so the ratio in logReuseRate never divides by zero.
        requestCount++;

        String reuseInfo = "reuse=" + isReuse + "->url=" + request.getUrlWithoutQuery();
        logReuseRate(request.stackTrace, reuseInfo);
    }

    /**
     * Recomputes the averages before formatting, so the report reflects every record made so far.
     * Rows for timed phases show the all-request average first and the per-occurrence average
     * second. The try row appears only when there was try time, and zero SSL values print as ---.
     */
    public String buildReport() {
        computeAverages();
        StringBuilder logs = new StringBuilder();

        logs.append(String.format("%21s(ms) %-10s %s %n","await", String.format("%1.2f", awaitAvg), ""));
        if (tryTotal > 0) {
            logs.append(String.format("%21s(ms) %-10s %s %n","try", String.format("%1.2f", tryTotal), String.format("%1.2f", tryAvg)));
        }
        logs.append(String.format("%21s(ms) %-10s %s %n", "dns", String.format("%1.2f", dnsAllAvg), String.format("%1.2f", dnsAvg)));
        logs.append(String.format("%21s(ms) %-10s %s %n", "tcp", String.format("%1.2f", tcpAllAvg), String.format("%1.2f", tcpAvg)));
        logs.append(String.format("%21s(ms) %-10s %s %n", "ssl", sslAllAvg == 0 ? "---" : String.format("%1.2f", sslAllAvg), sslAvg == 0 ? "---" : String.format("%1.2f", sslAvg)));
        logs.append(String.format("%21s(ms) %-10s %s %n", "send", String.format("%1.2f", sendAllAvg), String.format("%1.2f", sendAvg)));
        logs.append(String.format("%21s(ms) %-10s %s %n", "firstPacket", String.format("%1.2f", firstPacketAllAvg), String.format("%1.2f", firstPacketAvg)));
        logs.append(String.format("%21s(ms) %-10s %s %n", "remain", String.format("%1.2f", remainAllAvg), String.format("%1.2f", remainAvg)));
        logs.append(String.format("%25s %s %n", "all(ms)", String.format("%1.2f", allMs)));
        logs.append(String.format("%25s %s %n", "tryNum", String.format("%1.2f", tryNumAvg)));
        logs.append(String.format("%25s %s %n", "reuse", String.format("%1.2f%%", reuseRate * 100)));

        // Counts attempts beyond one per request. tryNum 12 over 10 requests gives +2, shown as
        // 2/12 = 16.67% of all attempts.
        int tryGroupNum = tryNum - requestCount;
        logs.append("    ").append("number all=").append(requestCount).append(" reuse=").append(reuseCount).append(" try=").append(tryNum);
        if (tryGroupNum > 0) {
            logs.append("->").append("+").append(tryGroupNum).append("->").append(String.format("%1.2f%%", NetUtils.safeRatio(tryGroupNum, tryNum)* 100));
        }

        if (netErrorCount > 0) {
            logs.append(" netError:").append(netErrorCount).append("->").append(String.format("%1.2f%%", netErrorRate * 100));
        }
        if (httpErrorCount > 0) {
            logs.append(" httpError:").append(httpErrorCount).append("->").append(String.format("%1.2f%%", httpErrorRate * 100));
        }
        logs.append("\n");

        StringBuilder connectionTypeInfo = new StringBuilder();
        connectionTypeInfo.append("    ");
        connectionTypeInfo.append(String.format("connection type def=%d->%s; hubble=%d->%s; change=%d->%s",
                defaultConnCount, String.format("%1.2f%%", defaultConnRate * 100),
                hubbleConnCount, String.format("%1.2f%%", hubbleConnRate * 100),
                changeConnCount, String.format("%1.2f%%", changeConnRate * 100)));
        logs.append(connectionTypeInfo);
        logs.append("\n");

        if (isHttpUrlCount > 0) {
            // The percentage is computed inline rather than in computeAverages; requestCount is
            // nonzero whenever isHttpUrlCount is.
            logs.append("    ").append(String.format("isHttpUrlConnection:%d->%s", isHttpUrlCount, String.format("%1.2f%%", isHttpUrlCount * 100.0 / requestCount)));
            logs.append("\n");
        }

        return logs.toString();
    }

    /**
     * Runs only when HubbleConfig.isDebug is true. It logs the second argument and then the reuse
     * ratio as a float; for example, 3 reuses in 4 requests gives 0.75.
     */
    public void logReuseRate(String url, String stackTrace) {
        if (!HubbleConfig.isDebug()) {
            return;
        }
        LoggerHolder.getLogger().debug(stackTrace);
        float reuseRate = 1F * reuseCount / requestCount;
        LoggerHolder.getLogger().debug("reuse rate host[" + url + "]=" + reuseRate + " " + reuseCount + "/" + requestCount);
    }
}
