/*
 * Combines per-host statistics into one process-wide summary. aggregate adds each host's raw time
 * totals and counts onto the fields inherited from RequestStatBase. It logs every host report and
 * then the combined one. buildReport then recomputes averages from these sums, so results are
 * weighted by request count. Requests are never recorded here one by one, so data only arrives
 * through aggregate.
 */
package com.renvozo.hubble.stat;

import android.util.AndroidRuntimeException;

import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.metrics.RequestRecord;

import java.util.List;

/**
 * 整个进程的所有请求耗时统计汇总
 */

public class AllRequestStat extends RequestStatBase {
    /**
     * Throws on every call, so requests cannot be fed in directly; totals come only from
     * aggregate.
     */
    @Override
    public void record(RequestMetrics request, RequestRecord record) {
        throw new AndroidRuntimeException("forbidden!");
    }

    @Override
    public String buildReport() {
        StringBuilder logs = new StringBuilder();
        logs.append("app all request stat :");
        logs.append("\n");
        logs.append(super.buildReport());
        return logs.toString();
    }

    /**
     * Only sums are added, never averages. Hosts with 10 requests totalling 1000 ms and 30
     * requests totalling 2000 ms give allMs 3000/40 = 75, not 83.3, the mean of the two host
     * averages. Nothing here resets the fields, so each call adds onto earlier totals.
     */
    public void aggregate(List<HostRequestStat> requestStats) {
        if (requestStats == null || requestStats.size() == 0) {
            LoggerHolder.getLogger().debug("allRequestStat return. empty.");
            return;
        }
        for (HostRequestStat request : requestStats) {
            String logs = request.buildReport();
            LoggerHolder.getLogger().debug(logs);

            allTime += request.allTime;
            awaitTime += request.awaitTime;
            tryTime += request.tryTime;
            dnsTime += request.dnsTime;
            tcpTime += request.tcpTime;
            sslTime += request.sslTime;
            sendTime += request.sendTime;
            firstPacketTime += request.firstPacketTime;
            remainTime += request.remainTime;
            tryCount += request.tryCount;
            dnsCount += request.dnsCount;
            tcpCount += request.tcpCount;
            sslCount += request.sslCount;
            sendCount += request.sendCount;
            firstPacketCount += request.firstPacketCount;
            remainCount += request.remainCount;
            defaultConnCount += request.defaultConnCount;
            hubbleConnCount += request.hubbleConnCount;
            changeConnCount += request.changeConnCount;
            tryNum += request.tryNum;
            reuseCount += request.reuseCount;
            requestCount += request.requestCount;
            netErrorCount += request.netErrorCount;
            httpErrorCount += request.httpErrorCount;
            isHttpUrlCount += request.isHttpUrlCount;
        }
        String allLogs = buildReport();
        LoggerHolder.getLogger().debug(allLogs);
    }
}
