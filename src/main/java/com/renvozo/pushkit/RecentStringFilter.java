/*
 * Remembers up to the 15 most recently accepted non-empty strings so repeats can be rejected;
 * addIfAbsent checks and inserts under the instance lock, so two concurrent callers cannot both
 * accept one id.
 */
package com.renvozo.pushkit;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.util.LinkedList;

public class RecentStringFilter {

    public static final int MAX_SIZE = 15;
    private LinkedList<String> recentIds = new LinkedList<>();

    /**
     * @return true if the id was not among the recent ones and has been added
     */
    public boolean addIfAbsent(String id) {
        synchronized (this) {
            ANRTrace.e(53525);
            if (TextUtils.isEmpty(id)) {
                ANRTrace.a(53525);
                return false;
            }
            if (recentIds.contains(id)) {
                ANRTrace.a(53525);
                return false;
            }
            recentIds.add(id);
            // A 16th distinct id evicts the oldest, so an id can pass again once 15 newer ones
            // have been accepted.
            if (recentIds.size() > MAX_SIZE) {
                recentIds.remove(0);
            }
            ANRTrace.a(53525);
        }
        return true;
    }
}
