/*
 * Defines four jank rules, each with a per-frame time threshold and a number of consecutive slow
 * frames. The rules sit in a static list shared by every instance. Each instance method passes its
 * call to every rule in turn. A rule counts consecutive frames over its threshold and records a
 * hit once the count reaches its limit. resetAll drops only in-progress streaks, while clearAll
 * also zeroes the hit totals after a report.
 */
package com.renvozo.library.camera.statistics.stuck;

import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 卡顿规则定义
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class StuckRules {

    /**
     * Static, so rule state is shared by every StuckRules instance.
     */
    public final static List<StuckRule> rules;

    static {
        ANRTrace.e(43471);
        rules = new ArrayList<StuckRule>() {
            {
                // r1 to r3 fire on a single frame over 80, 200 or 500 ms; r4 needs four
                // consecutive frames over 50 ms.
                this.add(new StuckRule(1, EngineClock.msToNs(80L), "r1"));
                this.add(new StuckRule(1, EngineClock.msToNs(200L), "r2"));
                this.add(new StuckRule(1, EngineClock.msToNs(500L), "r3"));
                this.add(new StuckRule(4, EngineClock.msToNs(50L), "r4"));
            }
        };
        ANRTrace.a(43471);
    }

    void resetAll() {
        ANRTrace.e(43467);
        for (int i = 0; i < rules.size(); i++) {
            StuckRule rule = rules.get(i);
            rule.reset();
        }
        ANRTrace.a(43467);
    }

    @MainThread
    void onFrame(long frameTimeNs) {
        ANRTrace.e(43469);
        for (int i = 0; i < rules.size(); i++) {
            StuckRule rule = rules.get(i);
            rule.onFrame(frameTimeNs);
        }
        ANRTrace.a(43469);
    }

    @MainThread
    void fillStats(Map<String, String> map) {
        ANRTrace.e(43470);
        for (int i = 0; i < rules.size(); i++) {
            StuckRule rule = rules.get(i);
            rule.fillStats(map);
        }
        ANRTrace.a(43470);
    }

    void clearAll() {
        ANRTrace.e(43468);
        for (int i = 0; i < rules.size(); i++) {
            StuckRule rule = rules.get(i);
            rule.clear();
        }
        ANRTrace.a(43468);
    }

    public static class StuckRule {
        final int frameCountLimit;//连续帧数达到
        final long thresholdNs;//帧耗时阈值
        final String name;//规则别名
        int hitCount;//卡顿命中次数
        /**
         * Sum of frame times in completed hits only; an unfinished streak stays in pendingNs.
         */
        long totalStuckNs;//卡顿总耗时
        int frameCount;
        long pendingNs;

        StuckRule(int frameCountLimit, long thresholdNs, String name) {
            this.frameCountLimit = frameCountLimit;
            this.thresholdNs = thresholdNs;
            this.name = name;
        }

        /**
         * Keeps hitCount and totalStuckNs and drops only the current streak.
         */
        void reset() {
            ANRTrace.e(43695);
            pendingNs = 0;
            frameCount = 0;
            ANRTrace.a(43695);
        }

        /**
         * For r4, frames of 60, 70, 55 and 65 ms add a hit on the fourth frame with 250 ms total,
         * then the streak restarts; a 40 ms frame in between would reset it. A 300 ms frame hits
         * r1 and r2 but not r3.
         */
        void onFrame(long frameTimeNs) {
            ANRTrace.e(43694);
            if (frameTimeNs > thresholdNs) {
                frameCount++;
                pendingNs += frameTimeNs;
                if (frameCount >= frameCountLimit) {
                    hitCount++;
                    totalStuckNs += pendingNs;
                    pendingNs = 0;
                    frameCount = 0;
                }
            } else {
                reset();
            }
            ANRTrace.a(43694);
        }

        void fillStats(Map<String, String> map) {
            ANRTrace.e(43696);
            if (hitCount > 0) {
                map.put(name + "_count", hitCount + "");
                // Average time per slow frame: r4 with one 250 ms hit gives 250 / (1 × 4) = 62.5
                // ms, computed in ns before conversion.
                map.put(name + "_pre", EngineClock.nsToMs(totalStuckNs / (hitCount * frameCountLimit)) + "");
            }
            ANRTrace.a(43696);
        }

        /**
         * Unlike reset, this also clears the totals that have been reported.
         */
        void clear() {
            ANRTrace.e(43697);
            frameCount = 0;
            hitCount = 0;
            totalStuckNs = 0;
            pendingNs = 0;
            ANRTrace.a(43697);
        }
    }
}
