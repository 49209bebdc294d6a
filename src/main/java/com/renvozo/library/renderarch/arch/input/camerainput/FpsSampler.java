/*
 * Samples frame rate and per-key timings in windows. Each flushWindow call counts a frame and
 * feeds its timing map into long-lived entities in entries. Once the accumulated clock delta
 * reaches 1,000,000,000, it snapshots those entities into a map taken from a pool, clears them,
 * and hands the frame count and map to the SampleListener. Entities for "frame_render_interval"
 * keep raw values, and "txsz" carries a string. Listeners give each map back through release,
 * which returns it to the pool after the given number of releases.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FpsSampler {
    /**
     * Clock delta summed since the window started; set back to 0 after each report.
     */
    private long accumulatedNanos = 0;
    /**
     * The map built at the last enabled report. It is not rebuilt while sampling is disabled, so
     * onSample then gets the previous map, or null before any enabled report.
     */
    private Map<String, AnalysisEntity> current;
    /**
     * Running entities per key, filled by recordSample and emptied into current at each report.
     */
    private HashMap<String, AnalysisEntity> entries = new HashMap(16);
    private boolean enabled;
    private long frameCount = 0;
    /**
     * Frame count of the last completed window, returned by flushWindow.
     */
    private long lastFrameCount;
    /**
     * Clock reading of the previous flushWindow call; it is null after construction or reset, so
     * the next call starts a fresh window.
     */
    private Long lastNanos;
    private SampleListener listener;
    private ObjectPool<Map<String, AnalysisEntity>> pool;
    private String tag;
    /**
     * Release counts for maps handed to listeners, read and updated under the pool lock.
     */
    private final Map<Map<String, AnalysisEntity>, Integer> usage = new HashMap(16);

    /**
     * Keeps a sum, count, max and min of samples plus three report keys; minTime starts at
     * Long.MAX_VALUE and maxTime at 0, so the first sample sets both.
     */
    public static class AnalysisEntity implements Serializable {
        private long maxTime = 0;
        private long minTime = Long.MAX_VALUE;
        private long sumTime;
        private int count;
        private String mainKey;
        private String countKey;
        private String maxKey;

        public int getCount() {
            ANRTrace.begin(46826);
            int i = this.count;
            ANRTrace.end(46826);
            return i;
        }

        public long getSumTimeConsuming() {
            ANRTrace.begin(46827);
            long j = this.sumTime;
            ANRTrace.end(46827);
            return j;
        }

        public long getMaxTimeConsuming() {
            ANRTrace.begin(46828);
            long j = this.maxTime;
            ANRTrace.end(46828);
            return j;
        }

        public long getMinTimeConsuming() {
            ANRTrace.begin(46829);
            long j = this.minTime;
            ANRTrace.end(46829);
            return j;
        }

        /**
         * Replaces the sum and sets count to 1 as if one sample had arrived; max and min are left
         * unchanged.
         */
        public void setSumTimeConsuming(long timeConsuming) {
            ANRTrace.begin(46834);
            this.sumTime = timeConsuming;
            this.count = 1;
            ANRTrace.end(46834);
        }

        public void refreshTime(long timeConsuming) {
            ANRTrace.begin(46832);
            refreshTime(timeConsuming, 1);
            ANRTrace.end(46832);
        }

        /**
         * addCount is ignored; the count always grows by 1. Every sample is checked against both
         * max and min. For example, a single sample of 5 on a cleared entity gives max 5 and
         * min 5.
         */
        public void refreshTime(long timeConsuming, int addCount) {
            ANRTrace.begin(46833);
            this.sumTime += timeConsuming;
            this.count++;
            if (timeConsuming >= this.maxTime) {
                this.maxTime = timeConsuming;
            }
            if (timeConsuming < this.minTime) {
                this.minTime = timeConsuming;
            }
            ANRTrace.end(46833);
        }

        /**
         * A null source leaves this entity unchanged, and the report keys are not copied.
         */
        public void copy(AnalysisEntity analysisEntity) {
            ANRTrace.begin(46830);
            if (analysisEntity != null) {
                this.count = analysisEntity.count;
                this.sumTime = analysisEntity.sumTime;
                this.maxTime = analysisEntity.maxTime;
                this.minTime = analysisEntity.minTime;
            }
            ANRTrace.end(46830);
        }

        /**
         * Merges another entity: sums and counts add, and max and min take the wider value. For
         * example, merging count 2, sum 10, max 6, min 4 into count 1, sum 3, max 3, min 3 gives
         * count 3, sum 13, max 6, min 3. The source must be non-null.
         */
        public void plus(AnalysisEntity analysisEntity) {
            ANRTrace.begin(46835);
            this.sumTime += analysisEntity.sumTime;
            this.count += analysisEntity.count;
            long j = analysisEntity.maxTime;
            if (j >= this.maxTime) {
                this.maxTime = j;
            }
            j = analysisEntity.minTime;
            if (j < this.minTime) {
                this.minTime = j;
            }
            ANRTrace.end(46835);
        }

        /**
         * Returns the entity to the no-sample state, so the base hasData returns false.
         */
        public void clearEntity() {
            ANRTrace.begin(46836);
            this.sumTime = 0;
            this.count = 0;
            this.minTime = Long.MAX_VALUE;
            this.maxTime = 0;
            ANRTrace.end(46836);
        }

        public boolean hasData() {
            ANRTrace.begin(46831);
            boolean z = this.count > 0;
            ANRTrace.end(46831);
            return z;
        }

        /**
         * For "render" this sets the keys "render", "render_count" and "render_max".
         */
        public void generateReportKey(String str) {
            ANRTrace.begin(46822);
            this.mainKey = str;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("_count");
            this.countKey = stringBuilder.toString();
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("_max");
            this.maxKey = stringBuilder.toString();
            ANRTrace.end(46822);
        }

        public String getReportCountKey() {
            ANRTrace.begin(46823);
            String str = this.countKey;
            ANRTrace.end(46823);
            return str;
        }

        public String getReportMainKey() {
            ANRTrace.begin(46824);
            String str = this.mainKey;
            ANRTrace.end(46824);
            return str;
        }

        public String getReportMaxKey() {
            ANRTrace.begin(46825);
            String str = this.maxKey;
            ANRTrace.end(46825);
            return str;
        }
    }

    /**
     * Called synchronously from flushWindow at each report with the window's frame count and the
     * current map; the listener hands the map back through release.
     */
    public interface SampleListener {
        void onSample(long frameCount, @Nullable Map<String, AnalysisEntity> map);
    }

    public FpsSampler(String str) {
        this.tag = str;
    }

    /**
     * Counts the frame on every call, but records timings only when sampling is enabled and map is
     * non-null. "frame_render_interval" values go into a SecondAnalysisEntity's raw list, and
     * every other key goes to refreshTime of its entity, which is created on first use.
     */
    private void recordSample(@Nullable Map<String, Long> map, long j) {
        ANRTrace.begin(44858);
        this.frameCount++;
        if (map != null && this.enabled) {
            for (Map.Entry entry : map.entrySet()) {
                String str = (String) entry.getKey();
                AnalysisEntity analysisEntity = (AnalysisEntity) this.entries.get(str);
                if ("frame_render_interval".equals(str)) {
                    if (analysisEntity == null) {
                        analysisEntity = new SecondAnalysisEntity();
                        this.entries.put(str, analysisEntity);
                    }
                } else if (analysisEntity == null) {
                    analysisEntity = new AnalysisEntity();
                    this.entries.put(str, analysisEntity);
                }
                if (analysisEntity instanceof SecondAnalysisEntity) {
                    if ("frame_render_interval".equals(str)) {
                        ((SecondAnalysisEntity) analysisEntity).addRenderInterval((Long) entry.getValue());
                    }
                } else {
                    analysisEntity.refreshTime(((Long) entry.getValue()).longValue());
                }
            }
            // j is 0 for frames inside a window and positive only when a window closes, so
            // "max_second_time" gets one sample, the window length in milliseconds, per report.
            if (j > 0) {
                AnalysisEntity analysisEntity2 = (AnalysisEntity) this.entries.get("max_second_time");
                if (analysisEntity2 == null) {
                    analysisEntity2 = new AnalysisEntity();
                    this.entries.put("max_second_time", analysisEntity2);
                }
                analysisEntity2.refreshTime(EngineClock.toMillis(j));
            }
        }
        ANRTrace.end(44858);
    }

    private boolean hasListener() {
        ANRTrace.begin(44860);
        boolean z = this.listener != null;
        ANRTrace.end(44860);
        return z;
    }

    /**
     * Restarts window counting only; entries, current, the pool, enabled and listener are kept.
     */
    public void reset() {
        ANRTrace.begin(44854);
        this.lastFrameCount = 0;
        this.lastNanos = null;
        this.accumulatedNanos = 0;
        this.frameCount = 0;
        ANRTrace.end(44854);
    }

    public void setListener(SampleListener sampleListener) {
        ANRTrace.begin(44855);
        this.listener = sampleListener;
        ANRTrace.end(44855);
    }

    public void setEnabled(boolean z) {
        ANRTrace.begin(44856);
        this.enabled = z;
        ANRTrace.end(44856);
    }

    // Counts a frame; once a second of time has accumulated, reports the frame count and returns it, else -1.
    public long flushWindow(@Nullable Map<String, Long> map, String str) {
        ANRTrace.begin(44857);
        // Without a listener nothing is counted and -1 is returned, so frames are counted only
        // while a listener is set.
        if (hasListener()) {
            long a = EngineClock.now();
            Long l = this.lastNanos;
            // The first call after construction or reset only stores the clock reading. For
            // example, calls at 0, 400,000,000, 800,000,000 and 1,200,000,000 sum to 1,200,000,000
            // on the fourth call, which reports a frame count of 4.
            if (l == null) {
                this.accumulatedNanos = 0;
            } else {
                this.accumulatedNanos += a - l.longValue();
            }
            this.lastNanos = Long.valueOf(a);
            if (this.accumulatedNanos >= 1000000000) {
                // The closing frame is counted here before lastFrameCount is taken.
                recordSample(map, this.accumulatedNanos);
                this.lastFrameCount = this.frameCount;
                if (this.enabled) {
                    if (this.pool == null) {
                        this.pool = new ObjectPool(4);
                    }
                    // acquire may return null, in which case a new map is made. A reused map's
                    // entities are cleared first, and any still without data are pruned at the
                    // end.
                    this.current = (Map) this.pool.acquire();
                    if (this.current == null) {
                        this.current = new HashMap(16);
                    }
                    for (AnalysisEntity clearEntity : this.current.values()) {
                        clearEntity.clearEntity();
                    }
                    if (map != null) {
                        // Copying happens only when this frame's map is non-null. Entries with no
                        // samples are removed from entries; the others are copied into a
                        // same-keyed entity in current, made with the matching type if missing,
                        // and then cleared so the next window starts from zero.
                        Iterator it = this.entries.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            if ((entry.getValue() instanceof SecondAnalysisEntity && ((SecondAnalysisEntity) entry.getValue()).getRenderIntervalList().size() == 0) || (!(entry.getValue() instanceof SecondAnalysisEntity) && ((AnalysisEntity) entry.getValue()).getCount() == 0)) {
                                it.remove();
                            } else {
                                String str2 = (String) entry.getKey();
                                AnalysisEntity analysisEntity2;
                                if (this.current.containsKey(str2)) {
                                    analysisEntity2 = (AnalysisEntity) this.current.get(str2);
                                } else {
                                    if ("frame_render_interval".equals(str2)) {
                                        analysisEntity2 = new SecondAnalysisEntity();
                                    } else {
                                        analysisEntity2 = new AnalysisEntity();
                                    }
                                    this.current.put(str2, analysisEntity2);
                                }
                                // copy runs on the target's type; for SecondAnalysisEntity it
                                // copies the list elements, so clearing the source afterwards
                                // keeps the reported values.
                                analysisEntity2.copy((AnalysisEntity) entry.getValue());
                                ((AnalysisEntity) entry.getValue()).clearEntity();
                            }
                        }
                    }
                    // A non-empty str is reported under "txsz"; a missing entity is created as a
                    // StringAnalysisEntity, and an existing one is cast to that type.
                    if (!TextUtils.isEmpty(str)) {
                        AnalysisEntity analysisEntity3 = (AnalysisEntity) this.current.get("txsz");
                        if (analysisEntity3 == null) {
                            analysisEntity3 = new StringAnalysisEntity();
                        }
                        ((StringAnalysisEntity) analysisEntity3).setStrValue(str);
                        this.current.put("txsz", analysisEntity3);
                    }
                    // Removes entities that got no data this window, including leftovers in a
                    // reused map.
                    Iterator it2 = this.current.entrySet().iterator();
                    while (it2.hasNext()) {
                        if (!((AnalysisEntity) ((Map.Entry) it2.next()).getValue()).hasData()) {
                            it2.remove();
                        }
                    }
                }
                if (this.listener != null) {
                    this.listener.onSample(this.lastFrameCount, this.current);
                }
                // lastNanos is kept, so the next window is measured from this call.
                this.frameCount = 0;
                this.accumulatedNanos = 0;
                a = this.lastFrameCount;
                ANRTrace.end(44857);
                return a;
            }
            // Frames inside a window only update the entities, and no report is made.
            recordSample(map, 0);
            ANRTrace.end(44857);
            return -1;
        }
        ANRTrace.end(44857);
        return -1;
    }

    // Returns the map to the pool once it has been released the given number of times.
    public void release(int i, Map<String, AnalysisEntity> map) {
        // Does nothing until the first enabled report has created the pool. For example, with i =
        // 2 the first release stores 1, and the second reaches 2, removes the count and returns
        // the map to the pool; any i of 1 or less returns the map on the first call.
        ANRTrace.begin(44859);
        if (this.pool != null) {
            synchronized (this.pool.getLock()) {
                int count;
                if (this.usage.containsKey(map)) {
                    count = ((Integer) this.usage.get(map)).intValue();
                } else {
                    this.usage.put(map, Integer.valueOf(0));
                    count = 0;
                }
                count++;
                if (count < i) {
                    this.usage.put(map, Integer.valueOf(count));
                } else {
                    this.usage.remove(map);
                    this.pool.release(map);
                }
            }
        }
        ANRTrace.end(44859);
    }
}
