/*
 * Tracks a running count and total for one statistic, next to max and limit values fixed at
 * construction, and writes them out as comma-separated text.
 */
package com.renvozo.library.appcia.stats;

/**
 * 管理数据的统计
 */

public class Stat {
    public int max;
    public int total;
    public int limit;
    public int count = 1;   // 总次数，生成stat实例中包含了一次

    public Stat(int max, int total, int limit) {
        this.max = max;
        this.total = total;
        this.limit = limit;
    }

    /**
     * 累加和计数
     */
    public void accumulate(long value) {
        count++;
        total += value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Field order is limit, max, count, total; for example Stat(5, 12, 100) after one
        // accumulate(3) prints 100,5,2,15.
        sb.append(limit).append(",").append(max).append(",").append(count).append(",").append(total);
        return sb.toString();
    }
}
