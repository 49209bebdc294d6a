/*
 * Holds, in final fields, one page lifecycle transition: page counts and page states before and
 * after, the page hash code, an optional name, an intent string and the event time; toString
 * prints only hash code, name and time.
 */
package com.renvozo.library.analytics.core.provider;

import androidx.annotation.Nullable;

class ActivityTaskParam {
    @Nullable
    final String name;

    final int hashCode;

    /**
     * Total pages across all sessions in the cache just before and just after this transition.
     */
    final int prevSize;
    final int nowSize;

    final int prevState;
    final int nowState;

    final String intent;
    final long time;

    public ActivityTaskParam(int prevSize, int nowSize, int prevState, int nowState,
                             int hashCode, @Nullable String name,
                             String intent, long time) {
        this.prevSize = prevSize;
        this.nowSize = nowSize;
        this.prevState = prevState;
        this.nowState = nowState;
        this.hashCode = hashCode;
        this.name = name;
        this.intent = intent;
        this.time = time;
    }

    @Override
    public String toString() {
        return "ActivityTaskParam{" +
                "mHashCode=" + hashCode +
                ", mName='" + name + '\'' +
                ", mTime=" + time +
                '}';
    }
}
