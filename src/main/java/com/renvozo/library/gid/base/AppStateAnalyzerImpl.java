/*
 * Derives foreground or background from a count of started activities, changing state only when
 * the count crosses between zero and one.
 */
package com.renvozo.library.gid.base;

import java.util.concurrent.atomic.AtomicInteger;

class AppStateAnalyzerImpl implements AppStateAnalyzer {
    private static final String TAG = "AppAnalyzerImpl";

    /**
     * The count is atomic, so concurrent increments and decrements are not lost; state is a plain
     * field written after the count changes.
     */
    private AtomicInteger activeCount = new AtomicInteger(0);

    // 应用状态，等同于前台还是后台
    private int state = STATE_IDLE;

    /** The app's state now: idle, background or foreground. */
    public int getState() {
        return state;
    }

    @Override
    public int getActiveCount() {
        return this.activeCount.get();
    }

    @Override
    public int resetIfNew(StateChange event) {
        // Only a change from previous 1 to current 0 resets the state to idle; any other pair
        // returns the state unchanged.
        if (event.current == 0 && event.previous == 1) {
            state = STATE_IDLE;
        }
        return state;
    }

    @Override
    public int onActivityStopped(StateChange event) {
        // Only the decrement that reaches exactly 0 switches to background; going from 2 to 1
        // leaves the state as it was.
        if (activeCount.decrementAndGet() == 0) {
            // 最后一个前台退出，则进入后台
            state = STATE_BACKGROUND;
        }
        return state;
    }

    @Override
    public int onActivityStarted(StateChange event) {
        // Only the 0 to 1 step switches to foreground; later starts, such as 1 to 2, leave the
        // state alone.
        if (activeCount.incrementAndGet() == 1) {
            // 第一个前台，立即进入前台
            state = STATE_FOREGROUND;
        }
        return state;
    }

    @Override
    public int markBackground(StateChange event) {
        // The reverse pair of resetIfNew: previous 0 with current 1 marks background.
        if (event.previous == 0 && event.current == 1) {
            this.state = STATE_BACKGROUND;
        }
        return state;
    }
}
