/*
 * Keeps per-URL request statistics and uses them to decide which URLs are worth pre-connecting.
 * recordStat creates or updates a HostRequestStat for each network URL and evicts the least
 * requested entry once the table reaches MAX_CONNECTIONS. addPendingUrl queues URLs;
 * buildConnections later takes that queue, keeps only URLs among the 17 most requested, and asks
 * HubbleImpl to connect using the client held by each URL's stat. The class is its own comparator,
 * ordering stats by descending request count, which both eviction and the top-N check rely on.
 * dump logs one URL's report or aggregates all of them.
 */
package com.renvozo.hubble.report;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.hubble.HubbleConfig;
import com.renvozo.hubble.HubbleImpl;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.stat.AllRequestStat;
import com.renvozo.hubble.stat.HostRequestStat;
import com.renvozo.hubble.metrics.RequestMetrics;
import com.renvozo.hubble.metrics.RequestRecord;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;

public class StatManager implements Comparator {
    /**
     * 统计数据的最大条数，超出后移除请求次数最少的一项
     */
    public final static int MAX_CONNECTIONS = 80;

    public final static int FLUSH_BATCH = 3;

    /**
     * Holds distinct network URLs in arrival order until buildConnections takes them.
     */
    private List<String> pendingUrls = new LinkedList<String>();
    /** The URL whose statistics are reported (dumped) on request; null for all of them. */
    private String reportUrl;
    /**
     * 保存所有的请求统计
     */
    private Hashtable<String, HostRequestStat> statsByUrl = new Hashtable<String, HostRequestStat>();

    private void trimConnections() {
        // Checked before a new key is put, so the table stays at most MAX_CONNECTIONS: at 80
        // entries one is dropped, and the new one brings it back to 80.
        if (statsByUrl.size() < MAX_CONNECTIONS) {
            return;
        }
        LinkedList<HostRequestStat> sorted = sortedStats();
        // The last stat in descending order has the fewest requests.
        HostRequestStat stat = sorted.getLast();
        String key = stat.getName();
        HostRequestStat removed = statsByUrl.remove(key);
        LoggerHolder.logger.debug("connectionCounter.check2clear remove=" + key + " " + (stat == removed));
    }

    /**
     * 检测请求是否是TopN热点请求，这里取17
     */
    public static HostRequestStat findTopNStat(List<HostRequestStat> stats, String url) {
        if (stats == null || stats.size() == 0) {
            return null;
        }

        // URLs that are not http or https never match.
        if (!URLUtil.isNetworkUrl(url)) {
            return null;
        }

        int index = 0;
        int N = 17;
        HostRequestStat stat = null;
        HostRequestStat temp = null;

        // Only the first 17 entries are checked, so the list must already be sorted by descending
        // count; a list of 5 checks all 5. Names are compared ignoring case.
        N = Math.min(stats.size(), N);
        while (index < N) {
            temp = stats.get(index);
            if (temp.getName().equalsIgnoreCase(url)) {
                LoggerHolder.logger.debug(temp.getName() + " is topN:" + index);
                stat = temp;
                break;
            }
            index++;
        }
        return stat;
    }

    /**
     * 得到按照请求次数的降序统计数据
     *
     * @return 请求次数降序后的统计数据
     */
    @SuppressWarnings("unchecked")
    private LinkedList<HostRequestStat> sortedStats() {
        LinkedList<HostRequestStat> temp = new LinkedList<HostRequestStat>();

        Enumeration<HostRequestStat> tInfos = statsByUrl.elements();
        while (tInfos.hasMoreElements()) {
            temp.add(tInfos.nextElement());
        }
        // Uses compare below, which puts the most requested first.
        Collections.sort(temp, this);
        return temp;
    }

    /**
     * 对缓存Url的连接进行一次建连
     */
    public void buildConnections() {
        if (pendingUrls.size() == 0) {
            return;
        }

        // The queue is taken and cleared before the realtime check, so URLs queued while realtime
        // mode is off are dropped rather than kept for a later call.
        List<String> temp = new LinkedList<String>();
        temp.addAll(pendingUrls);
        pendingUrls.clear();

        if (!HubbleConfig.isRealtime()) {
            LoggerHolder.getLogger().debug("RequestStatBox buildConnection return. enable=false.");
            return;
        }

        LinkedList<HostRequestStat> sorted = sortedStats();
        HostRequestStat stat;
        OkHttpClient client = null;
        for (String url : temp) {
            stat = findTopNStat(sorted, url);
            if (stat == null) {
                LoggerHolder.getLogger().debug("buildConnection skip, because isn't TopN or doesn't exist request ever. " + url);
                continue;
            }
            client = stat.getClient();
            // A null client (per the log, collected) means this URL gets no connection.
            if(client == null) {
                LoggerHolder.getLogger().debug("buildConnection skip, okHttpClient had been GC. " + url);
                continue;
            }
            HubbleImpl.buildConnections(client, url);
        }
    }

    /**
     * 比较2个url对应的统计数据的优先级，请求次数越多优先级越高
     */
    public int compareStats(HostRequestStat stat1, HostRequestStat stat2) {
        int count1 = stat1.getRequestCount();
        int count2 = stat2.getRequestCount();

        // Equal counts return 0, so equally used URLs keep their relative order in the stable
        // sort.
        if (count1 == count2) {
            return 0;
        }

        return count1 > count2 ? -1 : 1;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareStats((HostRequestStat) object1, (HostRequestStat) object2);
    }

    /**
     * 为某个url记录统计数据
     */
    public void recordStat(RequestMetrics metrics, RequestRecord record) {
        String url = metrics.getDecodedUrl();
        // Requests with redirectCount -1 and non-network URLs are not counted.
        if (metrics.redirectCount == -1 || URLUtil.isNetworkUrl(url) == false) {
            return;
        }
        String topPackage = metrics.stackTrace;
        HostRequestStat tManager = statsByUrl.get(url);
        if (tManager == null) {
            tManager = new HostRequestStat(topPackage, url);
            // 新增统计前，达到上限则移除请求次数最少的一项
            trimConnections();
            statsByUrl.put(url, tManager);
        }
        tManager.update(metrics, record);
    }

    /**
     * 打印某个url的统计数据，如果key为空，则打印总的统计信息
     */
    public void dump(String key) {
        if (TextUtils.isEmpty(key)) {
            List<HostRequestStat> tmp = sortedStats();
            if (tmp != null && tmp.size() > 0) {
                new AllRequestStat().aggregate(tmp);
            } else {
                LoggerHolder.getLogger().debug("can't find any statInfos");
            }
        } else {
            HostRequestStat statInfo = statsByUrl.get(key);
            if (statInfo == null) {
                LoggerHolder.getLogger().debug("can't find statInfo of " + key);
            } else {
                statInfo.computeAverages();
                String message = statInfo.buildReport();
                LoggerHolder.getLogger().debug(message);
            }
        }
    }

    /**
     * 缓存等待预建连请求
     */
    public void addPendingUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        // Duplicates are ignored, so each URL is handed to buildConnections at most once per
        // batch.
        if (!pendingUrls.contains(url)) {
            pendingUrls.add(url);
        }
    }

    /** Sets the URL to report on (null: the totals) and reports its statistics at once. */
    public void setReportUrl(String url) {
        reportUrl = url;
        dump(reportUrl);
    }
}
