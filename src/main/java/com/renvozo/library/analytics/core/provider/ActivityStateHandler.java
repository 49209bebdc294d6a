/*
 * Declares the three integer states and the lifecycle callbacks a state machine implements; the
 * provider treats each callback's return value as the new app state.
 */
package com.renvozo.library.analytics.core.provider;

/**
 * 状态转化规则,只能按规则转化，否则为非法状态
 * Background--->Foreground (onCreate)
 * Foreground--->Started (onStart)
 * Started--->Foreground (onStop)
 * Foreground--->Background (onDestroy)
 */
interface ActivityStateHandler {

    int STATE_FOREGROUND = 1;
    int STATE_BACKGROUND = 0;
    int STATE_STARTED = 2;

    int getCurrentState();

    int onPageStart(ActivityTaskParam param);

    int onPageInvisible(ActivityTaskParam param);

    int onPageCreate(ActivityTaskParam param);

    int onPageDestroy(ActivityTaskParam param);
}
