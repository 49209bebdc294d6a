/*
 * Contract for tracking foreground state from StateChange events; in AppStateAnalyzerImpl each
 * method returns the state code that results after it handles the event.
 */
package com.renvozo.library.gid.base;

interface AppStateAnalyzer {

    int STATE_IDLE = 0;

    int STATE_BACKGROUND = 1;

    int STATE_FOREGROUND = 2;

    /**
     * 按状态变化标记应用进入后台
     *
     * @param event 状态变化
     * @return 当前状态
     */
    int markBackground(StateChange event);

    int resetIfNew(StateChange event);

    int onActivityStopped(StateChange event);

    int onActivityStarted(StateChange event);

    int getActiveCount();

}
