/*
 * Picks a steady share of the requests whose URL contains a keyword. Instead of drawing at random,
 * filter selects a request whenever the share selected so far is below sampleRate, which spreads
 * selections evenly. URLs that do not match return the skip code and leave the counters untouched.
 */
package com.renvozo.hubble.report;

import android.text.TextUtils;

import com.renvozo.hubble.HubbleConfig;
import com.renvozo.hubble.log.LoggerHolder;
import com.renvozo.hubble.metrics.RequestMetrics;

public class SampleFilter {
    /**
     * 结果：跳过此条数据抽样（关键字不匹配）
     */
    public final static int RESULT_SKIPPED = -1;
    /**
     * 结果：被拒绝
     */
    public final static int RESULT_REJECTED = 0;
    /**
     * 结果：被选中
     */
    public final static int RESULT_SELECTED = 1;

    public final String keyword;
    public final double sampleRate;

    private long totalCount = 0;
    private long selectedCount = 0;

    public SampleFilter(String keyword, double sampleRate) {
        this.keyword = keyword;
        this.sampleRate = sampleRate;
    }

    public boolean matchesKeyword(final String targetText) {
        if (TextUtils.isEmpty(targetText)) {
            return false;
        }
        // An empty keyword matches any non-empty text.
        return targetText.contains(keyword);
    }

    /**
     * 关键字匹配后，进行抽样
     * @return 抽样选中-{@link #RESULT_SELECTED} 抽样不选中-{@link #RESULT_REJECTED}
     * 关键字空或未匹配-{@link #RESULT_SKIPPED}
     */
    public int filter(RequestMetrics metrics) {
        if (!matchesKeyword(metrics.url)) {
            return RESULT_SKIPPED;
        }

        // On reaching Long.MAX_VALUE, both counters restart as if this were the first matching
        // request.
        if (++totalCount == Long.MAX_VALUE) {
            totalCount = 1;
            selectedCount = 0;
        }
        // The total is counted before the ratio. Example with rate 0.25: 0/1 selects; 1/2, 1/3 and
        // 1/4 reject, since 0.25 is not below 0.25; 1/5 selects.
        float currentRate = 1f * selectedCount / totalCount;
        boolean selected = currentRate < sampleRate;
        if (HubbleConfig.isStrict()) {
            LoggerHolder.getLogger().debug(
                    String.format("dataFilter select=%b %s, rate=%.3f, now=%.3f->%d/%d",
                            selected, keyword, sampleRate, currentRate, selectedCount, totalCount));
        }
        if (selected) {
            ++selectedCount;
            return RESULT_SELECTED;
        }
        return RESULT_REJECTED;
    }

}
