/*
 * Tracks a retry stage for gid fetching and maps it to a wait interval. One lazily created
 * instance holds a counter that starts at 0. Callers move it forward with advanceState, read the
 * delay with getRetryInterval, check it with isStateValid and return it to 0 with reset. Each
 * stage has a normal and a test-mode interval, and the choice between them is made again on every
 * lookup.
 */
package com.renvozo.library.analytics.gid;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * gid 失败重试策略管理器
 */
class GidRetryPolicy {
    /**
     * Normal intervals grow by stage: 1 s, 3 s, 10 s, then 60 s for stage 4 and any later retries
     * that stay there.
     */
    private final int intervalState1Ms = 1000; // ms
    private final int intervalState2Ms = 3000; // ms
    private final int intervalState3Ms = 10000; // ms
    private final int intervalState4Ms = 60000; // ms

    /**
     * In test mode all four stages wait the same 2000 ms.
     */
    private final int fastIntervalState1Ms = 2000; // ms
    private final int fastIntervalState2Ms = 2000; // ms
    private final int fastIntervalState3Ms = 2000; // ms
    private final int fastIntervalState4Ms = 2000; // ms

    // 0 为初始状态，1~4 为各重试阶段
    private int state = 0;

    private static GidRetryPolicy instance;

    private GidRetryPolicy() {
    }

    /**
     * Each stage getter re-reads test mode on every call, so changing test mode alters the next
     * interval without touching the current stage.
     */
    private int getIntervalState1() {
        ANRTrace.e(52493);
        int interval;
        if (isReportingEnabled()) {
            interval = fastIntervalState1Ms;
        } else {
            interval = intervalState1Ms;
        }
        ANRTrace.a(52493);
        return interval;
    }

    private int getIntervalState2() {
        ANRTrace.e(52494);
        int interval;
        if (isReportingEnabled()) {
            interval = fastIntervalState2Ms;
        } else {
            interval = intervalState2Ms;
        }
        ANRTrace.a(52494);
        return interval;
    }

    private int getIntervalState3() {
        ANRTrace.e(52495);
        int interval;
        if (isReportingEnabled()) {
            interval = fastIntervalState3Ms;
        } else {
            interval = intervalState3Ms;
        }
        ANRTrace.a(52495);
        return interval;
    }

    private int getIntervalState4() {
        ANRTrace.e(52496);
        int interval;
        if (isReportingEnabled()) {
            interval = fastIntervalState4Ms;
        } else {
            interval = intervalState4Ms;
        }
        ANRTrace.a(52496);
        return interval;
    }

    private boolean isReportingEnabled() {
        ANRTrace.e(52497);
        // Without a TeemoContext instance this returns false, so the normal intervals apply.
        boolean enabled = TeemoContext.getInstance() != null && TeemoContext.getInstance().isTestMode();
        ANRTrace.a(52497);
        return enabled;
    }

    public static GidRetryPolicy getInstance() {
        ANRTrace.e(52487);
        // The inner null check under the class lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (GidRetryPolicy.class) {
                if (instance == null) {
                    instance = new GidRetryPolicy();
                }
            }
        }
        GidRetryPolicy policy = instance;
        ANRTrace.a(52487);
        return policy;
    }

    public int getState() {
        ANRTrace.e(52491);
        int current = state;
        ANRTrace.a(52491);
        return current;
    }

    public int getRetryInterval() {
        ANRTrace.e(52492);
        int interval;
        // Stage 0 and any value above 4 fall to the default and give 0; for example, after five
        // advanceState calls the state is 5 and the interval is 0 until reset.
        switch (state) {
            case 1:
                interval = getIntervalState1();
                break;

            case 2:
                interval = getIntervalState2();
                break;

            case 3:
                interval = getIntervalState3();
                break;

            case 4:
                interval = getIntervalState4();
                break;

            default:
                interval = 0;
                break;
        }
        ANRTrace.a(52492);
        return interval;
    }

    public boolean isStateValid() {
        ANRTrace.e(52490);
        // True only for stages 1 to 4, the same stages for which getRetryInterval returns a
        // non-zero delay.
        boolean valid = state >= 1 && state <= 4;
        ANRTrace.a(52490);
        return valid;
    }

    public void reset() {
        ANRTrace.e(52488);
        state = 0;
        ANRTrace.a(52488);
    }

    public void advanceState() {
        ANRTrace.e(52489);
        // The counter has no upper bound; once it passes 4, isStateValid turns false and the
        // interval drops to 0.
        state++;
        ANRTrace.a(52489);
    }
}
